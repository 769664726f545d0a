/*
 * Callback that hands back a dialog together with a reason string.
 */
package app.dialog

import android.content.DialogInterface

interface CancelReasonListener{
    fun cancelReason(dialog: DialogInterface,reason:String)
}
