/*
 * Records one growth measurement for the baby whose id is stored in preferences. The date field
 * starts at the current time, and a picker can change it; the picked value comes back through
 * updateTime. On save, the baby id, the date text and the height, weight and head texts go to
 * addBabyGrow. A success response reports RESULT_OK, logs a tracking event and closes the screen.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import app.common.DeviceImageUtil
import app.common.PrefsManager
import app.decimal.DecimalInputWatcher
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddBabyGrowUpBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class AddBabyGrowUpActivity : BaseActivity() {
    /**
     * Set in initView from preferences, or -1 when the stored string is empty, and sent as the
     * first argument of addBabyGrow.
     */
    private var mBabyId = 0

    private var binding: ActivityAddBabyGrowUpBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_baby_grow_up)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        // Pre-fills the measuring time so a save made without opening the picker still sends a
        // date.
        binding!!.tvBabyGrowDate.text = DeviceImageUtil.getDateTime()


    }

    private fun initListener() {

        binding!!.apply {
            ivBack.setOnClickListener { finish() }

            btSave.setOnClickListener {
                saveRecord()
            }

            // The picker is handed the date view, and the chosen value arrives through updateTime
            // below.
            tvBabyGrowDate.setOnClickListener {
                initialTimePicker_new(
                    this@AddBabyGrowUpActivity,
                    getString(R.string.please_measuring_time),
                    getString(R.string.format_time),
                    binding!!.tvBabyGrowDate
                )


            }
            // Height, weight and head get identical watcher settings, and every callback ignores
            // the check result, so the watcher never blocks saving.
            etHeight.addTextChangedListener(DecimalInputWatcher(etHeight,3,0f,999f,object : DecimalInputWatcher.ResultCallback{
                override fun onComplete(check: Boolean) {

                }

            }))
            etWeight.addTextChangedListener(DecimalInputWatcher(etWeight,3,0f,999f,object : DecimalInputWatcher.ResultCallback{
                override fun onComplete(check: Boolean) {

                }

            }))
            etHead.addTextChangedListener(DecimalInputWatcher(etHead,3,0f,999f,object : DecimalInputWatcher.ResultCallback{
                override fun onComplete(check: Boolean) {

                }

            }))
        }
    }

    private fun initView() {
        // The preference is read twice, once for the emptiness test and once for the conversion;
        // for example, a stored "12" gives mBabyId 12.
        mBabyId = if (!TextUtils.isEmpty(PrefsManager.instance.getString(getString(R.string.baby_id)))) {
            PrefsManager.instance.getString(getString(R.string.baby_id)).toInt()
        } else -1
    }

    private fun saveRecord() {
        // The save is rejected only when all three fields are empty; for example, height "50" with
        // weight and head blank passes and sends empty strings for the blank two.
        if (binding!!.etHeight.text.toString().isEmpty() && binding!!.etWeight.text.toString().isEmpty() &&  binding!!.etHead.text.toString().isEmpty()) {
            showToast(getString(R.string.please_input_one))
            return
        }

        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(
            apiInterface.addBabyGrow(
                mBabyId, binding!!.tvBabyGrowDate.text.toString(), binding!!.etHeight.text.toString(), binding!!.etWeight.text.toString()
                    , binding!!.etHead.text.toString()
            ), object : ApiCallback<ModelData.BabyDetailRes>() {
                override fun onResponse(response: ModelData.BabyDetailRes) {
                    dismissProgress()
                    // The result is set before finish so the opening screen receives RESULT_OK.
                    setResult(RESULT_OK)
                    mHashmap[getString(R.string.type_title)] = getString(R.string.growth_curve)
                    mBundle.putString(getString(R.string.type_title), getString(R.string.growth_curve))
                    fireBaseTrack(getString(R.string.enter_baby), mBundle)
                    finish()
                }
            })
    }

    /**
     * Called back by the base picker started from the date click, and writes the chosen time into
     * the date view.
     */
    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvBabyGrowDate.text = time
    }
}
