/*
 * Binds a nullable list of EmpDiscountListData entries into rows whose only visible content is a
 * title. State 0 rows show a pending label in grey and state 1 rows show the plain name in
 * charcoal; both hide the button bar and delete icon. updateData swaps the list and redraws every
 * row. setIsInvitee only stores the flag, so a later notify or updateData is needed before bound
 * rows change. Title clicks reach the listener only for state 1 rows.
 */
package com.welsalio.bigtreehealth.ui.sso.model

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemMeetingDataBinding

/**
 * One row per meeting entry. isInvitee picks whose name is shown: member_name when true, otherwise
 * invitees_member_name (or phone when that name is empty).
 */
class SsoMeetingDataAdapter(private var meetingDataList: List<ModelData.EmpDiscountListData>?, var isInvitee: Boolean) :
    RecyclerView.Adapter<SsoMeetingDataAdapter.ViewHolder>() {

    var listener: OnItemClickListener? = null


    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the !! in onBindViewHolder is only reached once a
        // list has been set.
        return if (meetingDataList == null) 0 else meetingDataList!!.size
    }

    // Renamed on the JVM to avoid clashing with the property setter.
    @JvmName("setListener1")
    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun updateData(meetingDataList: List<ModelData.EmpDiscountListData>?) {
        this.meetingDataList = meetingDataList
        // Full refresh with no diffing: every visible row is rebound.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        /**
         * Receives the name and id of whichever side the row displays: member_name and member_id
         * when isInvitee is true, otherwise invitees_member_name and invitees_member_id.
         */
        fun OnNormalClick(memberName: String?, memberId: Int)
    }
      /**
       * Rows already on screen keep their old text until they are rebound.
       */
      fun setIsInvitee(isInvitee: Boolean) {
        this.isInvitee = isInvitee
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.setData(meetingDataList!![position])
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMeetingDataBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding, viewGroup)
    }

    /**
     * Keeps the parent ViewGroup so that setData can reach the context resources for the colours.
     */
    inner class ViewHolder(var binding: ItemMeetingDataBinding, var viewGroup: ViewGroup) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        @SuppressLint("SetTextI18n")
        fun setData(data: ModelData.EmpDiscountListData) {
            // Only states 0 and 1 are handled; any other state leaves the recycled view's previous
            // title, colour and visibility as they were.
            when (data.state) {

                0 -> {
                    binding.tvTitle.text =

                        if (!isInvitee) {
                            // An entry with an empty invitee name falls back to the phone number,
                            // still with the pending suffix.
                            if (data.invitees_member_name.isEmpty()) {
                                data.phone + "（確認中" + "）"
                            } else {
                                data.invitees_member_name + "（確認中" + "）"
                            }
                        } else {
                            data.member_name + "(確認中)"
                        }

                    binding.tvTitle.setTextColor(viewGroup.context.resources.getColor(R.color.greenishGrey))
                    binding.llButtons.visibility = View.GONE
                    binding.ivDelete.visibility = View.GONE
                }

                1 -> {
                    if (data.invitees_member_name.isEmpty()) {
                        binding.tvTitle.text = data.phone


                    } else {
                        binding.tvTitle.text = data.invitees_member_name
                    }
                    binding.tvTitle.text =
                        if (isInvitee) {
                            (data.member_name)
                        } else {
                            (data.invitees_member_name.ifEmpty { data.phone })
                        }
                    binding.tvTitle.setTextColor(viewGroup.context.resources.getColor(R.color.charcoal))
                    binding.llButtons.visibility = View.GONE
                    binding.ivDelete.visibility = View.GONE
                }
            }

            // The click handler is set again on every bind, so it captures the current row's data.
            // listener is read at click time, so a listener set after binding still receives
            // clicks.
            binding.tvTitle.setOnClickListener {
                // Pending rows never fire. The invitee id must be non-null even when isInvitee
                // selects member_id instead.
                if (listener != null && data.state == 1 && data.invitees_member_id != null) {
                    listener!!.OnNormalClick(
                        if (isInvitee) {
                            data.member_name
                        } else {
                            data.invitees_member_name
                        },
                        if (isInvitee) data.member_id else data.invitees_member_id
                    )
                }
            }
        }
    }
}
