/*
 * Builds a compound view from the diaper_view layout that shows one remote image with a delete
 * icon. Every constructor runs init, which inflates the layout into this LinearLayout and looks up
 * both ImageViews, so image and delete are set before any caller can use them.
 */
package com.welsalio.bigtreehealth.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R

class DiaperView : LinearLayout {
    var contexts: Context? = null
    var delete: ImageView? = null
    var image: ImageView? = null
    var listener: OnDeleteClickListener? = null

    interface OnDeleteClickListener {
        fun OnDeleteClick()
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        contexts = context
        inflate(getContext(), R.layout.diaper_view, this)
        delete = findViewById(R.id.iv_diaper_exit)
        // Taps are ignored while no listener is set; setOnDeleteClickListener can replace or clear
        // the listener at any time.
        delete?.setOnClickListener {
            if (listener != null) {
                listener!!.OnDeleteClick()
            }
        }
        image = findViewById(R.id.imageView)
    }

    fun setOnDeleteClickListener(listener: OnDeleteClickListener?) {
        this.listener = listener
    }

    fun setImage(url: String?) {
        // Glide loads the url in the background and sets the result on image once ready; image is
        // non-null here because init always assigned it.
        Glide.with(context).load(url).into(image!!)
    }
}
