/*
 * Handles clicks and list-row binding for a reason-picking dialog and an invite-code dialog. A
 * list adapter calls ReasonItemBinder for each row. The binder keeps one selected index in a
 * shared IntRef, redraws the list when it changes, and then either shows a free-text field or
 * records the chosen item as the reason. Submit actions read the description field, reject blank
 * input with a toast, store the text in otherReason and then pass it to the listener. The
 * remaining actions either dismiss the dialog or report an empty string, and every button extends
 * DebouncedClickListener and acts in onOneClick.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import app.common.DebouncedClickListener
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.model.DataAdapter
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

class ReasonDialogs {

    // 最後一次送出的輸入文字
    var otherReason: String = ""

    /**
     * Copies the field's current text. Both submit actions call this just before notifying their
     * listener, so otherReason is already set when confirm or dataReady runs.
     */
    fun saveOtherReason(editText: EditText) {
        otherReason = editText.text.toString()
    }

    /**
     * Binds one row of a radio-button list. The Ref holders are shared with whatever creates this
     * binder, so writes to index and reason are visible there after a tap. Only the row whose
     * position equals index.element is drawn checked.
     */
    class ReasonItemBinder(
        private val index: Ref.IntRef,
        private val reasonAdapter: Ref.ObjectRef<DataAdapter<String>?>,
        private val textView: TextView,
        private val button: Button,
        private val contextView: View,
        private val reason: Ref.ObjectRef<String?>,
        private val array: ArrayList<String>,
        private val windowView: View,
    ) : Function3<View, String, Int, Unit> {

        override fun invoke(itemView: View, itemData: String, i: Int) {
            itemView.findViewById<RadioButton>(R.id.cb_value).text = itemData
            // The old listener is removed before isChecked is set, so a reused row view does not
            // fire it and overwrite index while being redrawn.
            itemView.findViewById<RadioButton>(R.id.cb_value).setOnCheckedChangeListener(null)
            itemView.findViewById<RadioButton>(R.id.cb_value).isChecked = index.element == i
            itemView.findViewById<RadioButton>(R.id.cb_value).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    index.element = i
                    // Rebinding the whole list unchecks the earlier choice. For example, tapping
                    // row 2 after row 0 sets index to 2, and row 0 redraws unchecked.
                    reasonAdapter.element?.update(array)
                    // "其他" asks for a free-text reason instead of using the item itself
                    if (itemData == "其他") {
                        textView.visibility = View.VISIBLE
                        // The button stays disabled while the text view is empty, and reason is
                        // left unchanged in this branch.
                        button.isEnabled = !TextUtils.isEmpty(textView.text)
                    } else {
                        // Choosing any other item hides the keyboard that the free-text field may
                        // have opened.
                        val imm =
                            contextView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm?.hideSoftInputFromWindow(
                            windowView.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                        textView.visibility = View.GONE
                        button.isEnabled = true
                        reason.element = itemData
                    }
                }
            }
        }
    }

    class InviteCodeCancelAction(
        private val listener: ConfirmCancelListener,
        private val dialog: AlertDialog,
    ) : DebouncedClickListener() {
        override fun onOneClick() {
            listener.cancel(dialog)
        }
    }

    class InviteCodeSubmitAction(
        private val view: View,
        private val reasonDialogs: ReasonDialogs,
        private val listener: ConfirmCancelListener,
        private val dialog: AlertDialog,
    ) : DebouncedClickListener() {
        override fun onOneClick() {
            // Blank means empty or whitespace only, so "  " shows the toast and the listener is
            // not called.
            if (view.findViewById<EditText>(R.id.ed_description).text.toString()
                    .isNullOrBlank()
            ) {
                Toast.makeText(view.context, "請輸入邀請碼", Toast.LENGTH_SHORT).show()
            } else {
                reasonDialogs.saveOtherReason(view.findViewById(R.id.ed_description))
                // The text is read again from the field; at this point it matches what was just
                // stored in otherReason.
                listener.confirm(
                    dialog,
                    view.findViewById<EditText>(R.id.ed_description).text.toString()
                )
            }
        }
    }

    class CloseDialogAction(private val dialog: AlertDialog) : DebouncedClickListener() {
        override fun onOneClick() {
            dialog.dismiss()
        }
    }

    class OtherReasonSubmitAction(
        private val view: View,
        private val reasonDialogs: ReasonDialogs,
        private val listener: DataReadyListener,
        private val dialog: AlertDialog,
    ) : DebouncedClickListener() {
        /**
         * Follows the same flow as InviteCodeSubmitAction but reports through
         * DataReadyListener.dataReady with its own toast message.
         */
        override fun onOneClick() {
            if (view.findViewById<EditText>(R.id.ed_description).text.toString()
                    .isNullOrBlank()
            ) {
                Toast.makeText(view.context, "請輸入其他的原因", Toast.LENGTH_SHORT).show()
            } else {
                reasonDialogs.saveOtherReason(view.findViewById(R.id.ed_description))
                listener.dataReady(
                    dialog,
                    view.findViewById<EditText>(R.id.ed_description).text.toString()
                )
            }
        }
    }

    class DismissDialogAction(private val dialog: AlertDialog) : DebouncedClickListener() {
        override fun onOneClick() {
            dialog.dismiss()
        }
    }

    class ReasonEmptyConfirmAction(
        private val listener: DataReadyListener,
        private val dialog: AlertDialog,
    ) : DebouncedClickListener() {
        /**
         * Reports an empty string as the reason and does not dismiss the dialog here.
         */
        override fun onOneClick() {
            listener.dataReady(dialog, "")
        }
    }

    class EmptyDataConfirmAction(
        private val listener: DataReadyListener,
        private val dialog: AlertDialog,
    ) : DebouncedClickListener() {
        override fun onOneClick() {
            // Behaves the same as ReasonEmptyConfirmAction and passes "" to dataReady.
            listener.dataReady(dialog, "")
        }
    }

    class CancelDialogAction(private val dialog: AlertDialog) : DebouncedClickListener() {
        /**
         * Closes the dialog without notifying any listener.
         */
        override fun onOneClick() {
            dialog.dismiss()
        }
    }
}
