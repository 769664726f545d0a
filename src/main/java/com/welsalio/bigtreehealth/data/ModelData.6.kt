package com.welsalio.bigtreehealth.data

class ModelData {
    // 我的药房推出  拿药人的详情
    data class MedDetailRes(val StatusCode: Int, val Message: String, var Title: String, var Data: MedItem)

    /**
     * Img is an array, so generated equals and hashCode compare it by reference, not contents.
     */
    data class MedItem(
        val ItemID: String, var Status: Int, val NeedUserName: String, val GetUserName: String,
        val GetUserMobile: String, val StatusName: String, val CreatDate: String, val StoreName: String,
        val GetDate: String, var Reason: String, var RefundTxt: String, val Number: String, val Img: Array<String>,
        var NeedUserIDC: String, var StorePhone: String, var StoreAddress: String, var NeedUserBir: String
    )

    data class MeasureRes(val StatusCode: Int, val Message: String, var Title: String, var Data: Measure)

    /**
     * Min is the only field that may be null or left out; Max is always required.
     */
    data class Measure(var Max: Float, var Min: Float? = null, var YStyle: List<Float>, var Record: ArrayList<MeasureRecord>)
}
