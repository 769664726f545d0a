package com.welsalio.bigtreehealth.ui.home.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity

/**
 * Shows the bank's card-binding page named by the "CardAuthUrl" extra. Leaving the page returns
 * RESULT_OK with an (empty) intent, the result PayCardAddActivity reloads its card list on; it
 * also reloads in onResume.
 */
class PayCardAddWbActivity : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView = findViewById<WebView>(R.id.webview)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Redirects of the bank's page stay in this WebView.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("CardAuthUrl")?.let {
            webView.loadUrl(it)
        }
    }

    fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finishBind() }
    }

    private fun finishBind() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_card_add_wb)
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        initWebView()
        initListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val webView = findViewById<WebView>(R.id.webview)
            if (webView.canGoBack()) webView.goBack() else finishBind()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
