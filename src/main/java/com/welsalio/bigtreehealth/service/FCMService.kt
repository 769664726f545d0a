/*
 * Receives Firebase Cloud Messaging events and turns notification payloads into something the user
 * sees. onMessageReceived passes the title, send time and body to sendNotification. While an
 * activity is visible, sendNotification shows an in-app dialog on the main thread. Otherwise it
 * posts a system notification whose tap opens HomeActivity. Both paths pass the message on as Gson
 * JSON of NotificationData under the key "fcmNotificationData". A new token is saved in
 * PrefsManager under "FcmMsgToken", and the other overrides only delegate to the base class.
 */
package com.welsalio.bigtreehealth.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.ui.HomeActivity
import com.welsalio.bigtreehealth.ui.home.notification.view.NotificationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FCMService : FirebaseMessagingService() {
    /**
     * Serialized by Gson into intent extras, and time holds the message's sent time.
     */
    data class NotificationData(val title: String, val time: Long, val body:String)


    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    @RequiresApi(Build.VERSION_CODES.S)
    private fun sendNotification(title: String?, time: Long, body: String?) {
        var t = title ?: ""
        var b = body ?: ""
        // Cuts the body at the marker, so "Lab ready(bigTree:x)" shows as "Lab ready". The
        // NotificationData passed on still carries the untrimmed original body.
        if(b.contains("(bigTree:")) {
            b = b.substring(0, b.indexOf("(bigTree:"))
        }

        // Dialogs need the UI thread, and this is called from the messaging service's worker
        // thread, so the dialog work is launched on Dispatchers.Main.
        if (MainApplication.activityVisible) {
            CoroutineScope(Dispatchers.Main).launch {
                val alertDialogHelper = AlertDialogHelper(MainApplication.nowActivity)
                // The positive button opens NotificationActivity from the current activity with
                // the same JSON extra used by the background path.
                alertDialogHelper.showDialog(t, b, "確定", "取消", object : PositiveListener{
                    override fun positive(dialogInterface: DialogInterface) {
                        val nowActivityIntent = Intent(MainApplication.nowActivity, NotificationActivity::class.java)
                        val gson = Gson()
                        nowActivityIntent.putExtra("fcmNotificationData", gson.toJson(NotificationData(t, time, body ?: "")))
                        MainApplication.nowActivity.startActivity(nowActivityIntent)
                    }
                })
                //如果前一頁為首頁 則需要刷新消息數
                if(MainApplication.nowActivity.javaClass.name.contains("HomeActivity")) {
                    // This cast depends on the class-name check above.
                    val act = MainApplication.nowActivity as HomeActivity
                    act.notifyFragmentData()
                }
            }
        } else {
            val icon = BitmapFactory.decodeResource(resources, R.mipmap.logo)
            // Above API 30, the PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing PendingIntent that matches it.
            var flag =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            val intent = Intent(applicationContext, HomeActivity::class.java)
            val bundle = Bundle()
            val gson = Gson()
            bundle.putString("fcmNotificationData", gson.toJson(NotificationData(t, time, body ?: "")))
            intent.putExtras(bundle)
            // Request code 0 is fixed, so each posted notification reuses one PendingIntent, and
            // its extras are replaced by the latest message.
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, flag)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val channelId = getString(R.string.default_notification_channel_id)
            val channel =
                NotificationChannel(channelId, "channel name", NotificationManager.IMPORTANCE_DEFAULT)

            // Creating a channel whose id already exists does not add a second channel, so calling
            // this on every message is harmless.
            notificationManager.createNotificationChannel(channel)

            val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
                .setLargeIcon(icon)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(t)
                .setContentText(b)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(b))
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)

            // Notification id 0 is fixed, so a new message replaces the previous notification
            // instead of stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }


    /**
     * Carries API level S because sendNotification is annotated with it.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(
            "fcm-service",
            "onMessageReceived:" + remoteMessage.from
        )

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.i(
                "fcm-service",
                "title " + remoteMessage.notification!!.title
            )
            Log.i(
                "fcm-service",
                "body " + remoteMessage.notification!!.body
            )
            // Data-only messages skip this and are only logged below.
            sendNotification(remoteMessage.notification!!.title, remoteMessage.sentTime, remoteMessage.notification!!.body)
        }

        Log.d(
            "TAG",
            "Gson Data : " + Gson().toJson(remoteMessage.data)
        )

        Log.d(
            "TAG",
            "remoteMessage : " + Gson().toJson(remoteMessage)
        )
    }

    override fun onMessageSent(s: String) {
        super.onMessageSent(s)
    }

    override fun onNewToken(s: String) {
        // The token is stored before the base call, so later code can read it from preferences.
        PrefsManager.instance.putString("FcmMsgToken", s)
        super.onNewToken(s)
    }

    override fun onSendError(s: String, e: Exception) {
        super.onSendError(s, e)
    }

}
