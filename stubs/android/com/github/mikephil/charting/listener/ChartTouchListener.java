// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

/** Base of the chart's own touch handling; the chart feeds it every touch event. */
public abstract class ChartTouchListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    protected final BarLineChartBase<?> mChart;
    protected final GestureDetector mGestureDetector;

    public ChartTouchListener(BarLineChartBase<?> chart) {
        this.mChart = chart;
        this.mGestureDetector = new GestureDetector(chart.getContext(), this);
    }
}
