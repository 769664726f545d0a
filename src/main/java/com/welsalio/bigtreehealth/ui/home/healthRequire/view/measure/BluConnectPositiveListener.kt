/*
 * Confirm handler for the measure screen's dialog: hides the fragment's progress HUD, then closes
 * the dialog.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.content.DialogInterface
import app.dialog.PositiveListener

class BluConnectPositiveListener(private val fragment: MeasureRecordFragment) : PositiveListener {

    override fun positive(dialogInterface: DialogInterface) {
        fragment.mKProgressHUD?.dismiss()
        dialogInterface.dismiss()
    }
}
