/*
 * Screen for entering a new ketone reading or editing an existing one. onCreate may restore a
 * record passed as JSON in the intent into the inherited mMeasureRecord, and whether that field is
 * null decides throughout whether the screen adds or edits. Typed input is checked as it changes
 * and gates the Save button. Save builds an add or edit request for the inherited modelMeasure,
 * whose outcome returns through finishMeasure, which logs an event and closes the screen only on
 * success.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.DeviceImageUtil
import app.decimal.DecimalInputWatcher
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddKetoneRecordBinding

class AddKetoneRecordActivity : BaseActivity() {
    var binding: ActivityAddKetoneRecordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_ketone_record)
        // mMeasureRecord has to be set before initial() runs, since both initial and sendRecord
        // branch on whether it is null.
        if (intent.hasExtra(getString(R.string.MeasureData)))
            mMeasureRecord =
                Gson().fromJson(
                    intent.getStringExtra(getString(R.string.MeasureData)),
                    ModelData.MeasureRecord::class.java
                )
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
            initialTimePicker_new(this, getString(R.string.please_measuring_time), "yyyy-MM-dd HH:mm", binding!!.tvMeasureTime)
        }
        // The callback's check flag both toggles the error text and enables Save, so a value the
        // watcher rejects cannot be submitted.
        binding!!.etKetone.addTextChangedListener(DecimalInputWatcher(binding!!.etKetone, 3, 0.0f, 8.0f, object : DecimalInputWatcher.ResultCallback {
            override fun onComplete(check: Boolean) {
                if (check) {
                    binding!!.tvErrorMsg.visibility = View.GONE
                } else {
                    binding!!.tvErrorMsg.visibility = View.VISIBLE
                }
                binding!!.btSave.isEnabled = check
            }
        }))
    }

    private fun initial() {
        if (mMeasureRecord == null) {
            binding!!.tvTitle.text = getString(R.string.add_ketone_record)
            binding!!.tvMeasureTime.text = DeviceImageUtil.getDateTime()
            // A new record starts with Save disabled until the watcher reports valid input; an
            // edit starts enabled because the stored value is prefilled.
            binding!!.btSave.isEnabled = false
        } else {
            binding!!.tvTitle.text = getString(R.string.edit_ketone_record)
            binding!!.etKetone.setText(mMeasureRecord!!.value)
            binding!!.tvMeasureTime.text = mMeasureRecord!!.date
            binding!!.btSave.isEnabled = true
        }
    }

    private fun sendRecord() {
        if (mMeasureRecord == null) {
            val instrument = getString(R.string.add_manually)
            val date = binding!!.tvMeasureTime.text.toString()
            // The reading goes as a single-element string array, and the type code and other
            // fields are fixed for every manual entry.
            val value = arrayOf(binding!!.etKetone.text.toString())
            val type = 2
            val listV2Measure: ArrayList<ModelData.V2Measure> = ArrayList(
                listOf(
                    ModelData.V2Measure(
                        date,
                        type,
                        value,
                        0,
                        null
                    )
                )
            )
            val req = ModelData.V2AddMeasureReq(instrument,true,listV2Measure)
            // modelMeasure receives exactly one non-null request; which slot is null tells it
            // whether this is an add or an edit.
            modelMeasure(this, req, null)
        } else {
            val req = ModelData.V2EditMeasureReq(
                mMeasureRecord!!.itemID,
                binding!!.tvMeasureTime.text.toString(),
                arrayOf(binding!!.etKetone.text.toString()),
                0
            )
            modelMeasure(this, null, req)
        }
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvMeasureTime.text = time
    }

    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        // Only RESULT_OK logs the analytics event and finishes, passing the same code back to the
        // caller; any other result leaves the screen open.
        if (message == Activity.RESULT_OK) {
            mHashmap[getString(R.string.type_title)] = getString(R.string.ketone)
            mBundle.putString(getString(R.string.type_title), getString(R.string.ketone))
            fireBaseTrack(getString(R.string.enter_measure), mBundle)
            setResult(message)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any BLE scan and closes the search dialog held by the base class, using safe calls
        // because either may be null.
        mBleUtils?.scanLeDevice(false)
        mBleSearchDialog?.dismiss()
    }
}
