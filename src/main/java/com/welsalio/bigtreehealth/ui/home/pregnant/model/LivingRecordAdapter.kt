/*
 * Lists ModelData.MotherRecord weight entries in a RecyclerView, one row per entry. Each row shows
 * the date and the weight. An optional listener receives the entry's iD on long press. updateList
 * swaps in a new list and redraws every row, and a null list shows nothing.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.model

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemLivingRecordBinding

class LivingRecordAdapter(private var livingRecordDataList:List<ModelData.MotherRecord>?) : RecyclerView.Adapter<LivingRecordAdapter.ViewHolder>() {

    private var listener :OnLivingDataClickListener?=null
    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder never runs for it and its !! is not
        // reached.
        return livingRecordDataList?.size ?: 0
    }

    fun setListener(listener: OnLivingDataClickListener?) {
        this.listener = listener
    }

    fun updateList(list: List<ModelData.MotherRecord>?) {
        livingRecordDataList = list
        // This replaces the list reference without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(livingRecordDataList!![position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = ItemLivingRecordBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding, viewGroup.context)
    }

    inner class ViewHolder(var binding: ItemLivingRecordBinding, var context: Context) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun setData(data: ModelData.MotherRecord) {
            // Only the text before the first space is shown, so a value "A B" shows "A". A value
            // with no space is shown whole.
            binding.tvDate.text = data.date.split(" ").toTypedArray()[0]
            binding.tvValue.text = "${data.weight} kg"

            // The listener is read at bind time, and setListener does not refresh rows. Rows bound
            // before a listener is set get no long-press handler until they are bound again.
            if(listener != null){
                binding.llBabyMeasure.setOnLongClickListener {
                    listener!!.OnLongClick(data.iD)
                    // Returning true consumes the long press, so no ordinary click follows it.
                    true
                }
            }
        }
    }

    interface OnLivingDataClickListener{
        fun OnLongClick(deleteID:Int)
    }

}
