package com.welsalio.bigtreehealth.data

class ModelData {

    /**
     * ItemTypes is an Array, so request equality checks reference, not content.
     */
    data class V2MeasureReq(
        val MemberID: String?=null,
        val ItemTypes:Array<Int>,
        val TransType: Boolean,
        val StartDate: String,
        val EndDate: String,
        val ResultType: String,
        val OtherAll: Boolean
    )
    data class V2AddMeasureReq(
        val Name:String?=null,
        val TransType: Boolean,
        var DataList:ArrayList<V2Measure>,
    )
    data class V2EditMeasureReq(
        val Id: Int,
        val Date: String,
        val Value: Array<String>,
        val Bluetooth: Int
    )
    /**
     * Value is an Array, so the generated equals and hashCode compare it by reference: measures
     * with equal contents differ unless they share one array.
     */
    data class V2Measure(
        val Date: String,
        val ItemType:Int,
        var Value: Array<String>,
        val Bluetooth: Int,
        val seq:String?=null,
    )
    data class V2HealthInsuranceReq(
        val StartDate:String,
        val EndDate: String
    )
    data class V2HealthInsuranceRes(
        val StatusCode:Int,
        val Message:String,
        var Title:String,
        var Data:ArrayList<HealthInsurance>
    )
}
