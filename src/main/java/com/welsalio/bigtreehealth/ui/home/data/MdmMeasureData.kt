/*
 * Mutable holder of fourteen nullable String fields, including blood pressure, pulse, weight,
 * height and BMI. Because the values are kept as text, callers must parse them and handle null or
 * non-numeric input before doing any arithmetic.
 */
package com.welsalio.bigtreehealth.ui.home.data

class MdmMeasureData {
    var systolic_value :String? = null
    var diastolic_value :String? = null
    var bk_value :String? = null
    var pulse_value :String? = null
    var weight_value :String? = null
    var height_value :String? = null
    var bmi_value :String? = null
    var bool_value :String? = null
    var sugar_value :String? = null
    var fat_value :String? = null
    var ua_value :String? = null
    var sugar_type :String? = null
    var tc_value :String? = null
    var hb_value :String? = null
}
