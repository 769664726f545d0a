/*
 * Collects a baby's weight, height, head and bust measurements and submits them with the name,
 * birthday, gender and hospital passed in as JSON by the previous screen. onCreate parses that
 * JSON into mBabyData and then calls setListener, which wires the back and save buttons and a
 * decimal watcher on each of the four fields. Pressing save runs addBaby, which validates the
 * fields and sends a single addBaby request. When a response arrives, it returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddBabyInfo2Binding
import com.welsalio.bigtreehealth.ui.home.data.BabyAddData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

import app.decimal.DecimalInputWatcher

class AddBabyInfo2Activity : BaseActivity() {
    /**
     * Holds the first-step data parsed from the intent; it stays null when the extra is absent,
     * and then no request is sent.
     */
    private var mBabyData: BabyAddData? = null
    var binding: ActivityAddBabyInfo2Binding? = null

    private fun addBaby() {

        // The fields are checked in the order weight, height, head, bust, and only the first empty
        // one gets a toast; only emptiness is checked here, since digit count and range are left
        // to the watchers.
        if ( binding!!.etWeight.text.toString().isEmpty()) {
            Toast.makeText(
                this,
                 this.getString(R.string.please_input_weight),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (binding!!.etHeight.text.toString().isEmpty()) {
            Toast.makeText(
                this,
                 this.getString(R.string.please_input_height),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (binding!!.etHead.text.toString().isEmpty()) {
            Toast.makeText(
                this,
                 this.getString(R.string.please_input_head),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (binding!!.etBust.text.toString().isEmpty()) {
            Toast.makeText(
                this,
                 this.getString(R.string.please_input_bust),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        showProgress(this)
        if (mBabyData != null) {
            // Height is passed before weight, unlike the validation order. The name, birthday and
            // hospital are force-unwrapped, so JSON lacking any of them throws here, while gender
            // is passed as it is.
            RetrofitUtil(this@AddBabyInfo2Activity, kProgressHUD).enqueue(apiInterface.addBaby(mBabyData!!.babyName!!,
                mBabyData!!.babyBirthday!!, mBabyData!!.gender,mBabyData!!.hospital!!,
                binding!!.etHeight.text.toString(), binding!!.etWeight.text.toString(), binding!!.etHead.text.toString(),
                binding!!.etBust.text.toString()), object :
                ApiCallback<ModelData.Response?>() {
                // The response body is not inspected, so any call to onResponse is treated as a
                // successful save.
                override fun onResponse(response: ModelData.Response?) {
                    setResult(RESULT_OK)
                    dismissProgress()
                    finish()

                }
            })
        }
    }

    private fun setListener() {
        binding!!.ivBack.setOnClickListener{
           finish()
        }

        binding!!.btSave.setOnClickListener{
            addBaby()
        }

        // Each watcher gets 3 integer digits before the decimal point and a 0 to 999 range, as the
        // inline notes say; its completion result is ignored.
        binding!!.etHeight.addTextChangedListener(DecimalInputWatcher(
            binding!!.etHeight,
            3, //.前面 整數位
            0f, //最小值
            999f, //最大值
            object : DecimalInputWatcher.ResultCallback {
                override fun onComplete(check: Boolean) {
                }

            }))

        binding!!.etWeight.addTextChangedListener(DecimalInputWatcher(
            binding!!.etWeight,
            3, //.前面 整數位
            0f, //最小值
            999f, //最大值
            object : DecimalInputWatcher.ResultCallback {
                override fun onComplete(check: Boolean) {
                }

            }))

        binding!!.etHead.addTextChangedListener(DecimalInputWatcher(
            binding!!.etHead,
            3, //.前面 整數位
            0f, //最小值
            999f, //最大值
            object : DecimalInputWatcher.ResultCallback {
                override fun onComplete(check: Boolean) {
                }

            }))


        binding!!.etBust.addTextChangedListener(DecimalInputWatcher(
            binding!!.etBust,
            3, //.前面 整數位
            0f, //最小值
            999f, //最大值
            object : DecimalInputWatcher.ResultCallback {
                override fun onComplete(check: Boolean) {
                }

            }))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.enterTransition = Slide(Gravity.END)
        binding =
            DataBindingUtil.setContentView<ActivityAddBabyInfo2Binding>(this, R.layout.activity_add_baby_info2)

        if (intent.hasExtra(this.getString(R.string.add_baby))) {

            // The intent extra key is the add_baby string resource, and its value is a JSON string
            // that Gson maps onto BabyAddData.
            mBabyData = Gson().fromJson(intent.getStringExtra(this.getString(R.string.add_baby)), BabyAddData::class.java)
        }

        setListener()
    }
}
