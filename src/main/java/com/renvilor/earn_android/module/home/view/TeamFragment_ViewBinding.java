/*
 * Binds a team fragment's views. The constructor looks up each required view in the given root and
 * stores the typed ones on the target's fields. It routes clicks on four views (xiaoxi,
 * rloneLevel, rltwoLevel, team_btn) to the target's single onViewClicked, and keeps those four
 * views so unbind can detach their listeners. unbind may run once, after the constructor; it
 * clears the target's fields and listeners and drops the target reference.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;

public class TeamFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private TeamFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other three view fields serve the same
   * purpose.
   */
  private View xiaoxiView;

  private View rloneLevelView;

  private View rltwoLevelView;

  private View teamBtnView;

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description when the id is absent, so
    // a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.xiaoxi, "field 'mXiaoxi' and method 'onViewClicked'");
    target.mXiaoxi = Utils.castView(view, R.id.xiaoxi, "field 'mXiaoxi'", ImageView.class);
    xiaoxiView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. The target tells the four
    // clickable views apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mReferee = Utils.findRequiredViewAsType(source, R.id.referee, "field 'mReferee'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mTotalTaskNum = Utils.findRequiredViewAsType(source, R.id.totalTaskNum, "field 'mTotalTaskNum'", TextView.class);
    target.mTotalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'mTotalIncome'", TextView.class);
    target.mOneLevel = Utils.findRequiredViewAsType(source, R.id.oneLevel, "field 'mOneLevel'", TextView.class);
    target.mTwoLevel = Utils.findRequiredViewAsType(source, R.id.twoLevel, "field 'mTwoLevel'", TextView.class);
    target.mTodayIncome = Utils.findRequiredViewAsType(source, R.id.todayIncome, "field 'mTodayIncome'", TextView.class);
    target.mYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.yesterdayIncome, "field 'mYesterdayIncome'", TextView.class);
    target.mMonthIncome = Utils.findRequiredViewAsType(source, R.id.monthIncome, "field 'mMonthIncome'", TextView.class);
    target.mLastMonthIncome = Utils.findRequiredViewAsType(source, R.id.lastMonthIncome, "field 'mLastMonthIncome'", TextView.class);
    target.mTwinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mTwinklingRefreshLayout'", TwinklingRefreshLayout.class);
    // This view and the next two have no field on the target; they are looked up only to attach
    // the shared click handler.
    view = Utils.findRequiredView(source, R.id.rloneLevel, "method 'onViewClicked'");
    rloneLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltwoLevel, "method 'onViewClicked'");
    rltwoLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_btn, "method 'onViewClicked'");
    teamBtnView = view;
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
    TeamFragment target = this.target;
    // Because target is checked and nulled before anything else, a repeated unbind throws instead
    // of touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXiaoxi = null;
    target.mFace = null;
    target.mNickname = null;
    target.mReferee = null;
    target.mTotal = null;
    target.mTotalTaskNum = null;
    target.mTotalIncome = null;
    target.mOneLevel = null;
    target.mTwoLevel = null;
    target.mTodayIncome = null;
    target.mYesterdayIncome = null;
    target.mMonthIncome = null;
    target.mLastMonthIncome = null;
    target.mTwinklingRefreshLayout = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the target
    // fragment.
    xiaoxiView.setOnClickListener(null);
    xiaoxiView = null;
    rloneLevelView.setOnClickListener(null);
    rloneLevelView = null;
    rltwoLevelView.setOnClickListener(null);
    rltwoLevelView = null;
    teamBtnView.setOnClickListener(null);
    teamBtnView = null;
  }
}
