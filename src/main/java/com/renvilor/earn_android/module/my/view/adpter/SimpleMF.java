/*
 * Builds marquee item views for a MarqueeFactory: each data string becomes a new TextView,
 * left-aligned and vertically centred, drawn in the main colour at 14 sp, the unit
 * setTextSize(float) uses.
 */
package com.renvilor.earn_android.module.my.view.adpter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.renvilor.earn_android.R;

/**
 * String is final, so E can only be String itself; the bound lets data go straight to setText.
 */
public class SimpleMF<E extends String> extends MarqueeFactory<TextView, E> {

    public SimpleMF(Context mContext) {
        super(mContext);
    }

    @Override
    protected TextView generateMarqueeItemView(E data) {
        TextView mView = new TextView(mContext);
        mView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mView.setTextColor(mContext.getResources().getColor(R.color.main));
        mView.setTextSize(14.0F);
        mView.setText(data);
        return mView;
    }
}
