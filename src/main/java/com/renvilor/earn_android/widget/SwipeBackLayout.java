/*
 * A frame layout that takes over a downward drag. onInterceptTouchEvent records where the finger
 * went down and steals the gesture once it has moved down by more than a quarter of the height.
 * onTouchEvent then finishes the hosting Activity if the finger is lifted still past that mark;
 * the context must be an Activity.
 */
package com.renvilor.earn_android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Closes its activity when the content is dragged down by more than a quarter of its height.
 */
public class SwipeBackLayout extends FrameLayout {
    private float mDownY;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        // With a height of 800 the threshold is 200 px; upward or sideways moves never intercept.
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > getHeight() / 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lifting the finger back above the threshold leaves the activity open.
        if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - mDownY > getHeight() / 4f) {
            ((Activity) getContext()).finish();
        }
        // Returns true for every event, so touches that no child consumed stay here.
        return true;
    }
}
