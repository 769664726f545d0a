/*
 * Lets the user choose a new password, typed twice, and sends it to pwdMod for the account passed
 * in by the launching intent. onCreate reads that account and the recognize code through
 * getParams. Every edit of either password field then runs afterTextChanged, which writes a
 * message or an empty string into tvError through errorModel, and btModel enables confirm only
 * when both fields are filled and tvError is empty. After a successful reply the user confirms a
 * dialog and is sent to LoginActivity; other replies end in an error dialog or a toast.
 */
package com.welsalio.bigtreehealth.ui.register

import android.content.ContextParams
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityResetPasswordBinding
import com.welsalio.bigtreehealth.ui.LoginActivity
import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordActivity : BaseActivity(), TextWatcher {
    var binding: ActivityResetPasswordBinding? = null
    /**
     * Filled by getParams; checkPasswordAndReset unwraps it with !!, so a launch without the
     * account extra throws when confirm is pressed.
     */
    var mAccount: String? = null
    var mRecognizeCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)

        initListener()
        // Kotlin property syntax for getParams(), called only for its side effect of filling
        // mAccount and mRecognizeCode; the returned value is discarded.
        params
    }

    private fun initListener() {
        // finishAfterTransition closes the screen and plays a shared-element return transition if
        // one was set up.
        binding!!.ivBack.setOnClickListener { finishAfterTransition() }
        binding!!.btConfirm.setOnClickListener { checkPasswordAndReset() }
        binding!!.etNewPw1.addTextChangedListener(this)
        binding!!.etNewPw2.addTextChangedListener(this)
    }

    /**
     * Reads tvError, so an error message left there keeps the button disabled even when both
     * fields are filled.
     */
    private fun btModel() {
        binding!!.btConfirm.isEnabled =
            binding!!.etNewPw1.text.toString().isNotEmpty() &&
                    binding!!.etNewPw2.text.toString().isNotEmpty() &&
                    binding!!.tvError.text.toString().isEmpty()
    }

    // Reads the account and recognize code from the launching intent
    override fun getParams(): ContextParams? {
        // Overrides the Context getter and returns null on every path; an exception while reading
        // extras is printed and leaves the fields as they were.
        try {
            mAccount = intent.getStringExtra(getString(R.string.act))
            mRecognizeCode = intent.getStringExtra(getString(R.string.recognize_code))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun checkPasswordAndReset() {
        showProgress(this)
        // Only the first field is sent; the second matters only through the equality check that
        // gates the button.
        apiInterface.pwdMod(mAccount!!, binding!!.etNewPw1.text.toString())
            .enqueue(object : Callback<ModelData.Response> {
                // Network or conversion failures show the throwable's message, which may be null.
                override fun onFailure(call: Call<ModelData.Response>, t: Throwable) {
                    dismissProgress()
                    showToast(t.message)
                }

                override fun onResponse(
                    call: Call<ModelData.Response>,
                    response: Response<ModelData.Response>
                ) {
                    dismissProgress()
                    // Success needs HTTP 200 with a body and also a statusCode of 200 inside that
                    // body. Example: HTTP 200 with statusCode 400 shows the body as JSON in an
                    // error dialog, and a non-200 HTTP code shows response.message() as a toast.
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()!!.statusCode == 200) {
                            AlertDialogHelper(this@ResetPasswordActivity)
                                .showAlert(
                                    response.body()!!.title,
                                    response.body()!!.message,
                                    false,
                                    object : PositiveListener {
                                        override fun positive(dialog: DialogInterface) {
                                            // Opens LoginActivity and finishes this screen before
                                            // dismissing the dialog.
                                            startActivity(
                                                Intent(
                                                    this@ResetPasswordActivity,
                                                    LoginActivity::class.java
                                                )
                                            )
                                            finish()
                                            dialog.dismiss()
                                        }
                                    })
                        } else {
                            CityPickerDialog().showErrorDialog(
                                this@ResetPasswordActivity,
                                Gson().toJson(response.body()),
                                null
                            )
                        }
                    } else {
                        showToast(response.message())
                    }
                }
            })
    }

    /**
     * Sets the message before btModel so the button state reflects it.
     */
    private fun errorModel(error: String) {
        binding!!.tvError.text = error
        if (error.isEmpty())
            binding!!.tvError.visibility = View.GONE
        else binding!!.tvError.visibility = View.VISIBLE
        btModel()
    }

    private fun verifyPassword() {
        val password1 = binding!!.etNewPw1.text.toString()
        val password2 = binding!!.etNewPw2.text.toString()
        // Plain string comparison, so case and trailing spaces count.
        if (password1 != password2)
            errorModel(getString(R.string.error_password))
        else errorModel("")
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // An empty first field leaves tvError untouched. With only the first field filled, tvError
        // shows its rule message or clears; verifyPassword's equality check runs once both fields
        // are filled and the first passes the rule.
        if (binding!!.etNewPw1.text.toString().isNotEmpty()) {
            if (binding!!.etNewPw2.text.toString().isNotEmpty()) {
                if (CityPickerDialog().validatePassword(binding!!.etNewPw1.text.toString())
                        .isEmpty()
                ) {
                    verifyPassword()
                } else {
                    errorModel(
                        CityPickerDialog().validatePassword(
                            binding!!.etNewPw1.text.toString()
                        )
                    )
                }
            } else {
                errorModel(
                    CityPickerDialog().validatePassword(
                        binding!!.etNewPw1.text.toString()
                    )
                )
            }
        }
    }
}
