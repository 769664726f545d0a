package com.welsalio.bigtreehealth.data

class ModelData {
    data class Baby(
        val BabyID: Int,
        val BabyName: String,
        val EggID: Int,
        val EggName: String
    )

    /**
     * Every parameter has a default, so an empty constructor exists; ID stays -1 until assigned,
     * and equality compares all fields, including isFirst.
     */
    data class BabyRecord(
        var ID: Int = -1,
        var Date: String? = null,
        var TypeName: String? = null,
        var Value: String? = null,
        var ImgUrl: String? = null,
        var isFirst: Boolean = false,
        var Type: Int? = null,
        var Remark: String? = null,
        var ColorFk: Int? = null,
        var FoodName: String? = null
    )

    /**
     * Data is non-nullable.
     */
    data class BabyDetailRes(
        val StatusCode: Int,
        val Message: String,
        var Title: String,
        var Data: BabyDetail
    )

    /**
     * All fields are nullable strings defaulting to null; Days, CountDownDays and Weeks must be
     * parsed before arithmetic.
     */
    data class BabyDetail(
        val Name: String? = null,
        val DueDate: String? = null,
        val FatherName: String? = null,
        val MotherName: String? = null,
        val Hospital_1: String? = null,
        val Hospital_2: String? = null,
        val ImgUrl: String? = null,
        val Days: String? = null,
        val CountDownDays: String? = null,
        val Weeks: String? = null,
        val Info: String? = null,
        val Content: String? = null
    )

}
