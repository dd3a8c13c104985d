package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the marqueen library's MarqueeFactory (not served by a registry): one item view
 * per data entry, for a MarqueeView to flip through.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        views.clear();
        for (E item : data) {
            views.add(generateMarqueeItemView(item));
        }
    }
}
