// Stand-in for Android-PickerView (not served by any registry here): only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the root of the custom layout once it is inflated, to set up its own views. */
public interface CustomListener {
    void customLayout(View v);
}
