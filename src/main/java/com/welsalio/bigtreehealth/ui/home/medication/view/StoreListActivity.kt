/*
 * Shows a two-page list of stores or hospitals, favorites on page 0 and the full list on page 1,
 * from which the user picks one, with a city/district filter dialog. A mode string from the intent
 * decides the title, which menu and list endpoints are called, and what tapping an item does:
 * return a result, open a map, open a link, or continue a reservation. Retrofit responses replace
 * storeItemList, which is then pushed into either HospitalAdapter or a DataAdapter builder. The
 * filter dialog is built only once the menu response arrives. Its spinner positions are kept in
 * mGroupPosition and mChildPosition, which updateList turns into a new filtered request.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.AddResData
import com.welsalio.bigtreehealth.ui.home.data.HospitalData
import com.welsalio.bigtreehealth.ui.home.medication.model.HospitalAdapter
import com.welsalio.bigtreehealth.ui.store.MapsActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import app.common.CityPickerDialog

import java.util.Locale

import kotlinx.android.synthetic.main.activity_store_list.*
import kotlinx.android.synthetic.main.dialog_filter.view.*
import kotlinx.android.synthetic.main.item_hospital_child.view.*
import kotlinx.android.synthetic.main.page_hospital.view.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Start-up order matters: api and the progress HUD must exist before initial() starts requests,
 * and initListener() runs after initial() because it only hooks HospitalAdapter when initial()
 * created one.
 */
class StoreListActivity : BaseActivity() {
    /**
     * Filter dialog content. It stays null until the city or hospital area menu has loaded, and
     * until then the search button shows nothing.
     */
    private var mDialogView: View? = null
    /**
     * Created only in non-assistive modes, which is why later code checks isInitialized before
     * using it.
     */
    private lateinit var mHospitalAdapter: HospitalAdapter
    /**
     * Set only in assistive mode. It is the adapter source for both pages in place of
     * mHospitalAdapter.
     */
    private var storeAdapter: DataAdapter.Builder<HospitalData.StoreItem>? = null
    private lateinit var api: ApiInterface
    /**
     * Hospital areas from getHospitalArea. Index 0 is a local "all area" entry and every other
     * area's districts start with a "please select" placeholder.
     */
    private lateinit var mHospitalAreaList: ArrayList<HospitalData.Area>
    /**
     * City menu from getStoreMenu, with the same layout: index 0 is a local "all store" entry and
     * every area list starts with a placeholder.
     */
    private lateinit var mCityMenuList: ArrayList<HospitalData.CityItem>
    /**
     * Reservation data passed in by the caller. Picking a store writes the store fields into it
     * before it is forwarded.
     */
    private lateinit var mAddResData: AddResData
    /**
     * Holds the latest response list for the current page. It is reassigned to response lists
     * rather than copied, except in reservation mode, where it is cleared and refilled.
     */
    private var storeItemList: ArrayList<HospitalData.StoreItem> = ArrayList()
    /**
     * Items from storeItemList whose name contains the search keyword, rebuilt on each filter.
     */
    private val mFilterList: ArrayList<HospitalData.StoreItem> = ArrayList()
    /**
     * Spinner positions. -1 means no selection yet, and 0 is the "all"/placeholder entry, so
     * updateList treats any value up to 0 as no filter.
     */
    private var mGroupPosition = -1
    private var mChildPosition = -1
    /**
     * Mode string, compared against string resources throughout to choose titles, endpoints and
     * click behaviour.
     */
    private var mType: String? = null
    /**
     * True until the first favorites response is handled. If that response is empty, the view
     * switches once to the full-list tab.
     */
    private var mDefaultTab = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_list)
        api = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        SysApplication.instance?.addActivity(this)
        // The HUD must be prepared here because getCountyArea and getAssistiveStore only send
        // their request when getKProgressHUD() returns one.
        initialProgress(this)
        initial()
        initListener()
    }

    private fun initial() {
        // The favorites tab is always added first, so tab 0 matches pager page 0. Each mode below
        // adds the second tab for page 1.
        tabs.addTab(tabs.newTab().setText(getString(R.string.favorite)))
        // The mode setup below runs only when the type extra is present. Without that extra, mType
        // stays at this default, but no second tab, request or pager adapter is set up.
        mType = getString(R.string.all_store)
        if (intent.hasExtra(getString(R.string.type_title))) {
            mType = intent.getStringExtra(getString(R.string.type_title))
            // Assistive mode uses the city menu for filtering and getAssistiveStore instead of
            // getCountyArea for its lists.
            if (mType == getString(R.string.assistive)) {
                tv_title.text = getString(R.string.store_title)
                noData.text = getString(R.string.no_store)
                tabs.addTab(tabs.newTab().setText(getString(R.string.store_title)))
                getStoreMenu()
                // The date and time extras are forced non-null, so callers that pass a toolId must
                // also pass both of them.
                if (intent.hasExtra(getString(R.string.toolId))) {
                    intent.getStringExtra(getString(R.string.toolId))?.let {
                        val date = intent.getStringExtra(getString(R.string.ReservedDate))!!
                        val time = intent.getStringExtra(getString(R.string.ReservedTime))!!
                        getAssistiveStore(it, date, time)
                    }
                }

                // Each row shows name, address and phone. Tapping a card returns the store's id,
                // name, address, phone and reserved id to the caller as RESULT_OK and closes the
                // screen.
                storeAdapter =
                    DataAdapter.Builder<HospitalData.StoreItem>().setLayoutId(R.layout.item_hospital_child)
                        .addBindView { view, data, _ ->
                            view.hospital_name.text = data.name
                            view.hospital_address.text = data.address
                            view.hospital_tel.text = data.tel
                            view.cardView.setOnClickListener {
                                val intent = Intent()
                                intent.putExtra(this@StoreListActivity.getString(R.string.StoreId), data.storeId)
                                intent.putExtra(this@StoreListActivity.getString(R.string.StoreName), data.name)
                                intent.putExtra(this@StoreListActivity.getString(R.string.StoreAddress), data.address)
                                intent.putExtra(this@StoreListActivity.getString(R.string.tel), data.tel)
                                intent.putExtra(this@StoreListActivity.getString(R.string.ReservedId), data.reserved_id)
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                // The same builder serves both pages. SamplePagerAdapter calls create() once per
                // page.
                viewpager.adapter = SamplePagerAdapter(this, null, storeAdapter)
            } else {
                // Hospital mode loads hospital areas for the filter and hospital lists from
                // hospitalListByPath.
                if (mType == getString(R.string.e_hospital)) {
                    tv_title.text = getString(R.string.e_hospital)
                    noData.text = getString(R.string.no_hospital)
                    tabs.addTab(tabs.newTab().setText(getString(R.string.store_title_e_hospital)))
                    getHospitalArea()
                    // Empty county and area mean getCountyArea puts no location keys into the
                    // query.
                    getCountyArea("", "")
                } else if (mType == getString(R.string.all_store)) {
                    tv_title.text = getString(R.string.store_title)
                    noData.text = getString(R.string.no_store)
                    tabs.addTab(tabs.newTab().setText(getString(R.string.store_title)))
                    getStoreMenu()
                    getCountyArea("", "")
                } else if (mType == getString(R.string.store_title)) {
                    tv_title.text = getString(R.string.store_title)
                    noData.text = getString(R.string.no_store)
                    tabs.addTab(tabs.newTab().setText(getString(R.string.store_title)))
                    getStoreMenu()
                    getCountyArea("", "")
                } else if (mType == getString(R.string.reservation_title)) {
                    // The reservation data is kept so the chosen store can be written into it when
                    // an item is tapped.
                    if (intent.hasExtra(getString(R.string.addResData))) {
                        mAddResData = (intent.getSerializableExtra(getString(R.string.addResData)) as? AddResData)!!
                    }
                    tv_title.text = getString(R.string.store_title_res)
                    noData.text = getString(R.string.no_store)
                    tabs.addTab(tabs.newTab().setText(getString(R.string.store_title)))
                    getStoreMenu()
                    getCountyArea("", "")
                }
                // The adapter receives the current list reference. Later responses hand it new
                // lists through setDataSetChanged.
                mHospitalAdapter = HospitalAdapter(this, storeItemList, mType)
                viewpager.adapter = SamplePagerAdapter(this, mHospitalAdapter, null)
            }
        }
        // These two listeners keep swipes and tab taps in sync in both directions.
        viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewpager))
        // This extra listener reloads data for the newly shown page, because every response
        // handler fills whichever page is current.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewpager.currentItem = tab.position
                // Search is hidden on the favorites page and shown only on the full-list page.
                if (viewpager.currentItem == 0) {
                    search.visibility = View.GONE
                } else {
                    search.visibility = View.VISIBLE
                }
                // Tab changes in non-assistive modes reload without any area filter, whatever the
                // dialog spinners currently hold.
                if (mType != getString(R.string.assistive)) {
                    getCountyArea("", "")
                } else {
                    if (intent.hasExtra(getString(R.string.toolId))) {
                        intent.getStringExtra(getString(R.string.toolId))?.let {
                            val date = intent.getStringExtra(getString(R.string.ReservedDate))!!
                            val time = intent.getStringExtra(getString(R.string.ReservedTime))!!
                            getAssistiveStore(it, date, time)
                        }
                    }
                }
            }

            // Reselecting or leaving a tab needs no action.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initListener() {
        // finishAfterTransition lets a shared-element exit transition play before the activity
        // closes.
        back.setOnClickListener { finishAfterTransition() }
        search.setOnClickListener {
            showSearchDialog()
        }

        // Only non-assistive modes have a HospitalAdapter. Assistive rows handle their own clicks
        // in the builder in initial().
        if (::mHospitalAdapter.isInitialized) {
            mHospitalAdapter.setListener(object : HospitalAdapter.OnClickListener {
                override fun onItemClick(data: HospitalData.StoreItem, view: View) {
                    when (view.id) {
                        // An item with a url opens that url. Otherwise the action depends on mode.
                        R.id.cardView -> {
                            if (TextUtils.isEmpty(data.url)) {
                                // All-store mode returns id, code, name and address as the result
                                // and closes.
                                if (mType == getString(R.string.all_store)) {
                                    val intent = Intent()
                                    intent.putExtra(this@StoreListActivity.getString(R.string.StoreId), data.storeId)
                                    intent.putExtra(this@StoreListActivity.getString(R.string.StoreCode), data.storeCode)
                                    intent.putExtra(this@StoreListActivity.getString(R.string.StoreName), data.name)
                                    intent.putExtra(this@StoreListActivity.getString(R.string.StoreAddress), data.address)
                                    setResult(RESULT_OK, intent)
                                    finish()
                                } else if (mType == getString(R.string.reservation_title)) {
                                    mAddResData.storeCode = data.storeCode
                                    mAddResData.storeName = data.name
                                    mAddResData.storePhone = data.tel
                                    mAddResData.storeAddress = data.address
                                    // This reads the activity's own intent. The local val declared
                                    // on the next line shadows the name from then on.
                                    val editRes = intent.getBooleanExtra(getString(R.string.edit_res), false)
                                    val intent = Intent()
                                    intent.putExtra(this@StoreListActivity.resources.getString(R.string.addResData), mAddResData)
                                    if (editRes) {
                                        // An explicit this@StoreListActivity qualifier is needed
                                        // here because the local intent shadows the activity's
                                        // intent.
                                        val addImageList: ArrayList<Parcelable>? = this@StoreListActivity.intent.getParcelableArrayListExtra(getString(R.string.reservation_add_image))
                                        intent.putExtra(getString(R.string.reservation_add_image), addImageList)
                                        intent.setClass(this@StoreListActivity, ResDetailActivity::class.java)
                                        setResult(RESULT_OK, intent)
                                        finish()
                                    } else {
                                        intent.setClass(this@StoreListActivity, AddImageActivity::class.java)
                                        startActivity(intent)
                                        overridePendingTransition(R.anim.slid_left_in, R.anim.slid_right_out)
                                    }
                                } else {
                                    // The remaining modes, store_title and e_hospital, open
                                    // MapsActivity with the item passed as JSON.
                                    val intent = Intent(this@StoreListActivity, MapsActivity::class.java)
                                    intent.putExtra(this@StoreListActivity.getString(R.string.StoreData), Gson().toJson(data))
                                    startActivity(intent)
                                }
                            } else {
                                // A non-empty url is opened with whatever app handles ACTION_VIEW
                                // for it.
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(data.url)
                                startActivity(intent)
                            }
                        }
                        // Store and reservation modes toggle by storeId, and hospital mode by
                        // itemID. In other modes a tap here does nothing. The !! calls require
                        // both ids and isFavorite to be present.
                        R.id.ll_favorite -> {
                            if (mType == getString(R.string.store_title) || mType == getString(R.string.reservation_title)) {
                                favorite(data.storeId!!, data.isFavorite!!)
                            } else if (mType == getString(R.string.e_hospital)) {
                                favorite(data.itemID!!, data.isFavorite!!)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun showSearchDialog() {
        // Store-type modes get the store filter message. Every other mode, assistive included,
        // gets the general one.
        val message: String = if (mType == getString(R.string.store_title) || mType == getString(R.string.reservation_title)
            || mType == getString(R.string.all_store)
        ) {
            getString(R.string.filter_message_store)
        } else {
            getString(R.string.filter_message)
        }
        // With no dialog view yet, because the menu has not loaded, the tap has no effect.
        mDialogView?.let { view ->
            AlertDialogHelper(this).show(
                view, getString(R.string.filter_condition), message,
                object : PositiveListener {
                    override fun positive(dialogInterface: DialogInterface) {
                        // updateList turns the current spinner positions into a new request before
                        // the dialog closes.
                        updateList()
                        dialogInterface.dismiss()
                    }
                }
            )
        }
    }

    @SuppressLint("InflateParams")
    private fun initialDialogView() {
        // Inflated with a null parent because the view is handed to an alert dialog, hence the
        // lint suppression.
        val dialogView: View? = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null)
        mDialogView = dialogView
        if (dialogView != null) {
            // Store-type modes and assistive mode filter by the city menu, and hospital mode by
            // hospital areas. Each list is filled by the callback that calls this method, so the
            // chosen list is already loaded.
            val mAdapterCity: ArrayAdapter<*> =
                if (mType == getString(R.string.store_title) || mType == getString(R.string.reservation_title)
                    || mType == getString(R.string.all_store) || mType == getString(R.string.assistive)
                ) {
                    ArrayAdapter(this, R.layout.my_spinner_style, mCityMenuList)
                } else {
                    ArrayAdapter(this, R.layout.my_spinner_style, mHospitalAreaList)
                }
            dialogView.sp_area.adapter = mAdapterCity
            dialogView.sp_area.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                // Picking a city or area rebuilds the districts spinner for that entry.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l1: Long) {
                    mGroupPosition = position
                    changeDistricts(dialogView)
                }
            }
        }
    }

    /**
     * Fills the second spinner from the entry at mGroupPosition. For example, position 0, the
     * "all" entry, offers only the placeholder.
     */
    private fun changeDistricts(view: View) {
        val adapterDistricts =
            if (mType == getString(R.string.store_title) || mType == getString(R.string.reservation_title)
                || mType == getString(R.string.all_store) || mType == getString(R.string.assistive)
            ) {
                ArrayAdapter(this, R.layout.my_spinner_style, mCityMenuList[mGroupPosition].area)
            } else {
                ArrayAdapter(this, R.layout.my_spinner_style, mHospitalAreaList[mGroupPosition].districts)
            }
        view.sp_districts.adapter = adapterDistricts
        view.sp_districts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l1: Long) {
                // Only the position is stored. updateList reads the name back from the menu lists.
                mChildPosition = position
            }
        }
    }

    /**
     * Loads hospital areas, adds the "all" entry and placeholders, then builds the filter dialog.
     */
    private fun getHospitalArea() {
        api.hospitalArea().enqueue(object : Callback<ArrayList<HospitalData.Area>> {
            override fun onFailure(call: Call<ArrayList<HospitalData.Area>>, t: Throwable) {
                showToast(t.message)
            }

            override fun onResponse(
                call: Call<ArrayList<HospitalData.Area>>,
                response: Response<ArrayList<HospitalData.Area>>
            ) {
                if (response.isSuccessful) {
                    // A successful response is assumed to have a body. A failed one leaves the
                    // list unset and no dialog is built.
                    mHospitalAreaList = response.body()!!
                    val districtsList = ArrayList<HospitalData.Districts>()
                    // A single placeholder instance is shared by every area, so position 0 of any
                    // districts list always means no district.
                    val districts = HospitalData.Districts(
                        getString(R.string.please_select),
                        getString(R.string.please_select)
                    )
                    districtsList.add(districts)
                    // Example: a server list [A(d1,d2), B(d3)] becomes [All(placeholder),
                    // A(placeholder,d1,d2), B(placeholder,d3)].
                    mHospitalAreaList.add(
                        0,
                        HospitalData.Area(getString(R.string.all_area), districtsList)
                    )
                    // Index 0 is skipped because the "all" entry already holds the placeholder.
                    for (index in mHospitalAreaList.indices) {
                        if (index > 0) mHospitalAreaList[index].districts.add(0, districts)
                    }
                    // The dialog can only be built now, since its spinner reads this list.
                    initialDialogView()
                }
            }
        })
    }

    /**
     * Loads the city menu for store-type and assistive modes, adds the "all" entry and
     * placeholders, then builds the filter dialog.
     */
    private fun getStoreMenu() {
        api.storeMenu().enqueue(object : Callback<HospitalData.Request> {
            override fun onFailure(call: Call<HospitalData.Request>, t: Throwable) {
                Toast.makeText(this@StoreListActivity, t.message.toString(), Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(
                call: Call<HospitalData.Request>,
                response: Response<HospitalData.Request>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let { request ->
                        if (request.statusCode == 200) {
                            mCityMenuList = response.body()!!.data.store
                            // Same layout as the hospital areas: "all store" at index 0 holding
                            // only the placeholder string, and the placeholder prepended to every
                            // other city's areas.
                            val areaList = arrayListOf(getString(R.string.please_select))
                            mCityMenuList.add(0, HospitalData.CityItem(getString(R.string.all_store), areaList))
                            for (index in mCityMenuList.indices) {
                                if (index > 0) mCityMenuList[index].area.add(0, getString(R.string.please_select))
                            }
                            initialDialogView()
                        } else {
                            CityPickerDialog().showErrorDialog(this@StoreListActivity, Gson().toJson(response.body()))
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the query map by mode. Store-type modes use the city and area keys, and other modes
     * use the County and Area keys. An empty county leaves the location out, so area is ignored.
     */
    private fun getCountyArea(county: String, area: String) {
        val map = HashMap<String, String>()
        val apiCall = if (mType == getString(R.string.store_title)
            || mType == getString(R.string.reservation_title) || mType == getString(R.string.all_store)
        ) {
            if (!TextUtils.isEmpty(county)) {
                map[getString(R.string.city)] = county
                map[getString(R.string.area)] = area
            }
            // The mere presence of the type extra, whatever its value, adds the auxiliary flag.
            if (intent.hasExtra(getString(R.string.type)))
                map[getString(R.string.auxiliary)] = true.toString()
            api.storeAllByPath(map)
        } else {
            if (!TextUtils.isEmpty(county)) {
                map[getString(R.string.County)] = county
                map[getString(R.string.Area)] = area
            }
            api.hospitalListByPath(map)
        }
        // The request is sent only when a progress HUD is available.
        getKProgressHUD()?.let { progress ->
            progress.show()
            RetrofitUtil(this, progress).enqueue(apiCall, object : ApiCallback<HospitalData.Store>() {
                override fun onResponse(response: HospitalData.Store) {
                    // The response is applied to whichever page is showing. Page 0 reads the
                    // favorite list, and page 1 reads the store or hospital list.
                    if (viewpager.currentItem == 0) {
                        // Reservation mode keeps only favorites whose drugTaking equals "0",
                        // refilling the existing list in place.
                        if (mType == getString(R.string.reservation_title)) {
                            if (storeItemList.size > 0) {
                                storeItemList.clear()
                            }
                            for (i in response.data.favorite) {
                                if (i.drugTaking == "0") {
                                    storeItemList.add(i)
                                }
                            }
                        } else {
                            storeItemList = response.data.favorite
                        }
                        if (::mHospitalAdapter.isInitialized) {
                            mHospitalAdapter.setDataSetChanged(storeItemList)
                        }
                        // On the first favorites response, an empty list switches to tab 1. That
                        // fires onTabSelected, which sends a second request for the full list.
                        if (mDefaultTab) {
                            if (storeItemList.isEmpty()) {
                                tabs.getTabAt(1)?.select()
                            }
                            mDefaultTab = false
                        }
                        showNoDataText(storeItemList)
                    } else {
                        // Reservation mode keeps stores whose drugTaking, lowercased and trimmed,
                        // contains "0". For example "0" and "10" both pass, while "1" does not.
                        if (mType == getString(R.string.reservation_title)) {
                            storeItemList.clear()
                            for (i in response.data.store!!) {
                                if (i.drugTaking!!.lowercase(Locale.getDefault()).trim()
                                        .contains("0".lowercase(Locale.getDefault()).trim { it <= ' ' })
                                ) {
                                    storeItemList.add(i)
                                }
                            }
                        } else if (mType == getString(R.string.store_title) || mType == getString(R.string.all_store)) {
                            storeItemList = response.data.store!!
                        } else {
                            // Hospital mode reads the hospital list instead of the store list.
                            storeItemList = response.data.hospital!!
                        }
                        mDialogView.let { view ->
                            if (::mHospitalAdapter.isInitialized) {
                                // With an empty keyword the whole list is shown. Otherwise
                                // filterList narrows it by name and the no-data label follows the
                                // filtered list.
                                if (view == null || TextUtils.isEmpty(view.key.text)) {
                                    mHospitalAdapter.setDataSetChanged(storeItemList)
                                    showNoDataText(storeItemList)
                                } else {
                                    filterList()
                                    showNoDataText(mFilterList)
                                }
                            }
                        }
                    }
                    // mKProgressHUD is the HUD field from BaseActivity. Dismissing it ends the
                    // spinner started above.
                    mKProgressHUD.dismiss()
                }
            })
        }
    }

    /**
     * Null city or area means no location filter. updateList passes both from the city menu
     * positions.
     */
    private fun getAssistiveStore(toolId: String, date: String, time: String, city: String? = null, area: String? = null) {
        val data = ModelData.V2AssistiveStoreReq(toolId, date, time, city, area)
        getKProgressHUD()?.let { progress ->
            progress.show()
            // This request goes through mApi, not through the api built in onCreate.
            RetrofitUtil(this, progress).enqueue(mApi.getAssistiveStore(data), object : ApiCallback<HospitalData.Store>() {
                override fun onResponse(response: HospitalData.Store) {
                    // Page 0 shows the favorites. The first empty favorites list switches once to
                    // tab 1, just as in getCountyArea.
                    if (viewpager.currentItem == 0) {
                        storeItemList = response.data.favorite
                        storeAdapter?.update(storeItemList)
                        showNoDataText(storeItemList)
                        if (mDefaultTab) {
                            if (storeItemList.isEmpty()) {
                                tabs.getTabAt(1)?.select()
                            }
                            mDefaultTab = false
                        }
                    } else {
                        // The store list is replaced only when the response carries one. Otherwise
                        // the previous list stays.
                        response.data.store?.let {
                            storeItemList = it
                            storeAdapter?.update(storeItemList)
                        }
                        // With a dialog view, the page shows only names containing the keyword. An
                        // empty keyword matches every name because contains("") is true. Example:
                        // keyword " Park " becomes "park" and matches "Central PARK Store".
                        mDialogView?.let { view ->
                            mFilterList.clear()
                            if (storeItemList.isNotEmpty()) {
                                for (i in storeItemList.indices) {
                                    if (storeItemList[i].name!!.lowercase(Locale.getDefault()).trim()
                                            .contains(view.key.text.toString().lowercase(Locale.getDefault()).trim { it <= ' ' })
                                    ) mFilterList.add(storeItemList[i])
                                    storeAdapter?.update(mFilterList)
                                }
                            } else {
                                storeAdapter?.update(mFilterList)
                            }
                            showNoDataText(mFilterList)
                        }
                    }
                    // Without a dialog view, the no-data label follows storeItemList.
                    if (mDialogView == null) showNoDataText(storeItemList)
                    // The HUD is dismissed after the no-data label has been updated.
                    mKProgressHUD.dismiss()
                }
            })
        }
    }

    /**
     * isFavorite is the item's state before the toggle: 0 shows the "added" toast, and any other
     * value shows the "cancelled" toast. Modes other than store, reservation and hospital get a
     * null call, so nothing is sent.
     */
    private fun favorite(itemID: Int, isFavorite: Int) {
        val favorite: Call<HospitalData.FavoriteResponse>? = if (mType == getString(R.string.store_title)
            || mType == getString(R.string.reservation_title)
        ) {
            api.storeFavorite(itemID)
        } else if (mType == getString(R.string.e_hospital)) {
            api.hospitalFavorite(itemID)
        } else {
            null
        }
        favorite?.let {
            // No progress HUD is passed, so the toggle runs without a spinner.
            RetrofitUtil(this, null).enqueue(it, object : ApiCallback<HospitalData.FavoriteResponse>() {
                override fun onResponse(response: HospitalData.FavoriteResponse) {
                    if (isFavorite == 0) {
                        Toast.makeText(this@StoreListActivity, getString(R.string.add_favorite), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(this@StoreListActivity, getString(R.string.cancel_favorite), Toast.LENGTH_SHORT)
                            .show()
                    }
                    // Reloads with the current filter so the favorite marks and the favorites page
                    // reflect the change.
                    updateList()
                }
            })
        }
    }

    /**
     * Shows the empty-state label when the given list is empty, and hides it otherwise.
     */
    private fun showNoDataText(arrayList: ArrayList<HospitalData.StoreItem>) {
        if (arrayList.isEmpty()) {
            noData.visibility = View.VISIBLE
        } else {
            noData.visibility = View.GONE
        }
    }

    /**
     * Turns the spinner positions into a request. Position 0 in either spinner means no filter at
     * that level. Example: group 2 with child 0 filters by city 2 only, and group 2 with child 3
     * filters by city 2 and its fourth area entry.
     */
    fun updateList() {
        if (mGroupPosition > 0) {
            if (mChildPosition > 0) {
                if (mType == getString(R.string.store_title) || mType == getString(R.string.reservation_title)
                    || mType == getString(R.string.all_store)
                ) {
                    // The area name comes from the same city's area list, where index 0 is the
                    // placeholder.
                    getCountyArea(mCityMenuList[mGroupPosition].city, mCityMenuList[mGroupPosition].area[mChildPosition])
                } else if (mType == getString(R.string.assistive)) {
                    if (intent.hasExtra(getString(R.string.toolId))) {
                        intent.getStringExtra(getString(R.string.toolId))?.let {
                            val date = intent.getStringExtra(getString(R.string.ReservedDate))!!
                            val time = intent.getStringExtra(getString(R.string.ReservedTime))!!
                            getAssistiveStore(it, date, time, mCityMenuList[mGroupPosition].city, mCityMenuList[mGroupPosition].area[mChildPosition])
                        }
                    }
                } else {
                    // Hospital mode sends the area name and the district's name field.
                    getCountyArea(
                        mHospitalAreaList[mGroupPosition].name,
                        mHospitalAreaList[mGroupPosition].districts[mChildPosition].name
                    )
                }
            } else {
                if (mType == getString(R.string.store_title) || mType == getString(R.string.reservation_title)
                    || mType == getString(R.string.all_store)
                ) {
                    getCountyArea(mCityMenuList[mGroupPosition].city, "")
                } else if (mType == getString(R.string.assistive)) {
                    if (intent.hasExtra(getString(R.string.toolId))) {
                        intent.getStringExtra(getString(R.string.toolId))?.let {
                            val date = intent.getStringExtra(getString(R.string.ReservedDate))!!
                            val time = intent.getStringExtra(getString(R.string.ReservedTime))!!
                            getAssistiveStore(it, date, time, mCityMenuList[mGroupPosition].city, null)
                        }
                    }
                } else {
                    getCountyArea(mHospitalAreaList[mGroupPosition].name, "")
                }
            }
        } else {
            // With no city chosen, the list reloads unfiltered for the current mode.
            if (mType == getString(R.string.assistive)) {
                if (intent.hasExtra(getString(R.string.toolId))) {
                    intent.getStringExtra(getString(R.string.toolId))?.let {
                        val date = intent.getStringExtra(getString(R.string.ReservedDate))!!
                        val time = intent.getStringExtra(getString(R.string.ReservedTime))!!
                        getAssistiveStore(it, date, time, null, null)
                    }
                }
            } else {
                getCountyArea("", "")
            }
        }
    }

    /**
     * Acts only on page 1. Fills mFilterList with items whose name contains the keyword, ignoring
     * case and surrounding whitespace, and shows that list. An empty storeItemList is shown as is.
     * It uses mHospitalAdapter without a check, and its only caller in this class checks
     * isInitialized first.
     */
    @SuppressLint("DefaultLocale")
    fun filterList() {
        if (viewpager.currentItem == 1) {
            mFilterList.clear()
            if (storeItemList.isNotEmpty()) {
                for (i in storeItemList.indices) {
                    mDialogView?.let {
                        if (storeItemList[i].name!!.toLowerCase().trim()
                                .contains(it.key.text.toString().toLowerCase().trim { c -> c <= ' ' })
                        ) mFilterList.add(storeItemList[i])
                        mHospitalAdapter.setDataSetChanged(mFilterList)
                    }
                }
            } else {
                mHospitalAdapter.setDataSetChanged(storeItemList)
            }
        }
    }

    /**
     * Both pages use the same layout and the same adapter source, so each page shows whatever
     * storeItemList the latest response for the current page produced.
     */
    class SamplePagerAdapter(
        val activity: StoreListActivity,
        private val hospitalAdapter: HospitalAdapter?,
        private val dataAdapter: DataAdapter.Builder<HospitalData.StoreItem>?
    ) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // The object returned by instantiateItem is the page view itself, so it can be removed
            // directly.
            container.removeView(any as View)
        }

        override fun getCount(): Int {
            // Fixed at two, matching the favorites tab and the list tab.
            return 2
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context).inflate(R.layout.page_hospital, container, false)
            container.addView(view)
            view.rv_hospital.setHasFixedSize(true)
            view.rv_hospital.layoutManager = LinearLayoutManager(activity)
            if (dataAdapter != null) {
                // create() is called once for each page, so each page gets its own adapter from
                // the shared builder.
                view.rv_hospital.adapter = dataAdapter.create()
            } else {
                // Both pages share the one HospitalAdapter instance.
                view.rv_hospital.adapter = hospitalAdapter
            }
            return view
        }

        /**
         * A page's key object is its root view, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return o === view
        }
    }
}
