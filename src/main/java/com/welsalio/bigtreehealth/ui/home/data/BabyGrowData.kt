/*
 * Mutable record of one growth reading that carries its value beside min and max bounds, plus
 * date, time and remark.
 */
package com.welsalio.bigtreehealth.ui.home.data

class BabyGrowData {
    var colorFk: Int = 0
    var createdDate: String? = null
    var date: String? = null
    var growingID: Int = 0
    /**
     * Both bounds start at 0, so an unfilled record has the range 0 to 0.
     */
    var max: Float = 0.toFloat()
    var min: Float = 0.toFloat()
    var remark: String? = null
    var time: String? = null
    var value: Float = 0.toFloat()
}
