package com.velsalin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks the SDK makes before each request: the permissions it needs to reach the health bank
 * (MHB reports "098" when they are missing) and whether a network is up.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean check(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Activity activity) {
        return NetworkChecker.values(activity);
    }
}
