package com.welsalio.bigtreehealth.data

import java.util.ArrayList

/**
 * Only groups the nested data classes and holds no state of its own.
 */
class ModelData {

    data class CheckItemBean(
        var ItemID: Int = 0,
        val Name: String,
        val Unit: String
    )

    data class SsoCheckItemBean(
            var ItemID: Int = 0,
            val Name: String
    )

    data class SsoMeasureRes(
            val StatusCode: Int,
            val Message: String,
            var Title: String,
            var Data: SsoMeasure
    )

    /**
     * A null list is distinct from an empty one, and callers must handle both cases.
     */
    data class SsoMeasure(
            val EmpBodyData: ArrayList<SsoMeasureOtherRecord>?
    )

    data class SsoMeasureOtherRecord(
            val ItemID: Int,
            val ItemType: Int,
            val Date: String?,
            val Group: String,
            val Item: String,
            val Unit: String,
            val CreatedDate: String,
            val TimePoint: Int?,
            val Value: String,
            val Abnormal: Boolean?,
            val Systolic: String?,
            val AbnormalSystolic: Boolean?,
            val Diastolic: String?,
            val AbnormalDiastolic: Boolean?,
            val Pulse: String?,
            val AbnormalPulse: Boolean?,
            val Height: String?,
            val Weight: String?,
            val BMI: String?,
            val AbnormalBMI: Boolean?
    )

    data class Upload2CsnCheckRequest(
        val RecordItemID: MutableList<Int>,
        val CsnSnapshot: CsnBasicInfo
    )

    /**
     * Unlike SsoMeasureOtherRecord, TimePoint and Abnormal are non-null here, and RecordItemID
     * identifies the record.
     */
    data class CsnEmpBodyDatum(
        val RecordItemID: Int,
        val ItemID: Int,
        val Date: String,
        val Item: String,
        val Group: String,
        val Unit: String,
        val CreatedDate: String,
        val TimePoint: Int,
        val Value: String,
        val Abnormal: Boolean
    )

    /**
     * Both the list and each of its entries may be null, so a reader has to check at both levels.
     */
    data class CsnCheckItemsRes(
        val Result: Result,
        val CsnEmpSsoItem: List<CsnEmpSsoItemCheckItem>,
        val CsnEmpBodyData: List<CsnEmpBodyDatum?>?
    )
}
