package com.welsalio.bigtreehealth.data

import java.util.ArrayList

/**
 * Left out of the build (app/pom.xml's excluded list): these classes name types that exist nowhere
 * (CsnBasicInfo, CsnEmpSsoItemCheckItem, TodayNotification) and nothing uses them.
 */
object ModelData {

    data class Upload2CsnCheckRequest(
        val RecordItemID: MutableList<Int>,
        val CsnSnapshot: CsnBasicInfo
    )

    /**
     * Both the list and each of its entries may be null, so a reader has to check at both levels.
     */
    data class CsnCheckItemsRes(
        val Result: Result,
        val CsnEmpSsoItem: List<CsnEmpSsoItemCheckItem>,
        val CsnEmpBodyData: List<CsnEmpBodyDatum?>?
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
}
