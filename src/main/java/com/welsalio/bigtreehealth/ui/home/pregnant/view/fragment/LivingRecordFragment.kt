/*
 * Shows the selected baby's weight records as a line chart and a list, and lets the user add or
 * delete records. onAttach takes the egg id from PregnantActivity, builds mApi and starts
 * getRecord. onCreateView inflates the binding once, then initial creates the chart helper and
 * adapter, and initListener wires them to the views. Each fetch fills the adapter and, when the
 * list is not empty, redraws the chart. Adding a record in AddLivingRecordActivity, deleting one
 * after confirmation, or a call to updateRecord from the activity all end in a new getRecord for
 * mEggId.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.chart.setup.LineChartHelper
import app.dialog.AlertDialogHelper
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.FragmentLivingRecordBinding
import com.welsalio.bigtreehealth.ui.home.pregnant.model.LivingRecordAdapter
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.AddLivingRecordActivity
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import java.util.ArrayList

//出生後紀錄：體重線圖與紀錄列表
class LivingRecordFragment : BaseFragment() {

    /**
     * Kept across onDestroyView, so onCreateView reuses it, while initial and initListener still
     * run on every view creation.
     */
    private var binding: FragmentLivingRecordBinding? = null
    private var lineChartManager: LineChartHelper? = null
    private var adapter: LivingRecordAdapter? = null
    var mEggId = -1
    /**
     * Copy of the last list drawn, used to turn a selected chart point back into a list position.
     */
    private var livingRecordDataList: List<ModelData.MotherRecord> = ArrayList()

    /**
     * Fills the chart oldest to newest: the response is newest first, so it is walked from the
     * last index down, giving one weight series with a dark blue line and a kg label. Each x label
     * is characters 5 to 9 of the record date, the month and day for a yyyy-MM-dd string, and a
     * date shorter than 10 characters makes substring throw.
     */
    private fun drawLivingRecordChart(resp: List<ModelData.MotherRecord>) {

        livingRecordDataList = resp
        if (resp.isEmpty()) {
            binding!!.flEmpty.visibility = View.VISIBLE
        } else {
            binding!!.flEmpty.visibility = View.GONE
        }

        //日期陣列
        val xValue: MutableList<String> = ArrayList()
        //Y軸資料
        val dataList: MutableList<List<Float>> = ArrayList()
        //線的顏色陣列
        val lineColor: MutableList<Int> = ArrayList()
        //線的顯示名稱
        val textList: MutableList<String> = ArrayList()

        //體重資料
        val dataList0: MutableList<Float> = ArrayList()
        //由最後一筆往前取日期與體重
        resp.indices.reversed().forEach {
            //資料點
            xValue.add(resp[it].date.substring(5, 10))
            dataList0.add(resp[it].weight)
        }
        dataList.add(dataList0)
        lineColor.add(resources.getColor(R.color.darkBlue))
        textList.add(getString(R.string.weight_kg))

        lineChartManager!!.showChart(
            binding!!.lineChart, xValue, dataList, textList, lineColor,
            -1f, -1f, 8
        )
    }

    private fun initListener() {
        binding!!.btAddRecord.setOnClickListener {
            startActivityForResult(
                Intent(activity, AddLivingRecordActivity::class.java),
                RESULT_ADD_LIVE
            )
        }
        // Long-pressing a row asks for confirmation before the record with that id is deleted.
        adapter!!.setListener(object : LivingRecordAdapter.OnLivingDataClickListener {
            override fun OnLongClick(deleteID: Int) {
                showDeleteMeasure(deleteID)
            }
        })
        binding!!.rvLivingRecord.layoutManager = LinearLayoutManager(context)
        binding!!.rvLivingRecord.adapter = adapter

        //線圖點擊，捲動RV到指定日期
        binding!!.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Chart points run oldest first and the list runs newest first, so the list
                // position is counted back from the size; with 5 records, an entry whose x is 1
                // scrolls to position 4.
                binding!!.rvLivingRecord.scrollToPosition(livingRecordDataList.size - e.x.toInt())
            }

            override fun onNothingSelected() {
            }
        })
    }

    private fun initial() {
        lineChartManager = context?.let { LineChartHelper(binding!!.lineChart, it) }
        // A new empty adapter is made on every view creation, so the list is refilled only by the
        // next getRecord.
        adapter = LivingRecordAdapter(null)
    }

    /**
     * The confirm dialog stays open while the delete request runs. It is dismissed only on
     * success, and then the records for the current mEggId are reloaded.
     */
    private fun showDeleteMeasure(deleteId: Int) {
        val dialog = AlertDialogHelper(requireActivity())
        dialog.showConfirm(
            getString(R.string.delete_live),
            getString(R.string.delete_record_message),
            getString(R.string.delete),
            getString(R.string.recall),
            {
                showProgress(context)
                RetrofitUtil(activity, mKProgressHUD).enqueue(mApi.deleteMotherInfo(deleteId),
                    object : ApiCallback<ModelData.Response>() {
                        override fun onResponse(response: ModelData.Response) {
                            dismissProgress()

                            //重新讀取資料
                            it.dismiss()
                            getRecord(mEggId)
                        }
                    })
            }, null)
    }

    /** Called by PregnantActivity when another baby is selected while this tab shows. */
    fun updateRecord(eggId: Int) {
        mEggId = eggId
        getRecord(eggId)
    }

    /**
     * The weight records (mother records of type 2, as AddLivingRecordActivity saves them), newest
     * first, for the chart and the list.
     */
    fun getRecord(eggId: Int) {
        // -1 is the unset egg id, so no request is sent until an id is known.
        if (eggId == -1) return
        RetrofitUtil(activity, null).enqueue(mApi.getMotherInfo(eggId, 2),
            object : ApiCallback<BaseResponse<ArrayList<ModelData.MotherRecord>>>() {
                override fun onResponse(response: BaseResponse<ArrayList<ModelData.MotherRecord>>) {
                    // Responses that arrive after detach, or before onCreateView has made the
                    // binding, are dropped.
                    if (!isAdded || binding == null) return
                    adapter!!.updateList(response.data)
                    // The chart helper needs at least one point.
                    if (response.data.isEmpty()) binding!!.flEmpty.visibility = View.VISIBLE
                    else drawLivingRecordChart(response.data)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //新增後回來重新取得資料
        if (requestCode == RESULT_ADD_LIVE && resultCode == Activity.RESULT_OK) {
            getRecord(mEggId)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be PregnantActivity, or this cast throws ClassCastException; its current
        // egg id seeds mEggId.
        mEggId = (context as PregnantActivity).updateEggId()
        // 建立 API
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)

        //init data
        getRecord(mEggId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Request code for AddLivingRecordActivity; it differs from the 90 that
         * PregnantRecordFragment uses.
         */
        private const val RESULT_ADD_LIVE = 89
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null)
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_living_record, container, false)
        // Order matters: initListener dereferences the adapter and chart helper that initial
        // creates.
        initial()
        initListener()
        return binding!!.root
    }
}
