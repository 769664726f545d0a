/*
 * Holds the fields for adding an entry: name and due date are required, the rest may stay null.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.data

import com.welsalio.bigtreehealth.base.data.BaseData

class EggAddData(var name:String,var dueDate:String): BaseData() {

    var motherName:String? = null
    var fatherName:String? = null
    var hospital_1:String? = null
    var hospital_2:String? = null

}
