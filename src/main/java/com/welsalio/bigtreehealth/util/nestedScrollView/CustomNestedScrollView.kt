/*
 * Nested scroll view that hides a header before an inner list may scroll, and sizes the list's
 * container by item count. onFinishInflate finds the header and the container at fixed child
 * positions. onNestedPreScroll lets this view take upward scrolls until the header is gone.
 * onMeasure either stretches the container to this view's height or wraps it for short lists. A
 * scroll listener keeps totalDy as the distance scrolled since the last forward fling.
 */
package com.welsalio.bigtreehealth.util.nestedScrollView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import scroll.ScrollHelper

@RequiresApi(Build.VERSION_CODES.M)
class CustomNestedScrollView : NestedScrollView {

    /**
     * Counts measure passes from 1 to 6 and then restarts at 0, so the wrap branch in onMeasure
     * runs only on passes 3 to 6 of each cycle.
     */
    private var measureCount = 0
    private var scrollHelper: ScrollHelper? = null
    private var lastFlingVelocity = 0
    /**
     * Item count last seen by the wrap branch; the starting value of -1 makes the first measure
     * size the container to the viewport.
     */
    private var lastItemCount = -1
    private var isChangeDate: Boolean = false

    private var headerView: View? = null
    private var recyclerContainer: ViewGroup? = null

    /**
     * Sum of scrollY changes since the last reset. Example: scrolling from 100 to 130 adds 30, and
     * scrolling back to 90 subtracts 40.
     */
    var totalDy = 0

    private var recyclerViewStartFling = false

    constructor(context: Context) : super(context) {
        initScrollListener()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initScrollListener()
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        initScrollListener()
    }

    fun setIsChangeDate(isChangeDate: Boolean) {
        this.isChangeDate = isChangeDate
    }

    fun setRecyclerViewStartFling(recyclerViewStartFling: Boolean) {
        this.recyclerViewStartFling = recyclerViewStartFling
    }

    /**
     * Depth-first search for the first view whose class is exactly RecyclerView; a subclass is not
     * returned, but its children are still searched.
     */
    private fun findRecyclerView(viewGroup: ViewGroup): RecyclerView? {
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            if (view is RecyclerView && view::class.java == RecyclerView::class.java)
                return view
            if (viewGroup.getChildAt(i) is ViewGroup) {
                val found = findRecyclerView(viewGroup.getChildAt(i) as ViewGroup)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    private fun initScrollListener() {
        scrollHelper = ScrollHelper(context)

        val view: CustomNestedScrollView = this
        setOnScrollChangeListener(
            View.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (view.recyclerViewStartFling) {
                    view.totalDy = 0
                    view.recyclerViewStartFling = false
                }

                if (scrollY == 0) {
                    val headerHeight = view.headerView!!.measuredHeight
                }
                view.totalDy = view.totalDy + (scrollY - oldScrollY).toInt()
            }
        )
    }

    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        if (velocityY <= 0)
            lastFlingVelocity = velocityY
        else {
            // Only a positive velocity marks a fresh start for totalDy.
            recyclerViewStartFling = true
            lastFlingVelocity = velocityY
        }
    }

    // Scroll this view first while scrolling up and the header is still partly visible
    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val hiddenTop = (dy > 0 && scrollY < headerView!!.measuredHeight)
        // When dy is not taken here, consumed is left as passed in and the nested child scrolls by
        // the whole dy.
        if (hiddenTop) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Needs child 0 to hold a ViewGroup at index 1 whose child 0 is the header and whose child
        // 1 is the list container; any other layout makes these casts throw.
        headerView = (this.getChildAt(0) as ViewGroup).getChildAt(1).let {
            (it as ViewGroup).getChildAt(0)
        }
        recyclerContainer = ((this.getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1).let {
            (it as ViewGroup)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A missing container throws on recyclerContainer!!, and on passes after the second a
        // missing RecyclerView or adapter throws on itemCount!!; the catch ends the pass in both
        // cases.
        try {
            measureCount++

            val layoutParams = recyclerContainer!!.layoutParams
            // Sizing the container to this view lets the list fill the viewport once the header
            // has scrolled away. A list already wrapped for its item count stays wrapped.
            if (lastItemCount != findRecyclerView(recyclerContainer!!)?.adapter?.itemCount) {
                layoutParams.height = this.measuredHeight
                recyclerContainer!!.layoutParams = layoutParams
            }

            // Nested scrolling is switched on at every measure; the wrap branch turns it off again
            // for short lists.
            findRecyclerView(recyclerContainer!!)?.isNestedScrollingEnabled = true

            findRecyclerView(recyclerContainer!!)?.isFocusable = false

            // With fewer than 10 items the container wraps its content and nested scrolling is turned off
            if (measureCount > 2 &&
                findRecyclerView(recyclerContainer!!)?.adapter?.itemCount!! < 10 &&
                findRecyclerView(recyclerContainer!!)?.adapter?.itemCount!! != -1
            ) {
                // Example: with 4 items, passes 1 and 2 size the container to the viewport, and
                // pass 3 wraps it and stores 4. Later passes leave the height alone while the
                // count stays 4. With 12 items this branch never runs.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                findRecyclerView(recyclerContainer!!)?.isNestedScrollingEnabled =
                    false
                recyclerContainer!!.layoutParams = layoutParams
                lastItemCount = findRecyclerView(recyclerContainer!!)?.adapter?.itemCount!!
            }

            if (measureCount == 6)
                measureCount = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
