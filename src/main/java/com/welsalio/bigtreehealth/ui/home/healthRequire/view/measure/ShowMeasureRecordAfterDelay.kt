/*
 * Suspends for 200 ms and then fades the shimmer placeholder of a `MeasureRecordFragment` out over
 * 500 ms. When the fade ends, it stops and hides the shimmer, then shows either the record list
 * with its header or the empty-state text. It reads every view through the fragment's `mView`, so
 * that view must still exist when the animation finishes.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import kotlinx.coroutines.delay

/**
 * Being a suspend function, it must be called from a coroutine; `delay` pauses that coroutine
 * without blocking its thread.
 */
suspend fun MeasureRecordFragment.showMeasureRecordAfterDelay(response: BaseResponse<ArrayList<ModelData.Measure>>) {
    delay(200)
    // Fade out the loading placeholder, then show either the records or the empty state
    mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
        .animate()
        .alpha(0f)
        .setDuration(500)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The shimmer is stopped only after the fade, so the placeholder keeps animating
                // while it fades out; `GONE` also frees its layout space.
                mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).stopShimmer()
                mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility =
                    View.GONE
                // Only the first measure's records decide which view shows. For example,
                // `[Measure(record=[])]` shows `tv_empty`. An empty `data` list runs neither
                // branch, so the three views keep their earlier visibility.
                if (response.data.size > 0) {
                    if (response.data[0].record.size > 0) {
                        mView.findViewById<RecyclerView>(R.id.rv_sugar).visibility =
                            View.VISIBLE
                        mView.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                        mView.findViewById<ConstraintLayout>(R.id.ll_measure).visibility =
                            View.VISIBLE
                    } else {
                        mView.findViewById<RecyclerView>(R.id.rv_sugar).visibility =
                            View.GONE
                        mView.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                        mView.findViewById<ConstraintLayout>(R.id.ll_measure).visibility =
                            View.GONE
                    }
                }
            }
        })
}
