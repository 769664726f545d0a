/*
 * Lets the user narrow a list of support advisory stores by city, then district, then a single
 * store, and opens a map screen for a tapped store. onCreate runs initView first, which sets the
 * shared view model and the store list adapter, then initData, which loads the city/district menu
 * and hands it to the view model. initObserver then builds the city spinner from the view model's
 * city list. Picking a city or district calls queryReservedStore, which refills the store list and
 * the store spinner. Picking a store cuts the list down to that one entry.
 */
package com.welsalio.bigtreehealth.ui.home.auxiliaryService

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.HospitalData
import com.welsalio.bigtreehealth.ui.store.MapsActivity
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class SupportAdvisoryActivity : BaseActivity() {

    /**
     * Taken from the application-wide SysApplication instance in initView, so it must be set
     * before initData or initObserver reach it.
     */
    private lateinit var vm : HomeVM
    /**
     * Created in initView; queryReservedStore and the store spinner listener both replace its
     * contents.
     */
    lateinit var storeAdapter: DataAdapter<ModelData.ReservedStoreItem>

    /**
     * Rebuilds the district spinner and its listener. Index 0 is always the placeholder added in
     * initData, so only a real district starts a query. For example, index 2 sends
     * ReservedStore(city, areaList[2]). With a null city, as in the first call from initData, no
     * selection does anything.
     */
    fun changeDistricts(city:String?,areaList: ArrayList<String>){

        findViewById<Spinner>(R.id.sp_districts)
            .adapter = ArrayAdapter(this, R.layout.my_spinner_style, areaList)

        findViewById<Spinner>(R.id.sp_districts).findViewById<Spinner>(R.id.sp_districts).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if(position > 0){
                    city?.let {
                        queryReservedStore(ModelData.ReservedStore(it, areaList[position]))
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Rebuilds the store spinner from data, where index 0 is the placeholder item. Picking a real
     * store shows only that store in the list.
     */
    private fun changeStore(area:String?,data:ArrayList<ModelData.ReservedStoreItem>){

        findViewById<Spinner>(R.id.sp_store).adapter = ArrayAdapter(this, R.layout.my_spinner_style, data)

        findViewById<Spinner>(R.id.sp_store).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // area is null on the first call from initData, so the placeholder-only spinner
                // cannot change the list.
                if(position > 0 && area != null){
                    storeAdapter.update(arrayListOf(data[position]))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun initData(){
        showProgress(this)
        RetrofitUtil(this,mKProgressHUD).enqueue(mApi.storeMenu(),object : ApiCallback<HospitalData.Request>(){
            override fun onResponse(response: HospitalData.Request) {
                // The placeholder city starts with an empty area list. The loop below then gives
                // it "請選擇市/區", so store[0].area on the changeDistricts line holds just that one
                // placeholder.
                response.data.store.add(0, HospitalData.CityItem("請選擇縣/市", arrayListOf()))

                response.data.store.forEach { item ->
                    item.area.add(0, "請選擇市/區")
                }

                // Triggers the cityList observer set up in initObserver, which builds the city
                // spinner.
                vm.setCityList(response.data.store)

                changeDistricts(null,response.data.store[0].area)

                changeStore(null, arrayListOf(ModelData.ReservedStoreItem(-1, "", "請選擇門市", "", "", "", "")))

                dismissProgress()
            }
        })
    }

    /**
     * Each new city list replaces the city spinner. A real city choice queries that city's stores
     * and swaps in its district list, which already starts with the placeholder.
     */
    private fun initObserver(){

        // Inside the object expression below, this refers to the listener, so the activity is
        // captured here.
        val activity = this

        val cityList = vm.cityList

        cityList.observe(this) {

            findViewById<Spinner>(R.id.sp_area).adapter = ArrayAdapter(this, R.layout.my_spinner_style, it)


            findViewById<Spinner>(R.id.sp_area).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    if(position > 0){
                        // Sends a request with only the city set, so the results cover the whole
                        // city.
                        activity.queryReservedStore(ModelData.ReservedStore(city = it[position].city))
                        activity.changeDistricts(it[position].city, it[position].area)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
    }

    private fun initView(){

        BaseActivity.getInstance().statusBarModel(this, findViewById<Toolbar>(R.id.toolbar))

        findViewById<TextView>(R.id.toolbar_title).text = "輔助諮詢門市"

        toolbarModel(findViewById<Toolbar>(R.id.toolbar))

        // The !! throws if the application instance or its homeVm is null.
        vm = SysApplication.instance?.homeVm!!

        val dataAdapter = DataAdapter.Builder<ModelData.ReservedStoreItem>()
            .setLayoutId(R.layout.item_hospital_child)
            .addBindView { itemView, itemData, _ ->
                itemView.findViewById<TextView>(R.id.hospital_name).text = itemData.name
                itemView.findViewById<TextView>(R.id.hospital_address).text = itemData.address
                itemView.findViewById<TextView>(R.id.hospital_tel).text = itemData.tel
                // Serializes the tapped store to JSON with Gson and passes it to MapsActivity
                // under the ReservedStoreData string key.
                itemView.findViewById<CardView>(R.id.cardView).setOnClickListener {
                    val intent = Intent(this, MapsActivity::class.java)
                    intent.putExtra(getString(R.string.ReservedStoreData),Gson().toJson(itemData))
                    startActivity(intent)
                }
            }.create()

        dataAdapter.also {
            storeAdapter = it
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_support_advisory)
        recyclerView.adapter = storeAdapter

    }

    /**
     * Prepends a placeholder to the results. Three stores give a size of 4: the list shows
     * subList(1, 4) and the spinner gets all 4 entries. No stores give a size of 1: the no-data
     * text is shown and the list is hidden, but the adapter keeps its previous items.
     */
    fun queryReservedStore(request: ModelData.ReservedStore){
        showProgress(this)
        RetrofitUtil(this,mKProgressHUD)
            .enqueue(mApi.queryReservedStore(request), object : ApiCallback<BaseResponse<ArrayList<ModelData.ReservedStoreItem>>>(){
                override fun onResponse(response: BaseResponse<ArrayList<ModelData.ReservedStoreItem>>) {

                    response.data.add(0, ModelData.ReservedStoreItem(-1, "", "請選擇門市", "", "", "", ""))
                    // the first entry is the placeholder added above
                    if(response.data.size > 1){
                        storeAdapter.update( ArrayList(response.data.subList(1,response.data.size)) )
                        findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rv_support_advisory).visibility = View.VISIBLE
                    }else{
                        findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_support_advisory).visibility = View.GONE
                    }
                    // response.title is passed as the area, so a non-null title enables store
                    // selection.
                    changeStore(response.title, response.data)
                    dismissProgress()
                }
            })

    }

    /**
     * initView must come first because initData and initObserver use vm and storeAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_advisory)
        initView()
        initData()
        initObserver()
    }
}
