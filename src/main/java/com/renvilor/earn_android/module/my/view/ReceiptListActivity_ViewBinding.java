/*
 * Connects ReceiptListActivity's list, refresh layout and empty-view fields to views found by id
 * under a source view, which by default is the window's decor view. unbind clears the three fields
 * and drops the activity. It may run only once: a second call finds target null and throws
 * IllegalStateException.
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

public class ReceiptListActivity_ViewBinding implements Unbinder {
  private ReceiptListActivity target;

  @UiThread
  public ReceiptListActivity_ViewBinding(ReceiptListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptListActivity_ViewBinding(ReceiptListActivity target, View source) {
    this.target = target;

    target.mRvReceipt = Utils.findRequiredViewAsType(source, R.id.rvReceipt, "field 'mRvReceipt'", RecyclerView.class);
    target.mSwipeReceipt = Utils.findRequiredViewAsType(source, R.id.swipeReceipt, "field 'mSwipeReceipt'", TwinklingRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mRvReceipt = null;
    target.mSwipeReceipt = null;
    target.llEmpty = null;
  }
}
