// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis (left or right side of the chart). */
public class YAxis extends AxisBase {
}
