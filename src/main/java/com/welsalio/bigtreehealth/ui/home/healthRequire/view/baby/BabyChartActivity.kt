/*
 * Shows a baby's breast milk, bottle feed, food and diaper totals for a chosen date range.
 * onCreate reads the baby id from preferences, fills both dates from getStartOrEndDate("7天"),
 * fetches once, and only then attaches listeners, so the initial text does not trigger extra
 * fetches. Tapping a date records which field is being edited in mDateType and opens the picker.
 * updateTime writes the picked value into that field. The text change then reaches
 * afterTextChanged, which refetches through getStatistics.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityBabyChartBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

import app.common.PrefsManager

class BabyChartActivity : BaseActivity(), TextWatcher {
    private var binding: ActivityBabyChartBinding? = null
    /**
     * Stays 0 when the stored baby id is empty.
     */
    private var mBabyId = 0
    private var mDateType = 0 //0:截查日期 1:結束日期


    private fun getStatistics(): Unit {
        if (binding!!.tvStartDate.text.toString().isEmpty() ||
            binding!!.tvEndDate.text.toString().isEmpty()
        )
            return

        // The dates are compared as strings, so this matches date order only for fixed-width
        // formats written from the largest unit down; a start after the end skips the request
        // silently.
        if (binding!!.tvStartDate.text.toString().compareTo(
                binding!!.tvEndDate.text.toString()
            ) > 0
        ) {
            return
        }

        showProgress(this)
        RetrofitUtil(this@BabyChartActivity, kProgressHUD).enqueue(apiInterface.getBabyStatus(mBabyId, binding!!.tvStartDate.text.toString(),
            binding!!.tvEndDate.text.toString()), object : ApiCallback<ModelData.BabyStatusRes?>() {
            override fun onResponse(response: ModelData.BabyStatusRes?) {
                // A null response leaves the previous totals on screen, while the progress
                // indicator is dismissed either way.
                if (response != null) {
                    setData(response.data)
                }
                dismissProgress()
            }
        })
    }

    private fun initListener() {
        binding!!.ivBack.setOnClickListener { view: View? -> finish() }

        binding!!.tvStartDate.setOnClickListener { view ->
            mDateType = 0

            initialTimePicker_new(
                this,
                getString(R.string.please_select_look_date),
                getString(R.string.format_day),
                binding!!.tvStartDate)

        }

        binding!!.tvEndDate.setOnClickListener { view ->         mDateType = 1

            initialTimePicker_new(
                this,
                getString(R.string.please_select_look_date),
                getString(R.string.format_day),
                binding!!.tvEndDate)

        }


        // Both fields share this activity as their watcher, so any change to either date,
        // including one from updateTime, refetches.
        binding!!.tvEndDate.addTextChangedListener(this)
        binding!!.tvStartDate.addTextChangedListener(this)
    }


    private fun initial() {
        if (!TextUtils.isEmpty(PrefsManager.instance.getString(getString(R.string.baby_id))))
            // toInt throws if the stored id is not numeric.
            mBabyId = PrefsManager.instance.getString(getString(R.string.baby_id)).toInt()

        // getStartOrEndDate returns the range start at index 0 and the end at index 1.
        binding!!.tvStartDate.text = getStartOrEndDate("7天")[0]
        binding!!.tvEndDate.text = getStartOrEndDate("7天")[1]

    }

    private fun setData(data: ModelData.BabyStatus): Unit {
        binding!!.tvBreastMilk.text = data.breastMilk.toString()
        binding!!.tvBottleFeed.text = data.bottleFeed.toString()
        binding!!.tvFood.text = data.food.toString()
        binding!!.tvDiaper.text = data.diaper.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baby_chart)
        initial()
        getStatistics()
        initListener()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        getStatistics()
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * mDateType, set by the last date tapped, decides which field receives the picked time: 0
     * selects the start date and any other value selects the end date.
     */
    override fun updateTime(time: String) {
        super.updateTime(time)

        (if (mDateType == 0) {
            binding!!.tvStartDate
        } else {
            binding!!.tvEndDate
        }).text = time
    }
}
