package com.welsalio.bigtreehealth.data

import androidx.annotation.Keep

class ModelData {
    /* * Edu * */
    @Keep
    data class EduRes(val StatusCode: Int, val Message : String, var Data: ArrayList<Edu>)
    /**
     * Categorys holds a single Category, not a list, and is null when not given.
     */
    @Keep
    data class Edu(val MajorCategoryID: String, val MajorCategoryName: String, val Categorys: Category? = null)
    @Keep
    data class Category(val MinorCategoryID: String, val MinorCategoryName: String)

    /* * Edu Article * */
    @Keep
    data class EduArticleRes(val StatusCode: Int, val Message : String, var Data: EduArticle)
    /**
     * Banner entries use the same ArticleItem shape as Article entries.
     */
    @Keep
    data class EduArticle(val Article: ArrayList<ArticleItem>,val Banner: ArrayList<ArticleItem>)
    @Keep
    data class ArticleItem(val ArticleID: String, val Title: String, val Description: String, val ImageUrl: String, val Author: String, val Photo: String)

    /* * Edu Article Detail * */
    @Keep
    data class ArticleDetailRes(val StatusCode: Int, val Message : String, var Data: ArticleDetail)

}
