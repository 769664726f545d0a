/*
 * Signs a user in with phone number and password, stores the outcome in app-wide state and
 * preferences, then closes with a result. onCreate builds the binding, API client, analytics and
 * progress HUD before wiring the buttons. The login button leads to login(), whose Retrofit
 * callback saves the encrypted credentials, the access token and member data on
 * MainApplication.sIns. It then waits for updatePushToken to call back before setting RESULT_OK
 * and finishing. The register and forgot-password links open other screens, and every touch-down
 * hides the keyboard.
 */
package com.welsalio.bigtreehealth.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.firebase.analytics.FirebaseAnalytics
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityLoginBinding
import com.welsalio.bigtreehealth.ui.home.member.ClauseActivity
import com.welsalio.bigtreehealth.ui.register.ReceiveSMSActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import app.common.AesCipher
import app.common.CityPickerDialog
import app.common.PrefsManager
import app.common.UpdateCallback

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.util.Properties

class LoginActivity : AppCompatActivity() {

    /**
     * Handed to RetrofitUtil together with the call in login(). It stays null until
     * initialProgress runs, and login() returns early while it is null.
     */
    var kProgressHUD: KProgressHUD? = null
    private var binding: ActivityLoginBinding? = null
    /**
     * Taken from BaseActivity.getInstance() rather than from this activity, and passed to
     * updatePushToken after a successful login.
     */
    private var baseActivity: BaseActivity? = null
    private var api: ApiInterface? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Must run before setListener so the HUD and baseActivity exist by the time the login button
     * can be pressed; onCreate keeps that order.
     */
    private fun initialProgress() {
        kProgressHUD = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setSize(70, 70)
        baseActivity = BaseActivity.getInstance()
    }

    /**
     * Checks the input, shows the HUD and sends the request. On success it saves state and
     * finishes only after the push-token update reports back. Nothing happens if either field is
     * empty, the activity is already destroyed, or the HUD was never created.
     */
    private fun login() {
        if (binding!!.etPhoneNumber.text.toString().isEmpty() || binding!!.etPassword.text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_input_account), Toast.LENGTH_SHORT).show()
            return
        }
        if (CityPickerDialog().isActivityDestroyed(this)) return
        if (kProgressHUD == null) return
        kProgressHUD?.show()
        // The third argument is the fixed value 2 on every login.
        val call = api!!.login(
            binding!!.etPhoneNumber.text.toString(),
            binding!!.etPassword.text.toString(),
            2
        )
        RetrofitUtil(this, kProgressHUD).enqueue(call, object :
            ApiCallback<ModelData.LoginRes>() {
            override fun onResponse(response: ModelData.LoginRes) {
                // Both fields are read again from the views when the response arrives, passed
                // through AesCipher, and written under the act and psd preference keys.
                PrefsManager.instance.putString(
                    getString(R.string.act),
                    AesCipher(this@LoginActivity).encrypt(binding!!.etPhoneNumber.text.toString())
                )
                PrefsManager.instance.putString(
                    getString(R.string.psd),
                    AesCipher(this@LoginActivity).encrypt(binding!!.etPassword.text.toString())
                )
                MainApplication.sIns.mAccessToken = response?.data?.accessToken
                // isFtMember and ftData are always set together, so a later login without
                // ft_member clears data left by an earlier one.
                if (response!!.data.ft_member != null) {
                    MainApplication.sIns.isFtMember = true
                    MainApplication.sIns.ftData = response.data.ft_member
                } else {
                    MainApplication.sIns.isFtMember = false
                    MainApplication.sIns.ftData = null
                }
                // The remember preference is overwritten on every successful login: "1" when the
                // box is checked, "2" otherwise.
                if (binding!!.cbRememberMe.isChecked) {
                    PrefsManager.instance.putString(getString(R.string.remember), "1")
                } else {
                    PrefsManager.instance.putString(getString(R.string.remember), "2")
                }
                // The result is set and the activity finished inside this callback, so the caller
                // only sees RESULT_OK after updatePushToken calls updateFinish. The VIP flag from
                // the response goes along as an extra.
                CityPickerDialog().updatePushToken(
                    baseActivity!!,
                    object :
                        UpdateCallback {
                        override fun updateFinish() {
                            // The HUD is dismissed only while the activity is still alive, but
                            // setResult and finish run either way.
                            if (!CityPickerDialog().isActivityDestroyed(this@LoginActivity)) {
                                kProgressHUD!!.dismiss()
                            }
                            SysApplication.instance?.dismissAllDialog()
                            setResult(RESULT_OK, Intent().putExtra(getString(R.string.VIP), response.data.isVIP))
                            finish()
                        }
                    })
            }
        })
    }

    private fun setListener() {

        binding!!.ivCancel.setOnClickListener {
            CityPickerDialog().hideKeyboard(this@LoginActivity)
            finish()
        }

        // Each click logs a Firebase click event with the login item name before login() checks
        // the fields.
        binding!!.btLogin.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                getString(R.string.firebase_event_click_param_item_name),
                getString(R.string.login)
            )
            firebaseAnalytics?.logEvent(getString(R.string.firebase_event_click), bundle)
            login()
        }

        binding!!.tvRegister.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                getString(R.string.firebase_event_click_param_item_name),
                getString(R.string.registration)
            )
            firebaseAnalytics?.logEvent(getString(R.string.firebase_event_click), bundle)
            // This activity is registered with SysApplication.instance and stays open while
            // ClauseActivity starts with the registration title.
            SysApplication.instance!!.addActivity(this)
            val intent = Intent(this, ClauseActivity::class.java)
            intent.putExtra(getString(R.string.type_title), getString(R.string.registration))
            startActivity(intent)
        }

        binding!!.tvForgetPassword.setOnClickListener{
            startActivity(Intent(this, ReceiveSMSActivity::class.java))
        }
    }



    /**
     * Hides the keyboard on every ACTION_DOWN, wherever the touch lands. An
     * IllegalArgumentException from normal dispatch is caught and printed, and the event is
     * reported as unhandled (false) instead of propagating.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            CityPickerDialog().hideKeyboard(this)
        }
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Reads key-value pairs from the android.env asset. If opening or parsing fails, the error is
     * printed and the Properties object is returned with whatever loaded before the failure,
     * possibly nothing.
     */
    fun loadEnv(context: Context): Properties {
        val properties = Properties()
        try {
            val asset_manager = context.assets
            val raw = asset_manager.open("android.env")
            properties.load(raw)
            raw.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return properties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window setup happens before setContentView: a slide-in from the bottom on entry, and
        // full-screen mode.
        window.enterTransition = Slide(Gravity.BOTTOM)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        api = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        initialProgress()
        setListener()
        // FLAG_SECURE blocks screen capture unless the can_screen_shot preference is true. A
        // preference that was never written counts as false, so capture is blocked in that case
        // too.
        if (!PrefsManager.instance.preferences.getBoolean(
                getString(R.string.can_screen_shot),
                false
            )
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

}
