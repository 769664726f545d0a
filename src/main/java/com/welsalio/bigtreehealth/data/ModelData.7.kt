package com.welsalio.bigtreehealth.data

/**
 * Only nested types live here, so each is referenced as ModelData.X.
 */
class ModelData {

    //查詢測量資料
    data class MeasureOtherRes(
        val StatusCode: Int,
        val Message: String,
        var Title: String,
        var Data: ArrayList<MeasureRecord>
    )

    /**
     * Equality and hashCode cover every field, including the var ones, so changing a var after
     * using a record as a map key or set entry breaks lookup.
     */
    data class MeasureRecord(
        var ItemID: Int,
        var ID: Int,
        var MemberID: String,
        val TimePoint: Int,
        val Value: String,
        var Type: Int,
        val Abnormal: Boolean,
        val CreatedDate: String,
        var Date: String,
        var isAfternoon :Boolean,
        var Systolic: Int,
        var Diastolic: Int,
        var Pulse: Int,
        var AbnormalSys: Boolean,
        var AbnormalDia: Boolean,
        var AbnormalPulse: Boolean,

        val Height: String,
        val Weight: String,
        val BMI: String,
        var Group:String,//分類
        val Item: String,//項目
        val Unit: String,
        val ItemType: Int
    )

    //檢查數據測量資料
    data class CheckItemRes(
        val StatusCode: Int,
        val Message: String,
        var Title: String,
        var Data: ArrayList<CheckItem>
    )

    data class CheckItem(
        var GroupName: String,
        val Item: ArrayList<CheckItemBean>
    )
}
