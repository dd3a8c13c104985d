/*
 * Looks up three input views and five clickable views of LoginActivity under a root view. The
 * inputs are cast into the activity's fields, and each clickable view gets a debouncing listener
 * that forwards to onViewClicked. The clickable views are held in this object rather than in the
 * activity, which lets unbind detach their listeners later. unbind may run only once.
 */
package com.renvilor.earn_android.module.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

/**
 * Binds LoginActivity's views into its fields and routes its clicks to onViewClicked; unbind() undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can clear this view's listener, because the activity has no field for it.
   */
  private View btnLoginView;

  private View rlYesView;

  private View tvRegisterView;

  private View tvForgetView;

  private View btnWxView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root, so this must run after the content view is set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or points to another widget type. The
    // quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.ivEyes, "field 'mIvEyes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    btnLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has finished
    // dispatching, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yes, "method 'onViewClicked'");
    rlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWx, "method 'onViewClicked'");
    btnWxView = view;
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
    LoginActivity target = this.target;
    // target is nulled next, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mIvEyes = null;

    // Each anonymous listener captures target, so detaching them stops these views from holding
    // the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlYesView.setOnClickListener(null);
    rlYesView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
  }
}
