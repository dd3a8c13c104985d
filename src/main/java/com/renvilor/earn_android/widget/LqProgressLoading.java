/*
 * A dialog that builds its content in code: a vertical, centred column holding a spinner above a
 * TextView. setMessage changes only that text and its visibility.
 */
package com.renvilor.earn_android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with an optional message below it.
 */
public class LqProgressLoading extends Dialog {
    private final TextView mMessage;

    public LqProgressLoading(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        // Starts visible and empty until setMessage is called.
        mMessage = new TextView(context);
        layout.addView(mMessage);
        setContentView(layout);
    }

    /**
     * A null message hides the text.
     */
    public void setMessage(String message) {
        mMessage.setText(message);
        // An empty string keeps the view visible with no text; only null hides it.
        mMessage.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }
}
