/*
 * Form for adding or editing one height and weight record with a live BMI preview. A MeasureData
 * JSON extra, parsed into the inherited mMeasureRecord, switches the screen to edit mode and
 * prefills it. The height and weight watchers recompute BMI and toggle the save button on every
 * change. Saving builds an edit request or an add request and hands it to modelMeasure. The base
 * class later calls finishMeasure, and a RESULT_OK there logs the event and closes with that
 * result.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddBodyRecordBinding
import app.common.DeviceImageUtil
import app.decimal.DecimalInputWatcher

class AddBodyRecordActivity : BaseActivity() {
    var binding: ActivityAddBodyRecordBinding? = null

    private fun initListener(){
        binding!!.ivCancel.setOnClickListener {
            finish()
        }
        // The callback ignores its check flag and simply re-evaluates both fields.
        binding!!.etHeight.addTextChangedListener(DecimalInputWatcher(
                binding!!.etHeight, 3, 0F, 999F, object : DecimalInputWatcher.ResultCallback{
            override fun onComplete(check: Boolean) {
                saveEnableModel()
            }
        }))

        binding!!.etWeight.addTextChangedListener(DecimalInputWatcher(
                binding!!.etWeight, 3, 0F, 999F, object : DecimalInputWatcher.ResultCallback{
            override fun onComplete(check: Boolean) {
                saveEnableModel()
            }
        }))
        binding!!.btSave.setOnClickListener {
            sendRecord()
        }
        binding!!.tvMeasureTime.setOnClickListener {
            // The picked time is written back into tvMeasureTime through updateTime, and
            // sendRecord then sends it as the date.
            initialTimePicker_new(this,this.getString(R.string.please_measuring_time),"yyyy-MM-dd HH:mm",binding!!.tvMeasureTime)
        }
    }

    private fun initial(){
        // In edit mode the stored values are shown as they are, so save is enabled without any
        // edits.
        mMeasureRecord?.let {
            binding!!.tvTitle.text = getString(R.string.edit_height_weight_record)
            binding!!.etHeight.setText(it.height)
            binding!!.etWeight.setText(it.weight)
            binding!!.tvBmi.text = it.BMI
            binding!!.tvMeasureTime.text = it.date
            binding!!.btSave.isEnabled = true
        } ?: kotlin.run {
            binding!!.tvTitle.text = getString(R.string.add_height_weight_record)
            binding!!.tvMeasureTime.text = DeviceImageUtil.getDateTime()
            binding!!.btSave.isEnabled = false
        }

    }

    /**
     * Height is in centimetres and BMI is truncated to one decimal, not rounded. For 170 and 65: a
     * = 1.7, 650 / 1.7 / 1.7 ≈ 224.9, toInt gives 224, and 224 / 10 = 22.4. The zero-height check
     * prevents division by zero. A weight of 0 still gives 0.0 and enables save.
     */
    private fun saveEnableModel(){
        if (binding!!.etHeight.text.toString().isEmpty() || binding!!.etWeight.text.toString().isEmpty()
                || binding!!.etHeight.text.toString().toFloat() == 0f){
            binding!!.btSave.isEnabled = false
            binding!!.tvBmi.text = ""
        }else {
            val a = binding!!.etHeight.text.toString().toFloat()/100
            val b = (10 * binding!!.etWeight.text.toString().toFloat() / a / a).toInt()/10.0f
            binding!!.tvBmi.text = b.toString()
            binding!!.btSave.isEnabled = true
        }
    }

    private fun sendRecord(){
        mMeasureRecord?.let {
            // The values array is ordered as height, weight, BMI, and the displayed BMI text is
            // sent as it is.
            val data = ModelData.V2EditMeasureReq(
                    id = it.itemID,
                    date = binding!!.tvMeasureTime.text.toString(),
                    value = arrayOf(binding!!.etHeight.text.toString(), binding!!.etWeight.text.toString(), binding!!.tvBmi.text.toString()),
                    bluetooth = 0
            )
            // Exactly one of the two request arguments is non-null, and that tells modelMeasure
            // whether to edit or add.
            modelMeasure(this, null, data)
        } ?: kotlin.run {
            val time = binding!!.tvMeasureTime.text.toString()
            // Uses the same value order as the edit request.
            val values = arrayOf(binding!!.etHeight.text.toString(), binding!!.etWeight.text.toString(), binding!!.tvBmi.text.toString())
            val measure = ModelData.V2Measure(time, 8, values,0, null)
            val addData = ModelData.V2AddMeasureReq("手動新增", true, ArrayList(listOf(measure)))
            modelMeasure(this, addData, null)
        }
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvMeasureTime.text = time
    }

    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        // Any result other than RESULT_OK leaves the screen open.
        when (message) {
            Activity.RESULT_OK -> {
                mHashmap[this.getString(R.string.type_title)] = this.getString(R.string.height_and_weight)
                mBundle.putString(this.getString(R.string.type_title), this.getString(R.string.height_and_weight))
                fireBaseTrack(this.getString(R.string.enter_measure), mBundle)
                setResult(message)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_body_record)
        // mMeasureRecord must be set before initial() and before any save, since both branch on
        // whether it is null.
        if(intent.hasExtra(getString(R.string.MeasureData))){
            val jsonString = intent.getStringExtra(getString(R.string.MeasureData))
            mMeasureRecord = Gson().fromJson(jsonString, ModelData.MeasureRecord::class.java)
        }
        initial()
        initListener()
    }
}
