/*
 * Single callback reporting one chosen index with its dialog.
 */
package app.dialog

import android.content.DialogInterface

interface SingleChoiceListener{
    fun singleChoice(dialog: DialogInterface,index:Int)
}
