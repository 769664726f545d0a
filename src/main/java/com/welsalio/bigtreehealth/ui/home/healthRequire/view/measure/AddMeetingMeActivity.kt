package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddMeetingMeBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

/**
 * Invites a member by phone. Without extras (MeetingActivity, request 201 = RESULT_ADD_MEET) it sends a
 * family-care invitation with a name; with type "sso" (SsoMeetingActivity) it adds an employee
 * referral by phone only, refusing the phones already accepted (phoneOne, phoneTwo). Success
 * returns RESULT_OK.
 */
class AddMeetingMeActivity : BaseActivity() {
    var binding: ActivityAddMeetingMeBinding? = null

    private var type: String? = null
    private var phoneOne: String? = null
    private var phoneTwo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_meeting_me)
        type = intent.getStringExtra("type")
        phoneOne = intent.getStringExtra("phoneOne")
        phoneTwo = intent.getStringExtra("phoneTwo")
        initView()
        setListener()
    }

    private fun isSso(): Boolean = type == "sso"

    private fun initView() {
        // The referral call takes only a phone, so the name row is hidden for employees.
        if (isSso()) {
            binding!!.tvTitle.text = "新增關懷對象"
            binding!!.llName.visibility = View.GONE
        }
    }

    private fun setListener() {
        binding!!.ivBack.setOnClickListener { finish() }
        binding!!.btConfirm.setOnClickListener { checkInput() }
    }

    private fun checkInput() {
        val phone = binding!!.etPhone.text.toString().trim()
        val name = binding!!.etName.text.toString().trim()
        if (!isSso() && name.isEmpty()) {
            showToast("請輸入稱呼")
            return
        }
        val error = CityPickerDialog().validatePhone(phone)
        if (error.isNotEmpty()) {
            showToast(error)
            return
        }
        hideKeyboard(this, binding!!.etPhone)
        if (isSso()) {
            if (phone == phoneOne || phone == phoneTwo) {
                showToast("此手機號碼已在關懷名單中")
                return
            }
            addReferral(phone)
        } else {
            addCare(name, phone)
        }
    }

    /**
     * Type 2 puts the invited member into my "關心我的人" list; the invitation reaches them in
     * their own "我關心的人" list, where they accept or reject it.
     */
    private fun addCare(name: String, phone: String) {
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(apiInterface.addCare(name, phone, 2),
            object : ApiCallback<ModelData.AddCareRes>() {
                override fun onResponse(response: ModelData.AddCareRes) {
                    dismissProgress()
                    finishWithMessage(response.title, response.message)
                }
            })
    }

    private fun addReferral(phone: String) {
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(apiInterface.empAddReferral(ModelData.EmpAddReq().action, phone),
            object : ApiCallback<ModelData.EmpReferralAddRes>() {
                override fun onResponse(response: ModelData.EmpReferralAddRes) {
                    dismissProgress()
                    // The invitee enters this code when accepting (SsoClauseActivity).
                    val message = response.data?.let { response.message + "\n邀請碼：" + it.referral_code }
                        ?: response.message
                    finishWithMessage(response.title, message)
                }
            })
    }

    private fun finishWithMessage(title: String?, message: String?) {
        AlertDialogHelper(this).showMessageDialog(title, message, false, object : PositiveListener {
            override fun positive(dialog: DialogInterface) {
                dialog.dismiss()
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
