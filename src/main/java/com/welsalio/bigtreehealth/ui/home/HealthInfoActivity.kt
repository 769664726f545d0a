package com.welsalio.bigtreehealth.ui.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.CityPickerDialog
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import banner.ImageBannerAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.HomeActivity
import com.welsalio.bigtreehealth.ui.LoginActivity
import com.welsalio.bigtreehealth.ui.WebViewActivity
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import com.welsalio.bigtreehealth.ui.home.edu.ComContentActivity
import com.welsalio.bigtreehealth.ui.home.experience.activity.ExperienceActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.BabyActivity
import com.welsalio.bigtreehealth.ui.home.member.FuBonActivity
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity
import com.welsalio.bigtreehealth.ui.home.qa.view.QaGroupActivity
import com.welsalio.bigtreehealth.ui.more.activity.MeasureRemindActivity
import com.welsalio.bigtreehealth.ui.more.activity.MedRemindActivity
import com.welsalio.bigtreehealth.ui.more.activity.NotificationSettingActivity
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import java.util.ArrayList

class HealthInfoActivity: BaseActivity() {
    /**
     * Created only when the carousel response has a non-empty area3 list, so it stays null
     * otherwise.
     */
    private var mTopAdapter: ImageBannerAdapter? = null
    /**
     * Assigned in onCreate, before onStart and onStop use it; lateinit access before that would
     * throw.
     */
    private lateinit var b_health_info:Banner<ModelData.CarouseContentData,ImageBannerAdapter>
    /**
     * Copied from the application's homeVm in initial(); stays null when that property is null.
     */
    private var vm: HomeVM? = null
    /**
     * Articles of the most recently loaded category. The row position in a click handler indexes
     * into this list, so it must be the list last passed to update().
     */
    private var mArticleArrayList= ArrayList<ModelData.ArticleItem>()
    /**
     * Built in initial(). Every pager page calls create() on it, and getEduArticle pushes new data
     * through update().
     */
    var mArticleItemAdapter: DataAdapter.Builder<ModelData.ArticleItem>? = null
    /**
     * Categories in tab order, so a tab position is also an index into this list.
     */
    var mEduArrayList = ArrayList<ModelData.Edu>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_info)
        // A white status bar needs dark icons, so the light-status-bar appearance is switched on
        // through the container's insets controller. If that controller is null, the icons keep
        // their default look.
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById(R.id.container))
        windowInsetsController?.isAppearanceLightStatusBars = true
        b_health_info=findViewById(R.id.b_health_info)
        // Both requests are sent before initial() and initListener() run. The pager's pages depend
        // on mArticleItemAdapter, which initial() creates.
        getEdu()
        getAD()
        initial()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        // initial() already calls start() once. This call restarts the carousel each time the
        // screen becomes visible again after onStop.
        b_health_info.start()
    }

    override fun onStop() {
        super.onStop()
        // The banner is started in onStart and stopped here when the screen
        // is no longer visible.
        b_health_info.stop()
    }

    private fun getEdu(){
        RetrofitUtil(this, null).enqueue(mApi.healthCaseType(), object : ApiCallback<ModelData.EduRes>(){
            override fun onResponse(response: ModelData.EduRes) {
                // clear() empties the previous list object before the reference is replaced with
                // the response list.
                mEduArrayList.clear()
                mEduArrayList = response.data
                mEduArrayList.forEach {
                    // Adds one tab per category, in response order, labelled with
                    // majorCategoryName. Articles are not fetched here; tab selection triggers
                    // that through initListener.
                    findViewById<TabLayout>(R.id.tab_edu).addTab(findViewById<TabLayout>(R.id.tab_edu)
                            .newTab().setText(it.majorCategoryName))
                }
                val viewPager = findViewById<ViewPager>(R.id.vp_com)
                // 每個分類對應一頁
                val customAdapter = object : PagerAdapter() {
                    // Each page lists the selected category's articles (mArticleItemAdapter).
                    override fun getCount(): Int = mEduArrayList.size

                    // instantiateItem returns the page view itself as the key, so an identity
                    // comparison is enough.
                    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        // Each page gets its own RecyclerView and a fresh adapter from the shared
                        // builder. As a result, every page shows the same mArticleArrayList data,
                        // and only the visible page matters.
                        val page = RecyclerView(container.context)
                        page.layoutManager = LinearLayoutManager(container.context)
                        // The !! requires initial() to have built the builder before any page is
                        // created.
                        page.adapter = mArticleItemAdapter!!.create()
                        container.addView(page)
                        return page
                    }

                    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                        // The key is the page view returned by instantiateItem, so it can be
                        // removed directly.
                        container.removeView(`object` as View)
                    }
                }
                // The page count follows mEduArrayList.size, which matches the number of tabs
                // added above.
                viewPager.adapter = customAdapter
            }
        })
    }

    /**
     * Example: selecting tab 2 sends CategoryID = mEduArrayList[2].majorCategoryID. If the
     * position has no category, for example before the categories have arrived, the indexing
     * throws before any request is made, and the exception is caught and printed.
     */
    private fun getEduArticle(position: Int){
        val map: MutableMap<String, String> = HashMap()
        try {
            map["CategoryID"] = mEduArrayList[position].majorCategoryID
            RetrofitUtil(this, null).enqueue(mApi.healthCaseList(map),object :ApiCallback<ModelData.EduArticleRes>(){
                override fun onResponse(response: ModelData.EduArticleRes) {
                    // A null article list clears the current list, so the previous category's rows
                    // are not left on screen.
                    if (response.data.article != null){
                        mArticleArrayList = response.data.article
                    }else{
                        mArticleArrayList.clear()
                    }
                    // Rows are drawn from the list passed here, so this update and
                    // mArticleArrayList stay in step.
                    mArticleItemAdapter!!.update(mArticleArrayList)
                }

            })
        }catch (e:IndexOutOfBoundsException){
            e.printStackTrace()
        }
    }

    @SuppressLint("NewApi")
    private fun initListener() {
        // The first listener moves the pager when a tab is selected. The second one below also
        // loads that tab's articles.
        findViewById<TabLayout>(R.id.tab_edu).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.vp_com)))
        // Only a change of selection loads data. Reselecting the current tab does nothing, so
        // tapping it again does not refetch.
        findViewById<TabLayout>(R.id.tab_edu).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // 未被選中的變為選中的
            override fun onTabSelected(tab: TabLayout.Tab) {
               findViewById<ViewPager>(R.id.vp_com).currentItem = tab.position
                getEduArticle(tab.position)
            }
            // 原來被選中的變為未被選中的
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // 被選中的再次被選中
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Swiping the pager selects the matching tab, which then fires onTabSelected and loads
        // that category's articles.
        findViewById<ViewPager>(R.id.vp_com).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tab_edu)))
    }

    private fun initial() {
        // When homeVm is null, vm keeps its null value.
        if (SysApplication.instance!!.homeVm != null) {
            vm = SysApplication.instance!!.homeVm!!
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.back_new)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        // Converts a 5dp corner radius to pixels for the carousel.
        b_health_info.setBannerRound(BannerUtils.dp2px(5F).toFloat())
        b_health_info.setIndicator(CircleIndicator(this))
        b_health_info.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        b_health_info.start()
        // Each row loads imageUrl with Glide, falling back to error_image if the load fails, and
        // shows the title and author.
        mArticleItemAdapter = DataAdapter.Builder<ModelData.ArticleItem>()
                .setLayoutId(R.layout.item_health_info)
                .addBindView { itemView: View, itemData: ModelData.ArticleItem, position: Int ->
                    Glide.with(this@HealthInfoActivity).load(itemData.imageUrl)
                            .error(R.drawable.error_image).into(itemView.findViewById<ImageView>(R.id.iv_ad))
                    itemView.findViewById<TextView>(R.id.tv_ad_title).text = itemData.title
                    itemView.findViewById<TextView>(R.id.tv_ad_user).text = itemData.author
                    itemView.findViewById<CardView>(R.id.cv_com).setOnClickListener{
                        val intent = Intent(this, ComContentActivity::class.java)
                        // The title extra comes from the category of the currently selected tab.
                        // The ArticleID extra comes from mArticleArrayList at the clicked row's
                        // position.
                        intent.putExtra(getString(R.string.Title),mEduArrayList[ findViewById<TabLayout>(R.id.tab_edu).selectedTabPosition].majorCategoryName)
                        intent.putExtra(getString(R.string.ArticleID), mArticleArrayList[position].articleID)
                        startActivity(intent)
                    }

                }

    }

    /**
     * Looks up a two-level menu entry: the first SubMain whose mainName equals key, then its first
     * detail whose name equals itemKey. If either lookup fails, nothing happens. A found item is
     * passed to WebViewActivity as JSON in the "SubMainItem" extra.
     */
    private fun findSubMainItem(subMainArrayList: ArrayList<ModelData.SubMain>, key: String, itemKey: String) {
        val main = subMainArrayList.firstOrNull { it.mainName == key } ?: return
        val item = main.detailList.firstOrNull { it.name == itemKey }
        if (item != null) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("SubMainItem", Gson().toJson(item))
            startActivity(intent)
        }
    }

    fun adLinkUrlModel(linkUrl:String) {
        when (linkUrl.trim()) {
            "bigTree://home" -> {
                startActivity(Intent(this, HomeActivity::class.java))
                return
            }
            "bigTree://bodyRecord" -> {
                if (isLogin()){
                    // Builds a SubMain that sets only the title and the list taken from vm, and
                    // passes it as JSON in the "FunctionData" extra.
                    val data = ModelData.SubMain(
                            getString(R.string.health_content),
                            null,null,null,vm?.healthMeasureList?.value!!
                    )
                    val intent = Intent(this, SubMainActivity::class.java)
                    intent.putExtra("FunctionData", Gson().toJson(data))
                    startActivity(intent)
                }else{
                    gotoLogin()
                }
                return
            }
            "bigTree://appointment" ->{
                if (isLogin()) {
                    val data = ModelData.SubMain(
                            getString(R.string.e_medicine),
                            null,null,null,vm?.receiveMedicine?.value!!
                    )
                    val intent = Intent(this, SubMainActivity::class.java)
                    intent.putExtra("FunctionData", Gson().toJson(data))
                    startActivity(intent)
                }else{
                    gotoLogin()
                }
                return
            }
            "bigTree://proBuy" ->{
                // Navigation runs inside the observer, using the function list that functionList
                // delivers to it.
                vm?.functionList?.observe(this){
                    if (CityPickerDialog().areNotificationsEnabled(this@HealthInfoActivity)){
                        findSubMainItem(it,
                                getString(R.string.order_title),getString(R.string.pre_order)
                        )
                    }else{
                        //僅在第一次時詢問推播設定
                        if(PrefsManager.instance.preferences.getBoolean(getString(R.string.askFirstPush), true)) {
                            PrefsManager.instance.preferences.edit().putBoolean(getString(R.string.askFirstPush), false).apply()
                            AlertDialogHelper(this).showPushDialog(
                                    getString(R.string.reminder),
                                    getString(R.string.dialog_push_msg),
                                    getString(R.string.blu_setting),
                                    getString(R.string.recall),
                                    object : PositiveListener {
                                        override fun positive(dialog: DialogInterface) {
                                            // Opens the system notification settings for this
                                            // app's package.
                                            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                            startActivity(intent)
                                            dialog.dismiss()
                                        }
                                    })
                        }else{
                            findSubMainItem(it,
                                    getString(R.string.order_title),getString(R.string.pre_order)
                            )
                        }
                    }
                   }
                return
            }

             "bigTree://QA" -> {
                 if (isLogin()) {
                     startActivity(Intent(this, QaGroupActivity::class.java))
                 }else{
                     // A user who is not logged in still reaches the QA screen, but it is started
                     // for a result with request code 600.
                     startActivityForResult(Intent(this, QaGroupActivity::class.java),600)
                 }
                 return
             }
            "bigTree://pushNotice" -> {
                if (isLogin()){
                    startActivity(Intent(this, NotificationSettingActivity::class.java))
                }else{
                    gotoLogin()
                }
                return
            }
             "bigTree://medicineNotice" -> {
                 if (isLogin()){
                     startActivity(Intent(this, MedRemindActivity::class.java))
                 }else{
                     gotoLogin()
                 }
                 return
             }
            "bigTree://measureNotice" -> {
                if (isLogin()){
                    startActivity(Intent(this, MeasureRemindActivity::class.java))
                }else{
                    gotoLogin()
                }
                return
            }
            "bigTree://reservedAuxiliary" -> {
                if (isLogin()) {
                    startActivity(Intent(this, ExperienceActivity::class.java))
                }else{
                    gotoLogin()
                }
                return
            }
            "bigTree://fubon" -> {
                if (isLogin()) {
                    // The progress indicator is shown before the request, passed to RetrofitUtil,
                    // and dismissed when the response arrives.
                    showProgress(this)
                    RetrofitUtil(this, mKProgressHUD).enqueue(mApi.getMemberInfo(), object : ApiCallback<BaseResponse<MemberInfo1Data>>() {
                        override fun onResponse(response: BaseResponse<MemberInfo1Data>) {
                            dismissProgress()
                            // A fubon value of "0" shows a dialog with the activity_not_open
                            // message. Any other value opens FuBonActivity.
                            if (response.data.fubon == "0") {
                                AlertDialog.Builder(this@HealthInfoActivity)
                                        .setTitle(getString(R.string.reminder))
                                        .setMessage(getString(R.string.activity_not_open))
                                        .setPositiveButton(getString(R.string.define)) { p0, _ -> p0.dismiss() }
                                        .setNegativeButton(android.R.string.cancel) { p0, _ -> p0.dismiss() }
                                        .show()
                            }else{
                                startActivity(Intent(this@HealthInfoActivity, FuBonActivity::class.java))
                            }
                        }
                    })
                }else{
                    gotoLogin()
                }
                return
            }
            "bigTree://babyRecord" -> {
                if (isLogin()){
                    startActivity(Intent(this, BabyActivity::class.java))
                }else{
                    gotoLogin()
                }
                return
            }
            "bigTree://motherRecord" -> {
                if (isLogin()){
                    startActivity(Intent(this, PregnantActivity::class.java))
                }else{
                    gotoLogin()
                }
                return
            }
            "bigTree://store" -> {
                // Opens HomeActivity with the isGotoStore extra set to true; unlike most branches,
                // there is no login check.
                startActivity(Intent(this, HomeActivity::class.java).putExtra("isGotoStore", true))
                return
            }
        }

        try {
            // Records the link in the shared map and bundle, then logs the click_ad_carousel event
            // before leaving the app.
            mHashmap[getString(R.string.ad_url)] = linkUrl
            mBundle.putString(getString(R.string.ad_url), linkUrl)
            fireBaseTrack(getString(R.string.click_ad_carousel), mBundle)
            // Hands the link to the system. If parsing or starting the activity throws, for
            // example when no app can handle the link, a short toast is shown instead.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(linkUrl)
            startActivity(intent)
        }catch (e:Exception){
            Toast.makeText(this,"連結失效，請稍後再試!",Toast.LENGTH_SHORT).show()
        }
    }


    private fun gotoLogin() {
        // The positive action opens LoginActivity and dismisses the dialog, while this activity
        // stays open.
        val dialogHelper = AlertDialogHelper(this)
        dialogHelper.showDialog(
                getString(R.string.reminder),
                getString(R.string.no_login_message), //内容
                true, object : PositiveListener {
            override fun positive(dialog: DialogInterface) {
                val intent = Intent(this@HealthInfoActivity, LoginActivity::class.java)
                startActivity(intent)
                dialog.dismiss()
            }
        })
    }

    private fun getAD(){
        RetrofitUtil(this, null).enqueue(mApi.getAD(), object :ApiCallback<ModelData.CarouselRes>(){
            override fun onResponse(response: ModelData.CarouselRes) {
                try {
                    // Only the area3 list feeds this carousel. An empty list leaves the banner
                    // without an adapter, and exceptions such as a missing area3 are caught and
                    // printed.
                    if (response.data.area3.size >0){
                        mTopAdapter = ImageBannerAdapter(response.data.area3)
                        b_health_info.setAdapter(mTopAdapter)
                        mTopAdapter?.setListener(object : ImageBannerAdapter.ImageItemClickListener {
                            override fun OnItemClick(data: ModelData.CarouseContentData?) {
                                // Items without data or without a linkUrl are ignored; otherwise
                                // the link is routed the same way as any other ad link.
                                data?.linkUrl?.let { adLinkUrlModel(it) }
                            }
                        })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
