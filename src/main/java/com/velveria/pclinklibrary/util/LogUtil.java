/*
 * Static wrappers over android.util.Log that tag every message with the fully qualified name of
 * the class passed in; the private constructor keeps the class from being instantiated.
 */
package com.velveria.pclinklibrary.util;

import android.util.Log;

public class LogUtil {
    private LogUtil() {
    }

    public static void debug(Class<?> clazz, String msg) {
        Log.d(clazz.getName(), msg);
    }

    public static void error(Class<?> clazz, String msg) {
        Log.e(clazz.getName(), msg);
    }

    public static void info(Class<?> clazz, String msg) {
        Log.i(clazz.getName(), msg);
    }

    /**
     * Reports whether the Android log level set for that class's tag lets DEBUG messages through.
     */
    public static boolean isDebugEnabled(Class<?> clazz) {
        return Log.isLoggable(clazz.getName(), Log.DEBUG);
    }

    public static void warn(Class<?> clazz, String msg) {
        Log.w(clazz.getName(), msg);
    }

    public static void error(Class<?> clazz, String msg, Throwable throwable) {
        Log.e(clazz.getName(), msg, throwable);
    }

    public static void warn(Class<?> clazz, String msg, Throwable throwable) {
        Log.w(clazz.getName(), msg, throwable);
    }
}
