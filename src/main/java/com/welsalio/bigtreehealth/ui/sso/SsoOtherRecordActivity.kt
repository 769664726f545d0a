/*
 * Shows a member's other measurement records in a list, chosen by a category spinner built from
 * the view model's measurement list. onCreate binds the layout, reads the toolbar title from the
 * intent and gets the view model, then calls setListener before initSpinner. That order matters
 * because setListener creates the record list and its adapter, which the spinner's selection
 * callback updates. The record list field is shared by getData and the spinner callback: getData
 * appends to it, while a spinner selection replaces it.
 */
package com.welsalio.bigtreehealth.ui.sso

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivitySsoOtherRecordBinding
import com.welsalio.bigtreehealth.ui.sso.model.SsoOtherRecordAdapter
import com.welsalio.bigtreehealth.ui.sso.model.SsoSelectDateArrayAdapter
import com.welsalio.bigtreehealth.viewModel.SsoMeasureVM
import com.welsalio.bigtreehealth.viewModel.SsoMeasureViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

@SuppressLint("NonConstantResourceId")
class SsoOtherRecordActivity : BaseActivity() {
    var binding: ActivitySsoOtherRecordBinding? = null
    private lateinit var vm: SsoMeasureVM
    /**
     * Holds the records shown in the recycler view; the spinner callback replaces it, so it may
     * stop being the same list object the adapter was built with.
     */
    var mRecordArrayList: ArrayList<ModelData.SsoMeasureOtherRecord>? = null
    var mRecordAdapter: SsoOtherRecordAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivitySsoOtherRecordBinding>(this, R.layout.activity_sso_other_record)

        // The extra's key is itself a string resource, so the sender must use the same resource
        // text as the key.
        binding!!.toolbarTitle.text = intent.getStringExtra(getString(R.string.type_title))
        // The factory receives the application, and onCreate needs ssoMeasureList to already hold
        // a value, because initSpinner reads it with a non-null assertion.
        vm = ViewModelProvider(
            this,
            SsoMeasureViewModelFactory(application)
        ).get(SsoMeasureVM::class.java)

        setListener()
        initSpinner()
    }

    private fun getData() {
        // Hides the category spinner, since this path loads one record for every category rather
        // than filtering by one.
        binding!!.spCategory.visibility = View.INVISIBLE

        showProgress(this)

        // Sends one request per category; each reply that has records appends a single entry and
        // refreshes the adapter.
        for (bean in vm.ssoMeasureList.value!!) {
                (RetrofitUtil(this, mKProgressHUD)).enqueue(
                    mApi.getCareMeasureOther(mMemberID, bean.itemID),
                    object : ApiCallback<ModelData.SsoMeasureRes>() {
                        override fun onResponse(response: ModelData.SsoMeasureRes) {
                            if (response.data.empBodyData.isNullOrEmpty())
                                return

                            // Takes the second record when there is more than one, so a reply
                            // holding three records adds the record at index 1.
                            if (response.data.empBodyData!!.size > 1) mRecordArrayList?.add(response.data.empBodyData!![1])
                            else mRecordArrayList?.add(response.data.empBodyData!![0])
                            mRecordAdapter!!.updateDatas(mRecordArrayList)
                        }
                    }
                )
        }

        dismissProgress()
    }

    private fun initSpinner() {

        // Each label is the name of the measurement at the same index, so a spinner position maps
        // straight back to ssoMeasureList.
        binding!!.spCategory.adapter = SsoSelectDateArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            Array(vm.ssoMeasureList.value!!.size) { i ->
                if (i == vm.ssoMeasureList.value!!.size) getString(R.string.category)
                else vm.ssoMeasureList.value!![i].name }
        )
        binding!!.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Fetches records for the category at the chosen position and replaces the whole list
            // instead of appending to it.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                showProgress(this@SsoOtherRecordActivity)
                (RetrofitUtil(this@SsoOtherRecordActivity, mKProgressHUD)).enqueue(
                    mApi.getCareMeasureOther(mMemberID, vm.ssoMeasureList.value!![position].itemID),
                    object : ApiCallback<ModelData.SsoMeasureRes>() {
                        override fun onResponse(response: ModelData.SsoMeasureRes) {

                            dismissProgress()
                            // A null or empty result clears the previously shown records.
                            if (response.data.empBodyData.isNullOrEmpty()) {
                                mRecordArrayList = ArrayList()
                                mRecordAdapter!!.updateDatas(mRecordArrayList)
                                return
                            }

                            mRecordArrayList = response.data.empBodyData
                            mRecordAdapter!!.updateDatas(mRecordArrayList)
                        }
                    }
                )
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

    }

    private fun setListener() {
        binding!!.ivBack.setOnClickListener { finish() }

        // The same empty list backs both the field and the adapter until a spinner reply replaces
        // the field.
        val list = ArrayList<ModelData.SsoMeasureOtherRecord>()
        mRecordArrayList = list
        mRecordAdapter = SsoOtherRecordAdapter(list)
        binding!!.rvOther.layoutManager = LinearLayoutManager(this)
        binding!!.rvOther.adapter = mRecordAdapter
    }

}
