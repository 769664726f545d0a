/*
 * Lists ModelData.MotherRecord image entries in a RecyclerView, and Glide loads each entry's
 * imgUrl into the row's image. With a listener set, a tap passes the entry's imgUrl and a long
 * press passes its iD. updateList swaps in a new list and redraws every row, and a null list shows
 * nothing.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemBabyBaseMeasureBinding

import kotlin.jvm.JvmName

class PregnantRecordAdapter(var pregnantRecordDataList: List<ModelData.MotherRecord>?) :
    RecyclerView.Adapter<PregnantRecordAdapter.ViewHolder>() {

    var listener: OnPregnantDataClickListener? = null

    override fun getItemCount(): Int {
        // A null list gives zero rows, so the !! in onBindViewHolder only runs once a list is
        // present.
        return pregnantRecordDataList?.size ?: 0
    }

    fun updateList(list: List<ModelData.MotherRecord>?) {
        pregnantRecordDataList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.setData(pregnantRecordDataList!![i])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = ItemBabyBaseMeasureBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding, viewGroup.context)
    }

    inner class ViewHolder(var binding: ItemBabyBaseMeasureBinding, var context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(data: ModelData.MotherRecord) {
            // Glide is started with the parent view's context that was stored in the holder when
            // it was created.
            Glide.with(context).load(data.imgUrl).into(binding.ivImg)

            // The check happens at bind time, so rows bound before a listener is set stay without
            // handlers until rebound.
            if (listener != null) {
                binding.llBabyRecord.setOnClickListener {
                    listener!!.OnClick(data.imgUrl)
                }

                binding.llBabyRecord.setOnLongClickListener {
                    listener!!.OnLongClick(data.iD)
                    // Returning true consumes the long press, so the tap handler does not fire as
                    // well.
                    true
                }
            }

        }
    }

    /**
     * The public var listener already produces a JVM method setListener with the same signature,
     * so this one is renamed setListener1 to avoid the clash.
     */
    @JvmName("setListener1")
    fun setListener(listener: OnPregnantDataClickListener?) {
        this.listener = listener
    }

    interface OnPregnantDataClickListener {
        fun OnClick(url: String?)
        fun OnLongClick(deleteID: Int)
    }

}
