/*
 * Shows a coupon dialog whose texts are stored by update and copied into the views only in
 * onCreateView, so update has to be called before the dialog is shown. Calling it later changes
 * nothing on screen. The range date also picks the confirm label. The literal string "null" as
 * range date hides the range line and the exchange button. Once built, the view plays a scale
 * animation that starts the cover's fade-in. Taps on either button are forwarded to the listener
 * passed to onListener.
 */
package com.welsalio.bigtreehealth.custom

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.welsalio.bigtreehealth.R

class CouponReceiveDialog : DialogFragment() {
    private var btConfirm: Button? = null
    private var btExchange: Button? = null
    private var tvContent: TextView? = null
    private var tvRangeDate: TextView? = null
    private var mView: View? = null
    private var mContent: String? = null
    /**
     * The literal text "null" marks "no range"; both update and onCreateView compare against it,
     * so a real range must be any other string.
     */
    private var mRangeDate: String = "null"
    private var mConfirm: String? = null
    private var mCover: ImageView? = null
    private var mCoverImageId = 0
    private val mHeight = 200
    var animScaleOut: Animation? = null
    private var fadeIn: Animation? = null
    private var mCouponDialogListener: CouponDialogListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.dialog_receive_coupon, null)
        // requestFeature has to run before the window receives its content, which is why it sits
        // at the start of onCreateView. The transparent background lets only the inflated layout's
        // own shape show.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mCover = mView?.findViewById(R.id.dialog_img)
        mCover?.setClipToOutline(true)
        // Kept invisible until the fade-in animation ends, when its listener below switches it to
        // VISIBLE.
        mCover?.visibility = View.INVISIBLE
        tvContent = mView?.findViewById(R.id.dialog_content)
        tvRangeDate = mView?.findViewById(R.id.dialog_range_date)
        btConfirm = mView?.findViewById(R.id.bt_dialog_ok)
        btExchange = mView?.findViewById(R.id.bt_exchange)
        tvContent?.text = mContent
        tvRangeDate?.text = mRangeDate
        btConfirm?.text = mConfirm

        // Example: update(text, "null") hides both the date line and the exchange button.
        // update(text, "2 weeks") keeps both visible.
        if (mRangeDate == "null") {
            tvRangeDate?.visibility = View.GONE
            btExchange?.visibility = View.GONE
        }
        // onListener must have been called before either button is tapped, since both handlers
        // dereference the listener with !!. The tapped Button is passed on so one listener can
        // tell the two apart.
        btConfirm?.setOnClickListener { mCouponDialogListener!!.onClick(btConfirm) }
        btExchange?.setOnClickListener { mCouponDialogListener!!.onClick(btExchange) }
        // Both animations are reloaded each time the view is created, replacing any earlier
        // instances. animScaleOut is public so callers can reach the running one.
        animScaleOut = AnimationUtils.loadAnimation(activity, R.anim.scale_out)
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.scale_out_and_fade_in)
        mView?.startAnimation(animScaleOut)
        // The cover fades in while the dialog scales, and becomes visible once that ends
        animScaleOut?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mCover?.startAnimation(fadeIn)
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        fadeIn?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                mCover?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        return mView
    }

    fun onListener(couponDialogListener: CouponDialogListener) {
        mCouponDialogListener = couponDialogListener
    }

    override fun onStart() {
        super.onStart()
    }

    fun update(content: String?, rangeDate: String) {
        mContent = content
        mRangeDate = rangeDate
        // With no range only one button remains visible and it gets the first label. With a range
        // the confirm button gets the second label beside the exchange button.
        mConfirm = if (rangeDate == "null") "確定" else "下次再說"
    }

    interface CouponDialogListener {
        fun onClick(view: View?)
    }
}
