package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for TwinklingRefreshLayout's SinaRefreshView (not served by a registry), named as the default header.
 */
public class SinaRefreshView extends FrameLayout {

    /**
     * Shows nothing, unlike the library's arrow-and-text pull header.
     */
    public SinaRefreshView(Context context) {
        super(context);
    }
}
