/*
 * Binds PerformanceDataActivity's five view fields from a root view and clears them in unbind,
 * which throws if called a second time.
 */
package com.work.mine.team;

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

public class PerformanceDataActivity_ViewBinding implements Unbinder {
  public PerformanceDataActivity target;

  @UiThread
  public PerformanceDataActivity_ViewBinding(PerformanceDataActivity target) {
    // With no root given, the window's decor view is searched. The content layout must already be
    // set, and every id must exist somewhere in the activity's view tree, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceDataActivity_ViewBinding(PerformanceDataActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran. The check turns a repeat call into an
    // IllegalStateException.
    PerformanceDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshlayout = null;
    target.tv1 = null;

    this.target = null;
  }
}
