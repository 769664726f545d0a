/*
 * Shows and edits one pregnancy-check reminder record. On creation the screen binds its layout,
 * attaches click handlers, then fetches the record with type argument 3 and fills the check-date,
 * remind-date, remind-time and enable views. The date and time pickers only write formatted text
 * into those views. Saving copies that text back into the fetched object and posts it as JSON. The
 * fetched object is the state shared between load and save, so saving does nothing until a load
 * has succeeded.
 */
package com.welsalio.bigtreehealth.ui.more.activity

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityPregRemindBinding
import app.common.CityPickerDialog
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PregRemindActivity : BaseActivity() {
    var binding: ActivityPregRemindBinding? = null
    /**
     * Record from the last successful load. Saving mutates and re-sends this same object, so any
     * fields the screen does not edit go back with the values the load gave them.
     */
    var currentEggRemindData: ModelData.PushPreg? = null

    private fun getPushList() {
        showProgress(this)
        getApiInterface().getPushListPreg(3).enqueue(object :
            Callback<ModelData.PushPregRes> {
            override fun onFailure(call: Call<ModelData.PushPregRes>, t: Throwable) {
                dismissProgress()
                showToast(t.message)
            }

            override fun onResponse(
                call: Call<ModelData.PushPregRes>,
                response: Response<ModelData.PushPregRes>
            ) {
                dismissProgress()
                // An unsuccessful HTTP response or an empty body only hides the progress
                // indicator. Nothing is shown, the record stays null, and Save then does nothing.
                if (response.isSuccessful && response.body() != null) {
                    // A body whose statusCode is not 200 is shown in an error dialog as its raw
                    // JSON.
                    if (response.body()!!.statusCode == 200)
                        refreshUI(response.body()!!.data)
                    else CityPickerDialog().showErrorDialog(
                        this@PregRemindActivity,
                        Gson().toJson(response.body()),
                        null
                    )
                }
            }
        })
    }

    private fun refreshUI(data: ModelData.PushPreg) {
        currentEggRemindData = data
        binding!!.tvPregDate.text = data.checkDate
        binding!!.tvRemindDate.text = data.remindDate
        binding!!.tvRemindTime.text = data.remindTime
        // Only the value 1 checks the box; any other value leaves it unchecked.
        binding!!.cbEggInspection.isChecked = data.enable == 1
    }

    private fun savePregRemind() {
        // Guards against saving before a load has populated the record.
        if (currentEggRemindData == null) return
        // On save, the box maps back to 1 or 0, so a loaded enable value other than 0 or 1 is
        // normalised.
        currentEggRemindData!!.enable = if (binding!!.cbEggInspection.isChecked) 1 else 0
        currentEggRemindData!!.checkDate = binding!!.tvPregDate.text.toString()
        currentEggRemindData!!.remindDate = binding!!.tvRemindDate.text.toString()
        currentEggRemindData!!.remindTime = binding!!.tvRemindTime.text.toString()

        // Uses the same type argument 3 as the load, passes two empty strings, and puts the whole
        // record as JSON in the last argument. Unlike the load, no progress indicator is shown
        // here.
        getApiInterface().modelPushList(
            3,
            "",
            "",
            Gson().toJson(currentEggRemindData)
        ).enqueue(object :
            Callback<ModelData.PushRes> {
            override fun onFailure(call: Call<ModelData.PushRes>, t: Throwable) {
                showToast(t.message)
            }

            override fun onResponse(
                call: Call<ModelData.PushRes>,
                response: Response<ModelData.PushRes>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.statusCode == 200) {
                        // The caller gets RESULT_OK only when the server reports status 200.
                        // Closing with ivCancel finishes without setting any result.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else CityPickerDialog().showErrorDialog(
                        this@PregRemindActivity,
                        Gson().toJson(response.body()),
                        null
                    )
                }
            }
        })
    }

    private fun setListener() {
        binding!!.ivCancel.setOnClickListener {
            finish()
        }
        binding!!.tvSave.setOnClickListener {
            savePregRemind()
        }
        binding!!.llPregDate.setOnClickListener {
            // The picker preselects today, not the date already shown, and today is also the
            // earliest selectable day. monthOfYear arrives zero-based, so monthOfYear 2 with
            // dayOfMonth 5 is written as the year followed by "/03/05".
            val calDefault: Calendar = Calendar.getInstance()
            val cdp = CalendarDatePickerDialogFragment()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setPreselectedDate(
                    calDefault.get(Calendar.YEAR),
                    calDefault.get(Calendar.MONTH),
                    calDefault.get(Calendar.DAY_OF_MONTH)
                )
                .setDateRange(MonthAdapter.CalendarDay(calDefault.timeInMillis), null)
                .setDoneText("確定")
                .setCancelText("取消")
                .setOnDateSetListener { dialog, year, monthOfYear, dayOfMonth ->
                    binding!!.tvPregDate.text =
                        year.toString() + "/" + String.format("%02d", monthOfYear + 1) + "/" + String.format(
                            "%02d",
                            dayOfMonth
                        )
                }
            cdp.show(supportFragmentManager, "Pick Preg Date")
        }
        // Configured exactly like the check-date picker but writes into the remind-date view,
        // using the same slash-separated, zero-padded format.
        binding!!.llRemindDate.setOnClickListener {
            val calDefault: Calendar = Calendar.getInstance()
            val cdp = CalendarDatePickerDialogFragment()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setPreselectedDate(
                    calDefault.get(Calendar.YEAR),
                    calDefault.get(Calendar.MONTH),
                    calDefault.get(Calendar.DAY_OF_MONTH)
                )
                .setDateRange(MonthAdapter.CalendarDay(calDefault.timeInMillis), null)
                .setDoneText("確定")
                .setCancelText("取消")
                .setOnDateSetListener { dialog, year, monthOfYear, dayOfMonth ->
                    binding!!.tvRemindDate.text =
                        year.toString() + "/" + String.format("%02d", monthOfYear + 1) + "/" + String.format(
                            "%02d",
                            dayOfMonth
                        )
                }
            cdp.show(supportFragmentManager, "Pick Remind Date")
        }
        binding!!.llRemindTime.setOnClickListener {
            // The picker is forced to 24-hour mode and does not preselect the shown time. For
            // example, hour 9 and minute 5 are written as "09:05".
            val timePickerDialog = RadialTimePickerDialogFragment()
                .setOnTimeSetListener { dialog, hourOfDay, minute ->
                    binding!!.tvRemindTime.text =
                        String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute)
                }
                .setDoneText("確定")
                .setForced24hFormat()
                .setCancelText("取消")
            timePickerDialog.show(supportFragmentManager, "Pick Remind Time")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setListener and any refreshUI call, because both
        // dereference it with !!.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preg_remind)
        setListener()
        // The load starts after the listeners are attached, so Save can be tapped before it
        // returns; savePregRemind then returns early.
        getPushList()
    }
}
