/*
 * Looks up MyFragment's three display views and five clickable views in the given view. It stores
 * the display views in the fragment's fields and gives each clickable view a debouncing listener
 * that calls onViewClicked. The clickable views are kept here only so unbind can detach their
 * listeners; unbind nulls the fragment's fields and these references and may run only once.
 */
package com.renvilor.earn_android.module.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

/**
 * Binds MyFragment's views into its fields and routes its clicks to onViewClicked;
 * unbind() undoes both.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment has no field for these views.
   */
  private View tvRechargeView;

  private View tvTiXianView;

  private View tvBindWxView;

  private View tvMyReleaseView;

  private View tvMyReceiptView;

  /**
   * Only this form exists, so the caller passes the fragment's root view as source.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, so a layout change fails at
    // bind time rather than later.
    target.mIvFace = Utils.findRequiredViewAsType(source, R.id.ivFace, "field 'mIvFace'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecharge, "method 'onViewClicked'");
    tvRechargeView = view;
    // DebouncingOnClickListener swallows rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTiXian, "method 'onViewClicked'");
    tvTiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBindWx, "method 'onViewClicked'");
    tvBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyRelease, "method 'onViewClicked'");
    tvMyReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyReceipt, "method 'onViewClicked'");
    tvMyReceiptView = view;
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
    MyFragment target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFace = null;
    target.mTvName = null;
    target.mTvBalance = null;

    // Detaching each listener drops its hold on the fragment, which every listener captured as
    // target.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvTiXianView.setOnClickListener(null);
    tvTiXianView = null;
    tvBindWxView.setOnClickListener(null);
    tvBindWxView = null;
    tvMyReleaseView.setOnClickListener(null);
    tvMyReleaseView = null;
    tvMyReceiptView.setOnClickListener(null);
    tvMyReceiptView = null;
  }
}
