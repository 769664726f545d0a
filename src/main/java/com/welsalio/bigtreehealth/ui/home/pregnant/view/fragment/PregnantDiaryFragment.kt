/*
 * Lists the diary entries of the baby-to-be chosen in PregnantActivity and lets the user add, edit
 * or delete them. The chosen id in mEggId comes from the host in onAttach and is replaced through
 * updateDiary. getDiary reads it on each load and returns at once while there is no binding, so
 * onCreateView must build the binding and the adapter (setListener) before its first load. Adding
 * and editing open AddPregnantDiaryActivity for a result that reloads the list. Deleting asks
 * first, calls the API, then reloads.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialogHelper
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.FragmentPregnantDiaryBinding
import com.welsalio.bigtreehealth.databinding.ShimmerPregnantDiaryBinding
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.AddPregnantDiaryActivity
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

//孕期日記列表
class PregnantDiaryFragment : BaseFragment() {

    /**
     * Kept across view rebuilds. onCreateView inflates only while this is null, so a rebuilt view
     * reuses the same tree.
     */
    private var binding: FragmentPregnantDiaryBinding? = null
    /**
     * Built in setListener; the non-null assertions in getDiary rely on onCreateView calling
     * setListener before getDiary.
     */
    private var mDiaryAdapter: DataAdapter<ModelData.MotherRecord>? = null
    /**
     * -1 means no baby-to-be is chosen; getDiary then shows an empty list without a request.
     */
    private var mEggId = -1

    /**
     * Called by PregnantActivity when a baby is selected. The id is kept, so a call made before
     * the view exists is loaded once onCreateView runs.
     */
    fun updateDiary(eggId: Int) {
        mEggId = eggId
        getDiary()
    }

    /**
     * Diary entries are the mother records of type 2, the type AddPregnantDiaryActivity saves.
     */
    private fun getDiary() {
        // A call before onCreateView returns here, but mEggId is already set, so the load in
        // onCreateView fetches that id.
        if (!isAdded || binding == null) return
        // With no baby-to-be there is nothing to ask for, so the list is emptied and the no-data
        // text shown.
        if (mEggId == -1) {
            mDiaryAdapter!!.update(ArrayList())
            binding!!.tvNoData.visibility = View.VISIBLE
            return
        }
        // Snapshot compared with mEggId when the reply comes. For example, a request for id 5
        // followed by a switch to 7 makes 5 != 7, and the stale reply is dropped.
        val eggId = mEggId
        binding!!.tvNoData.visibility = View.GONE
        binding!!.shimmerLayout.visibility = View.VISIBLE
        binding!!.shimmerLayout.startShimmer()
        // No HUD is passed; the shimmer shows the load instead.
        RetrofitUtil(activity, null)
            .enqueue(mApi.getMotherInfo(eggId, 2), object : ApiCallback<BaseResponse<ArrayList<ModelData.MotherRecord>>>() {
                override fun onResponse(response: BaseResponse<ArrayList<ModelData.MotherRecord>>) {
                    // The view may be gone, or another baby selected, by the time the reply comes.
                    if (!isAdded || binding == null || eggId != mEggId) return
                    // The shimmer stops only for a reply that is kept, so a dropped stale reply
                    // leaves it running for the newer request.
                    binding!!.shimmerLayout.stopShimmer()
                    binding!!.shimmerLayout.visibility = View.GONE
                    mDiaryAdapter!!.update(response.data)
                    // An empty reply shows the no-data text over the empty list.
                    binding!!.tvNoData.visibility = if (response.data.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    /**
     * Reloads only after the server confirms, so the list matches what the server holds.
     */
    private fun deleteDiary(deleteID: Int) {
        showProgress(context)
        RetrofitUtil(activity, mKProgressHUD)
            .enqueue(mApi.deleteMotherInfo(deleteID), object : ApiCallback<ModelData.Response>() {
                override fun onResponse(response: ModelData.Response) {
                    dismissProgress()
                    //重新讀取資料
                    getDiary()
                }
            })
    }

    /**
     * A null record opens an empty form for a new entry. The request code routes the result back
     * to onActivityResult.
     */
    private fun gotoEditDiary(data: ModelData.MotherRecord?) {
        val intent = Intent(activity, AddPregnantDiaryActivity::class.java)
        // With the data extra the add screen edits that entry.
        data?.let { intent.putExtra(getString(R.string.data), Gson().toJson(it)) }
        startActivityForResult(intent, RESULT_ADD_DIARY)
    }

    /**
     * Runs on every onCreateView, so each view gets a fresh adapter starting empty, which getDiary
     * then fills.
     */
    private fun setListener() {
        binding!!.btAddRecord.setOnClickListener {
            // AddPregnantDiaryActivity reads the egg_id preference, so a baby must be selected.
            if (mEggId != -1) gotoEditDiary(null)
        }

        // Rows use the diary card of shimmer_pregnant_diary: date, weight, symptoms and diary text.
        mDiaryAdapter = DataAdapter.Builder<ModelData.MotherRecord>()
            .setLayoutId(R.layout.shimmer_pregnant_diary)
            .setData(ArrayList())
            .addBindView { itemView, itemData, _ ->
                val row = ShimmerPregnantDiaryBinding.bind(itemView)
                row.tvDate.text = itemData.date
                // For example, a weight of 58.5 shows as "58.5 kg".
                row.tvWeight.text = "${itemData.weight} kg"
                // Without a remark only the symptoms show. Otherwise the symptoms (or nothing when
                // null) come first, then a line break and the remark, giving two lines.
                row.tvSymptom.text = if (TextUtils.isEmpty(itemData.remark)) {
                    itemData.symptom
                } else {
                    "${itemData.symptom ?: ""}\n${itemData.remark}"
                }
                row.tvEdit.setOnClickListener {
                    gotoEditDiary(itemData)
                }
                row.tvDelete.setOnClickListener {
                    // Only the positive button deletes, using this row's own id; the negative
                    // button has no action.
                    AlertDialogHelper(requireActivity()).showConfirm(
                        getString(R.string.delete_record_title),
                        getString(R.string.delete_record_message),
                        getString(R.string.delete),
                        getString(R.string.recall),
                        {
                            deleteDiary(itemData.iD)
                        }, null)
                }
            }
            .create()
        binding!!.rvPregnant.layoutManager = LinearLayoutManager(context)
        binding!!.rvPregnant.adapter = mDiaryAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AddPregnantDiaryActivity also returns RESULT_OK when it is closed, so this reloads then
        // too.
        if (requestCode == RESULT_ADD_DIARY && resultCode == Activity.RESULT_OK) {
            getDiary()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be PregnantActivity, otherwise the cast throws ClassCastException.
        mEggId = (context as PregnantActivity).updateEggId()
        // mApi is created here, so getDiary and deleteDiary need the fragment attached first.
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
    }

    companion object {
        /**
         * Only tells this fragment's diary result apart in onActivityResult.
         */
        private const val RESULT_ADD_DIARY = 91
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only the first time; later calls return the same binding's root.
        if (binding == null)
            binding = FragmentPregnantDiaryBinding.inflate(inflater, container, false)
        setListener()

        //init data
        getDiary()

        return binding!!.root
    }
}
