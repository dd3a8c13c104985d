/*
 * Connects ReleaseTask1_7_8Activity to its layout through ButterKnife. The constructor looks up
 * each bound view by id, assigns it to the activity's field, and attaches click listeners that
 * forward to onViewClicked. It keeps its own references to the clickable views so that unbind can
 * detach their listeners. unbind then clears the activity's fields and may run only once; a second
 * call throws.
 */
package com.renvilor.earn_android.module.release.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

public class ReleaseTask1_7_8Activity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks the bindings as already released.
   */
  private ReleaseTask1_7_8Activity target;

  /**
   * Kept only so unbind can remove the listeners from these seven views. btnTaskRelease,
   * btnRecharge, tvTaskaddImageLink and ivTaskImage have no activity field, so these are the only
   * references held to them.
   */
  private View rlTaskEndTimeView;
  private View taskRepeatYesView;
  private View taskRepeatNoView;
  private View btnTaskReleaseView;
  private View btnRechargeView;
  private View tvTaskaddImageLinkView;
  private View ivTaskImageView;

  @UiThread
  public ReleaseTask1_7_8Activity_ViewBinding(ReleaseTask1_7_8Activity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTask1_7_8Activity_ViewBinding(final ReleaseTask1_7_8Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type. A layout change that drops or retypes one of these views
    // therefore surfaces at bind time.
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tvTaskType, "field 'mTvTaskType'", TextView.class);
    target.mTaskUnitPrice = Utils.findRequiredViewAsType(source, R.id.taskUnitPrice, "field 'mTaskUnitPrice'", EditText.class);
    target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tvTaskNumber, "field 'mTvTaskNumber'", EditText.class);
    target.mTvTaskTopPrice = Utils.findRequiredViewAsType(source, R.id.tvTaskTopPrice, "field 'mTvTaskTopPrice'", EditText.class);
    target.mTaskLink = Utils.findRequiredViewAsType(source, R.id.taskLink, "field 'mTaskLink'", TextView.class);
    target.mEdTaskLink = Utils.findRequiredViewAsType(source, R.id.edTaskLink, "field 'mEdTaskLink'", EditText.class);
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", EditText.class);
    target.mEdTaskDetail = Utils.findRequiredViewAsType(source, R.id.edTaskDetail, "field 'mEdTaskDetail'", EditText.class);
    target.mEdTaskEndTime = Utils.findRequiredViewAsType(source, R.id.edTaskEndTime, "field 'mEdTaskEndTime'", TextView.class);
    // Views bound to both a field and the click method are found once, cast separately, and kept
    // in a field of this class for unbind.
    view = Utils.findRequiredView(source, R.id.rlTaskEndTime, "field 'mRlTaskEndTime' and method 'onViewClicked'");
    target.mRlTaskEndTime = Utils.castView(view, R.id.rlTaskEndTime, "field 'mRlTaskEndTime'", RelativeLayout.class);
    rlTaskEndTimeView = view;
    // Each listener forwards to the same onViewClicked, which tells the sources apart by id.
    // ButterKnife's debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvImageSample = Utils.findRequiredViewAsType(source, R.id.rvImageSample, "field 'mRvImageSample'", RecyclerView.class);
    target.mLineLimitNum = Utils.findRequiredViewAsType(source, R.id.lineLimitNum, "field 'mLineLimitNum'", LinearLayout.class);
    target.mEdTaskLimitNum = Utils.findRequiredViewAsType(source, R.id.edTaskLimitNum, "field 'mEdTaskLimitNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.taskRepeatYes, "field 'mTaskRepeatYes' and method 'onViewClicked'");
    target.mTaskRepeatYes = Utils.castView(view, R.id.taskRepeatYes, "field 'mTaskRepeatYes'", CheckBox.class);
    taskRepeatYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskRepeatNo, "field 'mTaskRepeatNo' and method 'onViewClicked'");
    target.mTaskRepeatNo = Utils.castView(view, R.id.taskRepeatNo, "field 'mTaskRepeatNo'", CheckBox.class);
    taskRepeatNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineTaskRepeat = Utils.findRequiredViewAsType(source, R.id.lineTaskRepeat, "field 'mLineTaskRepeat'", LinearLayout.class);
    target.mDetailNumber = Utils.findRequiredViewAsType(source, R.id.detailNumber, "field 'mDetailNumber'", TextView.class);
    // Views bound only to the method need no activity field, just the listener.
    view = Utils.findRequiredView(source, R.id.btnTaskRelease, "method 'onViewClicked'");
    btnTaskReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecharge, "method 'onViewClicked'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTaskaddImageLink, "method 'onViewClicked'");
    tvTaskaddImageLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTaskImage, "method 'onViewClicked'");
    ivTaskImageView = view;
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
    ReleaseTask1_7_8Activity target = this.target;
    // A second unbind fails this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views.
    target.mTvTaskType = null;
    target.mTaskUnitPrice = null;
    target.mTvTaskNumber = null;
    target.mTvTaskTopPrice = null;
    target.mTaskLink = null;
    target.mEdTaskLink = null;
    target.mTaskTitle = null;
    target.mEdTaskDetail = null;
    target.mEdTaskEndTime = null;
    target.mRlTaskEndTime = null;
    target.mRvImageSample = null;
    target.mLineLimitNum = null;
    target.mEdTaskLimitNum = null;
    target.mTaskRepeatYes = null;
    target.mTaskRepeatNo = null;
    target.mLineTaskRepeat = null;
    target.mDetailNumber = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity through target.
    rlTaskEndTimeView.setOnClickListener(null);
    rlTaskEndTimeView = null;
    taskRepeatYesView.setOnClickListener(null);
    taskRepeatYesView = null;
    taskRepeatNoView.setOnClickListener(null);
    taskRepeatNoView = null;
    btnTaskReleaseView.setOnClickListener(null);
    btnTaskReleaseView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    tvTaskaddImageLinkView.setOnClickListener(null);
    tvTaskaddImageLinkView = null;
    ivTaskImageView.setOnClickListener(null);
    ivTaskImageView = null;
  }
}
