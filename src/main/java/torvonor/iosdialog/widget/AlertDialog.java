/*
 * An iOS-style alert built in steps. builder() inflates dialogui_holder_alert, hides its two edit
 * fields, both wired buttons and the message, and creates the dialog with AlertDialogStyle. The
 * setters then fill in and reveal only the parts the caller asks for, and show() displays the
 * result. Every setter and show() depends on fields builder() assigns, so calling them earlier
 * fails on null.
 */
package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import torvonor.iosdialog.R;

/**
 * Builder-style iOS alert: a title, a message and up to two buttons, each running its listener
 * and closing the dialog. Call builder() first.
 */
public class AlertDialog {
    private final Context context;
    /**
     * Assigned in builder() and null until then.
     */
    private Dialog dialog;
    private TextView mTitle;
    private TextView mMsg;
    private Button mPositive;
    private Button mNegative;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialogui_holder_alert, null);
        // The layout holds two input fields; this alert never shows them.
        view.findViewById(R.id.et_1).setVisibility(View.GONE);
        view.findViewById(R.id.et_2).setVisibility(View.GONE);
        mTitle = view.findViewById(R.id.dialogui_tv_title);
        mMsg = view.findViewById(R.id.dialogui_tv_msg);
        mPositive = view.findViewById(R.id.btn_1);
        // Only btn_1 and btn_3 are wired, as the positive and negative buttons.
        mNegative = view.findViewById(R.id.btn_3);
        // Hidden here so a button appears only after its setter gives it a label and a listener.
        mPositive.setVisibility(View.GONE);
        mNegative.setVisibility(View.GONE);
        mMsg.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        // The title view is never hidden, even if setTitle is not called.
        mTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        mMsg.setText(msg);
        mMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return button(mPositive, text, listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return button(mNegative, text, listener);
    }

    /**
     * Shared by both button setters. Calling a setter again replaces the label and the listener.
     */
    private AlertDialog button(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // The listener runs first and the dialog is dismissed after it, so if the listener
            // throws, the dialog stays open.
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
