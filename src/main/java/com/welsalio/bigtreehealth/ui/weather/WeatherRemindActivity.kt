/*
 * Shows a weather reminder page in a WebView, built from county, city, UV and PM2.5 values passed
 * in the intent. onCreate sets the layout, then configures the toolbar, WebView settings and a
 * client that shows a progress indicator while pages load. The page is only requested when a
 * county extra is present.
 */
package com.welsalio.bigtreehealth.ui.weather

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

class WeatherRemindActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_remind)

        initial()
        initListener()
    }

    private fun initListener() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initial() {
        // 頂部
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))

        // Wide viewport with overview mode makes the page fit the screen width.
        findViewById<WebView>(R.id.wv_remind).settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setDefaultZoom(WebSettings.ZoomDensity.FAR)
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        findViewById<WebView>(R.id.wv_remind).webViewClient = object : WebViewClient() {

            // Progress is shown at the start of every page load, redirects included.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress(this@WeatherRemindActivity)
            }

            // Dismissed on finish, so each shown indicator is paired with this call.
            override fun onPageFinished(view: WebView, url: String) {
                dismissProgress()
            }
        }

        // Without a county extra nothing is loaded and the WebView stays blank; missing city, UV
        // or PM extras are inserted into the URL as the text "null".
        if (intent.hasExtra(getString(R.string.county))) {
            val county = intent.getStringExtra(getString(R.string.county))
            val city = intent.getStringExtra(getString(R.string.city))
            val uv = intent.getStringExtra(getString(R.string.ultraviolet))
            val pm25 = intent.getStringExtra(getString(R.string.pm_2_5))

            findViewById<WebView>(R.id.wv_remind).loadUrl(WebServiceUtil.apiUrl() + "api/html/weather/?county=$county&city=$city&uv=$uv&pm=$pm25")
        }
    }
}
