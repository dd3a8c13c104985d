package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView 4.x's TimePickerView (not served by a registry): a dialog with
 * the platform's date and time pickers, within the range, and a confirm button.
 */
public class TimePickerView {
    private final Dialog dialog;
    private final LinearLayout container;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          Calendar date, Calendar start, Calendar end, boolean[] type) {
        Calendar picked = (Calendar) date.clone();
        DatePicker datePicker = new DatePicker(context);
        datePicker.init(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH),
                (view, y, m, d) -> {
                    picked.set(y, m, d);
                    if (changeListener != null) {
                        changeListener.onTimeSelectChanged(picked.getTime());
                    }
                });
        if (start != null && end != null) {
            datePicker.setMinDate(start.getTimeInMillis());
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(picked.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(picked.get(Calendar.MINUTE));
        // Only type[3] is read: the date picker always shows and seconds are never picked. The
        // library instead shows one wheel for each true entry.
        timePicker.setVisibility(type[3] ? View.VISIBLE : View.GONE);
        // Time changes never reach changeListener here, while the library reports every wheel
        // change.
        timePicker.setOnTimeChangedListener((view, h, m) -> {
            picked.set(Calendar.HOUR_OF_DAY, h);
            picked.set(Calendar.MINUTE, m);
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(datePicker);
        container.addView(timePicker);
        container.addView(confirm);
        FrameLayout root = new FrameLayout(context);
        root.addView(container);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTimeSelect(picked.getTime(), v);
        });
    }

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
