/*
 * Connects ReceiptDetailActivity's ten @BindView fields to views. The constructors look up each id
 * under a source view and assign it with its expected type, and unbind clears the fields again.
 * The one-argument constructor uses the activity window's decor view as the source, so the
 * activity's content must already be set when it runs. Calls must go construct, then unbind once;
 * a second unbind throws IllegalStateException because target is already null.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
  private ReceiptDetailActivity target;

  @UiThread
  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not found or the view is not of the given class,
    // and names the quoted field in its message.
    target.mIvTaskType = Utils.findRequiredViewAsType(source, R.id.ivTaskType, "field 'mIvTaskType'", ImageView.class);
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'mTvTaskName'", TextView.class);
    target.mTvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tvTaskStatus, "field 'mTvTaskStatus'", TextView.class);
    target.mYuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'mYuan'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvTaskDetail = Utils.findRequiredViewAsType(source, R.id.tv_task_detail, "field 'mTvTaskDetail'", TextView.class);
    target.mRlYangtu = Utils.findRequiredViewAsType(source, R.id.rlYangtu, "field 'mRlYangtu'", RecyclerView.class);
    target.mLineyangtu = Utils.findRequiredViewAsType(source, R.id.lineyangtu, "field 'mLineyangtu'", LinearLayout.class);
    target.mRlMyLoad = Utils.findRequiredViewAsType(source, R.id.rlMyLoad, "field 'mRlMyLoad'", RecyclerView.class);
    target.mLineMyLoad = Utils.findRequiredViewAsType(source, R.id.lineMyLoad, "field 'mLineMyLoad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields so that the null check above catches any repeated call.
    this.target = null;

    target.mIvTaskType = null;
    target.mTvTaskName = null;
    target.mTvTaskStatus = null;
    target.mYuan = null;
    target.mTvTaskType = null;
    target.mTvTaskDetail = null;
    target.mRlYangtu = null;
    target.mLineyangtu = null;
    target.mRlMyLoad = null;
    target.mLineMyLoad = null;
  }
}
