/*
 * Connects ReleaseTask5Activity to its layout. The constructor looks up each annotated view by id
 * under a root view, casts it to the field's type and stores it in the activity. It then attaches
 * a debouncing click listener that routes clicks on seven ids to onViewClicked. A missing id or
 * wrong view type raises an exception naming the field or method, so the layout must be inflated
 * before construction. unbind undoes this once: it nulls the activity fields, detaches the
 * listeners and clears its own references, and a second call throws.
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

public class ReleaseTask5Activity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ReleaseTask5Activity target;

  /**
   * Click-bound views are kept only so unbind can remove their listeners.
   */
  private View rlTaskEndTimeView;
  private View taskRepeatYesView;
  private View taskRepeatNoView;
  private View btnTaskReleaseView;
  private View btnRechargeView;
  private View tvTaskaddImageLinkView;
  private View ivTaskImageView;

  @UiThread
  public ReleaseTask5Activity_ViewBinding(ReleaseTask5Activity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTask5Activity_ViewBinding(final ReleaseTask5Activity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener, with or without a field.
    View view;
    // The description string names the field in the exception message if the id is missing or the
    // view is of another type.
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tvTaskType, "field 'mTvTaskType'", TextView.class);
    target.mTaskUnitPrice = Utils.findRequiredViewAsType(source, R.id.taskUnitPrice, "field 'mTaskUnitPrice'", EditText.class);
    target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tvTaskNumber, "field 'mTvTaskNumber'", EditText.class);
    target.mTvTaskTopPrice = Utils.findRequiredViewAsType(source, R.id.tvTaskTopPrice, "field 'mTvTaskTopPrice'", EditText.class);
    target.mTaskLink = Utils.findRequiredViewAsType(source, R.id.taskLink, "field 'mTaskLink'", TextView.class);
    target.mEdTaskLink = Utils.findRequiredViewAsType(source, R.id.edTaskLink, "field 'mEdTaskLink'", EditText.class);
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", EditText.class);
    target.mEdTaskDetail = Utils.findRequiredViewAsType(source, R.id.edTaskDetail, "field 'mEdTaskDetail'", EditText.class);
    target.mEdTaskEndTime = Utils.findRequiredViewAsType(source, R.id.edTaskEndTime, "field 'mEdTaskEndTime'", TextView.class);
    // Found once untyped, then cast for the field, so the same instance gets the listener and is
    // kept in rlTaskEndTimeView.
    view = Utils.findRequiredView(source, R.id.rlTaskEndTime, "field 'mRlTaskEndTime' and method 'onViewClicked'");
    target.mRlTaskEndTime = Utils.castView(view, R.id.rlTaskEndTime, "field 'mRlTaskEndTime'", RelativeLayout.class);
    rlTaskEndTimeView = view;
    // The debouncing wrapper suppresses a second click that comes before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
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
    target.mRlTaskArea = Utils.findRequiredViewAsType(source, R.id.rlTaskArea, "field 'mRlTaskArea'", RelativeLayout.class);
    target.mLineTaskSentence = Utils.findRequiredViewAsType(source, R.id.lineTaskSentence, "field 'mLineTaskSentence'", LinearLayout.class);
    target.mLineTaskTitle = Utils.findRequiredViewAsType(source, R.id.lineTaskTitle, "field 'mLineTaskTitle'", LinearLayout.class);
    target.mLineTaskLink = Utils.findRequiredViewAsType(source, R.id.lineTaskLink, "field 'mLineTaskLink'", LinearLayout.class);
    target.mEdTaskSentence = Utils.findRequiredViewAsType(source, R.id.edTaskSentence, "field 'mEdTaskSentence'", EditText.class);
    target.mDetailNumber = Utils.findRequiredViewAsType(source, R.id.detailNumber, "field 'mDetailNumber'", TextView.class);
    // Button with no field: only its listener is bound, and the view is kept for unbind.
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
    ReleaseTask5Activity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds no view references; any later access to these fields in
    // the activity sees null.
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
    target.mRlTaskArea = null;
    target.mLineTaskSentence = null;
    target.mLineTaskTitle = null;
    target.mLineTaskLink = null;
    target.mEdTaskSentence = null;
    target.mDetailNumber = null;

    // Each listener captures the activity as target, so removing them releases the views' hold on
    // it.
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
