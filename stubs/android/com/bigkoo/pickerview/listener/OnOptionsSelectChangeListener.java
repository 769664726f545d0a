// Stand-in for Android-PickerView (not served by any registry here): only the members the app calls.
package com.bigkoo.pickerview.listener;

/** Told the wheel indexes each time a wheel settles on another row. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
