/*
 * Shows the user's payment detail records in a list fed by the view model's mPayDetail LiveData.
 * onCreate creates the view model and the API instance, sets up the toolbar and list in initial,
 * then starts observing in initListener. Each emitted list builds a new adapter that replaces the
 * previous one, and each row shows a store, a date and an amount.
 */
package com.welsalio.bigtreehealth.ui.home.pay

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.viewModel.HomeViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

class PayDetailActivity : BaseActivity() {

    /**
     * Set in onCreate before initListener, which reads it; reading it earlier would throw.
     */
    private lateinit var vm: HomeVM

    fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        findViewById<RecyclerView>(R.id.rv_pay_detail).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_pay_detail).layoutManager = LinearLayoutManager(this)
    }

    fun initListener(){
        // Observation follows this activity's lifecycle, so updates stop when it is destroyed.
        vm.mPayDetail.observe(this, Observer {
            findViewById<RecyclerView>(R.id.rv_pay_detail).adapter =
                DataAdapter.Builder<ModelData.PayDetail>()
                    .setData(it)
                    .setLayoutId(R.layout.item_home_pay_detail)
                    .addBindView { itemView, itemData, itemPosition ->
                        itemView.findViewById<TextView>(R.id.tv_pay_store).text = itemData.store
                        // Each row shows the date after the same fixed transaction label, and the
                        // amount with an "NT." prefix.
                        itemView.findViewById<TextView>(R.id.tv_pay_date).text = "消費交易 ${itemData.date}"
                        itemView.findViewById<TextView>(R.id.tv_pay_money).text = "NT.${itemData.point}"
                    }.create()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_detail)
        vm = ViewModelProvider(this, HomeViewModelFactory(application)).get(HomeVM::class.java) ?: throw Exception("Invalid Activity")
        // mApi is assigned before initial and initListener run.
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        initial()
        initListener()
    }
}
