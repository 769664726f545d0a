/*
 * Runs the screen where a user enters a six-digit SMS code for registration, password reset,
 * transaction settings, or employee-id member binding. onCreate reads intent extras to choose a
 * numeric flow type and requests a code. The countdown timer limits resends, and the confirm
 * button sends the entered code for checking, then branches on that type. The successful paths
 * lead to goLogin or reLogin, which write the credentials and access token into shared application
 * state. They then open the health-care page, start the store membership query in checkMemberPos,
 * or call exitAllActivity. Network calls, the progress overlay and login state all come from the
 * BaseActivity instance, which most methods dereference with !!.
 */
package com.welsalio.bigtreehealth.ui.register

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityEnterRecognizeCodeBinding
import com.welsalio.bigtreehealth.ui.LoginActivity
import com.welsalio.bigtreehealth.ui.home.SubMainActivity
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import com.welsalio.bigtreehealth.ui.home.member.MemberComFinishActivity
import com.welsalio.bigtreehealth.ui.home.member.MemberCombinationActivity
import com.welsalio.bigtreehealth.ui.home.pay.PayAuthActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import app.common.AesCipher
import app.common.CityPickerDialog
import app.common.PrefsManager
import app.common.UpdateCallback

import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import app.dialog.TwoChoiceListener

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Two fields decide every branch. mType picks the server flow the code belongs to. memberInfo or
 * mSsoPhone picks the phone number, and memberInfo is preferred wherever both could apply.
 */
class RegisterCodeActivity : AppCompatActivity() {
    private lateinit var mBind: ActivityEnterRecognizeCodeBinding

    /**
     * This Retrofit service is used only for the logout calls; every other request goes through
     * baseActivity.apiInterface.
     */
    private var api: ApiInterface? = null
    /**
     * Taken from BaseActivity.getInstance() in initial(). It supplies apiInterface, the progress
     * HUD, isLogin and the home view model.
     */
    var baseActivity: BaseActivity? = null
    /**
     * Parcelable member from the intent. When set, it provides the phone number for code requests
     * and checks, and the phone and password that goLogin sends.
     */
    var memberInfo: MemberInfo1Data? = null

    private var mTimer: Timer? = null
    private var mTask: TimerTask? = null
    /**
     * Seconds left in the resend countdown. It drops by one per timer tick and goes back to 30
     * when it reaches zero.
     */
    private var mCount = 30
    /**
     * Flow type sent with both the code request and the code check: -1 unset, 0 member with a
     * password or employee id present, 1 member without a password, 2 transaction setting extra
     * present, 3 checkPhone. checkVerification branches on it.
     */
    private var mType = -1
    /**
     * Set to 1, 2 or 3 by the "get" pass of checkMemberPos and kept so the following "add" pass
     * can publish it; it stays -1 before any query.
     */
    private var memberCombination = -1
    /**
     * Non-empty only when the intent carried the employee-id extra. In that case mType becomes 0
     * and a confirmed type-0 code leads to goBindMember instead of the registration dialog.
     */
    private var mEmployeeId = ""
    /**
     * Phone from the cellphone extra. It is used instead of memberInfo's phone when no member was
     * passed, and bindMember needs it together with mEmployeeId.
     */
    var mSsoPhone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_enter_recognize_code)
        SysApplication.instance!!.addActivity(this)
        api = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        // The extras are read in a fixed order, and each later match overwrites mType. For
        // example, a member with an empty password (1) plus the transaction setting extra ends as
        // 2.
        if (intent.hasExtra(getString(R.string.MemberInfo))) {
            memberInfo = intent.getParcelableExtra(getString(R.string.MemberInfo))
            if (memberInfo != null) {
                // TextUtils.isEmpty treats null as empty, so a missing password also selects type
                // 1.
                mType = if (TextUtils.isEmpty(memberInfo!!.password)) 1 else 0
            }
        }
        if (intent.hasExtra(getString(R.string.sso_employeeId))) {
            mEmployeeId = intent.getStringExtra(getString(R.string.sso_employeeId))!!
            mType = 0
        }
        // Only the exact value checkPhone selects type 3; any other type value leaves mType as it
        // was.
        if (intent.hasExtra("type") && intent.getStringExtra("type") == "checkPhone") {
            mType = 3
        }
        if (intent.hasExtra(getString(R.string.cellphone_number))) {
            mSsoPhone = intent.getStringExtra(getString(R.string.cellphone_number))!!
        }
        // Only the presence of this extra is checked, never its value, and because this check runs
        // last it overrides every earlier type.
        if (intent.hasExtra(getString(R.string.transaction_setting_type))) {
            mType = 2
        }
        // initial() must run before askRecognizedCode so that mTimer and baseActivity exist when
        // progress is shown or the countdown starts.
        initial()
        initialListener()
        askRecognizedCode()
    }

    /**
     * Cancelling the Timer ends its background thread, so no pending tick updates the views after
     * the activity is gone.
     */
    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    private fun initial() {
        // One Timer lives for the whole activity; each countdown is a new TimerTask scheduled on
        // it.
        mTimer = Timer()
        baseActivity = BaseActivity.getInstance()
        if (baseActivity != null) {
            baseActivity!!.statusBarModel(this, mBind.toolbar)
        }
    }

    private fun initialListener() {
        // The resend view is disabled from the first countdown tick until the count runs out, so a
        // new request can only follow an expired countdown.
        mBind.tvResend.setOnClickListener { askRecognizedCode() }
        mBind.etRecognizeCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Confirm is enabled only at exactly six characters, so a fifth or a seventh
                // character disables it again.
                mBind.btConfirm.isEnabled = editable.length == 6
            }
        })
        mBind.btConfirm.setOnClickListener(View.OnClickListener {
            // If neither a member nor mSsoPhone is set, the tap does nothing.
            if (memberInfo != null) {
                checkVerification()
            } else if (mSsoPhone.isNotEmpty()) {
                checkVerificationSso()
            }
        })
    }

    /**
     * Requests an SMS code. With a member, the request needs a phone and any mType above -1.
     * Without a member, it is sent only for mType 3 with a non-empty mSsoPhone, and other cases
     * send nothing. The countdown starts only when the user confirms the server's message dialog.
     */
    private fun askRecognizedCode() {
        if (memberInfo != null) {
            if (memberInfo!!.cellPhone != null && mType > -1) {
                baseActivity!!.showProgress(this)
                val util: RetrofitUtil =
                    RetrofitUtil(this, baseActivity!!.kProgressHUD)
                util.enqueue(baseActivity!!.apiInterface.getVerification(memberInfo!!.cellPhone!!, mType, 0),
                    object : ApiCallback<ModelData.Response>() {
                        override fun onResponse(response: ModelData.Response) {
                            baseActivity!!.dismissProgressHUD(baseActivity!!.kProgressHUD)
                            if (response != null) {
                                AlertDialogHelper(this@RegisterCodeActivity).showDialog(
                                    response.title,
                                    response.message,
                                    false,
                                    object : PositiveListener {
                                        override fun positive(dialogInterface: DialogInterface) {
                                            dialogInterface.dismiss()
                                            startTimer()
                                        }
                                    })
                            }
                        }
                    })
            }
        } else {
            if (mSsoPhone.isNotEmpty() && mType == 3) {
                baseActivity!!.showProgress(this)
                val util: RetrofitUtil =
                    RetrofitUtil(this, baseActivity!!.kProgressHUD)
                util.enqueue(baseActivity!!.apiInterface.getVerification(mSsoPhone, mType, 0),
                    object : ApiCallback<ModelData.Response>() {
                        override fun onResponse(response: ModelData.Response) {
                            baseActivity!!.dismissProgressHUD(baseActivity!!.kProgressHUD)
                            if (response != null) {
                                AlertDialogHelper(this@RegisterCodeActivity).showDialog(
                                    response.title,
                                    response.message,
                                    false,
                                    object : PositiveListener {
                                        override fun positive(dialogInterface: DialogInterface) {
                                            dialogInterface.dismiss()
                                            startTimer()
                                        }
                                    })
                            }
                        }
                    })
            }
        }
    }

    /**
     * Restarts the countdown. The previous task is cancelled first so two tasks never decrement
     * mCount together. The task body is posted to the UI thread because TimerTask runs on the
     * Timer's own thread. Trace from 30: after 1 s the label shows 29 and resend is disabled.
     * After 30 ticks mCount is 0, so it resets to 30, the resend label returns, the view is
     * re-enabled and the task cancels itself.
     */
    internal fun startTimer() {
        mTask?.cancel()
        mTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    mCount--
                    mBind.tvResend.text = getString(R.string.send_sms, mCount)
                    mBind.tvResend.isEnabled = false
                    if (mCount < 1) {
                        mCount = 30
                        mBind.tvResend.text = getString(R.string.resend_sms, mCount)
                        mTask!!.cancel()
                        mBind.tvResend.isEnabled = true
                    }
                }
            }
        }
        // The first tick comes after one second, then one every second. Timer.schedule throws for
        // a cancelled task, which is why a new TimerTask is built on every call.
        mTimer!!.schedule(mTask, 1000, 1000)
    }

    /**
     * Checks the code against memberInfo's phone and routes by mType. onResponse reads no field of
     * the response, so any response delivered to it counts as a passed check.
     */
    private fun checkVerification() {
        if (TextUtils.isEmpty(mBind.etRecognizeCode.text)) {
            Toast.makeText(this, getString(R.string.please_input_recognize_code), Toast.LENGTH_SHORT)
                .show()
        } else {
            baseActivity!!.showProgress(this)
            val util: RetrofitUtil =
                RetrofitUtil(this, baseActivity!!.kProgressHUD)
            util.enqueue(baseActivity!!.apiInterface.checkVerification(memberInfo!!.cellPhone!!,
                mBind.etRecognizeCode.text.toString(), mType),
                object : ApiCallback<ModelData.Response>() {
                    override fun onResponse(response: ModelData.Response) {
                        baseActivity!!.dismissProgressHUD(baseActivity!!.kProgressHUD)
                        when (mType) {
                            // Type 0 with an employee id offers member binding. Without one, it is
                            // a plain registration and shows the success dialog that leads to
                            // login.
                            0 -> if (mEmployeeId.isNotEmpty()) {
                                goBindMember()
                            } else {
                                goHomePage()
                            }
                            1 -> {
                                val intent = Intent(
                                    this@RegisterCodeActivity,
                                    ResetPasswordActivity::class.java
                                )
                                // The phone and the code just checked are passed to
                                // ResetPasswordActivity under the act and recognize_code keys.
                                intent.putExtra(getString(R.string.act), memberInfo!!.cellPhone)
                                intent.putExtra(
                                    getString(R.string.recognize_code),
                                    mBind.etRecognizeCode.text.toString()
                                )
                                startActivity(intent)
                            }
                            2 -> {
                                // The stored transaction password is removed before
                                // PayAuthActivity opens, so that screen starts with no saved
                                // value.
                                PrefsManager.instance.remove(getString(R.string.transaction_password))
                                startActivity(
                                    Intent(
                                        this@RegisterCodeActivity,
                                        PayAuthActivity::class.java
                                    )
                                )
                            }
                            // Type 3 binds directly. bindMember does nothing unless both
                            // mEmployeeId and mSsoPhone are non-empty.
                            3 -> bindMember()
                        }
                    }
                })
        }
    }

    /**
     * Used when no member was passed. It checks the code against mSsoPhone with the current mType
     * and then always calls bindMember, whatever the type.
     */
    private fun checkVerificationSso() {
        if (TextUtils.isEmpty(mBind.etRecognizeCode.text)) {
            Toast.makeText(this, getString(R.string.please_input_recognize_code), Toast.LENGTH_SHORT)
                .show()
        } else {
            baseActivity!!.showProgress(this)
            val util: RetrofitUtil =
                RetrofitUtil(this, baseActivity!!.kProgressHUD)
            util.enqueue(baseActivity!!.apiInterface.checkVerification(mSsoPhone,
                mBind.etRecognizeCode.text.toString(), mType),
                object : ApiCallback<ModelData.Response>() {
                    override fun onResponse(response: ModelData.Response) {
                        baseActivity!!.dismissProgressHUD(baseActivity!!.kProgressHUD)
                        bindMember()
                    }
                })
        }
    }

    /**
     * Shown after a plain registration. The positive button does not dismiss this dialog itself;
     * goLogin later calls dismissAllDialog once the push-token update finishes.
     */
    private fun goHomePage() {
        AlertDialogHelper(this).showDialog(
            getString(R.string.register_success),
            getString(R.string.register_message),
            false,
            object : PositiveListener {
                override fun positive(dialogInterface: DialogInterface) {
                    baseActivity!!.showProgress(this@RegisterCodeActivity)
                    goLogin(false)
                }
            })
    }

    /**
     * Logs in with memberInfo's phone and password, so memberInfo must hold both. Nothing happens
     * if the activity is already destroyed or the HUD is null. On response it saves the
     * AES-encrypted account and password, the access token and any ft_member data, and sets
     * remember to "1". Only when the push-token update reports completion does it choose the next
     * step: health page, store membership query, or exitAllActivity.
     */
    internal fun goLogin(isGoHealthPage: Boolean) {
        if (!CityPickerDialog().isActivityDestroyed(this) && baseActivity!!.kProgressHUD != null) {
            baseActivity!!.kProgressHUD.show()
            val util: RetrofitUtil =
                RetrofitUtil(this, baseActivity!!.kProgressHUD)
            util.enqueue(baseActivity!!.apiInterface.login(memberInfo!!.cellPhone!!,
                memberInfo!!.password!!, 2),
                object : ApiCallback<ModelData.LoginRes?>() {
                    override fun onResponse(response: ModelData.LoginRes?) {
                        PrefsManager.instance.putString(
                            getString(R.string.act),
                            AesCipher(baseActivity!!).encrypt(memberInfo?.cellPhone!!)
                        )
                        PrefsManager.instance.putString(
                            getString(R.string.psd),
                            AesCipher(baseActivity!!).encrypt(memberInfo?.password!!)
                        )
                        MainApplication.sIns.mAccessToken = response?.data?.accessToken
                        // ft_member data is only set here, never reset; clearLoginData is what
                        // resets isFtMember and ftData.
                        if (response?.data?.ft_member != null) {
                            MainApplication.sIns.isFtMember = true
                            MainApplication.sIns.ftData = response.data!!.ft_member
                        }
                        PrefsManager.instance.putString(
                            getString(R.string.remember),
                            "1"
                        )
                        // Routing happens inside this callback, so it runs only after the
                        // push-token update has finished.
                        CityPickerDialog().updatePushToken(baseActivity!!, object : UpdateCallback {
                            override fun updateFinish() {
                                baseActivity!!.dismissProgressHUD(baseActivity!!.kProgressHUD)
                                SysApplication.instance?.dismissAllDialog()
                                if (isGoHealthPage) {
                                    this@RegisterCodeActivity.goHealthCarePage()
                                } else if (mEmployeeId.isEmpty()) {
                                    // A plain registration goes on to the store (POS) membership
                                    // query; its screens close the activities when done.
                                    this@RegisterCodeActivity.checkMemberPos("get")
                                } else {
                                    this@RegisterCodeActivity.exitAllActivity()
                                }
                            }
                        })
                    }
                })
        }
    }

    /**
     * Logs in again, then routes. With a member and isDifferentAccount true, it delegates to
     * goLogin with memberInfo's credentials. Otherwise it decrypts the account and password saved
     * in preferences, and if either is empty it only calls exitAllActivity. Unlike goLogin, it
     * passes no callback to updatePushToken, so routing does not wait for that update, and it does
     * not rewrite the stored credentials.
     */
    internal fun reLogin(isGoHealthPage: Boolean, isDifferentAccount: Boolean) {
        if (memberInfo != null && isDifferentAccount) {
            baseActivity!!.showProgress(this)
            goLogin(isGoHealthPage)
        } else {
            // goLogin stores these values AES-encrypted, so they are decrypted just before the
            // login call.
            val account = PrefsManager.instance.getString(getString(R.string.act))
            val psd = PrefsManager.instance.getString(getString(R.string.psd))
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(psd)) {
                val util: RetrofitUtil =
                    RetrofitUtil(this, null)
                util.enqueue(baseActivity!!.apiInterface.login(AesCipher(this).decrypt(account),
                    AesCipher(this).decrypt(psd), 2),
                    object : ApiCallback<ModelData.LoginRes?>() {
                        override fun onResponse(response: ModelData.LoginRes?) {
                            MainApplication.sIns.mAccessToken =
                                response?.data?.accessToken
                            if (response?.data?.ft_member != null) {
                                MainApplication.sIns.isFtMember = true
                                MainApplication.sIns.ftData = response.data!!.ft_member
                            }
                            CityPickerDialog().updatePushToken(baseActivity!!, null)
                            if (isGoHealthPage) {
                                goHealthCarePage()
                            } else {
                                exitAllActivity()
                            }
                        }
                    })
            } else {
                exitAllActivity()
            }
        }
    }

    /**
     * Finds the first function-list entry whose mainName equals the measure_title string. It
     * passes that entry as JSON under "FunctionData" to SubMainActivity and then calls
     * exitAllActivity. If there is no home view model or no matching entry, nothing is started and
     * exitAllActivity is not called.
     */
    internal fun goHealthCarePage() {
        if (SysApplication.instance?.homeVm != null) {
            val list =
                SysApplication.instance?.homeVm!!.functionList.value
            for (item in list!!) {
                if (item.mainName == getString(R.string.measure_title)) {
                    val intent = Intent(this@RegisterCodeActivity, SubMainActivity::class.java)
                    intent.putExtra("FunctionData", Gson().toJson(item))
                    startActivity(intent)
                    exitAllActivity()
                    break
                }
            }
        }
    }

    /**
     * Tells the user a login is needed, then opens LoginActivity and exits all activities. If a
     * session exists, it is first logged out on the server and then cleared locally through
     * clearLoginData.
     */
    internal fun showLoginDialog() {
        baseActivity!!.kProgressHUD.show()
        AlertDialogHelper(this).showDialog(
            getString(R.string.reminder),
            getString(R.string.no_login_message),
            false,
            object : PositiveListener {
                override fun positive(dialogInterface: DialogInterface) {
                    if (baseActivity!!.isLogin()) {
                        val util: RetrofitUtil =
                            RetrofitUtil(this@RegisterCodeActivity, null)
                        util.enqueue(api?.logout(),
                            object : ApiCallback<ModelData.Response>() {
                                override fun onResponse(response: ModelData.Response) {
                                    clearLoginData()
                                    startActivity(
                                        Intent(
                                            this@RegisterCodeActivity,
                                            LoginActivity::class.java
                                        )
                                    )
                                    exitAllActivity()
                                }
                            })
                    } else {
                        startActivity(
                            Intent(
                                this@RegisterCodeActivity,
                                LoginActivity::class.java
                            )
                        )
                        exitAllActivity()
                    }
                }
            })
    }

    /**
     * Ends the current session on the server, wipes the saved credentials and token, then calls
     * goLogin to log in with memberInfo. Callers use it when someone is logged in and the stored
     * phone differs from memberInfo's phone.
     */
    internal fun logout(isGoHealthPage: Boolean) {
        baseActivity!!.showProgress(this)
        val util: RetrofitUtil =
            RetrofitUtil(this, null)
        util.enqueue(api?.logout(),
            object : ApiCallback<ModelData.Response>() {
                override fun onResponse(response: ModelData.Response) {
                    baseActivity!!.dismissProgress()
                    clearLoginData()
                    goLogin(isGoHealthPage)
                }
            })
    }

    /**
     * Dismisses the HUD both directly and through dismissProgressHUD, then calls SysApplication's
     * exit and exitAllSso. This activity registered itself with addActivity in onCreate.
     */
    internal fun exitAllActivity() {
        baseActivity!!.kProgressHUD.dismiss()
        baseActivity!!.dismissProgressHUD(baseActivity!!.kProgressHUD)
        if (SysApplication.instance != null) {
            SysApplication.instance?.exit()
            SysApplication.instance?.exitAllSso()
        }
    }

    /**
     * Undoes what goLogin stores: it removes the encrypted account and password, resets the token
     * and ft_member fields, and clears the JSON cache. The remember flag is left as it is.
     */
    internal fun clearLoginData() {
        CityPickerDialog().clearJsonCache(this)
        PrefsManager.instance.remove(getString(R.string.act))
        PrefsManager.instance.remove(getString(R.string.psd))
        MainApplication.sIns.mAccessToken = ""
        MainApplication.sIns.ftData = null
        MainApplication.sIns.isFtMember = false
    }

    /**
     * Offers to bind the employee id after a type-0 code check. Declining logs in with memberInfo:
     * if someone is logged in with a different stored phone, that session is logged out first;
     * otherwise goLogin runs directly. Without a member, it falls back to reLogin with the saved
     * credentials. Any exception thrown while showing the choice dialog is reported by its message
     * in a plain dialog.
     */
    private fun goBindMember() {
        if (mEmployeeId.isNotEmpty()) {
            try {
                AlertDialogHelper(this).showChoiceDialog(
                    getString(R.string.sso_reminder),
                    getString(R.string.sso_register_finished),
                    getString(R.string.sso_bind),
                    getString(R.string.sso_not_bind),
                    object : TwoChoiceListener {
                        override fun choiceOne(dialogInterface: DialogInterface) {
                            bindMember()
                            dialogInterface.dismiss()
                        }

                        override fun choiceTwo(dialogInterface: DialogInterface) {
                            dialogInterface.dismiss()
                            if (memberInfo != null) {
                                // Returning here leaves the user on this screen with no login
                                // attempted.
                                if (memberInfo?.cellPhone == null) {
                                    return
                                }
                                // goLogin stores the account AES-encrypted, so it is decrypted
                                // before being compared with the plain phone.
                                val memberPhone =
                                    AesCipher(this@RegisterCodeActivity).decrypt(
                                        PrefsManager.instance.getString(getString(R.string.act))
                                    )
                                if (baseActivity!!.isLogin() && memberPhone != memberInfo?.cellPhone) {
                                    logout(false)
                                } else {
                                    goLogin(false)
                                }
                            } else {
                                reLogin(false, false)
                            }
                        }
                    },
                    false
                )
            } catch (e: Exception) {
                AlertDialogHelper(this).showDialog(
                    getString(R.string.sso_reminder),
                    e.message.toString(),
                    false,
                    object : PositiveListener {
                        override fun positive(dialogInterface: DialogInterface) {
                            dialogInterface.dismiss()
                        }
                    })
            }
        }
    }

    /**
     * Binds mEmployeeId to mSsoPhone using a plain Retrofit callback instead of RetrofitUtil, so
     * HTTP errors and transport failures are handled here. If either value is empty, no request is
     * made and no dialog appears.
     */
    private fun bindMember() {
        if (mEmployeeId.isNotEmpty() && mSsoPhone.isNotEmpty()) {
            baseActivity!!.kProgressHUD.show()
            val call = baseActivity!!.apiInterface?.bindMember(mEmployeeId, mSsoPhone)
            call?.enqueue(object : Callback<ModelData.BindMemberRes> {
                override fun onResponse(
                    call: Call<ModelData.BindMemberRes>,
                    response: Response<ModelData.BindMemberRes>
                ) {
                    baseActivity!!.dismissProgress()
                    if (response.isSuccessful) {
                        // The body is serialized and parsed again with Gson into BindMemberRes.
                        // Its component1() is read as the result code, and only 200 counts as
                        // bound.
                        val gson = Gson()
                        val resJson = gson.toJson(response.body())
                        val dataObject: ModelData.BindMemberRes =
                            gson.fromJson(resJson, ModelData.BindMemberRes::class.java)
                        val code: Int = dataObject.component1()
                        if (code == 200) {
                            AlertDialogHelper(this@RegisterCodeActivity).showChoiceDialog(
                                getString(R.string.sso_reminder),
                                getString(R.string.sso_bind_success),
                                getString(R.string.sso_go_home_page),
                                getString(R.string.sso_go_health),
                                object : TwoChoiceListener {
                                    // Go-home choice. With a member, it runs the same account
                                    // check as goBindMember without the health page. Without a
                                    // member, a logged-in user whose stored phone matches
                                    // mSsoPhone is logged in again, and anyone else only gets
                                    // exitAllActivity.
                                    override fun choiceOne(dialogInterface: DialogInterface) {
                                        dialogInterface.dismiss()
                                        if (memberInfo != null) {
                                            if (memberInfo?.cellPhone == null) {
                                                return
                                            }
                                            val memberPhone =
                                                AesCipher(this@RegisterCodeActivity).decrypt(
                                                    PrefsManager.instance
                                                        .getString(getString(R.string.act))
                                                )
                                            baseActivity!!.showProgress(this@RegisterCodeActivity)
                                            if (baseActivity!!.isLogin() && memberPhone != memberInfo!!.cellPhone) {
                                                logout(false)
                                            } else {
                                                goLogin(false)
                                            }
                                        } else {
                                            if (baseActivity!!.isLogin()) {
                                                val memberPhone =
                                                    AesCipher(this@RegisterCodeActivity).decrypt(
                                                        PrefsManager.instance
                                                            .getString(getString(R.string.act))
                                                    )
                                                Log.e("account = ", " $memberPhone mSsoPhone = $mSsoPhone")
                                                if (memberPhone == mSsoPhone) {
                                                    reLogin(false, false)
                                                } else {
                                                    exitAllActivity()
                                                }
                                            } else {
                                                exitAllActivity()
                                            }
                                        }
                                    }

                                    // Health-page choice, which passes isGoHealthPage as true.
                                    // Without a member, a user who is not logged in, or is logged
                                    // in with another phone, sees showLoginDialog instead of
                                    // having activities closed.
                                    override fun choiceTwo(dialogInterface: DialogInterface) {
                                        dialogInterface.dismiss()
                                        if (memberInfo != null) {
                                            if (memberInfo?.cellPhone == null) {
                                                return
                                            }
                                            val memberPhone =
                                                AesCipher(this@RegisterCodeActivity).decrypt(
                                                    PrefsManager.instance
                                                        .getString(getString(R.string.act))
                                                )
                                            if (baseActivity!!.isLogin() && memberPhone != memberInfo!!.cellPhone) {
                                                logout(true)
                                            } else {
                                                goLogin(true)
                                            }
                                        } else {
                                            if (baseActivity!!.isLogin()) {
                                                val securityPhone =
                                                    PrefsManager.instance
                                                        .getString(getString(R.string.act))
                                                val memberPhone =
                                                    AesCipher(this@RegisterCodeActivity).decrypt(
                                                        securityPhone
                                                    )
                                                if (memberPhone == mSsoPhone) {
                                                    reLogin(true, false)
                                                } else {
                                                    showLoginDialog()
                                                }
                                            } else {
                                                showLoginDialog()
                                            }
                                        }
                                    }
                                },
                                false
                            )
                        } else {
                            showBindErrorDialog()
                        }
                    } else {
                        showBindErrorDialog()
                    }
                }

                // A transport failure is handled like a rejected bind: after the message,
                // reLogin(false, false) restores the saved session or exits when none is stored.
                override fun onFailure(call: Call<ModelData.BindMemberRes>, t: Throwable) {
                    baseActivity!!.dismissProgress()
                    AlertDialogHelper(this@RegisterCodeActivity).showDialog(
                        getString(R.string.sso_reminder),
                        getString(R.string.sso_bind_failed),
                        false,
                        object : PositiveListener {
                            override fun positive(dialogInterface: DialogInterface) {
                                dialogInterface.dismiss()
                                reLogin(false, false)
                            }
                        })
                }
            })
        }
    }

    /**
     * Used for both non-success outcomes, an HTTP error or a code other than 200. Confirming calls
     * reLogin with the saved credentials, which exits all activities when none are stored.
     */
    private fun showBindErrorDialog() {
        AlertDialogHelper(this).showDialog(
            getString(R.string.sso_reminder),
            getString(R.string.sso_bind_failed),
            false,
            object : PositiveListener {
                override fun positive(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                    reLogin(false, false)
                }
            })
    }

    /**
     * Runs the store membership query in two passes. The "get" pass maps the reply to
     * memberCombination: 1 if not a member, 2 if a member with idc, 3 if a member without idc.
     * Type 1 triggers an "add" pass, whose data and type are put into the home view model before
     * MemberComFinishActivity opens. Types 2 and 3 go straight to MemberCombinationActivity with a
     * fixed title.
     */
    private fun checkMemberPos(act: String) {
        baseActivity!!.showProgress(this)
        val util: RetrofitUtil =
            RetrofitUtil(this, baseActivity!!.kProgressHUD)
        util.enqueue(baseActivity!!.apiInterface.checkPos(ModelData.CheckPos(act, null)),
            object : ApiCallback<BaseResponse<ModelData.PosRes>>() {
                override fun onResponse(response: BaseResponse<ModelData.PosRes>) {
                    baseActivity!!.dismissProgressHUD(baseActivity!!.kProgressHUD)
                    if (act == "add") {
                        // On this path memberCombination still holds the value from the preceding
                        // "get" pass, which is always 1 here.
                        baseActivity!!.homeVm.combinationType.value = memberCombination
                        baseActivity!!.homeVm.posRes.value = response.data
                        startActivity(Intent(this@RegisterCodeActivity, MemberComFinishActivity::class.java))
                    } else {
                        memberCombination = if (!response.data.member) {
                            1
                        } else {
                            if (response.data.idc) {
                                2
                            } else {
                                3
                            }
                        }
                        if (memberCombination == 1) {
                            checkMemberPos("add")
                        } else {
                            baseActivity!!.homeVm.combinationType.value = memberCombination
                            // The title is a fixed literal rather than a string resource.
                            baseActivity!!.homeVm.memberPosTitle.value = "示範商店門市會員"
                            startActivity(Intent(this@RegisterCodeActivity, MemberCombinationActivity::class.java))
                        }
                    }
                }
            })
    }
}
