package com.welsalio.bigtreehealth.data

class ModelData {

    /**
     * Content is a var inside equals and hashCode, so reassigning it alters the hash of an
     * instance already held in a set or map key.
     */
    data class ArticleDetail(
        val Title: String,
        val Resource: String,
        val UpdateDate: String,
        val Keyword: String,
        val Description: String,
        var Content: String,
        val ImageUrl: String,
        val VideoUrl: String? = null,
        val YTUrl: String? = null,
        val Author: String,
        val Photo: String,
        val Click: Int
    )
    data class Qa(
            val ID: Int = 0,
            val Title: String? = null,
            val Categorys: ArrayList<QaItem>
    )

    /**
     * Same for the var ID: change it only before hashing.
     */
    data class QaItem(
            var ID: Int = 0,
            val Title: String,
            val Ans: String,
            val flag: Boolean = false
    )

    data class QaRes(
            val StatusCode: Int,
            val Message: String,
            var Title: String,
            var Data: ArrayList<Qa>
    )

    data class QaMemberRes(
            val StatusCode: Int,
            val Message: String,
            var Title: String,
            var Data: ArrayList<QaMember>
    )
}
