// Stand-in for Android-PickerView (not served by any registry here): only the members the app calls.
package com.bigkoo.pickerview.listener;

/** Told when the picker's dialog goes away; o is the picker. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
