package com.welsalio.bigtreehealth.data

/**
 * Title and Data are non-null here; StatusCode and Message may be null.
 */
data class BaseResponse<T> (
    val StatusCode:Int?,            //响应码
    val Message: String?,           //响应正文
    val Title: String,              //正文标题
    val Data: T                     //响应正文json数据
)
