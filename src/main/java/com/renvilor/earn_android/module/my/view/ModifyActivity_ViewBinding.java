/*
 * Connects ModifyActivity's annotated fields to views in its layout and sends clicks to
 * onViewClicked, using ButterKnife helpers. The constructor looks up each view by id, and a
 * required view that is missing or of the wrong class fails right then, with the field name in the
 * message. Five clickable views get a DebouncingOnClickListener, and each of these views is also
 * kept in a field here so unbind can detach it. unbind nulls every bound field on the activity,
 * clears those listeners, and may run only once.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value means the bindings are
   * already released.
   */
  private ModifyActivity target;

  /**
   * Views that carry click listeners, held so unbind can remove them. btnRecharge and
   * btnTaskRelease have no field on the activity and are referenced only here.
   */
  private View rlTaskEndTimeView;
  private View taskRepeatYesView;
  private View taskRepeatNoView;
  private View btnRechargeView;
  private View btnTaskReleaseView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The debouncing listeners drop rapid repeat taps. All five pass the tapped view to the single
   * onViewClicked, which switches on its id.
   */
  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'mTishi'", LinearLayout.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tvTaskType, "field 'mTvTaskType'", TextView.class);
    target.mTaskUnitPrice = Utils.findRequiredViewAsType(source, R.id.taskUnitPrice, "field 'mTaskUnitPrice'", TextView.class);
    target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tvTaskNumber, "field 'mTvTaskNumber'", TextView.class);
    target.mTvTaskTopPrice = Utils.findRequiredViewAsType(source, R.id.tvTaskTopPrice, "field 'mTvTaskTopPrice'", TextView.class);
    target.mEdTaskLimitNum = Utils.findRequiredViewAsType(source, R.id.edTaskLimitNum, "field 'mEdTaskLimitNum'", EditText.class);
    target.mLineLimitNum = Utils.findRequiredViewAsType(source, R.id.lineLimitNum, "field 'mLineLimitNum'", LinearLayout.class);
    target.mRvTaskImage = Utils.findRequiredViewAsType(source, R.id.rvTaskImage, "field 'mRvTaskImage'", RecyclerView.class);
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", EditText.class);
    target.mLineTaskTitle = Utils.findRequiredViewAsType(source, R.id.lineTaskTitle, "field 'mLineTaskTitle'", LinearLayout.class);
    target.mLineTaskRepeat = Utils.findRequiredViewAsType(source, R.id.lineTaskRepeat, "field 'mLineTaskRepeat'", LinearLayout.class);
    target.mEdTaskSentence = Utils.findRequiredViewAsType(source, R.id.edTaskSentence, "field 'mEdTaskSentence'", EditText.class);
    target.mLineTaskSentence = Utils.findRequiredViewAsType(source, R.id.lineTaskSentence, "field 'mLineTaskSentence'", LinearLayout.class);
    target.mEdTaskDetail = Utils.findRequiredViewAsType(source, R.id.edTaskDetail, "field 'mEdTaskDetail'", EditText.class);
    target.mDetailNumber = Utils.findRequiredViewAsType(source, R.id.detailNumber, "field 'mDetailNumber'", TextView.class);
    target.mEdTaskArea = Utils.findRequiredViewAsType(source, R.id.edTaskArea, "field 'mEdTaskArea'", TextView.class);
    target.mRlTaskArea = Utils.findRequiredViewAsType(source, R.id.rlTaskArea, "field 'mRlTaskArea'", RelativeLayout.class);
    target.mEdTaskEndTime = Utils.findRequiredViewAsType(source, R.id.edTaskEndTime, "field 'mEdTaskEndTime'", TextView.class);
    // A view that is both a field and a click target is found first and then cast, and the message
    // names the field and the method for the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.rlTaskEndTime, "field 'mRlTaskEndTime' and method 'onViewClicked'");
    target.mRlTaskEndTime = Utils.castView(view, R.id.rlTaskEndTime, "field 'mRlTaskEndTime'", RelativeLayout.class);
    rlTaskEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTaskLink = Utils.findRequiredViewAsType(source, R.id.taskLink, "field 'mTaskLink'", TextView.class);
    target.mTvTaskaddImageLink = Utils.findRequiredViewAsType(source, R.id.tvTaskaddImageLink, "field 'mTvTaskaddImageLink'", TextView.class);
    target.mIvTaskImage = Utils.findRequiredViewAsType(source, R.id.ivTaskImage, "field 'mIvTaskImage'", ImageView.class);
    target.mEdTaskLink = Utils.findRequiredViewAsType(source, R.id.edTaskLink, "field 'mEdTaskLink'", TextView.class);
    target.mLineTaskLink = Utils.findRequiredViewAsType(source, R.id.lineTaskLink, "field 'mLineTaskLink'", LinearLayout.class);
    target.mRvImageSample = Utils.findRequiredViewAsType(source, R.id.rvImageSample, "field 'mRvImageSample'", RecyclerView.class);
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
    target.zhuanfatupian = Utils.findRequiredViewAsType(source, R.id.zhuanfatupian, "field 'zhuanfatupian'", LinearLayout.class);
    // Only a click handler is bound here; the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.btnRecharge, "method 'onViewClicked'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTaskRelease, "method 'onViewClicked'");
    btnTaskReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is cleared first. Nulling the
   * activity's fields drops its hold on the views. Each anonymous listener captured target, so
   * removing the listeners drops the views' hold on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTishi = null;
    target.mTvTaskType = null;
    target.mTaskUnitPrice = null;
    target.mTvTaskNumber = null;
    target.mTvTaskTopPrice = null;
    target.mEdTaskLimitNum = null;
    target.mLineLimitNum = null;
    target.mRvTaskImage = null;
    target.mTaskTitle = null;
    target.mLineTaskTitle = null;
    target.mLineTaskRepeat = null;
    target.mEdTaskSentence = null;
    target.mLineTaskSentence = null;
    target.mEdTaskDetail = null;
    target.mDetailNumber = null;
    target.mEdTaskArea = null;
    target.mRlTaskArea = null;
    target.mEdTaskEndTime = null;
    target.mRlTaskEndTime = null;
    target.mTaskLink = null;
    target.mTvTaskaddImageLink = null;
    target.mIvTaskImage = null;
    target.mEdTaskLink = null;
    target.mLineTaskLink = null;
    target.mRvImageSample = null;
    target.mTaskRepeatYes = null;
    target.mTaskRepeatNo = null;
    target.zhuanfatupian = null;

    rlTaskEndTimeView.setOnClickListener(null);
    rlTaskEndTimeView = null;
    taskRepeatYesView.setOnClickListener(null);
    taskRepeatYesView = null;
    taskRepeatNoView.setOnClickListener(null);
    taskRepeatNoView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnTaskReleaseView.setOnClickListener(null);
    btnTaskReleaseView = null;
  }
}
