/*
 * Dismisses the dialog from its positive button, written as a single-expression override.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.content.DialogInterface
import app.dialog.PositiveListener

class ResponseDismissListener : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) = dialogInterface.dismiss()
}
