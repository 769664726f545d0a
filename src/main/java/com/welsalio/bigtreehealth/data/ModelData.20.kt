package com.welsalio.bigtreehealth.data

import java.util.ArrayList

object ModelData {

    /**
     * 推播
     */
    data class PushRes(
        val StatusCode: Int,
        val Message: String,
        val Message2: String, //"推播升級訊息"
        val Title: String,
        val Data: PushData,
    )

    /**
     * Data is a mutable ArrayList, so holders of this response can add or remove entries.
     */
    data class TodayNotificationRes(
        val StatusCode: Int,
        val Message: String,
        val Title: String,
        val Data: ArrayList<TodayNotification>,
    )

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
     * All fields are var, so a PushStatus held in PushData.status can be changed in place, and
     * equality of the enclosing PushData follows those changes.
     */
    data class PushStatus(
        var VaccineRemind: Int,
        var OtherRemind: Int,
        var Abnormal: Int,
        var Measure: Int,
        var EggInspection: Int,
    )

    data class PushPregRes(
        val StatusCode: Int,
        val Message: String,
        val Title: String,
        val Data: PushPreg,
    )

    data class PushPreg(
        var CheckDate: String,
        var RemindDate: String,
        var RemindTime: String,
        var Enable: Int,
    )

    data class PushAppRes(
        val StatusCode: Int,
        val Message: String,
        val Title: String,
        val Data: ArrayList<PushApp>,
    )

    /**
     * Title and Preview are var, so they can be rewritten after construction while the other
     * fields stay fixed.
     */
    data class PushApp(
        var Title: String,
        val Description: String,
        val ThumbnailUrl: String,
        val Date: String,
        val Content: String,
        val ImageUrl: String,
        val HealthType: String,
        val Type: Int,
        val Read: Int,
        val ID: Int,
        var Preview: String,
    )

    data class BluDeviceRes(
        val StatusCode: Int,
        val Message: String,
        val Title: String,
        val Data: ArrayList<BluDevice>,
    )


}
