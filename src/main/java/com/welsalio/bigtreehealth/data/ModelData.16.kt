package com.welsalio.bigtreehealth.data

import java.util.ArrayList

/**
 * Nested classes here are not inner, so each can be built without a ModelData instance.
 */
class ModelData {
    data class BabyGrowRecord(
        val Value: Float,
        val GrowingID: Int,
        val Time: String,

        var Max: Float,
        var Min: Float,

        val CreatedDate: String,
        var Date: String,

        val Remark: String? = null,
        val ColorFk: Int
    )

    data class MotherInfoRes(
        val StatusCode: Int,
        val Message: String,
        var Title: String,
        var Data: ArrayList<MotherRecord>,
    )

    /**
     * Array fields are compared by reference in generated equals and hashCode, so two records
     * whose SymptomList arrays hold the same values count as unequal.
     */
    data class MotherRecord(
        var ID: Int = 0,

        val Date: String,

        var ImgUrl: String? = null,
        val Weight: Float = 0f,
        val Remark: String? = null,
        val SymptomList: Array<Int>? = null,
        var Symptom: String? = null,
    )

    data class CareRes(
        val StatusCode: Int,
        val Message: String,
        var Title: String,
        var Data: Care,
    )

    data class Care(
        val YouCare: ArrayList<CareItem>,
        val CareYou: ArrayList<CareItem>,
    )

    data class CareItem(
        val Title: String,
        val MemberID: Int,
        val Status: Int
    )
}
