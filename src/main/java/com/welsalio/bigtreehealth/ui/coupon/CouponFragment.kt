/*
 * Shows the user's coupons in three tabs, one per coupon state ("0", "1", "2"). onAttach gets the
 * activity-scoped HomeVM, the API and the optional type argument; onCreateView then inflates the
 * layout, sets up the toolbar, builds the shared adapter and loads the first tab. Each fetch
 * downloads the full coupon list and filters it locally by state. The result goes into one shared
 * DataAdapter builder, which every pager page uses. Selecting a tab, or returning from the detail
 * screen with RESULT_OK, reloads the list for the tab that is selected.
 */
package com.welsalio.bigtreehealth.ui.coupon

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.data.NewCouponData
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.viewModel.HomeViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import app.common.CityPickerDialog
import app.common.DebouncedClickListener

class CouponFragment : BaseFragment() {

    private lateinit var vm: HomeVM
    lateinit var mView: View
    /**
     * Holds the builder, not a built adapter: each pager page calls create() on it, and the fetch
     * callbacks push new lists through update().
     */
    private var mCouponAdapter: DataAdapter.Builder<NewCouponData>? = null
    /**
     * Request code for CouponDetailActivity; onActivityResult reloads only when this code comes
     * back together with RESULT_OK.
     */
    val REQUEST = 200
    /**
     * Last state "0" result; mMyCouponArrayList below holds the last state "1" or state "2"
     * result, whichever tab loaded last.
     */
    private var mCouponArrayList = ArrayList<NewCouponData>()
    private var mMyCouponArrayList = ArrayList<NewCouponData>()
    private var mType: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context);
        activity?.apply {
            // Scoped to the activity rather than the fragment, so the tab titles in mCouponFuncNew
            // come from the activity's HomeVM instance.
            vm =
                ViewModelProvider(this, HomeViewModelFactory(this.application)).get(HomeVM::class.java)
        } ?: throw Exception("Invalid Activity")
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        // mType is set only when an arguments bundle exists; initial() uses its non-null value to
        // decide whether the toolbar gets a back button.
        arguments?.apply {
            mType = getString(context.getString(R.string.type))!!
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_home_coupon, container, false)

        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        // initListener must run before getCanUseCoupon, because the fetch callback calls
        // mCouponAdapter!!, which initListener assigns.
        if (isAdded) {
            initial()
            initListener()
            getCanUseCoupon()
        }

        return mView
    }

    //未使用
    private fun getCanUseCoupon() {
        showProgress(context)
        // Every tab makes the same getCoupon() call and differs only in the state it keeps, so
        // switching tabs always goes back to the server.
        RetrofitUtil(activity, mKProgressHUD).enqueue(mApi.getCoupon(), object : ApiCallback<ModelData.CouponRes>() {
            override fun onResponse(response: ModelData.CouponRes) {
                dismissProgress()
                // Keeps only state "0"; for a response whose states are 0, 1, 0, 2 this leaves two
                // coupons.
                mCouponArrayList = response.data.filter { it.state == "0" } as ArrayList<NewCouponData>
                mCouponAdapter!!.update(mCouponArrayList)

                context?.resources?.apply {
                    // Runs only while the fragment still has a context, so a response that arrives
                    // after detach updates the list but not the empty-state text.
                    noDataModel(mCouponArrayList,getString(R.string.no_coupon))
                }
            }
        })
    }

    //已使用
    private fun getUsedCoupon() {
        showProgress(context)
        RetrofitUtil(activity, mKProgressHUD).enqueue(mApi.getCoupon(), object : ApiCallback<ModelData.CouponRes>() {
            override fun onResponse(response: ModelData.CouponRes) {
                dismissProgress()
                mMyCouponArrayList = response.data.filter { it.state == "1" } as ArrayList<NewCouponData>
                mCouponAdapter!!.update(mMyCouponArrayList)
                context?.resources?.apply {
                    noDataModel(mMyCouponArrayList,getString(R.string.no_my_coupon))
                }
            }
        })
    }

    //已失效
    private fun getDisabledCoupon() {
        showProgress(context)
        RetrofitUtil(activity, mKProgressHUD).enqueue(mApi.getCoupon(), object : ApiCallback<ModelData.CouponRes>() {
            override fun onResponse(response: ModelData.CouponRes) {
                dismissProgress()
                mMyCouponArrayList = response.data.filter { it.state == "2" } as ArrayList<NewCouponData>
                mCouponAdapter!!.update(mMyCouponArrayList)
                context?.resources?.apply {
                    noDataModel(mMyCouponArrayList,getString(R.string.no_my_coupon))
                }
            }
        })
    }

    /**
     * Shows the noData text with message p when the list is empty and hides it otherwise; it reads
     * mView, so it needs onCreateView to have run.
     */
    private fun noDataModel(arrayList: java.util.ArrayList<NewCouponData>, p: String) {
        if(arrayList.size  == 0){
            mView.findViewById<TextView>(R.id.noData).visibility=View.VISIBLE
            mView.findViewById<TextView>(R.id.noData).text=p
        } else {
            mView.findViewById<TextView>(R.id.noData).visibility=View.GONE
        }
    }

    fun initListener() {
        // Each emission appends one tab per title without removing the existing tabs.
        vm.mCouponFuncNew.observe(viewLifecycleOwner,{
            it.forEach{
                mView.findViewById<TabLayout>(R.id.tb_coupon).addTab(mView.findViewById<TabLayout>(R.id.tb_coupon).newTab().setText(it))
            }

        })

        // Two listeners are registered: this one moves the pager to the tapped tab, and the one
        // below also sets the page and starts the fetch for that tab.
        mView.findViewById<TabLayout>(R.id.tb_coupon).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(mView.findViewById<ViewPager>(R.id.vp_coupon)))
        mView.findViewById<TabLayout>(R.id.tb_coupon).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                mView.findViewById<ViewPager>(R.id.vp_coupon).currentItem = tab!!.position
                // Tab position maps to coupon state: 0 loads state "0", 1 loads state "1", and any
                // other position loads state "2".
                when(tab.position){
                    0 -> {
                        // Updating with an emptied list blanks the shared adapter, so the previous
                        // tab's coupons are not shown while the new request is pending.
                        mMyCouponArrayList.clear()
                        mCouponAdapter!!.update(mMyCouponArrayList)
                        getCanUseCoupon()
                    }
                    1 -> {
                        mCouponArrayList.clear()
                        mCouponAdapter!!.update(mCouponArrayList)
                        getUsedCoupon()
                    }
                   else ->{
                       mCouponArrayList.clear()
                       mCouponAdapter!!.update(mCouponArrayList)
                       getDisabledCoupon()
                   }
                }

            }
        })

        // Swiping the pager selects the matching tab, which fires onTabSelected above and so also
        // fetches data.
        mView.findViewById<ViewPager>(R.id.vp_coupon).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mView.findViewById<TabLayout>(R.id.tb_coupon)))

        // The builder starts with mCouponArrayList, which is empty at this point; rows appear only
        // after a fetch calls update().
        mCouponAdapter = DataAdapter.Builder<NewCouponData>()
            .setLayoutId(R.layout.item_coupon_default)
            .setData(mCouponArrayList)
            .addBindView { itemView, itemData, position ->
                if (itemData.state == "1"){
                    itemView.findViewById<ImageView>(R.id.ivUsed).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.ivUsed).visibility = View.GONE
                }

                if (itemData.state == "2") {
                    itemView.findViewById<ConstraintLayout>(R.id.ll_coupon_default).setBackgroundResource(R.drawable.ic_coupon_invaild)
                    itemView.findViewById<ImageView>(R.id.ivUsed).visibility = View.GONE
                    // The isAdded check guards requireContext(), which throws once the fragment is
                    // detached.
                    if (isAdded) itemView.findViewById<TextView>(R.id.tvPrice).setTextColor(ContextCompat.getColor(requireContext(), R.color.nav_not_checked))
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.ll_coupon_default).setBackgroundResource(R.drawable.ic_coupon_default)
                    if (itemData.state == "1"){
                        itemView.findViewById<ImageView>(R.id.ivUsed).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<ImageView>(R.id.ivUsed).visibility = View.GONE
                    }
                    if (isAdded) itemView.findViewById<TextView>(R.id.tvPrice).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                }
                itemView.findViewById<TextView>(R.id.tvName).text = itemData.name
                // If both dates print as empty strings, the row shows a fixed label instead of a
                // range; otherwise both dates go through formatDateSlash and are joined with " ~
                // ".
                val begun_at: String = if (itemData.begin_at.toString() == "" && itemData.end_at.toString() == "")
                    "無期限"
                else {
                    CityPickerDialog().formatDateSlash(itemData.begin_at.toString()) + " ~ " + CityPickerDialog().formatDateSlash(itemData.end_at.toString())
                }
                itemView.findViewById<TextView>(R.id.tvDate).text = begun_at
                // The discount is shown with a "$" prefix and no further formatting.
                itemView.findViewById<TextView>(R.id.tvPrice).text = "$" + itemData.discount.toString()
                // Opens the detail screen for this coupon. It passes the selected tab position
                // under the type key and the coupon under the CouponData key, so the detail screen
                // can tell which list the coupon came from.
                itemView.findViewById<ConstraintLayout>(R.id.ll_coupon_default).setOnClickListener(object: DebouncedClickListener() {
                    override fun onOneClick() {
                        val intent = Intent(requireContext(), CouponDetailActivity::class.java)
                        intent.putExtra(getString(R.string.type), mView.findViewById<TabLayout>(R.id.tb_coupon).selectedTabPosition)
                        intent.putExtra(getString(R.string.CouponData), itemData)
                        startActivityForResult(intent, REQUEST)
                    }
                })
            }
        // The pager always has exactly three pages, and every page binds an adapter created from
        // the same builder, so all pages show whatever list was last pushed through update().
        mView.findViewById<ViewPager>(R.id.vp_coupon).setAdapter(object : PagerAdapter() {
            override fun getCount(): Int {
                return 3
            }
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
               // Identity comparison works because instantiateItem returns the inflated page view
               // itself as the page's key object.
               return `object` === view
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page inflates page_hospital and uses its rv_hospital list to show coupons.
                val view = LayoutInflater.from(container.context).inflate(R.layout.page_hospital, container, false)
                container.addView(view)
                val recyclerView =view.findViewById<View>(R.id.rv_hospital) as RecyclerView

                recyclerView.apply {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(this@CouponFragment.context)
                    addItemDecoration(DividerItemDecoration(this@CouponFragment.context, DividerItemDecoration.VERTICAL))
                    adapter = mCouponAdapter!!.create()
                }
                return view
            }
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // The key object is the page view, so removing it from the container frees that
                // page.
                container.removeView(`object` as View)
            }
        })
    }


    /**
     * When the fragment was given a type argument, the toolbar gets a back icon whose click hides
     * this fragment through a transaction instead of popping the back stack.
     */
    fun initial() {
        if(mType != null) {
            mView.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.back_new)
            mView.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                requireFragmentManager().beginTransaction().hide(this).commit()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the same tab-to-state mapping as onTabSelected, so the list the user came from is
        // reloaded after the detail screen reports a change.
        if(requestCode == REQUEST && resultCode == RESULT_OK){
            when(mView.findViewById<TabLayout>(R.id.tb_coupon).selectedTabPosition){
                0 ->  getCanUseCoupon()
                1 ->  getUsedCoupon()
                else ->   getDisabledCoupon()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
