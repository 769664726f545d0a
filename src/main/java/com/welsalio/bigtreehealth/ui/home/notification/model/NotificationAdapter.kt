package com.welsalio.bigtreehealth.ui.home.notification.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemNotificationBinding

/**
 * A null list is shown as empty.
 */
class NotificationAdapter(private var notificationDataList:ArrayList<ModelData.PushApp>?, private val context: Context) :
        RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    interface OnNotificationClickListener{
        fun onNotificationClick(data:ModelData.PushApp?)
    }

    interface OnNotificationLongClickListener{
        fun onNotificationLongClick(data:ModelData.PushApp?, view: View?)
    }

    private var onNotificationClickListener:OnNotificationClickListener? = null
    private var onNotificationLongClickListener:OnNotificationLongClickListener? = null
    fun setOnNotificationClickListener(onNotificationClickListener: OnNotificationClickListener?) {
        this.onNotificationClickListener = onNotificationClickListener
    }

    fun setOnNotificationLongClickListener(onNotificationLongClickListener: OnNotificationLongClickListener?) {
        this.onNotificationLongClickListener = onNotificationLongClickListener
    }

    override fun getItemCount(): Int {
        return notificationDataList?.size?:0
    }

    fun updateData(notificationDataList: ArrayList<ModelData.PushApp>?){
        this.notificationDataList = notificationDataList;
        // The passed list is stored by reference, and every row is rebound.
        notifyDataSetChanged();
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        // The `!!` holds because `getItemCount` returns 0 for a null list, so RecyclerView never
        // binds a row then.
        viewHolder.setData(notificationDataList!![i])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = ItemNotificationBinding.inflate(
                LayoutInflater.from(
                        viewGroup.getContext()), viewGroup, false)
        return ViewHolder(binding, context)
    }

    inner class ViewHolder(var binding: ItemNotificationBinding, var context: Context) :
            RecyclerView.ViewHolder(binding.getRoot()) {
        @SuppressLint("SetTextI18n")
        fun setData(data: ModelData.PushApp) {
            // Wraps the title in brackets, e.g. "Sale" shows as "【Sale】".
            binding.tvNotificationTitle.setText("【" + data.title + "】")
            binding.tvPushTime.setText(data.date)
            binding.tvDescription.setText(data.preview)
            // Both branches set visibility because recycled rows keep the state of their last
            // item. A null or empty URL hides the image.
            if (TextUtils.isEmpty(data.imageUrl)) {
                binding.ivNotificationImg.setVisibility(View.GONE)
            } else {
                binding.ivNotificationImg.setVisibility(View.VISIBLE)
                Glide.with(context)
                        .load(data.imageUrl)
                        .into(binding.ivNotificationImg)
            }
            // Only a read value of 0 shows the unread marker; any other value hides it.
            if (data.read == 0) {
                binding.ivRead.setVisibility(View.VISIBLE)
            } else {
                binding.ivRead.setVisibility(View.GONE)
            }
            binding.llNotification.setOnClickListener(View.OnClickListener {
                // The listener is read at click time, so one set after binding still gets the
                // click.
                if (onNotificationClickListener != null) onNotificationClickListener?.onNotificationClick(data)
            });
            // Long click is consumed only when a listener is set
            binding.llNotification.setOnLongClickListener {
                return@setOnLongClickListener onNotificationLongClickListener?.let { it1 ->
                    it1.onNotificationLongClick(data,binding.llNotification)
                    return@let true
                }?:run {
                    return@run false
                }
            }
        }
    }
}
