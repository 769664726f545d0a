package com.welsalio.bigtreehealth.data

// Nested data classes for assistive items, auxiliary time requests and lists, and service tracking records.
data class ModelData (
        var data : Any? = null,
        var msg : String? = null,
        var code : Int = 0
) {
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

    data class V2DeleteAssistiveReq(
        val Id: Int,
        val Reason: String
    )

    /**
     * Both ids may be null; nothing here requires either one.
     */
    data class V2AuxiliaryTimeReq(
        val StoreId: String?,
        val ToolId: String?
    )

    /**
     * Array fields are compared by reference in the generated equals and hashCode, so two lists
     * holding the same dates are unequal unless they share one array.
     */
    data class V2AuxiliaryTimeList(
        val date: Array<String>,
        val times: ArrayList<Times>
    )

    /**
     * Time is an Array too, so equal-looking Times values still differ.
     */
    data class Times(
            val period: String,
            val time: Array<String>
    )
    
    data class V2ServiceTrackReq(
        val Type: Int
    )

    data class ServiceTrack(
        val code: String,
        val date: String,
        val addr: String,
        val service: String,
        val status: String,
        val details: ArrayList<ServiceTrackDetail>
    )

    data class ServiceTrackDetail(
        val statusText: String,
        val status: String,
        val value: String
    )

}
