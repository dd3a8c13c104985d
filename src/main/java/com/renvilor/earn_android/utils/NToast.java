/*
 * Shows short toasts. show uses the EarnApplication instance as context, so it needs no Activity.
 */
package com.renvilor.earn_android.utils;

import android.content.Context;
import android.widget.Toast;

import com.renvilor.earn_android.EarnApplication;

public class NToast {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        // Toast needs a thread with a Looper, normally the main thread.
        shortToast(EarnApplication.getInstance(), text);
    }
}
