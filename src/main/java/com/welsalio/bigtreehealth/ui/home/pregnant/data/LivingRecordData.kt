/*
 * Holds one weight entry with a date string, a weight, a memo and an id.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.data

class LivingRecordData {
    var date:String? = null
    var weight:Float = 0f
    var memo : String? = null
    var iD:Int = 0
}
