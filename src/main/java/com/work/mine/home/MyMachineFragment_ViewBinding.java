/*
 * Binds MyMachineFragment's view fields through ButterKnife: the constructor looks up each view by
 * id in the given root view and stores it in the fragment, and unbind clears those fields again.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;

public class MyMachineFragment_ViewBinding implements Unbinder {
  public MyMachineFragment target;

  @UiThread
  public MyMachineFragment_ViewBinding(MyMachineFragment target, View source) {
    this.target = target;

    // Each lookup is required and checked against the field's type, so a layout lacking one of
    // these ids fails here rather than leaving a field null.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMachineFragment target = this.target;
    // Unbinding a second time is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
