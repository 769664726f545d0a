/*
 * Fields for adding a weight entry. Type starts at 2 and eggID at 0 unless they are set.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.data

import com.welsalio.bigtreehealth.base.data.BaseData

class MotherAddLiveData(): BaseData() {
    var type:Int = 2
    var date :String? = null
    var weight :Double = 0.0
    var memo :String? = null
    var eggID :Int = 0
}
