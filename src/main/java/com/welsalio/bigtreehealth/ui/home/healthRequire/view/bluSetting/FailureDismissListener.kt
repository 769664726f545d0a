/*
 * Handles a dialog's positive button by closing the dialog; no other state is changed.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.content.DialogInterface
import app.dialog.PositiveListener

class FailureDismissListener : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
