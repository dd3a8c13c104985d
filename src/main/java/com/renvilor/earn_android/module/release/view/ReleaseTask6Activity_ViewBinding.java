/*
 * Wires ReleaseTask6Activity's fields and click handler to its layout. The constructor looks each
 * view up by id, casts it to its field's type and assigns it, and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked on seven views. Those seven views are
 * kept in fields so unbind can detach their listeners. unbind also nulls every bound field and the
 * target, and a second call throws.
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

public class ReleaseTask6Activity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReleaseTask6Activity target;

  /**
   * These seven View fields exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View rlTaskEndTimeView;

  private View taskRepeatYesView;

  private View taskRepeatNoView;

  private View btnTaskReleaseView;

  private View btnRechargeView;

  private View tvTaskaddImageLinkView;

  private View ivTaskImageView;

  @UiThread
  public ReleaseTask6Activity_ViewBinding(ReleaseTask6Activity target) {
    // One-argument form searches the activity's whole decor view, so every id must be somewhere in
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTask6Activity_ViewBinding(final ReleaseTask6Activity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, makes the lookup throw IllegalStateException
    // naming the field, so layout changes must keep these ids and types.
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tvTaskType, "field 'mTvTaskType'", TextView.class);
    target.mTaskUnitPrice = Utils.findRequiredViewAsType(source, R.id.taskUnitPrice, "field 'mTaskUnitPrice'", EditText.class);
    target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tvTaskNumber, "field 'mTvTaskNumber'", EditText.class);
    target.mTvTaskTopPrice = Utils.findRequiredViewAsType(source, R.id.tvTaskTopPrice, "field 'mTvTaskTopPrice'", EditText.class);
    target.mTaskLink = Utils.findRequiredViewAsType(source, R.id.taskLink, "field 'mTaskLink'", TextView.class);
    target.mEdTaskLink = Utils.findRequiredViewAsType(source, R.id.edTaskLink, "field 'mEdTaskLink'", EditText.class);
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", EditText.class);
    target.mEdTaskDetail = Utils.findRequiredViewAsType(source, R.id.edTaskDetail, "field 'mEdTaskDetail'", EditText.class);
    target.mEdTaskEndTime = Utils.findRequiredViewAsType(source, R.id.edTaskEndTime, "field 'mEdTaskEndTime'", TextView.class);
    // Views that fill a field and also take a click are found once and then cast, so one View
    // serves both purposes.
    view = Utils.findRequiredView(source, R.id.rlTaskEndTime, "field 'mRlTaskEndTime' and method 'onViewClicked'");
    target.mRlTaskEndTime = Utils.castView(view, R.id.rlTaskEndTime, "field 'mRlTaskEndTime'", RelativeLayout.class);
    rlTaskEndTimeView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a fast
    // double tap reaches onViewClicked once.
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
    target.mEdTaskSentence = Utils.findRequiredViewAsType(source, R.id.edTaskSentence, "field 'mEdTaskSentence'", EditText.class);
    target.mLineTaskLink = Utils.findRequiredViewAsType(source, R.id.lineTaskLink, "field 'mLineTaskLink'", LinearLayout.class);
    target.mRvTaskImage = Utils.findRequiredViewAsType(source, R.id.rvTaskImage, "field 'mRvTaskImage'", RecyclerView.class);
    target.mDetailNumber = Utils.findRequiredViewAsType(source, R.id.detailNumber, "field 'mDetailNumber'", TextView.class);
    target.taskWxq = Utils.findRequiredViewAsType(source, R.id.taskWxq, "field 'taskWxq'", LinearLayout.class);
    // Views with only a click handler get no field in the activity, just the listener and the kept
    // reference.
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
    ReleaseTask6Activity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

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
    target.mEdTaskSentence = null;
    target.mLineTaskLink = null;
    target.mRvTaskImage = null;
    target.mDetailNumber = null;
    target.taskWxq = null;

    // Removing the listeners drops their hold on the activity through the captured target.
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
