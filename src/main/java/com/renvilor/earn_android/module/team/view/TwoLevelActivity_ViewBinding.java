/*
 * Binds and unbinds TwoLevelActivity's five view fields. The constructor finds each view by id
 * under the source view and casts it, throwing when a view is absent or of another type. unbind
 * nulls the fields and the stored target so the binding stops referring to the activity's views.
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

public class TwoLevelActivity_ViewBinding implements Unbinder {
  private TwoLevelActivity target;

  @UiThread
  public TwoLevelActivity_ViewBinding(TwoLevelActivity target) {
    // Looks under the window's decor view, so the layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoLevelActivity_ViewBinding(TwoLevelActivity target, View source) {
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
    TwoLevelActivity target = this.target;
    // Calling unbind twice throws, as target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, leaving no activity reference in the binding.
    this.target = null;

    target.mSearchEdittext = null;
    target.mRvlevel = null;
    target.mRefresh = null;
    target.llEmpty = null;
    target.mRlLevelSouSuo = null;
  }
}
