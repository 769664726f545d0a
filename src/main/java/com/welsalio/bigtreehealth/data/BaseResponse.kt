/*
 * Generic Gson envelope for API replies, where status code, message and title wrap a Data payload
 * of type T.
 */
package com.welsalio.bigtreehealth.data

import com.google.gson.annotations.SerializedName

data class BaseResponse<T> (
    @SerializedName("StatusCode") val statusCode:Int?,            //响应码
    @SerializedName("Message") val message: String?,           //响应正文
    @SerializedName("Title") val title: String,              //正文标题
    @SerializedName("Data") val data: T                     //响应正文json数据
)
