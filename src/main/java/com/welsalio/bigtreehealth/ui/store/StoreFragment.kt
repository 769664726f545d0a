/*
 * Shows a store list split into a favorites page and an all-stores page, in a ViewPager kept in
 * step with a TabLayout, with both pages sharing one HospitalAdapter. onCreateView creates the
 * API, then getStoreMenu loads the city/area menu, builds the filter dialog view and requests the
 * first list. getList sends an optional token, city and area, and puts the response into mList for
 * whichever page is showing. The filter dialog's spinners set mGroupPosition and mChildPosition,
 * which updateList turns back into a query. Favorite toggles check login first and reload through
 * updateList.
 */
package com.welsalio.bigtreehealth.ui.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.ui.LoginActivity
import com.welsalio.bigtreehealth.ui.home.data.HospitalData
import com.welsalio.bigtreehealth.ui.home.medication.model.HospitalAdapter
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoreFragment : BaseFragment() {

    private lateinit var mView: View
    private lateinit var vm: HomeVM

    /**
     * Index into mCityMenuList picked in the area spinner, or -1 before any pick. Index 0 is the
     * prepended all-stores entry, so updateList treats any value of 0 or below as no city filter.
     */
    private var mGroupPosition: Int = -1
    /**
     * Index into the chosen city's area list. Index 0 is the "please select" placeholder, so only
     * values above 0 add an area to the query.
     */
    private var mChildPosition: Int = -1
    /**
     * Inflated once in initialDialogView after the menu loads. While it is null, showSearchDialog
     * does nothing and getList's store-page branch leaves the adapter unchanged.
     */
    private var mDialogView: View? = null
    private var mDialog: AlertDialog? = null
    private var mCityMenuList = ArrayList<HospitalData.CityItem>()

    private lateinit var mHospitalAdapter: HospitalAdapter
    /**
     * Last list received for the current page. mFilterList holds the subset whose names match the
     * keyword.
     */
    private var mList = ArrayList<HospitalData.StoreItem>()
    private var mFilterList = ArrayList<HospitalData.StoreItem>()

    /**
     * Rebinds the district spinner to the area list of the city at mGroupPosition. It is called
     * from the area spinner's listener, just after mGroupPosition is set, so that index is in
     * range.
     */
    private fun changeDistricts(dialog: View) {
        dialog.findViewById<Spinner>(R.id.sp_districts).adapter = ArrayAdapter(requireActivity(), R.layout.my_spinner_style, mCityMenuList[mGroupPosition].area)
        dialog.findViewById<Spinner>(R.id.sp_districts).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                mChildPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * isFavorite is the item's current state. 0 means it is not yet a favorite, so success shows
     * the "added" message, and any other value shows the "cancelled" message. After success,
     * updateList reloads with the current filters.
     */
    private fun favorite(itemID: Int, isFavorite: Int) {
        if (this.isLogin()) {
            mApi.storeFavorite(itemID).enqueue(object: Callback<HospitalData.FavoriteResponse> {
                override fun onFailure(call: Call<HospitalData.FavoriteResponse>, t: Throwable) {
                    Toast.makeText(context, t.message ?: "未知错误", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(call: Call<HospitalData.FavoriteResponse>, response: Response<HospitalData.FavoriteResponse>) {
                    // Checks statusCode inside the body, not the HTTP code. A missing body fails
                    // this test and goes to the error dialog.
                    if (response.body()?.statusCode == 200) {
                        when (isFavorite) {
                            0 -> {
                                Toast.makeText(context, getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                Toast.makeText(context, getString(R.string.cancel_favorite), Toast.LENGTH_SHORT).show()
                            }
                        }
                        updateList()
                    } else {
                        // Shows the response body serialized as JSON.
                        CityPickerDialog().showErrorDialog(requireActivity(), Gson().toJson(response.body()))
                    }
                }
            })
        } else {
            // When the user is not logged in, a reminder dialog is shown, and confirming it opens
            // LoginActivity instead of calling the API.
            val b = AlertDialogHelper(requireContext())
            b.showMessage(getString(R.string.reminder), getString(R.string.no_login_message), true, object : PositiveListener {
                override fun positive(dialogInterface: DialogInterface) {
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    // Request code RESULT_LOGIN is matched in onActivityResult.
                    startActivityForResult(intent, RESULT_LOGIN)
                    dialogInterface.dismiss()
                }
            })
        }
    }

    /**
     * Acts only on a RESULT_LOGIN return with RESULT_OK and non-null data. It refreshes the push
     * token but does not reload the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_LOGIN && resultCode == Activity.RESULT_OK && data != null) {
            data.getIntExtra(getString(R.string.VIP), 0)
            // The host activity must be a BaseActivity, or this cast throws.
            CityPickerDialog().updatePushToken(requireActivity() as BaseActivity, null)
        }
    }

    /**
     * An empty county adds neither the city key nor the area key, so area is only ever sent
     * together with a city. The token is added only when the user is logged in and it is
     * non-empty. When the fragment is not added, the map stays empty but the request is still
     * sent. Progress is dismissed in both callbacks.
     */
    private fun getList(county: String, area: String) {
        showProgress(context)
        val map = HashMap<String, String>()
        if (isAdded) {
            if (this.isLogin() && !TextUtils.isEmpty(MainApplication.sIns.mAccessToken)) {
                map[getString(R.string.AccessToken)] = MainApplication.sIns.mAccessToken
            }
            if (!TextUtils.isEmpty(county)) {
                map[getString(R.string.city)] = county
                map[getString(R.string.area)] = area
            }
        }
        mApi.storeAllByPath(map).enqueue(object: Callback<HospitalData.Store> {
            override fun onFailure(call: Call<HospitalData.Store>, t: Throwable) {
                dismissProgress()
                context?.let { Toast.makeText(it, t.message ?: "未知错误", Toast.LENGTH_SHORT).show() }
            }

            override fun onResponse(call: Call<HospitalData.Store>, response: Response<HospitalData.Store>) {
                dismissProgress()
                if (response.code() == 200 && response.body() != null) {
                    // The visible page picks the response field: page 0 reads favorite and page 1
                    // reads store.
                    if (mView.findViewById<ViewPager>(R.id.viewpager).currentItem == 0) {
                        mList = response.body()!!.data.favorite
                        mHospitalAdapter.setDataSetChanged(mList)
                        showNoDataText(mList)
                        if (mList.isEmpty()) {
                            // If there are no favorites, tab 1 is selected. Its onTabSelected
                            // moves the pager and calls getList again, which loads the all-stores
                            // list. Selecting tab 0 while it is already selected only triggers the
                            // empty onTabReselected, so this does not loop.
                            mView.findViewById<TabLayout>(R.id.tabs).getTabAt(1)?.select()
                        } else {
                            mView.findViewById<TabLayout>(R.id.tabs).getTabAt(0)?.select()
                        }
                    } else {
                        // data.store must be non-null here. If the keyword box has text, the
                        // filter is reapplied so a refresh keeps the search.
                        mList = response.body()!!.data.store!!
                        mDialogView?.let {
                            if (TextUtils.isEmpty(it.findViewById<EditText>(R.id.key).text)) {
                                mHospitalAdapter.setDataSetChanged(mList)
                                showNoDataText(mList)
                            } else {
                                filterHospitalList()
                                showNoDataText(mFilterList)
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Prepends an all-stores entry whose only area is "please select", and puts "please select" at
     * the head of every other city's areas. Index 0 then means "no filter" in both spinners.
     * Nothing further runs if the activity's resources are unavailable.
     */
    private fun getStoreMenu() {
        mApi.storeMenu().enqueue(object : Callback<HospitalData.Request> {
            override fun onFailure(call: Call<HospitalData.Request>, t: Throwable) {
                context?.let { Toast.makeText(it, t.message ?: "未知错误", Toast.LENGTH_SHORT).show() }
            }

            override fun onResponse(call: Call<HospitalData.Request>, response: Response<HospitalData.Request>) {
                if (response.code() == 200) {
                    mCityMenuList = response.body()!!.data.store
                    activity?.resources?.let { resources ->
                        val defaultList = arrayListOf(resources.getString(R.string.please_select))
                        mCityMenuList.add(0, HospitalData.CityItem(resources.getString(R.string.all_store), defaultList))
                        // Index 0 is skipped because that entry already holds the placeholder.
                        // Example: a menu [A: x, y] becomes [All: please select, A: please select,
                        // x, y]. Picking A and then y gives positions 1 and 2, and updateList
                        // calls getList(A.city, "y").
                        mCityMenuList.forEachIndexed { index, _ ->
                            if (index > 0) {
                                mCityMenuList[index].area.add(0, resources.getString(R.string.please_select))
                            }
                        }
                        initialDialogView()
                        getList("", "")
                    }
                }
            }
        })
    }

    /**
     * Wires the search button to the filter dialog and routes adapter clicks by view id.
     * ll_favorite needs non-null storeId and isFavorite.
     */
    private fun initListener() {
        mView.findViewById<FrameLayout>(R.id.search).setOnClickListener { showSearchDialog() }
        mHospitalAdapter.setListener(object : HospitalAdapter.OnClickListener{
            override fun onItemClick(data: HospitalData.StoreItem, view: View) {
                when(view.id) {
                    R.id.ll_favorite -> {
                        favorite(data.storeId!!, data.isFavorite!!)
                    }
                    R.id.cardView -> {
                        // With no url, MapsActivity gets the item as JSON. Otherwise the url is
                        // opened through ACTION_VIEW.
                        if (TextUtils.isEmpty(data.url)) {
                            val intent = Intent(requireContext(), MapsActivity::class.java)
                            intent.putExtra(getString(R.string.StoreData), Gson().toJson(data))
                            startActivity(intent)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(data.url)
                            startActivity(intent)
                        }
                    }
                }
            }
        })
    }

    private fun initial() {
        // Search starts hidden because page 0, the favorites page, has no filter.
        mView.findViewById<FrameLayout>(R.id.search).visibility = View.GONE
        // Tabs are added favorites first and store second, matching pager positions 0 and 1 and
        // the branches in getList.
        mView.findViewById<TabLayout>(R.id.tabs).addTab(mView.findViewById<TabLayout>(R.id.tabs).newTab().setText(getString(R.string.favorite)))

        val params = mView.findViewById<FrameLayout>(R.id.back).layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 0
        mView.findViewById<FrameLayout>(R.id.back).layoutParams = params
        // INVISIBLE keeps the back button's space in the layout, while the zeroed top margin
        // removes the gap above it.
        mView.findViewById<FrameLayout>(R.id.back).visibility = View.INVISIBLE

        mView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.store_title)

        mView.findViewById<TextView>(R.id.noData).text = getString(R.string.no_store)

        mView.findViewById<TabLayout>(R.id.tabs).addTab(mView.findViewById<TabLayout>(R.id.tabs).newTab().setText(getString(R.string.store_title)))

        // Built with the current mList. Later lists arrive through setDataSetChanged.
        mHospitalAdapter = HospitalAdapter(requireActivity(), mList, "")
        mView.findViewById<ViewPager>(R.id.viewpager).adapter = SamplePagerAdapter(requireActivity(), mHospitalAdapter)
        // These two listeners keep the pager and the tabs in step in both directions.
        mView.findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mView.findViewById<TabLayout>(R.id.tabs)))
        mView.findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(mView.findViewById<ViewPager>(R.id.viewpager)))

        mView.findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                mView.findViewById<ViewPager>(R.id.viewpager).currentItem = tab.position
                if (mView.findViewById<ViewPager>(R.id.viewpager).currentItem == 0) {
                    mView.findViewById<FrameLayout>(R.id.search).visibility = View.GONE
                } else {
                    mView.findViewById<FrameLayout>(R.id.search).visibility = View.VISIBLE
                }
                // A tab switch reloads with no city or area, even though mGroupPosition and
                // mChildPosition keep their values.
                getList("", "")
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun initialDialogView() {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_filter, null)
        mDialogView?.let { dialog ->
            dialog.findViewById<Spinner>(R.id.sp_area).adapter = ArrayAdapter(requireActivity(), R.layout.my_spinner_style, mCityMenuList)
            dialog.findViewById<Spinner>(R.id.sp_area).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    mGroupPosition = position
                    changeDistricts(dialog)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    // 裝Page用
    class SamplePagerAdapter internal constructor(val activity: Context, private val hospitalAdapter: HospitalAdapter) : PagerAdapter() {

        /**
         * Fixed at two pages: favorites at 0 and stores at 1.
         */
        override fun getCount(): Int {
            return 2
        }

        /**
         * instantiateItem returns the page view itself, so identity is the match.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return o === view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        /**
         * Each page inflates its own RecyclerView, but both attach the same hospitalAdapter. This
         * is why getList swaps the adapter's data to match the visible page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.page_hospital, container, false)
            container.addView(view)
            view.findViewById<RecyclerView>(R.id.rv_hospital).setHasFixedSize(true)
            view.findViewById<RecyclerView>(R.id.rv_hospital).layoutManager = LinearLayoutManager(activity)
            view.findViewById<RecyclerView>(R.id.rv_hospital).adapter = hospitalAdapter
            return view
        }
    }

    /**
     * The checks above 0 skip both the -1 start value and the placeholder entries at index 0 in
     * the area and district lists.
     */
    fun updateList() {
        if (mGroupPosition > 0) {
            if (mChildPosition > 0) {
                getList(mCityMenuList[mGroupPosition].city, mCityMenuList[mGroupPosition].area[mChildPosition])
            } else {
                getList(mCityMenuList[mGroupPosition].city, "")
            }
        } else {
            getList("", "")
        }
    }

    /**
     * Reuses the same dialog view, so spinner picks and the keyword carry over between openings.
     * Confirming reloads through updateList, and on page 1 the response then reapplies the
     * keyword.
     */
    private fun showSearchDialog() {
        mDialogView?.let { dialog ->
            val b = AlertDialogHelper(requireContext())
            b.showWithView(dialog, getString(R.string.filter_condition), getString(R.string.filter_message_store), object : PositiveListener {
                override fun positive(dialogInterface: DialogInterface) {
                    updateList()
                    dialogInterface.dismiss()
                }
            })
        }
    }

    @SuppressLint("DefaultLocale")
    fun filterHospitalList() {
        if (mView.findViewById<ViewPager>(R.id.viewpager).currentItem == 1){
            mFilterList.clear()
            if (mList.isNotEmpty()) {
                for (i in mList.indices){
                    mDialogView?.let {
                        val iString = mList[i].name!!.toLowerCase().trim()
                        var j = it.findViewById<EditText>(R.id.key).text.toString().toLowerCase()
                        while (j.isNotEmpty() && j[0] <= ' ') {
                            j = j.substring(1)
                        }
                        while (j.isNotEmpty() && j[j.length - 1] <= ' ') {
                            j = j.substring(0, j.length - 1)
                        }
                        if (iString.contains(j)) {
                            mFilterList.add(mList[i])
                        }
                        mHospitalAdapter.setDataSetChanged(mFilterList)
                    }
                }
            } else {
                // With no stores, the adapter gets the empty mList, and the cleared mFilterList is
                // not used.
                mHospitalAdapter.setDataSetChanged(mList)
            }
        }

    }

    /**
     * Shows the no-data text only when the given list is empty.
     */
    private fun showNoDataText(arrayList: ArrayList<HospitalData.StoreItem>) {
        if (arrayList.isEmpty()) {
            mView.findViewById<TextView>(R.id.noData).visibility = View.VISIBLE
        } else {
            mView.findViewById<TextView>(R.id.noData).visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        // SysApplication's homeVm must already exist, or this throws.
        vm = SysApplication.instance?.homeVm!!
        mView = inflater.inflate(R.layout.activity_store_list, container, false)
        // mApi is set before getStoreMenu because every request uses it.
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        if (isAdded) {
            // getStoreMenu only enqueues, so initial creates mHospitalAdapter before any response
            // needs it. initListener must follow initial, because it uses that adapter.
            getStoreMenu()
            initial()
            initListener()
        }
        return mView
    }

    /**
     * Only delegates to the superclass. No callbacks or dialogs are cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
