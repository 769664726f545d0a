/*
 * Shows a web page inside the app, choosing the title, loading indicator and address from
 * whichever intent extras arrived. onCreate applies the shared toolbar setup, then initView
 * creates the HUD and menu, initWebView configures the WebView and loads content, and initListener
 * wires navigation. Each extra is checked in its own block, so when several are present each one
 * loads in turn and the last loadUrl takes effect. Toolbar navigation and the back key step back
 * through page history before closing the screen.
 */
package com.welsalio.bigtreehealth.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.handler.WebJsHandler
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import io.github.rupinderjeet.kprogresshud.KProgressHUD

class WebViewActivity : BaseActivity() {

    //大圈圈
    private var loadIng: KProgressHUD? = null

    /**
     * Images start off through both blockNetworkImage and loadsImagesAutomatically, and each is
     * turned back on by a different callback below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView = findViewById<WebView>(R.id.webview)

        webView.settings.apply {
            setSupportZoom(false)
            javaScriptEnabled = true // 支援 JS
            // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
            // network only when none exists.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            useWideViewPort = true
            builtInZoomControls = true//支援縮放
            loadWithOverviewMode = true
            setDefaultZoom(WebSettings.ZoomDensity.FAR)
            domStorageEnabled = true
            displayZoomControls = false
            blockNetworkImage = true
            loadsImagesAutomatically = false
        }

        webView.webChromeClient = object : WebChromeClient() {

            // Progress reaching 100 both closes the HUD and lifts the network-image block; lower
            // progress values do nothing here.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    //載完停止progress
                    loadIng?.dismiss()
                    webView.settings.blockNetworkImage = false
                }
            }

        }

        webView.apply {
            webViewClient = object : WebViewClient() {
                // Automatic image loading comes back only when a page finishes. The
                // subsidy_process item is the exception and turns it on before loading.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    webView.settings.loadsImagesAutomatically = true
                }
            }
        }
        // SubMainItem arrives as JSON and is parsed with Gson. A null parse result leaves the
        // title, HUD and page unchanged.
        if (intent.hasExtra(getString(R.string.SubMainItem))) {
            val type = Gson().fromJson(
                    intent.getStringExtra(getString(R.string.SubMainItem)),
                    ModelData.SubMainItem::class.java
            )
            if (type != null) {
                findViewById<TextView>(R.id.toolbar_title).text = type.name

                // Only the assistive_selection item gets a text label on the HUD; every other item
                // gets a 70 by 70 size instead.
                if (type.name == getString(R.string.assistive_selection)) {
                    loadIng?.setLabel(getString(R.string.load_msg))
                } else {
                    when (type.name) {
                        getString(R.string.subsidy_process) -> {
                            loadIng?.setSize(70, 70)
                            webView.settings.loadsImagesAutomatically = true
                        }
                        else -> {
                            loadIng?.setSize(70, 70)
                        }
                    }
                }
                loadIng?.show()

                val url = type.functionItem
                if (url != null) {
                    // With useToken the access token is added as a query string: a url of
                    // base/page with token abc loads base/page?token=abc. Without useToken the url
                    // loads as given, and a null url loads nothing.
                    if (url.useToken) {
                        findViewById<WebView>(R.id.webview).loadUrl(url.url + "?token=" +
                                MainApplication.sIns.mAccessToken)
                    Log.d("tag", "url useToken : " + url.url)
                    } else {
                        val str = url.url
                        if (str != null) {
                            findViewById<WebView>(R.id.webview).loadUrl(str)
                            Log.d("tag", "url : " + str)
                        }

                    }
                }
            }
        }

        // Here the token is always appended and the title comes from the type_title extra. This
        // block does not show the HUD.
        if (intent.hasExtra(getString(R.string.url))) {
            findViewById<TextView>(R.id.toolbar_title).text = intent.getStringExtra(getString(R.string.type_title))
            findViewById<WebView>(R.id.webview).loadUrl(intent.getStringExtra(getString(R.string.url)) +
                    "?token=" + MainApplication.sIns.mAccessToken)
            Log.d("tag", "initWebView: " + intent.getStringExtra(getString(R.string.url)))
        }

        // PDF links turn zoom back on, which the settings above switched off, and load the address
        // without a token.
        if (intent.hasExtra(getString(R.string.pdf_url))) {
            webView.settings.setSupportZoom(true)
            loadIng?.setSize(70, 70)
            loadIng?.show()
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.health_education)
            findViewById<WebView>(R.id.webview).loadUrl(intent.getStringExtra(getString(R.string.pdf_url))!!)
        }

        // The SSO case first deletes all WebStorage data; a failure there is printed and loading
        // continues.
        if (intent.hasExtra(getString(R.string.sso_web))) {
            try {
                WebStorage.getInstance().deleteAllData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.sso_web_login)
            // Hiding the navigation icon, together with initView skipping the menu, leaves this
            // page with no toolbar controls for closing it.
            findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setVisible(false, false)
            loadIng?.setLabel(getString(R.string.now_loading_sso_login))
            // Page scripts can reach WebJsHandler under the name WebClose, for example as
            // window.WebClose.
            findViewById<WebView>(R.id.webview).addJavascriptInterface(WebJsHandler(this@WebViewActivity),
                "WebClose")
            webView.settings.domStorageEnabled = true
            //DEBUG 與 RELEASE 會有差異
            val url = if (WebServiceUtil.isDebug()) {
                "https://apptest.health-portal.example/api/ft_sso/member.php"
            } else {
                "https://app.health-portal.example/api/ft_sso/member.php"
            }
            // WebServiceUtil.isDebug() picks the address: the test host when it returns true, the
            // production host otherwise.
            findViewById<WebView>(R.id.webview).loadUrl(url)
        }

        // The extra itself is the address. It loads as given, with zoom enabled and no token
        // appended.
        if (intent.hasExtra(getString(R.string.sso_employee_health))) {
            webView.settings.setSupportZoom(true)
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.sso_health_report)
            findViewById<WebView>(R.id.webview).loadUrl(
                    intent.getStringExtra(getString(R.string.sso_employee_health))
                            .toString())
        }
    }

    /**
     * Toolbar navigation works like the back key: it goes back in page history while possible and
     * otherwise closes the screen.
     */
    fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            if (findViewById<WebView>(R.id.webview).canGoBack()) {
                findViewById<WebView>(R.id.webview).goBack()
            } else {
                finish()
            }
        }

        // any toolbar menu item closes the page
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            // Returns false, marking the menu click as not handled even though the activity is
            // already finishing.
            finish()
            false
        }
    }

    /**
     * The sub_home menu is inflated for every case except SSO login. The HUD is created here with
     * no size or label, and initWebView sets those for each case.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        findViewById<Toolbar>(R.id.toolbar).apply {
            if (!intent.hasExtra(getString(R.string.sso_web))) {
                inflateMenu(R.menu.sub_home)
            }
        }
        //loading
        loadIng = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
    }

    /**
     * toolbarModel from BaseActivity gets the toolbar first. initView must run before initWebView,
     * which reaches loadIng only through safe calls and would skip every HUD step if it were still
     * null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        toolbarModel(findViewById(R.id.toolbar))
        initView()
        initWebView()
        initListener()
    }

    /**
     * Returns false for every key, handled or not, and super.onKeyDown is never called for any
     * key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
            findViewById<WebView>(R.id.webview).canGoBack()
        ) {
            findViewById<WebView>(R.id.webview).goBack()
        } else if (keyCode == KeyEvent.KEYCODE_BACK && !findViewById<WebView>(R.id.webview).canGoBack()) {
            // 返回鍵退出
            finish()
        }
        return false
    }
}
