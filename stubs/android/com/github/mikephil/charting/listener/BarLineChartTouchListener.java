// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * Tap: selects the nearest point. Drag: scrolls the x range (when zoomed in), and a fling keeps
 * it gliding until it slows down or stopDeceleration is called. Pinch: zooms x.
 */
public class BarLineChartTouchListener extends ChartTouchListener {

    /**
     * This friction is fixed here, while MPAndroidChart takes it from the chart's drag
     * deceleration coefficient (0.9 by default), which can be changed or switched off.
     */
    private static final float FRICTION_PER_FRAME = 0.9f;
    private static final float MIN_VELOCITY = 20f;

    private final ScaleGestureDetector scaleDetector;
    private boolean scaling = false;
    private float velocityX = 0f;
    private long lastFrameMillis = 0L;

    private final Runnable decelerationStep = new Runnable() {
        @Override
        public void run() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            float seconds = (now - lastFrameMillis) / 1000f;
            lastFrameMillis = now;
            boolean moved = mChart.getViewPortHandler().translateX(velocityX * seconds);
            velocityX *= FRICTION_PER_FRAME;
            mChart.invalidate();
            if (moved && Math.abs(velocityX) >= MIN_VELOCITY) {
                mChart.postOnAnimation(this);
            } else {
                velocityX = 0f;
            }
        }
    };

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        super(chart);
        scaleDetector = new ScaleGestureDetector(chart.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        scaling = mChart.isScaleXEnabled();
                        return scaling;
                    }

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Only x zooms in this stub; MPAndroidChart's pinch can also scale y when
                        // y scaling is enabled.
                        mChart.getViewPortHandler().zoomX(detector.getScaleFactor(), detector.getFocusX());
                        disallowParentIntercept();
                        mChart.invalidate();
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        scaling = false;
                    }
                });
    }

    /** Stops a running fling. */
    public void stopDeceleration() {
        velocityX = 0f;
        mChart.removeCallbacks(decelerationStep);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopDeceleration();
        }
        scaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    /**
     * There is no double-tap handling here, unlike MPAndroidChart, which zooms in on a double tap
     * by default.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mChart.selectNearestValue(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (scaling || !mChart.isDragEnabled()) {
            return false;
        }
        // Drags move only along x here; MPAndroidChart also drags along y when y dragging is
        // enabled.
        if (mChart.getViewPortHandler().translateX(-distanceX)) {
            disallowParentIntercept();
            mChart.invalidate();
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        if (scaling || !mChart.isDragEnabled()) {
            return false;
        }
        stopDeceleration();
        velocityX = vX;
        lastFrameMillis = AnimationUtils.currentAnimationTimeMillis();
        mChart.postOnAnimation(decelerationStep);
        return true;
    }

    private void disallowParentIntercept() {
        ViewParent parent = mChart.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
}
