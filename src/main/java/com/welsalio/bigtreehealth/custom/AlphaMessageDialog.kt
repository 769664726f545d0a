/*
 * Wraps a non-cancelable dialog that shows the alpha_message layout and is sized from the screen
 * in init. Both show and dismiss check first that the activity is not destroyed.
 */
package com.welsalio.bigtreehealth.custom

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fortune.util.UIHelper
import com.welsalio.bigtreehealth.R

open class AlphaMessageDialog(private var activity: Activity) {
    private var dialog: Dialog = Dialog(activity, R.style.NormalDialogStyle)
    private var view: View = View.inflate(activity, R.layout.alpha_message, null)

    init {

        dialog.setContentView(view)
        dialog.setCancelable(false)
        // For example, a 2000 px tall screen gives a minimum height of 500 px.
        view.minimumHeight = (UIHelper.getScreenHeight(activity) * 0.25f).toInt()
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        lp?.let {
            // Half the screen width; the height follows the content.
            it.width = (UIHelper.getScreenWidth(activity) * 0.5f).toInt()
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }
    }


    fun show() {
        if (!activity.isDestroyed && !activity.isFinishing) {
            dialog.show()
        }
    }


    fun dismiss() {
        if (!activity.isDestroyed && dialog.isShowing) {
            // Posted to the UI thread so that dismiss can be called from a background thread.
            activity.runOnUiThread { dialog.dismiss() }
        }
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }
}
