/*
 * Shows a list of measurement records as RecyclerView rows, choosing units, labels and colours
 * from the record and a type code that applies to the whole list. The adapter holds the list and
 * the type. updateDatas replaces both and redraws every row. Each bind passes one record and the
 * current type to SugarRecordViewHolder.setData, which fills the date and time, the
 * normal/abnormal badge and the value text. An optional long-click listener receives the pressed
 * record and its value view.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.model

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData.MeasureRecord
import com.welsalio.bigtreehealth.databinding.ItemSingleHealthRecord1Binding

/**
 * The list may be null, which counts as empty, and mType decides how every row's value is
 * formatted.
 */
class MeasureRecordAdapter(private var sugarReqDataList :ArrayList<MeasureRecord>?,private var mType : Int):RecyclerView.Adapter<MeasureRecordAdapter.SugarRecordViewHolder>() {

    /**
     * This is read on each bind, so a listener set after rows are bound only reaches rows bound
     * later.
     */
    var listener: OnItemLongClickListener? =  null
    override fun getItemCount(): Int {
        return sugarReqDataList?.size?:0
    }

    /**
     * The type is replaced together with the data so that rows are never formatted with a stale
     * unit.
     */
    fun updateDatas(datas: ArrayList<MeasureRecord>?,type: Int){
            mType = type
            sugarReqDataList = datas
            notifyDataSetChanged()
    }
    override fun onBindViewHolder(viewHolder: SugarRecordViewHolder, i: Int) {
        // The !! holds because getItemCount returns 0 whenever the list is null, so no bind
        // happens then.
        val data = sugarReqDataList!![i]
        viewHolder.setData(data,mType)
    }



    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SugarRecordViewHolder {
        val binding = ItemSingleHealthRecord1Binding.inflate(LayoutInflater.from(viewGroup.context),viewGroup,false)
        return SugarRecordViewHolder(binding,viewGroup)
    }

    interface OnItemLongClickListener{
        fun onItemLongClick(data: MeasureRecord?, view: View?)
    }
    @JvmName("setListener1")
    fun setListener(listener: OnItemLongClickListener?){
        this.listener = listener
    }

    /**
     * The parent ViewGroup is kept only to reach the context for colour resources.
     */
    inner  class SugarRecordViewHolder (var binding: ItemSingleHealthRecord1Binding,var viewGroup: ViewGroup) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun setData(data: MeasureRecord, type: Int?) {
            // The date is expected as "day time" separated by a space: index 0 is shown as the
            // date and index 1 as the time, so a value without a space has no index 1.
            val ss = data.date.split(" ").toTypedArray()
            binding.tvDate.text = ss[0] //date
            binding.tvTime.text = ss[1] //time
            // This sets the default badge from the single abnormal flag; type 5 below replaces it
            // using its own three flags.
            when(data.abnormal){
               true ->{
                   binding.tvContent.setTextColor(viewGroup.context.resources.getColor(R.color.coral))
                   binding.ivCircle.setBackgroundColor(viewGroup.context.resources.getColor(R.color.coral))
                   binding.ivCircle.text = "異常"
               }
               false->{
                   binding.tvContent.setTextColor(viewGroup.context.resources.getColor(R.color.charcoal))
                   binding.ivCircle.setBackgroundColor(viewGroup.context.resources.getColor(R.color.darkSkyBlue))
                   binding.ivCircle.text = "正常"
               }
            }
            binding.ivCircle.setTextColor(viewGroup.context.resources.getColor(R.color.white))
            // The long-click handler is attached only when a listener exists at bind time;
            // returning true consumes the event.
            listener?.let {
                binding.llContent.setOnLongClickListener {
                    listener!!.onItemLongClick(data,binding.tvContent)
                    true
                }
            }

            // Views are recycled, and types 8, 11 and 12 hide tvContent2 while only type 5 shows
            // tvContent3. Both visibilities are reset here so that each row starts from the same
            // state.
            binding.tvContent2.visibility = View.VISIBLE
            binding.tvContent3.visibility = View.GONE
            when(type){
             1 ->{ //血糖記錄(mg/dL)
                 // Any timePoint other than 2 or 3 falls back to the same label as 1.
                 val str = when(data.timePoint){
                     1 -> "(飯前)"
                     2 -> "(飯後)"
                     3 -> "(睡前)"
                     else -> "(飯前)"
                 }
                 binding.tvContent.text = data.value
                 binding.tvContent2.text = " mg/dL\n$str"
                 binding.tvContent2.setTextColor(viewGroup.context.resources.getColor(R.color.greenishGrey))
             }
             2 ->{
                 binding.tvContent.text = data.value
                 binding.tvContent2.text = " mmol/l"
             }
             3->{
                 binding.tvContent.text = data.value
                 binding.tvContent2.text = "mg/dL"
             }
             4 ->{
                 binding.tvContent.text = data.value
                 binding.tvContent2.text = " %"
             }
             5->{ //血壓脈搏
                 // isAfternoon appends a morning or afternoon marker to the time shown at index 1
                 // of the split date.
                 val afternoon = if(data.isAfternoon) "(下午)" else "(上午)"
                 binding.tvTime.text = ss[1]+afternoon
                 // Each reading is coloured on its own. For example, abnormalSys true with
                 // abnormalDia false makes the systolic #f84f4f and the slash and diastolic
                 // #2D332F. The span colours take precedence over the text colour set below.
                 if(data.abnormalSys && data.abnormalDia){
                     binding.tvContent.text = Html.fromHtml(String.format("<font color='#f84f4f'>%s</font><font color='#2D332F'>/</font><font color='#f84f4f'>%s</font>",data.systolic,data.diastolic))
                 }else if(data.abnormalSys && !data.abnormalDia){
                     binding.tvContent.text = Html.fromHtml(String.format("<font color='#f84f4f'>%s</font><font color='#2D332F'>/</font><font color='#2D332F'>%s</font>",data.systolic,data.diastolic))
                 }else if(!data.abnormalSys && data.abnormalDia){
                     binding.tvContent.text = Html.fromHtml(String.format("<font color='#2D332F'>%s</font><font color='#2D332F'>/</font><font color='#f84f4f'>%s</font>",data.systolic,data.diastolic))
                 }else{
                     binding.tvContent.text = Html.fromHtml(String.format("<font color='#2D332F'>%s</font><font color='#2D332F'>/</font><font color='#2D332F'>%s</font>",data.systolic,data.diastolic))
                 }
                 binding.tvContent2.text = "mmHg"
                 binding.tvContent3.visibility = View.VISIBLE

                 if(data.abnormalPulse){
                     binding.tvContent3.text = Html.fromHtml(String.format("<font color='#f84f4f'>%s</font><font color='#9C9E9C'> 次/分鐘</font>",data.pulse))
                 }else{
                     binding.tvContent3.text = Html.fromHtml(String.format("<font color='#2D332F'>%s</font><font color='#9C9E9C'> 次/分鐘</font>",data.pulse))
                 }

                 // A blood-pressure row is abnormal if any one of systolic, diastolic or pulse is
                 // flagged. This ignores data.abnormal.
                 if(data.abnormalDia || data.abnormalPulse || data.abnormalSys){
                     binding.tvContent.setTextColor(viewGroup.context.resources.getColor(R.color.coral))
                     binding.ivCircle.setBackgroundColor(viewGroup.context.resources.getColor(R.color.coral))
                     binding.ivCircle.text = "異常"
                     binding.ivCircle.setTextColor(viewGroup.context.resources.getColor(R.color.white))
                 }else{
                     binding.tvContent.setTextColor(viewGroup.context.resources.getColor(R.color.charcoal))
                     binding.ivCircle.setBackgroundColor(viewGroup.context.resources.getColor(R.color.darkSkyBlue))
                     binding.ivCircle.text = "正常"
                     binding.ivCircle.setTextColor(viewGroup.context.resources.getColor(R.color.white))
                 }
             }
            6->{
                binding.tvContent.text = data.value
                binding.tvContent2.text = " mg/dL"
                binding.tvContent3.visibility = View.GONE
            }
            7 ->{
                binding.tvContent.text = data.value
                binding.tvContent2.text = "g/dL"
            }
                8 ->{ //身高/體重
                    // Height and weight are combined into one string, so the separate unit view is
                    // hidden.
                    binding.tvContent.text = "${data.height}cm / ${data.weight}kg"
                    binding.tvContent2.visibility = View.GONE
                }
                9 ->{  //體溫
                    binding.tvContent.text = data.value
                    binding.tvContent2.text = " ℃"
                }
                11 ->{
                    // The percent sign is part of the value text here, unlike type 4, which puts
                    // it in tvContent2.
                    binding.tvContent.text = "${data.value}%"
                    binding.tvContent2.visibility = View.GONE
                }
                12 ->{   //bmi
                    binding.tvContent.text = data.BMI
                    binding.tvContent2.visibility = View.GONE
                }
                else -> {}
            }
        }

    }
}
