/*
 * Shows the outcome of a member claim, combination or add step, using shared LiveData from the
 * view model held by the BaseActivity singleton. The current combinationType picks which of three
 * branches reads each posRes result, and posRes.check picks between a success layout and an error
 * or add-member layout. On success, the continue button calls SysApplication.exit(). On failure it
 * either finishes this screen or, for type 3, queries checkPos again, stores the new result and
 * reopens this screen to show it. In onCreate the activity registers itself with SysApplication
 * through addActivity.
 */
package com.welsalio.bigtreehealth.ui.home.member

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

/* 会员领取完成界面 */
class MemberComFinishActivity : AppCompatActivity() {
    /**
     * Assigned in initial(), which onCreate calls. onKeyDown and the toolbar listener read it, so
     * reading it before onCreate runs would throw an uninitialized lateinit exception.
     */
    lateinit var baseActivity: BaseActivity
    private fun initListener() {
        var toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            // Only type 1 exits on the navigation button. Types 2 and 3, or a null value, match no
            // branch, so the click does nothing.
            when (baseActivity.homeVm.combinationType.value) {
                1 -> {
                    SysApplication.instance?.exit()
                }
            }
        }
    }

    private fun initial() {

        baseActivity = BaseActivity.getInstance()
        baseActivity.statusBarModel(this, findViewById<Toolbar>(R.id.toolbar))

        // Keeps the toolbar title in step with memberPosTitle for as long as this activity is
        // alive.
        baseActivity.homeVm.memberPosTitle.observe(this) {
            findViewById<TextView>(R.id.toolbar_title).text = it
        }
        baseActivity.homeVm.combinationType.observe(this) { combinationType ->
            baseActivity.homeVm.posRes.removeObservers(this)
            baseActivity.homeVm.posRes.observe(this){ posRes ->
                when (combinationType) {
                    //会员领取
                    1 -> {
                        // Example: with type 1 and check true, ll_finish is shown and continue
                        // exits. With check false, ll_error and the button are shown and continue
                        // only finishes this screen.
                        if (posRes.check) {
                            findViewById<LinearLayout>(R.id.ll_finish).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_continue).setOnClickListener {
                                SysApplication.instance?.exit()
                            }
                        } else {
                            findViewById<LinearLayout>(R.id.ll_error).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_continue).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_continue).setOnClickListener {
                                finish()
                            }
                        }
                    }
                    //会员组合
                    2 -> {
                        // Type 2 differs from type 1 only by showing ll_check_finish on success
                        // instead of ll_finish.
                        if (posRes.check) {
                            findViewById<LinearLayout>(R.id.ll_check_finish).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_continue).setOnClickListener {
                                SysApplication.instance?.exit()
                            }
                        } else {
                            findViewById<LinearLayout>(R.id.ll_error).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_continue).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_continue).setOnClickListener {
                                finish()
                            }
                        }
                    }
                    //会员添加
                    3 -> {
                        if (posRes.check) {
                            findViewById<LinearLayout>(R.id.ll_finish).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_continue).setOnClickListener {
                                SysApplication.instance?.exit()
                            }
                        } else {
                            // Type 3 shows ll_add_member on failure instead of ll_error, and its
                            // button retries the check rather than closing.
                            findViewById<LinearLayout>(R.id.ll_add_member).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_continue).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_continue).setOnClickListener {
                                //再次查询pos机
                                baseActivity.showProgress(this)
                                // The progress HUD shown just above is passed to RetrofitUtil and
                                // dismissed in onResponse.
                                RetrofitUtil(this, baseActivity.kProgressHUD).enqueue(
                                    baseActivity.apiInterface.checkPos(ModelData.CheckPos("add")),
                                    object : ApiCallback<BaseResponse<ModelData.PosRes>>() {
                                        override fun onResponse(
                                            response: BaseResponse<ModelData.PosRes>
                                        ) {
                                            baseActivity.dismissProgressHUD(baseActivity.kProgressHUD)
                                            // Detaching first keeps this instance from reacting to
                                            // the new value it is about to set and running
                                            // getMemberInfo again.
                                            baseActivity.homeVm.posRes.removeObservers(this@MemberComFinishActivity)
                                            baseActivity.homeVm.setPosRes(response.data)

                                            // A new instance of this same screen is opened to
                                            // render the re-checked result; the current instance
                                            // is finished.
                                            val intent = Intent(
                                                this@MemberComFinishActivity,
                                                MemberComFinishActivity::class.java
                                            )
                                            // The new instance observes posRes afresh. LiveData
                                            // hands it the value just stored, so it renders the
                                            // re-checked result.
                                            startActivity(intent)
                                            this@MemberComFinishActivity.finish()
                                        }
                                    })
                            }
                        }
                    }
                }
                // Runs after every posRes delivery, whatever the branch, including types outside 1
                // to 3.
                baseActivity.getMemberInfo(baseActivity)
            }
        }
    }

    /* 生命周期 */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initial(), because initial() looks up views with findViewById.
        setContentView(R.layout.activity_member_com_finish)
        SysApplication.instance?.addActivity(this)
        initial()
        initListener()
    }

    @SuppressLint("NewApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                when (baseActivity.homeVm.combinationType.value) {
                    1 -> {
                        SysApplication.instance?.exit()
                    }
                }
            }
        }
        // Returns false for every key, reporting the event as not handled by this method.
        return false
    }
}
