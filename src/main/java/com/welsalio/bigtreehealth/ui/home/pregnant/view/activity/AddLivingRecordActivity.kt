/*
 * Form for adding a mother's weight record with a date, a weight and a memo, tied to the egg id
 * read from PrefsManager. The id is read again on every onResume and falls back to -1 when nothing
 * is stored. A TextWatcher trims the weight to one decimal place. Save requires all three fields
 * and then posts them through addPregnant, using the type from MotherAddLiveData. On a response it
 * returns RESULT_OK.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.Slide
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import app.common.PrefsManager
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddLivingRecordBinding
import com.welsalio.bigtreehealth.ui.home.pregnant.data.MotherAddLiveData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class AddLivingRecordActivity : BaseActivity() {

    /**
     * -1 means no stored egg id. It is sent to the API unchanged in that case.
     */
    private var mEggId = -1
    var binding: ActivityAddLivingRecordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.enterTransition = Slide(Gravity.BOTTOM)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_living_record)

        // The picker is set up once at creation, with the same title and format that the date
        // field's tap handler uses.
        initialTimePicker(
            this,
            getString(R.string.please_select_live_date),
            getString(R.string.format_day)
        )

        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        binding!!.apply {
            ivCancel.setOnClickListener {
                finish()
            }

            tvLivingDate.setOnClickListener {
                val title = getString(R.string.please_select_live_date)
                val format = getString(R.string.format_day)
                // The tap handler passes the TextView itself to initialDatePicker_new, while
                // updateTime below also writes picked times into the same field.
                initialDatePicker_new(this@AddLivingRecordActivity , title , format , binding!!.tvLivingDate)
            }

            btSave.setOnClickListener {
                saveLivingRecord()
            }

            // 體重小數點限制一位
            etWeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable) {
                    // Example: "65.43" gives decimalIndex 2 and 5 - 2 - 1 = 2 digits after the
                    // dot, so the text from index 4 onward is deleted, leaving "65.4". The delete
                    // fires the watcher again, which then finds one decimal and stops. Only the
                    // first dot is checked.
                    if(s.toString().contains(".")) {
                        val decimalIndex = s.toString().indexOf(".")
                        if (s.toString().length - decimalIndex - 1 > 1) {
                            s.delete(decimalIndex + 2, s.toString().length)
                        }
                    }
                }
            })
        }
    }

    /**
     * The checks run in order: date, weight, memo. The memo is mandatory, and the first empty
     * field stops the save with its own toast.
     */
    private fun saveLivingRecord(){
        if (binding!!.tvLivingDate.text.toString().isEmpty()) {
            showToast(getString(R.string.please_input_date))
            return
        }

        if (binding!!.etWeight.text.toString().isEmpty()) {
            showToast(getString(R.string.please_input_weight))
            return
        }

        if (binding!!.etMemo.text.toString().isEmpty()) {
            showToast(getString(R.string.please_input_physical))
            return
        }

        // Progress is dismissed only inside onResponse below.
        showProgress(this)
        // Weight records are the mother records of type 2 (MotherAddLiveData.type), memo as remark.
        RetrofitUtil(this, kProgressHUD).enqueue(apiInterface.addPregnant(mEggId, MotherAddLiveData().type,
            binding!!.tvLivingDate.text.toString(), binding!!.etWeight.text.toString(), "",
            binding!!.etMemo.text.toString()), object : ApiCallback<ModelData.Response>() {
            // The saved record is not passed back, and the caller only sees RESULT_OK.
            override fun onResponse(response: ModelData.Response) {
                dismissProgress()
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvLivingDate.text = time
    }

    /**
     * Reading the id on each resume picks up any value stored while this screen was in the
     * background.
     */
    override fun onResume() {
        super.onResume()
        updateEggId()
    }

    fun updateEggId() {
        // The preference is read twice. A non-numeric stored string makes toInt throw.
        mEggId = if (!TextUtils.isEmpty(PrefsManager.instance.getString(getString(R.string.egg_id)))) {
            PrefsManager.instance.getString(getString(R.string.egg_id)).toInt()
        } else {
            -1
        }
    }
}
