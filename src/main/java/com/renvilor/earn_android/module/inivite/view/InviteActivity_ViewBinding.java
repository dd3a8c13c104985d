/*
 * Looks up InviteActivity's views in the given view tree. It stores six of them in the activity's
 * fields and gives six clickable views a debouncing listener that calls onViewClicked.
 * haibaosmall2 and rlhaibao are both a field and a click target; the other four clickable views
 * have no field and are kept here only so unbind can detach their listeners. unbind nulls the
 * activity's fields and these references and may run only once.
 */
package com.renvilor.earn_android.module.inivite.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

/**
 * Binds InviteActivity's views into its fields and routes its clicks to onViewClicked;
 * unbind() undoes both.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Clickable views, both the click-only ones and the two that are also fields, kept for unbind.
   */
  private View haibaosmall1View;

  private View pengyouquanView;

  private View weixinView;

  private View haibaosmall2View;

  private View haibaosmall3View;

  private View rlhaibaoView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // With no view given, the lookup runs against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both roles: castView checks that the view is a RelativeLayout for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.haibaosmall2, "field 'mHaibaosmall2' and method 'onViewClicked'");
    target.mHaibaosmall2 = Utils.castView(view, R.id.haibaosmall2, "field 'mHaibaosmall2'", RelativeLayout.class);
    haibaosmall2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three image fields with no click handling.
    target.mInvitationsmal1 = Utils.findRequiredViewAsType(source, R.id.invitationsmal1, "field 'mInvitationsmal1'", ImageView.class);
    target.mInvitationsmal2 = Utils.findRequiredViewAsType(source, R.id.invitationsmal2, "field 'mInvitationsmal2'", ImageView.class);
    target.mInvitationsmal3 = Utils.findRequiredViewAsType(source, R.id.invitationsmal3, "field 'mInvitationsmal3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlhaibao, "field 'mRlhaibao' and method 'onViewClicked'");
    // rlhaibao must be an ImageView for the field and is also clickable.
    target.mRlhaibao = Utils.castView(view, R.id.rlhaibao, "field 'mRlhaibao'", ImageView.class);
    rlhaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view11 is a field only, with no listener.
    target.view11 = Utils.findRequiredViewAsType(source, R.id.view11, "field 'view11'", LinearLayout.class);
    // From here on the views are click-only and have no activity field.
    view = Utils.findRequiredView(source, R.id.haibaosmall1, "method 'onViewClicked'");
    haibaosmall1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pengyouquan, "method 'onViewClicked'");
    pengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'onViewClicked'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haibaosmall3, "method 'onViewClicked'");
    haibaosmall3View = view;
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
    InviteActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHaibaosmall2 = null;
    target.mInvitationsmal1 = null;
    target.mInvitationsmal2 = null;
    target.mInvitationsmal3 = null;
    target.mRlhaibao = null;
    target.view11 = null;

    // Detaching each listener drops its hold on the activity.
    haibaosmall1View.setOnClickListener(null);
    haibaosmall1View = null;
    pengyouquanView.setOnClickListener(null);
    pengyouquanView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    haibaosmall2View.setOnClickListener(null);
    haibaosmall2View = null;
    haibaosmall3View.setOnClickListener(null);
    haibaosmall3View = null;
    rlhaibaoView.setOnClickListener(null);
    rlhaibaoView = null;
  }
}
