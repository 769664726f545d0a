/*
 * Closes the dialog when its positive button is pressed; waitForScan uses it for its not-found
 * alert.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.content.DialogInterface
import app.dialog.PositiveListener

class NotFoundDismissListener : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
