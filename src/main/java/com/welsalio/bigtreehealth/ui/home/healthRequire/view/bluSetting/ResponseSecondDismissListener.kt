/*
 * The same single-expression behaviour: the positive button just dismisses the dialog it belongs
 * to.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.content.DialogInterface
import app.dialog.PositiveListener

class ResponseSecondDismissListener : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) = dialogInterface.dismiss()
}
