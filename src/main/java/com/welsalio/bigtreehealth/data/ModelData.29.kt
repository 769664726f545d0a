package com.welsalio.bigtreehealth.data

/**
 * Holds no state and only groups the nested data classes, which need no ModelData instance because
 * they are not inner classes.
 */
class ModelData {

    /*企業會員管理-折扣名單*/
    data class EmpDiscountListData(
        val id: String,
        val referral_code: String,
        val member_id: Int,
        val member_name: String,
        val phone: String,
        val invitees_member_name: String,
        val invitees_member_id: Int?,
        val state: Int,
    )

    /*企業會員管理-新增*/
    data class EmpAddData(
        val id: String,
        val referral_code: String,
        val member_id: String,
        val state: String,
        val updated_at: String,
        val created_at: String,
        val IOSUrl: String,
        val ANDUrl: String,
    )

}
