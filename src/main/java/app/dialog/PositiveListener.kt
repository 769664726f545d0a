/*
 * Single callback for the positive action, receiving only the dialog.
 */
package app.dialog

import android.content.DialogInterface

interface PositiveListener{
    fun positive(dialog:DialogInterface)
}
