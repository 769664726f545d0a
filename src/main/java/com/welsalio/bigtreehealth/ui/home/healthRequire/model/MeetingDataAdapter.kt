/*
 * Lists care items as rows whose title style and controls depend on a status code from 1 to 4. The
 * adapter holds a nullable list, and updateData swaps it and redraws every row. Each bind calls
 * ViewHolder.setData, which styles the row and sets click handlers that forward the item's title
 * and memberID to an optional OnItemClickListener. Status 2 rows show accept and reject buttons,
 * while the other handled statuses show a delete icon instead.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.model

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData.CareItem
import com.welsalio.bigtreehealth.databinding.ItemMeetingDataBinding

/**
 * A null list counts as empty, so getItemCount returns 0.
 */
class MeetingDataAdapter(private var meetingDataList:List<CareItem>?) : RecyclerView.Adapter<MeetingDataAdapter.ViewHolder>() {
    var listener : OnItemClickListener? = null
    override fun getItemCount(): Int {
        return meetingDataList?.size ?: 0
    }
    fun updateData(meetingDataList: List<CareItem>?) {
        this.meetingDataList = meetingDataList
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val data = meetingDataList?.get(i)
        // The !! holds because no bind happens while the list is null.
        viewHolder.setData(data!!)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = ItemMeetingDataBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup,false)
        return ViewHolder(binding,viewGroup)
    }

    /**
     * The interface has four callbacks: opening an item, deleting it, and accepting or rejecting
     * an invitation. Each one identifies the member by memberID.
     */
    interface  OnItemClickListener{
        fun OnNormalClick(title: String?, memberID: Int)
        fun OnDelete(title: String?, memberID: Int)
        fun OnAccept(memberID: Int)
        fun OnReject(memberID: Int)
    }

    @JvmName("setListener1")
    fun setListener(listener: OnItemClickListener?){
        this.listener = listener
    }

    inner class  ViewHolder(var binding : ItemMeetingDataBinding, var viewGroup: ViewGroup): RecyclerView.ViewHolder(binding.root){
        @SuppressLint("SetTextI18n")
        fun setData(data: CareItem) {

            // Only statuses 1 to 4 are handled. Any other value leaves the recycled row's title,
            // colour and visibilities as they were from its last bind.
            when(data.status){
                1 -> {
                    binding.tvTitle.text = data.title
                    binding.tvTitle.setTextColor(viewGroup.context.resources.getColor(R.color.charcoal))
                    binding.llButtons.visibility = View.GONE
                    binding.ivDelete.visibility = View.VISIBLE
                }
                2->{//新邀請
                    binding.tvTitle.text = "新邀請-${data.title}"
                    binding.tvTitle.setTextColor(viewGroup.context.resources.getColor(R.color.tealGreen))
                    binding.llButtons.visibility = View.VISIBLE
                    binding.ivDelete.visibility = View.GONE
                }
                3 ->{//確認中
                    binding.tvTitle.text = "${data.title}（確認中）"
                    binding.tvTitle.setTextColor(viewGroup.context.resources.getColor(R.color.greenishGrey))
                    binding.llButtons.visibility = View.GONE
                    binding.ivDelete.visibility = View.VISIBLE
                }
                4 ->{//已拒絕
                    binding.tvTitle.text = "${data.title}（已拒絕）"
                    binding.tvTitle.setTextColor(viewGroup.context.resources.getColor(R.color.greenishGrey))
                    binding.llButtons.visibility = View.GONE
                    binding.ivDelete.visibility = View.VISIBLE
                }
            }

            // The title click is forwarded only for status 1, so rows in the other states ignore
            // taps on the title.
            binding.tvTitle.setOnClickListener {
                if(listener != null && data.status == 1)listener!!.OnNormalClick(data.title,data.memberID)
            }

            // This handler is set on every row, but the icon is visible only for statuses 1, 3 and
            // 4.
            binding.ivDelete.setOnClickListener {
                if(listener != null)listener!!.OnDelete(data.title,data.memberID)
            }

            // The accept and reject handlers are always set, but llButtons is shown only for
            // status 2.
            binding.btAccept.setOnClickListener {
                if(listener != null)listener!!.OnAccept(data.memberID)
            }

            binding.btReject.setOnClickListener {
                if(listener != null)listener!!.OnReject(data.memberID)
            }
        }
    }
}
