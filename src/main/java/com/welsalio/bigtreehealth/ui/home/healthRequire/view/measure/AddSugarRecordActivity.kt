/*
 * Lets the user add a new blood sugar reading or edit one passed in as JSON, then sends it through
 * the inherited modelMeasure call. onCreate fills mMeasureRecord first, initial then sets the
 * screen up for add or edit mode from it, and initListener wires cancel, save, the time picker and
 * input checking. The save button is enabled only while the decimal watcher reports valid input,
 * and sendRecord builds an add request or an edit request depending on whether a record was
 * loaded. The base class reports completion through finishMeasure and picked times through
 * updateTime.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddSugarRecordBinding
import app.common.DeviceImageUtil
import app.decimal.DecimalInputWatcher

class AddSugarRecordActivity : BaseActivity() {
    var binding: ActivityAddSugarRecordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_sugar_record)
        // The record must be parsed before initial runs, because initial chooses add or edit mode
        // from whether mMeasureRecord is null.
        if (intent.hasExtra(getString(R.string.MeasureData))) {
            val mRecordJson = intent.getStringExtra(getString(R.string.MeasureData))
            mMeasureRecord = Gson().fromJson(mRecordJson, ModelData.MeasureRecord::class.java)
        }
        initial()
        initListener()

    }

    private fun initial() {
        // The first option is checked by default; in edit mode a timePoint of 1, 2 or 3 overrides
        // it, and any other value leaves this first option checked.
        val rb = binding!!.rgSugarTime.getChildAt(0) as RadioButton
        rb.isChecked = true
        if (mMeasureRecord == null) {
            binding!!.tvTitle.text = getString(R.string.add_sugar_record)
            binding!!.tvMeasureTime.text = DeviceImageUtil.getDateTime()
            // A new record starts with save disabled until the input watcher reports a valid
            // value.
            binding!!.btSave.isEnabled = false
        } else {
            binding!!.tvTitle.text = getString(R.string.edit_sugar_record)
            val timePoint = mMeasureRecord?.timePoint
            if (timePoint == 1) {
                binding!!.rb0.isChecked = true
            } else if (timePoint == 2) {
                binding!!.rb1.isChecked = true
            } else if (timePoint == 3) {
                binding!!.rb2.isChecked = true
            }

            binding!!.etSugarValue.setText(mMeasureRecord?.value)
            binding!!.tvMeasureTime.text = mMeasureRecord?.date
            binding!!.btSave.isEnabled = true
        }
    }

    private fun initListener() {
        binding!!.ivCancel.setOnClickListener { finish() }
        binding!!.btSave.setOnClickListener { sendRecord() }
        binding!!.tvMeasureTime.setOnClickListener {
            val msg = getString(R.string.please_measuring_time)
            val format = getString(R.string.format_time)
            initialTimePicker_new(this, msg, format, binding!!.tvMeasureTime)
        }

        // Each text change goes through the watcher, whose callback shows or hides the error text
        // and enables save only when check is true.
        binding!!.etSugarValue.addTextChangedListener(DecimalInputWatcher(
                binding!!.etSugarValue,
                3,
                0f,
                900f,
                object : DecimalInputWatcher.ResultCallback {
                    override fun onComplete(check: Boolean) {
                        if (check) {
                            binding!!.tvErrorMsg.visibility = View.GONE
                        } else {
                            binding!!.tvErrorMsg.visibility = View.VISIBLE
                        }
                        binding!!.btSave.isEnabled = check
                    }
                }
        ))
    }


    private fun sendRecord() {
        if (binding!!.etSugarValue.text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_input_number), Toast.LENGTH_SHORT).show()
            return
        }
        // The time point defaults to 1 and covers rb_0 or no selection; rb_1 gives 2 and rb_2
        // gives 3, so with rb_1 checked and "5.6" typed the values array is ["2", "5.6"].
        var type = 1
        when (binding!!.rgSugarTime.checkedRadioButtonId) {
            R.id.rb_1 -> type = 2
            R.id.rb_2 -> type = 3
        }
        // Exactly one of the two request arguments to modelMeasure is non-null: a one-item add
        // list for a new record, or an edit request keyed by the loaded record's itemID.
        if (mMeasureRecord == null) {
            val listData: MutableList<ModelData.V2Measure> = mutableListOf()

            val MRecord: ModelData.V2Measure = ModelData.V2Measure(binding!!.tvMeasureTime.text.toString(), 1,
                    arrayOf(type.toString(), binding!!.etSugarValue.text.toString()), 0, null)
            listData.add(MRecord)
            modelMeasure(this, ModelData.V2AddMeasureReq(getString(R.string.add_manually), true, ArrayList(listData)), null)
        } else {
            modelMeasure(this, null, ModelData.V2EditMeasureReq(mMeasureRecord!!.itemID, binding!!.tvMeasureTime.text.toString(), arrayOf(type.toString(), binding!!.etSugarValue.text.toString()), 0))
        }
    }


    /**
     * Receives the time chosen in the picker opened from tvMeasureTime and shows it, so it is the
     * time that sendRecord later sends.
     */
    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvMeasureTime.text = time
    }

    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        // Only a RESULT_OK outcome logs the sugar entry event, returns the result to the caller
        // and closes; any other code keeps the screen open.
        if (message == Activity.RESULT_OK) {
            mHashmap[getString(R.string.type_title)] = getString(R.string.sugar)
            mBundle.putString(getString(R.string.type_title), getString(R.string.sugar))
            fireBaseTrack(getString(R.string.enter_measure), mBundle)
            setResult(message)
            finish()
        }
    }
}
