/*
 * Shows one SSO clause in a scrolling list and lets the user agree only after scrolling to its end
 * and ticking two check boxes, then routes onward based on the launch intent's extras. onCreate
 * registers the screen with SysApplication, builds the adapter in initial, wires the click, scroll
 * and check listeners in initListener, and fills the list in setClause. The finishClause flag is
 * set by the scroll listener and read by the agree button and both check box listeners. A "type"
 * extra forwards employee id and phone to the next registration screen. An "invitee" extra submits
 * a referral and returns a result to the caller, and disagreeing either cancels back to the caller
 * or closes every registered SSO screen.
 */
package com.welsalio.bigtreehealth.ui.sso

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.member.ClauseActivity
import com.welsalio.bigtreehealth.ui.register.RegisterCodeActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import app.dialog.AlertDialogHelper
import app.dialog.ConfirmCancelListener
import app.dialog.PositiveListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SsoClauseActivity : BaseActivity() {
    /**
     * Created in onCreate from WebServiceUtil.retrofit and used only for the referral call; being
     * lateinit, reading it before onCreate throws.
     */
    lateinit var api: ApiInterface
    /**
     * Stays null until initial() builds it; setClause and getClause skip the list update and the
     * progress dismissal while it is null.
     */
    private var clauseAdapter: DataAdapter<ModelData.ClauseData>? = null
    /**
     * Items are only ever appended, never cleared, so each fill call adds rows after the ones
     * already shown.
     */
    private var clauseData = arrayListOf<ModelData.ClauseData>()
    /**
     * Set once the list has been scrolled to its bottom and never reset, so scrolling back up
     * keeps it true.
     */
    private var finishClause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_clause)
        // Registering here is what lets exitAllSso in showCancelDialog close this screen together
        // with the other SSO screens.
        SysApplication.instance?.addSsoActivity(this)
        api = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        // initial must run before setClause, because setClause pushes rows only if clauseAdapter
        // already exists.
        initial()
        initListener()
        toolbarModel(findViewById(R.id.toolbarC))
        setClause()
    }

    private fun getClause() {
        // Fetches the clause texts through RetrofitUtil, which is handed the progress HUD that
        // onResponse later dismisses.
        baseActivity.showProgress(baseActivity)
        val retrofitUtil : RetrofitUtil = RetrofitUtil(baseActivity, baseActivity.kProgressHUD)
        retrofitUtil.enqueue(
                baseActivity.apiInterface.getClause(),
                object : ApiCallback<BaseResponse<ModelData.Clause>>() {
                    override fun onResponse(response: BaseResponse<ModelData.Clause>) {
                        // The extra keyed by the type_title string selects the rows: member
                        // consent alone, privacy policy alone, or both combination clauses; any
                        // other value, or no extra at all, adds all four.
                        if(intent.hasExtra(getString(R.string.type_title))) {
                            val type = intent.getStringExtra(getString(R.string.type_title))
                            when (type) {
                                getString(R.string.member_consent) -> {
                                    clauseData.add(ModelData.ClauseData(getString(R.string.member_consent_clause), response.data.agree))
                                }
                                getString(R.string.privacy_policy) -> {
                                    clauseData.add(ModelData.ClauseData(getString(R.string.privacy_policy_clause), response.data.privacy))
                                }
                                getString(R.string.combination_clause) -> {
                                    clauseData.add(ModelData.ClauseData(getString(R.string.new_combination_clause), response.data.pos))
                                    clauseData.add(ModelData.ClauseData(getString(R.string.member_combination_clause), response.data.sync))
                                }
                                else -> {
                                    allClause(response)
                                }
                            }
                        }
                        else {
                            allClause(response)
                        }
                        clauseAdapter?.let {
                            it.update(clauseData)
                            baseActivity.kProgressHUD?.let {
                                baseActivity.dismissProgressHUD(baseActivity.kProgressHUD)
                            }
                        }
                    }
                }
        )
    }

    /**
     * Appends four rows in fixed order (member consent, privacy policy, new combination, member
     * combination), each pairing a string-resource title with the matching field of response.data.
     */
    private fun allClause(response: BaseResponse<ModelData.Clause>) {
        clauseData.add(ModelData.ClauseData(getString(R.string.member_consent_clause), response.data.agree))
        clauseData.add(ModelData.ClauseData(getString(R.string.privacy_policy_clause), response.data.privacy))
        clauseData.add(ModelData.ClauseData(getString(R.string.new_combination_clause), response.data.pos))
        clauseData.add(ModelData.ClauseData(getString(R.string.member_combination_clause), response.data.sync))
    }

    private fun initial() {
        // Only the presence of "invitee" matters here; it swaps the toolbar title and its value is
        // not read.
        if (intent.hasExtra("invitee")) {
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.sso_event_join)
        }
        findViewById<RecyclerView>(R.id.rv_clause).apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@SsoClauseActivity)
            clauseAdapter = DataAdapter.Builder<ModelData.ClauseData>()
                    .setLayoutId(R.layout.item_clause)
                    .addBindView { itemView, itemData, _ ->
                        itemView.findViewById<TextView>(R.id.tv_clause_title).apply {
                            gravity = Gravity.CENTER
                            text = itemData.title
                        }
                        itemView.findViewById<TextView>(R.id.tv_clause_msg).apply {
                            text = itemData.msg
                        }
                    }
                    .create()
            adapter = clauseAdapter
        }
    }

    private fun initListener() {
        findViewById<MaterialButton>(R.id.bt_agree).setOnClickListener {
            // Scroll is checked before the boxes, so an unscrolled list reports sso_finish_clause
            // even when neither box is ticked; only when finishClause is true does the missing
            // tick get sso_agree_clause.
            if(findViewById<CheckBox>(R.id.radioPrivacyInfo).isChecked && findViewById<CheckBox>(R.id.radioSelfInfo).isChecked && finishClause) {
                findViewById<TextView>(R.id.errorText).visibility = View.GONE
                // The "type" and "invitee" branches are independent, so both run if both extras
                // are present; a "type" value other than checkPhone or register does nothing.
                if(intent.hasExtra("type")) {
                    val type = intent.getStringExtra("type").toString()
                    if (type == "checkPhone") {
                        goNextPage(false)
                    }
                    else if (type == "register") {
                        goNextPage(true)
                    }
                }
                if(intent.hasExtra("invitee")) {
                    try {
                        //ft 無法填寫邀請碼
                        if(MainApplication.sIns.isFtMember) {
                            Toast.makeText(this, "員工無法輸入邀請碼", Toast.LENGTH_SHORT).show()
                        }else{
                            // The confirm callback receives the text the user entered as data,
                            // which is passed as the second argument of empReferralAgree after the
                            // fixed "inviteeAgreed".
                            AlertDialogHelper(this).setConfirmCancelListener(object :
                                ConfirmCancelListener {
                                override fun cancel(dialogInterface: DialogInterface) {
                                    dialogInterface.dismiss()
                                }

                                override fun confirm(dialogInterface: DialogInterface, data: String) {
                                    dialogInterface.dismiss()
                                    api.empReferralAgree("inviteeAgreed", data).enqueue(object :
                                        Callback<ModelData.EmpReferralRes> {
                                        override fun onFailure(call: Call<ModelData.EmpReferralRes>, t: Throwable) {
                                            t.printStackTrace()
                                            Toast.makeText(this@SsoClauseActivity, "發生錯誤 錯誤代碼 : ${t.message}",
                                                Toast.LENGTH_SHORT).show()
                                        }

                                        override fun onResponse(call: Call<ModelData.EmpReferralRes>, response: Response<ModelData.EmpReferralRes>) {
                                            // Only a successful response with a body is acted on;
                                            // any other response leaves the screen as it is
                                            // without a message.
                                            if (response.isSuccessful && response.body() != null) {
                                                val res = response.body()
                                                // A body without data has its title and message
                                                // shown in a dialog whose button just dismisses it,
                                                // so the user stays here and can try again.
                                                if(res?.data == null) {
                                                    AlertDialogHelper(this@SsoClauseActivity)
                                                        .showMessage(res?.title!!, res.message, false, object : PositiveListener {
                                                            override fun positive(dialogInterface: DialogInterface) {
                                                                dialogInterface.dismiss()
                                                            }
                                                        })
                                                }
                                                else {
                                                    // On success the caller (HomeActivity, request
                                                    // 209) opens the meeting screen in invitee mode,
                                                    // and this page closes so it cannot be revisited
                                                    // with Back.
                                                    setResult(RESULT_OK)
                                                    finish()
                                                }
                                            }
                                        }
                                    })
                                }
                            }).show()
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, "發生錯誤 錯誤代碼 : ${e.message}",
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else if (!finishClause) {
                findViewById<TextView>(R.id.errorText).text = getString(R.string.sso_finish_clause)
                findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
            }
            else {
                findViewById<TextView>(R.id.errorText).text = getString(R.string.sso_agree_clause)
                findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
            }
        }
        findViewById<MaterialButton>(R.id.bt_disagree).setOnClickListener {
            showCancelDialog()
        }
        findViewById<RecyclerView>(R.id.rv_clause).addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // True when the offset is within one pixel of its maximum; with range 2000 and
                // extent 800 the limit is 1199, so a fully scrolled offset of 1200 sets the flag.
                // If onScrolled runs while the content fits on screen, range equals extent and 0 >
                // -1 also sets it.
                if(recyclerView.computeVerticalScrollOffset() > recyclerView.computeVerticalScrollRange()-recyclerView.computeVerticalScrollExtent()-1) {
                    finishClause = true
                    findViewById<TextView>(R.id.errorText).visibility = View.GONE
                    if(findViewById<CheckBox>(R.id.radioPrivacyInfo).isChecked && findViewById<CheckBox>(R.id.radioSelfInfo).isChecked)
                        setButtonEnable()
                }
            }
        })
        // Each box's listener combines its own new state with the other box and finishClause, the
        // same three-part test the scroll listener and agree button use.
        findViewById<CheckBox>(R.id.radioPrivacyInfo)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked && findViewById<CheckBox>(R.id.radioSelfInfo).isChecked && finishClause) {
                        findViewById<TextView>(R.id.errorText).visibility = View.GONE
                        setButtonEnable()
                    }
                    else{
                        setButtonDisable()
                    }

                }
        findViewById<CheckBox>(R.id.radioSelfInfo)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked && findViewById<CheckBox>(R.id.radioPrivacyInfo).isChecked && finishClause) {
                        findViewById<TextView>(R.id.errorText).visibility = View.GONE
                        setButtonEnable()
                    }
                    else{
                        setButtonDisable()
                    }

                }
    }

    private fun setButtonEnable(){
    }

    private fun setButtonDisable(){
    }

    /**
     * Needs both the employee id and phone extras; if either is missing nothing starts and this
     * screen stays open.
     */
    private fun goNextPage(isGoRegister: Boolean) {
        if(intent.hasExtra(getString(R.string.sso_employeeId)) && intent.hasExtra(getString(R.string.cellphone_number))) {
            val getEmployeeId = intent.getStringExtra(getString(R.string.sso_employeeId)).toString()
            val getPhoneNumber = intent.getStringExtra(getString(R.string.cellphone_number)).toString()
            if (isGoRegister) {
                Intent(this, ClauseActivity::class.java).apply {
                    putExtra(getString(R.string.sso_employeeId), getEmployeeId)
                    putExtra(getString(R.string.cellphone_number), getPhoneNumber)
                    // Reads empName from the incoming intent rather than the one being built, so
                    // it is forwarded only on the register path.
                    putExtra("empName", this@SsoClauseActivity.intent.getStringExtra("empName"))
                    putExtra("type", "register")
                }.also {
                    startActivity(it)
                }
            } else {
                Intent(this, RegisterCodeActivity::class.java).apply {
                    putExtra(getString(R.string.sso_employeeId), getEmployeeId)
                    putExtra(getString(R.string.cellphone_number), getPhoneNumber)
                    putExtra("type", "checkPhone")
                }.also {
                    startActivity(it)
                }
            }
            // Closing after the start keeps Back from returning to this clause screen.
            finish()
        }
    }

    /**
     * Adds the local SSO clause from string resources as a single row; it runs from onCreate after
     * initial has built the adapter.
     */
    private fun setClause(){
        clauseData.add(ModelData.ClauseData(getString(R.string.sso_clause_title), getString(R.string.sso_clause_content)))
        clauseAdapter?.let {
            it.update(clauseData)
            baseActivity.kProgressHUD?.let {
                baseActivity.dismissProgressHUD(baseActivity.kProgressHUD)
            }
        }
    }

    private fun showCancelDialog() {
        AlertDialogHelper(this).showConfirmDialog(getString(R.string.sso_reminder),
                getString(R.string.sso_disagree_dialog_msg), getString(R.string.leave),
                getString(R.string.sso_disagree_dialog_cancel), object : PositiveListener {
            override fun positive(dialogInterface: DialogInterface) {
                dialogInterface.dismiss()
                // Invitee launches return to their caller; every other launch closes all SSO
                // screens registered with SysApplication.
                if(intent.hasExtra("invitee")) {
                    // putExtra returns the same intent, so the caller gets its own launch extras
                    // back plus result set to false.
                    setResult(RESULT_CANCELED, intent.putExtra("result", false))
                    finish()
                }
                else
                    SysApplication.instance?.exitAllSso()
            }
        }, false)
    }
}
