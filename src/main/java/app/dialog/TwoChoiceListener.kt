/*
 * Two callbacks, one per option, each receiving only the dialog.
 */
package app.dialog

import android.content.DialogInterface

interface TwoChoiceListener {
    fun choiceOne(dialog: DialogInterface)
    fun choiceTwo(dialog: DialogInterface)
}
