// Stand-in for Firebase Dynamic Links, whose service can't be reached here: only the members the app calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The link an activity was opened with. */
public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
