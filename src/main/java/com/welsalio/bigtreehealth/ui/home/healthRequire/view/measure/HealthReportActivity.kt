/*
 * Lets the user pick a start and end date and enter an email, then asks the server to send a
 * health report for that range. onCreate inflates the data-bound layout and wires the listeners.
 * Both date fields are prefilled, and each date picker rewrites its field as zero-padded
 * year/month/day. sendReport validates the three inputs in a fixed order before enqueuing the
 * request, and the screen closes once a response arrives.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.Slide
import android.util.Patterns
import android.view.Gravity
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.databinding.ActivityHealthReportBinding

import app.common.DeviceImageUtil.getDate

import java.util.Calendar

@SuppressLint("SetTextI18n", "DefaultLocale")
class HealthReportActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setListener runs; every later access uses !! and depends on that
     * order.
     */
    var binding: ActivityHealthReportBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter animation slides the screen up from the bottom; the finishAfterTransition
        // calls below let the exit animate too.
        window.enterTransition = Slide(Gravity.BOTTOM)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_health_report)

        setListener()
    }

    private fun setListener() {
        binding!!.ivCancel.setOnClickListener {
            finishAfterTransition()
        }
        binding!!.tvStartDate.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            // Preselects today, with a Sunday-first calendar, and passes null as the start of the
            // range and today as its end. The listener's month is zero-based, so 1 is added before
            // padding; for example, month index 0 and day 5 become .../01/05.
            val cdp =
                CalendarDatePickerDialogFragment().setFirstDayOfWeek(Calendar.SUNDAY)
                    .setPreselectedDate(year, month, day).setDateRange(null, MonthAdapter.CalendarDay(calendar.timeInMillis))
                    .setDoneText(getString(R.string.define))
                    .setCancelText(getString(R.string.recall)).setOnDateSetListener { dialog, year, monthOfYear, dayOfMonth ->
                            binding!!.tvStartDate.text = String.format("$year/%02d", +monthOfYear + 1) + "/" + String.format("%02d", dayOfMonth)
                    }
            cdp.show(supportFragmentManager, "Pick Birthday")
        }
        binding!!.tvEndDate.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            // Same picker setup as the start date; only the target field differs.
            val cdp = CalendarDatePickerDialogFragment().setFirstDayOfWeek(Calendar.SUNDAY)
                .setPreselectedDate(year, month, day).setDateRange(null, MonthAdapter.CalendarDay(calendar.timeInMillis))
                .setDoneText(getString(R.string.define))
                .setCancelText(getString(R.string.recall)).setOnDateSetListener { dialog, yearStart, monthOfYearStart, dayStart ->
                            binding!!.tvEndDate.text =String.format("$yearStart/%02d", +monthOfYearStart + 1) + "/" + String.format("%02d", dayStart)
                }

            cdp.show(supportFragmentManager, "Pick Birthday")
        }
        // Both fields start with getDate(), so the empty checks in sendReport pass unless this
        // text is empty.
        binding!!.tvStartDate.text = getDate()
        binding!!.tvEndDate.text = getDate()
        binding!!.btConfirm.setOnClickListener {
            sendReport()
        }
    }

    private fun sendReport(){
        // Checks run in order: empty fields, then email format, then date order. Each failure
        // shows a toast and returns before any request is made.
        if (binding!!.tvStartDate.text.toString().isEmpty() || binding!!.tvEndDate.text.toString().isEmpty() || binding!!.etEmail.text.toString().isEmpty()){
            Toast.makeText(this, getString(R.string.please_input_empty), Toast.LENGTH_SHORT).show()
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(binding!!.etEmail.text.toString()).matches()){
            Toast.makeText(this, getString(R.string.please_input_correct_email), Toast.LENGTH_SHORT).show()
            return
        }
        // Compares strings, not dates. With zero-padded year/month/day text, character order
        // equals date order; for example, month 03 sorts before 10 because 0 < 1 at the first
        // differing character. A prefilled value compares correctly only if it uses the same
        // layout.
        if (binding!!.tvStartDate.text.toString() > binding!!.tvEndDate.text.toString()){
            Toast.makeText(this, getString(R.string.end_date_less_start_date), Toast.LENGTH_SHORT).show()
            return
        }
        // Sends start, end and email exactly as shown. Only the response path is handled here: it
        // shows the server's message and closes the screen.
        RetrofitUtil(this, null).enqueue(
            apiInterface.sendHealthReport(binding!!.tvStartDate.text.toString(), binding!!.tvEndDate.text.toString(), binding!!.etEmail.text.toString()),
            object : ApiCallback<ModelData.Response>() {
                override fun onResponse(response: ModelData.Response) {
                    Toast.makeText(this@HealthReportActivity, response.message, Toast.LENGTH_SHORT).show()
                    finishAfterTransition()
                }
            })
    }
}
