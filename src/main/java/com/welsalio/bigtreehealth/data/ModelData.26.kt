package com.welsalio.bigtreehealth.data

import com.lljjcoder.bean.CustomCityData

import java.util.ArrayList

class ModelData {
    //技师或健康顾问
    data class MemberService(
        val icon: Int,                      //资源文件
        val name: String                //标题（中文）
    )


    //支付，富邦平台状态集合
    data class SystemControl(
        val pay: String,            //支付状态
        val Fubon: String           //富邦平台状态
    )

    /**
     * Only mainName and detailList are required; icon, bg and style default to null.
     */
    data class SubMain(
        val mainName: String,
        val icon: Int? = null,
        val bg: Int? = null,
        val style: FunctionItem? = null,
        val detailList: ArrayList<SubMainItem>
    ){

    }

    data class SubMainItem(
        var name: String,
        val icon: Int,
        val functionItem: FunctionItem? = null,
        val desc:String? = null
    ){

    }
    data class AnalysisData(
        val img:Int,            //资源文件
        val title:String        //标题（中文）
    )


    data class Evaluation(
        val name: String,               //评估项目名称
        val evaluationList:ArrayList<Star>
    )

    /**
     * tag is mutable and part of equals and hashCode, so changing it while a Star is in a hash set
     * or map key breaks lookups.
     */
    data class Star(
        val id: Int,
        var tag: Boolean
    )

    //测量类型
    data class MeasureType(
        val type: Int,
        val name:String        //测量类型
    )
    //服务协议
    data class ClauseData(
        val title: String,                  //标题
        val msg:String                    //内容
    )

    /**
     * content may be null and can be filled in later.
     */
    data class Member(
        val title:String,                       //会员资料知悉标题
        var content: String?                    //内容
    )

    data class CityData(
        val province:CustomCityData,          //省
        val city:CustomCityData,               //市
        val district:CustomCityData           //区
    )



}
