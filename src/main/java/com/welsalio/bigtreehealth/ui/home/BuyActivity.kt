/*
 * Shows a purchase page in a WebView after fetching its login and buy URLs from the API. onCreate
 * binds the layout and creates mApi, then initView shows a progress HUD and requests the URLs, and
 * initListener installs the WebView clients. The response picks the health or the general URL pair
 * and loads the login URL with the access token. urlList is a rough history that every intercepted
 * navigation adds to, and both the toolbar arrow and the back key read it to decide between going
 * back and closing. LINE, intent and market links are handed to other apps, and JavaScript dialogs
 * are shown as native dialogs.
 */
package com.welsalio.bigtreehealth.ui.home

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityBuyBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import app.common.CityPickerDialog

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

class BuyActivity : BaseActivity() {
    /**
     * Null until onCreate sets it; later code dereferences it with !!, so it must run after
     * onCreate.
     */
    private var binding: ActivityBuyBinding? = null
    /**
     * Page loaded after a LINE payment link is opened; null until the buy-URL response arrives.
     */
    private var mBuyReturn: String? = null
    var kProgressHUDs: KProgressHUD? = null

    /**
     * Grows on every intercepted navigation and shrinks by one on each back step.
     */
    private val urlList = ArrayList<String>()


    /**
     * Scans the installed applications for the LINE package. If it is found, webUrl is opened with
     * ACTION_VIEW; otherwise a toast is shown and the store page for LINE is opened.
     */
    private fun checkLineInstalled(webUrl: String) {
        val pm = packageManager
        var isInstalled = false
        val packages = pm.getInstalledApplications(0)
        for (packageInfo in packages) {
            if (packageInfo.packageName == "jp.naver.line.android") {
                isInstalled = true
                break
            }
        }
        if (isInstalled) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
            startActivity(intent)
        } else {
            showToast(getString(R.string.please_install_LINE))
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.naver.line.android"))
            startActivity(intent)
        }
    }

    /**
     * kProgressHUDs is passed to RetrofitUtil, so it must be created before this call, as initView
     * does.
     */
    private fun getBuyUrls() {
        val calle = mApi.getBuyUrl()
        RetrofitUtil(this, kProgressHUDs).enqueue(calle, object :
            ApiCallback<BaseResponse<ModelData.BuyUrl>>() {
            override fun onResponse(result: BaseResponse<ModelData.BuyUrl>) {
                result?.let {
                    mBuyReturn = it.data.buyReturn

                    // The presence of the type extra, not its value, selects the health pair. In
                    // that branch urlList starts with one entry, the link built below with an
                    // unencoded buy URL.
                    if (intent.hasExtra(getString(R.string.type))) {
                        // 健康管理部分
                        setUrl(it.data.healthLoginUrl, it.data.healthBuyUrl)
                        val link =
                            "${it.data.healthLoginUrl}?token=${MainApplication.sIns?.mAccessToken}&url=${it.data.healthBuyUrl}"
                        urlList.add(link)
                    } else {
                        setUrl(it.data.loginUrl, it.data.buyUrl)
                    }
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // Installs the toolbar handlers and both WebView clients.
        binding!!.apply {
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_buy_home -> finish()
                }
                // Returning false leaves the menu event unconsumed.
                false
            }
            toolbar.setNavigationOnClickListener {
                Log.d("TAG", "initListener: ${urlList.size}")
                try {
                    // Exactly two entries closes the activity; otherwise the WebView goes back and
                    // the last entry is dropped. In health mode, one intercepted navigation brings
                    // the list to two, so the next back press closes.
                    if (urlList.size == 2) {
                        finish()
                    } else {
                        webView.goBack()
                        if (urlList.size != 0) urlList.removeAt(urlList.size - 1)
                    }
                } catch (e: Exception) {
                    finish()
                }
            }


            webView.webViewClient = object : WebViewClient() {
                // The two scripts remove the floating chat button and the feedback bar using the
                // page's own $ (jQuery) function. Images are then allowed to load, after initWeb
                // turned that off.
                override fun onPageFinished(view: WebView, url: String) {
                    // 移除頁面中的浮動聊天按鈕
                    webView.loadUrl("javascript:const easyChat = function(){$(function(){$('.easychat-float-botton-show').remove()})}; easyChat();")
                    // 评价栏
                    webView.loadUrl("javascript:const feedback = function(){$(function(){$('.p_bottomBtn_joo.theme-login').remove()})}; feedback();")
                    webView.settings.loadsImagesAutomatically = true
                }


                // Every URL is recorded before routing, including the ones handed to other apps.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    urlList.add(url)

                    Log.d("TAG", "shouldOverrideUrlLoading: ${urlList.size}")

                    if (url.startsWith("line://pay")) {
                        checkLineInstalled(url)
                        // After the payment hands off to LINE, the WebView moves on to the return
                        // page; mBuyReturn must already be set.
                        view.loadUrl(mBuyReturn!!)
                    } else if (url.startsWith("line://msg")) {
                        checkLineInstalled(url)
                    } else if (url.startsWith("intent://")) {
                        val lineUrl = url.replace("intent", "line")
                        checkLineInstalled(lineUrl)
                    } else if (url.startsWith("market://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } else if (URLUtil.isNetworkUrl(url)) {
                        view.loadUrl(url)
                    } else {
                        // Schemes not matched above fall through to the default handling, and only
                        // this path returns its result instead of true.
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                    return true
                }
            }


            webView.webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    // Returning true means the app owns the dialog and must confirm the result. If
                    // the activity is destroyed, false lets the WebView use its default handling.
                    if (!(CityPickerDialog().isActivityDestroyed(this@BuyActivity))) {
                        AlertDialogHelper(this@BuyActivity).showAlert("網頁訊息", message, false,
                            object : PositiveListener {
                                override fun positive(dialog: DialogInterface) {
                                    result.confirm()
                                }
                            })
                        return true
                    }
                    return false
                }

                // OK confirms and Cancel cancels, so the script's confirm() gets true or false.
                override fun onJsConfirm(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    if (!(CityPickerDialog().isActivityDestroyed(this@BuyActivity))) {
                        AlertDialog.Builder(this@BuyActivity).let { dialog ->
                            dialog.setTitle("確認")
                            dialog.setMessage(message)
                            dialog.setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                            dialog.setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
                            dialog.create().show()
                            return true
                        }
                    }
                    return false
                }

                override fun onJsPrompt(
                    view: WebView,
                    url: String,
                    message: String,
                    defaultValue: String,
                    result: JsPromptResult
                ): Boolean {
                    // The input field is filled with the page's default value, and OK returns the
                    // edited text to the script through result.confirm(value).
                    if (!(CityPickerDialog().isActivityDestroyed(this@BuyActivity))) {
                        val promptView: View =
                            View.inflate(this@BuyActivity, R.layout.prompt_dialog, null)
                        (promptView.findViewById(R.id.prompt_message_text) as TextView).text =
                            message
                        (promptView.findViewById(R.id.prompt_input_field) as EditText).setText(
                            defaultValue
                        )
                        AlertDialog.Builder(this@BuyActivity).apply {
                            setTitle("Prompt")
                            setView(promptView)
                            setPositiveButton(android.R.string.ok) { _, _ ->
                                val value =
                                    (promptView.findViewById(R.id.prompt_input_field) as EditText).text.toString()
                                result.confirm(value)
                            }
                            setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
                            create().show()
                        }
                        return true
                    }


                    return false
                }
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // At 100% the HUD is dismissed and network images are unblocked, reversing
                    // blockNetworkImage from initWeb.
                    if (newProgress == 100) {
                        kProgressHUDs?.let {
                            if (!(CityPickerDialog().isActivityDestroyed(this@BuyActivity))) {
                                it.dismiss()
                                binding!!.webView.settings.blockNetworkImage = false
                            }
                        }
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }

        }
    }

    /**
     * The title comes from an intent extra. Setting up the WebView is posted to the view's queue,
     * so it runs after this method returns.
     */
    private fun initView() {
        binding!!.apply {
            toolbarModel(toolbar)
            toolbarTitle.text = intent.getStringExtra(getString(R.string.type_title))
            webView.post {
                initWeb()
            }
            toolbar.inflateMenu(R.menu.buy_home)
            kProgressHUDs = KProgressHUD.create(this@BuyActivity).setDetailsLabel(getString(R.string.load_msg))
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show()
        }
        // Called last, so the HUD above exists when the request is enqueued.
        getBuyUrls()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        binding!!.webView.settings.apply {
            // 支持缩放
            this.setSupportZoom(true)
            // 使用宽视口
            this.useWideViewPort = true
            // 自适应网页宽度
            this.loadWithOverviewMode = true
            // 设置是否显示缩放控件
            this.displayZoomControls = false
            // 设置默认缩放方式
            this.setDefaultZoom(WebSettings.ZoomDensity.FAR)

            // 当加载的网页需要重新加载时。例如点击后退不会重新去请求接口。还会重新利用之前的缓存
            this.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            this.loadsImagesAutomatically = false
            this.builtInZoomControls = true
            this.blockNetworkImage = true
            this.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // 支持DOM存储
            this.domStorageEnabled = true
        }
    }

    /**
     * Loads the login URL, which carries the token and the target page.
     */
    private fun setUrl(loginUrl: String, buyUrl: String) {
        // The token and target are sent as query parameters, e.g. "L?token=T&url=B". buyUrl is
        // percent-encoded first, and a missing application instance puts "null" in as the
        // token.
        val url = "${loginUrl}?token=${MainApplication.sIns?.mAccessToken}&url=${Uri.encode(buyUrl)}"
        // The WebView is touched only on the main thread, whichever thread the callback runs on.
        // JavaScript is switched on just before the first load.
        runOnUiThread {
            binding!!.webView.settings.javaScriptEnabled = true
            binding!!.webView.loadUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy)
        // mApi must exist before initView, because initView ends by calling getBuyUrls.
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        initView()
        initListener()
    }

    /**
     * Same history rule as the toolbar arrow: two entries closes the activity, otherwise the
     * WebView goes back and pops one entry.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (urlList.size == 2) {
                    finish()
                } else {
                    binding!!.webView.goBack()
                    if (urlList.size != 0) urlList.removeAt(urlList.size - 1)
                }
            } catch (e: Exception) {
                finish()
            }
        }
        // Always false, so the key event is never reported as consumed, including the back key.
        return false
    }
}
