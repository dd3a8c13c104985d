/*
 * Binds RechargeActivity's price input and its three controls. The wx and aliyun CheckBoxes and
 * the confirmrecharge Button are each stored in an activity field and also given a debouncing
 * listener that calls onViewClicked with the view. A CheckBox toggles its own checked state before
 * its click listener runs, so onViewClicked sees the new state. unbind nulls the fields and then
 * detaches the listeners through the copies held here.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

/**
 * Binds RechargeActivity's views into its fields and routes its clicks to onViewClicked;
 * unbind() undoes both.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Second reference to mWx's view, needed because unbind nulls the activity field before it
   * detaches the listener.
   */
  private View wxView;

  private View aliyunView;

  private View confirmrechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the root, so this runs only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", EditText.class);
    // Looked up once, then cast to CheckBox for the field. The uncast view is kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.wx, "field 'mWx' and method 'onViewClicked'");
    target.mWx = Utils.castView(view, R.id.wx, "field 'mWx'", CheckBox.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliyun, "field 'mAliyun' and method 'onViewClicked'");
    target.mAliyun = Utils.castView(view, R.id.aliyun, "field 'mAliyun'", CheckBox.class);
    aliyunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView fails if confirmrecharge is not a Button, and the quoted text names the field in
    // that error.
    view = Utils.findRequiredView(source, R.id.confirmrecharge, "field 'mConfirmrecharge' and method 'onViewClicked'");
    target.mConfirmrecharge = Utils.castView(view, R.id.confirmrecharge, "field 'mConfirmrecharge'", Button.class);
    confirmrechargeView = view;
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
    RechargeActivity target = this.target;
    // target is nulled right after this check, so only the first unbind proceeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mWx = null;
    target.mAliyun = null;
    target.mConfirmrecharge = null;

    // Removing the listeners drops their captured reference to the activity.
    wxView.setOnClickListener(null);
    wxView = null;
    aliyunView.setOnClickListener(null);
    aliyunView = null;
    confirmrechargeView.setOnClickListener(null);
    confirmrechargeView = null;
  }
}
