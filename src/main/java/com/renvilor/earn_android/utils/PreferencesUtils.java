/*
 * Static access to the private "earn" SharedPreferences file. Every method uses sp, so init must
 * run before any other call, or that call throws NullPointerException.
 */
package com.renvilor.earn_android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (uid, userName, face, ...); init runs once at start.
 */
public class PreferencesUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("earn", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key returns the default "" rather than null.
        return sp.getString(key, "");
    }

    public static void saveString(String key, String value) {
        // apply writes to disk in the background and returns at once, while reads in this process
        // see the new value immediately.
        sp.edit().putString(key, value).apply();
    }

    public static void clear() {
        sp.edit().clear().apply();
    }
}
