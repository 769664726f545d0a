/*
 * Shows the user's satisfaction records in a list and lets each one be evaluated. onCreate sets up
 * the toolbar and list, builds the row adapter, then fetches records from the API and feeds them
 * to that adapter. Each row shows a date, a nested list of text lines and an evaluation button;
 * tapping the button sends the record as JSON to SatisfactionEvaluationActivity, and a successful
 * result triggers a fresh fetch.
 */
package com.welsalio.bigtreehealth.ui.home.auxiliaryService

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class SatisfactionActivity : BaseActivity() {

    /**
     * Assigned in initListener; getSatisfaction's callback updates it, so it must be built before
     * the first fetch.
     */
    private lateinit var mDataAdapter: DataAdapter<ModelData.Satisfaction>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_satisfaction)
        initial()
        initListener()
        // Must follow initListener: the response handler calls mDataAdapter.update, and reading an
        // unassigned lateinit field would throw.
        getSatisfaction()

    }

    private fun getSatisfaction() {
        showProgress(this)
        RetrofitUtil(this, getKProgressHUD()).enqueue(getApiInterface().getSatisfaction(), object : ApiCallback<BaseResponse<ArrayList<ModelData.Satisfaction>>>() {
            override fun onResponse(response: BaseResponse<ArrayList<ModelData.Satisfaction>>) {
                dismissProgress()
                // A non-empty list hides the no-records label; an empty one, size 0, shows it, and
                // the adapter is updated either way.
                if (response.data.size > 0)
                    findViewById<TextView>(R.id.tv_no_satisfaction).visibility = View.GONE
                else
                    findViewById<TextView>(R.id.tv_no_satisfaction).visibility = View.VISIBLE

                mDataAdapter.update(response.data)
            }
        })
    }

    fun initListener() {
        mDataAdapter = DataAdapter.Builder<ModelData.Satisfaction>()
                .setLayoutId(R.layout.item_satisfaction)
                .addBindView { itemView, itemData, position ->
                    itemView.findViewById<TextView>(R.id.tv_satisfaction_date).text = getString(R.string.appointment, itemData.date)
                    // Each bind builds a new layout manager and nested adapter, so a recycled row
                    // always shows the text of the record now bound to it.
                    itemView.findViewById<RecyclerView>(R.id.rv_satisfaction_content).layoutManager = LinearLayoutManager(this)
                    itemView.findViewById<RecyclerView>(R.id.rv_satisfaction_content).setHasFixedSize(true)
                    itemView.findViewById<RecyclerView>(R.id.rv_satisfaction_content).adapter = DataAdapter.Builder<String>()
                            .setLayoutId(R.layout.item_string)
                            .setData(ArrayList(itemData.text.toList()))
                            .addBindView { view, item, _ ->
                                view.findViewById<TextView>(R.id.tv_satisfaction_content).text = item
                            }
                            .create()

                    // Both branches set enabled state, label, colour and icon, so a recycled row
                    // never keeps the look of a record bound earlier. hasSatis 1 marks a completed
                    // evaluation; any other value leaves the button active.
                    itemView.findViewById<TextView>(R.id.bt_evaluation).visibility = View.VISIBLE
                    if (itemData.hasSatis == 1) {
                        itemView.findViewById<TextView>(R.id.bt_evaluation).isEnabled = false
                        itemView.findViewById<TextView>(R.id.bt_evaluation).text = getString(R.string.completed)
                        itemView.findViewById<TextView>(R.id.bt_evaluation).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyishTwo))
                        itemView.findViewById<TextView>(R.id.bt_evaluation).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else {
                        itemView.findViewById<TextView>(R.id.bt_evaluation).isEnabled = true
                        itemView.findViewById<TextView>(R.id.bt_evaluation).text = getString(R.string.satisfaction_evaluation)
                        itemView.findViewById<TextView>(R.id.bt_evaluation).setTextColor(ContextCompat.getColor(applicationContext, R.color.leafyGreen))

                        itemView.findViewById<TextView>(R.id.bt_evaluation).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(applicationContext, R.drawable.edit), null, null, null)
                    }

                    // A disabled button delivers no clicks, so this handler only fires for records
                    // not yet evaluated.
                    itemView.findViewById<TextView>(R.id.bt_evaluation).setOnClickListener {
                        val intent = Intent(this, SatisfactionEvaluationActivity::class.java)
                        // The whole record goes over as Gson JSON under the SatisfactionData key
                        // string.
                        intent.putExtra(getString(R.string.SatisfactionData), Gson().toJson(itemData))
                        // RESULT_EVALUATION must match the request code checked in
                        // onActivityResult.
                        startActivityForResult(intent, RESULT_EVALUATION)

                    }
                }
                .create()
        findViewById<RecyclerView>(R.id.rv_satisfaction).adapter = mDataAdapter


    }

    /**
     * Sets up the toolbar and the outer list's layout manager and divider; it runs before
     * initListener attaches the adapter.
     */
    fun initial() {
        toolbarModel(findViewById(R.id.toolbar) as Toolbar?)
        findViewById<RecyclerView>(R.id.rv_satisfaction).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_satisfaction).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_satisfaction).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Reload the list after an evaluation was submitted
        if (requestCode == RESULT_EVALUATION && resultCode == RESULT_OK) {
            // Only a successful evaluation reloads; a cancelled one leaves the list as loaded.
            getSatisfaction()
        }
        super.onActivityResult(requestCode, resultCode, data)

    }
}
