/*
 * Mutable holder of a baby's name, birthday, hospital, gender and body measurements, with each
 * field defaulting to null or zero.
 */
package com.welsalio.bigtreehealth.ui.home.data

class BabyAddData {
    var babyBirthday: String? = null
    var babyName: String? = null
    var bust_circumference: Double = 0.toDouble()
    var head_circumference: Double = 0.toDouble()
    var gender: Int = 0
    var height: Double = 0.toDouble()
    var hospital: String? = null
    var weight: Double = 0.toDouble()
}
