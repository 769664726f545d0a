/*
 * Single callback delivering a data string with the dialog it came from.
 */
package app.dialog

import android.content.DialogInterface

interface DataReadyListener{
    fun dataReady(dialog: DialogInterface,data:String)
}
