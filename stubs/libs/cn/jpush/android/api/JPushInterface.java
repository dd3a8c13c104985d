package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (a push service, not served by a registry): it only lets the app
 * run. No device registers here, so the registration id stays empty.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Empty here, unlike JPush, which starts its push service.
     */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
