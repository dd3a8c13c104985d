/*
 * A confirm/cancel dialog built in steps. builder() inflates dialog_tishi, finds its two buttons
 * and creates the Dialog. The listener setters and show() use those fields, so builder() must be
 * called first or they hit null. Each button closes the dialog and then runs the caller's
 * listener.
 */
package com.renvilor.earn_android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.renvilor.earn_android.R;

/**
 * 提示框：确定 / 取消, each running its listener and closing the dialog.
 */
public class TishiAlertDialog {
    private final Context mContext;
    private Dialog mDialog;
    private View mQueding;
    private View mQuxiao;

    public TishiAlertDialog(Context context) {
        mContext = context;
    }

    public TishiAlertDialog builder() {
        // Inflated with no parent, so the inflater does not apply the root's layout_ parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tishi, null);
        mQueding = view.findViewById(R.id.btnQueding);
        mQuxiao = view.findViewById(R.id.btnQuxiao);
        mDialog = new Dialog(mContext);
        mDialog.setContentView(view);
        return this;
    }

    public TishiAlertDialog setOnQueDingClickListener(View.OnClickListener listener) {
        mQueding.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so a listener that throws still
            // leaves it closed.
            mDialog.dismiss();
            listener.onClick(v);
        });
        return this;
    }

    public TishiAlertDialog setOnQuxiaoClickListener(View.OnClickListener listener) {
        mQuxiao.setOnClickListener(v -> {
            mDialog.dismiss();
            listener.onClick(v);
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
