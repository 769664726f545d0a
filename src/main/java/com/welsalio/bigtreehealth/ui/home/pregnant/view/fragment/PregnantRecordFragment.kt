/*
 * Lists the selected baby's pregnancy photo records, opens a photo in a dialog on tap and deletes
 * a record after a long-press confirmation. onAttach takes the egg id from PregnantActivity and
 * builds mApi. onCreateView inflates the binding once, starts getRecord, and then setListener
 * builds the adapter and wires the views. Adding a record through AddPregnantRecordActivity,
 * deleting one, or a call to updateRecord from the activity each end in a fresh getRecord for
 * mEggId.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialogHelper
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.custom.DiaperView
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.FragmentPregnantRecordBinding
import com.welsalio.bigtreehealth.ui.home.pregnant.model.PregnantRecordAdapter
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.AddPregnantRecordActivity
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

//懷孕時期紀錄列表
class PregnantRecordFragment : BaseFragment() {

    /**
     * Kept across onDestroyView, so a recreated view reuses the same layout.
     */
    private var binding: FragmentPregnantRecordBinding? = null
    private var mPregAdapter: PregnantRecordAdapter? = null
    /**
     * -1 means no baby is known yet; getRecord sends nothing for it.
     */
    private var mEggId = -1

    /**
     * Shows the progress indicator and deletes the record; on success it hides the indicator and
     * reloads the list for the current mEggId.
     */
    internal fun deleteMeasure(deleteID: Int) {
        showProgress(context)
        // The indicator from showProgress() is handed on, so a failed request clears it too.
        RetrofitUtil(activity, mKProgressHUD)
                .enqueue(mApi.deleteMotherInfo(deleteID), object : ApiCallback<ModelData.Response>() {
                    override fun onResponse(response: ModelData.Response) {
                        dismissProgress()
                        //重新讀取資料
                        getRecord(mEggId)
                    }
                })
    }

    /** Called by PregnantActivity when another baby is selected while this tab shows. */
    fun updateRecord(eggId: Int) {
        mEggId = eggId
        getRecord(eggId)
    }

    /**
     * The photo records: mother records of type 1, as AddPregnantRecordActivity saves them (type 2
     * is the diary and the weight records), newest first.
     */
    private fun getRecord(eggId: Int) {
        if (eggId == -1) return
        RetrofitUtil(activity, null).enqueue(mApi.getMotherInfo(eggId, 1),
            object : ApiCallback<BaseResponse<ArrayList<ModelData.MotherRecord>>>() {
                override fun onResponse(response: BaseResponse<ArrayList<ModelData.MotherRecord>>) {
                    // Responses that arrive after detach, or while no binding exists, are dropped;
                    // the empty placeholder shows only when the list comes back empty.
                    if (!isAdded || binding == null) return
                    mPregAdapter!!.updateList(response.data)
                    binding!!.flEmpty.visibility = if (response.data.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    /**
     * Creates a new PregnantRecordAdapter on each call, so each view creation starts with an empty
     * list until the fetch started just before it returns.
     */
    private fun setListener() {
        binding!!.btAddRecord.setOnClickListener {
            startActivityForResult(
                Intent(activity, AddPregnantRecordActivity::class.java),
                RESULT_ADD_PREGNANT
            )
        }

        //RecyclerView_Pregnant
        mPregAdapter = PregnantRecordAdapter(null)
        mPregAdapter!!.setListener(object : PregnantRecordAdapter.OnPregnantDataClickListener {
            // Tapping a record shows its image url in a DiaperView inside a dialog; the view's
            // delete button only closes that dialog.
            override fun OnClick(url: String?) {
                val view = DiaperView(requireContext())
                val dialog = AlertDialogHelper(requireContext()).createDialog()
                view.setOnDeleteClickListener(object : DiaperView.OnDeleteClickListener {
                    override fun OnDeleteClick() {
                        dialog.dismiss()
                    }
                })
                view.setImage(url)
                dialog.setContentView(view)

            }

            // Long-press opens a confirmation; the lambda given to showConfirm calls deleteMeasure
            // for the pressed record.
            override fun OnLongClick(deleteID: Int) {
                val dialog = AlertDialogHelper(requireActivity())
                dialog.showConfirm(
                    getString(R.string.delete_pregnant_title),
                    getString(R.string.delete_record_message),
                    getString(R.string.delete),
                    getString(R.string.recall),
                    {
                        deleteMeasure(deleteID)
                    }, null)

            }
        })
        binding!!.rvPregnantRecord.layoutManager = LinearLayoutManager(context)
        // Tells RecyclerView that adapter changes do not change its own size, so it need not
        // relayout itself for them.
        binding!!.rvPregnantRecord.setHasFixedSize(true)
        binding!!.rvPregnantRecord.adapter = mPregAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from AddPregnantRecordActivity, matched by request code 90,
        // triggers the reload.
        if (requestCode == RESULT_ADD_PREGNANT && resultCode == Activity.RESULT_OK) {
            //重新讀取資料
            getRecord(mEggId)
        }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The host must be PregnantActivity, or the cast throws. Unlike in LivingRecordFragment,
        // no fetch starts here; onCreateView starts it.
        mEggId = (context as PregnantActivity).updateEggId()
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val RESULT_ADD_PREGNANT = 90
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null)
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_pregnant_record, container,
                false
            )

        //init data
        getRecord(mEggId)

        // setListener builds mPregAdapter after getRecord has been started; the adapter is read
        // only inside the response callback.
        setListener()

        return binding!!.root
    }
}
