package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the youth Banner view (not served by a registry); the app only binds it.
 */
public class Banner extends FrameLayout {

    /**
     * Shows nothing, unlike the library's image carousel.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
