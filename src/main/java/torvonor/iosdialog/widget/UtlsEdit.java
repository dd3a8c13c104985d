/*
 * Gives the dialog package the app's money input limit by delegating to Util, so the filter logic
 * lives in one place.
 */
package torvonor.iosdialog.widget;

import android.widget.EditText;

import com.renvilor.earn_android.utils.Util;

/**
 * Input limits for the dialogs' fields.
 */
public class UtlsEdit {

    /**
     * Money amounts: at most two decimals, as Util.setPricePoint.
     */
    public static void setPricePoint(EditText editText) {
        Util.setPricePoint(editText);
    }
}
