/*
 * Collects a phone number and a password typed twice, checks them on each edit, and on confirm
 * asks the server about the account before moving on to RegisterInfoActivity. Every edit of the
 * three fields runs afterTextChanged, which sets or clears the text in tvError through errorModel.
 * btModel then enables the confirm button only when all three fields are filled and tvError is
 * empty, so the error text also serves as the form's validity flag. register passes the phone, the
 * password, and any employee id and empName from the launching intent on to the next screen.
 */
package com.welsalio.bigtreehealth.ui.register

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityRegisterPhoneBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

class RegisterPhoneActivity : BaseActivity(), TextWatcher {
    /**
     * Set in onCreate before any other method runs; every later access unwraps it with !!, so it
     * must stay set while the activity is in use.
     */
    var binding: ActivityRegisterPhoneBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_phone)
        // Hands this activity to the SysApplication instance; the !! throws if that instance is
        // null.
        SysApplication.instance!!.addActivity(this)

        // initView runs before initListener, so prefilling the phone field happens before the text
        // watcher is attached and triggers no validation.
        initView()
        initListener()
    }

    private fun initView() {
        toolbarModel(binding!!.toolbar)

        // The extra's key comes from a string resource, not a literal; the field is prefilled only
        // when the launching intent carries it.
        if (intent.hasExtra(getString(R.string.cellphone_number)))
            binding!!.etPhoneNumber.setText(intent.getStringExtra(getString(R.string.cellphone_number)))
    }

    private fun initListener() {
        binding!!.btConfirm.setOnClickListener { register() }
        binding!!.etPhoneNumber.addTextChangedListener(this)
        binding!!.etPassword.addTextChangedListener(this)
        binding!!.etPasswordAgain.addTextChangedListener(this)
    }

    /**
     * The button stays disabled while tvError shows any text, so errorModel must update that text
     * before calling this.
     */
    private fun btModel() {
        binding!!.btConfirm.isEnabled =
            binding!!.etPhoneNumber.text.toString().isNotEmpty() &&
                    binding!!.etPassword.text.toString().isNotEmpty() &&
                    binding!!.etPasswordAgain.text.toString().isNotEmpty() &&
                    binding!!.tvError.text.toString().isEmpty()
    }

    private fun register() {
        // Only onResponse is overridden below, so this method itself dismisses the progress only
        // when a response arrives.
        showProgress(this)
        // Sends the typed phone number to checkAccount; the response body is not read, and
        // reaching onResponse is what lets registration continue.
        RetrofitUtil(this, kProgressHUD).enqueue(
            apiInterface.checkAccount(binding!!.etPhoneNumber.text.toString()),
            object : ApiCallback<ModelData.Response>() {
                override fun onResponse(response: ModelData.Response) {
                    dismissProgress()

                    // This local intent shadows the activity's own, which is why the launching
                    // intent is reached through getIntent() below.
                    val intent = Intent(this@RegisterPhoneActivity, RegisterInfoActivity::class.java)
                    intent.putExtra(
                        getString(R.string.act),
                        binding!!.etPhoneNumber.text.toString()
                    )
                    intent.putExtra(getString(R.string.psd), binding!!.etPassword.text.toString())
                    // Example: an employee id extra with text is forwarded; an empty one shows the
                    // reminder alert instead, and in both cases the code goes on to startActivity.
                    if (getIntent().hasExtra(getString(R.string.sso_employeeId))) {
                        val employeeId = getIntent().getStringExtra(getString(R.string.sso_employeeId))
                        // Throws if the extra is present but holds null, because !! is applied.
                        if (employeeId!!.isNotEmpty()) {
                            intent.putExtra(getString(R.string.sso_employeeId), employeeId)
                        } else {
                            AlertDialogHelper(this@RegisterPhoneActivity)
                                .showAlert(getString(R.string.sso_reminder), getString(R.string.sso_cant_find_data), false,
                                object : PositiveListener {
                                    override fun positive(dialog: DialogInterface) {
                                        try {
                                            // Failures while returning to the SSO login are only
                                            // printed; the finally block dismisses the dialog
                                            // either way.
                                            SysApplication.instance?.goBackSsoLogin()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        } finally {
                                            dialog.dismiss()
                                        }
                                    }
                                })
                        }

                    }
                    // Unlike the other extras, this key is a literal string and its value is
                    // copied as is.
                    if(getIntent().hasExtra("empName"))
                        intent.putExtra("empName", getIntent().getStringExtra("empName"))
                    startActivity(intent)
                }
            })
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    // Validates the phone number and both password fields once the phone number is filled in
    override fun afterTextChanged(s: Editable) {
        // Every watched field calls this, so the whole form is rechecked on each keystroke
        // whichever field changed; when the phone field is empty nothing is updated.
        val phone = binding!!.etPhoneNumber.text.toString().length
        if (phone != 0) {
            // validatePhone returns a message that is empty when the number passes; a non-empty
            // message stops the password checks.
            val phoneError = CityPickerDialog().validatePhone(binding!!.etPhoneNumber.text.toString())
            if (phoneError.isNotEmpty()) {
                errorModel(phoneError)
                return
            }
            // Example: with a valid phone, a filled first password and an empty confirmation,
            // tvError shows the first password's rule message or clears if it passes; the match
            // check runs only once both fields are filled.
            if (binding!!.etPassword.text.toString().isNotEmpty()) {
                if (binding!!.etPasswordAgain.text.toString().isNotEmpty()) {
                    if (CityPickerDialog().validatePassword(binding!!.etPassword.text.toString())
                            .isEmpty()
                    ) {
                        verifyPassword()
                    } else {
                        errorModel(
                            CityPickerDialog().validatePassword(
                                binding!!.etPassword.text.toString()
                            )
                        )
                    }
                } else {
                    errorModel(
                        CityPickerDialog().validatePassword(
                            binding!!.etPassword.text.toString()
                        )
                    )
                }
            } else {
                // First password empty: tvError gets the result of the phone check run again.
                errorModel(CityPickerDialog().validatePhone(binding!!.etPhoneNumber.text.toString()))
            }
        }
    }

    private fun verifyPassword() {
        val password1 = binding!!.etPassword.text.toString()
        val password2 = binding!!.etPasswordAgain.text.toString()
        // A mismatch keeps the error text set, which keeps the button disabled; a match clears it
        // and hides tvError.
        if (password1 != password2)
            errorModel(getString(R.string.error_password))
        else errorModel("")
    }

    private fun errorModel(error: String) {
        binding!!.tvError.text = error
        // An empty message hides the view with GONE rather than INVISIBLE, so it takes no layout
        // space.
        if (error.isEmpty())
            binding!!.tvError.visibility = View.GONE
        else binding!!.tvError.visibility = View.VISIBLE
        btModel()
    }
}
