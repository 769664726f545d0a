package com.welsalio.bigtreehealth.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.FragmentHomeNewBinding
import com.welsalio.bigtreehealth.ui.HomeActivity
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import com.welsalio.bigtreehealth.ui.home.member.MemberServiceActivity
import com.welsalio.bigtreehealth.ui.home.notification.view.NotificationActivity
import com.welsalio.bigtreehealth.ui.home.pay.PayAuthActivity
import com.welsalio.bigtreehealth.ui.home.qa.view.QaGroupActivity
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import app.common.CityPickerDialog
import app.common.PrefsManager
import app.dialog.AlertDialogHelper

import banner.ImageBannerAdapter
import banner.WeatherBannerAdapter
import com.youth.banner.indicator.CircleIndicator
import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.util.Locale

/**
 * Home tab (nav_home): ad carousels, the function tiles, the customer-service button and the
 * notification menu with its unread count. Guests can browse; tiles that need an account ask to
 * log in first.
 */
class NewHomeFragment : BaseFragment() {

    private var _binding: FragmentHomeNewBinding? = null
    private val binding get() = _binding!!
    private lateinit var vm: HomeVM

    lateinit var mView: View
    var mEduArrayList = ArrayList<ModelData.Edu>()
    var mArticleItemAdapter: DataAdapter.Builder<ModelData.ArticleItem>? = null

    /**
     * Sent to BuyActivity under R.string.VIP. The member info (loaded after login) marks a VIP
     * with "1"; a guest or unloaded info counts as not VIP.
     */
    val isVip: Boolean
        get() = vm.memberInfo.value?.isVIP == "1"

    private fun initial() {
        binding.bAdTop.addBannerLifecycleObserver(viewLifecycleOwner)
        binding.bAdTop.setIndicator(CircleIndicator(requireContext()))
        binding.bAdDown.addBannerLifecycleObserver(viewLifecycleOwner)
        binding.bAdDown.setIndicator(CircleIndicator(requireContext()))
    }

    private fun initObserver() {
        // The card-binding and card-payment tiles of the function list (present while pay is open).
        vm.mControlFunc.observe(viewLifecycleOwner) { list ->
            val rv = binding.root.findViewById<RecyclerView>(R.id.rv_pay)
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = DataAdapter.Builder<ModelData.ControlData>()
                .setData(ArrayList(list.filter { it.name == getString(R.string.card_bind) || it.name == getString(R.string.card_pay) }))
                .setLayoutId(R.layout.item_home_pay)
                .addBindView(PayItemBinder(this))
                .create()
        }
        // A remembered account is logged in again by HomeActivity after this view exists. The
        // unread count can only be asked for once that login has stored the access token.
        (requireActivity() as HomeActivity).isLoginLiveData.observe(viewLifecycleOwner) {
            if (it) getNotificationCount()
        }
    }

    private fun initListener() {
        val item = binding.itemGroup
        listOf(item.imgMemberInfo, item.txtMemberInfo).forEach {
            it.setOnClickListener {
                if (isLogin()) {
                    startActivity(Intent(requireContext(), MemberServiceActivity::class.java))
                } else {
                    gotoLogin()
                }
            }
        }
        listOf(item.imgShopping, item.txtShoppingHome).forEach {
            it.setOnClickListener { shopping() }
        }
        listOf(item.imgMeasure, item.txtMeasure).forEach {
            it.setOnClickListener { openFunction(getString(R.string.measure_title)) }
        }
        listOf(item.imgAssert, item.txtAssert).forEach {
            it.setOnClickListener { openFunction(getString(R.string.assistive_title)) }
        }
        listOf(item.imgMoreAction, item.txtMoreAction).forEach {
            it.setOnClickListener { openFunction(getString(R.string.order_title)) }
        }
        binding.imgDrugTaking.setOnClickListener { openFunction(getString(R.string.e_medicine)) }
        // The health-education screen handles guests itself.
        listOf(item.imgHealthyInfo, item.txtHealthyInfo).forEach {
            it.setOnClickListener {
                startActivity(Intent(requireContext(), HealthInfoActivity::class.java))
            }
        }
        // The Q&A screen handles guests itself.
        binding.llCs.setOnClickListener {
            startActivity(Intent(requireContext(), QaGroupActivity::class.java))
        }
        binding.menuNotification.root.setOnClickListener {
            if (isLogin()) {
                startActivity(Intent(requireContext(), NotificationActivity::class.java))
            } else {
                gotoLogin()
            }
        }
        binding.llRefresh.setOnRefreshListener {
            getAD()
            CityPickerDialog().loadFunctionList(requireActivity() as BaseActivity)
            getNotificationCount()
            binding.llRefresh.isRefreshing = false
        }
    }

    private fun getAD() {
        RetrofitUtil(requireActivity(), null).enqueue(mApi.getAD(), object : ApiCallback<ModelData.CarouselRes>() {
            override fun onResponse(response: ModelData.CarouselRes) {
                // The view may be gone by the time the answer arrives.
                val b = _binding ?: return
                // Gson leaves a missing area null despite the declared type.
                val top: ArrayList<ModelData.CarouseContentData>? = response.data.areaTop
                val down: ArrayList<ModelData.CarouseContentData>? = response.data.areaDown
                top?.let {
                    val adapter = ImageBannerAdapter(it)
                    adapter.setListener(AdItemClickListenerOne(this@NewHomeFragment))
                    b.bAdTop.setAdapter(adapter)
                }
                down?.let {
                    val adapter = ImageBannerAdapter(it)
                    adapter.setListener(AdItemClickListenerTwo(this@NewHomeFragment))
                    b.bAdDown.setAdapter(adapter)
                }
            }
        })
    }

    /** The default area's weather: kept in homeVm for the weather screen, shown in the top banner, which opens it. */
    private fun getWeather() {
        RetrofitUtil(requireActivity(), null).enqueue(mApi.getDefaultWeather(), object : ApiCallback<ModelData.WeatherRes>() {
            override fun onResponse(response: ModelData.WeatherRes) {
                vm.setWeather(response.data)
                val adapter = WeatherBannerAdapter(arrayListOf(ModelData.WeatherBanner("blue", "${response.data.temperature}° ${response.data.description}")))
                adapter.setListener(object : WeatherBannerAdapter.WeatherItemClickListener {
                    override fun OnItemClick(data: ModelData.WeatherBanner?) {
                        (requireActivity() as HomeActivity).goToOtherFragment(R.id.nav_weather)
                    }
                })
                _binding?.bWeatherTop?.setAdapter(adapter)
            }
        })
    }

    private fun shopping() {
        if (isLogin()) {
            // The tile carries the name of the "在家購物" control entry, which BuyActivity shows as
            // its title.
            val itemData = vm.mControlFunc.value?.find { it.name == getString(R.string.shopping) }
                ?: ModelData.ControlData(0, getString(R.string.shopping), "", 0)
            RetrofitUtil(requireActivity(), progressHud()).enqueue(mApi.getBuyUrl(), ShoppingUrlCallback(this, itemData))
        } else {
            gotoLogin()
        }
    }

    /**
     * Opens the function section whose name is title, as loaded by CityPickerDialog into
     * homeVm.functionList. A section the server has closed is not in the list and opens nothing.
     */
    private fun openFunction(title: String) {
        if (!isLogin()) {
            gotoLogin()
            return
        }
        val functionList = vm.functionList.value
        if (functionList == null) {
            Toast.makeText(requireContext(), getString(R.string.data_loading), Toast.LENGTH_SHORT).show()
            return
        }
        functionList.find { it.mainName == title }?.let {
            val intent = Intent(requireContext(), SubMainActivity::class.java)
            intent.putExtra("FunctionData", Gson().toJson(it))
            startActivity(intent)
        }
    }

    /**
     * The HUD of the host activity, created on first use; RetrofitUtil shows and dismisses it.
     */
    private fun progressHud(): KProgressHUD? {
        val activity = requireActivity() as BaseActivity
        activity.initialProgress(activity)
        return activity.kProgressHUD
    }

    /**
     * Routes an ad link. App links (bigTree://...) and web links go through
     * CityPickerDialog.handleDeepLink; home and store are tabs of this activity, so they stay here.
     */
    fun adLinkUrlModel(linkUrl: String) {
        val link = linkUrl.trim().uppercase(Locale.ROOT)
        when {
            link.contains("BIGTREE://HOME") -> return
            link.contains("BIGTREE://STORE") -> {
                (requireActivity() as HomeActivity).goToOtherFragment(R.id.nav_store)
                return
            }
        }
        if (!link.startsWith("BIGTREE://")) {
            mBundle.putString(getString(R.string.ad_url), linkUrl)
            fireBaseTrack(getString(R.string.click_ad_carousel), mBundle)
        }
        CityPickerDialog().handleDeepLink(requireActivity(), isLogin(), linkUrl, vm)
    }

    /**
     * Card binding / card payment need an ID number in the profile. Without one the user is offered
     * the profile editor; otherwise the payment password screen opens with the pay type, in
     * setting mode while no payment password is stored yet.
     */
    fun alertPay(type: String) {
        RetrofitUtil(requireActivity(), progressHud()).enqueue(
            mApi.getMemberInfo(),
            object : ApiCallback<BaseResponse<MemberInfo1Data>>() {
                override fun onResponse(response: BaseResponse<MemberInfo1Data>) {
                    if (!isAdded) return
                    if (TextUtils.isEmpty(response.data.iDC)) {
                        AlertDialogHelper(requireContext()).showTwoButtonDialog(
                            "樂活錢包",
                            "此功能必須要填入身分證以確保個人權益",
                            "去設定", getString(R.string.recall),
                            AlertPayPositiveListener(this@NewHomeFragment)
                        )
                    } else {
                        val intent = Intent(requireContext(), PayAuthActivity::class.java)
                        intent.putExtra(getString(R.string.pay_type), type)
                        if (TextUtils.isEmpty(PrefsManager.instance.getString(getString(R.string.transaction_password)))) {
                            intent.putExtra(
                                getString(R.string.transaction_setting_type),
                                PayAuthActivity.TransType.SETTING.toString()
                            )
                        }
                        startActivity(intent)
                    }
                }
            }
        )
    }

    fun gotoLogin() {
        goLogin(requireContext())
    }

    /**
     * Shows the number of unread notifications (Read == 0) on the notification menu. Guests, and
     * a remembered login whose token has not come back yet, show no count.
     */
    fun getNotificationCount() {
        val b = _binding ?: return
        if (!isLogin() || TextUtils.isEmpty(MainApplication.sIns.mAccessToken)) {
            b.menuNotification.notificationCount.visibility = View.GONE
            return
        }
        (requireActivity() as HomeActivity).getNotificationReadCount(requireActivity()) { response ->
            val count = response?.data?.count { it.read == 0 } ?: 0
            _binding?.menuNotification?.notificationCount?.let {
                it.text = count.toString()
                it.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vm = SysApplication.instance?.homeVm!!
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        _binding = FragmentHomeNewBinding.inflate(inflater, container, false)
        mView = binding.root
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initial()
        initObserver()
        initListener()
        getAD()
        getWeather()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the notification list refreshes the count.
        getNotificationCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
