/*
 * Holds the home-screen state: fixed menu lists built once at construction, pass-through calls to
 * a Repository for BluPair records, and MutableLiveData holders that screens fill through their
 * setters. The Repository is built in init from the Application, and every BluPair method reaches
 * it with a safe call, so if mRepository is set to null, reads return null and writes do nothing.
 * The lists exposed as plain LiveData get their value at construction and are never changed here.
 * Each MutableLiveData field holds no value until its setter runs, and every setter writes .value,
 * so it must run on the main thread.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.repository.Repository
import com.welsalio.bigtreehealth.base.room.BluPair
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.HospitalData
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data

class HomeVM(application: Application) : ViewModel() {

    /**
     * Public and mutable: any code holding the ViewModel can swap or clear it, and every BluPair
     * call below follows whatever it holds at call time.
     */
    var mRepository: Repository? = null

    init {
        mRepository = Repository(application)
    }

    private var mBluPairArrayList: LiveData<List<BluPair>>? = null

    /**
     * Not cached: every read calls getAllBluPair() again, and yields null whenever mRepository is
     * null.
     */
    val bluPairList: LiveData<List<BluPair>>?
        get() {
            return mRepository?.getAllBluPair()
        }

    fun insertBluPairList(pairList: List<BluPair>) {
        mRepository?.insertBluPairList(pairList)
    }

    fun insertUpdateBluPair(pair: BluPair) {
        mRepository?.insertUpdateBluPair(pair)
    }

    fun deleteBluPair(pair: BluPair) {
        mRepository?.deleteBluPair(pair)
    }

    private var mBluPairArrayListByPair: LiveData<List<BluPair>>? = null
    /**
     * Each call overwrites the field with the result for this argument, so the field reflects only
     * the latest query; callers should observe the returned object.
     */
    fun getBluPairListByPair(type: String?): LiveData<List<BluPair>>? {
        mBluPairArrayListByPair = mRepository?.getBluPairByPair(type)
        return mBluPairArrayListByPair
    }

    private var mBluPairArrayListByType: LiveData<List<BluPair>>? = null
    /**
     * Same pattern as getBluPairListByPair, but the query goes through getBluPairByType.
     */
    fun getBluPairListByType(type: String?): LiveData<List<BluPair>>? {
        mBluPairArrayListByType = mRepository?.getBluPairByType(type)
        return mBluPairArrayListByType
    }

    private var mBluPairArrayListByTypeItem: LiveData<List<BluPair>>? = null
    /**
     * Only type may be null here; name is non-null and is passed on with it.
     */
    fun getBluPairListByTypeItem(type: String?, name: String): LiveData<List<BluPair>>? {
        mBluPairArrayListByTypeItem = mRepository?.getBluPairByTypeItem(type, name)
        return mBluPairArrayListByTypeItem
    }

    /**
     * Built and filled in one expression and exposed as read-only LiveData, so an observer gets
     * the value on its first observe and nothing in this class replaces it.
     */
    val mCouponFunc: LiveData<Array<String>> = MutableLiveData<Array<String>>().apply { value = arrayOf("優惠劵", "我的優惠卷") }
    val mCouponFuncNew: LiveData<Array<String>> = MutableLiveData<Array<String>>().apply { value = arrayOf("可使用", "已使用", "已失效") }
    /**
     * Four tiles, each given as an icon drawable, a label and a background drawable, kept in the
     * order shown.
     */
    val mMainFunc: LiveData<ArrayList<ModelData.MainData>> = MutableLiveData<ArrayList<ModelData.MainData>>().apply {
        value = arrayListOf(
            ModelData.MainData(R.drawable.h_med, "用藥服務", R.drawable.h_med_bg),
            ModelData.MainData(R.drawable.h_health_care, "保健需求", R.drawable.h_health_care_bg),
            ModelData.MainData(R.drawable.h_assistive, "生活輔具", R.drawable.h_assistive_bg),
            ModelData.MainData(R.drawable.h_play, "樂活體驗", R.drawable.h_play_bg)
        )
    }
    /**
     * Every entry leaves functionItem as null. Only the title, icon and desc differ between rows.
     */
    val healthMeasureList: LiveData<ArrayList<ModelData.SubMainItem>> = MutableLiveData<ArrayList<ModelData.SubMainItem>>().apply {
        // Nine rows in display order, so a row's list index identifies which measurement was
        // picked.
        value = arrayListOf(
            ModelData.SubMainItem(
                "量血糖",
                R.drawable.ic_m_suger,
                functionItem = null,
                desc = "(其他血液記錄)"
            ),
            ModelData.SubMainItem(
                "量血壓",
                R.drawable.ic_m_pressure,
                functionItem = null,
                desc = "(膽固醇記錄)"
            ),
            ModelData.SubMainItem(
                "血氧", R.drawable.ic_m_oxygen, functionItem = null, desc = "記錄"
            ),
            ModelData.SubMainItem(
                "發燒", R.drawable.ic_m_temperature, functionItem = null, desc = "量測"
            ),
            ModelData.SubMainItem(
                "體重", R.drawable.ic_m_body, functionItem = null, desc = "管理(BMI)"
            ),
            ModelData.SubMainItem(
                "醫院", R.drawable.ic_m_other, functionItem = null, desc = "檢查記錄區"
            ),
            ModelData.SubMainItem(
                "親友", R.drawable.ic_m_meeting, functionItem = null, desc = "關懷設定"
            ),
            ModelData.SubMainItem(
                "嬰兒", R.drawable.ic_m_baby, functionItem = null, desc = "照顧記錄"
            ),
            ModelData.SubMainItem(
                "懷孕", R.drawable.ic_m_pregnant, functionItem = null, desc = "日記"
            )
        )
    }
    /**
     * These three rows pass only a title and an icon, unlike healthMeasureList, so every other
     * field comes from what SubMainItem supplies when it is given just those two.
     */
    val receiveMedicine: LiveData<ArrayList<ModelData.SubMainItem>> = MutableLiveData<ArrayList<ModelData.SubMainItem>>().apply {
        value = arrayListOf(
            ModelData.SubMainItem("處方箋領藥預約", R.drawable.med_res),
            ModelData.SubMainItem("預約記錄查詢", R.drawable.med_record),
            ModelData.SubMainItem("醫療院所查詢", R.drawable.med_hospital)
        )
    }

    val mPayDetail: LiveData<ArrayList<ModelData.PayDetail>> = MutableLiveData<ArrayList<ModelData.PayDetail>>().apply {
        value = arrayListOf(
            ModelData.PayDetail("示範門市", "2020.01.06", "600"),
            ModelData.PayDetail("示範門市", "2020.01.06", "600"),
            ModelData.PayDetail("示範門市", "2020.01.06", "600"),
            ModelData.PayDetail("示範門市", "2020.01.06", "600"),
            ModelData.PayDetail("示範門市", "2020.01.06", "600"),
            ModelData.PayDetail("示範門市", "2020.01.06", "600")
        )
    }
    /**
     * Each row is a title, a subtitle that is empty where none is shown, and a flag that is true
     * only for the second and third rows.
     */
    val mPaySetting: LiveData<ArrayList<ModelData.PaySetting>> = MutableLiveData<ArrayList<ModelData.PaySetting>>().apply {
        value = arrayListOf(
            ModelData.PaySetting("重設支付密碼", "", false),
            ModelData.PaySetting("指紋/臉部辨識", "", true),
            ModelData.PaySetting("信用卡支付密碼保護", "", true),
            ModelData.PaySetting("電子發票登錄", "前往財政部電子發片網頁登入電子發票", false),
            ModelData.PaySetting("使用條款", "", false)
        )
    }
    val mBluSetting: LiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>().apply {
        value = arrayListOf("藍牙設定")
    }
    val mNoteSetting: LiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>().apply {
        value = arrayListOf("紀錄項目調整", "共同管理設定")
    }

    /**
     * Coordinates are kept as strings exactly as the setters receive them; no parsing or range
     * check happens here.
     */
    val lat = MutableLiveData<String>()
    val lng = MutableLiveData<String>()
    fun setLat(item: String) {
        lat.value = item
    }

    fun setLng(item: String) {
        lng.value = item
    }

    private val isVip = MutableLiveData<Int>()
    fun setIsVip(item: Int) {
        isVip.value = item
    }

    val weatherData = MutableLiveData<ModelData.Weather>()
    fun setWeather(data: ModelData.Weather) {
        weatherData.value = data
    }

    /**
     * Declared var, so assigning a new MutableLiveData would leave observers already attached to
     * the old instance without updates.
     */
    var weatherDataText = MutableLiveData<ArrayList<ModelData.SystemWeatherRange>>()
    fun setWeatherText(data: ArrayList<ModelData.SystemWeatherRange>) {
        weatherDataText.value = data
    }

    /**
     * These three lists stay without a value until setControl, setService or setMore runs, so
     * observers get nothing before then.
     */
    val mControlFunc = MutableLiveData<ArrayList<ModelData.ControlData>>()
    val mMoreFunc = MutableLiveData<ArrayList<String>>()
    val mServiceFunc = MutableLiveData<ArrayList<ModelData.MemberService>>()
    fun setControl(controlArrayList: ArrayList<ModelData.ControlData>) {
        mControlFunc.value = controlArrayList
    }

    fun setService(serviceArrayList: ArrayList<ModelData.MemberService>) {
        mServiceFunc.value = serviceArrayList
    }

    fun setMore(moreArrayList: ArrayList<String>) {
        mMoreFunc.value = moreArrayList
    }

    /**
     * Like the other var holders below, replacing the object rather than its value cuts off
     * existing observers.
     */
    var memberPosTitle = MutableLiveData<String>()
    fun setMemberPosTitle(string: String) {
        memberPosTitle.value = string
    }

    var posRes = MutableLiveData<ModelData.PosRes>()
    fun setPosRes(data: ModelData.PosRes) {
        posRes.value = data
    }

    var selectTime = MutableLiveData<String>()
    fun setSelectTime(string: String) {
        selectTime.value = string
    }

    var cityData = MutableLiveData<ModelData.CityData>()
    fun setCityData(data: ModelData.CityData) {
        cityData.value = data
    }

    val functionList = MutableLiveData<ArrayList<ModelData.SubMain>>()
    val functionData = MutableLiveData<ModelData.Function>()

    fun setFunctionList(data: ArrayList<ModelData.SubMain>) {
        functionList.value = data
    }

    fun setFunctionData(data: ModelData.Function) {
        functionData.value = data
    }

    var cityList = MutableLiveData<ArrayList<HospitalData.CityItem>>()
    fun setCityList(data: ArrayList<HospitalData.CityItem>) {
        cityList.value = data
    }


    var memberInfo = MutableLiveData<MemberInfo1Data>()
    fun setMemberInfo(info: MemberInfo1Data) {
        memberInfo.value = info
    }

    var combinationType = MutableLiveData<Int>()
    /**
     * A null type is stored as 0, so observers never receive null through this setter:
     * setCombinationType(null) stores 0 and setCombinationType(3) stores 3.
     */
    fun setCombinationType(type: Int?) {
        combinationType.value = type ?: 0
    }
}
