/*
 * Holds the custom permission name used for JPush messages.
 */
package com.renvilor.earn_android;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.renvilor.earn_android.permission.JPUSH_MESSAGE";
    }
}
