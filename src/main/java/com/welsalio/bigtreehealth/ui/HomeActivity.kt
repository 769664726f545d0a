/*
 * Hosts the app's bottom-navigation screen. onCreate styles the status bar and runs the
 * first-launch, login, update and screenshot checks. It then forwards notification extras to the
 * inbox and wires the bottom navigation to the NavController. loginModel decides between an
 * automatic re-login from stored credentials and handling a Firebase Dynamic Link; both paths end
 * in getDynamicLink. Tab selection, back presses and the static instance reference in the
 * companion all share navController and the login state (isLogin plus the access token kept in
 * MainApplication). The status bar colour and icon contrast are re-applied on each tab change and
 * back press to match the destination.
 */
package com.welsalio.bigtreehealth.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.service.FCMService
import com.welsalio.bigtreehealth.ui.home.NewHomeFragment
import com.welsalio.bigtreehealth.ui.home.notification.view.NotificationActivity
import com.welsalio.bigtreehealth.ui.more.activity.GuideActivity
import com.welsalio.bigtreehealth.ui.sso.SsoClauseActivity
import com.welsalio.bigtreehealth.ui.sso.SsoLoginActivity
import com.welsalio.bigtreehealth.ui.sso.SsoMeetingActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import app.common.AesCipher
import app.common.CityPickerDialog
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import app.dialog.TwoChoiceListener

class HomeActivity : BaseActivity() {

    /**
     * Starts false and is set to true only in login()'s success callback, after the access token
     * has been stored, so an observer learns when the automatic login has finished.
     */
    var isLoginLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // White background with dark status icons suits the home destination; the nav_home branch
        // and onBackPressed re-apply the same pair when returning to it.
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById(R.id.container))
        windowInsetsController?.isAppearanceLightStatusBars = true

        // Registered before the checks below so the companion reference points at the live
        // instance; onDestroy clears it only if it still points here.
        homeActivity = this
        // These run on every creation in this order; the guide screen and dialogs they open stack
        // above this activity, and the login, link and update work completes asynchronously,
        // possibly after the navigation setup below.
        isFirstModel()
        isFirstEnter()
        loginModel()
        updateVersion()
        checkCanScreenShot()

        intent.extras?.let{
            // FCMService's own notification (app not on screen) passes its data on to the inbox.
            it.getString("fcmNotificationData")?.let { json ->
                startActivity(Intent(this, NotificationActivity::class.java).putExtra("fcmNotificationData", json))
            }
            // Keys missing from the launch extras become an empty string or 0L, so the
            // notification data below always gets non-null values.
            val title = (it["title"] ?: "") as String
            val message = (it["body"] ?: "") as String
            val sendTime = (it["google.sent_time"] ?: 0L) as Long

            Log.d("TAG", "bundle : title : ${title}}   body : ${message}}  google.sent_time : ${sendTime}")
            // Only titles containing one of these four fixed phrases open the notification screen.
            if(title.contains("量測異常") || title.contains("親友關懷") || title.contains("預約領藥") || title.contains("活動消息")){
                val intent = Intent(this, NotificationActivity::class.java)
                val notificationData = FCMService.NotificationData(title = title,
                    time = sendTime,
                    body = message
                )

                // Serialized with Gson under the same extra key as the FCMService path above, so
                // NotificationActivity reads one format from both sources.
                val json = Gson().toJson(notificationData)
                intent.putExtra("fcmNotificationData",json)
                startActivity(intent)
            }
        }

        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        // navController is lateinit and assigned only here, so every navigate call, including
        // onStart and goToOtherFragment, depends on onCreate having run first.
        navController = findNavController(R.id.nav_host_fragment)
        // This also adds a destination listener that keeps the checked menu item in sync with the
        // NavController; the selection listener set further down replaces the one this call
        // installs, so the when block does all tab navigation.
        navView.setupWithNavController(navController)

        navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        val window = window
        // ColorStateList uses the first state set that matches, so a checked item gets
        // nav_checked_green and every other item falls through to nav_not_checked.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
        )
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.nav_checked_green),
            ContextCompat.getColor(this, R.color.nav_not_checked),
        )


        navView.itemIconTintList = ColorStateList(states, colors)

        // 取消再次点击相同导航项目的操作
        navView.setOnItemReselectedListener { item ->
        }

        // Returning true lets the tapped item become checked; returning false keeps the previous
        // tab highlighted because no navigation took place.
        navView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    navController.navigate(R.id.nav_home)
                    window.statusBarColor = ContextCompat.getColor(this, R.color.white)
                    val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById(R.id.container))
                    windowInsetsController?.isAppearanceLightStatusBars = true
                    // 處理首頁的邏輯
                    true
                }
                R.id.nav_store -> {
                    navController.navigate(R.id.nav_store)
                    window.statusBarColor = ContextCompat.getColor(this, R.color.toolbar_color)
                    val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById(R.id.container))
                    windowInsetsController?.isAppearanceLightStatusBars = false
                    true
                }
                R.id.nav_more -> {
                    navController.navigate(R.id.nav_more)
                    window.statusBarColor = ContextCompat.getColor(this, R.color.toolbar_color)
                    val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById(R.id.container))
                    windowInsetsController?.isAppearanceLightStatusBars = false
                    true
                }
                R.id.nav_pressure -> {
                    // isLogin alone is not enough, because the token only arrives in login()'s
                    // asynchronous response. For example, a remembered user who taps this tab
                    // before that response sees the loading toast instead.
                    if(baseActivity.isLogin() && !MainApplication.sIns.mAccessToken.isNullOrEmpty()){
                        val bundle = Bundle().apply {
                            // Both the argument key and its value come from string resources, so
                            // the receiving destination must read the same measureType key.
                            putString(getString(R.string.measureType), getString(R.string.measure_pressure))
                        }
                        navController.navigate(R.id.nav_pressure, bundle)
                        window.statusBarColor = ContextCompat.getColor(this, R.color.toolbar_color)
                        val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById(R.id.container))
                        windowInsetsController?.isAppearanceLightStatusBars = false
                        true
                    }else{
                        // A logged-out user is offered the login screen; a logged-in user without
                        // a token yet is only told that data is still loading.
                        if(!baseActivity.isLogin()){
                            val alertDialog = AlertDialogHelper(this)
                            val title = getString(R.string.reminder)
                            val message = getString(R.string.no_login_message)
                            alertDialog.showPositiveDialog(
                                title,
                                message,
                                true,
                                object : PositiveListener {
                                    override fun positive(dialogInterface: DialogInterface) {
                                        val intent = Intent(
                                            this@HomeActivity, LoginActivity::class.java)
                                        startActivity(intent)
                                        dialogInterface.dismiss()
                                    }
                                }
                            )
                        }else{
                            Toast.makeText(this,getString(R.string.data_loading), Toast.LENGTH_SHORT).show()
                        }

                        // Navigation is refused, so the bottom bar stays on the current tab.
                        false
                    }
                }
                R.id.nav_sugar -> {
                    // Same gate and fallbacks as the pressure tab, differing only in the
                    // destination and the measure_sugar argument.
                    if (baseActivity.isLogin() && !MainApplication.sIns.mAccessToken.isNullOrEmpty()) {
                        val bundle = Bundle().apply {
                            putString(getString(R.string.measureType), getString(R.string.measure_sugar))
                        }
                        navController.navigate(R.id.nav_sugar, bundle)
                        window.statusBarColor = ContextCompat.getColor(this, R.color.toolbar_color)
                        val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById(R.id.container))
                        windowInsetsController?.isAppearanceLightStatusBars = false
                        true
                    } else {
                        if (!baseActivity.isLogin()) {
                            val alertDialog = AlertDialogHelper(this)
                            val title = getString(R.string.reminder)
                            val message = getString(R.string.no_login_message)
                            alertDialog.showPositiveDialog(
                                title,
                                message,
                                true,
                                object : PositiveListener {
                                    override fun positive(dialogInterface: DialogInterface) {
                                        val intent = Intent(
                                            this@HomeActivity, LoginActivity::class.java
                                        )
                                        startActivity(intent)
                                        dialogInterface.dismiss()
                                    }
                                }
                            )
                        } else {
                            Toast.makeText(this, getString(R.string.data_loading), Toast.LENGTH_SHORT).show()
                        }
                        false
                    }
                }
                else -> true  // 如果选项未被处理，返回true以示意已经处理过了该选项。
            }
        }
    }

    /**
     * The extra is never removed from the activity's intent, so every onStart while it is set,
     * including a return from another activity, navigates to the store again.
     */
    override fun onStart() {
        super.onStart()
        if(intent.getBooleanExtra("isGotoStore",false)){
            goToOtherFragment(R.id.nav_store)
        }
    }

    override fun onDestroy() {
        // The identity check stops an older instance being destroyed from clearing the reference
        // to a newer one.
        if (homeActivity === this) {
            homeActivity = null
        }
        super.onDestroy()
    }

    /**
     * Asks only once: screenshot_detect marks the question as answered and can_screen_shot records
     * the choice. Later launches skip the dialog, and this method does not re-apply FLAG_SECURE on
     * them.
     */
    private fun checkCanScreenShot(){
        if (!PrefsManager.instance.preferences.getBoolean(getString(R.string.screenshot_detect),false)) {
            val dialogHelper: AlertDialogHelper = AlertDialogHelper(this)
            val builder = AlertDialog.Builder(this, R.style.deleteDialogStyle)
            // Both buttons write the two preferences, and the dialog cannot be cancelled, so
            // leaving it always records an answer.
            builder.setTitle(getString(R.string.reminder))
                .setMessage("親愛的大樹會員您好，\n請問您是否使用螢幕截圖功能，\n使用螢幕截圖功能如果內容包含個人資料，請自行妥善保管!!")
                .setCancelable(false)
                .setPositiveButton("使用", DialogInterface.OnClickListener { dialog, which ->

                    PrefsManager.instance.preferences.edit().putBoolean(getString(R.string.screenshot_detect), true).apply()
                    PrefsManager.instance.preferences.edit().putBoolean(this.getString(R.string.can_screen_shot), true).apply()
                    dialog.dismiss()
                })
                .setNegativeButton("不使用", DialogInterface.OnClickListener { dialog, which ->
                    PrefsManager.instance.preferences.edit().putBoolean(getString(R.string.screenshot_detect), true).apply()
                    PrefsManager.instance.preferences.edit().putBoolean(this.getString(R.string.can_screen_shot), false).apply()
                    // FLAG_SECURE applies to this window only, blocking screenshots of this
                    // activity from now on.
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    dialog.dismiss()
                }
                )
                .setCancelable(false)

            val alertDialog = builder.create()
            dialogHelper.showDialog(alertDialog, this)
            alertDialog.show()

        }
    }


    /**
     * Reads any pending link from the activity's launch intent. A successful task with null data
     * means there was no link, so nothing happens. The login state is checked when the callback
     * runs, not when this method is called.
     */
    private fun getDynamicLink(){
        val dynamicLinksData: Task<PendingDynamicLinkData> = FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
        dynamicLinksData.addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
            pendingDynamicLinkData?.run {
                val link = pendingDynamicLinkData.link
                Log.d("Dynamic Links", link.toString())
                if (baseActivity.isLogin()) {

                    // Logged in: a link with this marker opens SSO login. A referral link sends
                    // non-members through the clause screen (request RESULT_CHECK_CLAUSE) and
                    // members straight to the meeting screen. Any other link fetches the purchase
                    // URLs and opens the buy page.
                    if(link.toString().contains("kfxD")){
                        val intent = Intent(this@HomeActivity, SsoLoginActivity::class.java)
                        startActivity(intent)
                    }else if(link.toString().contains("employeeReferral")){
                        if(!MainApplication.sIns.isFtMember){
                            val intent = Intent(this@HomeActivity, SsoClauseActivity::class.java).apply {
                                putExtra("invitee",true)
                            }
                            // RESULT_CHECK_CLAUSE must match the request code checked in
                            // onActivityResult.
                            this@HomeActivity.startActivityForResult(intent, RESULT_CHECK_CLAUSE)

                        }else{
                            val intent = Intent(this@HomeActivity, SsoMeetingActivity::class.java)
                            startActivity(intent)

                        }
                    }
                    else{
                        val kProgressHUD = getKProgressHUD()
                        // Only the logged-in branch fetches purchase URLs; the response's loginUrl
                        // and buyUrl are both handed to openWebWithToken.
                        RetrofitUtil(this@HomeActivity, kProgressHUD).enqueue(mApi.getBuyUrl(), object: ApiCallback<BaseResponse<ModelData.BuyUrl>>(){
                            override fun onResponse(responseData: BaseResponse<ModelData.BuyUrl>) {
                                // 商城団購頁
                                CityPickerDialog().openWebWithToken(this@HomeActivity, responseData.data.loginUrl, responseData.data.buyUrl)
                            }
                        })
                    }

                } else {
                    // When not logged in, the two marker checks are independent: a link with both
                    // markers opens SSO login and also shows the login prompt. Any other link is
                    // ignored.
                    if(link.toString().contains("kfxD")){
                        val intent = Intent(this@HomeActivity, SsoLoginActivity::class.java)
                        startActivity(intent)
                    }

                    if(link.toString().contains("employeeReferral")){
                        val alertDialog = AlertDialogHelper(this@HomeActivity)
                        val title = getString(R.string.reminder)
                        val message = getString(R.string.no_login_message)
                        alertDialog.showPositiveDialog(title, message, true, object : PositiveListener {
                            override fun positive(dialogInterface: DialogInterface) {
                                val intent = Intent(this@HomeActivity, LoginActivity::class.java)
                                startActivity(intent)
                                dialogInterface.dismiss()
                            }
                        })
                    }
                }
            }

        }.addOnFailureListener { e -> Log.e("Dynamic Links", "讀取失敗") }
    }

    /**
     * The flag defaults to true and is cleared only by the dialog's positive button. The dialog
     * shows only when the installed version name matches the string chosen for the current build
     * type; on a mismatch the flag stays true, so the dialog can still appear on a later launch
     * that matches.
     */
    private fun isFirstEnter()

    {
        // Only NumberFormatException is caught here; any other exception from the preference or
        // version reads propagates out of onCreate.
        try {

            val isFirstEnter = PrefsManager.instance.preferences.getBoolean(
                getString(R.string.isFirstEnter), true
            )

            val version = if(WebServiceUtil.isDebug()) "4.4.5-debug" else "4.4.7"
            if (isFirstEnter) {
                if (CityPickerDialog().getAppVersion(this, 2) == (version)) {
                    val alertDialog = AlertDialogHelper(this)
                    val title = getString(R.string.reminder)
                    val message = "版本更新歡迎前往更多->新手上路，查看更多"
                    alertDialog.showPositiveDialog(
                        title,
                        message,
                        false,
                        object : PositiveListener {
                            override fun positive(dialogInterface: DialogInterface) {
                                val prefsDataVersion =
                                    PrefsManager.instance.preferences
                                        .edit()
                                prefsDataVersion.putBoolean(
                                    this@HomeActivity.getString(R.string.isFirstEnter),
                                    false
                                ).apply()
                                dialogInterface.dismiss()
                            }
                        }
                    )
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * This method never writes isFirst, so the guide keeps opening on each creation until
     * something sets that preference to false.
     */
    private fun isFirstModel() {
        try {

            val isFirst = PrefsManager.instance.preferences.getBoolean(
                    getString(R.string.isFirst), true
            )

            if (isFirst) {
                val intent = Intent(this@HomeActivity, GuideActivity::class.java)
                startActivity(intent)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the stored account and password. If either is empty, no request is made and only the
     * dynamic link is processed.
     */
    private fun login() {
        var userName = PrefsManager.instance.getString(
            getString(R.string.act))
        var password = PrefsManager.instance.getString(
            getString(R.string.psd))

        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {

            // When the stored name still passes isValidAccount, both values are encrypted, written
            // back with putString and read again, so the decrypt calls below always receive the
            // stored form.
            if( CityPickerDialog().isMobileNumber(userName)){
                PrefsManager.instance.putString(
                    getString(R.string.act),
                    AesCipher(this)
                        .encrypt(userName)
                )

                PrefsManager.instance.putString(
                    getString(R.string.psd),
                    AesCipher(this)
                        .encrypt(password)
                )

                userName = PrefsManager.instance.getString(
                    getString(R.string.act))
                password = PrefsManager.instance.getString(
                    getString(R.string.psd))

            }

            // RetrofitUtil gets no progress HUD, so this background login shows no loading
            // indicator. Both values are decrypted just before the request.
            RetrofitUtil(this, null).enqueue(
                baseActivity.apiInterface.login(
                    AesCipher(this).decrypt(userName),
                    AesCipher(this).decrypt(password),
                    2
                ), object: ApiCallback<ModelData.LoginRes>(){
                    override fun onResponse(response: ModelData.LoginRes) {
                        // The token is stored before isLoginLiveData flips, so observers see it
                        // set. A null ft_member leaves any earlier isFtMember and ftData untouched
                        // rather than resetting them.
                        MainApplication.sIns.mAccessToken = response.data.accessToken
                        response.data.ft_member?.let {
                            MainApplication.sIns.isFtMember = true
                            MainApplication.sIns.ftData = it
                        }
                        CityPickerDialog().updatePushToken(baseActivity, null)
                        isLoginLiveData.value = true
                    }
                }
            )
        }

        // Called right after the request is queued, not after its response, so link handling can
        // see isLogin() true while the token is still missing.
        getDynamicLink()
    }

    private fun loginModel()

    {
        // The function list is loaded before any login decision, on every creation.
        CityPickerDialog().loadFunctionList(baseActivity)

        try {

            // True when the launch intent carries an https data URI, such as an app or dynamic
            // link opening the activity.
            val isGooglePlayLaunch: Boolean = "https" == intent.data?.scheme
            val rememberPwd = PrefsManager.instance
                .getString(getString(R.string.remember))
            // Cases: remembered with no https link → login, then link. Https link with a token and
            // a logged-in state, or not remembered → link only. Https link, remembered and no
            // token → login, then link. Neither → stored credentials removed, then link.
            if (rememberPwd == "1" && !isGooglePlayLaunch) {
                login()
            } else if(isGooglePlayLaunch) {
                // && binds tighter than ||, so a value other than "1" alone is enough to skip
                // login here.
                if(MainApplication.sIns.mAccessToken != null && isLogin() || rememberPwd != "1")
                    getDynamicLink()
                else {
                    login()
                }
            } else{
                // Not remembering the password means the stored account and password are deleted,
                // so a later login() finds them empty.
                PrefsManager.instance.remove(
                    getString(R.string.act))
                PrefsManager.instance.remove(
                    getString(R.string.psd))

                getDynamicLink()
            }

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }


    /**
     * The Play Core query runs asynchronously. Only UPDATE_AVAILABLE shows the dialog; every other
     * availability state is ignored.
     */
    private fun updateVersion(){
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val alertDialog = AlertDialogHelper(this)
                val title = getString(R.string.update_version)
                val message = getString(R.string.please_google_play)
                val lBtn = getString(R.string.update_now)
                val rBtn = getString(R.string.update_later)
                alertDialog.showTwoChoiceDialog(title,message,lBtn,rBtn,object :TwoChoiceListener{
                    override fun choiceOne(dialogInterface: DialogInterface) {
                        try {
                            // Opens the Play Store app first; if starting it throws, for example
                            // because no app handles the market scheme, the web store page is
                            // opened instead.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                        } catch (anfe: Exception) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                )
                            )
                        }
                    }

                    override fun choiceTwo(dialogInterface: DialogInterface) {
                        dialogInterface.dismiss()
                    }
                },true)
            }
        }
    }

    /**
     * context is cast to Activity for RetrofitUtil, so it must be an Activity. The callback gets
     * the response when the list has items and null when it is empty.
     */
    fun getNotificationReadCount(context: Context, callback: (ModelData.PushAppRes?) -> Unit){
        val kProgressHUD = null
        RetrofitUtil(context as Activity?, kProgressHUD).enqueue(apiInterface.getAppPush(), object:ApiCallback<ModelData.PushAppRes>() {
            override fun onResponse(response: ModelData.PushAppRes) {
                if(response?.data?.size!! > 0){
                    callback(response)
                }else{
                    callback(null)
                }
            }
        })
    }

    /**
     * Reports false at the first item with read equal to 0 and true when none has it. An empty
     * list never invokes the callback.
     */
    fun isNotificationReadAll(context: Context, callback: (Boolean) -> Unit){
        val kProgressHUD = null
        RetrofitUtil(context as Activity?, kProgressHUD).enqueue(apiInterface.getAppPush(), object:ApiCallback<ModelData.PushAppRes>() {
            override fun onResponse(response: ModelData.PushAppRes) {
                if(response?.data?.size!! > 0){
                    response?.run {
                        data.forEach {
                            if(it.read == 0){
                                callback(false)
                                // forEach is inline, so this return leaves onResponse itself,
                                // which stops the scan and keeps the callback to one call.
                                return
                            }
                        }
                        callback(true)
                    }

                }
            }
        })
    }

    override fun onBackPressed() {
        // super runs first so the back stack has already popped, and the colours below follow the
        // destination now on screen.
        super.onBackPressed()
        try {

            // A null label or any label other than the home one counts as titled, which gives the
            // toolbar colour with light icons.
            val isNoTitle = if(navController.currentBackStackEntry?.destination?.label == "首頁") true else false

            window.statusBarColor = ContextCompat.getColor(this,
                if (isNoTitle){
                    R.color.white
                }else{
                    R.color.toolbar_color
                }
            )
            val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById(R.id.container))
            windowInsetsController?.isAppearanceLightStatusBars = isNoTitle
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Unlike tab taps, this navigates without changing the status bar colours or touching the
     * bottom-bar listener.
     */
    fun goToOtherFragment(id: Int){
        navController.navigate(id)
    }

    /**
     * Does nothing when logged out. Otherwise it refreshes the badge count on each NewHomeFragment
     * currently added under the NavHostFragment; if home is not among its children, nothing is
     * refreshed.
     */
    fun notifyFragmentData(){
        if(isLogin()) {
            // 获取 NavHostFragment
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

            // 获取当前在 NavHostFragment 中的所有 Fragment 子项
            val childFragments = navHostFragment.childFragmentManager.fragments

            // 遍历子项并检查是否包含 NewHomeFragment
            for (fragment in childFragments) {
                if (fragment.javaClass?.canonicalName?.contains("NewHomeFragment") == true && fragment.isAdded) {
                    if (fragment is NewHomeFragment) {
                        // 更新首頁的通知數量
                        fragment.getNotificationCount()
                    }
                }
            }
        }

    }

    /**
     * Only the clause screen started from getDynamicLink, returning RESULT_OK, leads on to the
     * meeting screen; a cancelled result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RESULT_CHECK_CLAUSE && resultCode == RESULT_OK){
            val intent = Intent(this@HomeActivity, SsoMeetingActivity::class.java).apply {
                putExtra("isInvitee",true)
            }
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it refers to the current live activity only
         * while one exists.
         */
        private var homeActivity: HomeActivity? = null

        /**
         * Returns the registered instance when there is one. Otherwise it constructs one with the
         * constructor and stores it; that object has not gone through onCreate, so its
         * navController is not initialized.
         */
        fun newInstance(): HomeActivity {
            if (homeActivity == null) {
                homeActivity = HomeActivity()
            }
            return homeActivity!!
        }
    }
    /**
     * Assigned in onCreate from the nav_host_fragment container and shared by tab selection,
     * onStart, back handling and goToOtherFragment.
     */
    private lateinit var navController: NavController
}
