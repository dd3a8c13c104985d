package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for TwinklingRefreshLayout's LoadingView (not served by a registry), named as the default footer.
 */
public class LoadingView extends FrameLayout {

    /**
     * Draws nothing, unlike the library's animated loading footer.
     */
    public LoadingView(Context context) {
        super(context);
    }
}
