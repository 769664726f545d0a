package com.welsalio.bigtreehealth.data

class ModelData {

    data class BabyListRes(
        val StatusCode: Int,
        val Message: String,
        var Title: String,
        var Data: ArrayList<Baby>
    )

    /**
     * Because text is an Array, the generated equals and hashCode compare array identity, so two
     * instances holding equal strings are not equal.
     */
    data class Satisfaction(
        val id: Int,
        val date: String,
        val text: Array<String>,
        val satisfactionCode: String,
        val hasSatis: Int
    )

    data class SatisfactionContentReq(
        val SatisfactionCode: String,
        val Id: Int
    )

    data class SatisfactionContent(
        val target: String,
        val list: ArrayList<SatisfactionContentList>
    )

    data class SatisfactionContentList(
        val id: Int,
        val text: String,
        val type: String,
        val required: Int,
        val fullPoints: Int,
        val seq: Int,
        var evaluationList: ArrayList<Star>,
        var Point: Int?,
        var comment: String?
    )

    data class AddSatisfaction(
        val Target: String,
        val DataList: ArrayList<AddSatisfactionDetail>
    )

    /**
     * Text defaults to null, so a detail can be built from DetailId and Point alone.
     */
    data class AddSatisfactionDetail(
        val DetailId: Int,
        var Point: Int?,
        var Text: String? = null
    )

}
