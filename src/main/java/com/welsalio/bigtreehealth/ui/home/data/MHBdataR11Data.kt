/*
 * Mutable holder of six nullable strings, such as date, hospitalName, result and suggest, all
 * starting as null.
 */
package com.welsalio.bigtreehealth.ui.home.data

class MHBdataR11Data {
    var date: String? = null
    var hospitalName: String? = null
    var result: String? = null
    var suggest: String? = null
    var type: String? = null
    var typeName: String? = null
}
