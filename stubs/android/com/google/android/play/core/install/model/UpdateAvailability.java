// Stand-in for Play Core in-app updates, whose store service can't be reached here: only the members the app calls.
package com.google.android.play.core.install.model;

/** Whether the store offers a newer version. */
public final class UpdateAvailability {

    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
