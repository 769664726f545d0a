// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Draws every visible line data set in order: fill (if enabled), straight line segments between
 * the points, circles, values. Subclasses can change one step by overriding drawFilled,
 * drawDataSet or drawData; pointX/pointY give the (animated) pixel position of an entry.
 */
public class LineChartRenderer extends DataRenderer {

    protected final LineDataProvider mChart;
    protected final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("#.#");

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set != null && set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        int count = visibleEntryCount(dataSet);
        if (count == 0) {
            return;
        }
        if (dataSet.isDrawFilledEnabled()) {
            drawFilled(c, dataSet, count);
        }
        if (count > 1 && dataSet.getLineWidth() > 0f) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getLineWidth()));
            mRenderPaint.setColor(dataSet.getColor());
            c.drawPath(generateLinePath(dataSet, count), mRenderPaint);
        }
        if (dataSet.isDrawCirclesEnabled()) {
            float radius = Utils.convertDpToPixel(dataSet.getCircleRadius());
            for (int i = 0; i < count; i++) {
                Entry e = dataSet.getEntryForIndex(i);
                float x = pointX(e);
                float y = pointY(e);
                mCirclePaint.setColor(dataSet.getCircleColor());
                c.drawCircle(x, y, radius, mCirclePaint);
                if (dataSet.isDrawCircleHoleEnabled()) {
                    mCirclePaint.setColor(Color.WHITE);
                    c.drawCircle(x, y, radius / 2f, mCirclePaint);
                }
            }
        }
        if (dataSet.isDrawValuesEnabled()) {
            mValuePaint.setColor(dataSet.getColor());
            float lift = Utils.convertDpToPixel(dataSet.getCircleRadius() + 3f);
            for (int i = 0; i < count; i++) {
                Entry e = dataSet.getEntryForIndex(i);
                c.drawText(valueFormat.format(e.getY()), pointX(e), pointY(e) - lift, mValuePaint);
            }
        }
    }

    /** Fills the area between the line and the y value given by the data set's fill formatter. */
    protected void drawFilled(Canvas c, ILineDataSet dataSet, int count) {
        float fillY = mViewPortHandler.toPixelY(dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart));
        Path path = generateLinePath(dataSet, count);
        path.lineTo(pointX(dataSet.getEntryForIndex(count - 1)), fillY);
        path.lineTo(pointX(dataSet.getEntryForIndex(0)), fillY);
        path.close();
        drawFilledPath(c, path, dataSet.getFillColor(), dataSet.getFillAlpha());
    }

    /** Fills a closed path with color at alpha (0-255). */
    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(fillColor);
        mRenderPaint.setAlpha(fillAlpha);
        c.drawPath(filledPath, mRenderPaint);
        mRenderPaint.setAlpha(255);
    }

    /** Open path through the first count entries. */
    protected Path generateLinePath(ILineDataSet dataSet, int count) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(pointX(e), pointY(e));
            } else {
                path.lineTo(pointX(e), pointY(e));
            }
        }
        return path;
    }

    /** How many leading entries the x animation lets through. */
    protected int visibleEntryCount(ILineDataSet dataSet) {
        int count = dataSet.getEntryCount();
        return Math.min(count, (int) Math.ceil(count * mAnimator.getPhaseX()));
    }

    protected float pointX(Entry e) {
        return mViewPortHandler.toPixelX(e.getX());
    }

    /** The y animation grows each point up from the bottom of the y range. */
    protected float pointY(Entry e) {
        float bottom = mChart.getYChartMin();
        return mViewPortHandler.toPixelY(bottom + (e.getY() - bottom) * mAnimator.getPhaseY());
    }
}
