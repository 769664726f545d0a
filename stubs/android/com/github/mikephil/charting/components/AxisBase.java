// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings shared by both axes. axisMinimum/axisMaximum read back the range the chart last
 * drew with, unless a fixed value was set; spaceMin/spaceMax widen the data range (data units).
 */
public abstract class AxisBase extends ComponentBase {

    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels = false;
    /**
     * Defaults to 0 here; MPAndroidChart starts at 1.
     */
    private float granularity = 0f;
    private float spaceMin = 0f;
    private float spaceMax = 0f;
    private boolean drawLimitLinesBehindData = false;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    private boolean customMinimum = false;
    private boolean customMaximum = false;
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        this.axisLineWidth = width;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * MPAndroidChart also caps the count at 25; this stub keeps only the lower limit of 2.
     */
    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, count);
        this.forceLabels = false;
    }

    /** With force, exactly count labels are spread evenly over the range. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        this.forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Smallest step between two labels (data units). */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public void setSpaceMin(float spaceMin) {
        this.spaceMin = spaceMin;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    public void setSpaceMax(float spaceMax) {
        this.spaceMax = spaceMax;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter leaves the current one in place here, whereas MPAndroidChart falls back
        // to its default formatter.
        if (formatter != null) {
            this.valueFormatter = formatter;
        }
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.customMinimum = true;
        this.axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        this.customMaximum = true;
        this.axisMaximum = max;
    }

    /**
     * Sets the range the chart will draw with: fixed ends stay, the others come from the data
     * (dataMin/dataMax) widened by spaceMin/spaceMax.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? axisMinimum : dataMin - spaceMin;
        float max = customMaximum ? axisMaximum : dataMax + spaceMax;
        // Unlike MPAndroidChart, which widens both ends by 1 whenever the range is zero, this stub
        // keeps any fixed end in place and also handles a fixed minimum above the maximum; for
        // example, a fixed minimum of 5 and dataMax 5 gives 5 to 6.
        if (max - min <= 0f) {
            if (!customMinimum) {
                min -= 1f;
            }
            if (!customMaximum) {
                max += 1f;
            }
            if (max - min <= 0f) {
                max = min + 1f;
            }
        }
        axisMinimum = min;
        axisMaximum = max;
    }
}
