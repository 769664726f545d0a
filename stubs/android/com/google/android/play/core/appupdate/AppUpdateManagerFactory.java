// Stand-in for Play Core in-app updates, whose store service can't be reached here: only the members the app calls.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Makes the update manager. With no store to ask, it always reports that no update is available. */
public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return () -> Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }
}
