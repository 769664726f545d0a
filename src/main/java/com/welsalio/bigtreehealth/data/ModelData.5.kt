package com.welsalio.bigtreehealth.data

/**
 * Nested classes are not inner, so they are built without a ModelData instance.
 */
class ModelData {

    data class Member(
            val UserId: Int,//使用者ID
            val UserName: String?,//使用者名稱
            val Sex: Int, //性別(SELECT)
            val Birthday: String?,//生日(驗證)
            val Email: String?, //Email:(驗證)
            val Mobile: String?, //手機
            val Telephone: String?, //電話
            val Postcode: String?, //郵遞
            val Address: String?,//地址
            val InvoiceName: String?, //商店名稱/收件人
            val InvoicePostcode:String?,//商店郵遞
            val Invoice:String?, //商店地址
            val UnitedNumber: String?, //統一編號
            val Status: Int,//狀態(已啟用,已停用)
            val Card: String?, //會員編號
            val Level: String?, //會員等級
            val Card_Note: String?,
            val Image_USD: String?,//類別圖片
            val Image_ALL: String?,//圖片
            val PushToken: String?//推播代號
    )
    /**
     * The last three fields default to null and may be left out when constructing.
     */
    data class QaMember(
            val Role: Int,
            val QuestionID: Int,
            val Style: Int,
            val Del: Int,
            val Width: Int,
            val Height: Int,
            val Date: String,
            val Content: String,
            val ImgUrl: String,
            val ReContent: String? = null,
            val AnsImg: String? = null,
            val ReAnsimg: String? = null
    )
    data class QaLogReq(
            val QuestionId: Int
    )
    /**
     * Data is an array, so the generated equals and hashCode compare it by reference: two
     * responses holding the same strings are still unequal.
     */
    data class RefundRes(
            val StatusCode: Int,
            val Message: String,
            var Title: String,
            var Data: Array<String>
    )
    /**
     * Title and Data are var and feed the generated hashCode, so changing them after the object is
     * put in a hash set or map makes it unfindable there.
     */
    data class MedListRes(
            val StatusCode: Int,
            val Message: String,
            var Title: String,
            var Data: ArrayList<Med>
    )
    data class Med(
            val ItemID:Int,
            val Number: String,
            val StoreCode: Int,
            val StoreName:String,
            val NeedUserName:String,
            val NeedUserBir:String,
            val GetUserName: String,
            val GetUserMobile: String,
            val Status: Int,
            val StatusName: String,
            val CreatDate: String,
            val RefundTxt:String,
            val GetDate: String
    )
}
