/*
 * Connects ReceiptDetail2Activity to its layout. Five display views go into activity fields: the
 * detail, link, title and money texts and the sample RecyclerView. Four controls (tvLookImage,
 * tvCopyLink, btnLoadImage, btnLoadGive) have no activity field. They are kept only here and send
 * their clicks to onViewClicked through debouncing listeners. unbind nulls the fields, then
 * detaches the four listeners, and refuses a second call.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

/**
 * Binds ReceiptDetail2Activity's views into its fields and routes its clicks to onViewClicked;
 * unbind() undoes both.
 */
public class ReceiptDetail2Activity_ViewBinding implements Unbinder {
  private ReceiptDetail2Activity target;

  /**
   * These four references exist only so unbind can reach the click-only views.
   */
  private View tvLookImageView;

  private View tvCopyLinkView;

  private View btnLoadImageView;

  private View btnLoadGiveView;

  @UiThread
  public ReceiptDetail2Activity_ViewBinding(ReceiptDetail2Activity target) {
    // Decor view as root: the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptDetail2Activity_ViewBinding(final ReceiptDetail2Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTaskDetail = Utils.findRequiredViewAsType(source, R.id.tvTaskDetail, "field 'mTvTaskDetail'", TextView.class);
    target.mTvTaskLink = Utils.findRequiredViewAsType(source, R.id.tvTaskLink, "field 'mTvTaskLink'", TextView.class);
    target.mTvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'mTvTaskTitle'", TextView.class);
    target.mTvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tvTaskMoney, "field 'mTvTaskMoney'", TextView.class);
    target.mRyTaskSample = Utils.findRequiredViewAsType(source, R.id.ryTaskSample, "field 'mRyTaskSample'", RecyclerView.class);
    // Fetched as a plain View because only its click is needed. If the id is missing, the message
    // names the handler method.
    view = Utils.findRequiredView(source, R.id.tvLookImage, "method 'onViewClicked'");
    tvLookImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four controls share onViewClicked, which has to branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopyLink, "method 'onViewClicked'");
    tvCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoadImage, "method 'onViewClicked'");
    btnLoadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoadGive, "method 'onViewClicked'");
    btnLoadGiveView = view;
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
    ReceiptDetail2Activity target = this.target;
    // A repeated unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTaskDetail = null;
    target.mTvTaskLink = null;
    target.mTvTaskTitle = null;
    target.mTvTaskMoney = null;
    target.mRyTaskSample = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    // Otherwise the view would keep holding the activity.
    tvLookImageView.setOnClickListener(null);
    tvLookImageView = null;
    tvCopyLinkView.setOnClickListener(null);
    tvCopyLinkView = null;
    btnLoadImageView.setOnClickListener(null);
    btnLoadImageView = null;
    btnLoadGiveView.setOnClickListener(null);
    btnLoadGiveView = null;
  }
}
