package com.welsalio.bigtreehealth.data

import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordFragment
import com.welsalio.bigtreehealth.ui.sso.SsoMeasureRecordFragment

class ModelData {

    data class TestResItem(
        var value: String
    )

    data class TestUIMap(
        val title: Int, // 對應 strings.xml
        val bg: Int,  // drawable milestone_bg_1 等
        val icon1: Int, // drawable tag_exercise_green 等
        val icon2: Int
    )

    data class TestObj(
        var measureTitle: String,
        var measureTimes: String,
        var isFinished: Boolean
    )

    data class TestResultDetail(
        var isShow: Boolean,
        var value3: String?,
        var valueResult: String,
        var valueTip: String,
        var valueBad: String,
        var valueGood: String,
        var imgRes: TestImgRes,
        var bgColor: BgColor
    )

    data class BgColor(val color: Int)

    /**
     * Sealed, so a when over image kinds needs no else branch. Png and Svg are plain classes
     * compared by reference, so two TestResultDetail values are equal only if they share the same
     * image instance.
     */
    sealed class TestImgRes {
        class Png(val drawableId: Int) : TestImgRes()
        class Svg(val url: String) : TestImgRes()
    }


    data class TestResRV(
        val F: String,
        val E: String,
        val V: String
    )

    data class WebViewSsoRes(
        val StatusCode: Int,
        val Data: WebViewData,
        val Message: String,
        val Title: String
    )

    data class WebViewData(
        val account: String,
        val name: String
    )

    data class CheckPhoneRes(
        val StatusCode: Int,
        val Message: String,
        val Data: CheckPhoneOk,
        val Title: String?
    )

    data class MeasureProject(
        val name: String,
        val sort: Int,
        val check: Boolean
    )

    data class BottomSheetList(
        var check: Boolean = false,
        var enable: Boolean = false,
        val id: Int, //如果需要辨識多種狀態要用此id做分辨
        val name: String,
        val content: BottomSheetListContent,
        val img: String? = null,
    // 如果 img == null，代表沒有圖片；如果不為空則顯示圖片
    )

    /**
     * The generated equals and hashCode compare these arrays by reference, so two contents holding
     * the same strings are not equal, and neither are the BottomSheetList items that hold them.
     */
    data class BottomSheetListContent(
        val column: Array<String>,
        val value: Array<String>,
    )

    data class BottomSheetListItem(
        val column: String,
        val value: String,
        val diary: String? = null,
    )

    data class FragmentData(
        val name: String,
        val type: Int,
        val fragment: MeasureRecordFragment
    )

    data class SsoFragmentData(
        val name: String,
        val type: Int,
        val fragment: SsoMeasureRecordFragment
    )
}
