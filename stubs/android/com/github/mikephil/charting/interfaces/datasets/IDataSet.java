// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** What the charts read from any data set while drawing. */
public interface IDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    float getFormSize();

    float getFormLineWidth();

    boolean isDrawValuesEnabled();

    boolean isDrawHighlightIndicatorsEnabled();

    boolean isVisible();
}
