/*
 * Binds and unbinds OneLevelActivity's five view fields. The constructor looks up each view by id
 * under the source view and casts it, throwing if one is missing or of the wrong type. unbind
 * clears the fields and the stored target so the binding no longer reaches the activity's views.
 */
package com.renvilor.earn_android.module.team.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;

public class OneLevelActivity_ViewBinding implements Unbinder {
  private OneLevelActivity target;

  @UiThread
  public OneLevelActivity_ViewBinding(OneLevelActivity target) {
    // Searches the whole window via the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneLevelActivity_ViewBinding(OneLevelActivity target, View source) {
    this.target = target;

    target.mSearchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'mSearchEdittext'", EditText.class);
    target.mRvlevel = Utils.findRequiredViewAsType(source, R.id.rvlevel, "field 'mRvlevel'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.mRlLevelSouSuo = Utils.findRequiredViewAsType(source, R.id.rl_level_sousuo, "field 'mRlLevelSouSuo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneLevelActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no activity reference afterward.
    this.target = null;

    target.mSearchEdittext = null;
    target.mRvlevel = null;
    target.mRefresh = null;
    target.llEmpty = null;
    target.mRlLevelSouSuo = null;
  }
}
