/*
 * Looks up BindPhoneActivity's views in the given view tree, storing nine in the activity's fields
 * and routing five clickable views through debouncing listeners to one onViewClicked. btnConfirm,
 * tvCode and btnLogin are both fields and click targets, while rl_yes and llRegister only route
 * clicks. unbind nulls every field and detaches every listener, and may run only once.
 */
package com.renvilor.earn_android.module.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

/**
 * Binds BindPhoneActivity's views into its fields and routes its clicks to onViewClicked; unbind() undoes both.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View btnConfirmView;

  private View tvCodeView;

  private View btnLoginView;

  private View rlYesView;

  private View llRegisterView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no view given, the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is missing or has the wrong type.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    // castView checks that the clickable view is a Button before it becomes the field.
    target.mBtnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields: the eye icon, the password box and its row have no listener here.
    target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.ivEyes, "field 'mIvEyes'", ImageView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    target.mLinePwd = Utils.findRequiredViewAsType(source, R.id.linePwd, "field 'mLinePwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'mTvCode' and method 'onViewClicked'");
    // Must be a TextView for mTvCode, and is also clickable.
    target.mTvCode = Utils.castView(view, R.id.tvCode, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
    // Must be a Button for mBtnLogin, and gets the shared click handler too.
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'mIvHead'", ImageView.class);
    // rl_yes and llRegister have no field in the activity and only route clicks.
    view = Utils.findRequiredView(source, R.id.rl_yes, "method 'onViewClicked'");
    rlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRegister, "method 'onViewClicked'");
    llRegisterView = view;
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
    BindPhoneActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mBtnConfirm = null;
    target.mIvEyes = null;
    target.mEtPwd = null;
    target.mLinePwd = null;
    target.mTvCode = null;
    target.mEtPhone = null;
    target.mBtnLogin = null;
    target.mIvHead = null;

    // Each stored view loses its listener, so it stops holding the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlYesView.setOnClickListener(null);
    rlYesView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
  }
}
