package com.welsalio.bigtreehealth.data

// Nested response and request data classes.
class ModelData {
    data class CheckPhoneOk(
        val CellPhone_ok:Boolean
    )

    data class BindMemberRes(
        val StatusCode: Int,
        val Data: Boolean?,
        val Message: String,
        val Title: String
    )

    /**
     * Data here is a String, unlike the Boolean in BindMemberRes.
     */
    data class UnBindMemberRes(
        val StatusCode: Int,
        val Data: String?,
        val Message: String,
        val Title: String
    )

    /**
     * Data and Title may be null, so callers must handle a response without an EmpAddData payload.
     */
    data class EmpReferralAddRes(
        val StatusCode: Int,
        val Message: String,
        val Title: String?,
        val Data: EmpAddData?
    )
    data class EmpReferralDiscountListRes(
        val StatusCode: Int,
        val Message: String,
        val Title: String?,
        val Data: ArrayList<EmpDiscountListData>?
    )

    data class EmpReferralRes(
        val StatusCode: Int,
        val Message: String,
        val Title: String?,
        val Data: String?
    )

    data class EmpAddReq(
        val action: String = "add"
    )

    /**
     * The action default fixes which operation this request names, so callers pass only the
     * referral code.
     */
    data class EmpInviteeAgreedReq(
        val action: String = "inviteeAgreed",
        val referral_code : String
    )

    data class EmpRevokeReq(
        val action: String = "revoke",
        val referral_code : String
    )
}
