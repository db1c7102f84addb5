/*
 * Connects MachineListFragment's recyclerview and refreshlayout fields to the views with matching
 * ids inside the given source view, and unbind sets both fields back to null.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;

public class MachineListFragment_ViewBinding implements Unbinder {
  public MachineListFragment target;

  @UiThread
  public MachineListFragment_ViewBinding(MachineListFragment target, View source) {
    this.target = target;

    // The quoted field name is the text findRequiredViewAsType puts in its error when the id is
    // missing or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineListFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
