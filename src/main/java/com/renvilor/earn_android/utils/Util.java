/*
 * Input and formatting helpers. The two decimal limits share one InputFilter that checks the text
 * as it would read after each edit. getTime formats a date with a pattern the caller supplies.
 */
package com.renvilor.earn_android.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

    /**
     * Money amounts: at most two decimals.
     */
    public static void setPricePoint(EditText editText) {
        setPoint(editText, 2);
    }

    /**
     * At most one decimal.
     */
    public static void setOnePoint(EditText editText) {
        setPoint(editText, 1);
    }

    public static String getTime(Date date, String pattern) {
        // A new formatter is built per call, so no SimpleDateFormat instance is shared between
        // threads. Locale.CHINA decides localized names such as weekdays.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Refuses an edit that would leave more than digits decimals.
     */
    private static void setPoint(EditText editText, int digits) {
        // setFilters replaces any filters already on the field.
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Splices the replacement into the current text to get the text after the edit. With 2
            // digits, typing "5" after "12.34" gives "12.345", which has three decimals, so "" is
            // returned and the edit is dropped; returning null keeps the edit as typed.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            return dot >= 0 && result.length() - dot - 1 > digits ? "" : null;
        }});
    }
}
