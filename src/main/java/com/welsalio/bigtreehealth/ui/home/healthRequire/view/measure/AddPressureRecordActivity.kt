/*
 * Lets the user add a blood-pressure reading (systolic, diastolic, pulse) or edit an existing one
 * through a data-bound layout. onCreate inflates the binding, decodes an optional JSON record from
 * the intent into mMeasureRecord and fills the fields. Only after that does it attach the
 * listeners. Each field has its own DecimalInputWatcher, which shows or hides that field's error
 * label and then calls saveEnableModel. saveEnableModel judges the whole form from label
 * visibility plus non-empty text. sendRecord passes an add or edit request to modelMeasure, and
 * finishMeasure closes the screen once the base class reports RESULT_OK.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddPressureRecordBinding

import app.common.DeviceImageUtil
import app.decimal.DecimalInputWatcher

class AddPressureRecordActivity : BaseActivity() {
    /**
     * Null until onCreate assigns it; every later access uses !! and relies on that assignment
     * happening first.
     */
    var binding: ActivityAddPressureRecordBinding? = null
    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        // Only RESULT_OK logs the tracking event, sets the result and finishes; other results keep
        // the screen open.
        if (message == Activity.RESULT_OK) {
            mHashmap[getString(R.string.type_title)] = getString(R.string.pressure)
            mBundle.putString(getString(R.string.type_title), getString(R.string.pressure))
            fireBaseTrack(getString(R.string.enter_measure), mBundle)
            setResult(message)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_pressure_record)

        // The MeasureData extra, when present, puts the screen in edit mode; both initial() and
        // sendRecord branch on the decoded record.
        if (intent.hasExtra(getString(R.string.MeasureData))) {
            mMeasureRecord = Gson().fromJson(
                intent.getStringExtra(getString(R.string.MeasureData)),
                ModelData.MeasureRecord::class.java
            )
        }
        // initial() fills the fields before initListener attaches the watchers, so the prefill
        // triggers no validation and save is enabled directly instead.
        initial()
        initListener()
    }

    private fun initListener() {
        binding!!.ivCancel.setOnClickListener { finishAfterTransition() }
        binding!!.btSave.setOnClickListener { sendRecord() }

        binding!!.tvMeasureTime.setOnClickListener {
            initialTimePicker_new(
                this,
                getString(R.string.please_measuring_time),
                "yyyy-MM-dd HH:mm",
                binding!!.tvMeasureTime
            )
        }

        // Systolic and diastolic share the 40 to 520 bounds; each callback must set its error
        // label before calling saveEnableModel, because that method reads the label visibility.
        binding!!.etSystolic.addTextChangedListener(
            DecimalInputWatcher(binding!!.etSystolic,
                3,
                40f,
                520f,
                object : DecimalInputWatcher.ResultCallback {
                    override fun onComplete(check: Boolean) {
                        if (check) binding!!.tvErrorSystolic.visibility = View.GONE
                        else binding!!.tvErrorSystolic.visibility = View.VISIBLE
                        saveEnableModel()
                    }
                })
        )
        binding!!.etDiastolic.addTextChangedListener(
            DecimalInputWatcher(binding!!.etDiastolic,
                3,
                40f,
                520f,
                object : DecimalInputWatcher.ResultCallback {
                    override fun onComplete(check: Boolean) {
                        if (check) binding!!.tvErrorDiastolic.visibility = View.GONE
                        else binding!!.tvErrorDiastolic.visibility = View.VISIBLE
                        saveEnableModel()
                    }
                })
        )
        // Pulse is bounded 0 to 999 and follows the same order: set the label first, then recheck
        // the form.
        binding!!.etPulse.addTextChangedListener(
            DecimalInputWatcher(binding!!.etPulse,
                3,
                0f,
                999f,
                object : DecimalInputWatcher.ResultCallback {
                    override fun onComplete(check: Boolean) {
                        if (check) binding!!.tvErrorPulse.visibility = View.GONE
                        else binding!!.tvErrorPulse.visibility = View.VISIBLE
                        saveEnableModel()
                    }
                }


            )
        )
    }

    /**
     * In add mode the time defaults to the device's current time and save stays off until all
     * three fields pass; in edit mode every field comes from the record, so save starts enabled.
     */
    private fun initial() {
        if (mMeasureRecord == null) {
            binding!!.tvTitle.text = getString(R.string.add_pressure_record)
            binding!!.tvMeasureTime.text = DeviceImageUtil.getDateTime()
            binding!!.btSave.isEnabled = false
        } else {
            binding!!.tvTitle.text = getString(R.string.edit_pressure_record)
            binding!!.etSystolic.setText(mMeasureRecord.systolic.toString())
            binding!!.etDiastolic.setText(mMeasureRecord.diastolic.toString())
            binding!!.etPulse.setText(mMeasureRecord.pulse.toString())
            binding!!.tvMeasureTime.text = mMeasureRecord.date
            binding!!.btSave.isEnabled = true
        }
    }

    // Save is enabled only when all three values are filled in and valid
    private fun saveEnableModel() {
        // Example: systolic 120 and pulse 70 with an empty diastolic field give false through the
        // isEmpty check, even though no error label is showing.
        binding!!.btSave.isEnabled =
            (binding!!.tvErrorDiastolic.visibility == View.GONE && !TextUtils.isEmpty(binding!!.etDiastolic.text)
                    && binding!!.tvErrorSystolic.visibility == View.GONE && !TextUtils.isEmpty(binding!!.etSystolic.text)
                    && binding!!.tvErrorPulse.visibility == View.GONE && !TextUtils.isEmpty(binding!!.etPulse.text)
                    )
    }

    /**
     * Both branches send the values in the order systolic, diastolic, pulse; the add request wraps
     * them in one V2Measure with the chosen time, and the edit request targets
     * mMeasureRecord.itemID.
     */
    private fun sendRecord() {
        if (mMeasureRecord == null) {
            modelMeasure(
                this, ModelData.V2AddMeasureReq(
                    getString(R.string.add_manually), true,
                    arrayListOf(
                        ModelData.V2Measure(
                            binding!!.tvMeasureTime.text.toString(),
                            5,
                            arrayOf(
                                binding!!.etSystolic.text.toString(),
                                binding!!.etDiastolic.text.toString(),
                                binding!!.etPulse.text.toString()
                            ),
                            0, null
                        )
                    )
                ), null
            )
        } else {
            modelMeasure(
                this, null, ModelData.V2EditMeasureReq(
                    mMeasureRecord.itemID,
                    binding!!.tvMeasureTime.text.toString(),
                    arrayOf(
                        binding!!.etSystolic.text.toString(),
                        binding!!.etDiastolic.text.toString(),
                        binding!!.etPulse.text.toString()
                    ), 0
                )
            )
        }
    }

    /**
     * Copies the time delivered through the base updateTime callback into the measure-time field.
     */
    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvMeasureTime.text = time
    }
}
