/*
 * Shows measurement records in a RecyclerView, one inflated row per record, and passes long
 * presses on a row to an optional listener. The record list is a nullable field: getItemCount
 * counts null as zero rows, and updateDatas replaces the list and redraws every row. A row gets
 * its long-press handler only if a listener is set when that row is bound.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.model

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemSingleHealthRecordBinding

class OtherRecordAdapter(private var otherRecordDataList: List<ModelData.MeasureRecord>?) : RecyclerView.Adapter<OtherRecordAdapter.OtherRecordViewHolder>() {

    var listener: OnItemLongClickListener? = null

    override fun getItemCount(): Int = otherRecordDataList?.size ?: 0

    // Renamed on the JVM so it does not clash with the property setter
    @JvmName("setListener1")
    fun setListener(listener: OnItemLongClickListener?) {
        this.listener = listener
    }

    fun updateDatas(datas: List<ModelData.MeasureRecord>?) {
        otherRecordDataList = datas
        // Every visible row is rebound, because no per-item change is reported.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: OtherRecordViewHolder, position: Int) {
        // The !! relies on getItemCount returning 0 for a null list, so binding only happens once
        // a list is set.
        viewHolder.setData(otherRecordDataList!![position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OtherRecordViewHolder {
        val binding = ItemSingleHealthRecordBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false)
        return OtherRecordViewHolder(binding, viewGroup)
    }

    inner class OtherRecordViewHolder(var binding: ItemSingleHealthRecordBinding, var viewGroup: ViewGroup) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun setData(data: ModelData.MeasureRecord) {
            binding.ivImage.visibility = View.GONE
            // Only the text before the first space is shown as the date, so "A B" shows "A"; a
            // value with no space is shown whole.
            val ss = data.date.split(" ").toTypedArray()
            binding.tvDate.text = ss[0]
            binding.tvTitle.text = data.item
            binding.tvTime1.text = data.group
            binding.tvContent.text = "${data.value} ${data.unit}"

            // Both branches set the text colour and the circle, so a recycled row never keeps the
            // previous record's colours.
            if (data.abnormal) {
                binding.tvContent.setTextColor(viewGroup.context.resources.getColor(R.color.coral))
                binding.ivCircle.setRedColor()
            }else{
                binding.tvContent.setTextColor(viewGroup.context.resources.getColor(R.color.charcoal))
                binding.ivCircle.setBlueColor()
            }
            if (listener != null) {
                // The press passes the record and its value text view, and returning true consumes
                // it.
                binding.llContent.setOnLongClickListener { view ->
                    listener!!.onItemLongClick(data, binding.tvContent)
                    true
                }
            }

        }
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(data: ModelData.MeasureRecord?, view: View?)
    }
}
