/*
 * Shows the user's medication reservation records as a list that can be filtered by status, and
 * lets the user cancel a pending one with a chosen reason. onCreate starts loading the cancel
 * reasons, builds the status spinner and the list adapter, and wires the back button and
 * pull-to-refresh. Every list reload goes through getMedData, which reads the shared status
 * filter. Spinner changes, pull-to-refresh and a successful cancellation each trigger a reload.
 * mMedAdapter must exist before any list response arrives, because the response handler
 * dereferences it with !!.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.CancelReasonListener
import banner.HintArrayAdapter

import kotlinx.android.synthetic.main.activity_res_record.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResRecordActivity : BaseActivity() {

    /**
     * Built in initial() and only filled by getMedData; it stays null until initial() runs.
     */
    private var mMedAdapter: DataAdapter.Builder<ModelData.Med>? = null

    private lateinit var mMedArrayList: ArrayList<ModelData.Med>

    /**
     * Filter code passed to getMedList, where an empty string is what spinner position 1 selects.
     * It may first come from the launching intent, and the spinner listener then overwrites it.
     */
    private var status: String? = ""

    /**
     * Cancel reasons offered in the cancel dialog. getRefund appends to this list and never clears
     * it, so it is filled only once, from onCreate.
     */
    private val mRefundArrayList = ArrayList<String>()

    /**
     * Sends the list request with the current status and shows progress until the callback runs.
     * No request is made when status is null.
     */
    private fun getMedData() {
        showProgress(this)
        status?.let {
            getApiInterface().getMedList(it).apply {
                enqueue(object : Callback<ModelData.MedListRes> {
                    override fun onFailure(call: Call<ModelData.MedListRes>, t: Throwable) {
                        dismissProgress()
                        // The refresh spinner is stopped in both callbacks, so a pull-to-refresh
                        // never stays stuck after the request ends.
                        swipeRefreshLayout.isRefreshing = false
                        Toast.makeText(this@ResRecordActivity, t.message.toString(), Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onResponse(call: Call<ModelData.MedListRes>, response: Response<ModelData.MedListRes>) {
                        dismissProgress()
                        swipeRefreshLayout.isRefreshing = false
                        // Unsuccessful HTTP responses and null bodies are dropped silently: the
                        // list and the empty-state view keep their previous contents.
                        if (response.isSuccessful) {
                            response.body()?.run {
                                if (statusCode == 200) {
                                    // The noData placeholder is shown only when the server returns
                                    // an empty list, and the adapter is still updated so old rows
                                    // are cleared.
                                    if (data.size > 0) {
                                        noData.visibility = View.GONE
                                    } else {
                                        noData.visibility = View.VISIBLE
                                    }
                                    mMedArrayList = data
                                    // The !! relies on initial() having created the builder. A
                                    // response always arrives after onCreate, because enqueue is
                                    // asynchronous.
                                    mMedAdapter!!.update(mMedArrayList)
                                    swipeRefreshLayout.isRefreshing = false
                                } else {
                                    val gson = Gson()
                                    // When statusCode is not 200, the whole response body is
                                    // serialized back to JSON and shown as the error text.
                                    CityPickerDialog().showErrorDialog(this@ResRecordActivity,gson.toJson(response.body()))
                                }
                                dismissProgress()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Loads the cancel reasons in the background. If this fails or is still in flight, the cancel
     * dialog receives an empty or partial list.
     */
    private fun getRefund() {
        getApiInterface().getRefund().apply {
            enqueue(object : Callback<ModelData.RefundRes> {
                override fun onFailure(call: Call<ModelData.RefundRes>, t: Throwable) {
                    showToast(t.message.toString())
                }

                override fun onResponse(call: Call<ModelData.RefundRes>, response: Response<ModelData.RefundRes>) {
                    if (response.isSuccessful) {
                        response.body()?.run {
                            if (statusCode == 200) {
                                // Appends rather than replaces, so calling this twice would
                                // duplicate every reason.
                                for (i in data) {
                                    mRefundArrayList.add(i)
                                }
                            } else {
                                val gson = Gson()
                                CityPickerDialog().showErrorDialog(this@ResRecordActivity,gson.toJson(response.body()))
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Sets up the status filter and the record list. The spinner listener is installed before the
     * adapter is created, so a selection event can start getMedData before mMedAdapter is set.
     * That is harmless because the response is handled later on the main thread.
     */
    private fun initial() {
        if (intent.hasExtra(getString(R.string.condition))) {
            status = intent.getStringExtra(getString(R.string.condition))
        }
        val statusArray = resources.getStringArray(R.array.status)
        val statusAdapter = HintArrayAdapter(this, android.R.layout.simple_list_item_1, statusArray)
        spinnerType.adapter = statusAdapter
        // Preselects position 1, which the listener below maps to the empty "all" filter.
        spinnerType.setSelection(1)
        spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                spinnerType?.run {
                    // Maps the spinner position to the server's status code, then reloads. For
                    // example, position 3 sets status to "1" and requests only records with that
                    // code. Position 0 is not mapped, so it reloads with whatever status was
                    // already set.
                    if (position >= 0) {
                        when (position) {
                            1 -> {
                                status = ""
                            }
                            2 -> {
                                status = "0"
                            }
                            3 -> {
                                status = "1"
                            }
                            4 -> {
                                status = "2"
                            }
                            5 -> {
                                status = "4"
                            }
                            6 -> {
                                status = "99"
                            }
                        }
                        getMedData()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        recycleRecord.layoutManager = LinearLayoutManager(this)
        recycleRecord.setHasFixedSize(true)
        // Binds one reservation per row. The when on itemData.status picks the tag colour and
        // which extra views appear.
        mMedAdapter = DataAdapter.Builder<ModelData.Med>()
            .setLayoutId(R.layout.item_res_record)
            .addBindView { itemView, itemData, _ ->
                itemView.findViewById<TextView>(R.id.number).text = itemData.number
                itemView.findViewById<TextView>(R.id.medName).text = itemData.needUserName
                itemView.findViewById<TextView>(R.id.drugTakingName).text = itemData.getUserName
                itemView.findViewById<TextView>(R.id.statusTag).text = itemData.statusName
                // Each listed branch sets the visibility of the cancel button and of desc,
                // descTitle and descMsg explicitly, so a row never keeps another status's layout
                // when its view is reused. A status value outside 0, 1, 2, 4 and 99 leaves those
                // views as they were.
                when (itemData.status) {
                    // Status 0 is the only case that shows the cancel button.
                    0 -> {
                        itemView.findViewById<TextView>(R.id.statusTag)
                            .setBackgroundColor(ContextCompat.getColor(this@ResRecordActivity, R.color.darkSkyBlue))
                        itemView.findViewById<MaterialButton>(R.id.cancel).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.desc).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.descTitle).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.descMsg).visibility = View.GONE
                    }
                    1 -> {
                        itemView.findViewById<TextView>(R.id.statusTag)
                            .setBackgroundColor(ContextCompat.getColor(this@ResRecordActivity, R.color.rgb100_171_35))
                        itemView.findViewById<MaterialButton>(R.id.cancel).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.descTitle).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.descMsg).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.desc).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.desc).text = getString(R.string.no_cancel)
                        itemView.findViewById<TextView>(R.id.desc)
                            .setTextColor(ContextCompat.getColor(this@ResRecordActivity, R.color.greenishGrey))
                    }
                    // Status 2 shows the drug-taking date by formatting itemData.getDate into the
                    // drug_taking_date string resource.
                    2 -> {
                        itemView.findViewById<TextView>(R.id.statusTag)
                            .setBackgroundColor(ContextCompat.getColor(this@ResRecordActivity, R.color.rgb252_138_44))
                        itemView.findViewById<MaterialButton>(R.id.cancel).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.desc).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.descTitle).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.descMsg).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.descTitle).text = getString(R.string.drug_day)
                        itemView.findViewById<TextView>(R.id.descMsg).text =
                            resources.getString(R.string.drug_taking_date, itemData.getDate)
                    }
                    4 -> {
                        itemView.findViewById<TextView>(R.id.statusTag)
                            .setBackgroundColor(ContextCompat.getColor(this@ResRecordActivity, R.color.greenishGrey))
                        itemView.findViewById<MaterialButton>(R.id.cancel).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.desc).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.descTitle).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.descMsg).visibility = View.GONE
                    }
                    // Status 99 shows the refund reason stored on the record.
                    99 -> {
                        itemView.findViewById<TextView>(R.id.statusTag)
                            .setBackgroundColor(ContextCompat.getColor(this@ResRecordActivity, R.color.coral))
                        itemView.findViewById<MaterialButton>(R.id.cancel).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.desc).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.descTitle).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.descMsg).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.descTitle).text = getString(R.string.refund_reason)
                        itemView.findViewById<TextView>(R.id.descMsg).text = itemData.refundTxt
                    }
                }

                // Tapping the card opens ResDetailActivity, passing the record's itemID under the
                // res_number key.
                itemView.findViewById<CardView>(R.id.cv_store).apply {
                    setOnClickListener {
                        startActivity(Intent(this@ResRecordActivity, ResDetailActivity::class.java).apply {
                            putExtra(getString(R.string.res_number), itemData.itemID)
                        })
                    }
                }

                // Cancelling asks for a reason from mRefundArrayList, then calls deleteMed with
                // the item ID and that reason. RetrofitUtil is given kProgressHUD to display
                // progress during the call.
                itemView.findViewById<MaterialButton>(R.id.cancel).apply {
                    setOnClickListener {
                        AlertDialogHelper(this@ResRecordActivity).showCancelReasons(mRefundArrayList, object : CancelReasonListener {
                            override fun cancelReason(dialogInterface: DialogInterface, reason: String) {
                                val url = getApiInterface().deleteMed(itemID = itemData.itemID, reason = reason)
                                RetrofitUtil(this@ResRecordActivity, kProgressHUD).enqueue(url,
                                    object : ApiCallback<ModelData.Response>() {
                                        // On success the list is reloaded, so the cancelled record
                                        // shows its new status, and the dialog is closed. Only
                                        // this success path dismisses the dialog here.
                                        override fun onResponse(response: ModelData.Response) {
                                            getMedData()
                                            dialogInterface.dismiss()
                                        }
                                    })
                            }
                        })
                    }
                }
            }
        // The built adapter is attached once. Later data changes go through mMedAdapter.update in
        // getMedData.
        recycleRecord.adapter = mMedAdapter!!.create()
    }

    /**
     * Back closes the screen, and pull-to-refresh repeats the list request with the current
     * filter.
     */
    private fun listener() {
        back.setOnClickListener { finish() }
        swipeRefreshLayout.setOnRefreshListener {
            getMedData()
        }
    }

    /**
     * The layout must be set before initial() and listener(), because both reach views through
     * synthetic properties. getRefund runs first so the reasons start loading before any cancel
     * button can be tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_res_record)
        getRefund()
        initial()
        listener()
    }

    /**
     * Only delegates to the default key handling, so Back behaves as it normally does.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

}
