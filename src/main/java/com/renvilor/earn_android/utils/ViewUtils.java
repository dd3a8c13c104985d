/*
 * Switches between a content view and its empty view from a load result, so exactly one of the two
 * is visible.
 */
package com.renvilor.earn_android.utils;

import android.view.View;

public class ViewUtils {

    public enum LoadStateEnum {
        LOAD_SUCCESS, LOAD_EMPTY, LOAD_FAIL
    }

    /**
     * Shows the content on success, else the empty view in its place.
     */
    public static void changeViewState(View content, View emptyView, LoadStateEnum state) {
        // LOAD_EMPTY and LOAD_FAIL both show the empty view; GONE also frees the hidden view's
        // space.
        boolean success = state == LoadStateEnum.LOAD_SUCCESS;
        content.setVisibility(success ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(success ? View.GONE : View.VISIBLE);
    }
}
