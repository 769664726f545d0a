/*
 * Lets the user add a new hemoglobin measurement or edit an existing one, then submits it and
 * closes once it succeeds. onCreate sets the binding, may parse a record from JSON in the intent
 * into the inherited mMeasureRecord, then calls initial() followed by initListener(). A null
 * mMeasureRecord means add mode and a non-null one means edit mode, in both initial() and
 * sendRecord(). DecimalInputWatcher decides whether the error text shows and whether save is
 * enabled. Submission uses the inherited modelMeasure, and finishMeasure with RESULT_OK tracks the
 * event, sets the result and finishes.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddHbRecordBinding
import app.common.DeviceImageUtil
import app.decimal.DecimalInputWatcher

class AddHBRecordActivity : BaseActivity() {

    /**
     * Set in onCreate and then always dereferenced with !!, so every other method depends on
     * onCreate having run first.
     */
    var binding: ActivityAddHbRecordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_hb_record)

        // Only the presence of the MeasureData extra puts the screen in edit mode.
        if (intent.hasExtra(getString(R.string.MeasureData))) {
            val gson = Gson()
            mMeasureRecord = gson.fromJson(
                intent.getStringExtra(getString(R.string.MeasureData)),
                ModelData.MeasureRecord::class.java
            )
        }
        // This order matters: setText in initial() happens before the watcher exists, so the
        // prefilled value is not validated through onComplete.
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
        // The watcher receives the arguments 3, 0f and 25f. Its onComplete verdict is the only
        // thing that changes save after initial().
        binding!!.etHemoglobin.addTextChangedListener(
            DecimalInputWatcher(
                binding!!.etHemoglobin,
                3,
                0f,
                25f,
                object : DecimalInputWatcher.ResultCallback {
                    override fun onComplete(check: Boolean) {
                        if (check)
                            binding!!.tvErrorMsg.visibility = View.GONE
                        else
                            binding!!.tvErrorMsg.visibility = View.VISIBLE
                        // Because save tracks the watcher's verdict, sendRecord cannot be reached
                        // while tvErrorMsg is showing after an edit.
                        binding!!.btSave.isEnabled = check
                    }
                })
        )
    }

    private fun initial() {
        if (mMeasureRecord == null) {//新增
            binding!!.tvTitle.text = getString(R.string.add_hb_record)
            binding!!.tvMeasureTime.text = DeviceImageUtil.getDateTime()
            // A new record cannot be saved until a value passes the watcher.
            binding!!.btSave.isEnabled = false
        } else {//編輯
            binding!!.tvTitle.text = getString(R.string.edit_hb_record)
            binding!!.etHemoglobin.setText(mMeasureRecord?.value)
            binding!!.tvMeasureTime.text = mMeasureRecord?.date
            // Edit mode trusts the stored value and enables save straight away.
            binding!!.btSave.isEnabled = true
        }
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        // This text becomes the measure time read by sendRecord.
        binding!!.tvMeasureTime.text = time
    }

    private fun sendRecord() {
        if (mMeasureRecord == null) {//新增記錄
            val req_str : String = getString(R.string.add_manually)
            val measure_time = binding!!.tvMeasureTime.text.toString()
            // Type code 7 is sent with the entered text as a single-element array.
            val measure = ModelData.V2Measure(measure_time,7, Array(1){binding!!.etHemoglobin.text.toString()},0,null)
            val measure_add_list= arrayListOf(measure)
            val req = ModelData.V2AddMeasureReq(
                req_str,true, measure_add_list
            )
            // In add mode the edit argument is null; in edit mode the add argument is null.
            modelMeasure(this, req, null)
        } else {//編輯舊記錄
            // This branch runs only when mMeasureRecord is non-null, so the !! is safe here, and
            // its itemID is carried into the edit request.
            val item_id = mMeasureRecord!!.itemID
            val measure_time = binding!!.tvMeasureTime.text.toString()
            val measure = ModelData.V2EditMeasureReq(item_id,measure_time,Array(1){binding!!.etHemoglobin.text.toString()},0)
            modelMeasure(this, null, measure)
        }
    }

    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        // On a failed result the screen stays open and no analytics event is sent.
        if (message == RESULT_OK) {
            mHashmap[getString(R.string.type_title)] = getString(R.string.hemoglobin)
            mBundle.putString(getString(R.string.type_title), getString(R.string.hemoglobin))

            fireBaseTrack(getString(R.string.enter_measure), mBundle)

            // The caller receives the result code before the activity finishes.
            setResult(message)
            finish()
        }
    }

}
