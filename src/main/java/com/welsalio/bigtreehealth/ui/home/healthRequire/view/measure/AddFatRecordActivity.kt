/*
 * Lets the user add a new fat measurement or edit an existing one, then submits it and closes once
 * it succeeds. onCreate inflates the binding and may restore a record from JSON in the intent into
 * the inherited mMeasureRecord. It then calls initial() and initListener(). Whether mMeasureRecord
 * is null decides add versus edit, both in initial() and in sendRecord(). The verdict from
 * DecimalInputWatcher toggles the error text and the save button. Saving goes through the
 * inherited modelMeasure, and a finishMeasure call with RESULT_OK logs an analytics event, sets
 * the result and finishes.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddFatRecordBinding
import app.common.DeviceImageUtil
import app.decimal.DecimalInputWatcher

class AddFatRecordActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method reads it; every use unwraps it with !!, so
     * touching it before setContentView would throw.
     */
    var binding: ActivityAddFatRecordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_fat_record)

        // mMeasureRecord is filled only when the MeasureData extra is present, and that switches
        // the screen to edit mode.
        if (intent.hasExtra(getString(R.string.MeasureData))) {
            val gson = Gson()
            mMeasureRecord = gson.fromJson(
                intent.getStringExtra(getString(R.string.MeasureData)),
                ModelData.MeasureRecord::class.java
            )
        }
        // Because initial() runs before initListener(), the value prefilled in edit mode is set
        // before the watcher is attached and does not fire its callback.
        initial()
        initListener()
    }

    private fun initListener() {
        binding!!.ivCancel.setOnClickListener {
            finish()
        }

        binding!!.btSave.setOnClickListener {
            sendRecord()
        }

        binding!!.tvMeasureTime.setOnClickListener {

            val title: String = getString(R.string.please_measuring_time)
            initialTimePicker_new(this, title, "yyyy-MM-dd HH:mm", binding!!.tvMeasureTime)

        }
        // DecimalInputWatcher receives the arguments 3, 15f and 60f. Apart from initial(), its
        // onComplete result is the only place that changes whether save is enabled.
        binding!!.etFat.addTextChangedListener(
            DecimalInputWatcher(
                binding!!.etFat,
                3,
                15f,
                60f,
                object : DecimalInputWatcher.ResultCallback {
                    override fun onComplete(check: Boolean) {
                        if (check)
                            binding!!.tvErrorMsg.visibility = View.GONE
                        else
                            binding!!.tvErrorMsg.visibility = View.VISIBLE

                        // An invalid entry shows tvErrorMsg and blocks sendRecord; a valid one
                        // hides the message and allows saving.
                        binding!!.btSave.isEnabled = check
                    }
                })
        )
    }

    private fun initial() {
        if (mMeasureRecord == null) {//新增
            binding!!.tvTitle.text = getString(R.string.add_fat_record)
            binding!!.tvMeasureTime.text = DeviceImageUtil.getDateTime()
            // Save starts disabled because the field is empty until the watcher reports a passing
            // value.
            binding!!.btSave.isEnabled = false
        } else {//編輯
            binding!!.tvTitle.text = getString(R.string.edit_fat_record)
            binding!!.etFat.setText(mMeasureRecord?.value)
            binding!!.tvMeasureTime.text = mMeasureRecord?.date
            // An existing record is enabled for saving without being run through the watcher.
            binding!!.btSave.isEnabled = true
        }
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        // sendRecord later reads this text as the measure time, so whatever time is passed here is
        // what gets submitted.
        binding!!.tvMeasureTime.text = time
    }

    private fun sendRecord() {
        if (mMeasureRecord == null) {//新增記錄
            val req_str : String = getString(R.string.add_manually)
            val measure_time = binding!!.tvMeasureTime.text.toString()
            // The raw field text is wrapped in a one-element array under type code 11, with 0 and
            // null as the remaining arguments.
            val measure = ModelData.V2Measure(measure_time,11, Array(1){binding!!.etFat.text.toString()},0,null)
            val measure_add_list= arrayListOf(measure)
            val req = ModelData.V2AddMeasureReq(
                req_str,true, measure_add_list
            )
            // The add request goes in the second argument with null in the third; the edit branch
            // swaps them.
            modelMeasure(this, req, null)
        } else {//編輯舊記錄
            // mMeasureRecord is non-null in this branch, so the !! cannot throw.
            val item_id = mMeasureRecord!!.itemID
            val measure_time = binding!!.tvMeasureTime.text.toString()
            val measure = ModelData.V2EditMeasureReq(item_id,measure_time,Array(1){binding!!.etFat.text.toString()},0)
            modelMeasure(this, null, measure)
        }
    }

    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        // Any other result code leaves the activity open and logs nothing.
        if (message == RESULT_OK) {
            mHashmap[getString(R.string.type_title)] = getString(R.string.fat)
            mBundle.putString(getString(R.string.type_title), getString(R.string.fat))

            fireBaseTrack(getString(R.string.enter_measure), mBundle)

            // The result code is handed back to the caller before the activity closes.
            setResult(message)
            finish()
        }
    }

}
