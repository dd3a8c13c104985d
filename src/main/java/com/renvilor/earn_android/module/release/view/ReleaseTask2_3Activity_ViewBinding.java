/*
 * Wires the activity's annotated fields and click handler to its layout. The constructor looks up
 * each required view by id, stores it in the matching activity field, and for seven ids attaches a
 * click listener that forwards to onViewClicked. The views that have listeners are also kept here
 * so unbind can detach them. unbind nulls every field and listener and may run only once.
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

public class ReleaseTask2_3Activity_ViewBinding implements Unbinder {
  private ReleaseTask2_3Activity target;

  /**
   * These references exist only so unbind can remove the listeners that the constructor set.
   */
  private View rlTaskEndTimeView;
  private View taskRepeatYesView;
  private View taskRepeatNoView;
  private View btnTaskReleaseView;
  private View btnRechargeView;
  private View tvTaskaddImageLinkView;
  private View ivTaskImageView;

  @UiThread
  public ReleaseTask2_3Activity_ViewBinding(ReleaseTask2_3Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTask2_3Activity_ViewBinding(final ReleaseTask2_3Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view has another
    // type. The message names the field concerned.
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tvTaskType, "field 'mTvTaskType'", TextView.class);
    target.mTaskUnitPrice = Utils.findRequiredViewAsType(source, R.id.taskUnitPrice, "field 'mTaskUnitPrice'", EditText.class);
    target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tvTaskNumber, "field 'mTvTaskNumber'", EditText.class);
    target.mTvTaskTopPrice = Utils.findRequiredViewAsType(source, R.id.tvTaskTopPrice, "field 'mTvTaskTopPrice'", EditText.class);
    target.mTaskLink = Utils.findRequiredViewAsType(source, R.id.taskLink, "field 'mTaskLink'", TextView.class);
    target.mEdTaskLink = Utils.findRequiredViewAsType(source, R.id.edTaskLink, "field 'mEdTaskLink'", EditText.class);
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", EditText.class);
    target.mEdTaskDetail = Utils.findRequiredViewAsType(source, R.id.edTaskDetail, "field 'mEdTaskDetail'", EditText.class);
    target.mEdTaskEndTime = Utils.findRequiredViewAsType(source, R.id.edTaskEndTime, "field 'mEdTaskEndTime'", TextView.class);
    // Looks up the view once and uses it twice: it is cast into the activity field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rlTaskEndTime, "field 'mRlTaskEndTime' and method 'onViewClicked'");
    target.mRlTaskEndTime = Utils.castView(view, R.id.rlTaskEndTime, "field 'mRlTaskEndTime'", RelativeLayout.class);
    rlTaskEndTimeView = view;
    // The debouncing listener ignores clicks that arrive in quick succession before it forwards
    // them to onViewClicked.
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
    // Only the click is bound here, because the activity has no field for this button.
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
    ReleaseTask2_3Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mDetailNumber = null;

    // Detaching each listener drops the reference to the activity that the anonymous listener
    // holds.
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
