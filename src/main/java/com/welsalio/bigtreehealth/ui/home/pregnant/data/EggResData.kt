/*
 * Plain holder of one record's details, such as parent names, due date, day and week counts,
 * hospitals and image URL. Every field starts as null.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.data

class EggResData {
    var content:String? = null
    var motherName:String? = null  //mum
    var fatherName:String? = null  //dad
    var days:String? = null
    var weeks:String? = null
    var dueDate:String? = null
    var name :String? = null  //eggname
    var hospital_1:String? = null
    var hospital_2:String? = null
    var info : String? = null
    var countDownDays : String? = null
    var imgUrl : String? = null

}
