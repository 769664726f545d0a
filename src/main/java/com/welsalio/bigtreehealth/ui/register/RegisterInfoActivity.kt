/*
 * Collects a new member's registration details, checks them, and sends them to the register API
 * before moving on to RegisterCodeActivity. onCreate reads the account, password and optional SSO
 * employee ID and name from the launching intent, builds the shared mMemberInfo, then calls
 * initial() and initListener(). Pickers, radio groups and the store-list result write their
 * choices into mMemberInfo as soon as they are made. The text fields are copied in only when
 * confirm passes checkModel(). A successful register response passes the filled mMemberInfo on,
 * with the phone and employee ID added for SSO users.
 */
package com.welsalio.bigtreehealth.ui.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.common.CityPickerDialog
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityRegisterBinding
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import com.welsalio.bigtreehealth.ui.home.medication.view.StoreListActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.lljjcoder.bean.CustomCityData
import kotlinx.android.synthetic.main.activity_register.*

class RegisterInfoActivity : BaseActivity() {
    // Request code that ties the store-list launch in initListener() to its result in
    // onActivityResult().
    private val RESULT_STORE = 122
    private lateinit var mBinding: ActivityRegisterBinding
    private var mEmployeeId: String? = null
    private var mEmpName: String? = null
    // Read on confirm along with mPassword, but both are set only when the launching intent
    // carries the matching extras, so confirm depends on the caller passing them.
    private lateinit var mAccount: String
    private lateinit var mPassword: String

    @RequiresApi(value = Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        SysApplication.instance?.addActivity(this)
        if (intent.hasExtra(getString(R.string.act))) {
            mAccount = intent.getStringExtra(getString(R.string.act))!!
        }
        if (intent.hasExtra(getString(R.string.psd))) {
            mPassword = intent.getStringExtra(getString(R.string.psd))!!
        }
        /*sso login*/
        if (intent.hasExtra(getString(R.string.sso_employeeId))) {
            mEmployeeId = intent.getStringExtra(getString(R.string.sso_employeeId))!!
        }
        if (intent.hasExtra("empName")) {
            mEmpName = intent.getStringExtra("empName")!!
        }
        // Must exist before initListener(), because the gender, ID-type and city listeners write
        // into it. It starts with the layout's checked ID type (身分證) and the phone the binding shows.
        mMemberInfo = MemberInfo1Data().apply { iDCType = "0"; cellPhone = intent.getStringExtra(getString(R.string.act)) }
        mBinding.data = mMemberInfo
        // initial() runs after the extras are read because it chooses the SSO layout from
        // mEmployeeId.
        initial()
        initListener()
        initialCityPicker(this);

    }

    // Returns false at the first failing rule, usually after a toast. The name is required; the ID
    // number is optional but checked against the selected type; gender is required; the email is
    // optional but must be valid as a whole. Example: an empty name stops at the first check and
    // shows the name field's hint as the message.
    private fun checkModel(): Boolean {
        if (edt_name.text.isEmpty()) {
            Toast.makeText(this, edt_name.hint.toString(), Toast.LENGTH_SHORT).show()
            return false
        }

        if (edt_idc.text.isNotEmpty()) {

            // isValidTaiwanId gets 1 for the ID-card choice and 2 for the resident choice; with
            // neither button checked the form is rejected with no message.
            when (rg_idc_type.checkedRadioButtonId) {
                R.id.rb_id -> {
                    if (TextUtils.isEmpty(edt_idc.text)) {
                        Toast.makeText(this, edt_idc.hint.toString(), Toast.LENGTH_SHORT).show()
                        return false
                    }
                    if (!CityPickerDialog().isValidTaiwanId(1, edt_idc.text.toString())) {
                        Toast.makeText(this, getString(R.string.error_idc), Toast.LENGTH_SHORT)
                            .show()
                        return false
                    }
                }

                R.id.rb_resident -> {
                    if (TextUtils.isEmpty(edt_idc.text)) {
                        Toast.makeText(
                            this,
                            getString(R.string.please_input_medication_resident),
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                    if (!CityPickerDialog().isValidTaiwanId(2, edt_idc.text.toString())) {
                        Toast.makeText(this, getString(R.string.error_resident), Toast.LENGTH_SHORT)
                            .show()
                        return false
                    }
                }

                else -> return false
            }
        }

        // -1 means no gender button is checked. Gender in mMemberInfo is set only by the listener,
        // so passing here means it is filled.
        if (rg_gender.checkedRadioButtonId == -1) {
            Toast.makeText(
                this,
                getString(R.string.please_select_gender),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        // An empty email passes without any format check.
        if (TextUtils.isEmpty(edt_email.text)) {
            return true
        }
        // The whole field must be one email address.
        if (!Patterns.EMAIL_ADDRESS.matcher(edt_email.text).matches()) {
            showToast(getString(R.string.please_input_correct_email))
            return false
        }
        return true
    }

    /*sso login*/
    private fun goRegisterCodeActivity(memberInfo: MemberInfo1Data) {
        // For SSO users the phone and employee ID travel as separate extras; the member data is
        // attached in every case.
        val intent = Intent(this, RegisterCodeActivity::class.java)
        /*sso login*/
        if (this.intent.hasExtra(getString(R.string.sso_employeeId))) {
            // Re-reads the ID from the current intent, the same extra onCreate stored.
            mEmployeeId = this.intent.getStringExtra(getString(R.string.sso_employeeId))!!
            intent.putExtra(getString(R.string.cellphone_number), memberInfo.cellPhone)
            intent.putExtra(getString(R.string.sso_employeeId), mEmployeeId)
        }
        intent.putExtra(getString(R.string.MemberInfo), memberInfo)
        startActivity(intent)
    }

    @RequiresApi(value = Build.VERSION_CODES.M)
    fun initListener() {
        mBinding.tvBirthday.setOnClickListener {
            initialDatePicker_new(
                this,
                getString(R.string.please_select_birthday),
                getString(R.string.format_day),
                mBinding.tvBirthday
            )
        }
        mBinding.tvCounty.setOnClickListener {
            try {
                // The picker hands back indexes: options1 picks the city and option2 its district
                // from the same lists. Any exception is only logged, leaving the county label as
                // it was.
                val pvOptions =
                    CityPickerDialog().buildRegionPicker(this, this.mCityData.cities,
                        this.mCityData.getDistricts()
                    ) { options1, option2, option3, v ->
                        updateCityData(
                            this.mCityData.cities[options1],
                            mCityData.getDistricts()[options1][option2]
                        )
                    }
                pvOptions.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.llSelectStore.setOnClickListener {
            val intent = Intent(this, StoreListActivity::class.java)
            intent.putExtra(getString(R.string.type_title), this.getString(R.string.all_store))
            // The chosen store comes back through onActivityResult with RESULT_STORE.
            this.startActivityForResult(intent, RESULT_STORE)
        }
        // These listeners fire only on a change; the ID type's default code is set in onCreate.
        mBinding.rgGender.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_man -> {
                    // Gender codes sent to the API: 1 for rb_man, 2 for rb_woman.
                    mMemberInfo!!.gender = "1"
                }
                R.id.rb_woman -> {
                    mMemberInfo!!.gender = "2"
                }
            }
        }
        mBinding.rgIdcType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_id -> {
                    // Besides the code, switching type swaps the label and hint so the prompts
                    // match the rule checkModel() applies.
                    mMemberInfo!!.iDCType = "0"
                    mBinding.tvIdc.text = getString(R.string.id_card_number)
                    mBinding.edtIdc.hint = getString(R.string.please_input_medication_id)
                }
                R.id.rb_resident -> {
                    mMemberInfo!!.iDCType = "1"
                    mBinding.tvIdc.text = getString(R.string.resident)
                    mBinding.edtIdc.hint = getString(R.string.please_input_medication_resident)
                }
            }
        }
        mBinding.btConfirm.setOnClickListener {
            if (checkModel()) {
                // Text fields are copied only now; store, county, district, gender and ID type
                // were already written by their listeners.
                showProgress(this)
                // Replaces the phone set in onCreate with mAccount, which comes from the same
                // intent extra.
                mMemberInfo.cellPhone = mAccount
                mMemberInfo.password = mPassword
                mMemberInfo.email = mBinding.edtEmail.text.toString()
                mMemberInfo.name = mBinding.edtName.text.toString()
                mMemberInfo.telephone = mBinding.edtTel.text.toString()
                mMemberInfo.address = mBinding.edtAddress.text.toString()
                mMemberInfo.birthday = mBinding.tvBirthday.text.toString()
                mMemberInfo.salesID = mBinding.edtReferralCode.text.toString()
                // The mask on edtIdc changes only how the number is displayed, so the raw typed ID
                // is sent.
                mMemberInfo.iDC = mBinding.edtIdc.text.toString()
                val retrofitUtil = RetrofitUtil(this, kProgressHUD)
                retrofitUtil.enqueue(apiInterface.register(mMemberInfo),
                    object : ApiCallback<ModelData.Response>() {
                        override fun onResponse(response: ModelData.Response) {
                            // Only the success callback is overridden here, so dismissing the
                            // progress and moving on happen only after a response arrives.
                            dismissProgress()
                            goRegisterCodeActivity(mMemberInfo)
                        }
                    })
            }
        }
    }

    fun initial() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.toolbarModel(toolbar)

        /*sso login*/
        if (!mEmployeeId.isNullOrEmpty()) {
            mBinding.toolbarTitle.text = getString(R.string.sso_input_employee_info)
            mBinding.textViewEmpId.visibility = View.VISIBLE
            mBinding.txtEmpId.visibility = View.VISIBLE
            mBinding.viewEmp.visibility = View.VISIBLE
            mBinding.txtEmpId.setText(mEmployeeId)
            // The name the SSO page gave starts the name field, set after the binding's first pass
            // (which writes the unset data's null name into it).
            mBinding.executePendingBindings()
            mEmpName?.let { edt_name.setText(it) }
        } else {
            mBinding.textViewEmpId.visibility = View.GONE
            mBinding.txtEmpId.visibility = View.GONE
            mBinding.viewEmp.visibility = View.GONE
        }
        // Displays the ID number masked while the field's text keeps the typed value.
        mBinding.edtIdc.transformationMethod = CityPickerDialog.MaskTransformation()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold, so a cancelled pick or missing data leaves the previous
        // store unchanged.
        if (requestCode == RESULT_STORE && resultCode == Activity.RESULT_OK && null != data) {
            mMemberInfo.storeCode = data.getStringExtra(getString(R.string.StoreCode))
            // The hint is cleared so the two-line name and address text replaces the prompt.
            mBinding.tvSelectStore.hint = ""
            mBinding.tvSelectStore.text = data.getStringExtra(getString(R.string.StoreName)) + "\n" + data.getStringExtra(getString(R.string.StoreAddress))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateCity(
        province: CustomCityData,
        city: CustomCityData,
        district: CustomCityData
    ) {
        super.updateCity(province, city, district)
        // Province goes to county and city to district; the label joins the two names with no
        // separator.
        findViewById<TextView>(R.id.tv_county).text =
            province.name + city.name
        mMemberInfo!!.county = province.name
        mMemberInfo!!.district = city.name
    }

    @SuppressLint("SetTextI18n")
    fun updateCityData(county: String, district: String) {
        // Both names are normalized for the label and again for mMemberInfo, so the shown and
        // stored values agree; the label joins them with no separator.
        findViewById<TextView>(R.id.tv_county).text =
            CityPickerDialog().normalizeTaiwanChar(county) + CityPickerDialog().normalizeTaiwanChar(district)
        mMemberInfo!!.county = CityPickerDialog().normalizeTaiwanChar(county)
        mMemberInfo!!.district = CityPickerDialog().normalizeTaiwanChar(district)
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        // Receives the date chosen in the picker opened from tvBirthday; confirm later sends this
        // text as the birthday without checking it.
        mBinding.tvBirthday.text = time
    }
}
