/*
 * Looks up ForgetActivity's views in the given view tree, storing eight in the activity's fields
 * and routing four clickable views through debouncing listeners to onViewClicked. tvCode and
 * tv_right are both fields and click targets, while rl_yes and rlConyes only route clicks. unbind
 * nulls every field and detaches every listener, and may run only once.
 */
package com.renvilor.earn_android.module.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

/**
 * Binds ForgetActivity's views into its fields and routes its clicks to onViewClicked; unbind() undoes both.
 */
public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View tvCodeView;

  private View tvRightView;

  private View rlYesView;

  private View rlConyesView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With no view given, the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if an id is missing or has the wrong type.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'mTvCode' and method 'onViewClicked'");
    // castView checks that the clickable view is a TextView before storing it.
    target.mTvCode = Utils.castView(view, R.id.tvCode, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // tv_right binds to the field tvRight, without the m prefix the other fields use.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    // The two eye icons are plain fields with no listener of their own.
    target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.ivEyes, "field 'mIvEyes'", ImageView.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'mEtConfirmPwd'", EditText.class);
    target.mIvConfirmEyes = Utils.findRequiredViewAsType(source, R.id.ivConfirmEyes, "field 'mIvConfirmEyes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yes, "method 'onViewClicked'");
    rlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlConyes is click-only and has no activity field.
    view = Utils.findRequiredView(source, R.id.rlConyes, "method 'onViewClicked'");
    rlConyesView = view;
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
    ForgetActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mTvCode = null;
    target.mEtPhone = null;
    target.tvRight = null;
    target.mEtPwd = null;
    target.mIvEyes = null;
    target.mEtConfirmPwd = null;
    target.mIvConfirmEyes = null;

    // Each stored view loses its listener, so it stops holding the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlYesView.setOnClickListener(null);
    rlYesView = null;
    rlConyesView.setOnClickListener(null);
    rlConyesView = null;
  }
}
