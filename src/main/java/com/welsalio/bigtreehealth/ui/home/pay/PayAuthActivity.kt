/*
 * Runs the six-digit transaction PIN screen in one of two modes, chosen by whether a decrypted
 * stored PIN exists. With no stored PIN it drives a two-step setup: the SETTING instance keeps the
 * first entry and starts a new instance of itself in CONFIRM mode with that entry as an extra, and
 * the CONFIRM instance saves the PIN encrypted when both entries match. With a stored PIN it
 * checks each entry, counts down attempts kept in preferences until a lock, and can also accept a
 * biometric prompt. A successful check routes by the pay type extra. onCreate must load
 * preferences and extras before initial() and initListener() read them.
 */
package com.welsalio.bigtreehealth.ui.home.pay

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity

import app.common.AesCipher
import app.common.PrefsManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayAuthActivity : BaseActivity() {

    /**
     * Decrypted stored PIN; while null or empty, both initial() and checkTransPassword() run the
     * setup flow instead of verification.
     */
    private var mTransPsw: String? = null
    /**
     * First setup entry; in the CONFIRM instance it arrives as an intent extra and is compared
     * with the second entry.
     */
    private var mTempPsw: String? = null
    /**
     * Pay type from the intent; goPayModel() matches it against the card_pay and card_bind
     * strings, and any other value, including null, returns a result to the caller.
     */
    private var mType: String? = null

    /**
     * Held as its toString() text in a String field and passed that way as an extra, so modes are
     * compared as strings; an extra value matching neither name makes initial() set no mode texts
     * and checkTransPassword() do nothing in setup.
     */
    enum class TransType() {
        SETTING,
        CONFIRM
    }

    /**
     * Only BIOMETRIC_SUCCESS counts as usable; every other canAuthenticate() code, such as no
     * hardware or nothing enrolled, is treated as unavailable.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private val availableCodes = listOf(BiometricManager.BIOMETRIC_SUCCESS)


    /**
     * Default mode when no setting-type extra is present.
     */
    private var mTransType: String? = TransType.SETTING.toString()
    /**
     * Remaining attempts; stays 5 unless onCreate parses a stored count.
     */
    private var mInputCount: Int = 5
    /**
     * Pending delayed PIN check; it is cancelled before a new one is scheduled and before an
     * immediate check, so one entry is not checked twice.
     */
    private var mCheckJob: Job? = null

    /**
     * A true result opens the prompt; false only shows a toast.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun checkBiometric() {
        canAuthenticateWithBiometrics()?.run {
            if (this) {
                showBiometricPrompt()
            } else {
                Toast.makeText(this@PayAuthActivity, getString(R.string.cannot_use_biometric), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Below API 29 it needs both enrolled fingerprints and detected hardware; from API 29 it uses
     * the platform BiometricManager, and a missing service yields false.
     */
    private fun canAuthenticateWithBiometrics(): Boolean? {
        return if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //支援設備API29以下
            val fingerprintManagerCompat = FingerprintManagerCompat.from(this@PayAuthActivity)
            fingerprintManagerCompat.hasEnrolledFingerprints() &&
                    fingerprintManagerCompat.isHardwareDetected

        } else {
            val biometricManager = this@PayAuthActivity.getSystemService(BiometricManager::class.java)
            biometricManager?.run {
                this.canAuthenticate() in availableCodes
            } ?: false
        }
    }


    /**
     * The callback runs on the main executor, so toasts and navigation happen on the UI thread. A
     * failed read leaves the prompt open for another try, while an error, such as pressing the
     * negative button, ends it. Success calls goPayModel() directly, without touching the attempt
     * count or the setting-type preference.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun showBiometricPrompt() {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Toast.makeText(this@PayAuthActivity, errString, Toast.LENGTH_SHORT).show()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(this@PayAuthActivity, getString(R.string.fingerprint_fail), Toast.LENGTH_SHORT).show()

            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                goPayModel()
            }
        }
        val biometricPrompt = BiometricPrompt(this, mainExecutor, callback)
        // The builder requires negative button text here, because device credentials are not
        // allowed as a fallback.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setDescription(getString(R.string.plz_input_ur_fingerprint))
                .setTitle(getString(R.string.fingerprint))
                .setNegativeButtonText(getString(R.string.recall))
                .build()
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Must run after setContentView, since every listener is attached to a view looked up by id.
     */
    fun initListener() {
        // The delete item returns RESULT_OK and then closes every activity registered with
        // SysApplication. The listener still returns false.
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_delete) {
                setResult(RESULT_OK)
                SysApplication.instance?.exit()
            }
            false
        }

        // Each length n fills dot n and clears the dots after it; earlier dots were filled by
        // previous keystrokes. For example, deleting from 3 digits to 2 fills tv_2 and clears tv_3
        // through tv_6. Lengths above 6 match no branch and leave the dots unchanged.
        findViewById<EditText>(R.id.ed_psw).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                when (editable.length) {
                    0 -> {
                        findViewById<TextView>(R.id.tv_1).text = ""
                        findViewById<TextView>(R.id.tv_2).text = ""
                        findViewById<TextView>(R.id.tv_3).text = ""
                        findViewById<TextView>(R.id.tv_4).text = ""
                        findViewById<TextView>(R.id.tv_5).text = ""
                        findViewById<TextView>(R.id.tv_6).text = ""
                    }
                    1 -> {

                        findViewById<TextView>(R.id.tv_1).text = "●"
                        findViewById<TextView>(R.id.tv_2).text = ""
                        findViewById<TextView>(R.id.tv_3).text = ""
                        findViewById<TextView>(R.id.tv_4).text = ""
                        findViewById<TextView>(R.id.tv_5).text = ""
                        findViewById<TextView>(R.id.tv_6).text = ""

                    }
                    2 -> {

                        findViewById<TextView>(R.id.tv_2).text = "●"
                        findViewById<TextView>(R.id.tv_3).text = ""
                        findViewById<TextView>(R.id.tv_4).text = ""
                        findViewById<TextView>(R.id.tv_5).text = ""
                        findViewById<TextView>(R.id.tv_6).text = ""
                    }
                    3 -> {
                        findViewById<TextView>(R.id.tv_3).text = "●"
                        findViewById<TextView>(R.id.tv_4).text = ""
                        findViewById<TextView>(R.id.tv_5).text = ""
                        findViewById<TextView>(R.id.tv_6).text = ""
                    }
                    4 -> {
                        findViewById<TextView>(R.id.tv_4).text = "●"
                        findViewById<TextView>(R.id.tv_5).text = ""
                        findViewById<TextView>(R.id.tv_6).text = ""
                    }
                    5 -> {
                        findViewById<TextView>(R.id.tv_5).text = "●"
                        findViewById<TextView>(R.id.tv_6).text = ""
                    }
                    6 -> {
                        findViewById<TextView>(R.id.tv_6).text = "●"
                        mCheckJob?.cancel()
                        // Waits 300 ms on the main thread so the sixth dot is drawn before the
                        // check runs and may clear the field.
                        mCheckJob = GlobalScope.launch(Dispatchers.Main) {
                            delay(300)
                            checkTransPassword()
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // IME Done with exactly six digits checks at once and consumes the action; otherwise it
        // returns false so default handling runs.
        findViewById<EditText>(R.id.ed_psw).setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_DONE && findViewById<EditText>(R.id.ed_psw).text.length == 6) {
                mCheckJob?.cancel()
                checkTransPassword()
                true
            } else {
                false
            }
        }

        findViewById<TextView>(R.id.tv_forget_trans_psw).setOnClickListener {
            startActivity(Intent(this, PayResetActivity::class.java))
        }
    }

    /**
     * Three outcomes: no stored PIN runs the setup step for the current mode, a matching entry
     * succeeds, and anything else uses up an attempt.
     */
    internal fun checkTransPassword() {
        if (TextUtils.isEmpty(mTransPsw)) {

            when (mTransType) {
                TransType.SETTING.toString() -> {
                    // The SETTING instance stays on the back stack; its onResume resets mTransType
                    // and mTempPsw, so pressing back from CONFIRM restarts setup.
                    mTempPsw = findViewById<EditText>(R.id.ed_psw).text.toString()
                    mTransType = TransType.CONFIRM.toString()

                    Intent(this@PayAuthActivity, PayAuthActivity::class.java).let {
                        it.putExtra(getString(R.string.transaction_setting_type), mTransType)
                        it.putExtra(getString(R.string.transaction_password), mTempPsw)
                        startActivity(it)
                    }

                }

                TransType.CONFIRM.toString() -> {
                    // A match also guarantees mTempPsw is non-null, because the field text is
                    // never null; that makes the later !! hold.
                    if (mTempPsw == findViewById<EditText>(R.id.ed_psw).text.toString()) {

                        AlertDialog.Builder(this@PayAuthActivity).run {
                            setMessage("設定成功")
                            setPositiveButton(getString(R.string.define), DialogInterface.OnClickListener { _, _ ->
                                PrefsManager.instance.putString(getString(R.string.transaction_password), AesCipher(this@PayAuthActivity).encrypt(mTempPsw!!))
                                PrefsManager.instance.remove(getString(R.string.transaction_input_count))
                                SysApplication.instance?.exit()

                            })
                            setCancelable(false)
                            show()

                        }

                    } else {
                        AlertDialog.Builder(this@PayAuthActivity).run {
                            setTitle(getString(R.string.reminder))
                            setMessage("兩次交易密碼輸入不一致")
                            setPositiveButton(getString(R.string.define), DialogInterface.OnClickListener { _, _ ->
                                mTransType = TransType.SETTING.toString()
                                mTempPsw = ""
                                Intent(this@PayAuthActivity, PayAuthActivity::class.java).let {
                                    it.putExtra(getString(R.string.transaction_setting_type), mTransType)
                                    startActivity(it)
                                    finish()
                                }


                            })
                            setCancelable(false)
                            show()
                        }
                    }
                }
            }
        } else if (mTransPsw == findViewById<EditText>(R.id.ed_psw).text.toString()) {

            // Flips the preference between "true" and "false"; any value other than "true",
            // including a missing one, becomes "true".
            if (PrefsManager.instance.getString(getString(R.string.transaction_setting_type)) == "true") {
                PrefsManager.instance.putString(getString(R.string.transaction_setting_type), "false")
            } else {
                PrefsManager.instance.putString(getString(R.string.transaction_setting_type), "true")
            }

            findViewById<TextView>(R.id.tv_error_desc).visibility = View.GONE
            PrefsManager.instance.remove(getString(R.string.transaction_input_count))
            goPayModel()

        } else {
            findViewById<TextView>(R.id.tv_error_desc).visibility = View.VISIBLE
            clearText()
            // A count of 1 means this was the last attempt. Only the stored count becomes "0"; the
            // field keeps 1, and the next onCreate reads the 0 and locks in initial(). Starting
            // from 5, four wrong entries lower the count to 1 and the fifth locks.
            if (mInputCount == 1) {
                showLocked()
                hideSoftInput(findViewById<EditText>(R.id.ed_psw).windowToken)
                PrefsManager.instance.putString(getString(R.string.transaction_input_count), "0")
            } else {
                mInputCount -= 1
                // For example, a first wrong entry from 5 stores "4" and shows 4 in the message.
                PrefsManager.instance.putString(getString(R.string.transaction_input_count), "" + mInputCount)
                findViewById<TextView>(R.id.tv_error_desc).text = getString(R.string.input_trans_desc, "" + mInputCount)
            }
        }
    }

    private fun clearText() {
        // Emptying the field also fires the watcher's length-0 branch.
        findViewById<EditText>(R.id.ed_psw).setText("")
        findViewById<TextView>(R.id.tv_1).text = ""
        findViewById<TextView>(R.id.tv_2).text = ""
        findViewById<TextView>(R.id.tv_3).text = ""
        findViewById<TextView>(R.id.tv_4).text = ""
        findViewById<TextView>(R.id.tv_5).text = ""
        findViewById<TextView>(R.id.tv_6).text = ""
    }

    /**
     * Card pay and card bind each start their own screen and finish this one. Otherwise the
     * activity finishes with RESULT_OK, returning its own intent with showPayAuth set to true.
     */
    private fun goPayModel() {
        if (mType == getString(R.string.card_pay)) {
            startActivity(Intent(this, PayCardActivity::class.java))
            finish()
        } else if (mType == getString(R.string.card_bind)) {
            startActivity(Intent(this, PayCardAddActivity::class.java))
            finish()
        } else {
            intent.putExtra("showPayAuth", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Reads mTransPsw and mTransType, so onCreate must set them first.
     */
    fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        findViewById<EditText>(R.id.ed_psw).requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


        if (TextUtils.isEmpty(mTransPsw)) {
            // Hides ll_other during setup; it is shown only when verifying an existing PIN.
            findViewById<ConstraintLayout>(R.id.ll_other).visibility = View.GONE

            when (mTransType) {
                TransType.SETTING.toString() -> {
                    window.enterTransition = Slide(Gravity.BOTTOM)
                    findViewById<TextView>(R.id.toolbar_title).text = "設定交易密碼"
                    findViewById<TextView>(R.id.tv_psw_des).text = "請輸入6位數字交易密碼\n為了您的支付交易安全，請設定交易密碼"
                    findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.pay_delete)
                }

                TransType.CONFIRM.toString() -> {
                    window.enterTransition = Slide(Gravity.END)
                    findViewById<TextView>(R.id.toolbar_title).text = "確認交易密碼"
                    findViewById<TextView>(R.id.tv_psw_des).text = "再次確定交易密碼"
                    findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.pay_delete)
                    // Only the CONFIRM screen gets a back icon, leading back to the SETTING
                    // instance below it.
                    findViewById<Toolbar>(R.id.toolbar).navigationIcon = ContextCompat.getDrawable(this, R.mipmap.back)
                }
            }
        } else {

            findViewById<ConstraintLayout>(R.id.ll_other).visibility = View.VISIBLE
            window.enterTransition = Slide(Gravity.BOTTOM)
            findViewById<TextView>(R.id.toolbar_title).text = "示例PAY"
            findViewById<TextView>(R.id.tv_psw_des).text = "請輸入交易密碼"
            findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.pay_delete)

            if (intent.hasExtra(getString(R.string.pay_type))) {
                mType = intent.getStringExtra(getString(R.string.pay_type))
            }
        }

        // The button appears only from API 28 and only when the biometrics preference is exactly
        // "true". The click listener is attached even while the button is hidden.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (PrefsManager.instance.getString(getString(R.string.biometrics)) == "true") {
                findViewById<Button>(R.id.bt_touch_id).visibility = View.VISIBLE
            } else {
                findViewById<Button>(R.id.bt_touch_id).visibility = View.GONE
            }
            findViewById<Button>(R.id.bt_touch_id).setOnClickListener {
                checkBiometric()
            }
        } else {
            findViewById<Button>(R.id.bt_touch_id).visibility = View.GONE
        }

        // The attempts left are kept across screens; 0 means locked until a new PIN is set.
        if (!TextUtils.isEmpty(mTransPsw) && mInputCount == 0) {
            // Runs after the biometric block, so showLocked() hides the fingerprint button even
            // when that preference would show it; it applies only in verify mode.
            findViewById<TextView>(R.id.tv_error_desc).visibility = View.VISIBLE
            showLocked()
        }
    }

    /** Shows the lock after too many wrong PINs: no more input, and no fingerprint either. */
    private fun showLocked() {
        findViewById<TextView>(R.id.tv_error_desc).text = "輸入多次錯誤，已被鎖定。"
        // Only stops the field from taking focus; it does not change the stored count.
        findViewById<EditText>(R.id.ed_psw).isFocusable = false
        findViewById<Button>(R.id.bt_touch_id).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before every findViewById call below.
        setContentView(R.layout.activity_pay_auth)

        // A null from decrypt leaves mTransPsw null, which selects the setup flow.
        AesCipher(this).decrypt(PrefsManager.instance.getString(getString(R.string.transaction_password)))?.let {
            mTransPsw = it
        }
        // A stored "3" gives 3 attempts; an empty or non-numeric value parses to null and keeps
        // the default 5.
        PrefsManager.instance.getString(getString(R.string.transaction_input_count)).toIntOrNull()?.let {
            mInputCount = it
        }
        // Registering lets SysApplication.exit() close this instance from the delete menu or the
        // setup success dialog.
        SysApplication.instance?.addActivity(this)
        if (intent.hasExtra(getString(R.string.transaction_setting_type))) {
            mTransType = intent.getStringExtra(getString(R.string.transaction_setting_type))
        }

        if (intent.hasExtra(getString(R.string.transaction_password))) {
            mTempPsw = intent.getStringExtra(getString(R.string.transaction_password))
        }

        if (intent.hasExtra(getString(R.string.pay_type))) {
            mType = intent.getStringExtra(getString(R.string.pay_type))
        }

        initial()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Clears any partial entry whenever the screen comes back, for example after returning
        // from CONFIRM or the reset screen.
        clearText()
        // The title is set in initial() before the first onResume, so this check already works on
        // first display; it restores a clean SETTING state.
        if (findViewById<TextView>(R.id.toolbar_title).text == "設定交易密碼") {
            mTransType = TransType.SETTING.toString()
            mTempPsw = ""
        }

    }

}
