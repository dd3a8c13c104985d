/*
 * Connects the list, refresh layout and empty-state fields of AccountDetailedActivity to views in
 * its layout, and clears them again on unbind.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;

public class AccountDetailedActivity_ViewBinding implements Unbinder {
  private AccountDetailedActivity target;

  @UiThread
  public AccountDetailedActivity_ViewBinding(AccountDetailedActivity target) {
    // With no explicit root view, the lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailedActivity_ViewBinding(AccountDetailedActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.mRvaccount = Utils.findRequiredViewAsType(source, R.id.rvaccount, "field 'mRvaccount'", RecyclerView.class);
    target.mSwipeaccount = Utils.findRequiredViewAsType(source, R.id.swipeaccount, "field 'mSwipeaccount'", TwinklingRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailedActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvaccount = null;
    target.mSwipeaccount = null;
    target.llEmpty = null;
  }
}
