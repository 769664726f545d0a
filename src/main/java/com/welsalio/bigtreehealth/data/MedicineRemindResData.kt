/*
 * Mutable holder for one medicine reminder; key defaults to 0, the other fields to null.
 */
package com.welsalio.bigtreehealth.data

class MedicineRemindResData {
    var enable: String? = null
    var key: Int= 0
    var remindTime: String? = null
    var title: String? = null
}
