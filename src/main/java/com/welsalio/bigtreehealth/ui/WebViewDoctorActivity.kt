/*
 * Shows a web page in a WebView under a toolbar, picking the URL and title from whichever intent
 * extras are present. onCreate sets the layout, then initView creates the progress HUD,
 * initWebView configures the WebView and loads pages, and initListener wires the toolbar. initView
 * must run before initWebView, which reaches the HUD only through safe calls and would silently
 * skip it if it were still null. Network images stay blocked until loading reaches 100, and
 * automatic image loading stays off until onPageFinished. Each extra that is present triggers its
 * own loadUrl call, in the order checked.
 */
package com.welsalio.bigtreehealth.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewDoctorActivity : BaseActivity() {


    // Spinner HUD, null until initView; shown before some loads and dismissed when progress
    // reaches 100.
    private var loadIng: KProgressHUD? = null
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = webview.settings
        webview.apply {
            webSettings.setSupportZoom(false)
            webSettings.javaScriptEnabled = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.defaultZoom = WebSettings.ZoomDensity.FAR
            webSettings.displayZoomControls = false
            // Cached resources are used whenever present, even if stale; the network is used only
            // when nothing is cached.
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            //加快網頁圖片載入
            webSettings.loadsImagesAutomatically = false

            // Built-in zoom is on, but setSupportZoom(false) above keeps zoom off unless the pdf
            // branch enables it; displayZoomControls false hides the on-screen buttons.
            webSettings.builtInZoomControls = true

            //載入圖片前關閉網狀圖片
            webSettings.blockNetworkImage = true

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // 100 means loading is complete, so the HUD goes away and network images are
                    // unblocked.
                    if (newProgress == 100) {
                        loadIng?.dismiss()
                        // 網頁載入完畢才把網狀圖片開啟(加快網頁圖片載入)
                        webSettings.blockNetworkImage = false
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // 文字先出來，圖片等待網路資源
                    webSettings.loadsImagesAutomatically = true
                }
            }
        }


        // This extra holds JSON for ModelData.SubMainItem; its name picks the HUD label or size,
        // and its functionItem picks the URL.
        if (intent.hasExtra(getString(R.string.SubMainItem))) {

            val subMainItem = Gson().fromJson(intent.getStringExtra(getString(R.string.SubMainItem)), ModelData.SubMainItem::class.java)

            subMainItem?.let {
                toolbar_title.text = it.name
                when (it.name) {
                    getString(R.string.assistive_selection) -> {
                        loadIng?.setLabel(getString(R.string.load_msg))
                    }
                    // Turns automatic images back on at once, so this page does not wait for
                    // onPageFinished.
                    getString(R.string.subsidy_process) -> {
                        loadIng?.setSize(70, 70)
                        webSettings.loadsImagesAutomatically = true
                    }
                    else -> {
                        loadIng?.setSize(70, 70)
                    }
                }

                loadIng?.show()
                it.functionItem?.let {
                    // The access token is appended as a query parameter, so a URL ending in /a
                    // becomes /a?token=<token>.
                    if (it.useToken) {
                        webview.loadUrl("${it.url}?token=" + MainApplication.sIns.mAccessToken)
                        Log.d(
                            "tag",
                            "url useToken : " + it.url
                        )
                    } else {
                        it.url?.let {
                            webview.loadUrl(it)
                            Log.d("tag", "url : $it")
                        }
                    }
                }
            }
        }

        // This extra always gets the token appended; the title comes from the type_title extra and
        // no HUD is shown.
        if (intent.hasExtra(getString(R.string.url))) {
            toolbar_title.text = intent.getStringExtra(getString(R.string.type_title))

            webview.loadUrl(intent.getStringExtra(getString(R.string.url)) + "?token=" + MainApplication.sIns.mAccessToken)
            Log.d("tag","initWebView: " +intent.getStringExtra(getString(R.string.url)))
        }

        // PDF pages allow zoom and show the HUD; the !! throws if the extra is present but null.
        if (intent.hasExtra(getString(R.string.pdf_url))) {
            webSettings.setSupportZoom(true)
            loadIng?.setSize(70, 70)
            loadIng?.show()

            toolbar_title.text = getString(R.string.health_education)
            webview.loadUrl(intent.getStringExtra(getString(R.string.pdf_url))!!)


        }
        webview.settings.domStorageEnabled = true
        // Missing doctorURL or buttonTitle values fall back to empty strings; this load adds no
        // token and shows no HUD.
        if (intent.hasExtra("doctorURL")) {
            val url = intent.getStringExtra("doctorURL") ?: ""
            val title = intent.getStringExtra("buttonTitle") ?: ""
            toolbar_title.text = title

            webview.loadUrl(url)
        }
    }


    fun initListener() {
        // The navigation icon steps back through WebView history and closes the activity only when
        // there is none.
        toolbar.setNavigationOnClickListener {
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                finish()
            }
        }
        // Any menu item closes the activity.
        toolbar.setOnMenuItemClickListener {
            finish()
            false
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        // Screens opened with doctorURL get no sub_home menu.
        if (!intent.hasExtra("doctorURL")) {
            toolbar.inflateMenu(R.menu.sub_home)
        }

        loadIng = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        toolbarModel(toolbar)
        initView()
        initWebView()
        initListener()
    }

    // Back behaves like the navigation icon; the method returns false for every key without
    // calling super.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                finish()
            }
        }
        return false
    }
}
