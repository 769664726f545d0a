/*
 * Reports only whether the active network is connected, not whether it reaches any server. A
 * missing service and no active network both give false.
 */
package com.velsalin;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether a network connection is up (LoginActivity2 checks it before a log-in). */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    public static boolean values(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Reading this needs ACCESS_NETWORK_STATE, which PermissionChecker.check tests.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
