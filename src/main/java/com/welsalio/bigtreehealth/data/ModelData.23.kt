package com.welsalio.bigtreehealth.data

class ModelData {

    //健康分析類
    public data class HealthAnalysis(
        val id: Int,
        var name: String,
        val img: String? = null,
        val children: ArrayList<HealthAnalysisItem>
    )

    public data class HealthAnalysisItem(
        val id: Int,
        val name: String,
        val img: String? = null
    )


    /**
     * Both fields default to null, so ReservedStore() with no arguments is valid.
     */
    public data class ReservedStore(
        val City: String? = null,
        val Area: String? = null
    )

    public data class ReservedStoreItem(
        val Id: Int,
        val Code: String,
        val Name: String,
        val Tel: String,
        val Address: String,
        val Area: String,
        val City: String
    ) {
        /**
         * Returns only Name, so string templates and list adapters that rely on toString show the
         * store name instead of the generated data-class listing of every field.
         */
        override fun toString(): String {
            return Name
        }
    }

    public data class GetToken(
        val result: String,
        val token: String,
        val key: String,
        var expires: String // 過期時間
    )

    public data class DoctorRegister(
        val status: String,
        val message: String,
        val Account: String,
        var code: String,
        var hash: String
    )

    public data class DoctorURL(
        val result: String,
        val url: String
    )

    public data class SystemImageRes(
        val StatusCode: Int,
        val Message: String,
        val Data: SystemImageItem
    )

}
