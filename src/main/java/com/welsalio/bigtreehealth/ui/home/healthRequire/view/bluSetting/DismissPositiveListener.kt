/*
 * A positive-button handler for app dialogs that only dismisses the dialog and does nothing else.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.content.DialogInterface
import app.dialog.PositiveListener

class DismissPositiveListener : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
