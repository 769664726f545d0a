// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Turns an axis or point value into its label; by default the number with at most one decimal. */
public abstract class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("#.#");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
