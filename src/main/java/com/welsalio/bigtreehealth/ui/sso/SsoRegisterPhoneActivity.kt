/*
 * Collects a ten-digit phone number for an employee who arrives through the SSO flow, checks it
 * with the server and forwards to SsoClauseActivity. onCreate reads the employee name and id from
 * intent extras and then calls initListener, which wires the text watcher and confirm button. A
 * confirm click runs local validation and then checkPhoneRegistered, whose confirmation dialogs
 * call binMember. binMember passes the employee id, phone, name and a "type" flag of "register" or
 * "checkPhone" onward, then finishes this screen.
 */
package com.welsalio.bigtreehealth.ui.sso

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData.CheckPhoneRes
import com.welsalio.bigtreehealth.databinding.ActivitySsoRegisterPhoneBinding
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SsoRegisterPhoneActivity : BaseActivity() {

    lateinit var binding: ActivitySsoRegisterPhoneBinding
    lateinit var api: ApiInterface
    private var loadIng: KProgressHUD? = null
    /**
     * Stays empty when the intent carries no employee id extra, so the missing-data alert below is
     * skipped in that case.
     */
    private var employeeId: String = ""
    private var empName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this screen to SysApplication's SSO activity set, which goBackSsoLogin later acts
        // on.
        SysApplication.instance?.addSsoActivity(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sso_register_phone)
        api = WebServiceUtil.retrofit.create(ApiInterface::class.java)

        if (intent.hasExtra(getString(R.string.sso_emp_name))) {
            // If the extra key exists but holds null, toString yields the text "null" rather than
            // an empty name.
            empName = intent.getStringExtra(getString(R.string.sso_emp_name)).toString()
            findViewById<TextView>(R.id.toolbar_title).apply {
                // The welcome title is formatted with the employee name; without the extra the
                // title is blanked instead.
                text = getString(R.string.sso_emp_name_welcome, empName)
            }
        } else {
            findViewById<TextView>(R.id.toolbar_title).apply {
                text = ""
            }
        }

        if (intent.hasExtra(getString(R.string.sso_employeeId))) {
            employeeId = intent.getStringExtra(getString(R.string.sso_employeeId)).toString()

            // Only an empty id triggers the alert; a missing extra leaves the screen usable until
            // binMember finds no id.
            if (employeeId.isEmpty()) {
                AlertDialogHelper(this@SsoRegisterPhoneActivity).showAlert(
                    getString(R.string.sso_reminder),
                    getString(R.string.sso_cant_find_data),
                    false,
                    positiveListener = object : PositiveListener {
                        // The finally block dismisses the dialog even when returning to SSO login
                        // throws.
                        override fun positive(dialogInterface: DialogInterface) {
                            try {
                                SysApplication.instance?.goBackSsoLogin()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                dialogInterface.dismiss()
                            }
                        }
                    })
            }
        }

        toolbarModel(findViewById<Toolbar>(R.id.toolbar))

        initListener()
        initView()

    }

    private fun initListener() {
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The button is enabled only at exactly 10 characters, so 9 or 11 digits keep it
                // disabled; content is checked on click.
                binding.btConfirm.isEnabled = s.toString().length == 10
            }
        })

        binding.btConfirm.setOnClickListener { view: View ->
            val phone = binding.etPhoneNumber.text.toString()

            // An empty message means the number passed validation; any other text is shown as a
            // toast and no request is sent.
            val vailMsg = CityPickerDialog().validatePhone(phone)
            if (vailMsg.isEmpty()) {
                checkPhoneRegistered(phone)
            } else {
                Toast.makeText(
                    this@SsoRegisterPhoneActivity, vailMsg,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    private fun initView() {
        loadIng = KProgressHUD.create(this@SsoRegisterPhoneActivity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)

        val window = this.window
        window.statusBarColor = ContextCompat.getColor(
            this@SsoRegisterPhoneActivity,
            R.color.toolbar_color
        )
    }

    private fun checkPhoneRegistered(request: String) {
        // The progress indicator is dismissed in both callbacks, so every finished request clears
        // it.
        showProgress(this@SsoRegisterPhoneActivity)
        /**check cellphone*/
        mApi.checkPhone(request).enqueue(object :
            Callback<CheckPhoneRes> {
            // A network or parse failure shows the throwable's message in a toast and leaves the
            // user on this screen.
            override fun onFailure(call: Call<CheckPhoneRes>, t: Throwable) {
                Toast.makeText(
                    this@SsoRegisterPhoneActivity, "onFailure:" + t.message,
                    Toast.LENGTH_SHORT
                ).show()
                dismissProgress()
            }

            override fun onResponse(
                call: Call<CheckPhoneRes>,
                response: Response<CheckPhoneRes>
            ) {
                dismissProgress()
                // An unsuccessful HTTP response only dismisses the progress indicator and shows
                // nothing.
                if (response.isSuccessful) {
                    val gson = Gson()
                    // Serialising the body back to JSON and parsing it again yields a separate
                    // CheckPhoneRes built from the same fields.
                    val result = gson.fromJson(
                        gson.toJson(response.body()),
                        CheckPhoneRes::class.java
                    )
                    if (result.statusCode == 200) {
                        // With status 200 but cellPhone_ok false, no dialog appears and the user
                        // stays here.
                        if (result.data.cellPhone_ok) {
                            AlertDialogHelper(this@SsoRegisterPhoneActivity).showConfirmDialog(
                                getString(R.string.sso_reminder),
                                getString(R.string.sso_check_phone_can_register),
                                getString(R.string.define),
                                getString(R.string.recall),
                                object : PositiveListener {
                                    override fun positive(dialogInterface: DialogInterface) {
                                        try {
                                            // false marks a number that has no existing
                                            // registration, which binMember turns into type
                                            // "register".
                                            binMember(request, false)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        } finally {
                                            dialogInterface.dismiss()
                                        }
                                    }
                                },
                                false
                            )
                        }
                    } else {
                        // A non-200 result continues only when its title equals this exact
                        // literal; any other title shows nothing.
                        if (result.title == "重複註冊") {
                            AlertDialogHelper(this@SsoRegisterPhoneActivity).showConfirmDialog(
                                getString(R.string.sso_reminder),
                                getString(R.string.sso_check_phone_cant_register),
                                getString(R.string.agree),
                                getString(R.string.disagree),
                                object : PositiveListener {
                                    override fun positive(dialogInterface: DialogInterface) {
                                        try {
                                            // true marks an already registered number, which
                                            // binMember turns into type "checkPhone".
                                            binMember(request, true)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        } finally {
                                            dialogInterface.dismiss()
                                        }
                                    }
                                },
                                false
                            )
                        }
                    }
                }
            }
        })
    }

    fun binMember(phone: String, registered: Boolean) {
        // Re-reads the intent extra instead of the employeeId field, so the id forwarded is
        // whatever the launching intent held.
        if (intent.hasExtra(getString(R.string.sso_employeeId))) {
            val extraEmployeeId = intent.getStringExtra(getString(R.string.sso_employeeId)).toString()
            // This local intent shadows the activity's intent for the rest of the block; the
            // extras below go to the new screen.
            val intent = Intent(this@SsoRegisterPhoneActivity, SsoClauseActivity::class.java)
            intent.putExtra(getString(R.string.sso_employeeId), extraEmployeeId)
            intent.putExtra(getString(R.string.cellphone_number), phone)
            intent.putExtra(getString(R.string.type_title), getString(R.string.registration))
            // The registration screens read the name under "empName".
            intent.putExtra("empName", empName)

            // The flag is the only difference between the two dialog paths, e.g. binMember(phone,
            // true) sends "checkPhone".
            if (registered) {
                intent.putExtra("type", "checkPhone")
            } else {
                intent.putExtra("type", "register")
            }


            startActivity(intent)
            // Finishing removes this screen, so pressing back from SsoClauseActivity does not
            // return to the phone entry.
            finish()
        } else {
            // Without an employee id extra, no navigation happens and only the toolbar title is
            // cleared.
            findViewById<TextView>(R.id.toolbar_title).apply {
                text = ""
            }
        }
    }


}
