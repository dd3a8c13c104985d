/*
 * A smoke run of app start-up. launch() opens the manifest's launcher against the server the base
 * class started. The test then prints the base URL, the first activity's class and every visible
 * text on screen, for inspection only; nothing is asserted.
 */
package com.renvilor.earn_android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start under Robolectric (README): the server stand-in, then the manifest's launcher
 * through EarnApplication, then what the first screen shows. Run alone with -Dtest=Launch.
 */
public class Launch extends ServerTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("server stand-in: " + server.baseUrl());
        System.out.println("first screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view ends the walk, so nothing inside a hidden group is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint: an empty field with hint "手机号" prints "(手机号)", and a view with
            // neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                // EditText subclasses TextView and so lands in this branch; its value is bracketed
                // to tell inputs from labels.
                System.out.println("  " + (view instanceof EditText ? "[" + shown + "]" : shown));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
