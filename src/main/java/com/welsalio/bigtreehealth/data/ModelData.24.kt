package com.welsalio.bigtreehealth.data

// Nested data holder classes for system images, weather text and ranges, check positions,
// position results, symptoms, symptom data lists and recommendation lists.
class ModelData {

    data class SystemImageItem(
        val drug_taking_img: String,
        val drug_taking_img_url: String,
        val question_img: String,
        val question_img_url: String,
        val weather_text: ArrayList<SystemWeatherRange>,
    )

    /**
     * The lists are mutable ArrayLists, and copy() shares them with the original, so changing a
     * list in one copy changes it in both.
     */
    data class SystemWeatherText(
        val Temp: ArrayList<SystemWeatherRange>,        //気温
        val Humidity: ArrayList<SystemWeatherRange>,    //湿度
        val PM: ArrayList<SystemWeatherRange>,          // PMレベル
        val UVI: ArrayList<SystemWeatherRange>,         // UVI指数レベル
    )

    data class SystemWeatherRange(
        val name: String,
        val begin: Int,
        val end: Int,
        val img: String,
        val desc: String,         //描写
    )

    /**
     * Idc defaults to null, so a CheckPos can be built from Act alone.
     */
    data class CheckPos(val Act: String, val Idc: String? = null)

    /**
     * Built with no arguments, a PosRes has every flag false and msg null.
     */
    data class PosRes(val member: Boolean = false, val idc: Boolean = false, val check: Boolean = false, val msg: String? = null)

    data class Symptom (val Type:Int)

    data class SymptomDataList (val id: Int, val name: String)

    data class RecommendList (val action: String, val ft_code: String, val device: String)

}
