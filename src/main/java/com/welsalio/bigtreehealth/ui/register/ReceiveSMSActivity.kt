/*
 * Takes a phone number, checks it locally as it is typed, then asks the server whether it matches
 * an account before moving on to RegisterCodeActivity. onCreate binds the layout and then installs
 * the listeners. The text watcher decides whether the confirm button is enabled. A click sends a
 * checkInput request with type "Mobile". The response either opens the next screen with a new
 * member record holding the phone, or shows a reminder alert.
 */
package com.welsalio.bigtreehealth.ui.register

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityReceiveSmsBinding
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import java.util.Objects

class ReceiveSMSActivity : BaseActivity() {
    /**
     * Assigned in onCreate; every listener dereferences it with !!, so it must be set before any
     * of them runs.
     */
    var binding: ActivityReceiveSmsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receive_sms)
        // Must follow setContentView, because the listeners read binding, which is null until
        // then.
        initListener()
    }


    private fun initListener() {
        binding!!.ivBack.setOnClickListener { finish() } //返回上一页
        binding!!.btConfirm.setOnClickListener { sendPhoneNumber() }  //发送手机号码
        binding!!.etPhoneNumber.addTextChangedListener(object : TextWatcher{    //输入框文本改变-验证手机号
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val phone = s.toString()
                // Only a length of exactly 10 reaches the validator. For example, 9 or 11
                // characters hide the error and disable the button, so confirm is enabled only for
                // a 10-character number the validator accepts.
                if (phone.length == 10) {
                    val error = CityPickerDialog().validatePhone(phone)
                    binding!!.tvError.text = error
                    // An empty string from validatePhone means valid; any other text is shown as
                    // the error message.
                    if (error.isEmpty()){
                        binding!!.tvError.visibility = View.GONE
                        binding!!.btConfirm.isEnabled = true
                    }else {
                        binding!!.tvError.visibility = View.VISIBLE
                        binding!!.btConfirm.isEnabled = false
                    }
                }else{
                    binding!!.tvError.visibility = View.GONE
                    binding!!.btConfirm.isEnabled = false
                }
            }
        })
    }

    /**
     * 发送手机号码
     */
    private fun sendPhoneNumber() {
        showProgress(this) //显示进度条
        val retrofitUtil = RetrofitUtil(this, kProgressHUD)
        val apiInterface = apiInterface

        // Sends the field's text at click time, tagged "Mobile" as the input type.
        retrofitUtil.enqueue(apiInterface.checkInput(Objects.requireNonNull(binding!!.etPhoneNumber.text.toString()), "Mobile"),
            object : ApiCallback<ModelData.CheckInputRes>() {
                override fun onResponse(response: ModelData.CheckInputRes) {
                    dismissProgress()
                    response?.let {
                        // A true check means the number matched an account; false leads to the
                        // no-account alert and keeps the user on this screen.
                        if (response.data.check){ //检验成功
                            // A fresh record holding only the phone number is passed under the
                            // R.string.MemberInfo key, which the next screen must read with the
                            // same key.
                            mMemberInfo = MemberInfo1Data()
                            mMemberInfo.cellPhone = binding!!.etPhoneNumber.text.toString()
                            val intent = Intent(this@ReceiveSMSActivity, RegisterCodeActivity::class.java)
                            intent.putExtra(getString(R.string.MemberInfo), mMemberInfo)
                            startActivity(intent)
                        }else{
                            //提示未查询到该电话对应的账户
                            AlertDialogHelper(this@ReceiveSMSActivity).showAlert(getString(R.string.reminder), getString(R.string.no_query_account), true, object : PositiveListener{
                                override fun positive(dialogInterface: DialogInterface) {
                                    // Only closes the dialog, so the user can edit the number and
                                    // try again.
                                    dialogInterface.dismiss()
                                }
                            })
                        }
                    }
                }

            })
    }
}
