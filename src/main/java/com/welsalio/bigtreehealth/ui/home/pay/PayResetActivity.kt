/*
 * Shows a screen that takes an ID number and checks it with the server through checkPersonal,
 * passing the type "IDC". A true check opens RegisterCodeActivity, and a false one shows a
 * reminder dialog. onCreate sets the layout first, then the toolbar, then the click handler. While
 * the request runs, the same kProgressHUD is handed to RetrofitUtil, and onResponse dismisses it.
 */
package com.welsalio.bigtreehealth.ui.home.pay

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import app.common.AesCipher
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import com.welsalio.bigtreehealth.ui.register.RegisterCodeActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

import kotlinx.android.synthetic.main.activity_pay_reset.*

class PayResetActivity : BaseActivity() {
    private fun initial() {
        toolbarModel(toolbar)
    }

    private fun initListener() {
        bt_confirm.setOnClickListener {
            // An empty field shows the field's own hint as a toast and sends no request, so the
            // server only ever sees non-empty input.
            if (TextUtils.isEmpty(edt_idc.text)) {
                Toast.makeText(this, edt_idc.hint.toString(), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The progress indicator must be up before enqueue, because onResponse dismisses it as
            // its first step.
            showProgress(this)
            RetrofitUtil(
                this,
                kProgressHUD
            ).enqueue(
                apiInterface.checkPersonal(
                    edt_idc.text.toString(),
                    "IDC"
                ),
                object : ApiCallback<ModelData.CheckInputRes>() {
                    override fun onResponse(response: ModelData.CheckInputRes) {
                        dismissProgress()
                        // Only a true check opens the next screen. The extra is stored under a
                        // string-resource key with the value "2", so both must match what
                        // RegisterCodeActivity reads. The SMS code goes to the logged-in account's
                        // phone, which RegisterCodeActivity takes from the member info.
                        if (response.data.check) {
                            val intent = Intent(this@PayResetActivity, RegisterCodeActivity::class.java)
                            intent.putExtra(getString(R.string.transaction_setting_type),  "2")
                            // The phone is the string saved under the R.string.act key, decrypted
                            // with AesCipher for this activity. Only cellPhone is set on the new
                            // MemberInfo1Data.
                            intent.putExtra(getString(R.string.MemberInfo), MemberInfo1Data().apply { cellPhone = AesCipher(this@PayResetActivity).decrypt(PrefsManager.instance.getString(getString(R.string.act))) })
                            startActivity(intent)
                        } else {
                            AlertDialogHelper(this@PayResetActivity)
                                .show(
                                    getString(R.string.reminder),
                                    getString(R.string.no_query_id),
                                    true,
                                    object : PositiveListener {
                                        // The positive button only closes the dialog, so the user
                                        // stays here and can correct the number and try again.
                                        override fun positive(dialogInterface: DialogInterface) {
                                            dialogInterface.dismiss()
                                        }

                                    })


                        }
                    }
                })

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be inflated before initial and initListener, since they reach toolbar,
        // bt_confirm and edt_idc through the synthetic view lookups.
        setContentView(R.layout.activity_pay_reset)
        initial()
        initListener()

    }
}
