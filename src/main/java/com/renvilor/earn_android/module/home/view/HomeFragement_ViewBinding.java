/*
 * Connects HomeFragement's views to its fields and routes six of them to its single onViewClicked
 * handler. Unlike the activity bindings, it has only the constructor that takes a source view,
 * because a fragment has no window to search. unbind nulls every field and then detaches the six
 * listeners.
 */
package com.renvilor.earn_android.module.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;
import com.youth.banner.Banner;

/**
 * Binds HomeFragement's views into its fields and routes its clicks to onViewClicked;
 * unbind() undoes both.
 */
public class HomeFragement_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind finds it null and throws.
   */
  private HomeFragement target;

  /**
   * The six clickable views are kept so unbind can remove their listeners, each of which holds the
   * fragment through target.
   */
  private View btnLoadImageView;

  private View btnLoadGiveView;

  private View ivRightView;

  private View ivRefreshView;

  private View tvCopyLinkView;

  private View tvLookImageView;

  @UiThread
  public HomeFragement_ViewBinding(final HomeFragement target, View source) {
    this.target = target;

    View view;
    // Views that need only a field are found and cast in one step. Views that also take a click
    // are found first with findRequiredView, so the same View gets both the field and the
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    target.mRyTaskSample = Utils.findRequiredViewAsType(source, R.id.ryTaskSample, "field 'mRyTaskSample'", RecyclerView.class);
    target.llCont = Utils.findRequiredViewAsType(source, R.id.llCont, "field 'llCont'", LinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.mTvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'mTvTaskTitle'", TextView.class);
    target.mTvTaskLink = Utils.findRequiredViewAsType(source, R.id.tvTaskLink, "field 'mTvTaskLink'", TextView.class);
    // The copy-link text is one of six clickable views. All six call onViewClicked, which receives
    // the clicked view and can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.tvCopyLink, "field 'mTvCopyLink' and method 'onViewClicked'");
    target.mTvCopyLink = Utils.castView(view, R.id.tvCopyLink, "field 'mTvCopyLink'", TextView.class);
    tvCopyLinkView = view;
    // The debouncing listener ignores further clicks until its re-enable runs, so a quick double
    // tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tvTaskMoney, "field 'mTvTaskMoney'", TextView.class);
    target.mTvTaskDetail = Utils.findRequiredViewAsType(source, R.id.tvTaskDetail, "field 'mTvTaskDetail'", TextView.class);
    // Each description string names the field as it is declared in HomeFragement, prefix and all,
    // and appears only in the error thrown when the lookup fails.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineTask = Utils.findRequiredViewAsType(source, R.id.lineTask, "field 'mLineTask'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLookImage, "field 'tvLookImage' and method 'onViewClicked'");
    target.tvLookImage = Utils.castView(view, R.id.tvLookImage, "field 'tvLookImage'", TextView.class);
    tvLookImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    // The same id-then-cast pattern as above, so mBtnLoadGive and its listener refer to the same
    // button.
    view = Utils.findRequiredView(source, R.id.btnLoadGive, "field 'mBtnLoadGive' and method 'onViewClicked'");
    target.mBtnLoadGive = Utils.castView(view, R.id.btnLoadGive, "field 'mBtnLoadGive'", Button.class);
    btnLoadGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTaskType = Utils.findRequiredViewAsType(source, R.id.rlTaskType, "field 'mRlTaskType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLoadImage, "field 'mBtnLoadImage' and method 'onViewClicked'");
    target.mBtnLoadImage = Utils.castView(view, R.id.btnLoadImage, "field 'mBtnLoadImage'", Button.class);
    btnLoadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.pengyouquan = Utils.findRequiredViewAsType(source, R.id.pengyouquan, "field 'pengyouquan'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    // tltleLine is requested as a plain View, so any view type under that id passes the cast.
    target.tltleLine = Utils.findRequiredViewAsType(source, R.id.tltleLine, "field 'tltleLine'", View.class);
    target.homeline = Utils.findRequiredViewAsType(source, R.id.homeline, "field 'homeline'", LinearLayout.class);
    target.taskLine = Utils.findRequiredViewAsType(source, R.id.taskLine, "field 'taskLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so this binding stops referencing the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to these views, though the fragment
    // itself lives on.
    target.tvTitle = null;
    target.mHomeBanner = null;
    target.mRyTaskSample = null;
    target.llCont = null;
    target.ivType = null;
    target.tvType = null;
    target.mTvTaskTitle = null;
    target.mTvTaskLink = null;
    target.mTvCopyLink = null;
    target.mTvTaskMoney = null;
    target.mTvTaskDetail = null;
    target.ivRefresh = null;
    target.mLineTask = null;
    target.tvLookImage = null;
    target.llEmpty = null;
    target.mBtnLoadGive = null;
    target.mRlTaskType = null;
    target.mBtnLoadImage = null;
    target.tvLeft = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.pengyouquan = null;
    target.rlContent = null;
    target.tltleLine = null;
    target.homeline = null;
    target.taskLine = null;

    // Each view loses its listener before its reference here is dropped, so a late click can no
    // longer reach the fragment.
    btnLoadImageView.setOnClickListener(null);
    btnLoadImageView = null;
    btnLoadGiveView.setOnClickListener(null);
    btnLoadGiveView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    tvCopyLinkView.setOnClickListener(null);
    tvCopyLinkView = null;
    tvLookImageView.setOnClickListener(null);
    tvLookImageView = null;
  }
}
