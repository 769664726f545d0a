/*
 * Holds nested data classes: BData groups lists of RData under numbered fields, and each RData
 * pairs an r5 string with a list of Content title and message pairs. Every field of BData and
 * RData is nullable with a null default, so each list must be null-checked before reading. Content
 * requires both strings.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.book

import java.util.ArrayList

class MHBData {

    data class RData(
        var r5: String? = null,
        var content: ArrayList<MHBData.Content>? = null
    )

    data class Content(
        val title: String,
        val msg: String,
    )

    data class BData(
        var r1: ArrayList<RData>? = null,
        var r2: ArrayList<RData>? = null,
        var r4: ArrayList<RData>? = null,
        var r6: ArrayList<RData>? = null,
        var r7: ArrayList<RData>? = null,
        var r8: ArrayList<RData>? = null,
        var r9: ArrayList<RData>? = null,
        var r11: ArrayList<RData>? = null,
        var r101: ArrayList<RData>? = null,
        var r102: ArrayList<RData>? = null,
        var r103: ArrayList<RData>? = null,
        var r104: ArrayList<RData>? = null,
        var r105: ArrayList<RData>? = null,
        var r106: ArrayList<RData>? = null,
        var r107: ArrayList<RData>? = null,
        var r108: ArrayList<RData>? = null,
    )

}
