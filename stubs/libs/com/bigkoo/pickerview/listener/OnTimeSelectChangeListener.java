package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's listener (not served by a registry): the time while it is
 * being picked.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
