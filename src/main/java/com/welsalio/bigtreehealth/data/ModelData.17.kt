package com.welsalio.bigtreehealth.data

class ModelData {

    // 讚美目前尚有的點數相關模型
    data class MemberPoint(
        val name: String,
        val point: String,
        val unit: String
    )

    // 共用讀取點數結構資料 -> 健康點、卡片
    data class HealthPoint(
        val Total: String,
        val List: ArrayList<HealthPointList>,
        val Notice: String
    )

    /**
     * Point, Count and Date are display text, not numbers to compute with; only Type and Style
     * carry numeric codes.
     */
    data class HealthPointList(
        val Point: String,      // 點數描述(+3)
        val Count: String,      // 次數描述(已完成3次)
        val Date: String,       // 日期描述(6/13 - 6/15)
        val Title: String,      // 標題名稱
        val Type: Int,          // 1 -> 多次類型（有次數），0 -> 一次類型（沒有次數）
        val Style: Int          // 1 -> 正在進行, 2 -> 已完成
    )

    data class GtPayRes(val StatusCode: Int,
                        val Message: String,
                        var Data: GtPay
    )

    /**
     * CardAuthUrl defaults to null, so a GtPay can exist with only IsSuccess set, and readers must
     * handle a missing URL.
     */
    data class GtPay(
        var CardAuthUrl: String? = null,
        var IsSuccess: Boolean
    )

    data class GtPayListRes(val StatusCode: Int,
                            val Message: String,
                            var Data: ArrayList<GtPayList>
    )

    data class AddCareRes(val StatusCode: Int,
                          val Message: String,
                          val Title: String,
                          var Data: String)


}
