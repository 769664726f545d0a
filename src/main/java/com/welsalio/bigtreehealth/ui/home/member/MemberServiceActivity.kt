/*
 * Shows the member service page (barcode, avatar, name with title, points and coupon count) with
 * links to points history, the coupon list and profile editing. onCreate runs initial for window
 * and click setup, then initObserver, which starts the coupon request and subscribes to
 * homeVm.memberInfo. When homeVm has no combinationType yet, a POS "get" query classifies the
 * member as type 1, 2 or 3, stores that type and opens MemberCombinationActivity. tvCoupon is
 * written both by memberInfo and by the coupon request, so whichever arrives last sets the shown
 * count.
 */
package com.welsalio.bigtreehealth.ui.home.member

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.data.ModelData.CheckPos
import com.welsalio.bigtreehealth.data.ModelData.PosRes
import com.welsalio.bigtreehealth.ui.coupon.CouponFragment
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

import app.common.CityPickerDialog

import kotlinx.android.synthetic.main.activity_member_service_new.*

class MemberServiceActivity : BaseActivity() {

    // Starts the coupon request, then, if homeVm exists, updates the header on every memberInfo
    // emission. Each field is applied only when non-null, so a missing field keeps its previous
    // text or image.
    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        getCanUseCoupon()
        this.homeVm?.let { _vm ->
            _vm.memberInfo.observe(this) { m ->
                m.barCodeUrl?.run {
                    // The image load is skipped when isActivityDestroyed returns true for this
                    // activity.
                    if (!CityPickerDialog().isActivityDestroyed(this@MemberServiceActivity)) {
                        Glide.with(this@MemberServiceActivity).load(this).into(iv_my_bar_code)
                    }
                }
                m.name?.let {
                    if (it.isNotEmpty()) {
                        tvUserName.text = it
                        // Gender is compared with the localized R.string.boy and R.string.girl
                        // texts. Any other value leaves tvGender unchanged, and an empty name
                        // skips the gender as well.
                        if (m.gender == getString(R.string.boy)) {
                            tvGender.text = getString(R.string.mr)
                        } else if (m.gender == getString(R.string.girl)) {
                            tvGender.text = getString(R.string.mrs)
                        }
                    }
                }
                m.rewards?.let {
                    tvMemberPoint.text = it // 使用者的會員點數
                }
                m.coupon?.let {
                    tvCoupon.text = it // 使用者的可用優惠券種類數量
                }

                m.img?.run {
                    // A failed avatar load shows ic_user_icon instead.
                    if (!CityPickerDialog().isActivityDestroyed(this@MemberServiceActivity))
                        Glide.with(this@MemberServiceActivity)
                            .load(this)
                            .circleCrop()
                            .error(R.drawable.ic_user_icon)
                            .into(imgUserIcon)
                }
            }
        }
    }

    fun initial() {
        // Sets a white status bar with light appearance, so the system draws its icons dark.
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        ViewCompat.getWindowInsetsController(ll_container)?.isAppearanceLightStatusBars = true
        toolbar.setNavigationIcon(R.mipmap.back_new)
        toolbar.setNavigationOnClickListener { finish() }

        tvMemberPoint.setOnClickListener {
            startActivity(Intent(this, HealthPointActivity::class.java))
        }

        tvCoupon.setOnClickListener {
            // Adds CouponFragment over ll_container's existing content under tag "Home" instead of
            // replacing it, passing "activity" under the R.string.type key. The transaction is not
            // added to the back stack.
            supportFragmentManager.beginTransaction().apply {
                add(R.id.ll_container, CouponFragment().apply {
                    arguments = Bundle().apply {
                        putString(this@MemberServiceActivity.getString(R.string.type), "activity")
                    }
                }, "Home").commit()
            }
        }

        ll_edit.setOnClickListener {
            startActivity(Intent(this, MemberInfoNewActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_service_new)
        initial()
        initObserver()
        // Once a session (logging out clears the type): the store (POS) membership query.
        if (homeVm?.combinationType?.value == null) checkMemberByPos()
    }

    // Progress is shown here and dismissed in onResponse, the only callback overridden, so the
    // combination screen opens only from a response.
    private fun checkMemberByPos() {
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(
            apiInterface.checkPos(CheckPos("get")),
            object : ApiCallback<BaseResponse<PosRes>>() {
                override fun onResponse(response: BaseResponse<PosRes>) {
                    dismissProgressHUD(kProgressHUD)
                    // Sets the type from the reply: member false gives 1, member true with idc
                    // true gives 2, member true with idc false gives 3. For example, member=true
                    // and idc=false stores 3.
                    homeVm?.setCombinationType(if (!response.data.member) {
                        1
                    } else if (response.data.idc) {
                        2
                    } else {
                        3
                    })
                    startActivity(Intent(this@MemberServiceActivity, MemberCombinationActivity::class.java))
                }
            })
    }

    private fun getCanUseCoupon() {
        showProgress(this)
        RetrofitUtil(this, mKProgressHUD).enqueue(mApi.getCoupon(),
            object : ApiCallback<ModelData.CouponRes>() {
                override fun onResponse(response: ModelData.CouponRes) {
                    dismissProgress()
                    // Counts coupons whose state is the string "0", so states "0", "1", "0" show
                    // 2. This count replaces any coupon text set earlier from memberInfo, and a
                    // later memberInfo emission replaces it in turn.
                    tvCoupon.text = response.data.filter {
                        it.state == "0"
                    }.size.toString()
                }
            })
    }
}
