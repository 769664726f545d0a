package com.welsalio.bigtreehealth.data

import java.util.ArrayList

class ModelData {


    /**
     * Data may be null, which callers must handle apart from an empty list.
     */
    data class RecommendListRes (
        val StatusCode: Int,
        val Data:  ArrayList<RecommendListData>?,
        val Message: String,
        val Title: String
    )
    data class RecommendListAddRes (
        val StatusCode: Int,
        val Data:  RecommendListData?,
        val Message: String,
        val Title: String
    )
    data class RecommendListData (
        val id: Int,
        val campaign: String,
        val ft_code: String,
        val device: String,
        val m_id: String,
        val updated_at: String,
        val created_at: String,
    )

    data class MainData(
        val icon: Int,
        val name: String,
        val bg: Int,
    )

    data class ControlData(
        val icon: Int,
        val name: String,
        val content: String,
        val bg: Int
    )


    data class WeekData(
        val ave: String,
        val time: String,
        val description: String
    )

    data class PayDetail(
        val store: String,
        val date: String,
        val point: String,
    )

    /**
     * isOpen is the only mutable field and defaults to true. Toggling it changes equals and
     * hashCode, so an instance already stored in a hash set or map is lost.
     */
    data class PaySetting(
        val name: String,
        val content: String,
        var isOpen: Boolean = true
    )


}
