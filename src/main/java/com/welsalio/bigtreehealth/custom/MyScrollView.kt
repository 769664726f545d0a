/*
 * Extends ScrollView to tell a single optional listener, as scrolling proceeds, whether the bottom
 * has been reached.
 */
package com.welsalio.bigtreehealth.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MyScrollView : ScrollView {
    private var listener: OnScrollListener? = null

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun computeScroll() {
        super.computeScroll()
        // computeScroll runs on each scroll frame, so the listener gets repeated calls; isEnd is
        // true once no further downward scroll is possible.
        if (listener != null) {
            listener!!.onScrollEnd(!canScrollVertically(1))
        }
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    interface OnScrollListener {
        fun onScrollEnd(isEnd: Boolean)
    }
}
