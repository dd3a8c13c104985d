/*
 * Binds the release-task screen's six annotated view fields by id and clears them again on unbind.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;

public class MyReleaseTaskActivity_ViewBinding implements Unbinder {
  private MyReleaseTaskActivity target;

  @UiThread
  public MyReleaseTaskActivity_ViewBinding(MyReleaseTaskActivity target) {
    // The single-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseTaskActivity_ViewBinding(MyReleaseTaskActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.mRvReleaseTask = Utils.findRequiredViewAsType(source, R.id.rvReleaseTask, "field 'mRvReleaseTask'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.mSimpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'mSimpleMarqueeView'", MarqueeView.class);
    target.mXianshi = Utils.findRequiredViewAsType(source, R.id.xianshi, "field 'mXianshi'", LinearLayout.class);
    target.mFabutishi = Utils.findRequiredViewAsType(source, R.id.faburenwu_tishi, "field 'mFabutishi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseTaskActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReleaseTask = null;
    target.mRefresh = null;
    target.llEmpty = null;
    target.mSimpleMarqueeView = null;
    target.mXianshi = null;
    target.mFabutishi = null;
  }
}
