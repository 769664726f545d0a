/*
 * Declares the JSON shapes the app sends and receives, plus a few screen-side holders built in
 * code. Most response classes share one envelope: StatusCode, Message, often Title, and a Data
 * value whose type is declared nearby. That payload can nest further, as in CarouselRes →
 * CarouselItem → CarouseContentData. @SerializedName maps Gson's capitalised keys onto lowerCamel
 * properties, and a property without it is read and written under its own Kotlin name. Request
 * classes are serialized as bodies, and no class shares state or needs any call order. Where every
 * constructor parameter has a default, Kotlin emits a no-argument constructor, so Gson keeps those
 * defaults for absent keys.
 */
package com.welsalio.bigtreehealth.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lljjcoder.bean.CustomCityData
import com.welsalio.bigtreehealth.ui.home.data.FuBonInfoData
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordFragment
import com.welsalio.bigtreehealth.ui.sso.SsoMeasureRecordFragment
import java.util.ArrayList

/**
 * The app's request and response models, nested so callers name them ModelData.X (or import them
 * one by one). The nested classes are not inner, so none needs a ModelData instance.
 */
data class ModelData (
        var data : Any? = null,
        var msg : String? = null,
        var code : Int = 0
) {
    /**
     * A bare envelope with no Data key, for calls whose only result is the status, message and
     * title.
     */
    data class Response(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") var title: String
    )

    data class Clause(
        val agree: String,
        val privacy: String,
        val pos: String,
        val sync: String
    )

    /**
     * data is var, so a caller can swap in another Login after parsing without rebuilding the
     * whole response.
     */
    data class LoginRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") var data: Login,
        @SerializedName("Title") val title: String
    )

    /**
     * Only AccessToken and MemberID are renamed. The JSON keys for the other two are the literal
     * names isVIP and ft_member, and ft_member is nullable, so the response may leave it out.
     */
    data class Login(
        @SerializedName("AccessToken") val accessToken: String,
        @SerializedName("MemberID") val memberID: String,
        val isVIP: Int,
        val ft_member: FtMember?
    )

    /**
     * Every field is a plain String read under its own lowercase key, and all four are required by
     * the constructor.
     */
    data class FtMember(
        val account: String,
        val name: String,
        val state: String,
        val phone: String
    )

    /**
     * Reuses CarouseContentData for its list items, so each entry is an image URL with an optional
     * link, the same as a carousel slide.
     */
    data class NoviceRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") var data: ArrayList<CarouseContentData>
    )

    /**
     * outSideOpen here is an Int read under its own name, whereas FunctionItem's outSideOpen is a
     * Boolean. The two flags do not share a type, so one cannot be assigned to the other without
     * converting it.
     */
    data class BuyUrl(
        @SerializedName("LoginUrl") var loginUrl: String,
        @SerializedName("BuyUrl") val buyUrl: String,
        @SerializedName("VipLoginUrl") val vipLoginUrl: String,
        @SerializedName("VipBuyUrl") val vipBuyUrl: String,
        @SerializedName("BuyReturn") val buyReturn: String,
        @SerializedName("HealthLoginUrl") val healthLoginUrl: String,
        @SerializedName("HealthBuyUrl") val healthBuyUrl: String,
        val outSideOpen: Int
    )

    /**
     * Holds just a type string and a description; neither is renamed, so the keys are type and
     * description.
     */
    data class WeatherBanner(
        val type: String,
        val description: String)
    /**
     * data is var and holds one CarouselItem, not a list; the lists live one level down.
     */
    data class CarouselRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") var data: CarouselItem
    )

    /**
     * Splits the slides into three independent lists under the keys AreaTop, AreaDown and Area3.
     * Each list can be empty on its own.
     */
    data class CarouselItem(
        @SerializedName("AreaTop") val areaTop: ArrayList<CarouseContentData>,
        @SerializedName("AreaDown") val areaDown: ArrayList<CarouseContentData>,
        @SerializedName("Area3") val area3: ArrayList<CarouseContentData>
    )

    /**
     * linkUrl is the only nullable field and defaults to null, so a slide can carry an image with
     * no destination.
     */
    data class CarouseContentData(
        @SerializedName("ImageUrl") val imageUrl: String,
        @SerializedName("LinkUrl") val linkUrl: String? = null
    )

    /**
     * Wraps a single Weather object as its Data, with the usual status code and message beside it.
     */
    data class WeatherRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") var data: Weather
    )

    /**
     * All readings are Strings, so numeric comparisons need parsing first. Only UVIndex and PM are
     * renamed, and week carries WeekData rows for the forecast.
     */
    data class Weather(
        val wind: String,
        val humidity: String,
        val dewPt: String,
        @SerializedName("UVIndex") val uVIndex: String,
        val visibility: String,
        val pressure: String,
        val temperature: String,
        val description: String,
        val description2: String,
        val icon: String,
        val week: ArrayList<WeekData>,
        val lat: String,
        val lon: String,
        @SerializedName("PM") val pM: String
    )

    /* * Edu * */
    @Keep
    data class EduRes(@SerializedName("StatusCode") val statusCode: Int, @SerializedName("Message") val message : String, @SerializedName("Data") var data: ArrayList<Edu>)
    @Keep
    data class Edu(@SerializedName("MajorCategoryID") val majorCategoryID: String, @SerializedName("MajorCategoryName") val majorCategoryName: String, @SerializedName("Categorys") val categorys: Category? = null)
    /**
     * categorys on Edu is a single nullable Category read from the key Categorys, whereas Qa's
     * categorys is a list. The same key name carries different shapes in the two responses.
     */
    @Keep
    data class Category(@SerializedName("MinorCategoryID") val minorCategoryID: String, @SerializedName("MinorCategoryName") val minorCategoryName: String)

    /* * Edu Article * */
    @Keep
    data class EduArticleRes(@SerializedName("StatusCode") val statusCode: Int, @SerializedName("Message") val message : String, @SerializedName("Data") var data: EduArticle)
    /**
     * article and banner are both lists of ArticleItem, so one row type serves the feed and the
     * banner strip.
     */
    @Keep
    data class EduArticle(@SerializedName("Article") val article: ArrayList<ArticleItem>,@SerializedName("Banner") val banner: ArrayList<ArticleItem>)
    @Keep
    data class ArticleItem(@SerializedName("ArticleID") val articleID: String, @SerializedName("Title") val title: String, @SerializedName("Description") val description: String, @SerializedName("ImageUrl") val imageUrl: String, @SerializedName("Author") val author: String, @SerializedName("Photo") val photo: String)

    /* * Edu Article Detail * */
    @Keep
    data class ArticleDetailRes(@SerializedName("StatusCode") val statusCode: Int, @SerializedName("Message") val message : String, @SerializedName("Data") var data: ArticleDetail)

    /**
     * content is var so it can be rewritten after parsing. VideoUrl and YTUrl are nullable, and
     * YTUrl has no annotation, so its key is exactly YTUrl.
     */
    data class ArticleDetail(
        @SerializedName("Title") val title: String,
        @SerializedName("Resource") val resource: String,
        @SerializedName("UpdateDate") val updateDate: String,
        @SerializedName("Keyword") val keyword: String,
        @SerializedName("Description") val description: String,
        @SerializedName("Content") var content: String,
        @SerializedName("ImageUrl") val imageUrl: String,
        @SerializedName("VideoUrl") val videoUrl: String? = null,
        val YTUrl: String? = null,
        @SerializedName("Author") val author: String,
        @SerializedName("Photo") val photo: String,
        @SerializedName("Click") val click: Int
    )
    /**
     * categorys has no default, so Kotlin generates no no-argument constructor. The defaults on ID
     * and Title apply only when Kotlin code calls the constructor, and Gson fills any key it lacks
     * with the JVM zero value instead.
     */
    data class Qa(
            @SerializedName("ID") val iD: Int = 0,
            @SerializedName("Title") val title: String? = null,
            @SerializedName("Categorys") val categorys: ArrayList<QaItem>
    )

    /**
     * ID is var and read under the literal key ID. flag has no annotation and defaults to false,
     * and callers may set it when constructing an item themselves.
     */
    data class QaItem(
            var ID: Int = 0,
            @SerializedName("Title") val title: String,
            @SerializedName("Ans") val ans: String,
            val flag: Boolean = false
    )

    /**
     * Data is a list of Qa groups, each holding its own QaItem list, so the result is two levels
     * deep.
     */
    data class QaRes(
            @SerializedName("StatusCode") val statusCode: Int,
            @SerializedName("Message") val message: String,
            @SerializedName("Title") var title: String,
            @SerializedName("Data") var data: ArrayList<Qa>
    )

    /**
     * Same envelope as QaRes, but its list holds QaMember messages instead of categories.
     */
    data class QaMemberRes(
            @SerializedName("StatusCode") val statusCode: Int,
            @SerializedName("Message") val message: String,
            @SerializedName("Title") var title: String,
            @SerializedName("Data") var data: ArrayList<QaMember>
    )

    /**
     * The numeric Role, Style, Del, Width and Height arrive as Ints. ReContent, AnsImg and
     * ReAnsimg are nullable and default to null, so a message may lack them.
     */
    data class QaMember(
            @SerializedName("Role") val role: Int,
            @SerializedName("QuestionID") val questionID: Int,
            @SerializedName("Style") val style: Int,
            @SerializedName("Del") val del: Int,
            @SerializedName("Width") val width: Int,
            @SerializedName("Height") val height: Int,
            @SerializedName("Date") val date: String,
            @SerializedName("Content") val content: String,
            @SerializedName("ImgUrl") val imgUrl: String,
            @SerializedName("ReContent") val reContent: String? = null,
            @SerializedName("AnsImg") val ansImg: String? = null,
            @SerializedName("ReAnsimg") val reAnsimg: String? = null
    )
    data class QaLogReq(
            @SerializedName("QuestionId") val questionId: Int
    )
    /**
     * Data is an Array<String>. Data-class equality compares arrays by reference, so two responses
     * holding equal strings in different arrays are not equal.
     */
    data class RefundRes(
            @SerializedName("StatusCode") val statusCode: Int,
            @SerializedName("Message") val message: String,
            @SerializedName("Title") var title: String,
            @SerializedName("Data") var data: Array<String>
    )
    /**
     * Carries a list of Med rows, one per order, under the key Data.
     */
    data class MedListRes(
            @SerializedName("StatusCode") val statusCode: Int,
            @SerializedName("Message") val message: String,
            @SerializedName("Title") var title: String,
            @SerializedName("Data") var data: ArrayList<Med>
    )
    /**
     * ItemID is an Int here, while MedItem reads the same key as a String, so code moving between
     * list and detail must convert it.
     */
    data class Med(
            @SerializedName("ItemID") val itemID:Int,
            @SerializedName("Number") val number: String,
            @SerializedName("StoreCode") val storeCode: Int,
            @SerializedName("StoreName") val storeName:String,
            @SerializedName("NeedUserName") val needUserName:String,
            @SerializedName("NeedUserBir") val needUserBir:String,
            @SerializedName("GetUserName") val getUserName: String,
            @SerializedName("GetUserMobile") val getUserMobile: String,
            @SerializedName("Status") val status: Int,
            @SerializedName("StatusName") val statusName: String,
            @SerializedName("CreatDate") val creatDate: String,
            @SerializedName("RefundTxt") val refundTxt:String,
            @SerializedName("GetDate") val getDate: String
    )

    // 我的药房推出  拿药人的详情
    data class MedDetailRes(@SerializedName("StatusCode") val statusCode: Int, @SerializedName("Message") val message: String, @SerializedName("Title") var title: String, @SerializedName("Data") var data: MedItem)

    /**
     * status, reason, refundTxt and the store contact fields are var, so a screen can update a
     * loaded detail in place. Img is an Array<String>, which is compared by reference in equals.
     */
    data class MedItem(
        @SerializedName("ItemID") val itemID: String, @SerializedName("Status") var status: Int, @SerializedName("NeedUserName") val needUserName: String, @SerializedName("GetUserName") val getUserName: String,
        @SerializedName("GetUserMobile") val getUserMobile: String, @SerializedName("StatusName") val statusName: String, @SerializedName("CreatDate") val creatDate: String, @SerializedName("StoreName") val storeName: String,
        @SerializedName("GetDate") val getDate: String, @SerializedName("Reason") var reason: String, @SerializedName("RefundTxt") var refundTxt: String, @SerializedName("Number") val number: String, @SerializedName("Img") val img: Array<String>,
        @SerializedName("NeedUserIDC") var needUserIDC: String, @SerializedName("StorePhone") var storePhone: String, @SerializedName("StoreAddress") var storeAddress: String, @SerializedName("NeedUserBir") var needUserBir: String
    )

    /**
     * Wraps one Measure object: the chart bounds plus its records.
     */
    data class MeasureRes(@SerializedName("StatusCode") val statusCode: Int, @SerializedName("Message") val message: String, @SerializedName("Title") var title: String, @SerializedName("Data") var data: Measure)

    /**
     * max is required while min is nullable with a null default. yStyle is a List<Float>, unlike
     * BabyGrow's ArrayList<Int>, and record holds the points.
     */
    data class Measure(@SerializedName("Max") var max: Float, @SerializedName("Min") var min: Float? = null, @SerializedName("YStyle") var yStyle: List<Float>, @SerializedName("Record") var record: ArrayList<MeasureRecord>)

    //查詢測量資料
    data class MeasureOtherRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") var title: String,
        @SerializedName("Data") var data: ArrayList<MeasureRecord>
    )

    /**
     * One row type covers several measurement kinds: plain Value readings,
     * Systolic/Diastolic/Pulse with their own abnormal flags, and Height/Weight/BMI. isAfternoon
     * and BMI carry no annotation, so their keys are their literal names, and no field has a
     * default.
     */
    data class MeasureRecord(
        @SerializedName("ItemID") var itemID: Int,
        @SerializedName("ID") var iD: Int,
        @SerializedName("MemberID") var memberID: String,
        @SerializedName("TimePoint") val timePoint: Int,
        @SerializedName("Value") val value: String,
        @SerializedName("Type") var type: Int,
        @SerializedName("Abnormal") val abnormal: Boolean,
        @SerializedName("CreatedDate") val createdDate: String,
        @SerializedName("Date") var date: String,
        var isAfternoon :Boolean,
        @SerializedName("Systolic") var systolic: Int,
        @SerializedName("Diastolic") var diastolic: Int,
        @SerializedName("Pulse") var pulse: Int,
        @SerializedName("AbnormalSys") var abnormalSys: Boolean,
        @SerializedName("AbnormalDia") var abnormalDia: Boolean,
        @SerializedName("AbnormalPulse") var abnormalPulse: Boolean,

        @SerializedName("Height") val height: String,
        @SerializedName("Weight") val weight: String,
        val BMI: String,
        @SerializedName("Group") var group:String,//分類
        @SerializedName("Item") val item: String,//項目
        @SerializedName("Unit") val unit: String,
        @SerializedName("ItemType") val itemType: Int
    )

    //檢查數據測量資料
    data class CheckItemRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") var title: String,
        @SerializedName("Data") var data: ArrayList<CheckItem>
    )

    /**
     * Groups CheckItemBean entries under a GroupName; groupName is var so it can be relabelled
     * after parsing.
     */
    data class CheckItem(
        @SerializedName("GroupName") var groupName: String,
        @SerializedName("Item") val item: ArrayList<CheckItemBean>
    )

    /**
     * itemID defaults to 0 but name and unit do not, so there is no no-argument constructor and
     * the default only helps Kotlin callers.
     */
    data class CheckItemBean(
        @SerializedName("ItemID") var itemID: Int = 0,
        @SerializedName("Name") val name: String,
        @SerializedName("Unit") val unit: String
    )

    /**
     * Same as CheckItemBean minus Unit, so the two cannot be swapped without mapping.
     */
    data class SsoCheckItemBean(
            @SerializedName("ItemID") var itemID: Int = 0,
            @SerializedName("Name") val name: String
    )

    /**
     * Wraps an SsoMeasure whose body list may itself be null.
     */
    data class SsoMeasureRes(
            @SerializedName("StatusCode") val statusCode: Int,
            @SerializedName("Message") val message: String,
            @SerializedName("Title") var title: String,
            @SerializedName("Data") var data: SsoMeasure
    )

    /**
     * empBodyData is nullable, so an absent EmpBodyData key yields null rather than an empty list
     * and callers must check both.
     */
    data class SsoMeasure(
            @SerializedName("EmpBodyData") val empBodyData: ArrayList<SsoMeasureOtherRecord>?
    )

    /**
     * Almost every field is nullable, and Systolic, Diastolic and Pulse are Strings here, with
     * flags under AbnormalSystolic and AbnormalDiastolic. MeasureRecord reads Systolic, Diastolic
     * and Pulse as Ints and uses AbnormalSys and AbnormalDia, so these records cannot be parsed
     * into it directly.
     */
    data class SsoMeasureOtherRecord(
            @SerializedName("ItemID") val itemID: Int,
            @SerializedName("ItemType") val itemType: Int,
            @SerializedName("Date") val date: String?,
            @SerializedName("Group") val group: String,
            @SerializedName("Item") val item: String,
            @SerializedName("Unit") val unit: String,
            @SerializedName("CreatedDate") val createdDate: String,
            @SerializedName("TimePoint") val timePoint: Int?,
            @SerializedName("Value") val value: String,
            @SerializedName("Abnormal") val abnormal: Boolean?,
            @SerializedName("Systolic") val systolic: String?,
            @SerializedName("AbnormalSystolic") val abnormalSystolic: Boolean?,
            @SerializedName("Diastolic") val diastolic: String?,
            @SerializedName("AbnormalDiastolic") val abnormalDiastolic: Boolean?,
            @SerializedName("Pulse") val pulse: String?,
            @SerializedName("AbnormalPulse") val abnormalPulse: Boolean?,
            @SerializedName("Height") val height: String?,
            @SerializedName("Weight") val weight: String?,
            val BMI: String?,
            @SerializedName("AbnormalBMI") val abnormalBMI: Boolean?
    )

    /**
     * Carries RecordItemID as well as ItemID, keeping a record's own id apart from its item type
     * id. All fields are required.
     */
    data class CsnEmpBodyDatum(
        @SerializedName("RecordItemID") val recordItemID: Int,
        @SerializedName("ItemID") val itemID: Int,
        @SerializedName("Date") val date: String,
        @SerializedName("Item") val item: String,
        @SerializedName("Group") val group: String,
        @SerializedName("Unit") val unit: String,
        @SerializedName("CreatedDate") val createdDate: String,
        @SerializedName("TimePoint") val timePoint: Int,
        @SerializedName("Value") val value: String,
        @SerializedName("Abnormal") val abnormal: Boolean
    )

    /**
     * memberID defaults to null. With Gson's default settings null fields are omitted, so a
     * request built without it sends no MemberID key at all. itemTypes is an Array<Int>, so
     * several item types go in one query.
     */
    data class V2MeasureReq(
        @SerializedName("MemberID") val memberID: String?=null,
        @SerializedName("ItemTypes") val itemTypes:Array<Int>,
        @SerializedName("TransType") val transType: Boolean,
        @SerializedName("StartDate") val startDate: String,
        @SerializedName("EndDate") val endDate: String,
        @SerializedName("ResultType") val resultType: String,
        @SerializedName("OtherAll") val otherAll: Boolean
    )
    /**
     * dataList is var and an ArrayList, so rows can be appended or the list replaced before
     * sending. name defaults to null.
     */
    data class V2AddMeasureReq(
        @SerializedName("Name") val name:String?=null,
        @SerializedName("TransType") val transType: Boolean,
        @SerializedName("DataList") var dataList:ArrayList<V2Measure>,
    )
    /**
     * Value is an Array<String> like V2Measure's, so an edit sends the full set of values for the
     * entry, with Bluetooth as an Int.
     */
    data class V2EditMeasureReq(
        @SerializedName("Id") val id: Int,
        @SerializedName("Date") val date: String,
        @SerializedName("Value") val value: Array<String>,
        @SerializedName("Bluetooth") val bluetooth: Int
    )
    /**
     * Value is a var Array<String>, so one entry can carry more than one reading. seq has no
     * annotation and defaults to null, so with default Gson settings it is left out when unset.
     */
    data class V2Measure(
        @SerializedName("Date") val date: String,
        @SerializedName("ItemType") val itemType:Int,
        @SerializedName("Value") var value: Array<String>,
        @SerializedName("Bluetooth") val bluetooth: Int,
        val seq:String?=null,
    )
    /**
     * Only a start and end date, both Strings and sent as given.
     */
    data class V2HealthInsuranceReq(
        @SerializedName("StartDate") val startDate:String,
        @SerializedName("EndDate") val endDate: String
    )
    /**
     * Data is a list of HealthInsurance visits, each with its own drug list.
     */
    data class V2HealthInsuranceRes(
        @SerializedName("StatusCode") val statusCode:Int,
        @SerializedName("Message") val message:String,
        @SerializedName("Title") var title:String,
        @SerializedName("Data") var data:ArrayList<HealthInsurance>
    )

    /**
     * 健保
     */
    data class HealthInsurance(
        @SerializedName("Date") val date: String,                        // 就診日
        @SerializedName("HospitalName") val hospitalName: String,                // 醫事服務機構名稱
        @SerializedName("DiseaseName") val diseaseName: String,                 // 診斷疾病名稱
        @SerializedName("DrugDate") val drugDate: String,                    // 調劑日期
        @SerializedName("DrugList") val drugList: ArrayList<HealthInsuranceItem>    // 藥材列表
    )

    /**
     * 健保藥材項目
     */
    data class HealthInsuranceItem(
        @SerializedName("Code") val code: String,                       // 醫令代碼
        @SerializedName("Name") val name: String,                       // 醫令名稱
        @SerializedName("Amount") val amount: String,                     // 用藥劑量
        @SerializedName("Count") val count: String                       // 給藥日份
    )

    /**
     * 輔具服務
     */
    data class V2AssistiveRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: Assistive
    )

    /**
     * treeData is read under that exact lowercase key and holds the top-level groups.
     */
    data class Assistive(
        val treeData: ArrayList<AssistiveGroup>
    )

    /**
     * Each group holds its items in children, so the tree is two levels: group, then item.
     */
    data class AssistiveGroup(
        val id: String,                 //群組code
        val parent_id: String,          //上層群組code
        val name: String,               //群組名稱
        val img: String,
        val status: String,
        val children: ArrayList<AssistiveChildren>
    )

    /**
     * reserved_id is the only Int. The rest, including status, are Strings read under their
     * literal snake_case keys.
     */
    data class AssistiveChildren(
        val id: String,                 //項目code
        val parent_id: String,          //所屬群組code
        val name: String,               //項目名稱
        val img: String,
        val status: String,
        val description: String,
        val reserved_id: Int
    )

    /**
     * StoreId is an Int here, while V2AuxiliaryTimeReq sends StoreId as a nullable String.
     */
    data class V2StoreAssistiveReq(
        @SerializedName("StoreId") val storeId: Int,               //申請門市 code
        @SerializedName("ReservedDate") val reservedDate: String,       //預約日期
        @SerializedName("ReservedTime") val reservedTime: String        //預約時間點
    )

    /**
     * Its Data is a list of AssistiveItem bookings, not the group tree.
     */
    data class V2AssistiveListRes (
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: ArrayList<AssistiveItem>
    )

    /**
     * Data is a bare Int rather than an object.
     */
    data class V2AddAssistiveRes (
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: Int
    )
    /**
     * Mixes renamed keys with img and description, which go out under their lowercase names.
     * StoreId is an Int and ToolId a String.
     */
    data class V2AddAssistiveReq (
        @SerializedName("ReservedId") val reservedId : Int,
        @SerializedName("ReservedDate") val reservedDate : String,
        @SerializedName("ReservedTime") val reservedTime : String,
        @SerializedName("ForecastDate") val forecastDate : String,
        @SerializedName("StoreId") val storeId : Int,
        @SerializedName("ToolId") val toolId : String,
        val img : String,
        @SerializedName("StoreName") val storeName : String,
        @SerializedName("AssistiveName") val assistiveName : String,
        val description : String
    )
    /**
     * City and Area default to null, so with Gson's default settings a request without them sends
     * only ToolId and the reservation date and time.
     */
    data class V2AssistiveStoreReq(
        @SerializedName("ToolId") val toolId: String,
        @SerializedName("ReservedDate") val reservedDate: String,
        @SerializedName("ReservedTime") val reservedTime: String,
        @SerializedName("City") val city: String? = null,
        @SerializedName("Area") val area: String? = null,
    )
    /**
     * Reuses AssistiveChildren as its item type, so the same fields describe items here and in the
     * group tree.
     */
    data class V2StoreAssistiveRes (
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data:ArrayList<AssistiveChildren>
    )

    /**
     * All keys are literal snake_case names, and store_id is a String even though request classes
     * send StoreId as an Int.
     */
    data class AssistiveItem(
        val id: Int,
        val store_id: String,
        val tool_id: String,
        val reserved_date: String,
        val reserved_time: String,
        val store_name: String,
        val store_address: String,
        val auxiliary: String
    )

    /**
     * Sends the booking Id with a free-text Reason; both are required.
     */
    data class V2DeleteAssistiveReq(
        @SerializedName("Id") val id: Int,
        @SerializedName("Reason") val reason: String
    )

    /**
     * Both fields are nullable with no defaults, so callers must pass null explicitly when one is
     * not known.
     */
    data class V2AuxiliaryTimeReq(
        @SerializedName("StoreId") val storeId: String?,
        @SerializedName("ToolId") val toolId: String?
    )

    /**
     * date is an Array<String> and times a list of Times, so dates and the periods under times are
     * kept in separate lists.
     */
    data class V2AuxiliaryTimeList(
        val date: Array<String>,
        val times: ArrayList<Times>
    )

    /**
     * Each period holds its slots in an Array<String>, which data-class equality compares by
     * reference.
     */
    data class Times(
            val period: String,
            val time: Array<String>
    )
    
    /**
     * Sends one Int under the key Type.
     */
    data class V2ServiceTrackReq(
        @SerializedName("Type") val type: Int
    )

    /**
     * Every field is read under its own lowercase name, and details holds the per-step
     * ServiceTrackDetail rows.
     */
    data class ServiceTrack(
        val code: String,
        val date: String,
        val addr: String,
        val service: String,
        val status: String,
        val details: ArrayList<ServiceTrackDetail>
    )

    /**
     * Three Strings, each read under its own name.
     */
    data class ServiceTrackDetail(
        val statusText: String,
        val status: String,
        val value: String
    )

    /**
     * Data is a list of Baby entries, each with BabyID and EggID.
     */
    data class BabyListRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") var title: String,
        @SerializedName("Data") var data: ArrayList<Baby>
    )

    /**
     * text is an Array<String>. satisfactionCode and id have the same types as the
     * SatisfactionContentReq fields.
     */
    data class Satisfaction(
        val id: Int,
        val date: String,
        val text: Array<String>,
        val satisfactionCode: String,
        val hasSatis: Int
    )

    /**
     * Request body sending SatisfactionCode and Id, both required.
     */
    data class SatisfactionContentReq(
        @SerializedName("SatisfactionCode") val satisfactionCode: String,
        @SerializedName("Id") val id: Int
    )

    /**
     * target is a String and list the questions, both read under their lowercase names.
     */
    data class SatisfactionContent(
        val target: String,
        val list: ArrayList<SatisfactionContentList>
    )

    /**
     * evaluationList, point and comment are var. point is an Int? read from Point, so an
     * unanswered item can hold null. required, fullPoints and seq come as Ints.
     */
    data class SatisfactionContentList(
        val id: Int,
        val text: String,
        val type: String,
        val required: Int,
        val fullPoints: Int,
        val seq: Int,
        var evaluationList: ArrayList<Star>,
        @SerializedName("Point") var point: Int?,
        var comment: String?
    )

    /**
     * Sends Target with a DataList of AddSatisfactionDetail answers.
     */
    data class AddSatisfaction(
        @SerializedName("Target") val target: String,
        @SerializedName("DataList") val dataList: ArrayList<AddSatisfactionDetail>
    )

    /**
     * point and text are nullable var fields; text defaults to null, so with Gson's default
     * settings it is dropped from the body when unset.
     */
    data class AddSatisfactionDetail(
        @SerializedName("DetailId") val detailId: Int,
        @SerializedName("Point") var point: Int?,
        @SerializedName("Text") var text: String? = null
    )

    /**
     * Pairs a baby's id and name with an egg id and name, all required.
     */
    data class Baby(
        @SerializedName("BabyID") val babyID: Int,
        @SerializedName("BabyName") val babyName: String,
        @SerializedName("EggID") val eggID: Int,
        @SerializedName("EggName") val eggName: String
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and a Gson-parsed
     * record keeps ID = -1 when the key is absent. isFirst has no annotation and defaults to
     * false.
     */
    data class BabyRecord(
        var ID: Int = -1,
        @SerializedName("Date") var date: String? = null,
        @SerializedName("TypeName") var typeName: String? = null,
        @SerializedName("Value") var value: String? = null,
        @SerializedName("ImgUrl") var imgUrl: String? = null,
        var isFirst: Boolean = false,
        @SerializedName("Type") var type: Int? = null,
        @SerializedName("Remark") var remark: String? = null,
        @SerializedName("ColorFk") var colorFk: Int? = null,
        @SerializedName("FoodName") var foodName: String? = null
    )

    /**
     * Wraps a single BabyDetail, whose fields are all optional.
     */
    data class BabyDetailRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") var title: String,
        @SerializedName("Data") var data: BabyDetail
    )

    /**
     * Every field is a nullable String defaulting to null, so any missing key stays null. Days,
     * CountDownDays and Weeks are Strings, not numbers.
     */
    data class BabyDetail(
        @SerializedName("Name") val name: String? = null,
        @SerializedName("DueDate") val dueDate: String? = null,
        @SerializedName("FatherName") val fatherName: String? = null,
        @SerializedName("MotherName") val motherName: String? = null,
        @SerializedName("Hospital_1") val hospital_1: String? = null,
        @SerializedName("Hospital_2") val hospital_2: String? = null,
        @SerializedName("ImgUrl") val imgUrl: String? = null,
        @SerializedName("Days") val days: String? = null,
        @SerializedName("CountDownDays") val countDownDays: String? = null,
        @SerializedName("Weeks") val weeks: String? = null,
        @SerializedName("Info") val info: String? = null,
        @SerializedName("Content") val content: String? = null
    )

    //BabyVaccine
    data class BabyVaccineRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") var title: String,
        @SerializedName("Data") var data: BabyVaccine
    )

    /**
     * Splits vaccines into two lists under Ready and Finish, both of BabyVaccineItem.
     */
    data class BabyVaccine(
        @SerializedName("Ready") val ready: ArrayList<BabyVaccineItem>,
        @SerializedName("Finish") val finish: ArrayList<BabyVaccineItem>
    )

    /**
     * isOpen defaults to false and has no annotation, so it is read under the key isOpen. It is
     * var, so a screen can toggle it in place.
     */
    data class BabyVaccineItem(
        var ID: Int,
        @SerializedName("Title") val title: String,
        @SerializedName("Date") val date: String,
        @SerializedName("Memo") val memo: String,
        @SerializedName("Hospital") val hospital: String? = null,
        var isOpen: Boolean = false
    )

    //BabyStatus
    data class BabyStatusRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") var title: String,
        @SerializedName("Data") var data: BabyStatus
    )

    /**
     * Every count defaults to 0, so Kotlin emits a no-argument constructor and any absent key
     * reads as 0. breastMilk alone is var.
     */
    data class BabyStatus(
        @SerializedName("BreastMilk") var breastMilk: Int = 0,
        @SerializedName("BottleFeed") val bottleFeed: Int = 0,
        @SerializedName("Food") val food: Int = 0,
        @SerializedName("Diaper") val diaper: Int = 0
    )

    //BabyFeed
    data class BabyFeed(
        @SerializedName("Total") val total: Int,
        @SerializedName("Type") val type: Int,
        @SerializedName("Date") var date: String
    )

    //BabyGrow
    data class BabyGrow(
        @SerializedName("Record") val record: ArrayList<BabyGrowRecord>,
        @SerializedName("YStyle") val yStyle: ArrayList<Int>
    )

    /**
     * max and min are var Floats, so the chart range can be adjusted after parsing. remark
     * defaults to null, while colorFk is a required Int.
     */
    data class BabyGrowRecord(
        @SerializedName("Value") val value: Float,
        @SerializedName("GrowingID") val growingID: Int,
        @SerializedName("Time") val time: String,

        @SerializedName("Max") var max: Float,
        @SerializedName("Min") var min: Float,

        @SerializedName("CreatedDate") val createdDate: String,
        @SerializedName("Date") var date: String,

        @SerializedName("Remark") val remark: String? = null,
        @SerializedName("ColorFk") val colorFk: Int
    )

    /**
     * Data is a list of MotherRecord entries.
     */
    data class MotherInfoRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") var title: String,
        @SerializedName("Data") var data: ArrayList<MotherRecord>,
    )

    /**
     * weight defaults to 0f and SymptomList to null. date has no default, so there is no
     * no-argument constructor and these defaults only apply when Kotlin code builds the record.
     */
    data class MotherRecord(
        @SerializedName("ID") var iD: Int = 0,

        @SerializedName("Date") val date: String,

        @SerializedName("ImgUrl") var imgUrl: String? = null,
        @SerializedName("Weight") val weight: Float = 0f,
        @SerializedName("Remark") val remark: String? = null,
        @SerializedName("SymptomList") val symptomList: Array<Int>? = null,
        @SerializedName("Symptom") var symptom: String? = null,
    )

    /**
     * Wraps one Care object holding two lists.
     */
    data class CareRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") var title: String,
        @SerializedName("Data") var data: Care,
    )

    /**
     * YouCare and CareYou are separate lists of the same CareItem type.
     */
    data class Care(
        @SerializedName("YouCare") val youCare: ArrayList<CareItem>,
        @SerializedName("CareYou") val careYou: ArrayList<CareItem>,
    )

    /**
     * MemberID is an Int here, while Login reads MemberID as a String.
     */
    data class CareItem(
        @SerializedName("Title") val title: String,
        @SerializedName("MemberID") val memberID: Int,
        @SerializedName("Status") val status: Int
    )

    // 讚美目前尚有的點數相關模型
    data class MemberPoint(
        val name: String,
        val point: String,
        val unit: String
    )

    // 共用讀取點數結構資料 -> 健康點、卡片
    data class HealthPoint(
        @SerializedName("Total") val total: String,
        @SerializedName("List") val list: ArrayList<HealthPointList>,
        @SerializedName("Notice") val notice: String
    )

    /**
     * Point, Count and Date are display Strings. Type and Style are Ints whose values the inline
     * comments define.
     */
    data class HealthPointList(
        @SerializedName("Point") val point: String,      // 點數描述(+3)
        @SerializedName("Count") val count: String,      // 次數描述(已完成3次)
        @SerializedName("Date") val date: String,       // 日期描述(6/13 - 6/15)
        @SerializedName("Title") val title: String,      // 標題名稱
        @SerializedName("Type") val type: Int,          // 1 -> 多次類型（有次數），0 -> 一次類型（沒有次數）
        @SerializedName("Style") val style: Int          // 1 -> 正在進行, 2 -> 已完成
    )

    /**
     * Wraps a single GtPay result.
     */
    data class GtPayRes(@SerializedName("StatusCode") val statusCode: Int,
                        @SerializedName("Message") val message: String,
                        @SerializedName("Data") var data: GtPay
    )

    /**
     * IsSuccess has no annotation, so its key is the literal IsSuccess. CardAuthUrl is nullable
     * with a null default.
     */
    data class GtPay(
        @SerializedName("CardAuthUrl") var cardAuthUrl: String? = null,
        var IsSuccess: Boolean
    )

    /**
     * Data is a list of GtPayList cards.
     */
    data class GtPayListRes(@SerializedName("StatusCode") val statusCode: Int,
                            @SerializedName("Message") val message: String,
                            @SerializedName("Data") var data: ArrayList<GtPayList>
    )

    /**
     * Data is a plain String, not an object.
     */
    data class AddCareRes(@SerializedName("StatusCode") val statusCode: Int,
                          @SerializedName("Message") val message: String,
                          @SerializedName("Title") val title: String,
                          @SerializedName("Data") var data: String)

    /**
     * CardHash is the only required field. The rest are nullable with null defaults, except
     * Default, an Int? defaulting to 0, so it carries no null default.
     */
    data class GtPayList(
        @SerializedName("CardHash") val cardHash:String,
        @SerializedName("BankNo") var bankNo:String?=null,
        @SerializedName("CoBranded") val coBranded:String?=null,
        @SerializedName("CoBrandCardEventCode") val coBrandCardEventCode:String?=null,
        @SerializedName("CoBrandCardStartDate") val coBrandCardStartDate:String?=null,
        @SerializedName("CoBrandCardEndDate") val coBrandCardEndDate:String?=null,
        @SerializedName("CardToken") val cardToken:String?=null,
        @SerializedName("CardNumber") val cardNumber:String?=null,
        @SerializedName("CardName") val cardName:String?=null,
        @SerializedName("ExpDate") val expDate:String?=null,
        @SerializedName("CardType") val cardType:String?=null,
        @SerializedName("CardStatus") val cardStatus:String?=null,
        @SerializedName("PaymentType") val paymentType:String?=null,
        @SerializedName("AvailableAmount") val availableAmount:String?=null,
        @SerializedName("Default") val default:Int?=0
    )

    /**
     * IsRedeem is sent as a String, not a Boolean, so callers pass its text form.
     */
    data class GtPayBarCodeReq(
        @SerializedName("Method") val method:String,
        @SerializedName("CardToken") val cardToken: String,
        @SerializedName("IsRedeem") val isRedeem: String
    )

    /**
     * Wraps one GtPayBarCode.
     */
    data class GtPayBarCodeRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message:String,
        @SerializedName("Data") var data:GtPayBarCode
    )

    /**
     * duration is an Int; the unit is not stated in these fields.
     */
    data class GtPayBarCode(
        @SerializedName("Barcode") val barcode:String,
        @SerializedName("Duration") val duration:Int
    )

    /**
     * Only method is required. code, data and storeId default to null and are var, so a request
     * can be filled in step by step.
     */
    data class FuBonReq(
        @SerializedName("Method") var method: String,
        @SerializedName("Code") var code: String?=null,
        @SerializedName("Data") var data: String?=null,
        @SerializedName("StoreId") var storeId: Int?=null
    )

    /**
     * Data is a String, read under the key Data.
     */
    data class EncryptDataRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data:String,
        @SerializedName("Title") val title:String
    )
    /**
     * Enable is a String here, while PushPreg reads Enable as an Int. Key is an Int.
     */
    data class Push(
        @SerializedName("Title") val title: String,
        @SerializedName("RemindTime") var remindTime: String,
        @SerializedName("Enable") var enable: String,
        @SerializedName("Key") val key:Int
    )

    /**
     * Count, IsExist and an Info object of the imported FuBonInfoData type.
     */
    data class FuBonContent(
        @SerializedName("Count") val count: Int,
        @SerializedName("IsExist") val isExist: Boolean,
        @SerializedName("Info") val info: FuBonInfoData
    )

    /**
     * Wraps one PushStatus, the same type PushData.status holds.
     */
    data class PushStatusRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String,
        @SerializedName("Data") val data: PushStatus
    )

    /**
     * Success is a Boolean, while ResCode, InsCnt, ErrCode and ErrRmk all arrive as Strings.
     */
    data class FuBonSubmit(
        @SerializedName("Success") val success:Boolean,
        @SerializedName("ResCode") val resCode: String,
        @SerializedName("InsCnt") val insCnt: String,
        @SerializedName("ErrCode") val errCode: String,
        @SerializedName("ErrRmk") val errRmk: String
    )

    /**
     * Data is a list of NewCouponData.
     */
    data class CouponRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: ArrayList<NewCouponData>,
        @SerializedName("Title") val title: String
    )

    /**
     * Data is a list of Push settings, each with its own Key.
     */
    data class PushRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String,
        @SerializedName("Data") val data: ArrayList<Push>
    )

    /**
     * None of the flags is renamed, so each is read under its own name. status is var, so a fresh
     * PushStatus can replace it without copying the flags.
     */
    data class PushData(
        val hasHealthNotify: Boolean,
        val hasMemCheckNotify: Boolean,
        val hasPregInputNotify: Boolean,
        val hasAppNotify: Boolean,
        val isNewNursingEnabled: Boolean,
        val hasNewDoc: Boolean,
        val hasNewNursing: Boolean,
        val hasNewPartnerDoc: Boolean,
        val hasDocNameChange: Boolean,
        var status: PushStatus,
    )

    /**
     * All five settings are var Ints, so toggles can be changed in place and sent back.
     */
    data class PushStatus(
        @SerializedName("VaccineRemind") var vaccineRemind: Int,
        @SerializedName("OtherRemind") var otherRemind: Int,
        @SerializedName("Abnormal") var abnormal: Int,
        @SerializedName("Measure") var measure: Int,
        @SerializedName("EggInspection") var eggInspection: Int,
    )

    /**
     * Wraps one PushPreg.
     */
    data class PushPregRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String,
        @SerializedName("Data") val data: PushPreg,
    )

    /**
     * All fields are var; dates and time are Strings, and Enable is an Int.
     */
    data class PushPreg(
        @SerializedName("CheckDate") var checkDate: String,
        @SerializedName("RemindDate") var remindDate: String,
        @SerializedName("RemindTime") var remindTime: String,
        @SerializedName("Enable") var enable: Int,
    )

    /**
     * Data is a list of PushApp messages.
     */
    data class PushAppRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String,
        @SerializedName("Data") val data: ArrayList<PushApp>,
    )

    /**
     * ID has no annotation and is read under the literal key ID. Read and Type are Ints, and title
     * and preview are var.
     */
    data class PushApp(
        @SerializedName("Title") var title: String,
        @SerializedName("Description") val description: String,
        @SerializedName("ThumbnailUrl") val thumbnailUrl: String,
        @SerializedName("Date") val date: String,
        @SerializedName("Content") val content: String,
        @SerializedName("ImageUrl") val imageUrl: String,
        @SerializedName("HealthType") val healthType: String,
        @SerializedName("Type") val type: Int,
        @SerializedName("Read") val read: Int,
        val ID: Int,
        @SerializedName("Preview") var preview: String,
    )

    /**
     * Data is a list of BluDevice entries.
     */
    data class BluDeviceRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String,
        @SerializedName("Data") val data: ArrayList<BluDevice>,
    )

    /**
     * Every field is a required String under a capitalised key.
     */
    data class BluDevice(
        @SerializedName("Name") val name: String,
        @SerializedName("NickName") val nickName: String,
        @SerializedName("Type") val type: String,
        @SerializedName("Content") val content: String,
        @SerializedName("Info") val info: String,
        @SerializedName("Image") val image: String,
    )

    /**
     * Wraps a CheckInput with a single Boolean.
     */
    data class CheckInputRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: CheckInput,
        @SerializedName("Title") val title: String
    )

    /**
     * Holds one Boolean read from the key Check.
     */
    data class CheckInput(
        @SerializedName("Check") val check: Boolean,
    )

    /**
     * One FunctionItem per feature, read under the property name itself. fubon and bluetooth
     * differ: their keys are Fubon and Bluetooth. None has a default, so every key must be present
     * for Kotlin construction.
     */
    data class Function(
        val useDrugService: FunctionItem,
        val reservedDrug: FunctionItem,
        val remindDrug: FunctionItem,
        val mutualDrug: FunctionItem,
        val listDrug: FunctionItem,
        val healthCareService: FunctionItem,
        val smartTest: FunctionItem,
        val healthReport: FunctionItem,
        val healthInsurance: FunctionItem,
        val healthAnalysis: FunctionItem,
        val happyLifeService: FunctionItem,
        val storeActivity: FunctionItem,
        val healthSpeech: FunctionItem,
        val reservedAuxiliary: FunctionItem,
        val companyShopping: FunctionItem,
        val auxiliaryToolService: FunctionItem,
        val smartBuy: FunctionItem,
        val auxiliaryPicker: FunctionItem,
        val houseSave: FunctionItem,
        val saveGroup: FunctionItem,
        val serviceTrack: FunctionItem,
        val satisfactionSurvey: FunctionItem,
        val pay: FunctionItem,
        @SerializedName("Fubon") val fubon: FunctionItem,
        @SerializedName("Bluetooth") val bluetooth: FunctionItem,
        val memberPOS: FunctionItem,
        val staffArea: FunctionItem,
        val supervisor: FunctionItem,
        val supportFlow: FunctionItem,
        val supportAdvisory: FunctionItem,
        val proBuy: FunctionItem,
        val pharmacistList: FunctionItem,
        val telemedicine: FunctionItem,
        val emp_health_check: FunctionItem,
    )

    /**
     * Every parameter has a default, so Gson uses the no-argument constructor and absent keys keep
     * them. For example, {"url":"x"} gives isWebView false, useToken false, isOpen false and
     * outSideOpen true.
     */
    data class FunctionItem(
        val url: String? = null,
        val isWebView: Boolean = false,
        val useToken: Boolean = false,
        val isOpen: Boolean = false,
        //外部開關，true為外部能正常點擊
        val outSideOpen: Boolean = true,
    )

    //健康分析類
    public data class HealthAnalysis(
        val id: Int,
        var name: String,
        val img: String? = null,
        val children: ArrayList<HealthAnalysisItem>
    )

    /**
     * img defaults to null; id and name are required.
     */
    public data class HealthAnalysisItem(
        val id: Int,
        val name: String,
        val img: String? = null
    )

    /**
     * Both filters default to null, so with Gson's default settings an empty ReservedStore sends
     * an empty object.
     */
    public data class ReservedStore(
        @SerializedName("City") val city: String? = null,
        @SerializedName("Area") val area: String? = null
    )

    /**
     * Id is an Int, while V2AuxiliaryTimeReq sends StoreId as a String.
     */
    public data class ReservedStoreItem(
        @SerializedName("Id") val id: Int,
        @SerializedName("Code") val code: String,
        @SerializedName("Name") val name: String,
        @SerializedName("Tel") val tel: String,
        @SerializedName("Address") val address: String,
        @SerializedName("Area") val area: String,
        @SerializedName("City") val city: String
    ) {
        // Overrides the generated data-class toString, so string templates and any list adapter
        // that renders items with toString show just the store name.
        override fun toString(): String {
            // Returns only name; the other six fields are left out of the text form.
            return name
        }
    }

    /**
     * expires is var, so it can be updated without a new token object; the other three are fixed.
     */
    public data class GetToken(
        val result: String,
        val token: String,
        val key: String,
        var expires: String // 過期時間
    )

    /**
     * Only Account is renamed; status and message use lowercase keys, unlike the envelopes. code
     * and hash are var.
     */
    public data class DoctorRegister(
        val status: String,
        val message: String,
        @SerializedName("Account") val account: String,
        var code: String,
        var hash: String
    )

    /**
     * Two Strings, result and url, read under their own names.
     */
    public data class DoctorURL(
        val result: String,
        val url: String
    )

    /**
     * Wraps one SystemImageItem.
     */
    public data class SystemImageRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: SystemImageItem
    )

    /**
     * weather_text holds a flat list of SystemWeatherRange, while SystemWeatherText groups ranges
     * by kind. The two shapes are not interchangeable.
     */
    data class SystemImageItem(
        val drug_taking_img: String,
        val drug_taking_img_url: String,
        val question_img: String,
        val question_img_url: String,
        val weather_text: ArrayList<SystemWeatherRange>,
    )

    /**
     * Four lists of the same range type under the keys Temp, Humidity, PM and UVI.
     */
    data class SystemWeatherText(
        @SerializedName("Temp") val temp: ArrayList<SystemWeatherRange>,        //気温
        @SerializedName("Humidity") val humidity: ArrayList<SystemWeatherRange>,    //湿度
        @SerializedName("PM") val pM: ArrayList<SystemWeatherRange>,          // PMレベル
        @SerializedName("UVI") val uVI: ArrayList<SystemWeatherRange>,         // UVI指数レベル
    )

    /**
     * begin and end are Ints bounding a band; name, img and desc describe it.
     */
    data class SystemWeatherRange(
        val name: String,
        val begin: Int,
        val end: Int,
        val img: String,
        val desc: String,         //描写
    )

    /**
     * Act is required and Idc defaults to null.
     */
    data class CheckPos(@SerializedName("Act") val act: String, @SerializedName("Idc") val idc: String? = null)

    /**
     * Every field defaults, so a no-argument constructor exists and absent keys read as false or
     * null.
     */
    data class PosRes(val member: Boolean = false, val idc: Boolean = false, val check: Boolean = false, val msg: String? = null)

    /**
     * Sends one Int under the key Type.
     */
    data class Symptom (@SerializedName("Type") val type:Int)

    /**
     * A plain id and name pair.
     */
    data class SymptomDataList (val id: Int, val name: String)

    /**
     * Three Strings under their own keys, including snake_case ft_code.
     */
    data class RecommendList (val action: String, val ft_code: String, val device: String)

    /**
     * Data is a nullable list, so callers must handle null as well as an empty list.
     */
    data class RecommendListRes (
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Data") val data:  ArrayList<RecommendListData>?,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String
    )
    /**
     * Data is one nullable RecommendListData rather than a list.
     */
    data class RecommendListAddRes (
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Data") val data:  RecommendListData?,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String
    )
    /**
     * All keys are literal snake_case names; created_at and updated_at are Strings.
     */
    data class RecommendListData (
        val id: Int,
        val campaign: String,
        val ft_code: String,
        val device: String,
        val m_id: String,
        val updated_at: String,
        val created_at: String,
    )

    /**
     * Three fields, icon, name and bg, with icon and bg as Ints, built in Kotlin code and not
     * annotated for JSON.
     */
    data class MainData(
        val icon: Int,
        val name: String,
        val bg: Int,
    )

    /**
     * Like MainData with an added content String.
     */
    data class ControlData(
        val icon: Int,
        val name: String,
        val content: String,
        val bg: Int
    )

    /**
     * All three fields are Strings, so ave must be parsed before any arithmetic.
     */
    data class WeekData(
        val ave: String,
        val time: String,
        val description: String
    )

    /**
     * Store, date and point, all Strings.
     */
    data class PayDetail(
        val store: String,
        val date: String,
        val point: String,
    )

    /**
     * isOpen defaults to true and is var, so a setting can be switched in place.
     */
    data class PaySetting(
        val name: String,
        val content: String,
        var isOpen: Boolean = true
    )

    //技师或健康顾问
    data class MemberService(
        val icon: Int,                      //资源文件
        val name: String                //标题（中文）
    )

    //支付，富邦平台状态集合
    data class SystemControl(
        val pay: String,            //支付状态
        @SerializedName("Fubon") val fubon: String           //富邦平台状态
    )

    /**
     * style is an optional FunctionItem and detailList holds SubMainItem rows; icon and bg default
     * to null.
     */
    data class SubMain(
        val mainName: String,
        val icon: Int? = null,
        val bg: Int? = null,
        val style: FunctionItem? = null,
        val detailList: ArrayList<SubMainItem>
    ){

    }

    /**
     * name is var; functionItem and desc default to null.
     */
    data class SubMainItem(
        var name: String,
        val icon: Int,
        val functionItem: FunctionItem? = null,
        val desc:String? = null
    ){

    }
    /**
     * An Int img and a String title.
     */
    data class AnalysisData(
        val img:Int,            //资源文件
        val title:String        //标题（中文）
    )

    /**
     * Pairs a name with a list of Star entries.
     */
    data class Evaluation(
        val name: String,               //评估项目名称
        val evaluationList:ArrayList<Star>
    )

    /**
     * tag is var, so a star can be flipped in place; id stays fixed.
     */
    data class Star(
        val id: Int,
        var tag: Boolean
    )

    //测量类型
    data class MeasureType(
        val type: Int,
        val name:String        //测量类型
    )
    //服务协议
    data class ClauseData(
        val title: String,                  //标题
        val msg:String                    //内容
    )

    /**
     * content is nullable and var, so it can be filled in after the title is set.
     */
    data class Member(
        val title:String,                       //会员资料知悉标题
        var content: String?                    //内容
    )

    /**
     * Holds three CustomCityData values from the imported library, one per level.
     */
    data class CityData(
        val province:CustomCityData,          //省
        val city:CustomCityData,               //市
        val district:CustomCityData           //区
    )

    /**
     * A single var String.
     */
    data class TestResItem(
        var value: String
    )

    /**
     * Four Ints.
     */
    data class TestUIMap(
        val title: Int, // 對應 strings.xml
        val bg: Int,  // drawable milestone_bg_1 等
        val icon1: Int, // drawable tag_exercise_green 等
        val icon2: Int
    )

    /**
     * All three fields are var, so one object can be updated as progress changes.
     */
    data class TestObj(
        var measureTitle: String,
        var measureTimes: String,
        var isFinished: Boolean
    )

    /**
     * All fields are var; value3 alone is nullable. imgRes and bgColor use the wrapper types
     * below.
     */
    data class TestResultDetail(
        var isShow: Boolean,
        var value3: String?,
        var valueResult: String,
        var valueTip: String,
        var valueBad: String,
        var valueGood: String,
        var imgRes: TestImgRes,
        var bgColor: BgColor
    )

    /**
     * Wrapping the Int gives the colour its own type, so it cannot be passed where another Int is
     * expected.
     */
    data class BgColor(val color: Int)

    /**
     * Sealed, so a when over TestImgRes is exhaustive with just the Png and Svg cases and needs no
     * else branch.
     */
    sealed class TestImgRes {
        // Not a data class, so two Png values with the same drawableId are not equal; equality is
        // by identity.
        class Png(val drawableId: Int) : TestImgRes()
        // Holds a URL String; as with Png, equality is by identity.
        class Svg(val url: String) : TestImgRes()
    }

    /**
     * Three required Strings read under the single-letter keys F, E and V.
     */
    data class TestResRV(
        @SerializedName("F") val f: String,
        @SerializedName("E") val e: String,
        @SerializedName("V") val v: String
    )

    /**
     * Data is a WebViewData with account and name.
     */
    data class WebViewSsoRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Data") val data: WebViewData,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String
    )

    /**
     * Two Strings read under their lowercase names.
     */
    data class WebViewData(
        val account: String,
        val name: String
    )

    /**
     * Title is nullable here, unlike most envelopes, and Data is a CheckPhoneOk.
     */
    data class CheckPhoneRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: CheckPhoneOk,
        @SerializedName("Title") val title: String?
    )

    /**
     * A name, an Int sort and a Boolean check.
     */
    data class MeasureProject(
        val name: String,
        val sort: Int,
        val check: Boolean
    )

    /**
     * check and enable default to false and are var, so selection can change in place. id and name
     * are required.
     */
    data class BottomSheetList(
        var check: Boolean = false,
        var enable: Boolean = false,
        val id: Int, //如果需要辨識多種狀態要用此id做分辨
        val name: String,
        val content: BottomSheetListContent,
        val img: String? = null,
    // 如果 img == null，代表沒有圖片；如果不為空則顯示圖片
    )

    /**
     * column and value are separate Arrays, compared by reference in equals.
     */
    data class BottomSheetListContent(
        val column: Array<String>,
        val value: Array<String>,
    )

    /**
     * Holds a single column and value pair plus an optional diary that defaults to null.
     */
    data class BottomSheetListItem(
        val column: String,
        val value: String,
        val diary: String? = null,
    )

    /**
     * Holds a MeasureRecordFragment instance. Fragment's equals is identity, so two FragmentData
     * are equal only when they hold the same fragment.
     */
    data class FragmentData(
        val name: String,
        val type: Int,
        val fragment: MeasureRecordFragment
    )

    /**
     * Same as FragmentData but holds an SsoMeasureRecordFragment.
     */
    data class SsoFragmentData(
        val name: String,
        val type: Int,
        val fragment: SsoMeasureRecordFragment
    )

    /**
     * Reads the Boolean from the mixed-case key CellPhone_ok.
     */
    data class CheckPhoneOk(
        @SerializedName("CellPhone_ok") val cellPhone_ok:Boolean
    )

    /**
     * Data is a nullable Boolean, so a missing result is null rather than false.
     */
    data class BindMemberRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Data") val data: Boolean?,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String
    )

    /**
     * Data is a nullable String.
     */
    data class UnBindMemberRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Data") val data: String?,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String
    )

    /**
     * Title and Data are nullable; Data is an EmpAddData.
     */
    data class EmpReferralAddRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String?,
        @SerializedName("Data") val data: EmpAddData?
    )
    /**
     * Data is a nullable list of EmpDiscountListData.
     */
    data class EmpReferralDiscountListRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String?,
        @SerializedName("Data") val data: ArrayList<EmpDiscountListData>?
    )

    /**
     * Data is a nullable String.
     */
    data class EmpReferralRes(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title: String?,
        @SerializedName("Data") val data: String?
    )

    /**
     * action defaults to "add", so EmpAddReq() sends just that key.
     */
    data class EmpAddReq(
        val action: String = "add"
    )

    /**
     * action defaults to "inviteeAgreed", so callers pass only referral_code.
     */
    data class EmpInviteeAgreedReq(
        val action: String = "inviteeAgreed",
        val referral_code : String
    )

    /**
     * action defaults to "revoke", so callers pass only referral_code.
     */
    data class EmpRevokeReq(
        val action: String = "revoke",
        val referral_code : String
    )

    /*企業會員管理-折扣名單*/
    data class EmpDiscountListData(
        val id: String,
        val referral_code: String,
        val member_id: Int,
        val member_name: String,
        val phone: String,
        val invitees_member_name: String,
        val invitees_member_id: Int?,
        val state: Int,
    )

    /*企業會員管理-新增*/
    data class EmpAddData(
        val id: String,
        val referral_code: String,
        val member_id: String,
        val state: String,
        val updated_at: String,
        val created_at: String,
        @SerializedName("IOSUrl") val iOSUrl: String,
        @SerializedName("ANDUrl") val aNDUrl: String,
    )
}
