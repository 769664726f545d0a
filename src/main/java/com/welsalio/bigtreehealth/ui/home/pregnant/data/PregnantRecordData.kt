/*
 * Holds one image entry with its date, image URL and id.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.data

class PregnantRecordData {
    var date:String? = null
    var imgUrl:String? = null
    var iD:Int = 0
}
