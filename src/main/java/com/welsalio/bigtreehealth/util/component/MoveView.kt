/*
 * Makes a constraint layout follow the finger. It consumes every touch, and on each move it lays
 * itself out again, shifted by how far the finger has moved from the down point.
 */
package com.welsalio.bigtreehealth.util.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class MoveView : ConstraintLayout {
    var lastX = 0
    var lastY = 0

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // These are view-local coordinates. Because the view moves with the finger, the touch
        // stays near lastX and lastY, so they are not updated on ACTION_MOVE.
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = x - lastX
                val offsetY = y - lastY
                // Moves only the current bounds; a later layout pass of the parent can place the
                // view again.
                layout(
                    left + offsetX,
                    top + offsetY,
                    right + offsetX,
                    bottom + offsetY
                )
            }
        }
        // Returning true keeps ACTION_MOVE events coming to this view.
        return true
    }
}
