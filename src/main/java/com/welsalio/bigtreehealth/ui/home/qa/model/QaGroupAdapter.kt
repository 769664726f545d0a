/*
 * Lists QA groups by title and hides any row whose title is an empty string. updateData replaces
 * the whole list and redraws all rows. When a listener is set before binding, tapping a row passes
 * the row's container view and its group to that listener.
 */
package com.welsalio.bigtreehealth.ui.home.qa.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemQaGroupBinding

class QaGroupAdapter(
    private var mQaGroupData: ArrayList<ModelData.Qa>
) : RecyclerView.Adapter<QaGroupAdapter.ViewHolder>() {
    class ViewHolder(var binding: ItemQaGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return mQaGroupData.size
    }

    //點擊物件
    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun OnClick(view: View?, data: ModelData.Qa?)
    }

    fun setListener(listener: OnItemClickListener?) {
        mListener = listener
    }

    fun updateData(data: ArrayList<ModelData.Qa>) {
        mQaGroupData = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.binding.tvQaGroup.text = mQaGroupData[i].title

        // Visibility is set in both branches, so a recycled row that was hidden for an empty title
        // reappears when it is bound to a group with a title.
        when (mQaGroupData[i].title) {
            "" -> {
                viewHolder.binding.llGroup.visibility = View.GONE
            }
            else -> {
                viewHolder.binding.llGroup.visibility = View.VISIBLE
            }
        }

        //加入監聽器
        if (mListener != null) {
            // The click reads the list at index i when it fires, so it reports whichever group
            // that index holds at that moment.
            viewHolder.binding.llGroup.setOnClickListener {
                mListener!!.OnClick(
                    viewHolder.binding.llGroup,
                    mQaGroupData[i]
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = ItemQaGroupBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }
}
