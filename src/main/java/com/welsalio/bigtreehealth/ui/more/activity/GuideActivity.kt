/*
 * Shows an onboarding carousel whose slides are fetched from the server, with a shimmer
 * placeholder until they arrive. onCreate binds the banner and then calls initial, which marks the
 * first launch as done, goes fullscreen, creates the API client and decides whether the skip
 * button shows. initListener then uses that client to request the slides. On success the banner is
 * configured and, after a short delay, the shimmer fades out and is removed.
 */
package com.welsalio.bigtreehealth.ui.more.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.HomeActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import app.common.PrefsManager
import banner.CarouselBannerAdapter

import kotlinx.android.synthetic.main.activity_guide.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideActivity : AppCompatActivity() {
    private var mApi: ApiInterface? = null
    private fun initial() {
        // The isFirst flag is cleared as soon as this screen opens, before the slides load.
        PrefsManager.instance.preferences.edit().putBoolean(getString(R.string.isFirst), false).apply()
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        // The skip button is hidden only when the starting intent carries a type_title extra.
        if (intent.hasExtra(getString(R.string.type_title))) {
            bt_skip.visibility = View.GONE
        } else {
            bt_skip.visibility = View.VISIBLE
        }
    }
    /**
     * Assigned in onCreate before initListener uses it.
     */
    private lateinit var guide_banner: Banner<ModelData.CarouseContentData, CarouselBannerAdapter>

    fun initListener() {
        shimmer_layout.startShimmer()
        shimmer_layout.alpha = 1F
        // mApi is set in initial, so initListener must be called after it. If mApi were null, no
        // request would be sent and the shimmer would keep running.
        mApi?.let { api ->
            RetrofitUtil(this, null).enqueue(api.getNovice(), object : ApiCallback<ModelData.NoviceRes>() {
                override fun onResponse(response: ModelData.NoviceRes) {
                    response.let {
                        guide_banner.setAdapter(
                                CarouselBannerAdapter(it.data))
                        guide_banner.setIndicator(CircleIndicator(this@GuideActivity))
                        guide_banner.setIndicatorGravity(1)
                        guide_banner.addBannerLifecycleObserver(this@GuideActivity) //添加生命周期观察者
                        guide_banner.setBannerGalleryMZ(20)
                        // Waits 200 ms on the main thread, then fades the shimmer from alpha 1 to
                        // 0 over 500 ms. The shimmer is stopped and taken out of the layout only
                        // when that animation ends.
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(200)
                            shimmer_layout.animate().alpha(0.0f).setDuration(500L).setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    shimmer_layout.apply {
                                        stopShimmer()
                                        visibility = View.GONE
                                    }
                                }
                            })
                        }
                    }
                }
            })
        }
        bt_skip.setOnClickListener {
            startActivity(Intent(this@GuideActivity, HomeActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        guide_banner = findViewById(R.id.guide_banner)
        initial()
        initListener()
    }
}
