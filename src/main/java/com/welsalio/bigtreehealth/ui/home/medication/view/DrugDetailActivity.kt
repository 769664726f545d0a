/*
 * Shows a list of drug items that arrives as a JSON string in the intent. initial configures the
 * toolbar and a vertical RecyclerView, then passes the extra to setDrugDetail. setDrugDetail
 * parses the JSON into HealthInsuranceItem objects and binds each one to a row through
 * DataAdapter. Without the extra, no adapter is set and the list stays empty.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData.HealthInsuranceItem
import java.util.ArrayList

class DrugDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_detail)
        initial()
        initListener()
    }

    fun initListener() {

    }
    @SuppressLint("SetTextI18n")
    private fun setDrugDetail(DrugDetail:String?){

        if(DrugDetail!=null){
            // Malformed JSON makes Gson throw here. The later cast to ArrayList holds because
            // toMutableList on an array returns an ArrayList in the Kotlin standard library.
            val HealthInsuranceItemList = Gson().fromJson(DrugDetail,
                Array<HealthInsuranceItem>::class.java).toMutableList()
           findViewById<RecyclerView>(R.id.rv_drug_detail).adapter = DataAdapter.Builder<HealthInsuranceItem>()
                .setData(HealthInsuranceItemList as ArrayList<HealthInsuranceItem>)
                .setLayoutId(R.layout.item_drug_detail)
                .addBindView { itemView, itemData: HealthInsuranceItem, position ->
                    itemView.findViewById<TextView>(R.id.tv_drug_name).text = itemData.name+" \n"+ "(${itemData.code}) "
                    itemView.findViewById<TextView>(R.id.tv_med_date).text = itemData.count;
                    itemView.findViewById<TextView>(R.id.tv_med_amount).text = itemData.amount;

                }.create()
        }
    }

    fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        // setHasFixedSize is set once here, before any adapter is attached.
        this.findViewById<RecyclerView>(R.id.rv_drug_detail).setHasFixedSize(true)
        this.findViewById<RecyclerView>(R.id.rv_drug_detail).layoutManager = LinearLayoutManager(this)
        if(this.intent.hasExtra(getString(R.string.DrugListData))){
            val drugDetail = this.intent.getStringExtra(getString(R.string.DrugListData))
            setDrugDetail(drugDetail)
        }

    }
}
