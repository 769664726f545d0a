package com.welsalio.bigtreehealth.data

import java.util.ArrayList

/**
 * Holds request and response shapes; every response pairs StatusCode and Message with its Data
 * payload.
 */
class ModelData {
    data class V2AssistiveListRes (
        val StatusCode: Int,
        val Message: String,
        val Data: ArrayList<AssistiveItem>
    )

    data class V2AddAssistiveRes (
        val StatusCode: Int,
        val Message: String,
        val Data: Int
    )
    data class V2AddAssistiveReq (
        val ReservedId : Int,
        val ReservedDate : String,
        val ReservedTime : String,
        val ForecastDate : String,
        val StoreId : Int,
        val ToolId : String,
        val img : String,
        val StoreName : String,
        val AssistiveName : String,
        val description : String
    )
    /**
     * City and Area default to null, so a request can be built from tool, date and time alone.
     */
    data class V2AssistiveStoreReq(
        val ToolId: String,
        val ReservedDate: String,
        val ReservedTime: String,
        val City: String? = null,
        val Area: String? = null,
    )
    data class V2StoreAssistiveRes (
        val StatusCode: Int,
        val Message: String,
        val Data:ArrayList<AssistiveChildren>
    )
}
