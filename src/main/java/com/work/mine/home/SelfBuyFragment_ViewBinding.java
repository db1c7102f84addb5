/*
 * Fills SelfBuyFragment's four view fields from its inflated layout and clears them again. The
 * constructor looks up each view by id and casts it to the field's type. unbind drops the fragment
 * reference and sets the fields to null.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;

public class SelfBuyFragment_ViewBinding implements Unbinder {
  public SelfBuyFragment target;

  @UiThread
  public SelfBuyFragment_ViewBinding(SelfBuyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout3, "field 'tablayout'", CommonTabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfBuyFragment target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.recyclerview = null;
    target.refreshlayout = null;
    target.ivAdd = null;
  }
}
