/*
 * Lists health measurement records, one row per SsoMeasureOtherRecord, with date, item, group and
 * a value string whose format is chosen by itemType. updateDatas replaces the list and may drop
 * its first entry in place. Each row's value text and circle turn red when any abnormal flag is
 * true, and are charcoal and blue otherwise.
 */
package com.welsalio.bigtreehealth.ui.sso.model

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemSingleHealthRecordBinding

import java.math.BigDecimal
import java.math.RoundingMode

class SsoOtherRecordAdapter(private var otherRecordDataList: ArrayList<ModelData.SsoMeasureOtherRecord>?) :
    RecyclerView.Adapter<SsoOtherRecordAdapter.SsoOtherRecordViewHolder>() {

    var listener: OnItemLongClickListener? = null

    /**
     * A null list yields zero rows, so the !! in onBindViewHolder is only reached once a list
     * exists.
     */
    override fun getItemCount(): Int = otherRecordDataList?.size ?: 0

    // Renamed on the JVM to avoid clashing with the property setter.
    @JvmName("setListener1")
    fun setListener(listener: OnItemLongClickListener?) {
        this.listener = listener
    }

    fun updateDatas(datas: ArrayList<ModelData.SsoMeasureOtherRecord>?) {
        this.otherRecordDataList = datas
        // datas must not be null because of the !!. With two or more entries, the first is removed
        // from the caller's own list (3 entries give 2 rows). A single entry is kept.
        if (datas?.size!! > 1) {
            this.otherRecordDataList!!.removeAt(0)
        }
        notifyDataSetChanged()
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(data: ModelData.SsoMeasureOtherRecord?, views: View?)
    }

    override fun onBindViewHolder(viewHolder: SsoOtherRecordViewHolder, position: Int) {
        viewHolder.setData(otherRecordDataList!![position])
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int): SsoOtherRecordViewHolder {
        val binding =
            ItemSingleHealthRecordBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup, false
            )
        return SsoOtherRecordViewHolder(binding, viewGroup)
    }

    inner class SsoOtherRecordViewHolder(
        var binding: ItemSingleHealthRecordBinding,
        var viewGroup: ViewGroup) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun setData(data: ModelData.SsoMeasureOtherRecord) {
            // The image is hidden on every row of this adapter.
            binding.ivImage.visibility = View.GONE
            // Only the part of createdDate before the first space is shown; without a space the
            // whole string is shown.
            val tempTime = data.createdDate.split(" ").toTypedArray()
            binding.tvDate.text = tempTime[0]
            binding.tvTitle.text = data.item
            binding.tvTime1.text = data.group
            binding.tvContent.text = when (data.itemType) {
                // BMI is rounded half-up to two decimals, so 22.456 shows as 22.46 on the second
                // line.
                87 -> "" + data.height + "cm" + "/" + data.weight + "kg" + " " + "\r\nBMI: " + BigDecimal(data.BMI).setScale(2, RoundingMode.HALF_UP)
                80, 83 -> ""+data.value+" mg/dL"
                82 -> ""+data.value+" %"
                // The values are inserted with String.format into the %s slots, and Html.fromHtml
                // turns the markup into styled text. Its inline font colours take precedence, over
                // the ranges they cover, over the text colour set below.
                84 ->{
                    // Abnormal values are shown in red, normal ones in dark grey.
                    val bpFormat = "" + (if (data.abnormalSystolic == true) "<font color='#f84f4f'>%s</font>" + "<font color='#2D332F'>/</font>" else "<font color='#2D332F'>%s</font>" + "<font color='#2D332F'>/</font>") +
                            (if (data.abnormalDiastolic != true) "<font color='#2D332F'>%s</font>" else "<font color='#f84f4f'>%s</font>")
                    val pulseFormat = if (data.abnormalPulse == true) "<font color='#f84f4f'>%s</font><font color='#9C9E9C'> 次/分鐘</font>" else "<font color='#2D332F'>%s</font><font color='#9C9E9C'> 次/分鐘</font>"

                    Html.fromHtml(
                        String.format(bpFormat, data.systolic, data.diastolic) +
                                "<br><font color='#9C9E9C'>mm_hg </font><br>" +
                                String.format(pulseFormat, data.pulse)
                    )
                }
                86 -> ""+data.value+" g/dL"
                else -> "" + data.value + " " + data.unit
            }

            // A single true flag marks the whole row. Null flags count as normal because each test
            // is == true.
            if (data.abnormal == true || data.abnormalBMI == true || data.abnormalPulse == true || data.abnormalDiastolic == true || data.abnormalSystolic == true) {
                binding.tvContent.setTextColor(viewGroup.context.resources.getColor(R.color.coral))
                binding.ivCircle.setRedColor()
            } else {
                binding.tvContent.setTextColor(viewGroup.context.resources.getColor(R.color.charcoal))
                binding.ivCircle.setBlueColor()
            }
        }
    }
}
