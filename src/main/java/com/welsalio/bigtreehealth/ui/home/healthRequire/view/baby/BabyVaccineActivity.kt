/*
 * Shows a baby's vaccination records in two tabs, not yet given and given, using a server list
 * fetched with the stored baby id. Reading the vaccineList property starts that fetch. Its
 * callback puts either the ready or the finish part of the response into one shared adapter,
 * chosen by isPageNotInject. Tapping an item records a vaccine, and a long click on the given tab
 * offers to delete it; each refetches the list on success. setListener must run before the first
 * fetch, because the response handler uses the adapter that setListener creates.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityBabyInjectBinding
import com.welsalio.bigtreehealth.ui.home.healthRequire.model.BabyVaccineDataAdapter
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class BabyVaccineActivity : BaseActivity() {

    private var binding: ActivityBabyInjectBinding? = null
    var mBabyId = 0
    /**
     * True while the not-yet-given tab is shown; it decides which half of the response is
     * displayed and whether a long click can delete.
     */
    val isPageNotInject = ObservableBoolean(true)
    private var mBabyVaccineAdapter: BabyVaccineDataAdapter? = null

    fun getIsPageNotInject(): ObservableBoolean = isPageNotInject

    private fun addBabyVaccine(id: Int, date: String?, clinic: String?) {
        // An empty date ends the call with a toast, before any progress indicator or request.
        if (date!!.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_input_date), Toast.LENGTH_SHORT).show()
            return
        }
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(
            apiInterface.addBabyVaccine(mBabyId, id, date, clinic!!),
            object : ApiCallback<ModelData.Response?>() {
                override fun onResponse(response: ModelData.Response?) {
                    // A successful add refetches the list instead of changing the adapter, so the
                    // rows come from the server's latest grouping.
                    dismissProgress()
                    // 重新請求列表
                    vaccineList
                }
            })
    }

    /**
     * A getter with side effects: each read shows progress and requests the list again, which is
     * why bare reads of it appear as statements elsewhere.
     */
    private val vaccineList: Unit
        get() {
            showProgress(this)
            RetrofitUtil(this, kProgressHUD).enqueue(
                apiInterface.getBabyVaccineList(mBabyId),
                object : ApiCallback<ModelData.BabyVaccineRes?>() {
                    override fun onResponse(response: ModelData.BabyVaccineRes?) {
                        // The tab is checked when the response arrives, not when the request was
                        // sent. For example, if the user switches to the given tab before the
                        // reply comes back, the finish list is shown.
                        if (isPageNotInject.get()) {
                            mBabyVaccineAdapter!!.updateData(
                                response?.data?.ready,
                                isPageNotInject.get()
                            )
                        } else {
                            mBabyVaccineAdapter!!.updateData(
                                response?.data?.finish,
                                isPageNotInject.get()
                            )
                        }
                        dismissProgress()
                    }
                })
        }

    private fun setListener() {
        binding!!.apply {

            ivBack.setOnClickListener {
                finish()
            }

            // Tapping the tab that is already selected does nothing; only a real switch flips the
            // flag and refetches.
            tvNotInject.setOnClickListener {
                if (!isPageNotInject.get()) {
                    isPageNotInject.set(true)
                    vaccineList
                }
            }
            tvIsInject.setOnClickListener {
                if (isPageNotInject.get()) {
                    isPageNotInject.set(false)
                    vaccineList
                }
            }

            rvNotInject.layoutManager = LinearLayoutManager(this@BabyVaccineActivity)
            val vaccineListData = ArrayList<ModelData.BabyVaccineItem>()
            // The adapter starts empty and is filled later through updateData, which also replaces
            // the tab flag given here on each load.
            mBabyVaccineAdapter =
                BabyVaccineDataAdapter(vaccineListData, isPageNotInject.get())
            rvNotInject.adapter = mBabyVaccineAdapter
            mBabyVaccineAdapter!!.setListener(object : BabyVaccineDataAdapter.OnVaccineListener {
                override fun OnItemClick(vaccineID: Int, date: String?, clinic: String?) {
                    addBabyVaccine(vaccineID, date, clinic)
                }

                override fun OnLongClick(vaccineID: Int) {
                    // Deletion is offered only on the given tab; on the not-yet-given tab a long
                    // click is ignored.
                    if (!isPageNotInject.get()) {
                        AlertDialogHelper(this@BabyVaccineActivity)
                            .show(
                                getString(R.string.delete_record_title), getString(
                                    R.string.delete_record_message
                                ), getString(R.string.delete), getString(R.string.recall),
                                object : PositiveListener {
                                    override fun positive(dialogInterface: DialogInterface) {
                                        // Confirming sends the delete for this baby and vaccine,
                                        // and a successful reply reloads the current tab.
                                        RetrofitUtil(
                                            this@BabyVaccineActivity,
                                            kProgressHUD
                                        ).enqueue(
                                            apiInterface.deleteBabyVaccine(
                                                mBabyId,
                                                vaccineID
                                            ), object : ApiCallback<ModelData.Response?>() {
                                                override fun onResponse(response: ModelData.Response?) {
                                                    vaccineList
                                                }
                                            })
                                    }
                                }, null
                            )
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baby_inject)
        // The baby id is stored as a string preference; when it is missing or empty, mBabyId stays
        // 0 and requests are sent with 0.
        if (!TextUtils.isEmpty(
                PrefsManager.instance.getString(
                    getString(
                        R.string.baby_id
                    )
                )
            )
        ) {
            mBabyId =
                PrefsManager.instance.getString(getString(R.string.baby_id)).toInt()
        }
        // Exposes the activity to the layout as its control variable, so binding expressions can
        // reach members such as isPageNotInject.
        binding?.control = this
        // Order matters: setListener creates the adapter that the first fetch's callback uses.
        setListener()
        vaccineList
    }
}
