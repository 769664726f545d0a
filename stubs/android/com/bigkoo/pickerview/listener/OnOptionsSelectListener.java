// Stand-in for Android-PickerView (not served by any registry here): only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the chosen index of each wheel (0 for a hidden wheel) when the picker returns its data. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
