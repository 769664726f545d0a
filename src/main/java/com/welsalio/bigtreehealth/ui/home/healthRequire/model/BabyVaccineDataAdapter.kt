/*
 * Shows baby vaccine items in one of two modes, chosen for the whole list by mIsNotInject. When it
 * is false, rows appear as completed records with a gray background and the completion date and
 * hospital. When it is true, rows appear as pending items with a suggested date, and each row
 * switches between a confirm button and a panel for entering a date and a clinic. The state of
 * that switch is stored on each item's isOpen, so it survives rebinding. The typed date and clinic
 * text live only in the views. tvConfirm sends the item ID and both texts to the listener.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.model

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemVaccineDataBinding
import java.util.Calendar

class BabyVaccineDataAdapter(
    private var readyBeanList: ArrayList<ModelData.BabyVaccineItem>?,
    private var mIsNotInject: Boolean
) : RecyclerView.Adapter<BabyVaccineDataAdapter.ViewHolder>() {

    private var listener: OnVaccineListener? = null

    fun setListener(listener: OnVaccineListener?) {
        this.listener = listener
    }

    override fun getItemCount() = readyBeanList?.size ?: 0

    fun updateData(
        list: ArrayList<ModelData.BabyVaccineItem>?,
        isNotInject: Boolean
    ) {
        readyBeanList = list
        mIsNotInject = isNotInject
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        var binding: ItemVaccineDataBinding,
        var context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        private var boundItem: ModelData.BabyVaccineItem? = null

        @SuppressLint("SetTextI18n")
        fun setData(data: ModelData.BabyVaccineItem) {
            // This compares objects by reference. Binding the same object again keeps the typed
            // date and clinic, while binding a different object, such as after a recycle, clears
            // them.
            if (boundItem !== data) {
                binding.tvSelectDate.text = ""
                binding.etClinic.setText("")
                boundItem = data
            }
            binding.tvTitle.text = data.title
            binding.tvMemo.text = data.memo

            if (!mIsNotInject) {
                binding.llWholeFrame.background =
                    context.resources.getDrawable(R.drawable.drawable_gray_vaccine_background)
                binding.flContainer.visibility = View.GONE
                // trimIndent strips the shared indentation, which gives two lines: the completion
                // date and the hospital.
                binding.tvDate.text = """
                    完成日期：${data.date}
                    接種院所：${data.hospital}
                    """.trimIndent()
            } else {
                binding.llWholeFrame.background =
                    context.resources.getDrawable(R.drawable.drawable_white_corner_text_view)
                binding.flContainer.visibility = View.VISIBLE
                binding.tvDate.text = "建議日期：${data.date}"
                // isOpen decides whether the entry panel or the confirm button is visible, so an
                // open panel stays open after scrolling.
                if (data.isOpen) {
                    binding.llSelectDate.visibility = View.VISIBLE
                    binding.btConfirm.visibility = View.GONE
                } else {
                    binding.llSelectDate.visibility = View.GONE
                    binding.btConfirm.visibility = View.VISIBLE
                }
            }

            // The picker opens on today's date. setDateRange has no lower bound and an upper bound
            // of today, so future dates cannot be picked.
            binding.tvSelectDate.setOnClickListener {
                val cal = Calendar.getInstance()
                val cdp = CalendarDatePickerDialogFragment()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .setPreselectedDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE))
                    .setDateRange(null, MonthAdapter.CalendarDay(cal.timeInMillis))
                    .setDoneText("確定")
                    .setCancelText("取消")
                    .setOnDateSetListener { _, y, m, d ->
                        binding.tvSelectDate.text = "${y}/${"%02d".format(m + 1)}/${"%02d".format(d)}"
                    }
                // This cast requires the adapter to be used inside a BaseActivity, because the
                // dialog needs its fragment manager.
                cdp.show((context as BaseActivity).supportFragmentManager, "Pick Birthday")
            }

            binding.tvCancel.setOnClickListener {
                // Cancelling closes the panel but leaves the typed text in the views, and the next
                // open clears it.
                data.isOpen = false
                binding.llSelectDate.visibility = View.GONE
                binding.btConfirm.visibility = View.VISIBLE
            }

            binding.btConfirm.setOnClickListener {
                // Opening the panel always starts with an empty date and clinic.
                data.isOpen = true
                binding.llSelectDate.visibility = View.VISIBLE
                binding.btConfirm.visibility = View.GONE
                binding.tvSelectDate.text = ""
                binding.etClinic.setText("")
            }

            // These listeners are attached only when a listener was set before binding. The date
            // and clinic passed on can be empty strings if nothing was entered.
            if (listener != null) {
                binding.tvConfirm.setOnClickListener {
                    listener!!.OnItemClick(data.ID, binding.tvSelectDate.text.toString(), binding.etClinic.text.toString())
                }

                binding.llWholeFrame.setOnLongClickListener {
                    listener!!.OnLongClick(data.ID)
                    true
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(readyBeanList!![position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemVaccineDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent.context)
    }

    interface OnVaccineListener {
        fun OnLongClick(vaccineID: Int)
        fun OnItemClick(vaccineID: Int, date: String?, clinic: String?)
    }
}
