/*
 * Shows a personal-details form prefilled from a FuBonInfoData passed in the launching intent,
 * validates it and submits it to the server. onCreate binds the layout and view model, then
 * initial loads the intent data into the binding and initListener wires the widgets. The confirm
 * button is enabled only while the checkbox is ticked. Pressing it runs checkModel, and on success
 * opens a terms dialog whose own confirm button copies the form fields into fuBonInfoData,
 * serialises it with Gson and posts it, closing the screen when a response arrives.
 */
package com.welsalio.bigtreehealth.ui.home.member

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.refactor.library.SmoothCheckBox
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityFuBonDetailBinding
import com.welsalio.bigtreehealth.ui.home.data.FuBonInfoData
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.viewModel.HomeViewModelFactory
import app.common.CityPickerDialog
import com.google.gson.Gson
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

@RequiresApi(Build.VERSION_CODES.N)
class FuBonDetailActivity : BaseActivity() {
    /**
     * Set once in onCreate. Later code dereferences it with !!, so it must not be used before
     * setContentView has run.
     */
    var mBinding: ActivityFuBonDetailBinding? = null
    /**
     * Stays null when the intent lacks the extra, and then the submit handler copies nothing into
     * it.
     */
    private var fuBonInfoData: FuBonInfoData? = null
    private lateinit var vm: HomeVM

    /**
     * Checks the fields from top to bottom and stops at the first failure, showing one toast for
     * that field and returning false. It returns true only when every check passes. An empty name,
     * ID, phone, postal code or address shows that field's hint as the message.
     */
    private fun checkModel(): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_name).text)) {
            Toast.makeText(this, findViewById<EditText>(R.id.edt_name).hint.toString(), Toast.LENGTH_SHORT).show()
            return false
        } else if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_birthday).text)) {
            Toast.makeText(this, getString(R.string.please_select_birthday), Toast.LENGTH_SHORT).show()
            return false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_id).text)) {
            Toast.makeText(this, findViewById<EditText>(R.id.edt_id).hint.toString(), Toast.LENGTH_SHORT).show()
            return false
        } else if (!CityPickerDialog().isValidTaiwanId(1, findViewById<EditText>(R.id.edt_id).text.toString())) {
            Toast.makeText(this, getString(R.string.error_idc), Toast.LENGTH_SHORT).show()
            return false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_phone).text)) {
            Toast.makeText(this, findViewById<EditText>(R.id.edt_phone).hint?.toString() ?: "", Toast.LENGTH_SHORT).show()
            return false
        } else if (!findViewById<EditText>(R.id.edt_phone).text.toString().startsWith("09") || findViewById<EditText>(R.id.edt_phone).text.length != 10) {
            Toast.makeText(this, getString(R.string.error_phone), Toast.LENGTH_SHORT).show()
            return false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_postal).text)) {
            Toast.makeText(this, findViewById<EditText>(R.id.edt_postal).hint?.toString() ?: "", Toast.LENGTH_SHORT).show()
            return false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_address).text)) {
            Toast.makeText(this, findViewById<EditText>(R.id.edt_address).hint?.toString() ?: "", Toast.LENGTH_SHORT).show()
            return false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_email).text)) {
            showToast(getString(R.string.please_input_e_mail))
            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(findViewById<EditText>(R.id.edt_email).text).matches()) {
            showToast(getString(R.string.please_input_correct_email))
            return false
        } else
            return true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fu_bon_detail)
        HomeViewModelFactory(application).let {
            vm = ViewModelProvider(this, it).get(HomeVM::class.java)
        }
        initial()
        initListener()
    }

    fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        if (intent.hasExtra(getString(R.string.FuBonInfoData))) {
            // The extra's key is the value of a string resource, so the sender must use the same
            // resource. The binding's data variable then fills the layout from this object.
            fuBonInfoData = intent.getParcelableExtra(getString(R.string.FuBonInfoData))!!
            mBinding!!.data = fuBonInfoData!!
        }
    }

    fun initListener() {
        // A transformation method changes how Android shows the text, not the stored text, so
        // validation and submission read the ID as it was typed.
        findViewById<EditText>(R.id.edt_id).transformationMethod = CityPickerDialog.UpperCaseTransformation()
        findViewById<TextView>(R.id.tv_birthday).setOnClickListener {
            initialTimePicker_new(
                this,
                getString(R.string.please_select_birthday),
                getString(R.string.format_day),
                findViewById<TextView>(R.id.tv_birthday)
            )
        }
        // Keeps the submit button's enabled state in step with the checkbox.
        findViewById<SmoothCheckBox>(R.id.cb_confirm).setOnCheckedChangeListener { _, isChecked ->
            run {
                findViewById<Button>(R.id.bt_confirm).isEnabled = isChecked
            }
        }
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            if (checkModel()) {
                // The dialog's bt_confirm is looked up on mView, so it is the dialog's button and
                // not the activity's button with the same id.
                val mView = LayoutInflater.from(this).inflate(R.layout.dialog_fubon_conditions, null)
                val mDialog = AlertDialog.Builder(this)
                    .setView(mView)
                    .show()
                // Html.FROM_HTML_MODE_COMPACT needs API 24, which the class-level @RequiresApi(N)
                // covers. LinkMovementMethod makes links in the text clickable.
                mView.findViewById<TextView>(R.id.tv_cond_content).setText(
                    Html.fromHtml(
                        getString(R.string.fu_bon_condition),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                )
                mView.findViewById<TextView>(R.id.tv_cond_content)
                    .setMovementMethod(LinkMovementMethod.getInstance())
                mView.findViewById<ImageButton>(R.id.ib_cancel).setOnClickListener {
                    mDialog.dismiss()
                }
                mView.findViewById<Button>(R.id.bt_confirm).setOnClickListener {
                    mDialog.dismiss()
                    showProgress(this)

                    // Overwrites the intent-supplied values with the current form values just
                    // before serialisation.
                    fuBonInfoData?.also {
                        it.ins_name = findViewById<EditText>(R.id.edt_name).text.toString()
                        it.ins_birth = findViewById<TextView>(R.id.tv_birthday).text.toString()
                        it.ins_idc = findViewById<EditText>(R.id.edt_id).text.toString()
                        it.ins_mobile = findViewById<EditText>(R.id.edt_phone).text.toString()
                        it.ins_postcode = findViewById<EditText>(R.id.edt_postal).text.toString()
                        it.ins_address = findViewById<EditText>(R.id.edt_address).text.toString()
                        it.ins_email = findViewById<EditText>(R.id.edt_email).text.toString()
                    }
                    // Sends the action "submit", the object's ins_code and the whole object as
                    // Gson JSON. On a response it shows the server's message and closes the
                    // screen.
                    RetrofitUtil(this, mKProgressHUD).enqueue(apiInterface.fuBonModel(ModelData.FuBonReq("submit", fuBonInfoData?.ins_code, Gson().toJson(fuBonInfoData))), object : ApiCallback<ModelData.EncryptDataRes>() {
                        override fun onResponse(response: ModelData.EncryptDataRes) {
                            showToast(response.message)
                            finish()
                        }
                    })
                }
            }
        }
    }


    /**
     * Writes the received time into the birthday field, which is the text that checkModel checks
     * and that is submitted as ins_birth.
     */
    override fun updateTime(time: String) {
        super.updateTime(time)
        findViewById<TextView>(R.id.tv_birthday).text = time
    }

}
