/*
 * Three write methods pass the caller's own tag and text straight to Log, at debug, error and info
 * level.
 */
package com.velsalin;

import android.util.Log;

/** The SDK's log lines (KeyStoreHelper, BiometricAuthenticator), through android.util.Log. */
public final class AppLogger {
    private static final String TAG = "MHBSDK";

    private AppLogger() {
    }

    /**
     * Asks only about the fixed SDK tag, not about the tags that the write methods are given.
     */
    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }
}
