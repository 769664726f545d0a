/*
 * Two dialog callbacks: confirm carries a data string, cancel carries none.
 */
package app.dialog

import android.content.DialogInterface

interface ConfirmCancelListener {
    fun confirm(dialog:DialogInterface,data:String)
    fun cancel(dialog:DialogInterface)
}
