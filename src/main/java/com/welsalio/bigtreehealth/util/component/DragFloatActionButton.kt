/*
 * Lets the user drag a floating action button inside its parent while it still works as a button.
 * ACTION_DOWN records the touch point and the parent's size. ACTION_MOVE shifts the button by the
 * finger's movement, clamped to the parent's bounds. ACTION_UP decides whether the gesture still
 * counts as a press. Every event is then passed to FloatingActionButton, so its own touch handling
 * keeps running.
 */
package com.welsalio.bigtreehealth.util.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.ViewConfigurationCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.sqrt

class DragFloatActionButton @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FloatingActionButton(context!!, attrs, defStyleAttr) {

    private val mTouchSlop: Int = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context!!))
    private var mLastRawX = 0
    private var mLastRawY = 0
    private var mDownRawX = 0f
    private var mDownRawY = 0f
    private var mParentHeight = 0
    private var mParentWidth = 0
    private var isDrag = false

    /**
     * Exposes the raw screen X of the last ACTION_DOWN; y1 does the same for Y.
     */
    var x1: Float
        get() = mDownRawX
        set(downRawX) {
            mDownRawX = downRawX
        }
    var y1: Float
        get() = mDownRawY
        set(downRawY) {
            mDownRawY = downRawY
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.rawX.toInt()
        val touchY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                isDrag = false
                // Stops the parent from taking over the gesture, for example as a scroll, while
                // the button is being dragged.
                parent.requestDisallowInterceptTouchEvent(true)
                mLastRawX = touchX
                mLastRawY = touchY
                mDownRawX = event.rawX
                mDownRawY = event.rawY
                val parent = parent
                if (parent != null) {
                    // Assumes the parent is a ViewGroup; its size is read once per gesture and
                    // used for clamping on every move.
                    val viewGroup = parent as ViewGroup
                    mParentHeight = viewGroup.height
                    mParentWidth = viewGroup.width
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are in screen space, so the delta stays correct while the button
                // itself moves. Example: a last X of 200 and a touch at 230 move the button 30 px
                // right.
                val dx = touchX - mLastRawX
                val dy = touchY - mLastRawY
                val distance = sqrt((dx * dx + dy * dy).toDouble())
                isDrag = true
                var x = x + dx
                var y = y + dy
                // Keeps the button fully inside the parent; with a parent 1080 wide and a button
                // 150 wide, x stays between 0 and 930.
                x = if (x < 0) 0f
                else if (x > mParentWidth - width) (mParentWidth - width).toFloat()
                else x

                y = if (y < 0) 0f
                else if (y + height > mParentHeight) (mParentHeight - height).toFloat()
                else y
                this.x = x
                this.y = y
                mLastRawX = touchX
                mLastRawY = touchY
                if (mParentHeight <= 0 || mParentWidth <= 0) {
                    isDrag = false
                }
            }
            MotionEvent.ACTION_UP -> {
                val dx = Math.abs(mDownRawX - event.rawX)
                val dy = Math.abs(mDownRawY - event.rawY)
                val distance = sqrt((dx * dx + dy * dy).toDouble())
                // The pressed state stays only if the finger lifts within 15 px of where it went
                // down, so a longer drag ends without a press.
                isPressed = distance < 15
            }
        }
        return super.onTouchEvent(event)
    }
}
