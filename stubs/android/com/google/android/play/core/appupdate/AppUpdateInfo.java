// Stand-in for Play Core in-app updates, whose store service can't be reached here: only the members the app calls.
package com.google.android.play.core.appupdate;

/** What the store says about a newer version. */
public class AppUpdateInfo {

    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /** One of the UpdateAvailability values. */
    public int updateAvailability() {
        return updateAvailability;
    }
}
