/*
 * Shows a list of QA items as rows, each titled through the qa string resource, with one row
 * highlighted by its position. The host replaces the data and the highlighted index together
 * through updateData, which redraws every row. A tap on a row reports the item and its position to
 * the listener. The listener is attached only when rows bind, so it must be set before binding to
 * take effect.
 */
package com.welsalio.bigtreehealth.ui.home.qa.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemQaChildBinding

class QaChildAdapter(
        private val mContext: Context,
        private var mQaCategoryData: ArrayList<ModelData.QaItem>?
) : RecyclerView.Adapter<QaChildAdapter.ViewHolder>() {
    /**
     * -1 matches no position, so no row is highlighted until updateData supplies an index.
     */
    private var mSelectItem = -1

    class ViewHolder(var binding: ItemQaChildBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list counts as zero rows, so nothing is bound.
         */
        return mQaCategoryData?.size ?: 0
    }

    //點擊物件
    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun OnClick(data: ModelData.QaItem?, index: Int)
    }

    fun setListener(listener: OnItemClickListener?) {
        mListener = listener
    }

    /**
     * Both values are set before notifyDataSetChanged so that every rebound row compares against
     * the new index; for example, selectItem 2 highlights the third row and unhighlights the rest.
     */
    fun updateData(data: ArrayList<ModelData.QaItem>?, selectItem: Int) {
        mQaCategoryData = data
        mSelectItem = selectItem
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.binding.tvQaChild.text = mContext.resources.getString(R.string.qa, mQaCategoryData!![i].title)

        // Both branches set the background because a recycled view may still carry the highlight
        // from another position.
        if (i == mSelectItem) {
            viewHolder.binding.llQaChild.background = mContext.resources.getDrawable(R.mipmap.bg_frame_green_select)
        } else {
            viewHolder.binding.llQaChild.background = mContext.resources.getDrawable(R.mipmap.bg_frame_green_unselect_s)
        }

        //加入監聽器
        if (mListener != null) {
            viewHolder.binding.llQaChild.setOnClickListener { mListener!!.OnClick(mQaCategoryData!![i], i) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = ItemQaChildBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }
}
