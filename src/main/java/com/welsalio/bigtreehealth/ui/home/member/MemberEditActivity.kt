/*
 * Shows a member-profile edit screen that splits the member's fields into a read-only RecyclerView
 * for values already set and an editable one for values the member may still fill in or change.
 * initial copies the view model's current member record into upDateMemberInfoData and builds both
 * lists, and each row is bound by matching its title string. The editable rows' text watchers, the
 * date and city pickers (through HomeVM LiveData) and the store picker result all write back into
 * upDateMemberInfoData. ID and email validation toggle btEdit, and idcValid carries the ID result
 * so the email check cannot enable saving over a failed ID. Pressing btEdit sends
 * upDateMemberInfoData through editMember, requests fresh member info and closes with RESULT_OK.
 */
package com.welsalio.bigtreehealth.ui.home.member

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.CityPickerDialog
import app.common.PrefsManager
import app.districts.DistrictData

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityMemberEditBinding
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import com.welsalio.bigtreehealth.ui.home.medication.view.StoreListActivity
import com.welsalio.bigtreehealth.util.component.AsteriskTextView
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.lljjcoder.bean.CustomCityData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The whole screen requires API 23 or later. All of its state lives in the fields below, which
 * initial fills from the view model before any listener can run.
 */
@SuppressLint("SetTextI18n")
@RequiresApi(Build.VERSION_CODES.M)
class MemberEditActivity : AppCompatActivity() {

    /**
     * Set from BaseActivity.getInstance() in initial. It supplies the progress HUD, the API
     * interface, the HomeVM and the pickers, so nothing that touches it may run before initial.
     */
    lateinit var baseActivity: BaseActivity
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView, which must happen before initial and
     * initListener read it.
     */
    private lateinit var mBinding: ActivityMemberEditBinding
    /**
     * Adapter for the read-only rows. Its binder also writes the gender code into
     * upDateMemberInfoData each time the gender row is bound.
     */
    private lateinit var memberFixedAdapter: DataAdapter<ModelData.Member>
    /**
     * Snapshot of homeVm.memberInfo taken in initial. It feeds the data binding and is what the
     * toolbar back path restores.
     */
    private var memberInfoData: MemberInfo1Data? = null
    private var memberModifyAdapter: DataAdapter<ModelData.Member>? = null
    /**
     * This field is replaced by a new list later in initial, so the adapter only sees the final
     * rows through the update call made after the rows are added.
     */
    private var memberFixedList: ArrayList<ModelData.Member> = ArrayList()
    /**
     * Rows for fields the member may still edit. The ID and email watchers write typed text back
     * into it by position.
     */
    private var memberModifyList: ArrayList<ModelData.Member> = ArrayList()
    /**
     * The request body for editMember. It starts as a fresh object, is filled field by field from
     * memberInfoData, and is then changed by every editable row, the pickers and the store result.
     */
    var upDateMemberInfoData: MemberInfo1Data? = MemberInfo1Data()
    /**
     * Source for the city picker. Each index into cities matches the same outer index of
     * getDistricts().
     */
    var mCityData: DistrictData = DistrictData()
    /**
     * Last result of checkIdc, copied from btEdit.isEnabled. It starts true, so when there is no
     * ID row the email check alone decides whether saving is enabled.
     */
    private var idcValid = true

    /**
     * Wires the toolbar back button, the store picker row and the save button. It is called from
     * onCreate after initial, because the save path uses baseActivity.
     */
    private fun initListener() {
        mBinding.toolbar.setNavigationOnClickListener {
            // Leaving by the toolbar points upDateMemberInfoData back at the untouched snapshot
            // and returns RESULT_OK without sending anything.
            upDateMemberInfoData = memberInfoData
            setResult(Activity.RESULT_OK)
            finish()
        }

        mBinding.llSelectStore.setOnClickListener {
            // The result comes back to onActivityResult under RESULT_STORE and sets the store code
            // and label.
            val intent = Intent(this, StoreListActivity::class.java)
            intent.putExtra(getString(R.string.type_title), getString(R.string.all_store))
            startActivityForResult(intent, RESULT_STORE)
        }

        mBinding.btEdit.setOnClickListener {
            // The progress HUD is shown first. The request is built only when upDateMemberInfoData
            // is non-null.
            baseActivity.showProgress(this)
            upDateMemberInfoData?.let {
                // The referral code is read only at submit time, unlike the other fields, which
                // are written as the member types or picks.
                it.salesID = mBinding.edtReferralCode.text.toString()
                // Only the success callback is overridden here. The HUD is handed to RetrofitUtil
                // together with the call.
                RetrofitUtil(this, baseActivity.kProgressHUD)
                    .enqueue(baseActivity.apiInterface.editMember(it), object :
                        ApiCallback<ModelData.Response>() {
                        override fun onResponse(response: ModelData.Response) {
                            // Fresh member info is requested, but it is not awaited. The HUD is
                            // dismissed and the screen closed only after a fixed 1500 ms on the
                            // main thread.
                            baseActivity.getMemberInfo(this@MemberEditActivity)
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(1500)
                                baseActivity.dismissProgressHUD(baseActivity.kProgressHUD)
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Builds both adapters, copies the member record and splits its fields into the fixed and
     * editable lists. It needs mBinding to be set already and must run before initListener.
     */
    @SuppressLint("SetTextI18n")
    private fun initial() {
        baseActivity = BaseActivity.getInstance()
        baseActivity.statusBarModel(this, mBinding.toolbar)
        // Prepares the city picker data on baseActivity before any city row can be tapped.
        baseActivity.initialCityPicker(this)

        // Resets an earlier picked date to an empty string. LiveData feeds the current value to
        // the birthday row's observer when it starts, so this keeps a date left from another
        // screen out of the update. The birthday row is only editable when the birthday is already
        // empty.
        if (baseActivity.homeVm.selectTime.value != null) {
            baseActivity.homeVm.setSelectTime("")
        }

        findViewById<RecyclerView>(R.id.rv_member_fixed).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.rv_member_fixed).layoutManager = LinearLayoutManager(this)
        // The binder picks the row's section by its title string. A title that matches no branch
        // leaves the recycled view unchanged.
        memberFixedAdapter = DataAdapter.Builder<ModelData.Member>()
            .setLayoutId(R.layout.item_member_fixed)
            .setData(memberFixedList)
            .addBindView { itemView, itemData, position ->
                when (itemData.title) {
                    getString(R.string.sso_employeeId) -> {
                        // Layout 6 shows only the employee-ID section.
                        layoutModel(itemView, 6)
                        itemView.findViewById<TextView>(R.id.tv_emp_id_content).text = itemData.content
                        if (itemData.title == getString(R.string.sso_employeeId)) {
                            itemView.findViewById<AsteriskTextView>(R.id.tv_emp_id).setAsteriskText(itemData.title)
                        } else {
                            itemView.findViewById<AsteriskTextView>(R.id.tv_emp_id).text = itemData.title
                        }
                        // The divider under the last row is hidden. For example, with four rows,
                        // position 3 hides view_emp and positions 0 to 2 show it.
                        if (memberFixedList.size - 1 == position) {
                            itemView.findViewById<View>(R.id.view_emp).visibility = View.GONE
                        } else {
                            itemView.findViewById<View>(R.id.view_emp).visibility = View.VISIBLE
                        }
                    }
                    // Name, ID number and birthday share the plain text section. Only the name
                    // title gets the asterisk style.
                    getString(R.string.name),
                    getString(R.string.id_card_number),
                    getString(R.string.happy_birthday) -> {
                        layoutModel(itemView, 1)
                        itemView.findViewById<ConstraintLayout>(R.id.ll_gender).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_content).text = itemData.content
                        if (itemData.title == getString(R.string.name)) {
                            itemView.findViewById<AsteriskTextView>(R.id.tv_title).setAsteriskText(itemData.title)
                        } else {
                            itemView.findViewById<AsteriskTextView>(R.id.tv_title).text = itemData.title
                        }
                        if (memberFixedList.size - 1 == position) {
                            itemView.findViewById<View>(R.id.view1).visibility = View.GONE
                        } else {
                            itemView.findViewById<View>(R.id.view1).visibility = View.VISIBLE
                        }
                    }
                    getString(R.string.sexuality) -> {
                        // The gender row is display only, because both radio buttons are disabled.
                        layoutModel(itemView, 2)
                        itemView.findViewById<RadioButton>(R.id.rb_boy).isEnabled = false
                        itemView.findViewById<RadioButton>(R.id.rb_girl).isEnabled = false
                        // The displayed text is matched against two literals, and the matching one
                        // also sets the gender code in the request to "1" or "2". Any other
                        // content leaves the radio states and the gender code as they were.
                        when (itemData.content) {
                            "男" -> {
                                itemView.findViewById<RadioButton>(R.id.rb_boy).isChecked = true
                                itemView.findViewById<RadioButton>(R.id.rb_girl).isChecked = false
                                upDateMemberInfoData?.gender = "1"
                            }
                            "女" -> {
                                itemView.findViewById<RadioButton>(R.id.rb_boy).isChecked = false
                                itemView.findViewById<RadioButton>(R.id.rb_girl).isChecked = true
                                upDateMemberInfoData?.gender = "2"
                            }
                        }

                        if (memberFixedList.size - 1 == position) {
                            itemView.findViewById<View>(R.id.view2).visibility = View.GONE
                        } else {
                            itemView.findViewById<View>(R.id.view2).visibility = View.VISIBLE
                        }
                    }
                }
            }
            .create()

        // The value is read once here, so later changes to homeVm.memberInfo do not reach this
        // screen.
        memberInfoData = baseActivity.homeVm.memberInfo.value
        // Copying field by field keeps edits in the separate upDateMemberInfoData object and away
        // from the memberInfoData object.
        upDateMemberInfoData?.name = memberInfoData?.name
        upDateMemberInfoData?.gender = memberInfoData?.gender
        upDateMemberInfoData?.iDCType = memberInfoData?.iDCType
        upDateMemberInfoData?.iDC = memberInfoData?.iDC
        upDateMemberInfoData?.birthday = memberInfoData?.birthday
        upDateMemberInfoData?.county = memberInfoData?.county
        upDateMemberInfoData?.district = memberInfoData?.district
        upDateMemberInfoData?.address = memberInfoData?.address
        upDateMemberInfoData?.telephone = memberInfoData?.telephone
        upDateMemberInfoData?.email = memberInfoData?.email
        upDateMemberInfoData?.storeCode = memberInfoData?.storeCode
        upDateMemberInfoData?.salesID = memberInfoData?.salesID

        findViewById<RecyclerView>(R.id.rv_member_fixed).adapter = memberFixedAdapter

        findViewById<RecyclerView>(R.id.rv_member_modify).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.rv_member_modify).layoutManager = LinearLayoutManager(this)
        // Editable rows use the same item layout as the fixed rows and show a different section
        // per title.
        memberModifyAdapter = DataAdapter.Builder<ModelData.Member>()
            .setLayoutId(R.layout.item_member_fixed)
            .setData(memberModifyList)
            .addBindView { itemView, itemData, position ->
                when (itemData.title) {
                    getString(R.string.id_card_number) -> {
                        // Layout 3 shows the ID section, with a display transformation from
                        // CityPickerDialog applied to the field.
                        layoutModel(itemView, 3)
                        itemView.findViewById<EditText>(R.id.edt_idc).transformationMethod =
                            CityPickerDialog.UpperCaseTransformation()
                        // This local is captured by both listeners below, so the radio choice
                        // decides which rule the text watcher validates against. Type 1 means ID
                        // card and type 2 means resident permit.
                        var type = 1
                        itemView.findViewById<RadioGroup>(R.id.rg_idc_type)
                            .setOnCheckedChangeListener { _: RadioGroup?, isId: Int ->
                                if (isId == R.id.rb_idc) {
                                    // The request code and the local type are numbered
                                    // differently: rb_idc gives iDCType "0" with type 1, and
                                    // rb_resident gives iDCType "1" with type 2.
                                    upDateMemberInfoData?.iDCType = "0"
                                    itemView.findViewById<TextView>(R.id.tv_idc).text =
                                        getString(R.string.id_card_number)
                                    itemView.findViewById<EditText>(R.id.edt_idc).hint =
                                        this.getString(R.string.please_input_medication_id)
                                    type = 1
                                    // The current text is revalidated at once, so switching the
                                    // kind updates the error and the save button without any
                                    // typing.
                                    checkIdc(
                                        itemView.findViewById<EditText>(R.id.edt_idc).text.toString(),
                                        itemView,
                                        type
                                    )
                                } else if (isId == R.id.rb_resident) {
                                    upDateMemberInfoData?.iDCType = "1"
                                    itemView.findViewById<TextView>(R.id.tv_idc).text =
                                        getString(R.string.resident)
                                    itemView.findViewById<EditText>(R.id.edt_idc).hint =
                                        this.getString(R.string.please_input_medication_resident)
                                    type = 2
                                    checkIdc(
                                        itemView.findViewById<EditText>(R.id.edt_idc).text.toString(),
                                        itemView,
                                        type
                                    )
                                }
                            }

                        itemView.findViewById<EditText>(R.id.edt_idc).addTextChangedListener(object :
                            TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Each change updates the row, the list at the position captured
                                // at bind time, the request's iDC and then the validation state.
                                itemData.content = s?.toString()
                                memberModifyList.set(position, itemData)
                                upDateMemberInfoData?.iDC = itemData.content
                                checkIdc(s.toString(), itemView, type)
                            }
                        })
                    }
                    getString(R.string.happy_birthday) -> {
                        // Layout 4 shows the tap-to-pick section.
                        layoutModel(itemView, 4)
                        itemView.findViewById<TextView>(R.id.tv_select_title).text = itemData.title
                        itemView.findViewById<TextView>(R.id.tv_select_content).hint = "請選擇生日"
                        itemView.findViewById<TextView>(R.id.tv_select_content).text = itemData.content
                        itemView.findViewById<ConstraintLayout>(R.id.ll_select).setOnClickListener {
                            // The picker is given the content TextView. The selectTime observer
                            // below also sets that text and the request's birthday whenever the
                            // view model's selected time changes.
                            baseActivity.initialDatePicker_new(
                                this,
                                getString(R.string.please_select_birthday),
                                getString(R.string.format_day),
                                itemView.findViewById(R.id.tv_select_content)
                            )
                        }

                        baseActivity.homeVm?.let { homeVm: HomeVM ->
                            homeVm.selectTime.observe(this, Observer {
                                itemView.findViewById<TextView>(R.id.tv_select_content).text = it
                                upDateMemberInfoData?.birthday = it
                            })
                        }
                    }
                    getString(R.string.address_county_city) -> {
                        // The city row uses the same pick section as the birthday row.
                        layoutModel(itemView, 4)
                        itemView.findViewById<TextView>(R.id.tv_select_title).text = itemData.title
                        itemView.findViewById<TextView>(R.id.tv_select_content).hint = "請選擇縣市區域"
                        itemView.findViewById<TextView>(R.id.tv_select_content).text = itemData.content
                        itemView.findViewById<ConstraintLayout>(R.id.ll_select).setOnClickListener {
                            try {
                                val mCityPicker = CityPickerDialog()
                                // options1 indexes the city and options2 indexes that city's
                                // districts. For example, 2 and 5 select cities[2] and
                                // getDistricts()[2][5]. The third entry is always empty, and the
                                // result reaches the row only through setCityData and the observer
                                // below.
                                mCityPicker.buildRegionPicker(
                                    this,
                                    mCityData.cities,
                                    mCityData.getDistricts()
                                ) { options1: Int, options2: Int, _, _ ->
                                    baseActivity.homeVm.setCityData(
                                        ModelData.CityData(
                                            CustomCityData(
                                                "0",
                                                CityPickerDialog().normalizeTaiwanChar(mCityData.cities[options1])
                                            ),
                                            CustomCityData(
                                                "1",
                                                CityPickerDialog().normalizeTaiwanChar(
                                                    mCityData.getDistricts()[options1][options2]
                                                )
                                            ),
                                            CustomCityData(
                                                "2",
                                                ""
                                            )
                                        )
                                    )
                                }.show()
                            } catch (e: Exception) {
                                // Any exception while building or showing the picker is printed,
                                // and the tap does nothing more.
                                e.printStackTrace()
                            }
                        }

                        baseActivity.homeVm?.let { homeVm: HomeVM ->
                            val staleCity = homeVm.cityData.value
                            homeVm.cityData.observe(this, Observer {
                                if (it === staleCity) return@Observer
                                itemView.findViewById<TextView>(R.id.tv_select_content).text =
                                    it.province.name + it.city.name
                                upDateMemberInfoData?.county = it.province.name
                                upDateMemberInfoData?.district = it.city.name
                            })
                        }
                    }
                    getString(R.string.address_city) -> {
                        // Layout 5 shows the free-text section with its error line hidden. The
                        // address accepts multi-line text up to 50 characters.
                        layoutModel(itemView, 5)
                        itemView.findViewById<TextView>(R.id.tv_edit_error).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_edt_title).text = itemData.title
                        itemView.findViewById<EditText>(R.id.edt_content).inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        itemView.findViewById<EditText>(R.id.edt_content).filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(50)
                        )
                        itemView.findViewById<EditText>(R.id.edt_content).hint = "請輸入完整地址"
                        // The text is set before the watcher is added, so filling in the stored
                        // address does not fire it.
                        itemView.findViewById<EditText>(R.id.edt_content).setText(itemData.content)
                        itemView.findViewById<EditText>(R.id.edt_content).addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                // The address is re-read from the field on every change, so the
                                // request always holds the whole current text.
                                upDateMemberInfoData?.address = itemView.findViewById<EditText>(R.id.edt_content).text
                                    .toString()
                            }
                        })
                    }
                    getString(R.string.tel) -> {
                        // The phone field takes digits only, up to 15, and each change copies the
                        // whole text into telephone.
                        layoutModel(itemView, 5)
                        itemView.findViewById<TextView>(R.id.tv_edit_error).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_edt_title).text = itemData.title
                        itemView.findViewById<EditText>(R.id.edt_content).inputType = InputType.TYPE_CLASS_NUMBER
                        itemView.findViewById<EditText>(R.id.edt_content).setText(itemData.content)
                        itemView.findViewById<EditText>(R.id.edt_content).filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(15)
                        )
                        itemView.findViewById<EditText>(R.id.edt_content).hint = "請輸入電話"
                        itemView.findViewById<EditText>(R.id.edt_content).addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                upDateMemberInfoData?.telephone = itemView.findViewById<EditText>(R.id.edt_content).text
                                    .toString()
                            }
                        })
                    }
                    getString(R.string.email_address) -> {
                        // The email field allows up to 30 characters. Its stored value is set
                        // before the watcher is attached, so it is not validated on bind.
                        layoutModel(itemView, 5)
                        itemView.findViewById<TextView>(R.id.tv_edit_error).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_edt_title).text = itemData.title
                        itemView.findViewById<EditText>(R.id.edt_content).inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        itemView.findViewById<EditText>(R.id.edt_content).setText(itemData.content)
                        itemView.findViewById<EditText>(R.id.edt_content).hint = "請輸入E-mail"
                        itemView.findViewById<EditText>(R.id.edt_content).filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(30)
                        )
                        itemView.findViewById<EditText>(R.id.edt_content).addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                // The row, the list and the request are updated on every
                                // keystroke, before any validation runs.
                                itemData.content = s?.toString()
                                memberModifyList.set(position, itemData)
                                upDateMemberInfoData?.email = itemData.content
                                // An empty email is accepted. It clears the error and re-enables
                                // saving at once, with no delay, unless the ID check failed.
                                if (s?.length == 0) {
                                    itemView.findViewById<TextView>(R.id.tv_edit_error).visibility = View.GONE
                                    mBinding.btEdit.isEnabled = idcValid
                                } else {
                                    // Validate the address after a short pause in typing
                                    GlobalScope.launch(Dispatchers.Main) {
                                        delay(2000)
                                        // The text is re-read after the pause, because it may have
                                        // changed or been cleared meanwhile. Each keystroke starts
                                        // its own coroutine, so a fast burst of typing leads to
                                        // several checks, and all of them see the final text.
                                        if (itemView.findViewById<EditText>(R.id.edt_content).text.isNotEmpty()) {
                                            // The whole field must be one email address.
                                            if (!Patterns.EMAIL_ADDRESS.matcher(
                                                    itemView.findViewById<EditText>(R.id.edt_content).text
                                                ).matches()
                                            ) {
                                                itemView.findViewById<TextView>(R.id.tv_edit_error).visibility =
                                                    View.VISIBLE
                                                itemView.findViewById<TextView>(R.id.tv_edit_error).text =
                                                    this@MemberEditActivity.getString(R.string.please_input_email)
                                                // btEdit's enabled state is set by both this check
                                                // and checkIdc; this check enables it only when
                                                // the ID check passed.
                                                mBinding.btEdit.isEnabled = false
                                            } else {
                                                itemView.findViewById<TextView>(R.id.tv_edit_error).visibility =
                                                    View.GONE
                                                mBinding.btEdit.isEnabled = idcValid
                                            }
                                        } else {
                                            // The field was emptied during the wait, which is
                                            // treated like the empty case above.
                                            itemView.findViewById<TextView>(R.id.tv_edit_error).visibility = View.GONE
                                            mBinding.btEdit.isEnabled = idcValid
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
            .create()

        findViewById<RecyclerView>(R.id.rv_member_modify).adapter = memberModifyAdapter

        // The layout binding shows the original snapshot rather than the copy being edited.
        mBinding.setData(memberInfoData)

        // Name and gender always go to the read-only list. The remaining fields are split by
        // whether a value is already present.
        upDateMemberInfoData?.let {
            memberFixedList = arrayListOf(
                ModelData.Member(getString(R.string.name), it.name),
                ModelData.Member(getString(R.string.sexuality), it.gender)
            )

            // An FT member with a non-empty account gets the employee-ID row placed first, and the
            // toolbar title changes.
            if (MainApplication.sIns.isFtMember) {
                val ftData = MainApplication.sIns.ftData
                if (ftData != null) {
                    if (ftData.account.isNotEmpty()) {
                        mBinding.toolbarTitle.text = "修改員工會員資料"
                        memberFixedList.add(
                            0,
                            ModelData.Member(getString(R.string.sso_employeeId), MainApplication.sIns.ftData.account)
                        )
                    }
                }
            }
            // A set ID goes into the read-only list and an empty or null one becomes an editable
            // row.
            if (!it.iDC.isNullOrEmpty()) {
                // A 10-character ID is masked to its first two and last two characters. For
                // example, "AB12345678" shows as "AB******78". Any other length is shown in full.
                if (it.iDC?.length == 10) {
                    memberFixedList.add(
                        ModelData.Member(
                            getString(R.string.id_card_number),
                            it.iDC?.substring(0, 2) + "******" + it.iDC?.substring(8, 10)
                        )
                    )
                } else {
                    memberFixedList.add(ModelData.Member(getString(R.string.id_card_number), it.iDC.toString()))
                }
            } else {
                memberModifyList.add(ModelData.Member(getString(R.string.id_card_number), ""))
            }
            // Only an exact empty string makes the birthday editable. Any other value, null
            // included, goes to the read-only list.
            if (it.birthday != "") {
                memberFixedList.add(ModelData.Member(getString(R.string.happy_birthday), it.birthday))
            } else {
                memberModifyList.add(ModelData.Member(getString(R.string.happy_birthday), ""))
            }
            // The county, address, phone and email rows are always editable and are added in this
            // order.
            memberModifyList.add(ModelData.Member(getString(R.string.address_county_city), it.county + it.district))
            memberModifyList.add(ModelData.Member(getString(R.string.address_city), it.address))
            memberModifyList.add(ModelData.Member(getString(R.string.tel), it.telephone))
            memberModifyList.add(ModelData.Member(getString(R.string.email_address), it.email))
            // Both adapters receive the final lists here, which the fixed adapter needs because
            // its field was replaced above.
            memberFixedAdapter.update(memberFixedList)
            memberModifyAdapter?.update(memberModifyList)
            // The referral-code section is shown only when the store code is exactly an empty
            // string.
            if (it.storeCode == "") {
                mBinding.llSales.visibility = View.VISIBLE
            } else {
                mBinding.llSales.visibility = View.GONE
            }
        }
    }

    /**
     * Hides all six sections and then shows one: 1 text, 2 gender, 3 ID, 4 picker, 5 edit, 6
     * employee ID. Any other number leaves them all hidden. Hiding first matters because recycled
     * views may still show another row's section.
     */
    private fun layoutModel(itemView: View, type: Int) {
        itemView.findViewById<ConstraintLayout>(R.id.ll_emp_id).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.ll_text).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.ll_gender).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.ll_idc).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.ll_select).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.ll_edit).visibility = View.GONE

        when (type) {
            1 -> {
                itemView.findViewById<ConstraintLayout>(R.id.ll_text).visibility = View.VISIBLE
            }
            2 -> {
                itemView.findViewById<ConstraintLayout>(R.id.ll_gender).visibility = View.VISIBLE
            }
            3 -> {
                itemView.findViewById<ConstraintLayout>(R.id.ll_idc).visibility = View.VISIBLE
            }
            4 -> {
                itemView.findViewById<ConstraintLayout>(R.id.ll_select).visibility = View.VISIBLE
            }
            5 -> {
                itemView.findViewById<ConstraintLayout>(R.id.ll_edit).visibility = View.VISIBLE
            }
            6 -> {
                itemView.findViewById<ConstraintLayout>(R.id.ll_emp_id).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows or hides the ID error and sets btEdit from the ID's length and kind, then records the
     * result in idcValid for the email check. A length of 10 needs a kind chosen and a passing
     * isValidTaiwanId. A length of 0 is accepted, and any other length fails.
     */
    fun checkIdc(idc: String, itemView: View, type: Int) {
        when (idc.length) {
            10 -> {
                // -1 is RadioGroup's value for no button checked, so a 10-character ID with no
                // kind chosen is rejected with its own message.
                if (itemView.findViewById<RadioGroup>(R.id.rg_idc_type).checkedRadioButtonId == -1) {
                    itemView.findViewById<TextView>(R.id.tv_idc_error).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_idc_error).text =
                        getString(R.string.please_ids_or_resident)
                    mBinding.btEdit.isEnabled = false
                } else {
                    val mCityPicker = CityPickerDialog()

                    // The check reads the EditText's current text rather than the idc argument.
                    // The two agree when the call comes from the watcher or the radio listener.
                    if (mCityPicker.isValidTaiwanId(type, itemView.findViewById<EditText>(R.id.edt_idc).text.toString())
                    ) {
                        itemView.findViewById<TextView>(R.id.tv_idc_error).visibility = View.GONE
                        mBinding.btEdit.isEnabled = true
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_idc_error).visibility = View.VISIBLE
                        mBinding.btEdit.isEnabled = false
                        when (type) {
                            1 -> {
                                itemView.findViewById<TextView>(R.id.tv_idc_error).text = getString(R.string.error_idc)
                            }
                            2 -> {
                                itemView.findViewById<TextView>(R.id.tv_idc_error).text =
                                    getString(R.string.error_resident)
                            }
                        }
                    }
                }
            }
            0 -> {
                itemView.findViewById<TextView>(R.id.tv_idc_error).visibility = View.GONE
                mBinding.btEdit.isEnabled = true
                // An empty ID is accepted and also clears the chosen kind, so a kind without a
                // number is sent as an empty string.
                upDateMemberInfoData?.iDCType = ""
            }
            else -> {
                // For example, 9 characters with type 2 shows error_resident and disables saving.
                // Type 1 shows error_idc instead.
                itemView.findViewById<TextView>(R.id.tv_idc_error).visibility = View.VISIBLE
                mBinding.btEdit.isEnabled = false
                when (type) {
                    1 -> {
                        itemView.findViewById<TextView>(R.id.tv_idc_error).text = getString(R.string.error_idc)
                    }
                    2 -> {
                        itemView.findViewById<TextView>(R.id.tv_idc_error).text = getString(R.string.error_resident)
                    }
                }
            }
        }
        // Mirrors the button state so that the email validation can restore it without re-running
        // the ID check.
        idcValid = mBinding.btEdit.isEnabled
    }


    /**
     * On each touch-down, baseActivity decides whether the touch falls outside the focused input,
     * and if so the soft keyboard is hidden before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (baseActivity.isShouldHideInput(v, ev)) {
                baseActivity.hideSoftInput(v!!.windowToken)
            }
        }

        // An IllegalArgumentException from normal dispatch is printed, and the event is reported
        // as not handled instead of crashing.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_STORE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // The chosen store's code goes into the request. The label shows the store
                    // name, a newline and the address, and the hint is cleared so it does not show
                    // through.
                    upDateMemberInfoData?.storeCode = data.getStringExtra(getString(R.string.StoreCode))
                    mBinding.tvSelectStore.hint = ""
                    // The !! throws if the store name extra is missing.
                    mBinding.tvSelectStore.text = data.getStringExtra(getString(R.string.StoreName))!! +
                        "\n" + data.getStringExtra(getString(R.string.StoreAddress))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be created before initial and initListener, since both read mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_member_edit)
        initial()
        initListener()
        // Screenshots and screen capture are blocked with FLAG_SECURE unless the can_screen_shot
        // preference is true. Because the default is false, they are blocked when the preference
        // is unset.
        if (!PrefsManager.instance.preferences.getBoolean(getString(R.string.can_screen_shot), false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    companion object {
        /**
         * Request code used only to match the store picker's result in onActivityResult.
         */
        private const val RESULT_STORE = 122
    }
}
