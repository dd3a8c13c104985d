/*
 * Binds TiXianActivity's price EditText into its field and routes taps on confirmtixian to
 * onViewClicked. Here onViewClicked takes no arguments. unbind clears the field and the listener
 * once, and throws on a second call.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvilor.earn_android.R;

/**
 * Binds TiXianActivity's views into its fields and routes its clicks to onViewClicked;
 * unbind() undoes both.
 */
public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  private View confirmtixianView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmtixian, "method 'onViewClicked'");
    confirmtixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so the handler cannot tell which view fired. Only confirmtixian is
        // wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // After the first unbind, target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;

    // Detaching the listener drops its captured reference to the activity.
    confirmtixianView.setOnClickListener(null);
    confirmtixianView = null;
  }
}
