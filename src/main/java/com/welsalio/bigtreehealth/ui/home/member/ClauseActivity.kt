/*
 * Fetches the member clauses from the server and lists them in a RecyclerView, then lets the user
 * continue to phone registration. onCreate must call initial first, because initListener and
 * getClause both read the baseActivity and clauseAdapter that it sets up. initListener reads the
 * phone, employee ID and name extras for the confirm button. The scroll listener enables that
 * button once the list has been scrolled to its end. getClause's callback fills clauseData, either
 * with the clause set picked by a type_title extra or with all four, and pushes it to the adapter.
 */
package com.welsalio.bigtreehealth.ui.home.member

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.register.RegisterPhoneActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class ClauseActivity : AppCompatActivity() {
    /**
     * Assigned in initial; because it is lateinit, any read before initial runs throws.
     */
    private lateinit var baseActivity: BaseActivity
    /**
     * Only ever appended to, so each response adds its rows after any already present.
     */
    private var clauseData = ArrayList<ModelData.ClauseData>()
    private var clauseAdapter: DataAdapter<ModelData.ClauseData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clause)
        SysApplication.instance?.addActivity(this)

        initial()
        initListener()
        getClause()
    }

    private fun initial() {
        baseActivity = BaseActivity.getInstance()
        baseActivity.statusBarModel(this, findViewById<Toolbar>(R.id.toolbar))

        findViewById<RecyclerView>(R.id.rv_clause).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.rv_clause).layoutManager =
                LinearLayoutManager(this)

        // Each row shows one ClauseData, its title above its msg.
        clauseAdapter = DataAdapter.Builder<ModelData.ClauseData>()
                .setLayoutId(R.layout.item_clause)
                .addBindView { itemView, itemData, position ->
                    itemView.findViewById<TextView>(R.id.tv_clause_title).text = itemData.title
                    itemView.findViewById<TextView>(R.id.tv_clause_msg).text = itemData.msg
                }
                .create()
        findViewById<RecyclerView>(R.id.rv_clause).adapter = clauseAdapter
    }

    private fun initListener() {
        // These are captured by the click listener below, so the values read here are the ones
        // forwarded later.
        var phone: String? = null
        var employeeId: String? = null
        var empName: String = ""
        if (intent.hasExtra(getString(R.string.cellphone_number))) {
            phone = intent.getStringExtra(getString(R.string.cellphone_number)).toString()
        }
        if (intent.hasExtra("empName")) {
            empName = intent.getStringExtra("empName").toString()
        }
        if (intent.hasExtra(getString(R.string.sso_employeeId))) {
            employeeId = intent.getStringExtra(getString(R.string.sso_employeeId)).toString()
            // An employee ID extra that is present but empty shows the dialog that sends the user
            // back to SSO login.
            if (employeeId?.isEmpty() == true) cantFindEmployeeId()
        }

        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            // Clicks do nothing while homeVm is null.
            if (baseActivity.homeVm != null) {
                // If either the phone or the employee ID is missing, registration opens with no
                // extras. Otherwise all three values are forwarded, with empName defaulting to "".
                if (phone == null || employeeId == null)
                    startActivity(Intent(this, RegisterPhoneActivity::class.java))
                else
                    Intent(this, RegisterPhoneActivity::class.java).also {
                        it.putExtra(getString(R.string.cellphone_number),
                                phone)
                        it.putExtra(getString(R.string.sso_employeeId),
                                employeeId)
                        it.putExtra("empName",
                                empName)
                        startActivity(it)
                    }
            }
        }
        findViewById<RecyclerView>(R.id.rv_clause).addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Enable confirming once the clauses have been scrolled to the end
                        if (recyclerView.computeVerticalScrollOffset()
                                > (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent() - 1))
                            findViewById<Button>(R.id.bt_confirm).isEnabled = true
                    }

                })
    }

    private fun getClause() {
        baseActivity.showProgress(baseActivity)
        RetrofitUtil(baseActivity, baseActivity.kProgressHUD).enqueue(baseActivity.apiInterface.getClause(), object : ApiCallback<BaseResponse<ModelData.Clause>>() {
            override fun onResponse(data: BaseResponse<ModelData.Clause>) {
                // With a type_title extra, the page shows only the matching clause set and the
                // confirm button is hidden.
                if (intent.hasExtra(getString(R.string.type_title))) {
                    findViewById<Button>(R.id.bt_confirm).visibility = View.GONE
                    val title = intent.getStringExtra(getString(R.string.type_title))
                    findViewById<TextView>(R.id.toolbar_title).text = title
                    // The title is compared with string resources, and a title that matches none
                    // of them falls back to the full list.
                    when (title) {
                        getString(R.string.member_consent) -> clauseData.add(ModelData.ClauseData(getString(R.string.member_consent_clause), data.data.agree))
                        getString(R.string.privacy_policy) -> clauseData.add(ModelData.ClauseData(getString(R.string.privacy_policy_clause), data.data.privacy))
                        // The combination title adds two rows, the pos and sync texts.
                        getString(R.string.combination_clause) -> {
                            clauseData.add(ModelData.ClauseData(getString(R.string.new_combination_clause), data.data.pos))
                            clauseData.add(ModelData.ClauseData(getString(R.string.member_combination_clause), data.data.sync))
                        }
                        else -> allClause(data)
                    }
                } else allClause(data)

                // The progress HUD is dismissed only when both the adapter and the HUD are
                // non-null.
                clauseAdapter?.run {
                    update(clauseData)
                    baseActivity.kProgressHUD?.let {
                        baseActivity.dismissProgressHUD(baseActivity.kProgressHUD)
                    }
                }
            }
        })
    }

    /**
     * This is the full, confirmable view: the button is visible and the four clauses are added in
     * a fixed order, agree, privacy, pos, then sync.
     */
    private fun allClause(data: BaseResponse<ModelData.Clause>) {
        findViewById<Button>(R.id.bt_confirm).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.clause)
        clauseData.add(ModelData.ClauseData(getString(R.string.member_consent_clause), data.data.agree))
        clauseData.add(ModelData.ClauseData(getString(R.string.privacy_policy_clause), data.data.privacy))
        clauseData.add(ModelData.ClauseData(getString(R.string.new_combination_clause), data.data.pos))
        clauseData.add(ModelData.ClauseData(getString(R.string.member_combination_clause), data.data.sync))
    }

    private fun cantFindEmployeeId() {
        val dialog = AlertDialogHelper(this)
        // The dialog's only action closes this screen and returns to SSO login.
        dialog.showConfirm(getString(R.string.sso_reminder), getString(R.string.sso_cant_find_data), false, object : PositiveListener {
            override fun positive(dialog: DialogInterface) {
                try {
                    finish()
                    SysApplication.instance?.goBackSsoLogin()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs in finally, so the dialog is dismissed even if finishing or navigation
                    // throws.
                    dialog.dismiss()
                }
            }
        })
    }
}
