/*
 * Declares the app's server endpoints as a Retrofit service interface: each method maps one
 * relative path and HTTP verb to a typed Call whose reply is decoded into a ModelData,
 * HospitalData or BaseResponse wrapper type. Each method's annotations choose how its arguments
 * travel: as form fields, as a JSON body with an explicit UTF-8 content type, as multipart parts,
 * or as a query map. Several paths are shared by more than one method, so the server tells those
 * operations apart only by a field such as action, Method or Type. The caller chooses the reply
 * model by choosing the method. Nothing goes over the network until a returned Call is executed or
 * enqueued.
 */
package com.welsalio.bigtreehealth.webservice

import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.HospitalData
import com.welsalio.bigtreehealth.ui.home.data.MedUserData
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime and resolves each relative path against the base
 * URL of the Retrofit instance that created it, so a path given with a leading slash would bypass
 * any path prefix in that base URL. A returned Call can run only once, so a retry needs a clone.
 * Kotlin default arguments here are filled in by the Kotlin caller before the generated proxy sees
 * the call, so Java callers must pass every argument themselves. Only patientGoto and postRegister
 * take an Authorization header as a parameter; no other method here declares a per-call
 * credential.
 */
interface ApiInterface {

    //App基本資訊
    @POST("api_system_config.php")
    fun sysConfig(): Call<ModelData.SystemImageRes>

    //got token
    @FormUrlEncoded
    @POST("api/getToken")
    fun getToken(
        @Field("uuid") id: String = "YOUR_CLIENT_UUID",
        @Field("secret") secret: String = "YOUR_CLIENT_SECRET"
    ): Call<ModelData.GetToken>

    //檢查近期報告
    @FormUrlEncoded
    @POST("partner/patient_goto")
    fun patientGoto(
        @Header("Authorization") authorization: String,
        @Field("account") account: String,
        @Field("hash") hash: String,
        @Field("url") urlKey: String,
        @Field("Token") token: String
    ): Call<ModelData.DoctorURL>

    //註冊合作醫師
    @FormUrlEncoded
    @POST("partner/register")
    fun postRegister(
        @Header("Authorization") authorization: String,
        @Field("is_doctor") doctorType: Int,
        @Field("account") account: String,
        @Field("account_type") accountType: Int,
        @Field("country_code") countryCode: String,
        @Field("mobile") mobile: String,
        @Field("name") name: String,
        @Field("sex") sex: Int?,
        //合作醫療院所註冊資料
        @Field("is_senior_member") seniorMember: String,
        @Field("enterprise_code") enterpriseCode: String?,
        @Field("employee_id") employeeId: String?
    ): Call<ModelData.DoctorRegister>

    //廣告連結
    @GET("api_carousel_list_new.php")
    fun getAD(): Call<ModelData.CarouselRes>

    //當前天氣
    @GET("api_get_weather.php")
    fun getDefaultWeather(): Call<ModelData.WeatherRes>

    //指定天氣
    @GET("api_get_weather.php")
    fun getWeather(@QueryMap map: Map<String, String>): Call<ModelData.WeatherRes>

    //心得資訊
    @GET("api_novice.php")
    fun getNovice(): Call<ModelData.NoviceRes>

    //會員推播功能修改
    @FormUrlEncoded
    @POST("api_app_member_push_status_mod.php")
    fun modPushStatus(
        @Field("VaccineRemind") vaccineRemind: Int,
        @Field("OtherRemind") otherRemind: Int,
        @Field("Abnormal") abnormal: Int,
        @Field("Measure") measure: Int,
        @Field("EggInspection") eggInspection: Int
    ): Call<ModelData.Response>

    //會員推播功能顯示
    @POST("api_app_member_push_status.php")
    fun getPushStatus(): Call<ModelData.PushStatusRes>

    //會員註冊
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api_register.php")
    fun register(@Body data: MemberInfo1Data): Call<ModelData.Response>

    //獲取驗證碼
    @FormUrlEncoded
    @POST("api_get_verification.php")
    fun getVerification(
        @Field("Account") account: String,
        @Field("Act") act: Int,
        @Field("GetCodeWay") getCodeWay: Int
    ): Call<ModelData.Response>

    //確認驗證碼
    @FormUrlEncoded
    @POST("api_check_verification.php")
    fun checkVerification(
        @Field("Acc") acc: String,
        @Field("PinCode") pinCode: String,
        @Field("Type") type: Int
    ): Call<ModelData.Response>

    //登入
    @FormUrlEncoded
    @POST("api_login.php")
    fun login(
        @Field("Account") account: String,
        @Field("Password") password: String,
        @Field("MobileType") mobileType: Int
    ): Call<ModelData.LoginRes>

    /**
     * Form-posts the PushToken and MobileInfo strings to api_member_mobile_info.php and decodes
     * the reply as a plain ModelData.Response. Both parameters are non-null Strings, so Kotlin
     * rejects null at compile time. An empty string is still sent, as a field with an empty value
     * such as PushToken=, and is not dropped from the body. No other field travels with the call,
     * so its arguments alone do not identify a member or an account. Unlike the login and
     * registration calls nearby, it carries no MobileType or account field.
     */
    @FormUrlEncoded
    @POST("api_member_mobile_info.php")
    fun mobileInfo(
        @Field("PushToken") pushToken: String,
        @Field("MobileInfo") mobileInfo: String
    ): Call<ModelData.Response>

    //登出
    @POST("api_logout.php")
    fun logout(): Call<ModelData.Response>

    //條款
    @GET("api_all_terms.php")
    fun getClause(): Call<BaseResponse<ModelData.Clause>>

    //醫院列表
    @GET("api_hospital_list.php")
    fun hospitalListByPath(@QueryMap map: Map<String, String>): Call<HospitalData.Store>

    //統編驗證
    @FormUrlEncoded
    @POST("api_check_input.php")
    fun checkInput(
        @Field("Input") input: String,
        @Field("Type") type: String
    ): Call<ModelData.CheckInputRes>

    //統編驗證
    @FormUrlEncoded
    @POST("api_check_personal.php")
    fun checkPersonal(
        @Field("Input") input: String,
        @Field("Type") type: String
    ): Call<ModelData.CheckInputRes>

    //醫院功能
    @FormUrlEncoded
    @POST("api_hospital_favorite.php")
    fun hospitalFavorite(@Field("ItemID") itemID: Int): Call<HospitalData.FavoriteResponse>

    //會員上傳大頭貼
    @Multipart
    @POST("api_member_mod_img.php")
    fun memberModImg(@Part img: MultipartBody.Part): Call<HospitalData.FavoriteResponse>

    //醫院地區
    @GET("api_hospital_area.php")
    fun hospitalArea(): Call<ArrayList<HospitalData.Area>>

    //所有醫院庫存查詢
    @GET("api_store_all.php")
    fun storeAllByPath(@QueryMap map: Map<String, String>): Call<HospitalData.Store>

    //醫院庫存列表
    @GET("api_store_menu.php")
    fun storeMenu(): Call<HospitalData.Request>

    //醫院功能
    @FormUrlEncoded
    @POST("api_store_favorite.php")
    fun storeFavorite(@Field("ItemID") itemID: Int): Call<HospitalData.FavoriteResponse>

    //問題回報選單
    @FormUrlEncoded
    @POST("api_symptom_code_list.php")
    fun getSymptomList(@Field("Type") type: Int): Call<BaseResponse<ArrayList<ModelData.BottomSheetList>>>

    //取得健康插卡資料
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("insurance/fubon.php")
    fun fuBonModel(@Body data: ModelData.FuBonReq): Call<ModelData.EncryptDataRes>

    //SSO 綁定
    @FormUrlEncoded
    @POST("ft_sso/bindMember.php")
    fun bindMember(
        @Field("account") account: String,
        @Field("phone") phone: String
    ): Call<ModelData.BindMemberRes>

    /**
     * Posts to ft_sso/action.php, which is a different path from bindMember's
     * ft_sso/bindMember.php, and sends only the form field action. Called from Kotlin as
     * unbindMember(), it sends action=unbind. A caller may pass some other action string to the
     * same path. However, the reply is still decoded as ModelData.UnBindMemberRes, so whatever
     * comes back must fit that model. Unlike bindMember, no account or phone field is sent, so the
     * arguments do not identify which binding is removed.
     */
    @FormUrlEncoded
    @POST("ft_sso/action.php")
    fun unbindMember(@Field("action") action: String = "unbind"): Call<ModelData.UnBindMemberRes>

    /**
     * This is one of three form POSTs to emp-member-care/action.php, together with
     * empAddReferralRevoke and empAddReferral, and the three are told apart only by the action
     * field. Two GETs on the same path carry action in the query string instead. Here action has a
     * default but comes before the required referral_code. A positional call such as
     * empReferralAgree(code) therefore binds code to action and does not compile, because
     * referral_code is missing. The named form, empReferralAgree(referral_code = "ABC"), sends
     * action=inviteeAgreed&referral_code=ABC. The agree and revoke calls share EmpReferralRes as
     * their reply type.
     */
    @FormUrlEncoded
    @POST("emp-member-care/action.php")
    fun empReferralAgree(
        @Field("action") action: String = "inviteeAgreed",
        @Field("referral_code") referral_code: String
    ): Call<ModelData.EmpReferralRes>

    /**
     * Same path and fields as empReferralAgree; the default action revokes the referral
     * (EmpRevokeReq's action). As above, referral_code must be a named argument when action is
     * left to its default.
     */
    @FormUrlEncoded
    @POST("emp-member-care/action.php")
    fun empAddReferralRevoke(
        @Field("action") action: String = "revoke",
        @Field("referral_code") referral_code: String
    ): Call<ModelData.EmpReferralRes>

    /**
     * Unlike the agree and revoke calls on the same path, action has no default here, so the
     * caller must supply the operation name every time. The second field is phone rather than
     * referral_code. The reply decodes as EmpReferralAddRes, which is a different model from the
     * EmpReferralRes of the agree and revoke calls. Sending one of their action values through
     * this method, or this method's action through them, would therefore parse the server's reply
     * with a model built for another operation. Both fields are non-null Strings, so empty values
     * are sent as empty fields rather than left out.
     */
    @FormUrlEncoded
    @POST("emp-member-care/action.php")
    fun empAddReferral(
        @Field("action") action: String,
        @Field("phone") phone: String
    ): Call<ModelData.EmpReferralAddRes>

    /**
     * A GET carries no form body, so the operation selector is fixed in the relative URL as a
     * static query string, and Retrofit keeps that string as written. If query parameters were
     * added to this signature later, Retrofit would append them after action=agreedList. The
     * method takes no arguments, so every call requests the same URL. Each call to getAgreedList()
     * returns a new, independent Call that fetches the data afresh when run. The reply decodes
     * into EmpReferralDiscountListRes, the same model that getSentDiscountList uses.
     */
    @GET("emp-member-care/action.php?action=agreedList")
    fun getAgreedList(): Call<ModelData.EmpReferralDiscountListRes>

    /**
     * This method has the same path, verb and reply model as getAgreedList and differs only in the
     * fixed action=mySendDiscountList query. Code that handles one result type can therefore
     * handle the other, and only the server decides which list comes back. Changing the query
     * value here changes which server operation runs, with no change to the method signature. That
     * means the compiler would not flag a mistyped value; it would surface only as an unexpected
     * or failed reply at runtime. Like getAgreedList, it declares no parameters and sends no
     * request body.
     */
    @GET("emp-member-care/action.php?action=mySendDiscountList")
    fun getSentDiscountList(): Call<ModelData.EmpReferralDiscountListRes>

    /**
     * Form-posts CouponCode, CouponNo and MarketNo to coupon/api_my_coupon_use.php. All three are
     * non-null Strings, so a value the caller lacks has to be passed as an empty string, which is
     * sent as an empty field rather than left out. This endpoint is separate from useCoupon, which
     * posts action and code to coupon/action.php, and from receiveCoupon, which posts CouponNo,
     * MemberNo and BarCode. All three decode into ModelData.Response, so the reply type alone does
     * not show which coupon operation produced it. Callers therefore have to track which method
     * they called.
     */
    @FormUrlEncoded
    @POST("coupon/api_my_coupon_use.php")
    fun exchangeCoupon(
        @Field("CouponCode") couponCode: String,
        @Field("CouponNo") couponNo: String,
        @Field("MarketNo") marketNo: String
    ): Call<ModelData.Response>

    //檢查帳號存在與否
    @FormUrlEncoded
    @POST("api_acc_check.php")
    fun checkAccount(@Field("CellPhone") cellPhone: String): Call<ModelData.Response>

    //檢查手機號碼
    @FormUrlEncoded
    @POST("api_acc_check.php")
    fun checkPhone(@Field("CellPhone") cellphone: String): Call<ModelData.CheckPhoneRes>

    //檢查POS資料
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("member/api_check_pos.php")
    fun checkPos(@Body data: ModelData.CheckPos): Call<BaseResponse<ModelData.PosRes>>

    //關懷
    @POST("api_member_care_list.php")
    fun getCareList(): Call<ModelData.CareRes>

    //關懷
    @FormUrlEncoded
    @POST("api_member_care_add.php")
    fun addCare(
        @Field("Title") title: String,
        @Field("CellPhone") cellPhone: String,
        @Field("Type") type: Int
    ): Call<ModelData.AddCareRes>

    //健康報表寄送
    @FormUrlEncoded
    @POST("api_health_report.php")
    fun sendHealthReport(
        @Field("StartDate") startDate: String,
        @Field("EndDate") endDate: String,
        @Field("Email") email: String
    ): Call<ModelData.Response>

    //關懷刪除
    @FormUrlEncoded
    @POST("api_member_care_del.php")
    fun deleteCare(
        @Field("MemberID") memberId: Int,
        @Field("Type") type: Int
    ): Call<ModelData.Response>

    //成員新鮮事
    @FormUrlEncoded
    @POST("api_app_member_push_list.php")
    fun getPushList(@Field("Type") type: Int): Call<ModelData.PushRes>

    //成員新鮮事 - 待孕推播
    @FormUrlEncoded
    @POST("api_app_member_push_list.php")
    fun getPushListPreg(@Field("Type") type: Int = 3): Call<ModelData.PushPregRes>

    //刪除會員帳號
    @FormUrlEncoded
    @POST("v2/member/api_del.php")
    fun deleteAccount(
        @Field("Reason") deleteMessage: String,
    ): Call<ModelData.Response>

    //新鮮事進階
    @FormUrlEncoded
    @POST("api_app_member_push_list_mod.php")
    fun modelPushList(
        @Field("Type") type: Int,
        @Field("MedicineRemind") medicineRemind: String,
        @Field("MeasureRemind") measureRemind: String,
        @Field("EggRemind") eggRemind: String
    ): Call<ModelData.PushRes>

    //關懷
    @FormUrlEncoded
    @POST("api_member_care_agree.php")
    fun agreeCare(
        @Field("Acceptance") acceptance: Int,
        @Field("MemberID") memberID: Int,
        @Field("Type") type: Int
    ): Call<ModelData.Response>

    //量測紀錄單項
    @FormUrlEncoded
    @POST("api_body_data_list.php")
    fun getMeasure(
        @Field("MemberID") memberID: String,
        @Field("Type") type: Int,
        @Field("StartDate") startDate: String,
        @Field("EndDate") endDate: String
    ): Call<ModelData.MeasureRes>

    //關懷_量測紀錄單項
    @FormUrlEncoded
    @POST("emp-member-care/api_body_data_list.php")
    fun getCareMeasure(
        @Field("MemberID") memberID: String,
        @Field("Type") type: Int,
        @Field("StartDate") startDate: String,
        @Field("EndDate") endDate: String
    ): Call<ModelData.MeasureRes>

    //藍芽機台
    @GET("api_bluetooth_machine.php")
    fun getBluDevice(): Call<ModelData.BluDeviceRes>

    //量測紀錄多項
    @FormUrlEncoded
    @POST("api_body_data_list.php")
    fun getMeasureOther(
        @Field("MemberID") memberID: String,
        @Field("Type") type: Int,
        @Field("StartDate") startDate: String,
        @Field("EndDate") endDate: String
    ): Call<ModelData.MeasureOtherRes>

    //關懷_量測紀錄多項
    @FormUrlEncoded
    @POST("emp-member-care/api_body_data_list.php")
    fun getCareMeasureOther(
        @Field("MemberID") memberID: String,
        @Field("Type") type: Int
    ): Call<ModelData.SsoMeasureRes>

    //下拉列表
    @GET("api_body_check_item.php")
    fun getCheckItem(): Call<ModelData.CheckItemRes>

    //記錄測量資料單項
    @FormUrlEncoded
    @POST("api_body_data_add.php")
    fun addMeasure(
        @Field("Date") date: String,
        @Field("Type") type: Int,
        @Field("Bluetooth") bluetooth: Int,
        @Field("TimePoint") timePoint: Int,
        @Field("Value") value: Float,
        @Field("Systolic") systolic: Float,
        @Field("Diastolic") diastolic: Float,
        @Field("Pulse") pulse: Float,
        @Field("Height") height: Float,
        @Field("Weight") weight: Float,
        @Field("BMI") bmi: Float,
        @Field("SugarValue") sugarValue: Float,
        @Field("HctValue") hctValue: Float,
        @Field("HbValue") hbValue: Float,
        @Field("ItemID") itemID: Int
    ): Call<ModelData.Response>

    //記錄測量資料多項
    @FormUrlEncoded
    @POST("api_body_data_add.php")
    fun addMeasureOther(
        @Field("Date") date: String,
        @Field("Type") type: Int,
        @Field("ItemID") itemId: Int,
        @Field("Value") value: Float
    ): Call<ModelData.Response>

    //記錄測量資料血糖
    @FormUrlEncoded
    @POST("api_body_data_add.php")
    fun addSugar(
        @Field("Date") date: String,
        @Field("Type") type: Int,
        @Field("Bluetooth") bluetooth: Int,
        @Field("TimePoint") timePoint: Int,
        @Field("Value") value: Float
    ): Call<ModelData.Response>

    //編輯測量資料單項
    @FormUrlEncoded
    @POST("api_body_data_mod.php")
    fun modMeasure(
        @Field("ID") id: Int,
        @Field("Date") date: String,
        @Field("Type") type: Int,
        @Field("Bluetooth") Bluetooth: Int,
        @Field("TimePoint") timePoint: Int,
        @Field("Value") value: Float,
        @Field("Systolic") systolic: Float,
        @Field("Diastolic") diastolic: Float,
        @Field("Pulse") pulse: Float,
        @Field("Height") height: Float,
        @Field("Weight") weight: Float,
        @Field("BMI") bmi: Float,
        @Field("ItemID") itemID: Int
    ): Call<ModelData.Response>

    //編輯測量資料多項
    @FormUrlEncoded
    @POST("api_body_data_mod.php")
    fun modMeasureOther(
        @Field("Date") date: String,
        @Field("Type") Type: Int,
        @Field("ID") Id: Int,
        @Field("ItemID") Item_Id: Int,
        @Field("Value") value: Float
    ): Call<ModelData.Response>

    //刪除測量資料
    @FormUrlEncoded
    @POST("api_body_data_del.php")
    fun delMeasure(@Field("ID") id: Int): Call<ModelData.Response>

    //修改會員資料
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api_member_mod.php")
    fun editMember(@Body memberData: MemberInfo1Data): Call<ModelData.Response>

    //會員資料
    @POST("api_get_member_info.php")
    fun getMemberInfo(): Call<BaseResponse<MemberInfo1Data>>

    //密碼修改
    @FormUrlEncoded
    @POST("api_pwd_mod.php")
    fun pwdMod(@Field("Account") acc: String, @Field("Password") pwd: String): Call<ModelData.Response>

    //取得測量紀錄(V2)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/body-data/api_body_data_list.php")
    fun getMeasureList(
        @Body request: ModelData.V2MeasureReq,
    ): Call<BaseResponse<ArrayList<ModelData.Measure>>>

    //取得測量紀錄多項(V2)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/body-data/api_body_data_list.php")
    fun getMeasureListOther(@Body data: ModelData.V2MeasureReq): Call<BaseResponse<ArrayList<ModelData.MeasureRecord>>>

    //測量紀錄編輯
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/body-data/api_body_data_mod.php")
    fun editMeasureList(@Body request: ModelData.V2EditMeasureReq): Call<ModelData.Response>

    //記錄測量資料存檔(V2)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/body-data/api_body_data_add.php")
    fun addMeasureList(@Body request: ModelData.V2AddMeasureReq): Call<ModelData.Response>

    //服務履歷
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/cooperative_manufacturer/api_cooperative_manufacturer.php")
    fun getServiceTrack(@Body request: ModelData.V2ServiceTrackReq): Call<BaseResponse<ArrayList<ModelData.ServiceTrack>>>

    //取得推播訊息
    @POST("api_app_push_list.php")
    fun getAppPush(): Call<ModelData.PushAppRes>

    //是否已讀
    @FormUrlEncoded
    @POST("api_app_push_list_mod.php")
    fun pushListMod(
        @Field("ID") id: Int,
        @Field("Type") type: Int,
        @Field("Act") act: Int
    ): Call<ModelData.Response>

    //QA紀錄
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api_qa_log.php")
    fun qaLog(@Body request: ModelData.QaLogReq): Call<ModelData.Response>

    //藥歷
    @FormUrlEncoded
    @POST("api_drug_taking_list.php")
    fun getMedList(@Field("Status") status: String): Call<ModelData.MedListRes>

    //藥歷動態
    @FormUrlEncoded
    @POST("api_drug_taking_detail.php")
    fun getMedDetail(@Field("ItemID") itemID: Int): Call<ModelData.MedDetailRes>

    //藥歷刪除
    @FormUrlEncoded
    @POST("api_drug_taking_del.php")
    fun deleteMed(@Field("ItemID") itemID: Int, @Field("Reason") reason: String): Call<ModelData.Response>

    //藥歷刪除
    @FormUrlEncoded
    @POST("api_drug_taking_user_del.php")
    fun deleteMedUser(@Field("Type") type: Int, @Field("UserID") userId: String): Call<ModelData.Response>

    //退藥
    @GET("api_drug_taking_refund.php")
    fun getRefund(): Call<ModelData.RefundRes>

    //我的藥單
    @FormUrlEncoded
    @POST("api_drug_taking_user_list.php")
    fun getMedUserList(@Field("Type") type: Int): Call<BaseResponse<ArrayList<MedUserData>>>

    //我的藥單動態
    @FormUrlEncoded
    @POST("api_drug_taking_user_add_mod.php")
    fun modMedUserList(
        @Field("Type") Type: Int,
        @Field("UserId") userID: String,
        @Field("Name") name: String,
        @Field("Birthday") birthday: String,
        @Field("IDC") idc: String,
        @Field("Mobile") mobile: String
    ): Call<ModelData.Response>

    //中獎發票選單
    @POST("coupon/api_my_coupon.php")
    fun myCoupon(): Call<ModelData.CouponRes>

    //使用發票
    @FormUrlEncoded
    @POST("coupon/action.php")
    fun useCoupon(
        @Field("action") action: String? = "useCoupon",
        @Field("code") code: String
    ): Call<ModelData.Response>


    //中獎發票兌換
    @FormUrlEncoded
    @POST("coupon/api_member_coupon_get.php")
    fun receiveCoupon(
        @Field("CouponNo") CouponNo: String,
        @Field("MemberNo") MemberNo: String,
        @Field("BarCode") BarCode: String
    ): Call<ModelData.Response>

    //優惠券集點
    @GET("coupon/action.php?action=getMyCoupon")
    fun getCoupon(): Call<ModelData.CouponRes>

    //Edm_Qa
    @GET("api_qa_list.php?MobileType=2")
    fun getQa(): Call<ModelData.QaRes>

    //問題回報
    @FormUrlEncoded
    @POST("api_member_question_add.php")
    fun addQa(
        @Field("AskDate") askDate: String,
        @Field("AskContent") askContent: String,
        @Field("Images") images: String
    ): Call<ModelData.Response>

    //問題回報清單
    @FormUrlEncoded
    @POST("api_member_question_list.php")
    fun getMemberQa(@Field("MobileType") mobileType: Int): Call<ModelData.QaMemberRes>

    //問題回報清單刪除
    @FormUrlEncoded
    @POST("api_member_question_del.php")
    fun deleteQa(@Field("QuestionID") id: Int): Call<ModelData.Response>

    //購買連結
    @POST("api_buy_url.php")
    fun getBuyUrl(): Call<BaseResponse<ModelData.BuyUrl>>

    //取得使用者協議內容
    @POST("api_member_consent.php")
    fun getMemberConsent(): Call<ModelData.AddCareRes>

    //取得使用者隱私聲明內容
    @POST("api_member_privacy.php")
    fun getMemberPrivacy(): Call<ModelData.AddCareRes>

    //取得提醒文案
    @GET("api_get_copywriting.php")
    fun getContent(
        @QueryMap(encoded = false) map: Map<String, String>
    ): Call<ModelData.AddCareRes>

    //我的孕產紀錄列表
    @FormUrlEncoded
    @POST("api_mother_info_list.php")
    fun getMotherInfo(
        @Field("EggID") eggID: Int,
        @Field("Type") type: Int
    ): Call<BaseResponse<ArrayList<ModelData.MotherRecord>>>

    //我的孕產紀錄刪除
    @FormUrlEncoded
    @POST("api_mother_info_del.php")
    fun deleteMotherInfo(@Field("ID") id: Int): Call<ModelData.Response>

    //新增「待產資料」
    @FormUrlEncoded
    @POST("api_baby_info_add.php")
    fun addEgg(
        @Field("Name") name: String,
        @Field("DueDate") duedate: String,
        @Field("FatherName") fathername: String,
        @Field("MotherName") mothername: String,
        @Field("Hospital_1") hospital_1: String,
        @Field("Hospital_2") hospital_2: String
    ): Call<ModelData.Response>

    //新增孕產紀錄
    @FormUrlEncoded
    @POST("api_mother_info_add.php")
    fun addPregnant(
        @Field("EggID") eggID: Int,
        @Field("Type") type: Int,
        @Field("Date") date: String,
        @Field("Weight") weight: String,
        @Field("Symptom") symptom: String,
        @Field("Remark") remark: String
    ): Call<ModelData.Response>

    //新增孕期照片紀錄（multipart：EggID、Type、Date 與照片 Img）
    @Multipart
    @POST("api_mother_info_add.php")
    fun addPregnantImg(
        @Part("EggID") eggID: RequestBody,
        @Part("Type") type: RequestBody,
        @Part("Date") date: RequestBody,
        @Part img: MultipartBody.Part
    ): Call<ModelData.Response>

    //修改孕產紀錄
    @FormUrlEncoded
    @POST("api_mother_info_mod.php")
    fun modPregnant(
        @Field("ID") id: Int,
        @Field("EggID") eggID: Int,
        @Field("Date") date: String,
        @Field("Weight") weight: String,
        @Field("Symptom") symptom: String,
        @Field("Remark") remark: String
    ): Call<ModelData.Response>

    //取得「待產資料」
    @FormUrlEncoded
    @POST("api_baby_info_detail.php")
    fun getEggDetail(@Field("EggID") eggID: Int): Call<ModelData.BabyDetailRes>

    //刪除「待產資料」
    @FormUrlEncoded
    @POST("api_baby_info_del.php")
    fun deleteEgg(@Field("EggID") eggID: Int): Call<ModelData.Response>

    //新增「寶寶資料」
    @FormUrlEncoded
    @POST("api_baby_info_add.php")
    fun addBaby(
        @Field("BabyName") babyName: String,
        @Field("BabyBirthday") babyBirthday: String,
        @Field("Gender") gender: Int,
        @Field("Hospital") hospital: String,
        @Field("Height") height: String,
        @Field("Weight") weight: String,
        @Field("Head_circumference") headCircumference: String,
        @Field("Bust_circumference") bustCircumference: String
    ): Call<ModelData.Response>

    //「寶寶資料」列表
    @FormUrlEncoded
    @POST("api_baby_info_list.php")
    fun getBabyList(@Field("Type") type: Int): Call<BaseResponse<ArrayList<ModelData.Baby>>>

    //「寶寶資料」取得單一資料
    @FormUrlEncoded
    @POST("api_baby_info_detail.php")
    fun getBabyDetail(@Field("BabyID") babyID: Int): Call<ModelData.BabyDetailRes>

    //刪除「寶寶資料」
    @FormUrlEncoded
    @POST("api_baby_info_del.php")
    fun deleteBaby(@Field("BabyID") babyID: Int): Call<ModelData.Response>

    //新增「尿布記錄」
    @FormUrlEncoded
    @POST("api_baby_diaper_add.php")
    fun addBabyDiaper(
        @Field("Type") type: Int,
        @Field("BabyID") babyID: Int,
        @Field("Date") date: String,
        @Field("Color") color: String,
        @Field("ColorFk") colorFk: Int,
        @Field("Remark") remark: String
    ): Call<ModelData.Response>

    //「尿布記錄」列表
    @FormUrlEncoded
    @POST("api_baby_diaper_list.php")
    fun getBabyDiaper(
        @Field("BabyID") babyID: Int
    ): Call<BaseResponse<ArrayList<ModelData.BabyRecord>>>

    //刪除「尿布記錄」
    @FormUrlEncoded
    @POST("api_baby_diaper_del.php")
    fun deleteBabyDiaper(
        @Field("BabyID") babyID: Int,
        @Field("ID") ID: Int
    ): Call<ModelData.Response>

    //刪除「寶寶歷程」記錄
    @FormUrlEncoded
    @POST("api_baby_data_del.php")
    fun deleteBabyRecord(
        @Field("BabyID") babyID: Int,
        @Field("ID") ID: Int,
        @Field("Type") type: Int
    ): Call<ModelData.Response>

    //取得指定「餵食記錄」
    @FormUrlEncoded
    @POST("api_baby_feed_detail.php")
    fun getBabyFeed(
        @Field("BabyID") babyID: Int,
        @Field("ID") ID: Int,
        @Field("Type") type: Int
    ): Call<ModelData.BabyDetailRes>

    //新增「成長狀況」
    @FormUrlEncoded
    @POST("api_baby_growing_add.php")
    fun addBabyGrow(
        @Field("BabyID") babyID: Int,
        @Field("Date") date: String,
        @Field("Height") height: String,
        @Field("Weight") weight: String,
        @Field("Head") head: String
    ): Call<ModelData.BabyDetailRes>

    //新增「餵食記錄」
    @FormUrlEncoded
    @POST("api_baby_feed_add.php")
    fun addBabyFeed(
        @Field("BabyID") babyID: Int,
        @Field("Type") type: Int,
        @Field("Date") date: String,
        @Field("FeedStatus") feedStatus: Int,
        @Field("Value") value: String,
        @Field("FoodName") foodName: String,
        @Field("Unit") unit: String
    ): Call<ModelData.Response>

    //「餵食記錄」列表
    @FormUrlEncoded
    @POST("api_baby_feed_list.php")
    fun getBabyFeed(
        @Field("BabyID") babyID: Int,
        @Field("StartDate") startDate: String,
        @Field("EndDate") endDate: String
    ): Call<BaseResponse<ArrayList<ArrayList<ModelData.BabyFeed>>>>

    //取得「成長狀況」
    @FormUrlEncoded
    @POST("api_baby_growing_list.php")
    fun getBabyGrow(
        @Field("BabyID") babyID: Int,
        @Field("Type") type: Int
    ): Call<BaseResponse<ModelData.BabyGrow>>

    //新增「疫苗記錄」
    @FormUrlEncoded
    @POST("api_baby_vaccine_add.php")
    fun addBabyVaccine(
        @Field("BabyID") babyID: Int,
        @Field("ID") ID: Int,
        @Field("Date") date: String,
        @Field("Hospital") hospital: String
    ): Call<ModelData.Response>

    //「疫苗記錄」列表
    @FormUrlEncoded
    @POST("api_baby_vaccine_list.php")
    fun getBabyVaccineList(
        @Field("BabyID") babyID: Int
    ): Call<ModelData.BabyVaccineRes>

    //刪除「疫苗記錄」
    @FormUrlEncoded
    @POST("api_baby_vaccine_del.php")
    fun deleteBabyVaccine(
        @Field("BabyID") babyID: Int,
        @Field("ID") ID: Int
    ): Call<ModelData.Response>

    //寶寶歷程狀態
    @FormUrlEncoded
    @POST("api_baby_info_statistics.php")
    fun getBabyStatus(
        @Field("BabyID") babyID: Int,
        @Field("StartDate") startDate: String,
        @Field("EndDate") endDate: String
    ): Call<ModelData.BabyStatusRes>

    //「寶寶歷程」列表
    @FormUrlEncoded
    @POST("api_baby_recording_list.php")
    fun getBabyRecord(
        @Field("BabyID") babyID: Int
    ): Call<BaseResponse<ArrayList<ModelData.BabyRecord>>>

    //修改「尿布記錄」
    @FormUrlEncoded
    @POST("api_baby_diaper_mod.php")
    fun modBabyDiaper(
        @Field("ID") ID: Int,
        @Field("Type") type: Int,
        @Field("BabyID") babyID: Int,
        @Field("Date") date: String,
        @Field("Color") color: String,
        @Field("ColorFk") colorFk: Int,
        @Field("Remark") remark: String
    ): Call<ModelData.Response>

    //收到合作院所「庫存預約」項目
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/reserved/api_reserved_auxiliary.php")
    fun getStoreAssistive(@Body request: ModelData.V2StoreAssistiveReq): Call<ModelData.V2StoreAssistiveRes>

    //確認前置輔具庫存資訊
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/reserved/api_reserved_store.php")
    fun getAssistiveStore(@Body request: ModelData.V2AssistiveStoreReq): Call<HospitalData.Store>

    //查詢可預約院所
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/reserved/api_reserved_store_list.php")
    fun queryReservedStore(@Body data: ModelData.ReservedStore): Call<BaseResponse<ArrayList<ModelData.ReservedStoreItem>>>

    //建立新輔具預約資訊
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/reserved/api_reserved_add.php")
    fun addAssistive(@Body request: ModelData.V2AddAssistiveReq): Call<ModelData.V2AddAssistiveRes>

    //輔具清單
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/reserved/api_reserved_list.php")
    fun getAssistiveList(): Call<ModelData.V2AssistiveListRes>

    //刪除輔具預約資訊
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/reserved/api_reserved_del.php")
    fun deleteAssistive(@Body request: ModelData.V2DeleteAssistiveReq): Call<ModelData.Response>


    // 可前置輔具項目清單
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/auxiliary-tool/api_auxiliary_tool_list.php")
    fun getAssistive(): Call<ModelData.V2AssistiveRes>

    // 輔具時間清單
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/auxiliary-tool/api_auxiliary_tool_list_store.php")
    fun auxiliaryTimeList(@Body request: ModelData.V2AuxiliaryTimeReq):
            Call<BaseResponse<ModelData.V2AuxiliaryTimeList>>

    //插卡資料上傳
    @FormUrlEncoded
    @POST("api_health_insurance_add.php")
    fun addHealthInsurance(@Field("jsonData") jsonData: String): Call<ModelData.Response>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/health-insurance/api_health_insurance_list.php")
    fun getHealthInsurance(): Call<ModelData.V2HealthInsuranceRes>


    //推薦名單
    @GET("recommendList/action.php")
    fun checkRecommendList(@QueryMap(encoded = false) map: Map<String, String>): Call<ModelData.RecommendListRes>

    //付款條碼
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("taishin/credit_card.php")
    fun getPayBarCode(@Body gtPayBarCodeReq: ModelData.GtPayBarCodeReq): Call<ModelData.GtPayBarCodeRes>

    @FormUrlEncoded
    @POST("taishin/credit_card.php")
    fun gtPayModel(
        @Field("Method") method: String,
        @Field("PaymentType") paymentType: String? = null,
        @Field("CardToken") cardToken: String? = null,
        @Field("CardStatus") cardStatus: String? = null,
        @Field("Default") default: String? = null,
    ): Call<ModelData.GtPayRes>

    /**
     * Sends only the Method field to the same path as gtPayModel, but decodes the reply into
     * GtPayListRes instead of GtPayRes. The server picks the operation from Method, while the
     * client picks the reply model from whichever Kotlin method is called. Those two choices have
     * to agree: a Method value meant for gtPayModel, sent through this method, would have its
     * reply parsed as a list. Method is a non-null String, so an empty value is sent as Method=
     * rather than being omitted. No card, status or default flag travels with this call.
     */
    @FormUrlEncoded
    @POST("taishin/credit_card.php")
    fun gtPayList(@Field("Method") method: String): Call<ModelData.GtPayListRes>

    //推薦名單
    @FormUrlEncoded
    @POST("recommendList/action.php")
    fun addRecommendList(
        @Field("action") action: String,
        @Field("ft_code") ft_code: String,
        @Field("device") device: String,
    ): Call<ModelData.RecommendListAddRes>

    //衛教文章
    @GET("api_health_case_type_list.php")
    fun healthCaseType(): Call<ModelData.EduRes>

    //衛教文章列表
    @GET("api_health_case_list.php")
    fun healthCaseList(@QueryMap(encoded = false) map: Map<String, String>): Call<ModelData.EduArticleRes>

    //衛教文章詳細內容
    @GET("api_health_case_detail.php")
    fun healthCaseDetail(@QueryMap(encoded = false) map: Map<String, String>): Call<ModelData.ArticleDetailRes>

    //功能選單
    @GET("api_button.php")
    fun getFunctionList(): Call<BaseResponse<ModelData.Function>>

    //取得五項Key表與身體品質分數
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/health-analysis/api_health_analysis.php")
    fun getHealthAnalysis(): Call<BaseResponse<ArrayList<ModelData.HealthAnalysis>>>

    //取得健康點列表
    @POST("api_member_record_h_point_list.php")
    fun getHealthList(): Call<BaseResponse<ModelData.HealthPoint>>

    //取得滿意度調查資訊
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/satisfaction_survey/api_satisfaction.php")
    fun getSatisfaction(): Call<BaseResponse<ArrayList<ModelData.Satisfaction>>>

    //滿意度調曹填寫
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/satisfaction_survey/api_satisfaction_add.php")
    fun addSatisfaction(@Body request: ModelData.AddSatisfaction): Call<ModelData.Response>

    //取得滿意度調查內容和填寫紀錄
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v2/satisfaction_survey/api_get_satisfaction.php")
    fun getSatisfactionContent(@Body request: ModelData.SatisfactionContentReq): Call<BaseResponse<ModelData.SatisfactionContent>>

    //取得預設參數
    @FormUrlEncoded
    @POST("api_get_vip_info.php")
    fun getDefaultInfo(@Field("Mobile") mobile: String): Call<ModelData.EncryptDataRes>

}
