package com.welsalio.bigtreehealth.data

class ModelData {
    /**
     * Only CardHash is required. Default is nullable but starts at 0, and BankNo is the only field
     * that can change after construction.
     */
    data class GtPayList(
        val CardHash:String,
        var BankNo:String?=null,
        val CoBranded:String?=null,
        val CoBrandCardEventCode:String?=null,
        val CoBrandCardStartDate:String?=null,
        val CoBrandCardEndDate:String?=null,
        val CardToken:String?=null,
        val CardNumber:String?=null,
        val CardName:String?=null,
        val ExpDate:String?=null,
        val CardType:String?=null,
        val CardStatus:String?=null,
        val PaymentType:String?=null,
        val AvailableAmount:String?=null,
        val Default:Int?=0
    )

    data class GtPayBarCodeReq(
        val Method:String,
        val CardToken: String,
        val IsRedeem: String
    )

    /**
     * Data is non-null yet reassignable, unlike StatusCode and Message.
     */
    data class GtPayBarCodeRes(
        val StatusCode: Int,
        val Message:String,
        var Data:GtPayBarCode
    )

    data class GtPayBarCode(
        val Barcode:String,
        val Duration:Int
    )

    /**
     * Every field is mutable, and only Method must be supplied.
     */
    data class FuBonReq(
        var Method: String,
        var Code: String?=null,
        var Data: String?=null
    )
}
