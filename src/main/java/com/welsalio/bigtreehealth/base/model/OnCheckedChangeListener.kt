/*
 * Reports a checked id together with a view; DataAdapter passes its header's root view.
 */
package com.welsalio.bigtreehealth.base.model

import android.view.View

interface OnCheckedChangeListener {
    fun onCheckedChange(checkedId: Int, view: View)
}
