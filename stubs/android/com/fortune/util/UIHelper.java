// Stand-in for com.fortune.util.UIHelper (an unknown library no registry serves): only the members the app calls.
package com.fortune.util;

import android.app.Activity;

/** Screen size in pixels from the activity's display metrics. */
public class UIHelper {

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
