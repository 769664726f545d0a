/*
 * Draws one filled disc centred in the padded content area, in a colour that callers switch
 * between two color resources; each switch stores the colour on the shared Paint and calls
 * invalidate so the next onDraw uses it.
 */
package com.welsalio.bigtreehealth.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.welsalio.bigtreehealth.R

/**
 * A filled circle marking a record: red (coral) when abnormal, blue when normal.
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * An anti-aliased fill that starts with the blue resource, so a view that no caller recolours
     * draws blue.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.darkSkyBlue)
    }

    fun setRedColor() {
        paint.color = ContextCompat.getColor(context, R.color.coral)
        invalidate()
    }

    fun setBlueColor() {
        paint.color = ContextCompat.getColor(context, R.color.darkSkyBlue)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Taking half the smaller padded side keeps the disc inside both axes: 120 wide by 80 high
        // with no padding gives radius 40.
        val radius = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f
        canvas.drawCircle(
            paddingLeft + (width - paddingLeft - paddingRight) / 2f,
            paddingTop + (height - paddingTop - paddingBottom) / 2f,
            radius,
            paint
        )
    }
}
