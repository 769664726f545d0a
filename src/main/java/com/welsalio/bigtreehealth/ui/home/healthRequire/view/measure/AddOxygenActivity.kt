/*
 * Lets the user add a new blood-oxygen reading or edit an existing one, then submits it through
 * the base activity. onCreate decodes an optional JSON record from the intent into mMeasureRecord.
 * Whether that record is null decides add or edit mode, both when the view is set up and when the
 * reading is saved. A DecimalInputWatcher on the value field shows or hides the error label and
 * enables or disables save as the user types. The finishMeasure callback closes the screen once a
 * save reports RESULT_OK.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData

import app.common.DeviceImageUtil
import app.decimal.DecimalInputWatcher

import kotlinx.android.synthetic.main.activity_add_oxygen.*

class AddOxygenActivity : BaseActivity() {
    // Only an intent carrying the MeasureData extra switches the screen into edit mode; otherwise
    // mMeasureRecord is left as it was.
    private fun initData() {
        if (intent.hasExtra(getString(R.string.MeasureData))) {
            mMeasureRecord = Gson().fromJson(
                intent.getStringExtra(getString(R.string.MeasureData)),
                ModelData.MeasureRecord::class.java
            )
        }
    }

    private fun initListener() {
        iv_cancel.setOnClickListener { finish() }
        bt_save.setOnClickListener { sendRecord() }
        tv_measure_time.setOnClickListener {
            initialTimePicker_new(
                this,
                getString(R.string.please_measuring_time),
                "yyyy-MM-dd HH:mm",
                tv_measure_time
            )
        }
        // Valid oxygen values lie between 60 and 110
        et_oxygen.addTextChangedListener(
            DecimalInputWatcher(
                et_oxygen,
                3,
                60f,
                110f,
                object : DecimalInputWatcher.ResultCallback {
                    // check is the watcher's verdict on the current text, and it drives both the
                    // error label and the save button.
                    override fun onComplete(check: Boolean) {
                        if (check) tv_error_msg.visibility = View.GONE
                        else tv_error_msg.visibility = View.VISIBLE
                        bt_save.isEnabled = check
                    }
                }
            )
        )
    }

    // In add mode save starts disabled until the watcher reports a valid value; in edit mode the
    // value comes from the saved record, so save is enabled at once.
    private fun initView() {
        if (mMeasureRecord == null) {
            tv_title.text=getString(R.string.add_oxygen_record)
            tv_measure_time.text = DeviceImageUtil.getDateTime()
            bt_save.isEnabled=false
        } else {
            tv_title.text=getString(R.string.edit_oxygen_record)
            et_oxygen.setText(mMeasureRecord.value)
            tv_measure_time.text = mMeasureRecord.date
            bt_save.isEnabled = true
        }
    }

    // Sends either an add request holding one measurement (chosen time plus typed value) or an
    // edit request keyed by itemID; the unused request slot of modelMeasure is null.
    private fun sendRecord(){
        if (mMeasureRecord==null){
             ModelData.V2AddMeasureReq(
                getString(R.string.add_manually), false, arrayListOf(
                    ModelData.V2Measure(tv_measure_time.text.toString(),
                    148,
                    arrayOf(et_oxygen.text.toString()),
                    0,null)
                    )
            ).apply {
                modelMeasure(this@AddOxygenActivity, this,null)
            }
        }else{
            ModelData.V2EditMeasureReq(
                mMeasureRecord.itemID ,
                tv_measure_time.text.toString(),
                arrayOf(et_oxygen.text.toString()),
                0
            ).apply {
                modelMeasure(this@AddOxygenActivity, null,this)
            }
        }
    }

    // Only a RESULT_OK outcome logs the tracking event, returns the result and finishes; other
    // results leave the screen open.
    override fun finishMeasure(message: Int) {
        super.finishMeasure(message)
        if (message==Activity.RESULT_OK){
            mHashmap[getString(R.string.type_title)]=getString(R.string.fat)
            mBundle.putString(getString(R.string.type_title),getString(R.string.fat))
            fireBaseTrack(getString(R.string.enter_measure),mBundle)
            setResult(message)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_oxygen)
        // initData must run before initView, which branches on mMeasureRecord; listeners come
        // last, so the edit-mode setText happens before the watcher is attached.
        initData()
        initView()
        initListener()
    }

    // Shows the time string delivered through the base class's updateTime callback.
    override fun updateTime(time: String?) {
        super.updateTime(time)
        tv_measure_time.text = time
    }
}
