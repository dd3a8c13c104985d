package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for TwinklingRefreshLayout (not served by a registry): a container around a list. A
 * pull down (startRefresh) asks its listener to refresh, a pull up (startLoadMore) to load more;
 * while one runs, another is not started until finishRefreshing or finishLoadmore.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    /**
     * These are stored but never read, and no header or footer view is drawn. The library creates
     * the named classes.
     */
    private static String defaultHeader;
    private static String defaultFooter;
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean loading;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultHeader(String className) {
        defaultHeader = className;
    }

    public static void setDefaultFooter(String className) {
        defaultFooter = className;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        if (listener != null && !refreshing && !loading) {
            refreshing = true;
            listener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (listener != null && !refreshing && !loading) {
            loading = true;
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
    }
}
