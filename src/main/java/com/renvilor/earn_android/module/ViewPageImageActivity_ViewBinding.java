/*
 * Butter Knife binding for ViewPageImageActivity: the constructors look up five views by id in the
 * given root, or in the window's decor view by default, and assign them to the activity's fields,
 * and unbind clears them again. findRequiredViewAsType throws when a view is missing or of the
 * wrong type, so dropping or retyping one of these ids in the layout fails at bind time.
 */
package com.renvilor.earn_android.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.widget.HackyViewPager;
import com.renvilor.earn_android.widget.SwipeBackLayout;

public class ViewPageImageActivity_ViewBinding implements Unbinder {
  private ViewPageImageActivity target;

  @UiThread
  public ViewPageImageActivity_ViewBinding(ViewPageImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPageImageActivity_ViewBinding(ViewPageImageActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeBackLayout.class);
    target.mPageWenzi = Utils.findRequiredViewAsType(source, R.id.page_wenzi, "field 'mPageWenzi'", TextView.class);
    target.mPageText = Utils.findRequiredViewAsType(source, R.id.page_text, "field 'mPageText'", TextView.class);
    target.mRlImagebrowse = Utils.findRequiredViewAsType(source, R.id.rl_imagebrowse, "field 'mRlImagebrowse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPageImageActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSwipeLayout = null;
    target.mPageWenzi = null;
    target.mPageText = null;
    target.mRlImagebrowse = null;
  }
}
