package com.welsalio.bigtreehealth.data

import java.util.ArrayList

// Holds nested data classes for the app's data models, here the health insurance models and
// the assistive service models with their response and request wrappers.
class ModelData {

    /**
     * 健保
     */
    data class HealthInsurance(
        val Date: String,                        // 就診日
        val HospitalName: String,                // 醫事服務機構名稱
        val DiseaseName: String,                 // 診斷疾病名稱
        val DrugDate: String,                    // 調劑日期
        val DrugList: ArrayList<HealthInsuranceItem>    // 藥材列表
    )

    /**
     * 健保藥材項目
     */
    data class HealthInsuranceItem(
        val Code: String,                       // 醫令代碼
        val Name: String,                       // 醫令名稱
        val Amount: String,                     // 用藥劑量
        val Count: String                       // 給藥日份
    )

    /**
     * 輔具服務
     */
    data class V2AssistiveRes(
        val StatusCode: Int,
        val Message: String,
        val Data: Assistive
    )

    /**
     * Groups hold items through children but no sub-groups, so any group-to-group nesting has to
     * be rebuilt from id and parent_id.
     */
    data class Assistive(
        val treeData: ArrayList<AssistiveGroup>
    )

    /**
     * copy() shares the same mutable children list with the original, so editing one copy's list
     * changes both.
     */
    data class AssistiveGroup(
        val id: String,                 //群組code
        val parent_id: String,          //上層群組code
        val name: String,               //群組名稱
        val img: String,
        val status: String,
        val children: ArrayList<AssistiveChildren>
    )

    data class AssistiveChildren(
        val id: String,                 //項目code
        val parent_id: String,          //所屬群組code
        val name: String,               //項目名稱
        val img: String,
        val status: String,
        val description: String,
        val reserved_id: Int
    )

    /**
     * Date and time are separate strings with no format enforced here, so they must match the
     * format the server expects.
     */
    data class V2StoreAssistiveReq(
        val StoreId: Int,               //申請門市 code
        val ReservedDate: String,       //預約日期
        val ReservedTime: String        //預約時間點
    )
}
