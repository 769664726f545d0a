/*
 * Renders a thread of entries, drawing each one in one of three layouts chosen by its role and
 * reply fields: a plain question, a question paired with its reply, or a standalone answer. Each
 * bind shows one container and hides the other two, so a recycled view never keeps a stale layout.
 * Question and answer text passes through Html.fromHtml with LinkMovementMethod so that embedded
 * links can be tapped. Images load through Glide. A listener set before binding receives taps on
 * the image views and the delete icon, and the tapped view tells the host which action applies.
 */
package com.welsalio.bigtreehealth.ui.home.qa.model

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemQaMemberBinding

class QaMemberAdapter(
        private val mContext: Context, private var mQaMemberMemberData: ArrayList<ModelData.QaMember>
) : RecyclerView.Adapter<QaMemberAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemQaMemberBinding, var context: Context) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return mQaMemberMemberData.size
    }

    //點擊物件
    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun OnClick(view: View?, data: ModelData.QaMember?)
    }

    fun setListener(listener: OnItemClickListener?) {
        mListener = listener
    }

    fun updateData(data: ArrayList<ModelData.QaMember>) {
        mQaMemberMemberData = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
//        "role":1 為客服訊息
//        "role":0 為病患訊息
        when (mQaMemberMemberData[i].role) {
            // Role 0 branches on the reply fields. When reContent and reAnsimg are both null, the
            // plain question layout is used; if either is present, the combined layout is used.
            // For example, a null reContent with a non-empty reAnsimg goes to the combined layout
            // with empty reply text.
            0 -> {
//                ans reply
                if (mQaMemberMemberData[i].reContent == null && mQaMemberMemberData[i].reAnsimg == null) {
                    viewHolder.binding.llRe.visibility = View.GONE
                    viewHolder.binding.llQaAns.visibility = View.GONE
                    viewHolder.binding.llQa.visibility = View.VISIBLE
                    viewHolder.binding.tvQa.text = mContext.resources.getString(R.string.qa, mQaMemberMemberData[i].content)
//                date time
                    viewHolder.binding.tvQaTime.text = mQaMemberMemberData[i].date
//                delete button
                    if (mQaMemberMemberData[i].del == 1) {
                        viewHolder.binding.ivDeleteQa.visibility = View.VISIBLE
                    } else {
                        viewHolder.binding.ivDeleteQa.visibility = View.GONE
                    }
//                img
                    if (mQaMemberMemberData[i].imgUrl.isNotEmpty()) {
                        viewHolder.binding.ivQa.visibility = View.VISIBLE
                        Glide.with(mContext)
                                .load(mQaMemberMemberData[i].imgUrl)
                                .into(viewHolder.binding.ivQa)
                    } else {
                        viewHolder.binding.ivQa.visibility = View.GONE
                    }
                } else {
                    viewHolder.binding.llRe.visibility = View.VISIBLE
                    viewHolder.binding.llQaAns.visibility = View.GONE
                    viewHolder.binding.llQa.visibility = View.GONE
//                    re content
                    viewHolder.binding.tvReQaTime.text = mQaMemberMemberData[i].date
                    viewHolder.binding.tvReQa.text = Html.fromHtml(mContext.resources.getString(R.string.qa, mQaMemberMemberData[i].content))
                    viewHolder.binding.tvReQa.movementMethod = LinkMovementMethod.getInstance()
                    // In this branch reContent can be null when only reAnsimg is set, so it falls
                    // back to an empty string.
                    viewHolder.binding.tvReAns.text = Html.fromHtml(mQaMemberMemberData[i].reContent ?: "")
                    viewHolder.binding.tvReAns.movementMethod = LinkMovementMethod.getInstance()
//                re img
                    if (!TextUtils.isEmpty(mQaMemberMemberData[i].reAnsimg)) {
                        viewHolder.binding.ivRe.visibility = View.VISIBLE
                        Glide.with(mContext)
                                .load(mQaMemberMemberData[i].reAnsimg)
                                .into(viewHolder.binding.ivRe)
                    } else {
                        viewHolder.binding.ivRe.visibility = View.GONE
                    }
                }
            }
            else -> {
                viewHolder.binding.llRe.visibility = View.GONE
                viewHolder.binding.llQa.visibility = View.GONE
                viewHolder.binding.llQaAns.visibility = View.VISIBLE
                viewHolder.binding.tvAns.text = Html.fromHtml(mContext.resources.getString(R.string.ans, mQaMemberMemberData[i].content))
                viewHolder.binding.tvAns.movementMethod = LinkMovementMethod.getInstance()
                viewHolder.binding.tvAnsTime.text = mQaMemberMemberData[i].date
                // Only a null ansImg hides the answer image; any other value shows the view and is
                // passed to Glide.
                if (mQaMemberMemberData[i].ansImg != null) {
                    viewHolder.binding.ivQaAns.visibility = View.VISIBLE
                    Glide.with(mContext).load(mQaMemberMemberData[i].ansImg).into(viewHolder.binding.ivQaAns)
                } else {
                    viewHolder.binding.ivQaAns.visibility = View.GONE
                }
            }
        }

        //加入監聽器
        if (mListener != null) {
            // Listeners are attached to all four views no matter which layout is showing, but
            // views inside hidden containers get no taps. The host tells the actions apart by
            // which view it receives.
            viewHolder.binding.ivQa.setOnClickListener { mListener!!.OnClick(viewHolder.binding.ivQa, mQaMemberMemberData[i]) }
            viewHolder.binding.ivRe.setOnClickListener { mListener!!.OnClick(viewHolder.binding.ivRe, mQaMemberMemberData[i]) }
            viewHolder.binding.ivQaAns.setOnClickListener { mListener!!.OnClick(viewHolder.binding.ivQaAns, mQaMemberMemberData[i]) }
            viewHolder.binding.ivDeleteQa.setOnClickListener { mListener!!.OnClick(viewHolder.binding.ivDeleteQa, mQaMemberMemberData[i]) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = ItemQaMemberBinding.inflate(LayoutInflater.from(viewGroup.context),
                viewGroup, false)
        return ViewHolder(binding, viewGroup.context)
    }
}
