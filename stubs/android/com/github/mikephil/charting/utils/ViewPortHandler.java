// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The plot area (content rect, in pixels) and the visible part of the x range. The x range is
 * shown scaleX times wider than the content rect; leftFraction is the part of the x range left of
 * the visible window (0 .. 1 - 1/scaleX). It also maps data values to pixels.
 */
public class ViewPortHandler {

    private static final float MAX_SCALE_X = 20f;

    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    private float scaleX = 1f;
    private float minScaleX = 1f;
    private float leftFraction = 0f;

    private float xMin = 0f;
    private float xMax = 1f;
    private float yMin = 0f;
    private float yMax = 1f;

    /** Sets the chart size and the room kept free on each side of the plot area. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom,
                                 float width, float height) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, width - offsetRight),
                Math.max(offsetTop, height - offsetBottom));
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    /** The x and y ranges (data units) that span the plot area at scale 1. */
    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax > xMin ? xMax : xMin + 1f;
        this.yMin = yMin;
        this.yMax = yMax > yMin ? yMax : yMin + 1f;
        clampLeft();
    }

    public float toPixelX(float x) {
        float fraction = (x - xMin) / (xMax - xMin);
        return contentRect.left + (fraction - leftFraction) * scaleX * contentRect.width();
    }

    public float toPixelY(float y) {
        return contentRect.bottom - (y - yMin) / (yMax - yMin) * contentRect.height();
    }

    public float toValueX(float pixelX) {
        float width = contentRect.width();
        if (width <= 0f) {
            return xMin;
        }
        float fraction = leftFraction + (pixelX - contentRect.left) / (width * scaleX);
        return xMin + fraction * (xMax - xMin);
    }

    public float getVisibleXMin() {
        return xMin + leftFraction * (xMax - xMin);
    }

    public float getVisibleXMax() {
        return xMin + (leftFraction + 1f / scaleX) * (xMax - xMin);
    }

    public float getScaleX() {
        return scaleX;
    }

    /** Back to the whole x range. */
    public void fitScreen() {
        scaleX = 1f;
        leftFraction = 0f;
    }

    /** The x scale never goes below min (nor below 1); the current scale is raised to it. */
    public void setMinimumScaleX(float min) {
        minScaleX = Math.max(1f, Math.min(min, MAX_SCALE_X));
        if (scaleX < minScaleX) {
            scaleX = minScaleX;
        }
        clampLeft();
    }

    /** Multiplies the x scale by factor, keeping the value under focusX in place. */
    public void zoomX(float factor, float focusX) {
        float width = contentRect.width();
        float newScale = Math.max(minScaleX, Math.min(scaleX * factor, Math.max(minScaleX, MAX_SCALE_X)));
        if (width > 0f) {
            float focusFraction = leftFraction + (focusX - contentRect.left) / (width * scaleX);
            leftFraction = focusFraction - (focusX - contentRect.left) / (width * newScale);
        }
        scaleX = newScale;
        clampLeft();
    }

    /** Moves the content by dx pixels (positive: to the right). Returns whether it moved. */
    public boolean translateX(float dx) {
        float width = contentRect.width();
        if (width <= 0f) {
            return false;
        }
        float before = leftFraction;
        leftFraction -= dx / (width * scaleX);
        clampLeft();
        return before != leftFraction;
    }

    /** Puts x at the left edge of the plot area, as far as the range allows. */
    public void moveViewToX(float x) {
        leftFraction = (x - xMin) / (xMax - xMin);
        clampLeft();
    }

    private void clampLeft() {
        float maxLeft = 1f - 1f / scaleX;
        if (leftFraction > maxLeft) {
            leftFraction = maxLeft;
        }
        if (leftFraction < 0f || Float.isNaN(leftFraction)) {
            leftFraction = 0f;
        }
    }
}
