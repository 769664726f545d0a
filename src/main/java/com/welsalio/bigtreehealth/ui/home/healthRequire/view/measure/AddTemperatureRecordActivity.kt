/*
 * Lets the user add a new temperature reading or edit an existing one, chosen by whether a
 * MeasureRecord arrives as JSON in the intent. onCreate stores that record in mMeasureRecord, then
 * initial() fills the screen for add or edit mode and initListener() wires the buttons, time
 * picker and input check. Saving passes one request to modelMeasure, and the result comes back
 * through finishMeasure.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddTemperatureRecordBinding

import app.common.DeviceImageUtil

import app.decimal.DecimalInputWatcher

class AddTemperatureRecordActivity : BaseActivity() {

    var binding: ActivityAddTemperatureRecordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_add_temperature_record
        )
        // When the extra is absent nothing is assigned here, and initial() treats a null record as
        // add mode.
        if (intent.hasExtra(getString(R.string.MeasureData)))
            mMeasureRecord = Gson().fromJson(
                intent.getStringExtra(getString(R.string.MeasureData)),
                ModelData.MeasureRecord::class.java
            )
        // initial() runs before initListener(), so the value prefilled in edit mode is set before
        // the watcher is attached and is not checked by it. Save is enabled directly instead.
        initial()
        initListener()
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        // sendRecord reads the date back from this label's text, so the picked time must be
        // written here.
        binding!!.tvMeasureTime.text = time
    }

    private fun initListener() {
        binding!!.ivCancel.setOnClickListener { finish() }
        binding!!.btSave.setOnClickListener { sendRecord() }
        binding!!.tvMeasureTime.setOnClickListener {
            val title = getString(R.string.please_measuring_time)
            initialTimePicker_new(this, title, "yyyy-MM-dd HH:mm", binding!!.tvMeasureTime)
        }
        // Accepts up to 3 digits, valid range 35.0 - 42.0
        binding!!.etTemperature.addTextChangedListener(
            DecimalInputWatcher(
                binding!!.etTemperature, 3, 35.0f, 42.0f, object :
                    DecimalInputWatcher.ResultCallback {
                    // A failed check shows the error text and disables saving, so a value outside
                    // the range cannot be sent.
                    override fun onComplete(check: Boolean) {
                        if (check) {
                            binding!!.tvErrorMsg.visibility = View.GONE
                        } else {
                            binding!!.tvErrorMsg.visibility = View.VISIBLE
                        }
                        binding!!.btSave.isEnabled = check
                    }
                }
            )
        )
    }

    private fun initial() {
        if (mMeasureRecord == null) {
            binding!!.tvTitle.text = getString(R.string.add_temperature_record)
            binding!!.tvMeasureTime.text = DeviceImageUtil.getDateTime()
            // New records start with saving disabled until the watcher reports a valid value.
            binding!!.btSave.isEnabled = false
        } else {
            binding!!.tvTitle.text = getString(R.string.edit_temperature_record)
            binding!!.etTemperature.setText(mMeasureRecord?.value)
            binding!!.tvMeasureTime.text = mMeasureRecord?.date
            binding!!.btSave.isEnabled = true
        }
    }

    private fun sendRecord() {
        // Edit mode reuses the loaded record's itemID and fills only the edit slot of
        // modelMeasure. The time comes from the label and the temperature goes as a one-element
        // string array.
        mMeasureRecord?.let {
            modelMeasure(
                this@AddTemperatureRecordActivity, null, ModelData.V2EditMeasureReq(
                    it.itemID,
                    binding!!.tvMeasureTime.text.toString(),
                    arrayOf(binding!!.etTemperature.text.toString()),
                    0
                )
            )
        } ?: kotlin.run {
            // Add mode leaves the edit slot null and wraps exactly one V2Measure, passing the
            // fixed literal 9 for every record made on this screen.
            modelMeasure(
                this@AddTemperatureRecordActivity, ModelData.V2AddMeasureReq(
                    getString(R.string.add_manually),
                    true,
                    arrayListOf(
                        ModelData.V2Measure(
                            binding!!.tvMeasureTime.text.toString(),
                            9,
                            arrayOf(binding!!.etTemperature.text.toString()),
                            0,
                            null
                        )
                    )
                ), null
            )
        }
    }

    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        // For any other result this override adds nothing beyond the base call.
        if (message == RESULT_OK) {
            // The type is stored in both mHashmap and mBundle, but only the bundle is passed to
            // fireBaseTrack.
            mHashmap[getString(R.string.type_title)] = getString(R.string.temperature)
            mBundle.putString(
                getString(R.string.type_title),
                getString(R.string.temperature)
            )
            fireBaseTrack(getString(R.string.enter_measure), mBundle)
            setResult(message)
            finish()
        }

    }
}
