// Stand-in for Play Core in-app updates, whose store service can't be reached here: only the members the app calls.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

/** Asks the store about updates of this app. */
public interface AppUpdateManager {

    Task<AppUpdateInfo> getAppUpdateInfo();
}
