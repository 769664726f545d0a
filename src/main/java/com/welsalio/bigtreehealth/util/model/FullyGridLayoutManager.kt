/*
 * Grid layout manager whose measured size comes from its items, so a RecyclerView that uses it can
 * wrap its content. onMeasure stores the layout state first. It then measures each item through
 * measureItem into the shared childSize array and adds one size per row or column. A dimension
 * given as EXACTLY keeps the parent's size instead.
 */
package com.welsalio.bigtreehealth.util.model

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FullyGridLayoutManager protected constructor() : GridLayoutManager(null, 1) {
    /**
     * Holds the width and height of the last measured item, margins included; a failed measurement
     * leaves the previous item's values here.
     */
    private var childSize: IntArray = IntArray(2)
    /**
     * Set at the start of onMeasure, which must run before measureItem reads it.
     */
    private lateinit var state: RecyclerView.State

    private fun measureItem(
        recycler: RecyclerView.Recycler,
        position: Int,
        widthSpec: Int,
        heightSpec: Int,
        measuredDimension: IntArray
    ) {
        // Positions at or past the item count leave measuredDimension unchanged.
        if (position < state.getItemCount()) {
            try {
                // Measures the view the recycler returns for position 0 and hands it back to the
                // recycler once its size has been read.
                val child: View = recycler.getViewForPosition(0)
                val p: RecyclerView.LayoutParams = child.getLayoutParams() as RecyclerView.LayoutParams
                val childWidthSpec: Int =
                    ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, p.width)
                val childHeightSpec: Int =
                    ViewGroup.getChildMeasureSpec(heightSpec, paddingTop + paddingBottom, p.height)
                child.measure(childWidthSpec, childHeightSpec)
                measuredDimension[0] = child.measuredWidth + p.leftMargin + p.rightMargin
                measuredDimension[1] = child.measuredHeight + p.bottomMargin + p.topMargin
                recycler.recycleView(child)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        this.state = state
        var widthSpec: Int = widthSpec
        var heightSpec: Int = heightSpec
        val widthMode: Int = View.MeasureSpec.getMode(widthSpec)
        val heightMode: Int = View.MeasureSpec.getMode(heightSpec)
        val widthSize: Int = View.MeasureSpec.getSize(widthSpec)
        val heightSize: Int = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0
        val itemCount: Int = getItemCount()
        val spanCount: Int = getSpanCount()
        for (i in 0 until itemCount) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED)
            heightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED)
            measureItem(recycler, i, widthSpec, heightSpec, childSize)
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Only the first item of each span group adds to the total, so each row or column
                // counts once. Example: vertical, 5 items, spanCount 2, each 100 tall; i = 0, 2
                // and 4 add up to 300.
                if (i % spanCount == 0) {
                    width += childSize[0]
                }
                if (i == 0) {
                    height = childSize[1]
                }
            } else {
                if (i % spanCount == 0) {
                    height += childSize[1]
                }
                if (i == 0) {
                    // The cross-axis size comes from the first item alone; with no items both
                    // sizes stay 0.
                    width = childSize[0]
                }
            }
        }
        // If my size mode is MeasureSpec.EXACTLY
        // Use the entered measured size
        setMeasuredDimension(
            if (widthMode == View.MeasureSpec.EXACTLY) widthSize else width,
            if (heightMode == View.MeasureSpec.EXACTLY) heightSize else height
        )
    }
}
