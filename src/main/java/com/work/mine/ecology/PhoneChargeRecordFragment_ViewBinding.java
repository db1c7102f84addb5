/*
 * Connects PhoneChargeRecordFragment to its layout by looking up the recycler view and refresh
 * layout in the given source view and storing them in the fragment's fields. unbind clears both
 * fields and can run only once per binding.
 */
package com.work.mine.ecology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;

public class PhoneChargeRecordFragment_ViewBinding implements Unbinder {
  public PhoneChargeRecordFragment target;

  @UiThread
  public PhoneChargeRecordFragment_ViewBinding(PhoneChargeRecordFragment target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id or with a view of another type fails here and
    // not later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneChargeRecordFragment target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
