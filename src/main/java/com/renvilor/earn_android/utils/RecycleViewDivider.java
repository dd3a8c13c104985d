/*
 * Draws a one-pixel divider below every row of a RecyclerView in the line colour. getItemOffsets
 * reserves a strip beneath each row and onDraw paints into exactly that strip, so the line never
 * covers the next row.
 */
package com.renvilor.earn_android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvilor.earn_android.R;

/**
 * A 1px line under each list row.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public RecycleViewDivider(Context context, int orientation) {
        mPaint.setColor(context.getResources().getColor(R.color.line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // One pixel of bottom offset per item; the rectangle onDraw paints is exactly this tall.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Spans the child's own width, from its bottom edge to one pixel lower: a row whose
            // bottom is 120 gets the strip from 120 to 121.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, mPaint);
        }
    }
}
