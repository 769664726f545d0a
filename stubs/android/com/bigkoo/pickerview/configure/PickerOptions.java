// Stand-in for Android-PickerView (not served by any registry here): only the members the app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** The settings an OptionsPickerBuilder collects for the picker it builds. */
public class PickerOptions {

    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    public CustomListener customListener;
    public int layoutRes = 0;
    public boolean outSideCancelable = true;
    /** In sp. */
    public int contentTextSize = 18;
    public int dividerColor = Color.rgb(213, 213, 213);
    public int option1 = 0;
    public int textColorCenter = Color.rgb(42, 42, 42);
    public int textColorOut = Color.rgb(168, 168, 168);
    /** When the first wheel moves, the second goes back to its first row (else keeps its row). */
    public boolean restoreItem = false;

    public PickerOptions(Context context, OnOptionsSelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }
}
