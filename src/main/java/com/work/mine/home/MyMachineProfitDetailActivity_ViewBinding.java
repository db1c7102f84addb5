/*
 * Binds MyMachineProfitDetailActivity's back button, title, list and refresh layout through
 * ButterKnife, and unbind clears them again.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;

public class MyMachineProfitDetailActivity_ViewBinding implements Unbinder {
  public MyMachineProfitDetailActivity target;

  @UiThread
  public MyMachineProfitDetailActivity_ViewBinding(MyMachineProfitDetailActivity target) {
    // With no source given, views are looked up in the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMachineProfitDetailActivity_ViewBinding(MyMachineProfitDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing or mismatched id fails during binding
    // instead of leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMachineProfitDetailActivity target = this.target;
    // A second unbind is an error; target is cleared before the fields so that this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
