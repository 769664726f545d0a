/*
 * Shows a single notification in full. onCreate builds a ModelData.PushApp from one of two intent
 * extras, and initial() then binds it to the toolbar, an optional image, the title, an optional
 * date and a markdown body. initial() dereferences binding and mData with !!, so binding must be
 * set and one extra must supply mData before it runs. Link taps in the body never navigate inside
 * the view; they are routed to screens in the app instead.
 */
package com.welsalio.bigtreehealth.ui.home.notification.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityNotificationContentBinding
import com.welsalio.bigtreehealth.handler.EventHandler
import com.welsalio.bigtreehealth.service.FCMService
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeetingActivity
import com.welsalio.bigtreehealth.viewModel.HomeVM

import app.common.CityPickerDialog
import app.common.mapType

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class NotificationContentActivity : BaseActivity() {
    private var binding: ActivityNotificationContentBinding? = null
    private var mData: ModelData.PushApp? = null
    private lateinit var vm: HomeVM

    private fun initial() {
        toolbarModel(binding!!.toolbar)
        // An empty or null imageUrl hides the image view. Otherwise Glide loads the image into the
        // view asynchronously.
        if (TextUtils.isEmpty(mData!!.imageUrl)) {
            binding!!.ivDM.visibility = View.GONE
        } else {
            binding!!.ivDM.visibility = View.VISIBLE
            Glide.with(this)
                .load(mData!!.imageUrl)
                .into(binding!!.ivDM)
        }
        binding!!.tvTitle.text = mData!!.title
        // The date row is shown only when the date text is non-empty.
        if (TextUtils.isEmpty(mData!!.date)) binding!!.tvDate.visibility =
            View.GONE else {
            binding!!.tvDate.visibility = View.VISIBLE
            binding!!.tvDate.text = mData!!.date
        }

        binding!!.tvDescription.webViewClient = object : WebViewClient() {
            // Resource URLs containing "careMember" are only logged and skip the default handling.
            override fun onLoadResource(view: WebView, url: String) {
                Log.d("TAG", "onLoadResource1 : $url")
                if (url.contains("careMember")) {
                    Log.d("TAG", "onLoadResource3 : $url")
                } else {
                    super.onLoadResource(view, url)
                }

            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                Log.d("TAG", "onLoadResource2 : $url")
                if (url.contains("careMember?MemberId")) {
                    //<a href="bigtree://careMember?MemberId=...&ItemType=1">測量</a>
                    val uri = Uri.parse(url)
                    // Both values come from the query string and are null when the parameter is
                    // absent.
                    val memberId = uri.getQueryParameter("MemberId")
                    val itemType = uri.getQueryParameter("ItemType")
                    val h = EventHandler(this@NotificationContentActivity, memberId)
                    if (itemType != null) {
                        // mapType turns ItemType into a code that picks the EventHandler target
                        // and is passed on as the position. For example, a code of "6" calls
                        // goPressure(position = 6). Codes not listed go to goOther with position
                        // 0.
                        when (val typeCode =
                            mapType(itemType)) {
                            "1",
                            "2",
                            "3",
                            "4",
                            "7" -> h.goSugar(position = typeCode.toInt())
                            "5",
                            "6" -> h.goPressure(position = typeCode.toInt())
                            "8",
                            "11",
                            "12" -> h.goBody(position = typeCode.toInt())
                            "9" -> h.goTemperature(position = typeCode.toInt())
                            "148" -> h.goAddOxygenActivity(position = typeCode.toInt())
                            else -> h.goOther(position = 0)
                        }
                    } else
                        Toast.makeText(this@NotificationContentActivity, "發生錯誤", Toast.LENGTH_SHORT)
                            .show()
                }else if (url.contains("bigtree://careMember")){
                    // Any other careMember link opens MeetingActivity with no extras.
                    startActivity(Intent(this@NotificationContentActivity, MeetingActivity::class.java))
                }else
                    CityPickerDialog().handleDeepLink(this@NotificationContentActivity, true,url,vm)

                return true
            }
        }

        // This runs after the client is installed, so links in the rendered body go through the
        // routing above.
        binding!!.tvDescription.loadMarkdown(mData!!.description)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_notification_content)
        // This view model is only used here to pass to CityPickerDialog.handleDeepLink.
        vm = SysApplication.instance?.homeVm!!

        // The extra's key comes from a string resource, and its value is PushApp JSON.
        if (intent.hasExtra(getString(R.string.NotificationData)))
            mData =
                Gson().fromJson(
                    intent.getStringExtra(getString(R.string.NotificationData)),
                    ModelData.PushApp::class.java
                )

        // This check runs second, so when both extras are present the FCM data replaces mData.
        if (intent.hasExtra("fcmNotificationData")) {
            val mdd =
                Gson().fromJson(
                    intent.getStringExtra("fcmNotificationData"),
                    FCMService.NotificationData::class.java
                )
            // The epoch-millisecond time is formatted as yyyy/MM/dd HH:mm in the device's default
            // time zone.
            val dFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
            val c = Calendar.getInstance()
            c.timeInMillis = mdd.time

            // The FCM body fills two of the constructor slots and the formatted time fills
            // another. The remaining fields are left empty or zero.
            mData = ModelData.PushApp(
                mdd.title,
                mdd.body,
                "",
                dFormat.format(c.time),
                mdd.body,
                "",
                "",
                0,
                0,0,"")
        }

        initial()
    }

}
