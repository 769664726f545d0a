/*
 * Lets a member combine store (POS) membership with the app account, following one of three flows
 * chosen by combinationType, which arrives through the shared homeVm LiveData. initial must run
 * before initListener because it sets the lateinit baseActivity that the listeners, back handling
 * and touch dispatch all use. The type observer fills the check panel. The confirm button then
 * either posts a CheckPos request or, for type 3, goes straight on. Every completed path stores a
 * PosRes in homeVm.posRes and opens MemberComFinishActivity.
 */
package com.welsalio.bigtreehealth.ui.home.member

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData.CheckPos
import com.welsalio.bigtreehealth.data.ModelData.PosRes
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

import app.common.AesCipher
import app.common.CityPickerDialog
import app.common.PrefsManager

import kotlinx.android.synthetic.main.activity_member_combination.*

//會員權益合併
class MemberCombinationActivity : AppCompatActivity() {
    private var combinationType = -1 //1:有存卻未入會  2:會員未入資 3:入會
    // Comes from BaseActivity.getInstance(); its homeVm supplies the title and the type, and
    // receives the POS result.
    private lateinit var baseActivity: BaseActivity
    // Decrypted account value from preferences; it is only shown, in tv_msg, after passing through
    // formatDashedDate.
    private var phone = ""

    @SuppressLint("NewApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backModel()
        }
        // Returns false for every key and never calls super.onKeyDown, so the default Activity key
        // handling is not run from here.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_combination)
        // Registers this activity with SysApplication, whose exit() is what backModel calls to
        // leave.
        SysApplication.instance?.addActivity(this)
        initial()
        initListener()
    }

    private fun initial() {
        baseActivity = BaseActivity.getInstance()
        baseActivity.statusBarModel(this, toolbar)
        baseActivity.homeVm.memberPosTitle.observe(this) {
            toolbar_title.text = it
        }
        val aes = AesCipher(this)
        val prefs = PrefsManager.instance
        // The preference key is the string resource R.string.act, and the stored value is
        // decrypted with AesCipher before use.
        phone = aes.decrypt(prefs.getString(getString(R.string.act)))

        // Each emission makes ll_check visible and rewrites the texts, but leaves ll_binding's
        // visibility as it was.
        baseActivity.homeVm.combinationType.observe(this) {
            combinationType = it

            ll_check.visibility = View.VISIBLE
            tv_msg.text = CityPickerDialog().formatDashedDate(phone)
            // Type 1 gets the not-yet-member texts and image; any other value, including 2 and 3,
            // gets the already-member set.
            if (it == 1) {
                tv_status.text = getString(R.string.not_own)
                tv_remark.text = getString(R.string.make_new_member_store)
                iv_1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.combination_1))
            } else {
                tv_status.text = getString(R.string.already)
                tv_remark.text = getString(R.string.make_store_combination_msg)
                iv_1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.combination_3))
                // Only 2 and 3 change the button label; type 1 and unknown values keep the label
                // from the layout or from an earlier emission.
                when(it){
                    2-> bt_confirm.text = getString(R.string.carry_on)
                    3-> bt_confirm.text = getString(R.string.make_store_combination)
                }
            }
        }
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener {
            backModel()
        }

        // The transformation only changes how the ID is displayed, so edt_idc.text and the ID sent
        // in CheckPos keep the letters as typed.
        edt_idc.transformationMethod = CityPickerDialog.UpperCaseTransformation()
        edt_idc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit re-runs checkId, which keeps bt_confirm's enabled state in step with the
            // ID field.
            override fun afterTextChanged(s: Editable?) {
                checkId(s?.toString())
            }
        })

        bt_confirm.setOnClickListener {
            // Type -1 (no value observed yet) or any type not listed makes the button do nothing.
            when(combinationType){
                1 ->{
                    // Type 1 sends an "add" request that carries no ID.
                    checkPosAPI(CheckPos("add"))
                }

                2 ->{
                    // Type 2 takes two presses. The first swaps ll_check for ll_binding and calls
                    // checkId with the current text, so the button stays disabled until a
                    // 10-character ID passes validation. The second press sends "add" with that
                    // ID.
                    if (ll_binding.visibility == View.VISIBLE) {
                        checkPosAPI(CheckPos("add",edt_idc.text.toString()))
                    }else{
                        ll_check.visibility = View.GONE
                        ll_binding.visibility = View.VISIBLE
                        checkId(edt_idc.text.toString())
                    }
                }

                3 ->{
                    // Type 3 makes no server call: posRes receives an empty PosRes before the
                    // finish screen opens.
                    baseActivity.homeVm.posRes.value = PosRes()
                    startActivity(Intent(this, MemberComFinishActivity::class.java))
                }

            }
        }
    }

    // Shows progress and enqueues checkPos. Only onResponse is overridden here; it dismisses the
    // HUD, stores the reply's data (types 1 and 2) or an empty PosRes (type 3), then opens
    // MemberComFinishActivity.
    private fun checkPosAPI(data : CheckPos){
        baseActivity.showProgress(this)
        RetrofitUtil(this,baseActivity.kProgressHUD).enqueue(baseActivity.apiInterface.checkPos(data), object :
            ApiCallback<BaseResponse<PosRes>>() {
            override fun onResponse(response: BaseResponse<PosRes>) {
                baseActivity.dismissProgressHUD(baseActivity.kProgressHUD)
                when(combinationType){
                    1,2->{baseActivity.homeVm.posRes.value = response.data}
                    3->{baseActivity.homeVm.posRes.value = PosRes()}
                }
                startActivity(Intent(this@MemberCombinationActivity, MemberComFinishActivity::class.java))
            }
        })
    }

    // Type 2 with ll_binding open steps back to the check panel and re-enables bt_confirm, which
    // checkId may have disabled. Every other case calls SysApplication's exit().
    private fun backModel(){
        if (combinationType == 2) {
            if (ll_binding.visibility == View.GONE) {
                SysApplication.instance?.exit()
            } else {
                bt_confirm.isEnabled = true
                ll_binding.visibility = View.GONE
                ll_check.visibility = View.VISIBLE
            }
        } else {
            SysApplication.instance?.exit()
        }
    }

    // Any length other than 10, null included, disables the button, but the error text is hidden
    // only when the field is empty. For example, deleting one character from an invalid
    // 10-character ID leaves the error visible with 9 characters.
    private fun checkId(id: String?) {
        if (id?.length != 10) {
            bt_confirm.isEnabled = false
            if (id?.length == 0) {
                tv_error_msg.visibility = View.GONE
            }
        } else {
            val check = CityPickerDialog()
            // Validates edt_idc's text rather than the id argument; both callers here pass that
            // same text.
            if (check.isValidTaiwanId(1, edt_idc.text.toString())) {
                tv_error_msg.visibility = View.GONE
                bt_confirm.isEnabled = true
            }
            else {
                tv_error_msg.visibility = View.VISIBLE
                bt_confirm.isEnabled = false
            }
        }
    }

    // On each ACTION_DOWN, passes the focused view to baseActivity.isShouldHideInput and hides the
    // keyboard by its window token when that returns true.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (baseActivity.isShouldHideInput(v, ev)) {
                baseActivity.hideSoftInput(v!!.windowToken)
            }
        }
        // An IllegalArgumentException thrown during dispatch is printed and the event is reported
        // as unhandled (false) instead of propagating.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }
}
