/*
 * Looks up ten views of ExamineListActivity under a root view and stores each in the matching
 * activity field. No click listeners are registered, so this object keeps no view references and
 * unbind only nulls fields.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;

/**
 * Binds ExamineListActivity's views into its fields;
 * unbind() undoes it.
 */
public class ExamineListActivity_ViewBinding implements Unbinder {
  private ExamineListActivity target;

  @UiThread
  public ExamineListActivity_ViewBinding(ExamineListActivity target) {
    // The decor view is the root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineListActivity_ViewBinding(ExamineListActivity target, View source) {
    this.target = target;

    // Every lookup is required: an id missing from the layout, or bound to a different widget
    // class, throws during construction, and the fields after it stay unset.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // tltleLine is bound as a plain View, so any widget with that id passes the cast.
    target.mTltleLine = Utils.findRequiredViewAsType(source, R.id.tltleLine, "field 'mTltleLine'", View.class);
    target.mRvexmine = Utils.findRequiredViewAsType(source, R.id.rvexmine, "field 'mRvexmine'", RecyclerView.class);
    // The refresh element in the layout must be a TwinklingRefreshLayout or a subclass of it, or
    // this lookup throws.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineListActivity target = this.target;
    // target is the only state, so once it is null a repeated unbind throws instead of touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them throws
    // NullPointerException.
    target.mIvBack = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitle = null;
    target.mTltleLine = null;
    target.mRvexmine = null;
    target.mRefresh = null;
    target.llEmpty = null;
  }
}
