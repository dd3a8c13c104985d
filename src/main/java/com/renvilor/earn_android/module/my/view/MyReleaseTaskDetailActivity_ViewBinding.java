/*
 * Binds the nine annotated view fields of the released-task detail screen by id and clears them on
 * unbind. Binding must happen after the layout is set, because the one-argument constructor
 * searches the window's decor view.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

public class MyReleaseTaskDetailActivity_ViewBinding implements Unbinder {
  private MyReleaseTaskDetailActivity target;

  @UiThread
  public MyReleaseTaskDetailActivity_ViewBinding(MyReleaseTaskDetailActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseTaskDetailActivity_ViewBinding(MyReleaseTaskDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required; a missing id or a mismatched view type throws with the field name
    // in the message, so the layout must hold all nine views.
    target.mIvTaskType = Utils.findRequiredViewAsType(source, R.id.ivTaskType, "field 'mIvTaskType'", ImageView.class);
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'mTvTaskName'", TextView.class);
    target.mTvTaskTOtal = Utils.findRequiredViewAsType(source, R.id.tvTaskTotal, "field 'mTvTaskTOtal'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvTaskTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_task_TopPrice, "field 'mTvTaskTopPrice'", TextView.class);
    target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_taskNumber, "field 'mTvTaskNumber'", TextView.class);
    target.mTvDoneNum = Utils.findRequiredViewAsType(source, R.id.tv_done_num, "field 'mTvDoneNum'", TextView.class);
    target.mYuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'mYuan'", TextView.class);
    target.mTvTaskDetail = Utils.findRequiredViewAsType(source, R.id.tv_task_detail, "field 'mTvTaskDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseTaskDetailActivity target = this.target;
    // The target reference is cleared first, which makes a repeated unbind fail with
    // IllegalStateException rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views from the activity after unbinding.
    target.mIvTaskType = null;
    target.mTvTaskName = null;
    target.mTvTaskTOtal = null;
    target.mTvTaskType = null;
    target.mTvTaskTopPrice = null;
    target.mTvTaskNumber = null;
    target.mTvDoneNum = null;
    target.mYuan = null;
    target.mTvTaskDetail = null;
  }
}
