/*
 * Connects ReleaseTask4Activity to its layout. The constructor looks up each required view by id
 * under the source view, stores it in the matching activity field, and attaches click listeners
 * that all forward to onViewClicked. The seven clickable views are also kept in fields so unbind
 * can detach their listeners later. unbind reverses the binding once: it clears the activity's
 * view fields and the listeners, and a second call throws.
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

public class ReleaseTask4Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind fail.
   */
  private ReleaseTask4Activity target;

  /**
   * Kept, like the six view fields after it, only so unbind can remove the click listener.
   */
  private View rlTaskEndTimeView;

  private View taskRepeatYesView;

  private View taskRepeatNoView;

  private View btnTaskReleaseView;

  private View btnRechargeView;

  private View tvTaskaddImageLinkView;

  private View ivTaskImageView;

  @UiThread
  public ReleaseTask4Activity_ViewBinding(ReleaseTask4Activity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // activity hierarchy. The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTask4Activity_ViewBinding(final ReleaseTask4Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type, so the layout and the field types must stay in step.
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tvTaskType, "field 'mTvTaskType'", TextView.class);
    target.mTaskUnitPrice = Utils.findRequiredViewAsType(source, R.id.taskUnitPrice, "field 'mTaskUnitPrice'", EditText.class);
    target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tvTaskNumber, "field 'mTvTaskNumber'", EditText.class);
    target.mTvTaskTopPrice = Utils.findRequiredViewAsType(source, R.id.tvTaskTopPrice, "field 'mTvTaskTopPrice'", EditText.class);
    target.mTaskLink = Utils.findRequiredViewAsType(source, R.id.taskLink, "field 'mTaskLink'", TextView.class);
    target.mEdTaskLink = Utils.findRequiredViewAsType(source, R.id.edTaskLink, "field 'mEdTaskLink'", EditText.class);
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", EditText.class);
    target.mEdTaskDetail = Utils.findRequiredViewAsType(source, R.id.edTaskDetail, "field 'mEdTaskDetail'", EditText.class);
    target.mEdTaskEndTime = Utils.findRequiredViewAsType(source, R.id.edTaskEndTime, "field 'mEdTaskEndTime'", TextView.class);
    // Views that are both fields and click targets are found once, cast to the field type, then
    // given a listener. A failed lookup's message names both uses.
    view = Utils.findRequiredView(source, R.id.rlTaskEndTime, "field 'mRlTaskEndTime' and method 'onViewClicked'");
    target.mRlTaskEndTime = Utils.castView(view, R.id.rlTaskEndTime, "field 'mRlTaskEndTime'", RelativeLayout.class);
    rlTaskEndTimeView = view;
    // The debouncing listener drops a click that arrives before a previous one has been released,
    // so a quick double tap reaches onViewClicked once.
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
    target.mDetailNumber = Utils.findRequiredViewAsType(source, R.id.detailNumber, "field 'mDetailNumber'", TextView.class);
    // The submit, recharge, link and image views have no field in the activity; they are found
    // only to receive the click listener.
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
    ReleaseTask4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call stops at the check above.
    this.target = null;

    // Dropping the view references lets the activity outlive its views without holding them.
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
    target.mDetailNumber = null;

    // Each listener captures target, so removing it cuts the view's link back to the activity
    // before the stored view is nulled.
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
