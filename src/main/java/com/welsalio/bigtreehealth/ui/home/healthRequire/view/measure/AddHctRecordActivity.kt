/*
 * Lets the user add a new hematocrit measurement or edit an existing one, then submits it and
 * closes once it succeeds. onCreate creates the binding and may decode a record from JSON in the
 * intent into the inherited mMeasureRecord. It then calls initial() and initListener(). The null
 * check on mMeasureRecord selects add or edit mode in both initial() and sendRecord().
 * DecimalInputWatcher's result drives the error text and the save button. The request is sent
 * through the inherited modelMeasure, and finishMeasure with RESULT_OK logs analytics, returns the
 * result code and closes.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddHctRecordBinding
import app.common.DeviceImageUtil
import app.decimal.DecimalInputWatcher

class AddHctRecordActivity : BaseActivity() {

    /**
     * Assigned once in onCreate; all later reads use !!, so nothing here may run before
     * setContentView.
     */
    var binding: ActivityAddHctRecordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_hct_record)

        // A present MeasureData extra means an existing record is being edited; without it the
        // screen adds a new one.
        if (intent.hasExtra(getString(R.string.MeasureData))) {
            val gson = Gson()
            mMeasureRecord = gson.fromJson(
                intent.getStringExtra(getString(R.string.MeasureData)),
                ModelData.MeasureRecord::class.java
            )
        }
        // initial() must precede initListener() so the edit-mode prefill is not fed through the
        // watcher.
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
        // The watcher receives the arguments 3, 30f and 60f, and its callback is the only later
        // writer of btSave.isEnabled.
        binding!!.etHematocrit.addTextChangedListener(
            DecimalInputWatcher(
                binding!!.etHematocrit,
                3,
                30f,
                60f,
                object : DecimalInputWatcher.ResultCallback {
                    override fun onComplete(check: Boolean) {
                        if (check)
                            binding!!.tvErrorMsg.visibility = View.GONE
                        else
                            binding!!.tvErrorMsg.visibility = View.VISIBLE
                        // The error text and the save button always flip together, so a showing
                        // error means save is disabled.
                        binding!!.btSave.isEnabled = check
                    }
                })
        )
    }

    private fun initial() {
        if (mMeasureRecord == null) {//新增
            binding!!.tvTitle.text = getString(R.string.add_hct_record)
            binding!!.tvMeasureTime.text = DeviceImageUtil.getDateTime()
            // Save stays off for a new record until a typed value passes the watcher.
            binding!!.btSave.isEnabled = false
        } else {//編輯
            binding!!.tvTitle.text = getString(R.string.edit_hct_record)
            binding!!.etHematocrit.setText(mMeasureRecord?.value)
            binding!!.tvMeasureTime.text = mMeasureRecord?.date
            // An existing value is accepted as is, so save is enabled immediately.
            binding!!.btSave.isEnabled = true
        }
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        // sendRecord reads this text back as the submitted measure time.
        binding!!.tvMeasureTime.text = time
    }

    private fun sendRecord() {
        if (mMeasureRecord == null) {//新增記錄
            val req_str : String = getString(R.string.add_manually)
            val measure_time = binding!!.tvMeasureTime.text.toString()
            // The entered text is wrapped in a one-element array under type code 4, with 0 and
            // null filling the remaining arguments.
            val measure = ModelData.V2Measure(measure_time,4, Array(1){binding!!.etHematocrit.text.toString()},0,null)
            val measure_add_list= arrayListOf(measure)
            val req = ModelData.V2AddMeasureReq(
                req_str,true, measure_add_list
            )
            // The add request is passed with a null edit request; the else branch reverses this.
            modelMeasure(this, req, null)
        } else {//編輯舊記錄
            // mMeasureRecord is known to be non-null here, and its itemID is passed into the edit
            // request.
            val item_id = mMeasureRecord!!.itemID
            val measure_time = binding!!.tvMeasureTime.text.toString()
            val measure = ModelData.V2EditMeasureReq(item_id,measure_time,Array(1){binding!!.etHematocrit.text.toString()},0)
            modelMeasure(this, null, measure)
        }
    }

    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        // Results other than RESULT_OK leave the screen open and skip tracking.
        if (message == RESULT_OK) {
            mHashmap[getString(R.string.type_title)] = getString(R.string.hematocrit)
            mBundle.putString(getString(R.string.type_title), getString(R.string.hematocrit))

            fireBaseTrack(getString(R.string.enter_measure), mBundle)

            // The result code is returned to the caller before the activity is closed.
            setResult(message)
            finish()
        }
    }

}
