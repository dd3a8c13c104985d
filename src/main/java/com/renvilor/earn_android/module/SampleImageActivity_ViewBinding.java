/*
 * Connects SampleImageActivity's two sample images to its fields and to its onViewClicked handler.
 * ButterKnife.bind in BaseActivity.onCreate builds it after the layout is set, and
 * BaseActivity.onDestroy calls unbind to release the views and listeners.
 */
package com.renvilor.earn_android.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

/**
 * Binds SampleImageActivity's views into its fields and routes its clicks to onViewClicked;
 * unbind() undoes both.
 */
public class SampleImageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private SampleImageActivity target;

  /**
   * Kept so that unbind can remove the listener, which holds the activity through target.
   */
  private View ivsample1View;

  private View ivsample2View;

  @UiThread
  public SampleImageActivity_ViewBinding(SampleImageActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SampleImageActivity_ViewBinding(final SampleImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ivsample1; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ivsample1, "field 'mIvsample1' and method 'onViewClicked'");
    target.mIvsample1 = Utils.castView(view, R.id.ivsample1, "field 'mIvsample1'", ImageView.class);
    ivsample1View = view;
    // The debouncing listener ignores further clicks until its re-enable runs, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both images share onViewClicked, which receives the clicked view and can tell them apart
        // by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivsample2, "field 'mIvsample2' and method 'onViewClicked'");
    target.mIvsample2 = Utils.castView(view, R.id.ivsample2, "field 'mIvsample2'", ImageView.class);
    ivsample2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the activity.
    this.target = null;

    target.mIvsample1 = null;
    target.mIvsample2 = null;

    // Removing each listener drops its hidden reference to the activity.
    ivsample1View.setOnClickListener(null);
    ivsample1View = null;
    ivsample2View.setOnClickListener(null);
    ivsample2View = null;
  }
}
