/*
 * Screen for creating or editing a pregnancy diary entry with a date, weight, symptoms picked from
 * a bottom sheet and a free-text remark, sent to the add or modify API. onCreate builds
 * PregnantVM, then initView decodes an optional saved record from the intent, initData loads
 * symptom options and pre-fills the form, and initListener wires the inputs and submit. Symptom
 * options flow through vm.symptomDataList, whose observers build the bottom sheet and, when
 * editing, pre-select saved symptoms. setExportData rebuilds the symptom summary and the id string
 * used on submit. check pushes form validity into vm.checkColumn, which drives the confirm button.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.decimal.DecimalInputWatcher
import app.dialog.ReportChoiceListener
import app.dialog.ReportSheetFragment
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.viewModel.PregnantVM
import com.welsalio.bigtreehealth.viewModel.PregnantViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import kotlinx.android.synthetic.main.activity_add_pregnant_diary.*

class AddPregnantDiaryActivity : BaseActivity() {
    // Non-null means edit mode: it chooses modPregnant over addPregnant and supplies the values
    // for pre-filling.
    private var data: ModelData.MotherRecord? = null
    private lateinit var vm: PregnantVM
    // Comma-separated symptom ids sent on submit, rebuilt by setExportData.
    private var symptomList: String = ""
    // Assigned only inside the symptomDataList observer, so it must exist before the symptom taps
    // or the pre-select observer use it.
    lateinit var bottomSheetDialog: ReportSheetFragment
    // Replaced wholesale by a sheet choice, but appended to while pre-selecting saved symptoms.
    var currentArrayList: ArrayList<ModelData.BottomSheetList> = arrayListOf()

    // Confirm is enabled only when both weight and symptom text are non-empty; runs after weight
    // edits, sheet choices and edit pre-fill.
    fun check() {
        if (TextUtils.isEmpty(edt_weight.text) || TextUtils.isEmpty(tv_symptom.text)) {
            vm.setCheckColumn(false)
        } else {
            vm.setCheckColumn(true)
        }
    }

    private fun initData() {
        val typeId = 2
        // Every returned option is marked enabled before being posted to the view model.
        RetrofitUtil(this, null).enqueue(apiInterface.getSymptomList(typeId), object :
            ApiCallback<BaseResponse<ArrayList<ModelData.BottomSheetList>>>() {
            override fun onResponse(response: BaseResponse<ArrayList<ModelData.BottomSheetList>>) {
                response.data.withIndex().forEach { iDt ->
                    iDt.value.enable = true
                }
                vm.setSymptomDataList(response.data)
            }
        })

        vm.symptomDataList.observe(this) {
            // Each emission builds a new sheet that replaces the old one; this observer is
            // registered before the pre-select one, so it runs first on each emission.
            bottomSheetDialog = ReportSheetFragment(2, it, object : ReportChoiceListener {
                override fun choice(it: ArrayList<ModelData.BottomSheetList>) {
                    currentArrayList = it

                    bottomSheetDialog.updateReportList(currentArrayList)

                    setExportData(it)
                    check()
                }
            })
        }

        // Edit mode fills the form from the record; otherwise only the date is set, from
        // vm.nowData.
        data?.let {
            tv_date.text = it.date
            edt_weight.setText(it.weight.toString())
            tv_symptom.text = it.symptom?.replace("\n", "")
            // Seeds the id string from saved ids, e.g. [3, 7] becomes "3,7", so submitting without
            // reopening the sheet still sends them.
            symptomList = it.symptomList?.joinToString(",") ?: ""
            it.symptomList?.let { mutableList ->

                // Pre-select the symptoms already saved in the record once the list is loaded
                vm.symptomDataList.observe(this) { origin ->
                    if (origin.size > 0) {
                        mutableList.forEach {
                            val data = origin.find { item ->
                                item.id == it
                            }

                            if (data != null) {
                                // An option whose name contains 無 is exclusive: every option is
                                // disabled, then only it is re-enabled and checked.
                                if (data.name.contains("無")) {
                                    origin.forEach {
                                        it.enable = false
                                    }
                                    data.enable = true
                                    data.check = true
                                    currentArrayList.add(data)
                                } else {
                                    data.check = true
                                    currentArrayList.add(data)
                                }
                            }
                        }
                        // The sheet gets the full list with its enable and check flags, while the
                        // summary shows only the pre-selected items.
                        bottomSheetDialog.updateReportList(origin)
                        setExportData(currentArrayList)

                    }
                }

            }
            it.remark?.let {
                edt_diary.setText(it)
                // Shows the saved remark's length against a 200-character counter.
                tv_diary_length.text = "(${it.length}/200 字)"

            }

            // Runs after weight and symptom are filled, so confirm can start enabled in edit mode.
            check()
        } ?: run {
            tv_date.text = vm.nowData.value
        }
    }

    private fun initListener() {
        vm.checkColumn.observe(this) {
            bt_confirm.isEnabled = it
        }

        toolbar.setNavigationIcon(R.mipmap.cancel)
        toolbar.setNavigationOnClickListener {
            // Leaving by the navigation icon also reports RESULT_OK, without saving.
            setResult(Activity.RESULT_OK)
            finish()
        }

        tv_date.setOnClickListener {
            initialDatePicker_new(this, getString(R.string.please_baby_feed_time), getString(R.string.format_day), tv_date)
        }

        edt_diary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_diary_length.text = "(${s?.length}/200 字)"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        ll_symptom.setOnClickListener {
            // The isAdded guard keeps repeated taps from showing the same fragment twice.
            if (!bottomSheetDialog.isAdded) {
                bottomSheetDialog.show(supportFragmentManager, ReportSheetFragment.className)
            }
        }

        bt_change_symptom.setOnClickListener {
            if (!bottomSheetDialog.isAdded) {
                bottomSheetDialog.show(supportFragmentManager, ReportSheetFragment.className)
            }
        }

        edt_weight.addTextChangedListener(
            DecimalInputWatcher(
                edt_weight,
                3,
                0f,
                999f,
                object :
                    DecimalInputWatcher.ResultCallback {
                    // Re-checks validity whenever the weight watcher reports, so confirm follows
                    // the weight field.
                    override fun onComplete(check: Boolean) {
                        check()
                    }
                })
        )

        bt_confirm.setOnClickListener {
            kProgressHUD.show()
            var date = tv_date.text.toString()
            // Turn the displayed date into slash form: 年 and 月 become '/', 日 is dropped
            date.forEach {
                when (it.toString()) {
                    "年", "月" -> {
                        date = date.replace(it.toString(), "/")
                    }
                    "日" -> date = date.replace(it.toString(), "")
                }
            }

            Log.d("TAG", "date: $date")
            // Edit mode sends the record's iD to modPregnant, otherwise addPregnant is used; both
            // need vm.eggId to hold a value.
            var api = data?.let {
                apiInterface.modPregnant(
                    it.iD, vm.eggId.value!!, date, edt_weight.text.toString(),
                    symptomList,
                    edt_diary.text.toString()
                )
            } ?: run {
                val typeId = 2
                apiInterface.addPregnant(
                    vm.eggId.value!!, typeId, date, edt_weight.text.toString(),
                    symptomList,
                    edt_diary.text.toString()
                )
            }

            // On success the HUD is dismissed, the event is tracked and the screen closes with
            // RESULT_OK.
            RetrofitUtil(this, kProgressHUD).enqueue(api,
                object : ApiCallback<ModelData.Response>() {
                    override fun onResponse(response: ModelData.Response) {
                        kProgressHUD.dismiss()
                        fireBaseTrack(getString(R.string.enter_pregnant), mBundle)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
        }
    }

    private fun initView() {
        // Edit mode is chosen by the presence of this extra, whose JSON is decoded into a
        // MotherRecord.
        if (intent.hasExtra(getString(R.string.data))) {
            toolbar_title.text = "編輯孕期日記"
            Gson().fromJson(
                intent.getStringExtra(getString(R.string.data)),
                ModelData.MotherRecord::class.java
            )?.let {
                data = it
            }
        } else {
            toolbar_title.text = "新增孕期日記"
        }
        initialProgress(this)
    }

    fun setExportData(it: ArrayList<ModelData.BottomSheetList>) {


        // Once a selection is shown, the row stops opening the sheet, and bt_change_symptom
        // becomes the way back in.
        ll_symptom.setOnClickListener(null)
        iv_drop.visibility = View.GONE

        ll_expert.visibility = View.VISIBLE
        tv_symptom.visibility = View.VISIBLE
        bt_change_symptom.visibility = View.VISIBLE


        val data = ArrayList<ModelData.BottomSheetListItem>()
        var tv_symptomText = ""
        // Cleared first, so an empty selection leaves both the id string and the summary empty,
        // and check then disables confirm.
        symptomList = ""

        it.withIndex().forEach { (index, sheet) ->
            tv_symptomText += sheet.name + "; "
            // The last id gets no trailing comma: ids 3 and 7 give "3,7".
            symptomList += if (index == it.size - 1) {
                sheet.id
            } else {
                "${sheet.id},"
            }


            // Each column name is paired with the value at the same index, flattening all sheets
            // into one list; value needs at least as many entries as column.
            sheet.content.column.withIndex()
                .forEach {
                    data.add(
                        ModelData.BottomSheetListItem(
                            it.value,
                            sheet.content.value[it.index],
                            sheet.name
                        )
                    )
                }
        }

        tv_symptom.text = tv_symptomText

        rv_export.adapter =
            DataAdapter.Builder<ModelData.BottomSheetListItem>()
                .setLayoutId(R.layout.item_export)
                .setData(data)
                .addBindView { v, t, position ->
                    if ((position + 1) % 2 == 0) {
                        v.findViewById<View>(R.id.v_line).visibility = View.VISIBLE
                        v.findViewById<TextView>(R.id.tv_diary).visibility = View.GONE
                    } else {
                        v.findViewById<View>(R.id.v_line).visibility = View.GONE
                        v.findViewById<TextView>(R.id.tv_diary).visibility = View.VISIBLE
                    }


                    v.findViewById<TextView>(R.id.tv_diary).text = t!!.diary

                    v.findViewById<TextView>(R.id.tv_title).text = t.column
                    // The value is rendered as HTML, and LinkMovementMethod makes its links
                    // tappable.
                    v.findViewById<TextView>(R.id.tv_desc).text =
                        Html.fromHtml(t.value)

                    v.findViewById<TextView>(R.id.tv_desc).movementMethod =
                        LinkMovementMethod.getInstance()
                }
                .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_pregnant_diary)
        vm = ViewModelProvider(this, PregnantViewModelFactory(application)).get(
            PregnantVM::class.java
        )

        // initView must run first because initData reads data; initListener then uses state set by
        // both.
        initView()
        initData()
        initListener()

    }

    // The picked date lands in tv_date, and confirm parses it into slash form.
    override fun updateTime(time: String?) {
        super.updateTime(time)
        tv_date.text = time
    }
}
