/*
 * Lets the user add a new baby diaper entry or edit an existing one, then sends it to the server.
 * onCreate builds the view model. initView then decides between add and edit mode by decoding a
 * BabyRecord from the intent's JSON extra. initData loads the stool color list and fills the form
 * in edit mode, and initListener wires up the controls. The chosen color lives in currentArrayList
 * and is shown by setExportData. On save, the radio choice picks record type 1, 2 or 3 and either
 * the add or the modify call, and success closes the screen with RESULT_OK.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.CityPickerDialog
import app.common.DateFormatter
import app.dialog.ReportChoiceListener
import app.dialog.ReportSheetFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData.BabyRecord
import com.welsalio.bigtreehealth.data.ModelData.BottomSheetList
import com.welsalio.bigtreehealth.data.ModelData.BottomSheetListItem
import com.welsalio.bigtreehealth.data.ModelData.Response
import com.welsalio.bigtreehealth.viewModel.BabyVM
import com.welsalio.bigtreehealth.viewModel.BabyViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import kotlinx.android.synthetic.main.activity_add_baby_diaper_new.*
import kotlinx.android.synthetic.main.item_export.view.*
import retrofit2.Call

class AddBabyDiaperNewActivity : BaseActivity() {
    /**
     * Built inside the symptom list observer, so it stays uninitialized until the list arrives;
     * the color button checks isInitialized before showing it.
     */
    private lateinit var bottomSheetDialog: ReportSheetFragment
    /**
     * Non-null only in edit mode; on save, its ID selects the modify call instead of the add call.
     */
    private var data: BabyRecord? = null
    private lateinit var vm: BabyVM
    /**
     * Holds the chosen color entry. Save reads only element 0 for the color name and id, so this
     * list must be non-empty whenever a stool type is saved.
     */
    var currentArrayList: java.util.ArrayList<BottomSheetList> = ArrayList()

    private fun initData() {
        // The fetched list goes into the view model rather than straight to the UI, so both
        // observers below react to the same LiveData.
        RetrofitUtil(this, null).enqueue(
            apiInterface.getSymptomList(1),
            object : ApiCallback<BaseResponse<java.util.ArrayList<BottomSheetList>>>() {
                override fun onResponse(response: BaseResponse<java.util.ArrayList<BottomSheetList>>) {
                    vm.setSymptomDataList(response.data)
                }
            }
        )
        // Each emission rebuilds the bottom sheet with the latest list. A choice with at least one
        // item is stored, enables saving and shows its details.
        vm.symptomDataList.observe(this) {
            bottomSheetDialog = ReportSheetFragment(1, it, object : ReportChoiceListener {
                override fun choice(i: java.util.ArrayList<BottomSheetList>) {
                    Log.d("TAG", "choice color = : "+i[0].name)
                    if (i.size > 0) {
                        currentArrayList = i
                        bt_save.isEnabled = true
                        ll_expert.visibility = View.VISIBLE
                        setExportData(i)
                    }
                }
            })
        }
        if (data != null) {
            data!!.date?.let {
                // Parses the stored date with format_time and reformats it with format_time_1, the
                // format also handed to the time picker, so save can convert it again.
                tv_diaper_date.text = DateFormatter.format(
                    getString(R.string.format_time_1),
                    DateFormatter.parse(getString(R.string.format_time), it)
                )
            }
            when {
                // Type 2 uses the remark field and no color. Types 1 and 3 use a color and hide
                // the remark, matching the codes sent on save (1 for rb_pupu, 2 for rb_pipi, 3 for
                // rb_pipu).
                data!!.type == 2 -> {
                    data!!.remark?.let {
                        edt_remark.setText(it)
                        tv_remark_length.text = "(${it.length}/200 字)"
                    }
                }
                data!!.type == 1 || data!!.type == 3 -> {
                    ll_remark.visibility = View.GONE
                    ll_expert.visibility = View.VISIBLE
                    ll_stool_color.visibility = View.VISIBLE
                    // The category listener is attached later in initListener, so checking buttons
                    // here does not run it; that is why the panels are set by hand above.
                    rb_pipi.isChecked = false
                    bt_stool_color.text = "更換便便顏色"
                    if (data!!.type == 1) {
                        rb_pupu.isChecked = true
                    } else {
                        rb_pipu.isChecked = true
                    }
                }
            }
            //向調出層添加數據
            vm.symptomDataList.observe(this) {
                // Marks the entry whose id equals the record's colorFk and shows it as the current
                // choice, and return@observe stops at the first match. With no match, nothing is
                // selected. It calls updateReportList on bottomSheetDialog, which the observer
                // registered above assigns; LiveData notifies observers in registration order, so
                // that one runs first.
                if (it.size > 0) {
                    for (i in it.indices) {
                        if (it[i].id == data!!.colorFk) {
                            it[i].check = true
                            setExportData(arrayListOf(it[i]))
                            currentArrayList = arrayListOf(it[i])
                            bottomSheetDialog.updateReportList(it)
                            return@observe
                        }
                    }
                }
            }
        } else {
            // In add mode the date starts from the view model's current time string.
            tv_diaper_date.text = vm.nowDataTime.value
        }
    }

    private fun initListener() {
        toolbar.setNavigationIcon(R.mipmap.cancel)
        toolbar.setNavigationOnClickListener { this@AddBabyDiaperNewActivity.finish() }
        tv_diaper_date.setOnClickListener {
            initialTimePicker_new(
                this,
                getString(R.string.please_baby_feed_time),
                getString(R.string.format_time_1),
                tv_diaper_date
            )
        }
        // Stool types need a color, so saving is enabled only once tv_color holds one; urine needs
        // no color and can always be saved.
        rg_diaper_category.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_pupu -> {
                    ll_remark.visibility = View.GONE
                    ll_stool_color.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(tv_color.text)) {
                        ll_expert.visibility = View.GONE
                        bt_save.isEnabled = false
                    } else {
                        ll_expert.visibility = View.VISIBLE
                        bt_save.isEnabled = true
                    }
                }
                R.id.rb_pipi -> {
                    ll_remark.visibility = View.VISIBLE
                    ll_stool_color.visibility = View.GONE
                    ll_expert.visibility = View.GONE
                    bt_save.isEnabled = true
                }
                R.id.rb_pipu -> {
                    ll_remark.visibility = View.GONE
                    ll_stool_color.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(tv_color.text)) {
                        ll_expert.visibility = View.GONE
                        bt_save.isEnabled = false
                    } else {
                        ll_expert.visibility = View.VISIBLE
                        bt_save.isEnabled = true
                    }
                }
            }
        }

        edt_remark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current remark length against the 200 limit; a null s would print as
                // null.
                tv_remark_length.text = "(${s?.length}/200 字)"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        bt_stool_color.setOnClickListener {
            // isAdded keeps the same fragment from being added twice while it is already on
            // screen.
            if (::bottomSheetDialog.isInitialized && !bottomSheetDialog.isAdded) {
                bottomSheetDialog.show(supportFragmentManager, ReportSheetFragment.className)
            }
        }
        bt_save.setOnClickListener {
            kProgressHUD.show()
            // Turns the displayed date into the slash form sent to the server: 年 and 月 become /
            // and 日 is dropped, so Y年M月D日 HH:mm becomes Y/M/D HH:mm. The for loop walks the
            // original string even as string is reassigned, and each replace swaps every
            // occurrence.
            var string = tv_diaper_date.text.toString()
            for (element in string) {
                when (element.toString()) {
                    "年" -> {
                        string = string.replace(element.toString(), "/")
                    }
                    "月" -> {
                        string = string.replace(element.toString(), "/")
                    }
                    "日" -> {
                        string = string.replace(element.toString(), "")
                    }
                }
            }
            // The checked radio id gives the type code. rb_pipi sends 2 with an empty color name,
            // color id -1 and the remark; rb_pupu and rb_pipu send 1 and 3 with the chosen color
            // and an empty remark. vm.babyId must hold a value, or !! throws.
            val sendCall: Call<Response>? = when(rg_diaper_category.checkedRadioButtonId) {
                R.id.rb_pipi -> {
                    if (data!=null){
                        apiInterface.modBabyDiaper(
                            data!!.ID, 2, vm.babyId.value!!,
                            string, "", -1, edt_remark.text.toString())
                    }else{
                        apiInterface.addBabyDiaper(
                            2, vm.babyId.value!!,
                            string, "", -1, edt_remark.text.toString())
                    }
                }
                R.id.rb_pupu -> {
                    if (data!=null){
                        apiInterface.modBabyDiaper(
                            data!!.ID, 1, vm.babyId.value!!,
                            string, currentArrayList[0].name,
                            currentArrayList[0].id, "")
                    }else{
                        apiInterface.addBabyDiaper(
                            1, vm.babyId.value!!,
                            string, currentArrayList[0].name,
                            currentArrayList[0].id, "")
                    }
                }
                R.id.rb_pipu -> {
                    if (data!=null){
                        apiInterface.modBabyDiaper(
                            data!!.ID, 3, vm.babyId.value!!,
                            string, currentArrayList[0].name,
                            currentArrayList[0].id, "")
                    }else{
                        apiInterface.addBabyDiaper(
                            3, vm.babyId.value!!,
                            string, currentArrayList[0].name,
                            currentArrayList[0].id, "")
                    }
                }
                else -> null
            }
            // With no radio button checked the call is null and nothing is sent.
            if (sendCall != null) {
                kProgressHUD.show()
                RetrofitUtil(this,kProgressHUD).enqueue(sendCall, object : ApiCallback<Response>() {
                    override fun onResponse(response: Response) {
                        kProgressHUD.dismiss()
                        // RESULT_OK tells the caller that a record was saved before this screen
                        // closes.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
            }
        }
    }

    private fun initView() {
        initialProgress(this)
        // The presence of the data extra alone decides edit mode. Its JSON is decoded into data,
        // which initData reads afterwards.
        if (intent.hasExtra(getString(R.string.data))) {
            toolbar_title.text = "編輯尿布狀態"
            val gson = Gson()
            data = gson.fromJson(
                intent.getStringExtra(getString(R.string.data)),
                BabyRecord::class.java
            )
        } else {
            toolbar_title.text = "新增尿布狀態"
        }
    }

    /**
     * 顯示所選顏色的資料
     */
    internal fun setExportData(i: java.util.ArrayList<BottomSheetList>) {
        // Only the first entry of the list is displayed.
        bt_stool_color.text = "更換便便顏色"
        tv_color.text = i[0].name
        iv_img.visibility = View.VISIBLE
        // The image loads only if the entry has one and the activity has not been destroyed.
        if (!CityPickerDialog().isActivityDestroyed(this)&&i[0].img != null) {
            Glide.with(this).load(i[0].img!!)
                .into(iv_img)
        }
        //底部匯出資料
        val item0 = java.util.ArrayList<BottomSheetListItem>()
        // Pairs each column name with the value at the same index, so content.value needs at least
        // as many entries as content.column.
        for ((j, columnName) in i[0].content.column.withIndex()) {
            item0.add(
                BottomSheetListItem(
                    columnName,
                    i[0].content.value[j]
                )
            )
        }
        rv_export.adapter = DataAdapter.Builder<BottomSheetListItem>()
            .setLayoutId(R.layout.item_export)
            .setData(item0)
            .addBindView { v, itemData, position ->
                v.tv_title.text = itemData.column
                // Values are rendered as HTML, and the link movement method makes links in them
                // clickable.
                v.tv_desc.text = Html.fromHtml(itemData.value)
                v.tv_desc.movementMethod = LinkMovementMethod.getInstance()
            }
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_baby_diaper_new)
        val application = this.application
        val vmFactory = BabyViewModelFactory(application)
        // The view model must exist before initView and initData run. initView must run first
        // because initData reads the data it decodes.
        vm = ViewModelProvider(this, vmFactory).get(BabyVM::class.java)
        initView()
        initData()
        initListener()
    }

    /**
     * Writes the time handed in to the date label, which save later converts into the slash form.
     */
    override fun updateTime(time: String) {
        super.updateTime(time)
        tv_diaper_date.text = time
    }
}
