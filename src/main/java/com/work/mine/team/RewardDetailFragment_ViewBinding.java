/*
 * Binds RewardDetailFragment's seven annotated views from the root view passed in as source, and
 * sets them to null on unbind. Only a two-argument constructor is declared, so whoever binds must
 * supply the fragment's inflated root.
 */
package com.work.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;

public class RewardDetailFragment_ViewBinding implements Unbinder {
  public RewardDetailFragment target;

  @UiThread
  public RewardDetailFragment_ViewBinding(RewardDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws with the field name in its message if the id is missing or the
    // view has a different class, so the source root must contain all seven ids.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailFragment target = this.target;
    // target records whether the bindings are live; clearing it before the fields makes a repeated
    // unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references the unbound views, and any code
    // that touches these fields later sees null.
    target.recyclerview = null;
    target.refreshlayout = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.topLl = null;
  }
}
