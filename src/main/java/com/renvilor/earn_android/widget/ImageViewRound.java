/*
 * Clips the whole image drawing to a rounded rectangle the size of the view, with an 8 dp corner
 * radius.
 */
package com.renvilor.earn_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners.
 */
public class ImageViewRound extends ImageView {
    private final Path mPath = new Path();
    private final float mRadius;

    public ImageViewRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8 dp to pixels: on a density-3 screen the radius is 24 px.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on each draw, so a resized view is clipped to
        // its new bounds.
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        // The clip must come before super.onDraw so the image itself is cut at the corners.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
