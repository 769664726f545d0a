/*
 * Gives callers many alias entry points that funnel into a few private builders: alert for
 * one-button notices, confirm for two-button prompts, and separate builders for single-choice
 * lists, caller views, cancel reasons and the dialogs whose buttons are ReasonDialogs actions.
 * Only alert and confirm go through onMain; the other builders run on the caller's thread. Each
 * dialog reaches register by one of three routes: display registers and then shows, withActions
 * registers and returns it unshown, and showDialog(dialog, activity) only registers. Where a
 * button click must not close the dialog, its listener is replaced inside an OnShowListener.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication

/**
 * Builds the app's dialogs on android.app.AlertDialog. Every dialog is registered with
 * SysApplication, so dismissAllDialog (logout, login) closes it too.
 */
class AlertDialogHelper(private val context: Context) {

    /**
     * One ReasonDialogs instance is shared by every OtherReasonSubmitAction and
     * InviteCodeSubmitAction this helper creates.
     */
    private val reasonDialogs = ReasonDialogs()

    // 單一按鈕提示：按下確定後呼叫 listener，對話框隨即關閉
    fun show(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    /**
     * These overloads through showConfirmDialog are aliases of the show above, each calling alert
     * with the same arguments, so they behave identically.
     */
    fun showAlert(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    fun showDialog(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    fun message(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    fun showMessage(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    fun showMessageDialog(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    fun showReminderDialog(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    fun showPositiveDialog(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    fun showConfirm(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    fun showConfirmDialog(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) =
        alert(title, message, cancelable, positiveListener)

    // 兩個按鈕：只有確定鍵有動作，取消鍵只關閉；cancelable 為 null 時可取消
    fun show(title: String?, message: String?, positiveText: String?, negativeText: String?,
             positiveListener: PositiveListener, cancelable: Boolean? = null) =
        confirm(title, message, positiveText, negativeText, { positiveListener.positive(it) }, null, cancelable)

    /**
     * The aliases below that take a PositiveListener pass no negative action, so the negative
     * button only closes the dialog; those without a cancelable parameter pass null, which confirm
     * treats as cancelable.
     */
    fun showDialog(title: String?, message: String?, positiveText: String?, negativeText: String?,
                   positiveListener: PositiveListener, cancelable: Boolean? = null) =
        confirm(title, message, positiveText, negativeText, { positiveListener.positive(it) }, null, cancelable)

    fun showConfirmDialog(title: String?, message: String?, positiveText: String?, negativeText: String?,
                          positiveListener: PositiveListener, cancelable: Boolean? = null) =
        confirm(title, message, positiveText, negativeText, { positiveListener.positive(it) }, null, cancelable)

    fun showConfirm(title: String?, message: String?, positiveText: String?, negativeText: String?,
                    positiveListener: PositiveListener) =
        confirm(title, message, positiveText, negativeText, { positiveListener.positive(it) }, null, null)

    fun showTwoButtonDialog(title: String?, message: String?, positiveText: String?, negativeText: String?,
                            positiveListener: PositiveListener) =
        confirm(title, message, positiveText, negativeText, { positiveListener.positive(it) }, null, null)

    fun showPushDialog(title: String?, message: String?, positiveText: String?, negativeText: String?,
                       positiveListener: PositiveListener) =
        confirm(title, message, positiveText, negativeText, { positiveListener.positive(it) }, null, null)

    /**
     * The only two-button overload with a negative action of its own; it always passes a null
     * cancelable, so the dialog is cancelable.
     */
    fun showConfirm(title: String?, message: String?, positiveText: String?, negativeText: String?,
                    positive: (DialogInterface) -> Unit, negative: ((DialogInterface) -> Unit)?) =
        confirm(title, message, positiveText, negativeText, positive, negative, null)

    // 兩個選項：第一個按鈕為 choiceOne，第二個為 choiceTwo
    fun showChoiceDialog(title: String?, message: String?, choiceOneText: String?, choiceTwoText: String?,
                         listener: TwoChoiceListener, cancelable: Boolean? = null) =
        confirm(title, message, choiceOneText, choiceTwoText, { listener.choiceOne(it) }, { listener.choiceTwo(it) }, cancelable)

    /**
     * Both are aliases of showChoiceDialog; choiceOne maps to the positive button and choiceTwo to
     * the negative one.
     */
    fun choiceMessage(title: String?, message: String?, choiceOneText: String?, choiceTwoText: String?,
                      listener: TwoChoiceListener, cancelable: Boolean? = null) =
        showChoiceDialog(title, message, choiceOneText, choiceTwoText, listener, cancelable)

    fun showTwoChoiceDialog(title: String?, message: String?, choiceOneText: String?, choiceTwoText: String?,
                            listener: TwoChoiceListener, cancelable: Boolean? = null) =
        showChoiceDialog(title, message, choiceOneText, choiceTwoText, listener, cancelable)

    // 單選清單：點選即回呼，由 listener 自行關閉
    fun show(items: Array<String>, checkedItem: Int, listener: SingleChoiceListener) {
        // No positive or negative button is set, so the list itself is the only way to act;
        // checkedItem -1 marks no item.
        val dialog = AlertDialog.Builder(context)
            .setSingleChoiceItems(items, checkedItem) { d, which -> listener.singleChoice(d, which) }
            .create()
        display(dialog)
    }

    fun showSingleChoice(items: Array<String>, checkedItem: Int, listener: SingleChoiceListener) =
        show(items, checkedItem, listener)

    fun showSingleChoiceDialog(items: Array<String>, checkedItem: Int, listener: SingleChoiceListener) =
        show(items, checkedItem, listener)

    // 呼叫端提供的 view（可重複使用，先自原 parent 移除）
    fun show(view: View, title: String?, message: String?, positiveListener: PositiveListener) {
        (view.parent as? ViewGroup)?.removeView(view)
        // A view can belong to only one parent, and adding one that still has a parent throws,
        // which is why the removal comes first.
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setView(view)
            .setPositiveButton("確定") { d, _ -> positiveListener.positive(d) }
            .setNegativeButton("取消", null)
            .create()
        display(dialog)
    }

    fun showWithView(view: View, title: String?, message: String?, positiveListener: PositiveListener) =
        show(view, title, message, positiveListener)

    // 取消原因：選「其他」時需填寫原因；確定後不自動關閉，由 listener 關閉
    fun show(reasons: ArrayList<String>, listener: CancelReasonListener) = showCancelReasons(reasons, listener)

    fun showCancelReasons(reasons: ArrayList<String>, listener: CancelReasonListener) {
        // -1 means nothing chosen yet; the item-click lambda overwrites this captured var with the
        // clicked position.
        var index = -1
        val input = inputView("請輸入其他的原因")
        // getChildAt(0) works because inputView adds the EditText as the FrameLayout's only child.
        val edit = input.getChildAt(0) as EditText
        input.visibility = View.GONE
        val dialog = AlertDialog.Builder(context)
            .setTitle("請選擇原因")
            .setSingleChoiceItems(reasons.toTypedArray(), index) { d, which ->
                index = which
                // Only an item whose text is exactly "其他" reveals the input; any other text hides
                // it again.
                input.visibility = if (reasons[which] == "其他") View.VISIBLE else View.GONE
                (d as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
            }
            .setView(input)
            .setPositiveButton("確定", null)
            .setNegativeButton("取消", null)
            .create()
        dialog.setOnShowListener {
            // The positive button is off until the first item click, so index is never -1 when it
            // is pressed; once enabled it is not disabled again.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            // Replacing the button's own click listener after show removes AlertDialog's
            // dismiss-on-click, so the dialog stays open until the listener closes it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val text = edit.text.toString()
                // Example with reasons [A, 其他]: choosing A reports "A" even if text was typed;
                // choosing 其他 with "  " shows the toast and stays open; choosing 其他 with "x"
                // reports "x".
                if (reasons[index] != "其他") {
                    listener.cancelReason(dialog, reasons[index])
                } else if (text.isBlank()) {
                    Toast.makeText(context, "請輸入其他的原因", Toast.LENGTH_SHORT).show()
                } else {
                    listener.cancelReason(dialog, text)
                }
            }
        }
        display(dialog)
    }

    // 以下對話框由呼叫端 show()，按鈕交給 ReasonDialogs 的動作處理，確定後不自動關閉
    fun createConfirmDialog(title: String?, buttonText: String?, message: String?, listener: DataReadyListener): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText, null)
            .setNegativeButton("取消", null)
            .create()
        // Returned registered but not shown; the caller's show() triggers the OnShowListener that
        // attaches both actions.
        return withActions(dialog, ReasonDialogs.ReasonEmptyConfirmAction(listener, dialog), ReasonDialogs.CancelDialogAction(dialog))
    }

    fun setDataReadyListener(listener: DataReadyListener): AlertDialog {
        val view = inputView("請輸入其他的原因")
        val dialog = AlertDialog.Builder(context)
            .setTitle("其他原因")
            .setView(view)
            .setPositiveButton("確定", null)
            .setNegativeButton("取消", null)
            .create()
        // Same construction as createConfirmDialog, with an input view as content; the positive
        // action gets the FrameLayout holding the EditText.
        return withActions(dialog, ReasonDialogs.OtherReasonSubmitAction(view, reasonDialogs, listener, dialog), ReasonDialogs.DismissDialogAction(dialog))
    }

    fun setConfirmCancelListener(listener: ConfirmCancelListener): AlertDialog {
        val view = inputView("請輸入邀請碼")
        val dialog = AlertDialog.Builder(context)
            .setTitle("邀請碼")
            .setView(view)
            .setPositiveButton("確定", null)
            .setNegativeButton("取消", null)
            .create()
        // Unlike the other builders, the negative action here also receives the caller's listener.
        return withActions(dialog, ReasonDialogs.InviteCodeSubmitAction(view, reasonDialogs, listener, dialog), ReasonDialogs.InviteCodeCancelAction(listener, dialog))
    }

    fun showInputDialog(listener: DataReadyListener) {
        val dialog = AlertDialog.Builder(context)
            .setTitle("提醒")
            .setMessage("確定要使用嗎？")
            .setPositiveButton("確定", null)
            .setNegativeButton("取消", null)
            .create()
        // The only withActions builder that shows its dialog itself.
        withActions(dialog, ReasonDialogs.EmptyDataConfirmAction(listener, dialog), ReasonDialogs.CloseDialogAction(dialog)).show()
    }

    // 空白對話框，已顯示；呼叫端以 setContentView 放入內容
    fun showDialog(): AlertDialog {
        // Built with no title, message or buttons; the caller supplies the content.
        val dialog = AlertDialog.Builder(context).create()
        display(dialog)
        return dialog
    }

    fun createDialog(): AlertDialog = showDialog()

    // 呼叫端自建的對話框：登記到 SysApplication，呼叫端自行 show()
    fun showDialog(dialog: AlertDialog, activity: Activity) {
        // Registers without showing; the owner activity is set here so the dialog is tied to that
        // Activity.
        dialog.setOwnerActivity(activity)
        register(dialog)
    }

    fun styleDialog(dialog: AlertDialog, context: Context) {
        // A transparent window background lets the content's own drawable show at its edges.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // A caller off the main thread (a WebView's script bridge) has the dialog made and shown on it.
    private fun onMain(block: () -> Unit) = (context as? Activity)?.runOnUiThread { block() } ?: block()

    /**
     * With cancelable false, back and outside touches do nothing; the single button still closes
     * the dialog after the listener runs.
     */
    private fun alert(title: String?, message: String?, cancelable: Boolean, positiveListener: PositiveListener) = onMain {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton("確定") { d, _ -> positiveListener.positive(d) }
            .create()
        display(dialog)
    }

    private fun confirm(
        title: String?, message: String?, positiveText: String?, negativeText: String?,
        positive: (DialogInterface) -> Unit, negative: ((DialogInterface) -> Unit)?, cancelable: Boolean?
    ) = onMain {
        // A null cancelable becomes true, and null button texts fall back to 確定 and 取消.
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable ?: true)
            .setPositiveButton(positiveText ?: "確定") { d, _ -> positive(d) }
            .setNegativeButton(negativeText ?: "取消") { d, _ -> negative?.invoke(d) }
            .create()
        display(dialog)
    }

    private fun inputView(hint: String): FrameLayout {
        // 20 dp in pixels: at density 3.0 this is 60 px on the sides, 30 px on top and none at the
        // bottom.
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        return FrameLayout(context).apply {
            setPadding(padding, padding / 2, padding, 0)
            addView(EditText(context).apply {
                // Every input view's EditText gets this same id.
                id = R.id.ed_description
                this.hint = hint
            })
        }
    }

    /**
     * getButton returns null until the dialog is shown, so the listeners are attached in the
     * OnShowListener; a later setOnShowListener by the caller would replace this one.
     */
    private fun withActions(dialog: AlertDialog, positive: View.OnClickListener, negative: View.OnClickListener): AlertDialog {
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(positive)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(negative)
        }
        register(dialog)
        return dialog
    }

    private fun register(dialog: AlertDialog) {
        // The dismiss listener removes the dialog from the SysApplication list; a dismiss listener
        // set afterwards replaces this one, and the dialog then stays in the list.
        SysApplication.instance?.addDialog(dialog)
        dialog.setOnDismissListener { SysApplication.instance?.removeDialog(dialog) }
    }

    private fun display(dialog: AlertDialog) {
        // Registering before show means the dialog is tracked from the moment it appears.
        register(dialog)
        dialog.show()
    }
}
