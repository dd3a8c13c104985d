package com.mob;

import android.content.Context;

/**
 * Stand-in for the MobSDK (the sign-in and share service behind cn.sharesdk, not served by a
 * registry): it only lets the app run.
 */
public class MobSDK {

    /**
     * Does nothing, unlike MobSDK's init, which sets the SDK up.
     */
    public static void init(Context context) {
    }
}
