/*
 * Reads the name and due date passed as JSON by AddEggInfo1Activity and adds the father, mother
 * and two hospital fields. It sends all six values to addEgg through RetrofitUtil. On a response
 * it dismisses progress, sets RESULT_OK (which also closes the first screen), logs an analytics
 * event and finishes.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddEggInfo2Binding
import com.welsalio.bigtreehealth.ui.home.pregnant.data.EggAddData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class AddEggInfo2Activity : BaseActivity() {

    var binding: ActivityAddEggInfo2Binding? = null
    /**
     * Stays null when the intent lacks the add_baby extra.
     */
    private var mEggAddData: EggAddData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_egg_info2)

        if (intent.hasExtra(getString(R.string.add_baby))) {
            mEggAddData = Gson().fromJson(intent.getStringExtra(getString(R.string.add_baby)), EggAddData::class.java)
        }

        setListener()
    }

    private fun setListener() {
        binding!!.ivBack.setOnClickListener { finishAfterTransition() }
        binding!!.btSave.setOnClickListener { addEgg() }
    }

    private fun addEgg() {
        // Without the data from the first screen, save returns silently: no toast and no progress.
        if (mEggAddData == null) return
        showProgress(this)
        val retrofitUtil = RetrofitUtil(this, kProgressHUD)
        // The four extra fields are sent as typed, and empty strings are allowed, since only the
        // first screen validates input.
        val mEgg = apiInterface.addEgg(
            mEggAddData!!.name,
            mEggAddData!!.dueDate,
            binding!!.etFather.text.toString(),
            binding!!.etMother.text.toString(),
            binding!!.etHospital1.text.toString(),
            binding!!.etHospital2.text.toString()
        )
        retrofitUtil.enqueue(mEgg, object : ApiCallback<ModelData.Response>() {
            override fun onResponse(response: ModelData.Response) {
                dismissProgress()
                setResult(RESULT_OK)
                fireBaseTrack(getString(R.string.enter_pregnant), mBundle)
                finish()
            }
        })
    }
}
