/*
 * Lets the user add a new cholesterol reading or edit one passed in as JSON, then sends it through
 * the inherited modelMeasure call. onCreate parses the record, initial chooses add or edit mode
 * from it, and initListener wires cancel, save, the time picker and a decimal watcher that
 * controls the save button. sendRecord sends a single value under type 6, and finishMeasure closes
 * the screen with a result after a successful save.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddTchoRecordBinding
import app.common.DeviceImageUtil
import app.decimal.DecimalInputWatcher

class AddTChoRecordActivity : BaseActivity() {
    var binding: ActivityAddTchoRecordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_tcho_record)

        // The record has to be parsed before initial, which branches on whether mMeasureRecord is
        // null.
        if (intent.hasExtra(getString(R.string.MeasureData))) {
            val mRecordJson = intent.getStringExtra(getString(R.string.MeasureData))
            mMeasureRecord = Gson().fromJson(mRecordJson, ModelData.MeasureRecord::class.java)
        }
        initial()
        initListener()

    }

    private fun initial() {
        if (mMeasureRecord == null) {
            binding!!.tvTitle.text = getString(R.string.add_t_cho_record)
            binding!!.tvMeasureTime.text = DeviceImageUtil.getDateTime()
            // In add mode save stays disabled until the watcher accepts a value; in edit mode it
            // starts enabled with the stored value already filled in.
            binding!!.btSave.isEnabled = false
        } else {
            binding!!.tvTitle.text = getString(R.string.edit_t_cho_record)
            binding!!.etCholesterol.setText(mMeasureRecord?.value)
            binding!!.tvMeasureTime.text = mMeasureRecord?.date
            binding!!.btSave.isEnabled = true
        }
    }

    private fun initListener() {
        binding!!.ivCancel.setOnClickListener { finish() }
        binding!!.btSave.setOnClickListener { sendRecord() }
        binding!!.tvMeasureTime.setOnClickListener {
            val msg = getString(R.string.please_measuring_time)
            // The picker format is written out here, while the sugar screen reads its format from
            // a string resource.
            val format = "yyyy-MM-dd HH:mm"
            initialTimePicker_new(this, msg, format, binding!!.tvMeasureTime)
        }

        // The callback both toggles the error text and sets the save button, so the button always
        // matches the latest check result.
        binding!!.etCholesterol.addTextChangedListener(DecimalInputWatcher(
                binding!!.etCholesterol,
                3,
                90f,
                410f,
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
        // There is no empty-input check here, so saving relies on the button state that the
        // watcher sets; the values array holds only the cholesterol text, with no time-point
        // entry.
        if (mMeasureRecord == null) {
            val listData: MutableList<ModelData.V2Measure> = mutableListOf()

            val MRecord: ModelData.V2Measure = ModelData.V2Measure(binding!!.tvMeasureTime.text.toString(), 6,
                    arrayOf(binding!!.etCholesterol.text.toString()), 0, null)
            listData.add(MRecord)
            modelMeasure(this, ModelData.V2AddMeasureReq(getString(R.string.add_manually), true, ArrayList(listData)), null)
        } else {
            // Editing sends the stored itemID with the current time and value, and no add request.
            modelMeasure(this, null, ModelData.V2EditMeasureReq(mMeasureRecord!!.itemID, binding!!.tvMeasureTime.text.toString(), arrayOf(binding!!.etCholesterol.text.toString()), 0))
        }
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvMeasureTime.text = time
    }

    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        // Only RESULT_OK logs the cholesterol entry event under type_title, passes the code back
        // with setResult and finishes.
        if (message == Activity.RESULT_OK) {
            mHashmap[getString(R.string.type_title)] = getString(R.string.cholesterol)
            mBundle.putString(getString(R.string.type_title), getString(R.string.cholesterol))
            fireBaseTrack(getString(R.string.enter_measure), mBundle)
            setResult(message)
            finish()
        }
    }
}
