package com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.chart.setup.LineChartHelper
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityBabyBinding
import com.welsalio.bigtreehealth.databinding.ActivityBabySelectAddRecordBinding
import com.welsalio.bigtreehealth.ui.home.healthRequire.model.BabyMeasureAdapter
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

/**
 * Baby hub: the member's babies in the title dropdown, the selected baby's growth curve and its
 * record timeline, and the way to the add-baby, add-record, statistics and vaccine screens. The
 * selected baby is kept in the baby_id preference, which every baby screen reads.
 */
class BabyActivity : BaseActivity() {

    private var binding: ActivityBabyBinding? = null
    private var lineChartManager: LineChartHelper? = null
    private var mBabyAdapter: BabyMeasureAdapter? = null
    private var mBabyArrayList: ArrayList<ModelData.Baby> = ArrayList()

    private var mBabyId = -1

    /**
     * Growth curve type sent to getBabyGrow: 1 height, 2 weight, 3 head circumference.
     */
    private var mGrowType = 1

    /**
     * True until the add-baby screen has been opened once. An empty list opens it the first time
     * and closes this screen after that.
     */
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baby)
        initialProgress(this)
        updateBabyId()
        initView()
        setListener()

        // Loads the babies; the selected one's records and curve follow.
        getBabyList()

        fireBaseTrack(getString(R.string.enter_baby), mBundle)
    }

    private fun initView() {
        lineChartManager = LineChartHelper(binding!!.lineChart, this)

        mBabyAdapter = BabyMeasureAdapter(ArrayList())
        mBabyAdapter!!.setListener(object : BabyMeasureAdapter.OnArticleItemClickListener {
            override fun OnLongClick(data: ModelData.BabyRecord?) {
                data?.let { askDeleteRecord(it) }
            }

            override fun OnClick(data: ModelData.BabyRecord?, view: View?) {
                if (data == null) return
                when (view?.id) {
                    R.id.tv_edit -> gotoEditRecord(data)
                    R.id.tv_delete -> askDeleteRecord(data)
                }
            }
        })
        binding!!.rvBabyRecord.layoutManager = LinearLayoutManager(this)
        binding!!.rvBabyRecord.adapter = mBabyAdapter
    }

    private fun setListener() {
        binding!!.apply {
            ivBack.setOnClickListener {
                finish()
            }
            tvTitle.setOnClickListener {
                showBabyList(listContainer.visibility != View.VISIBLE)
            }
            ivDrop.setOnClickListener {
                showBabyList(listContainer.visibility != View.VISIBLE)
            }
            flOther.setOnClickListener {
                showBabyList(false)
            }
            btAddBaby.setOnClickListener {
                showBabyList(false)
                gotoAddBabyInfo1()
            }
            btAddRecord.setOnClickListener {
                showSelectAddRecord()
            }
            tvStatistics.setOnClickListener {
                if (mBabyId != -1)
                    startActivity(Intent(this@BabyActivity, BabyChartActivity::class.java))
            }
            rgGrowType.setOnCheckedChangeListener { _, checkedId ->
                mGrowType = when (checkedId) {
                    R.id.rb_weight -> 2
                    R.id.rb_head -> 3
                    else -> 1
                }
                getBabyGrow()
            }
        }
    }

    private fun showBabyList(show: Boolean) {
        binding!!.listContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    //讀取所有寶寶
    private fun getBabyList() {
        showProgress(this@BabyActivity)
        RetrofitUtil(this@BabyActivity, kProgressHUD)
            .enqueue(apiInterface.getBabyList(1), object : ApiCallback<BaseResponse<ArrayList<ModelData.Baby>>>() {
                override fun onResponse(response: BaseResponse<ArrayList<ModelData.Baby>>) {
                    dismissProgress()
                    mBabyArrayList = response.data
                    // With no babies, the add screen opens the first time; any later empty list
                    // (the add screen was left, or the last baby was deleted) closes this screen.
                    if (mBabyArrayList.size == 0) {
                        binding!!.tvTitle.text = getString(R.string.no_data)
                        binding!!.rgBabyName.removeAllViews()
                        mBabyId = -1
                        mBabyAdapter!!.updateData(ArrayList())
                        lineChartManager!!.clear()
                        if (isFirst) {
                            gotoAddBabyInfo1()
                        } else {
                            finish()
                        }
                        return
                    }
                    refreshBabyList()
                }
            })
    }

    /**
     * One radio button per baby, in list order, so button i stands for list entry i.
     */
    private fun refreshBabyList() {
        binding!!.rgBabyName.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(),
            0, 0, 0
        )
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()

        for (baby in mBabyArrayList) {
            val checkBox = RadioButton(this)
            checkBox.tag = baby.babyID
            checkBox.text = baby.babyName
            checkBox.textSize = 18f
            checkBox.layoutParams = layoutParams
            checkBox.setPadding(0, padding, 0, padding)
            checkBox.buttonDrawable = null
            checkBox.setTextColor(resources.getColorStateList(R.color.color_check_gray))
            checkBox.background = resources.getDrawable(R.drawable.drawable_baby_background_selector)
            checkBox.setOnClickListener {
                mBabyId = checkBox.tag as Int
                PrefsManager.instance.putString(getString(R.string.baby_id), mBabyId.toString())
                findBaby()
                showBabyList(false)
            }
            checkBox.setOnLongClickListener {
                askDeleteBaby(checkBox.tag as Int)
                showBabyList(false)
                true
            }
            binding!!.rgBabyName.addView(checkBox)
        }
        findBaby()
    }

    /**
     * Marks the baby whose id equals mBabyId and loads its data. With no match (first visit, or
     * the stored baby was deleted) the last baby of the list is taken and stored.
     */
    private fun findBaby() {
        for ((index, baby) in mBabyArrayList.withIndex()) {
            if (baby.babyID == mBabyId) {
                binding!!.tvTitle.text = baby.babyName
                (binding!!.rgBabyName.getChildAt(index) as RadioButton).isChecked = true
                getBabyData()
                return
            }
        }
        val last = mBabyArrayList.size - 1
        mBabyId = mBabyArrayList[last].babyID
        PrefsManager.instance.putString(getString(R.string.baby_id), mBabyId.toString())
        binding!!.tvTitle.text = mBabyArrayList[last].babyName
        (binding!!.rgBabyName.getChildAt(last) as RadioButton).isChecked = true
        getBabyData()
    }

    private fun getBabyData() {
        getBabyRecord()
        getBabyGrow()
    }

    //寶寶歷程列表
    private fun getBabyRecord() {
        val babyId = mBabyId
        RetrofitUtil(this@BabyActivity, kProgressHUD)
            .enqueue(apiInterface.getBabyRecord(babyId), object : ApiCallback<BaseResponse<ArrayList<ModelData.BabyRecord>>>() {
                override fun onResponse(response: BaseResponse<ArrayList<ModelData.BabyRecord>>) {
                    // A reply for a baby that is no longer selected is dropped.
                    if (babyId != mBabyId) return
                    mBabyAdapter!!.updateData(response.data)
                    binding!!.tvNoData.visibility = if (response.data.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    //成長曲線
    private fun getBabyGrow() {
        if (mBabyId == -1) return
        val babyId = mBabyId
        val growType = mGrowType
        RetrofitUtil(this@BabyActivity, null)
            .enqueue(apiInterface.getBabyGrow(babyId, growType), object : ApiCallback<BaseResponse<ModelData.BabyGrow>>() {
                override fun onResponse(response: BaseResponse<ModelData.BabyGrow>) {
                    if (babyId != mBabyId || growType != mGrowType) return
                    drawGrowChart(response.data.record)
                }
            })
    }

    /**
     * Draws the reference band (Max over Min) and the baby's values, one point per record, labelled
     * with the record's day without the year.
     */
    private fun drawGrowChart(record: List<ModelData.BabyGrowRecord>) {
        // showChartWithLabel needs non-empty series.
        if (record.isEmpty()) {
            lineChartManager!!.clear()
            return
        }
        val xValue: MutableList<String> = ArrayList()
        val maxList: MutableList<Float> = ArrayList()
        val minList: MutableList<Float> = ArrayList()
        val valueList: MutableList<Float> = ArrayList()
        record.forEach {
            val day = it.date.split(" ")[0]
            xValue.add(if (day.length >= 10) day.substring(5, 10) else day)
            maxList.add(it.max)
            minList.add(it.min)
            valueList.add(it.value)
        }
        val label = when (mGrowType) {
            2 -> getString(R.string.weight)
            3 -> getString(R.string.head)
            else -> getString(R.string.height)
        }
        lineChartManager!!.showChartWithLabel(
            binding!!.lineChart, xValue, listOf(maxList, minList, valueList), label
        )
    }

    /**
     * Only diaper records (those without a type name) have an edit screen; it gets the record as
     * JSON under the data key.
     */
    private fun gotoEditRecord(data: ModelData.BabyRecord) {
        if (!TextUtils.isEmpty(data.typeName)) {
            Toast.makeText(this, "此紀錄無法編輯", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(this, AddBabyDiaperNewActivity::class.java)
        intent.putExtra(getString(R.string.data), Gson().toJson(data))
        startActivityForResult(intent, RESULT_ADD_RECORD)
    }

    private fun askDeleteRecord(data: ModelData.BabyRecord) {
        AlertDialogHelper(this).showConfirm(
            getString(R.string.delete_record_title),
            getString(R.string.delete_record_message),
            getString(R.string.delete),
            getString(R.string.recall),
            {
                showProgress(this@BabyActivity)
                // Diaper records have their own delete; feeding and growth records go through the
                // record delete with their type.
                val call = if (TextUtils.isEmpty(data.typeName)) {
                    apiInterface.deleteBabyDiaper(mBabyId, data.ID)
                } else {
                    apiInterface.deleteBabyRecord(mBabyId, data.ID, data.type ?: -1)
                }
                RetrofitUtil(this@BabyActivity, kProgressHUD)
                    .enqueue(call, object : ApiCallback<ModelData.Response>() {
                        override fun onResponse(response: ModelData.Response) {
                            dismissProgress()
                            getBabyData()
                        }
                    })
            }, null
        )
    }

    private fun askDeleteBaby(babyId: Int) {
        AlertDialogHelper(this).show(
            getString(R.string.delete_baby_record),
            getString(R.string.delete_record_message),
            getString(R.string.delete),
            getString(R.string.recall),
            object : PositiveListener {
                override fun positive(dialogInterface: DialogInterface) {
                    showProgress(this@BabyActivity)
                    RetrofitUtil(this@BabyActivity, kProgressHUD)
                        .enqueue(apiInterface.deleteBaby(babyId), object : ApiCallback<ModelData.Response>() {
                            override fun onResponse(response: ModelData.Response) {
                                dismissProgress()
                                getBabyList()
                            }
                        })
                }
            }, null
        )
    }

    /**
     * The record chooser (activity_baby_select_add_record) shown over this screen. Every add screen
     * reads the baby_id preference, so nothing opens before a baby is selected.
     */
    private fun showSelectAddRecord() {
        if (mBabyId == -1) return
        val dialog = Dialog(this, android.R.style.Theme_Material_Light_NoActionBar)
        val selectBinding = ActivityBabySelectAddRecordBinding.inflate(layoutInflater)
        dialog.setContentView(selectBinding.root)
        selectBinding.ivCancel.setOnClickListener {
            dialog.dismiss()
        }
        selectBinding.btFeed.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(Intent(this, AddBabyFeedActivity::class.java), RESULT_ADD_RECORD)
        }
        selectBinding.btDiaper.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(Intent(this, AddBabyDiaperNewActivity::class.java), RESULT_ADD_RECORD)
        }
        selectBinding.btGrowUp.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(Intent(this, AddBabyGrowUpActivity::class.java), RESULT_ADD_RECORD)
        }
        selectBinding.btVaccine.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, BabyVaccineActivity::class.java))
        }
        dialog.show()
    }

    private fun gotoAddBabyInfo1() {
        // After this, an empty list finishes the activity rather than reopening the add screen.
        isFirst = false
        startActivityForResult(Intent(this, AddBabyInfo1Activity::class.java), RESULT_ADD_BABY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // AddBabyInfo1 also returns RESULT_OK when it is closed, so the list is always
            // reloaded and an empty one ends this screen.
            RESULT_ADD_BABY -> getBabyList()
            RESULT_ADD_RECORD -> getBabyData()
        }
    }

    /**
     * Reads the selected baby from preferences; -1 when nothing is stored.
     */
    private fun updateBabyId(): Int {
        mBabyId = if (!TextUtils.isEmpty(PrefsManager.instance.getString(getString(R.string.baby_id)))) {
            PrefsManager.instance.getString(getString(R.string.baby_id)).toInt()
        } else
            -1
        return mBabyId
    }

    companion object {
        private const val RESULT_ADD_BABY = 111
        private const val RESULT_ADD_RECORD = 112
    }
}
