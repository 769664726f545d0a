// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each entry as a bar from 0 (or the nearest end of the y range) to its y value. The data
 * sets of one x share a slot 0.8 units wide, side by side.
 */
public class BarChartRenderer extends DataRenderer {

    private static final float SLOT_WIDTH = 0.8f;

    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        ChartData<? extends IDataSet> data = mChart.getData();
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        int sets = data.getDataSetCount();
        float barWidth = SLOT_WIDTH / sets;
        float base = Math.max(mChart.getYChartMin(), Math.min(0f, mChart.getYChartMax()));
        for (int s = 0; s < sets; s++) {
            IDataSet set = data.getDataSetByIndex(s);
            if (set == null || !set.isVisible()) {
                continue;
            }
            mRenderPaint.setColor(set.getColor());
            int count = Math.min(set.getEntryCount(), (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()));
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float left = e.getX() - SLOT_WIDTH / 2f + s * barWidth;
                float top = base + (e.getY() - base) * mAnimator.getPhaseY();
                float x1 = mViewPortHandler.toPixelX(left);
                float x2 = mViewPortHandler.toPixelX(left + barWidth);
                float y1 = mViewPortHandler.toPixelY(top);
                float y2 = mViewPortHandler.toPixelY(base);
                c.drawRect(x1, Math.min(y1, y2), x2, Math.max(y1, y2), mRenderPaint);
            }
        }
    }
}
