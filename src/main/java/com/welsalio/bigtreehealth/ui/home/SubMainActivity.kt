/*
 * Shows one level of a nested function menu. The menu arrives as JSON in the "FunctionData" extra,
 * and setFunctionList decodes it into the DataAdapter built in initial(). That adapter's binder
 * styles each row by the toolbar title and routes taps by item name. Many taps launch another
 * SubMainActivity with a freshly built SubMain, so the screen drills down by re-launching itself.
 * Some entries call the web service first, such as the employee health list, the drug-history ID
 * check and the pharmacist chain of member info, token and registration. Shared state lives in the
 * MainApplication.sIns flags and in the lists read through homeVm.
 */
package com.welsalio.bigtreehealth.ui.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.WebViewActivity
import com.welsalio.bigtreehealth.ui.WebViewDoctorActivity
import com.welsalio.bigtreehealth.ui.home.auxiliaryService.SatisfactionActivity
import com.welsalio.bigtreehealth.ui.home.auxiliaryService.ServiceTrackActivity
import com.welsalio.bigtreehealth.ui.home.auxiliaryService.SupportAdvisoryActivity
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import com.welsalio.bigtreehealth.ui.home.experience.activity.ExperienceActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.analysis.HealthAnalysisActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.BabyActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.book.MHBActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.HealthActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.HealthReportActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.NoteMainActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeetingActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.OtherRecordActivity
import com.welsalio.bigtreehealth.ui.home.medication.view.DrugHistoryActivity
import com.welsalio.bigtreehealth.ui.home.medication.view.MedActivity
import com.welsalio.bigtreehealth.ui.home.medication.view.ResRecordActivity
import com.welsalio.bigtreehealth.ui.home.medication.view.StoreListActivity
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity
import com.welsalio.bigtreehealth.ui.more.activity.MedRemindActivity
import com.welsalio.bigtreehealth.ui.sso.SsoMeetingActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import app.common.CityPickerDialog
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import java.io.File

@SuppressLint("InflateParams")
class SubMainActivity : BaseActivity() {
    /**
     * Created in initial(). Because it is lateinit, setFunctionList must run after initial(), or
     * the first access throws.
     */
    private lateinit var mDataAdapter: DataAdapter<ModelData.SubMainItem>
    private var registerData: ModelData.DoctorRegister? = null
    /**
     * The decoded menu of the current screen, set by setFunctionList.
     */
    private var subMainData: ModelData.SubMain? = null
    /**
     * Filled by getMemberInfoAPI before getTokeAPI runs, so registerDoctorLoginAPI can read the
     * phone, name and gender from it.
     */
    private var memberInfoData: MemberInfo1Data? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_main)

        // This fires a background request. The invitee flag it sets may arrive after the user has
        // already tapped, and then the employee entries read the flag's earlier value.
        checkIsInvitee()
        // initial() must come before setFunctionList(), which pushes items into the adapter
        // created there. initListener() only needs the toolbar from the layout.
        initial()
        initListener()
        setFunctionList()
    }

    private fun checkIsInvitee(){
        RetrofitUtil(this, null).enqueue(
            apiInterface.getAgreedList(),
            object : ApiCallback<ModelData.EmpReferralDiscountListRes>() {
                override fun onResponse(response: ModelData.EmpReferralDiscountListRes) {
                    // Sets MainApplication.sIns.isInvitee to whether the agreed list has any
                    // entries. A response without data leaves the flag unchanged, and no progress
                    // indicator is passed, so the call runs silently.
                    response.data?.let {
                        MainApplication.sIns.isInvitee = it.size>0
                    }
                }
            })
    }

    /**
     * Returns true when the app's external files directory has a "json" entry that File.list() can
     * read as a directory. list() gives null for a missing folder or a plain file, but an empty
     * folder returns an empty array and still counts. Returns false when getExternalFilesDir gives
     * null.
     */
    private fun checkMHBDate(): Boolean { //檢查是否綁定過子民健康存摺
        val dir = getExternalFilesDir(null)
        if (dir != null) {
            val folder = File(dir.path + "/json")
            val list = folder.list()
            if(list!=null) return true
        }
        return false
    }


    /**
     * Asks the server whether the given ID may be used for the drug-history lookup. If check is
     * true, it logs the drug-history click and opens DrugHistoryActivity; otherwise it shows a
     * toast. A response without data only dismisses the progress.
     */
    private fun checkPersonal(idc: String) { //藥歷查詢
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(
            apiInterface.checkPersonal(idc, "IDC"),
            object : ApiCallback<ModelData.CheckInputRes>() {
                override fun onResponse(response: ModelData.CheckInputRes) {
                    dismissProgress()
                    response?.data?.let {
                        if (it.check) {
                            val bundle = Bundle()
                            // The drug-history click is logged here, after a passing check,
                            // because the generic row handler skips logging for this item.
                            bundle.putString(getString(R.string.firebase_event_click_param_item_name), getString(R.string.drug_history))
                            fireBaseTrack(getString(R.string.firebase_event_click), bundle)
                            startActivity(
                                Intent(
                                    this@SubMainActivity,
                                    DrugHistoryActivity::class.java
                                )
                            )
                        } else {
                            showToast(getString(R.string.check_id_message))
                        }
                    }
                }
            })
    }

    @SuppressLint("InflateParams")
    private fun drugListModel() {

        // Builds the drug-history dialog in one of two modes, chosen by checkMHBDate. With a bound
        // passbook, it shows an ID field and validates the input. Without one, it shows a message,
        // and confirm opens MHBActivity instead.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_check_personal, null)

        val title = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tv_not_link_health)
        val llPersonal = dialogView.findViewById<CardView>(R.id.ll_personal)
        val etCheckId = dialogView.findViewById<EditText>(R.id.et_check_id)
        val confirm = dialogView.findViewById<Button>(R.id.btn_confirm)
        val cancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val dialogBuilder = AlertDialog.Builder(this, R.style.normalDialogStyle)
        dialogBuilder.setView(dialogView)

        val dialog = dialogBuilder.create()

        // Hides the keyboard first so it does not stay open after the dialog is gone.
        cancel.setOnClickListener {
            hideKeyboard(this@SubMainActivity, etCheckId)
            dialog.dismiss()
        }

        if (checkMHBDate()) {
            title.text = getString(R.string.please_input_medication_id_or_resident)
            tvMessage.visibility = View.GONE
            llPersonal.visibility = View.VISIBLE


            // The ID shows in upper case, and is checked and sent in upper case.
            etCheckId.transformationMethod = CityPickerDialog.UpperCaseTransformation()

            confirm.setOnClickListener {
                // An empty field keeps the dialog open and shows a toast asking for input.
                if (!TextUtils.isEmpty(etCheckId.text)) {
                    // Validation runs on the raw typed text, because the upper-case transformation
                    // only changes what is displayed. Only the value handed to checkPersonal is
                    // converted with uppercase(). The text is accepted if either isValidTaiwanId
                    // call, with 1 or with 2, passes; otherwise the dialog stays open with a
                    // toast.
                    if (CityPickerDialog().isValidTaiwanId(1, etCheckId.text.toString())) {
                        dialog.dismiss()
                        checkPersonal(etCheckId.text.toString().uppercase())
                    } else if (CityPickerDialog().isValidTaiwanId(2, etCheckId.text.toString())) {
                        dialog.dismiss()
                        checkPersonal(etCheckId.text.toString().uppercase())
                    } else {
                        showToast(getString(R.string.check_id))
                    }
                } else {
                    showToast(getString(R.string.please_input_medication_id))
                }
            }
        } else {
            title.text = getString(R.string.not_link_mhb)
            llPersonal.visibility = View.GONE
            tvMessage.visibility = View.VISIBLE

            confirm.setOnClickListener {
                startActivity(Intent(this, MHBActivity::class.java))
                dialog.dismiss()
            }
        }

        // Not cancelable, so back presses and outside taps do nothing; only the two buttons close
        // the dialog.
        dialog.setCancelable(false)

        dialog.show()

        // Styling is applied after show(), to the dialog that is already displayed.
        AlertDialogHelper(this).styleDialog(dialog,this)
    }

    /**
     * Used for members and invitees. It fetches the function list to get the employee health-check
     * URL, rebuilds the shared healthMeasureList with two employee rows at the top, and opens that
     * list as a new SubMainActivity titled with name.
     */
    private fun getEmpHealthCheckURL(name : String){
        RetrofitUtil(this, null).enqueue(
            apiInterface.getFunctionList(),
            object : ApiCallback<BaseResponse<ModelData.Function>>() {
                override fun onResponse(response: BaseResponse<ModelData.Function>) {
                    // The cast throws if the response carries no data.
                    val data = response.data as ModelData.Function

                    // 依清單長度移除前面的項目
                    if(homeVm.healthMeasureList.value?.size == 11){
                        // Trims the list back to nine entries before re-adding, so repeated visits
                        // do not pile up rows. With 11 items, two are removed; with 10, one is
                        // removed; any other size is left alone. For example, a list of 11 drops
                        // to 9, and the two inserts below bring it back to 11.
                        homeVm.healthMeasureList.value?.removeFirst()
                        homeVm.healthMeasureList.value?.removeFirst()
                    }else if(homeVm.healthMeasureList.value?.size == 10){
                        homeVm.healthMeasureList.value?.removeFirst()
                    }

                    // Both inserts go to index 0. The second one, the employee health item that
                    // carries data.emp_health_check, therefore ends up first, and the "員工" item
                    // second.
                    homeVm.healthMeasureList.value?.add(0, ModelData.SubMainItem(
                        "員工",
                        R.drawable.ic_m_meeting,
                        null,
                        "親友關懷設定"
                    ))

                    homeVm.healthMeasureList.value?.add(0, ModelData.SubMainItem(
                        getString(R.string.sso_employee_health), R.drawable.ic_m_other,data.emp_health_check,"檢查報告"
                    ))

                    // The list is shared and changed in place, and the new screen gets a JSON
                    // snapshot taken at this moment. The !! throws if the list holds no value.
                    val subMain = ModelData.SubMain(name,null,null,null, homeVm.healthMeasureList.value!!)
                    val intent = Intent(this@SubMainActivity, SubMainActivity::class.java)
                    intent.putExtra("FunctionData", Gson().toJson(subMain))
                    startActivity(intent)
                }
            })
    }

    /**
     * First step of the chain started by the pharmacist entry: it stores the member info, then
     * requests a token.
     */
    private fun getMemberInfoAPI() {
        RetrofitUtil(this, mKProgressHUD).enqueue(
            mApi.getMemberInfo(),
            object : ApiCallback<BaseResponse<MemberInfo1Data>>() {
                override fun onResponse(response: BaseResponse<MemberInfo1Data>) {
                    memberInfoData = response.data
                    getTokeAPI()
                }
            })
    }

    /**
     * Gets a token from the doctor service. A "success" result with a non-null token moves on to
     * registerDoctorLoginAPI, and any other result shows the response JSON in an error dialog. A
     * success without a token ends the chain with nothing shown.
     */
    private fun getTokeAPI() {
        RetrofitUtil(this, mKProgressHUD).doctorEnqueue(
            mDoctorApi.getToken(),
            object : ApiCallback<ModelData.GetToken>() {
                override fun onResponse(response: ModelData.GetToken) {
                    dismissProgress()
                    val gsonBuilder = GsonBuilder()
                    val gson = gsonBuilder.create()
                    // Serializing and parsing back yields a separate instance of the same type.
                    // The same JSON text is what the error dialog displays.
                    val token = gson.fromJson(gson.toJson(response), ModelData.GetToken::class.java)
                    if (token.result.equals("success")) {
                        token.token?.let { registerDoctorLoginAPI(it) }
                    } else {
                        mKProgressHUD?.dismiss()
                        CityPickerDialog().showErrorDialog(this@SubMainActivity, gson.toJson(token), null)
                    }

                }
            })
    }

    private fun getURLAPI(urlKey : String, buttonTitle : String) {
        // Reads the extras left by registerDoctorLoginAPI when it launched this screen as the
        // doctor menu.
        val token = intent.getStringExtra("token")
        val MyDoctorAcc = intent.getStringExtra("MyDoctorAcc")
        val MyDoctorHash = intent.getStringExtra("MyDoctorHash")
        RetrofitUtil(this, mKProgressHUD).doctorEnqueue(
            mDoctorApi.patientGoto("Bearer $token", MyDoctorAcc ?: "", MyDoctorHash ?: "", urlKey, MainApplication.sIns.mAccessToken),
            object : ApiCallback<ModelData.DoctorURL>() {
                override fun onResponse(response: ModelData.DoctorURL) {
                    dismissProgress()
                    val gsonBuilder = GsonBuilder()
                    val gson = gsonBuilder.create()
                    val url = gson.fromJson(gson.toJson(response), ModelData.DoctorURL::class.java)
                    // A successful result with a non-empty URL opens WebViewDoctorActivity with
                    // the URL and the button title. An empty URL shows a message dialog instead,
                    // and a non-success result shows the response JSON.
                    if (url.result.equals("success")) {
                        val intent = Intent()
                        intent.putExtra("doctorURL", url.url)
                        intent.putExtra("buttonTitle", buttonTitle)
                        intent.setClass(this@SubMainActivity,WebViewDoctorActivity::class.java)
                        if (url.url.isNotEmpty()) {
                            startActivity(intent)
                        } else {
                            AlertDialogHelper(this@SubMainActivity).showMessage("錯誤", "無網址", false,object : PositiveListener{
                                override fun positive(dialogInterface: DialogInterface) {
                                    dialogInterface.dismiss()
                                }
                            })
                        }
                    } else {
                        mKProgressHUD?.dismiss()
                        CityPickerDialog().showErrorDialog(this@SubMainActivity, gson.toJson(url), null)
                    }

                }
            })
    }

    private fun registerDoctorLoginAPI(token: String) {
        var sexNumber: Int ? = null
        // Gender "男" maps to 1 and "女" to 2. Any other value, or missing member info, leaves
        // sexNumber null.
        when (memberInfoData?.gender) {
            "男" -> sexNumber = 1
            "女" -> sexNumber = 2
        }
        // The cell phone is sent in two parameters, and member fields that are missing become
        // empty strings.
        RetrofitUtil(this, mKProgressHUD).doctorEnqueue(
            mDoctorApi.postRegister("Bearer $token", 0, memberInfoData?.cellPhone ?:"", 3, "+886", memberInfoData?.cellPhone ?:"", memberInfoData?.name ?:"", sexNumber,"1", "", ""),
            object : ApiCallback<ModelData.DoctorRegister>() {
                override fun onResponse(response: ModelData.DoctorRegister) {
                    dismissProgress()
                    registerData = response;
                    val gsonBuilder = GsonBuilder()
                    val gson = gsonBuilder.create()
                    val register = gson.fromJson(gson.toJson(response), ModelData.DoctorRegister::class.java)
                    // Only "success" or "existed" continue. Any other status just dismisses the
                    // progress, with no message.
                    if (register.status.equals("success") || register.status.equals("existed")) {
                        // Rows are routed by comparing their name with string resources. These
                        // literal names reach getURLAPI only if they equal the searchDoctor,
                        // myAppointmen and consultationRecord strings.
                        val item = ModelData
                            .SubMain(
                                "問醫師(視訊)",
                                0,
                                0,
                                null,
                                arrayListOf(
                                    ModelData.SubMainItem("尋找醫師",R.drawable.icon_search,null),
                                    ModelData.SubMainItem("我的預約",R.drawable.icon_calendar,null),
                                    ModelData.SubMainItem("諮詢紀錄",R.drawable.icon_record,null)
                                )
                            )

                        val intent = Intent()
                        // getURLAPI on the new screen reads these three extras back.
                        intent.putExtra("token", token)
                        intent.putExtra("MyDoctorAcc", register.account)
                        intent.putExtra("MyDoctorHash", register.hash)
                        intent.putExtra("FunctionData",Gson().toJson(item))
                        intent.setClass(this@SubMainActivity,SubMainActivity::class.java)
                        startActivity(intent)
                    }
                }
            })
    }

    private fun setFunctionList() {
        // Without a "FunctionData" extra, the list stays empty and the toolbar keeps its layout
        // title. That matters to initListener, whose back arrow finishes the screen only when the
        // title is non-empty.
        if(intent.hasExtra("FunctionData")){
            val item = Gson().fromJson(intent.getStringExtra("FunctionData"), ModelData.SubMain::class.java)
            subMainData = item
            // The title is set before the adapter is filled, because the row binder reads it to
            // choose each row's background.
            findViewById<View>(R.id.include).findViewById<TextView>(R.id.toolbar_title).text = item.mainName
            mDataAdapter.update(item.detailList)
        }
    }

    fun initial() {
        // Sets up the toolbar and the RecyclerView, then builds the adapter whose binder fills
        // each row, picks its background and attaches the click routing.
        val toolbar = findViewById<View>(R.id.include).findViewById<Toolbar>(R.id.toolbar)
        toolbarModel(toolbar)

        findViewById<RecyclerView>(R.id.rv_sub_main).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_sub_main).layoutManager = LinearLayoutManager(this)
        mDataAdapter = DataAdapter.Builder<ModelData.SubMainItem>()
            .setLayoutId(R.layout.item_sub_main)
            .addBindView { itemView, itemData, _ ->
                itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(itemData.icon)
                itemView.findViewById<TextView>(R.id.tv_sub_main).text = itemData.name
                // A null desc hides the second line and clears its text, so a recycled row never
                // shows a desc left over from an earlier item.
                if (itemData.desc != null) {
                    itemView.findViewById<TextView>(R.id.tv_sub_desc).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_sub_desc).text = itemData.desc
                } else {
                    itemView.findViewById<TextView>(R.id.tv_sub_desc).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_sub_desc).text = ""
                }
                // Read at bind time, so it reflects the title that setFunctionList set before
                // calling update().
                val tooltitle =
                    findViewById<View>(R.id.include).findViewById<TextView>(R.id.toolbar_title).text

                // The background is chosen by the screen's title. Titles that match no branch keep
                // the layout's default background.
                if (tooltitle == getString(R.string.e_medicine) || tooltitle == getString(R.string.med_title)) {
                    itemView.findViewById<ConstraintLayout>(R.id.ll_sub_main)
                        .setBackgroundResource(R.drawable.med_bg_3)
                } else if (tooltitle == getString(R.string.measure_title) || tooltitle == getString(R.string.health_content)
                ) {
                    itemView.findViewById<ConstraintLayout>(R.id.ll_sub_main)
                        .setBackgroundResource(R.drawable.ic_m_bg)

                    // In the health list, the two employee rows that getEmpHealthCheckURL adds get
                    // the medicine background instead.
                    if (itemData.name == "員工" ||itemData.name == getString(R.string.sso_employee_health)) {
                        itemView.findViewById<ConstraintLayout>(R.id.ll_sub_main)
                            .setBackgroundResource(R.drawable.med_bg_3)
                    }
                } else if (tooltitle == getString(R.string.assistive_title)) {
                    itemView.findViewById<ConstraintLayout>(R.id.ll_sub_main)
                        .setBackgroundResource(R.drawable.med_bg_1)
                } else if (tooltitle == getString(R.string.order_title) || tooltitle == getString(R.string.pharmacist_List)) {
                    itemView.findViewById<ConstraintLayout>(R.id.ll_sub_main)
                        .setBackgroundResource(R.drawable.play_bg_2)
                }

                itemView.findViewById<ConstraintLayout>(R.id.ll_sub_main).setOnClickListener {
                    // Every tap is logged as name plus desc, with an empty string when desc is
                    // null. The exception is drug history, which checkPersonal logs only after a
                    // passing ID check.
                    if (itemData.name != getString(R.string.drug_history)){
                        val bundle = Bundle()
                        bundle.putString(getString(R.string.firebase_event_click_param_item_name), "${itemData.name}${itemData.desc?:""}")
                        fireBaseTrack(getString(R.string.firebase_event_click), bundle)
                    }
                    // Web items are routed first. Only items whose functionItem is absent or not a
                    // web view fall through to the name-based when.
                    if(itemData.functionItem?.isWebView == true){
                        if(itemData.name == getString(R.string.pre_order)){
                            // Pre-order opens its URL directly when notifications are on. When
                            // they are off, the very first tap shows a reminder offering the
                            // notification settings and opens nothing. askFirstPush is then stored
                            // as false, so later taps open the URL without asking.
                            if(CityPickerDialog().areNotificationsEnabled(this)){
                                CityPickerDialog().openUrl(this, itemData.functionItem?.url,itemData.functionItem?.useToken == true)
                            }else{
                                if (PrefsManager.instance.preferences.getBoolean(getString(R.string.askFirstPush), true)) {
                                    PrefsManager.instance.preferences.edit().putBoolean(getString(R.string.askFirstPush), false).apply()

                                    val alert = AlertDialogHelper(this)
                                    alert.showConfirm(
                                        getString(R.string.reminder),
                                        getString(R.string.dialog_push_msg),
                                        getString(R.string.blu_setting),
                                        getString(R.string.recall),
                                        object : PositiveListener {
                                            override fun positive(dialogInterface: DialogInterface) {
                                                CityPickerDialog().openNotificationSettings(this@SubMainActivity)
                                                dialogInterface.dismiss()
                                            }
                                        })
                                } else {
                                    CityPickerDialog().openUrl(this, itemData.functionItem?.url,itemData.functionItem?.useToken == true)
                                }
                            }
                        }else if(itemData.name == getString(R.string.sso_employee_health)){
                            // The access token is appended as a query parameter. The full URL
                            // travels in an extra whose key is the text of the sso_employee_health
                            // string.
                            val url = itemData.functionItem?.url + "?" + "token" + "=" + MainApplication.sIns.mAccessToken
                            val intent = Intent(this, WebViewActivity::class.java)
                            intent.putExtra(getString(R.string.sso_employee_health), url)
                            startActivity(intent)
                        } else {
                            // With outSideOpen, the URL goes to openUrl; otherwise the whole item
                            // is passed to WebViewActivity as JSON.
                            if (itemData.functionItem?.outSideOpen == true) {
                                CityPickerDialog().openUrl(this, itemData.functionItem?.url,itemData.functionItem?.useToken == true)
                            }else{
                                val intent = Intent(this, WebViewActivity::class.java)
                                intent.putExtra(getString(R.string.SubMainItem), Gson().toJson(itemData))
                                startActivity(intent)
                            }
                        }
                    }else {
                        // An item whose name equals no branch falls through, and the tap does
                        // nothing beyond the logging above.
                        when (itemData.name) {
                            getString(R.string.e_medicine) -> {
                                // Opens a child list built from the shared receiveMedicine list.
                                // The !! throws if that list has no value.
                                val subMain = ModelData.SubMain(itemData.name,null,null,null, homeVm.receiveMedicine.value!!)
                                val intent = Intent(this, SubMainActivity::class.java)
                                intent.putExtra("FunctionData", Gson().toJson(subMain))
                                startActivity(intent)
                            }
                            getString(R.string.medication_reminder) -> {
                                startActivity(Intent(this, MedRemindActivity::class.java))
                            }
                            getString(R.string.drug_history) -> {
                                drugListModel()
                            }
                            getString(R.string.health_content) -> {
                                // Members and invitees go through getEmpHealthCheckURL, which adds
                                // the employee rows. Everyone else gets the list trimmed to nine
                                // without them. For example, a list left at 11 loses its first two
                                // rows, and one at 10 loses its first row.
                                if (MainApplication.sIns.isFtMember || MainApplication.sIns.isInvitee){//檢查是否為企業會員 或者 計畫方
                                    getEmpHealthCheckURL(itemData.name)
                                } else {// 依清單長度移除前面的項目
                                    if(homeVm.healthMeasureList.value?.size == 11){
                                        homeVm.healthMeasureList.value?.removeFirst()
                                        homeVm.healthMeasureList.value?.removeFirst()
                                    }else if(homeVm.healthMeasureList.value?.size == 10){
                                        homeVm.healthMeasureList.value?.removeFirst()
                                    }
                                    // The !! throws if the shared list holds no value.
                                    val subMain = ModelData.SubMain(itemData.name,null,null,null, homeVm.healthMeasureList.value!!)
                                    val intent = Intent(this, SubMainActivity::class.java)
                                    intent.putExtra("FunctionData", Gson().toJson(subMain))
                                    startActivity(intent)
                                }
                            }
                            getString(R.string.health_report) -> {
                                startActivity(Intent(this, HealthReportActivity::class.java))
                            }
                            getString(R.string.health_record) -> {
                                startActivity(Intent(this, HealthActivity::class.java))
                            }
                            getString(R.string.health_note) -> {
                                startActivity(Intent(this, NoteMainActivity::class.java))
                            }
                            getString(R.string.health_passbook) -> {
                                startActivity(Intent(this, MHBActivity::class.java))
                            }
                            getString(R.string.health_analysis) -> {
                                val intent = Intent(this, HealthAnalysisActivity::class.java)
                                intent.putExtra(getString(R.string.type_title), itemData.name)
                                startActivity(intent)
                            }
                            getString(R.string.experience) -> {
                                startActivity(Intent(this, ExperienceActivity::class.java))
                            }
                            getString(R.string.service_track) -> {
                                startActivity(Intent(this, ServiceTrackActivity::class.java))
                            }
                            getString(R.string.satisfaction) -> {
                                startActivity(Intent(this, SatisfactionActivity::class.java))
                            }
                            getString(R.string.subsidy_consultation) -> {
                                startActivity(Intent(this, SupportAdvisoryActivity::class.java))
                            }
                            getString(R.string.appointment_prescription) -> {
                                // Besides the generic click event, this entry also logs under the
                                // enter_medicine name. The appointment_record entry below also
                                // logs, under the item's own name.
                                fireBaseTrack(getString(R.string.enter_medicine),null)
                                startActivity(Intent(this, MedActivity::class.java))
                            }
                            getString(R.string.appointment_record) -> {
                                fireBaseTrack(itemData.name,null)
                                startActivity(Intent(this, ResRecordActivity::class.java))
                            }
                            getString(R.string.e_hospital) -> {
                                val intent = Intent(this, StoreListActivity::class.java)
                                intent.putExtra(getString(R.string.type_title), itemData.name)
                                startActivity(intent)
                            }
                            // The five measurement entries all open MeasureRecordActivity and
                            // differ only in the record title passed as type_title.
                            getString(R.string.measure_sugar) -> {
                                val intent = Intent(this, MeasureRecordActivity::class.java)
                                intent.putExtra(getString(R.string.type_title), getString(R.string.sugar_record))
                                startActivity(intent)
                            }
                            getString(R.string.measure_pressure) -> {
                                val intent = Intent(this, MeasureRecordActivity::class.java)
                                intent.putExtra(getString(R.string.type_title), getString(R.string.pressure_record))
                                startActivity(intent)
                            }
                            getString(R.string.oxygen) -> {
                                val intent = Intent(this, MeasureRecordActivity::class.java)
                                intent.putExtra(getString(R.string.type_title), getString(R.string.oxygen_record))
                                startActivity(intent)
                            }
                            getString(R.string.fever) -> {
                                val intent = Intent(this, MeasureRecordActivity::class.java)
                                intent.putExtra(getString(R.string.type_title), getString(R.string.temperature_record))
                                startActivity(intent)
                            }
                            getString(R.string.weight) -> {
                                val intent = Intent(this, MeasureRecordActivity::class.java)
                                intent.putExtra(getString(R.string.type_title), getString(R.string.body_record))
                                startActivity(intent)
                            }
                            getString(R.string.hospital) -> {
                                val intent = Intent(this, OtherRecordActivity::class.java)
                                // The title passed on is the name and desc joined together.
                                intent.putExtra(getString(R.string.type_title), itemData.name + itemData.desc)
                                startActivity(intent)
                            }
                            getString(R.string.relatives_friends) -> {
                                startActivity(Intent(this, MeetingActivity::class.java))
                            }
                            getString(R.string.employee) -> {
                                // Members open the meeting screen with isInvitee false, and
                                // invitees who are not members open it with true. When neither
                                // flag is set, the tap does nothing.
                                if (MainApplication.sIns.isFtMember){
                                    val intent = Intent(this, SsoMeetingActivity::class.java)
                                    intent.putExtra("isInvitee",false)
                                    startActivity(intent)
                                }else if (MainApplication.sIns.isInvitee && !MainApplication.sIns.isFtMember ){
                                    val intent = Intent(this, SsoMeetingActivity::class.java)
                                    intent.putExtra("isInvitee",true)
                                    startActivity(intent)
                                }
                            }
                            getString(R.string.baby) -> {
                                startActivity(Intent(this, BabyActivity::class.java))
                            }
                            getString(R.string.pregnant) -> {
                                startActivity(Intent(this, PregnantActivity::class.java))
                            }
                            getString(R.string.pharmacist_List) -> {
                                // Starts the chain of member info, token and registration that
                                // ends in the doctor menu.
                                getMemberInfoAPI()
                            }
                            getString(R.string.searchDoctor) -> {
                                val button = getString(R.string.searchDoctor)
                                // Each doctor item passes its own path key to getURLAPI and uses
                                // its label as the button title for the web page.
                                getURLAPI("/finddoctor_n/0/0/1", button)
                            }
                            getString(R.string.myAppointmen) -> {
                                val button = getString(R.string.myAppointmen)
                                getURLAPI("/myqueue/", button)
                            }
                            getString(R.string.consultationRecord) -> {
                                val button = getString(R.string.consultationRecord)
                                getURLAPI("/history/", button)
                            }
                        }
                    }
                }
            }
            .create()
        findViewById<RecyclerView>(R.id.rv_sub_main).adapter = mDataAdapter
    }

    fun initListener() {
        val toolbar = findViewById<View>(R.id.include).findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            // The back arrow finishes the screen only when the toolbar title is non-empty; with an
            // empty title, the tap is ignored.
            if (TextUtils.isEmpty(
                    findViewById<View>(R.id.include).findViewById<TextView>(
                        R.id.toolbar_title
                    ).text.toString()
                )
            ) {

            } else {
                finish()
            }
        }
    }
}
