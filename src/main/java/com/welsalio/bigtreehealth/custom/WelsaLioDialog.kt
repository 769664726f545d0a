/*
 * Shows a titled message dialog with one green confirm button and enlarges it for long content.
 * setDate stores title, content and button text, which onCreateView copies into the views, so
 * setDate must come first. After the first layout, a one-shot listener measures the
 * NestedScrollView's overflow and raises the root's minimum height by it, capped by the visible
 * window height. Taps on the button go to the listener given to onListener.
 */
package com.welsalio.bigtreehealth.custom

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.welsalio.bigtreehealth.R
import kotlin.math.min

class WelsaLioDialog : DialogFragment() {
    private var btConfirm: Button? = null
    private var mTitle: String? = null
    private var mContent: Spanned? = null
    private var mConfirm: String? = null

    private var mWelsaLioDialogListener: WelsaLioListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: ConstraintLayout =
            LayoutInflater.from(activity).inflate(R.layout.dialog_app, null, false) as ConstraintLayout
        val decorView = dialog!!.window!!.decorView
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removed first so the measurement runs only once, on the first layout pass,
                // including when the early return below skips resizing.
                decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
               val scrollView = decorView?.findViewById<NestedScrollView>(R.id.nestedScrollView)
                // 计算 scrollView 的可用高度
                val padding: Int = scrollView!!.getPaddingTop() + scrollView.getPaddingBottom()
                val scrollViewMaxSize = scrollView.getHeight() - padding
                val scrollViewInsideSize: Int = scrollView.getChildAt(0).getHeight()
                // Content that already fits leaves the dialog unchanged; since the listener is
                // gone, later content growth is not handled.
                if (scrollViewInsideSize <= scrollViewMaxSize) { // 内容未超出 scrollView 可用高度时不更新尺寸
                    return
                }
                // 计算窗口可视矩形
                val windowVisibleRect = Rect()
                decorView.getWindowVisibleDisplayFrame(windowVisibleRect)
                val decorPadding: Int = decorView.getPaddingTop() + decorView.getPaddingBottom()
                val windowVisibleRectHeight: Int = windowVisibleRect.height() - decorPadding - padding
                // The root's current height plus the hidden overflow is the target, applied later
                // as minHeight, which only sets a lower bound.
                val popupDisplayHeight = view.height
                // Example: scroll view 300 high with 20 padding gives max 280. Content 500 leaves
                // 220 needed, so a 400-high root targets 620. A visible window of 1000 with no
                // decor padding caps at 980, and min keeps 620.
                val scrollViewNeededSize: Int = scrollView.getChildAt(0).getHeight() - scrollViewMaxSize

                // 计算对话框的目标高度
                val miniPopupMaxHeight: Int = popupDisplayHeight + scrollViewNeededSize
                // 计算组件的最大高度
                val popupMaxHeight: Int = min(windowVisibleRectHeight, miniPopupMaxHeight)
                // 应用新高度
                view.minHeight = popupMaxHeight
            }

        })
        val tvTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_dialog_ans)
        btConfirm = view.findViewById(R.id.bt_dialog_ok)
        // Text sizes and button styling are applied in code on every build, over whatever the
        // layout declares.
        tvContent.textSize = 14f
        btConfirm?.background = resources.getDrawable(R.drawable.drawable_bg_bt_green)
        btConfirm?.textSize = 20f
        btConfirm?.setTextColor(Color.WHITE)
        tvTitle.text = mTitle
        tvContent.text = mContent
        btConfirm?.text = mConfirm
        btConfirm?.setOnClickListener {
            // onListener must have been called before the tap, because the listener is
            // dereferenced with !!.
            mWelsaLioDialogListener!!.onClick(btConfirm)
        }
        return view
    }


    fun onListener(welsaLioDialogListener: WelsaLioListener?) {
        mWelsaLioDialogListener = welsaLioDialogListener
    }

    override fun onStart() {
        super.onStart()
    }

    fun setDate(title: String?, content: Spanned?, confirm: String?) {
        mTitle = title
        mContent = content
        mConfirm = confirm
    }

    interface WelsaLioListener {
        fun onClick(view: View?)
    }
}
