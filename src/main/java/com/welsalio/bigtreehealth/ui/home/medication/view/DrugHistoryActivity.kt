/*
 * Fetches the user's health-insurance records once, when the screen is created, and lists them;
 * tapping a row opens DrugDetailActivity with that record's drug list. onCreate inflates the
 * layout, then initial() gives the RecyclerView its layout manager, and only then does
 * getHealthInsurance() send the request. Its callback either installs a freshly built DataAdapter
 * or shows the no-data label.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class DrugHistoryActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_history)
        initial()
        initListener()
        getHealthInsurance()
    }

    /**
     * Shows the progress indicator and enqueues the insurance request through RetrofitUtil, which
     * gets the same kProgressHUD. The success callback hides the indicator before deciding what to
     * display.
     */
    private fun getHealthInsurance() {
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(apiInterface.getHealthInsurance(),
            object : ApiCallback<ModelData.V2HealthInsuranceRes>() {
                override fun onResponse(response: ModelData.V2HealthInsuranceRes) {
                    dismissProgress()
                    // A non-empty list hides the no-data label and replaces the adapter. An empty
                    // list only shows the label and leaves whatever adapter was already set.
                    if (response.data.size > 0) {
                        findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rv_drug_history).adapter =
                            DataAdapter.Builder<ModelData.HealthInsurance>()
                                .setLayoutId(R.layout.item_drug_history)
                                .setData(response.data)
                                .addBindView { view, itemData, _ ->
                                    view.findViewById<TextView>(R.id.tv_drug_date).text = itemData.date
                                    view.findViewById<TextView>(R.id.tv_drug_hospital).text = itemData.hospitalName
                                    view.findViewById<TextView>(R.id.tv_visit_date).text = itemData.drugDate
                                    view.findViewById<TextView>(R.id.tv_disease).text = itemData.diseaseName
                                    view.findViewById<ConstraintLayout>(R.id.ll_drug_history).setOnClickListener {
                                        val intent =
                                            Intent(this@DrugHistoryActivity, DrugDetailActivity::class.java)
                                        // The drug list travels as a Gson JSON string under the
                                        // key from R.string.DrugListData, so the detail screen has
                                        // to read that key and parse the JSON itself.
                                        intent.putExtra(getString(R.string.DrugListData),Gson().toJson(itemData.drugList))
                                        startActivity(intent)

                                    }
                                }
                                .create()
                    } else {
                        findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
                    }
                }
            })
    }

    fun initial() {
        toolbarModel(findViewById(R.id.toolbar))

        // The layout manager is set here, before the request is sent, so the adapter installed
        // later in the callback can be laid out.
        findViewById<RecyclerView>(R.id.rv_drug_history).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_drug_history).layoutManager = LinearLayoutManager(this)

    }

    fun initListener() {


    }
}
