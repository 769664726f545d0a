// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis, a left and a right y axis, limit lines, a legend and a data renderer.
 * onDraw lays out the plot area from the extra offsets and the room the labels need, then draws
 * grid background, limit lines, data (clipped to the plot area), selection, axes and legend.
 * Sizes given to the chart and its components (offsets, text sizes, widths) are in dp.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends View {

    /**
     * Fixed text in this stub, with no setter; the library shows its own default message, which
     * setNoDataText replaces.
     */
    private static final String NO_DATA_TEXT = "沒有圖表資料";

    protected T mData;
    protected DataRenderer mRenderer;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final BarLineChartTouchListener touchListener;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlight;

    private boolean drawGridBackground = true;
    private boolean drawBorders = false;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    private final Paint gridBackgroundPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
        touchListener = new BarLineChartTouchListener(this);
        gridBackgroundPaint.setStyle(Paint.Style.FILL);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    // ---- components ----

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    // ---- settings ----

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    /** Stored only: this chart zooms along x alone. */
    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public ChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    // ---- data and viewport ----

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        calcMinMax();
        invalidate();
    }

    /** Drops the data; the chart then shows its no-data text. */
    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    public void fitScreen() {
        mViewPortHandler.fitScreen();
        invalidate();
    }

    /** Minimum zoom: scaleX of 2 shows at most half of the x range at a time. */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored here; the library sets the minimum y zoom from it as well.
        mViewPortHandler.setMinimumScaleX(scaleX);
        invalidate();
    }

    /** Scrolls so that x sits at the left edge of the plot area (as far as the range allows). */
    public void moveViewToX(float x) {
        // Moves at once, unlike the library, which hands the move to a job that is posted or held
        // until the chart has its size.
        calcMinMax();
        mViewPortHandler.moveViewToX(x);
        invalidate();
    }

    public float getXChartMin() {
        return xAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        return xAxis.getAxisMaximum();
    }

    /**
     * Left axis only; the library returns the smaller of the left and right axis minimums, and
     * getYChartMax the larger of their maximums.
     */
    public float getYChartMin() {
        return axisLeft.getAxisMinimum();
    }

    public float getYChartMax() {
        return axisLeft.getAxisMaximum();
    }

    /** Axis ranges from the data (x widened by spaceMin/Max, y by a tenth of its span). */
    protected void calcMinMax() {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        xAxis.calculate(mData.getXMin(), mData.getXMax());
        // Both y axes take the range of all data sets together, whereas the library gives each
        // axis only the sets that depend on it.
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float pad = yMax > yMin ? (yMax - yMin) * 0.1f : 1f;
        axisLeft.calculate(yMin - pad, yMax + pad);
        axisRight.calculate(yMin - pad, yMax + pad);
        mViewPortHandler.setRanges(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(),
                axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
    }

    /**
     * Selects the point nearest to the touch (within 40 dp) and tells the listener; a touch far
     * from every point clears the selection.
     */
    public void selectNearestValue(float touchX, float touchY) {
        if (mData == null) {
            return;
        }
        // A fixed 40 dp reach; the library's tap selection reaches 500 dp by default, and in a bar
        // chart it measures by x distance alone.
        float best = Utils.convertDpToPixel(40f);
        Entry bestEntry = null;
        int bestSet = -1;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet set = mData.getDataSetByIndex(s);
            if (set == null || !set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = mViewPortHandler.toPixelX(e.getX()) - touchX;
                float dy = mViewPortHandler.toPixelY(e.getY()) - touchY;
                float distance = (float) Math.hypot(dx, dy);
                if (distance < best) {
                    best = distance;
                    bestEntry = e;
                    bestSet = s;
                }
            }
        }
        if (bestEntry == null) {
            highlight = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlight = new Highlight(bestEntry.getX(), bestEntry.getY(), bestSet);
            if (selectionListener != null) {
                selectionListener.onValueSelected(bestEntry, highlight);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        return touchListener.onTouch(this, event);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(Utils.convertDpToPixel(12f));
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        calcMinMax();
        computeOffsets();
        RectF content = mViewPortHandler.getContentRect();

        if (drawGridBackground) {
            canvas.drawRect(content, gridBackgroundPaint);
        }
        if (drawBorders) {
            canvas.drawRect(content, borderPaint);
        }
        drawLimitLines(canvas, axisLeft, true);
        drawLimitLines(canvas, axisRight, true);

        if (mRenderer != null) {
            int save = canvas.save();
            canvas.clipRect(content);
            mRenderer.drawData(canvas);
            drawHighlight(canvas);
            canvas.restoreToCount(save);
        }

        drawLimitLines(canvas, axisLeft, false);
        drawLimitLines(canvas, axisRight, false);
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        // The Description is never drawn in this stub; the library draws its text, by default at
        // the lower right, while it is enabled.
        drawLegend(canvas);
    }

    /**
     * Unlike the library, no 15 dp minimum offset per side is applied here; each side gets only
     * its extra offset plus label or legend room.
     */
    private void computeOffsets() {
        float left = Utils.convertDpToPixel(extraLeft);
        float top = Utils.convertDpToPixel(extraTop);
        float right = Utils.convertDpToPixel(extraRight);
        float bottom = Utils.convertDpToPixel(extraBottom);
        float gap = Utils.convertDpToPixel(4f);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            left += widestLabel(axisLeft) + gap;
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            right += widestLabel(axisRight) + gap;
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(Utils.convertDpToPixel(xAxis.getTextSize()));
            bottom += textPaint.getFontSpacing() + gap;
        }
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && !legendLabels().isEmpty()) {
            bottom += legendHeight() + gap;
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom, getWidth(), getHeight());
    }

    private float widestLabel(YAxis axis) {
        textPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float widest = 0f;
        for (float value : yLabelValues(axis)) {
            widest = Math.max(widest, textPaint.measureText(axis.getValueFormatter().getFormattedValue(value)));
        }
        return widest;
    }

    /** Label values of a y axis: count values spread evenly when forced, else round steps. */
    private List<Float> yLabelValues(AxisBase axis) {
        List<Float> values = new ArrayList<>();
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * step);
            }
            return values;
        }
        // The library divides the range by the label count rather than by one less when it picks
        // the step.
        float step = roundStep((max - min) / (count - 1), axis.getGranularity());
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-3; v += step) {
            values.add((float) v);
        }
        return values;
    }

    /** raw rounded up to 1, 2, 5 or 10 times a power of ten, and at least granularity. */
    private static float roundStep(float raw, float granularity) {
        if (!(raw > 0f) || Float.isInfinite(raw)) {
            raw = 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normal = raw / magnitude;
        double nice = normal <= 1 ? 1 : normal <= 2 ? 2 : normal <= 5 ? 5 : 10;
        float step = (float) (nice * magnitude);
        if (granularity > 0f && step < granularity) {
            step = granularity;
        }
        if (granularity > 0f) {
            step = (float) (Math.ceil(step / granularity - 1e-4) * granularity);
        }
        return step;
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, boolean behindData) {
        if (axis.getLimitLines().isEmpty() || axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        for (LimitLine line : axis.getLimitLines()) {
            float y = axisToPixelY(axis, line.getLimit());
            if (y < content.top || y > content.bottom) {
                continue;
            }
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
            canvas.drawLine(content.left, y, content.right, y, linePaint);
            String label = line.getLabel();
            if (label != null && !label.isEmpty()) {
                // Label in the line's colour at a fixed 10 dp; the library draws it in the limit
                // line's own text colour and size.
                textPaint.setColor(line.getLineColor());
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setTextSize(Utils.convertDpToPixel(10f));
                canvas.drawText(label, content.right - Utils.convertDpToPixel(4f),
                        y - linePaint.getStrokeWidth(), textPaint);
            }
        }
    }

    private float axisToPixelY(YAxis axis, float value) {
        RectF content = mViewPortHandler.getContentRect();
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return content.bottom - (value - axis.getAxisMinimum()) / range * content.height();
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null || !set.isDrawHighlightIndicatorsEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float x = mViewPortHandler.toPixelX(highlight.getX());
        float y = mViewPortHandler.toPixelY(highlight.getY());
        // Crosshair lines for every chart here; the library's bar charts instead tint the selected
        // bar.
        linePaint.setColor(Color.rgb(255, 187, 115));
        linePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        canvas.drawLine(content.left, y, content.right, y, linePaint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float visibleMin = mViewPortHandler.getVisibleXMin();
        float visibleMax = mViewPortHandler.getVisibleXMax();
        float step = roundStep((visibleMax - visibleMin) / Math.max(1, xAxis.getLabelCount()), xAxis.getGranularity());

        textPaint.setTextSize(Utils.convertDpToPixel(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Labels always sit below the plot area; in the library the x axis position is a setting
        // whose default is the top.
        float baseline = content.bottom + Utils.convertDpToPixel(4f) - textPaint.ascent();
        linePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        // Grid lines take this fixed grey at 1 dp whatever the axis holds; the library uses the
        // axis's grid colour and width.
        linePaint.setColor(Color.rgb(220, 220, 220));
        for (double v = Math.ceil(visibleMin / step) * step; v <= visibleMax + step * 1e-3; v += step) {
            float x = mViewPortHandler.toPixelX((float) v);
            if (x < content.left - 1f || x > content.right + 1f) {
                continue;
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String label = xAxis.getValueFormatter().getFormattedValue((float) v);
                float width = textPaint.measureText(label);
                float left = x - width / 2f;
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    left = Math.max(0f, Math.min(left, getWidth() - width));
                }
                canvas.drawText(label, left, baseline, textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(xAxis.getAxisLineColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(xAxis.getAxisLineWidth()));
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }
    }

    /**
     * Draws no horizontal grid lines; the library draws them for each y axis by default.
     */
    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float lineX = leftSide ? content.left : content.right;
        if (axis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float gap = Utils.convertDpToPixel(4f);
            float textX = leftSide ? lineX - gap : lineX + gap;
            float centre = -(textPaint.ascent() + textPaint.descent()) / 2f;
            for (float value : yLabelValues(axis)) {
                float y = axisToPixelY(axis, value);
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), textX, y + centre, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getAxisLineColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(axis.getAxisLineWidth()));
            canvas.drawLine(lineX, content.top, lineX, content.bottom, linePaint);
        }
    }

    /** Data sets that have a label, in order. */
    private List<IDataSet> legendLabels() {
        List<IDataSet> sets = new ArrayList<>();
        if (mData != null) {
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IDataSet set = mData.getDataSetByIndex(i);
                if (set != null && set.getLabel() != null && !set.getLabel().isEmpty()) {
                    sets.add(set);
                }
            }
        }
        return sets;
    }

    private float legendHeight() {
        textPaint.setTextSize(Utils.convertDpToPixel(legend.getTextSize()));
        float formSize = 0f;
        for (IDataSet set : legendLabels()) {
            formSize = Math.max(formSize, Utils.convertDpToPixel(set.getFormSize()));
        }
        return Math.max(textPaint.getFontSpacing(), formSize);
    }

    /** One centred row at the bottom: a circle in the set's colour, then its label. */
    private void drawLegend(Canvas canvas) {
        List<IDataSet> sets = legendLabels();
        if (!legend.isEnabled() || sets.isEmpty()) {
            return;
        }
        textPaint.setTextSize(Utils.convertDpToPixel(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float gap = Utils.convertDpToPixel(6f);
        float total = 0f;
        for (IDataSet set : sets) {
            total += Utils.convertDpToPixel(set.getFormSize()) + gap + textPaint.measureText(set.getLabel()) + 2 * gap;
        }
        total -= 2 * gap;
        float height = legendHeight();
        float top = legend.isDrawInsideEnabled()
                ? mViewPortHandler.contentBottom() - height - Utils.convertDpToPixel(4f)
                : getHeight() - Utils.convertDpToPixel(extraBottom) - height;
        float centreY = top + height / 2f;
        float x = (getWidth() - total) / 2f;
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (IDataSet set : sets) {
            float form = Utils.convertDpToPixel(set.getFormSize());
            formPaint.setColor(set.getColor());
            // The library's default legend form is a square and its default alignment is left, not
            // centred.
            canvas.drawCircle(x + form / 2f, centreY, form / 2f, formPaint);
            x += form + gap;
            canvas.drawText(set.getLabel(), x, centreY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            x += textPaint.measureText(set.getLabel()) + 2 * gap;
        }
    }
}
