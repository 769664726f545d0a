/*
 * Groups titled question entries. Each CategorysBean holds a title, answer text and a flag that
 * starts false.
 */
package com.welsalio.bigtreehealth.ui.home.data

import java.io.Serializable
import java.util.ArrayList

class QaGroupData {
    var iD = 0
    var title: String? = null
    var categorys: ArrayList<CategorysBean>? = null

    class CategorysBean : Serializable {
        var iD = 0
        var title: String? = null
        var ans: String? = null
        var isFlag = false
    }
}
