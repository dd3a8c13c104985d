/*
 * Assigns XiaoXiActivity's three bound view fields by id lookup for ButterKnife and sets them back
 * to null on unbind.
 */
package com.renvilor.earn_android.module.team.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;

public class XiaoXiActivity_ViewBinding implements Unbinder {
    private XiaoXiActivity target;

    @UiThread
    public XiaoXiActivity_ViewBinding(XiaoXiActivity target) {
        // With no source given, the views are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiaoXiActivity_ViewBinding(XiaoXiActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given type, putting the quoted
        // field name into the error message.
        target.mRvxiaoxi = Utils.findRequiredViewAsType(source, R.id.rvxiaoxi, "field 'mRvxiaoxi'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoXiActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvxiaoxi = null;
        target.mRefresh = null;
        target.llEmpty = null;
    }
}
