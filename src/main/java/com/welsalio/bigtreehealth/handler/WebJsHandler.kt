/*
 * Bridges a web page's JavaScript to the app for the single sign-on result. The page calls
 * postMessage with a JSON string, which Gson turns into ModelData.WebViewSsoRes. A status code of
 * 200 opens SsoRegisterPhoneActivity with the account and name, then closes the web activity. Any
 * other status, or any exception while handling the message, shows the same alert, and its
 * positive button opens SsoLoginActivity and closes the web activity. The shared intent field is
 * replaced on each call and again inside the dialog callback.
 */
package com.welsalio.bigtreehealth.handler

import android.content.DialogInterface
import android.content.Intent
import android.webkit.JavascriptInterface
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.WebViewActivity
import com.welsalio.bigtreehealth.ui.sso.SsoLoginActivity
import com.welsalio.bigtreehealth.ui.sso.SsoRegisterPhoneActivity

class WebJsHandler(activity: WebViewActivity) {
    var activity: WebViewActivity? = null
    var intent = Intent()

    init {
        this.activity = activity
    }

    @JavascriptInterface
    fun postMessage(string: String) {
        // An empty message, or the literal text a JavaScript undefined becomes when passed as a
        // string, is ignored with no dialog shown.
        if (string.isNotEmpty() && string != "undefined") {
            try {
                // The target is set before parsing, so this intent is only started on the success
                // path.
                intent = Intent(activity, SsoRegisterPhoneActivity::class.java)
                val gson = Gson()
                val res = gson.fromJson(string, ModelData.WebViewSsoRes::class.java)
                // Any other code, for example 401, falls through to the failure dialog.
                if (res.statusCode == 200)
                {
                    // The extra keys are read from string resources, so the receiving activity
                    // must look them up with the same resources.
                    intent.putExtra(activity?.getString(R.string.sso_employeeId), res.data.account)
                    intent.putExtra(activity?.getString(R.string.sso_emp_name), res.data.name)
                    activity?.startActivity(intent)
                    activity?.finish()
                }
                else {
                    val b =  AlertDialogHelper(activity!!)
                    b.show(activity!!.getString(R.string.sso_reminder),
                        activity!!.getString(R.string.sso_login_failed),
                        false, object : PositiveListener {
                            override fun positive(dialogInterface: DialogInterface) {
                                intent = Intent(activity, SsoLoginActivity::class.java)
                                activity?.startActivity(intent)
                                activity?.finish()
                            }
                        })
                }
            } catch (e: Exception) {
                // Malformed JSON or a failed lookup lands here and gets the same dialog as a
                // non-200 status.
                e.printStackTrace()
                val b =  AlertDialogHelper(activity!!)
                b.show(activity!!.getString(R.string.sso_reminder),
                    activity!!.getString(R.string.sso_login_failed),
                    false, object : PositiveListener {
                        override fun positive(dialogInterface: DialogInterface) {
                            intent = Intent(activity, SsoLoginActivity::class.java)
                            activity?.startActivity(intent)
                            activity?.finish()
                        }
                    })
            }
        }
    }
}
