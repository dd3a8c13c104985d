/*
 * Thin wrappers over android.util.Log. The one-argument e and i use the fixed tag "earn".
 */
package com.renvilor.earn_android.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "earn";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null msg into "null", because Log throws when the message is
        // null.
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
