package com.welsalio.bigtreehealth.data

import com.welsalio.bigtreehealth.ui.home.data.FuBonInfoData

// This file shows part of the class ModelData: its nested data holders for encrypted data,
// fu-bon content and submissions, coupons, and push settings and their responses.
// Used here, declared in other parts of the class:
//   class PushStatus
object ModelData {

    /**
     * Unlike the other responses, Data here is one plain String, not a typed object.
     */
    data class EncryptDataRes(
        val StatusCode: Int,
        val Message: String,
        val Data:String,
        val Title:String
    )
    /**
     * RemindTime and Enable are var, so they can change on an existing instance. Equality and
     * hashCode cover them too, so changing one alters a Push kept in a set or used as a map key.
     */
    data class Push(
        val Title: String,
        var RemindTime: String,
        var Enable: String,
        val Key:Int
    )

    data class FuBonContent(
        val Count: Int,
        val IsExist: Boolean,
        val Info: FuBonInfoData
    )

    data class PushStatusRes(
        val StatusCode: Int,
        val Message: String,
        val Title: String,
        val Data: PushStatus
    )

    data class FuBonSubmit(
        val Success:Boolean,
        val ResCode: String,
        val InsCnt: String,
        val ErrCode: String,
        val ErrRmk: String
    )

    data class CouponRes(
        val StatusCode: Int,
        val Message: String,
        val Data: ArrayList<NewCouponData>,
        val Title: String
    )

    data class PushRes(
        val StatusCode: Int,
        val Message: String,
        val Title: String,
        val Data: ArrayList<Push>
    )
}
