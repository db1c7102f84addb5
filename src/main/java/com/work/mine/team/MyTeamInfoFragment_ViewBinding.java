/*
 * Binds MyTeamInfoFragment's view fields and its search click for one inflated layout, and undoes
 * both in unbind. The constructor fills the fragment's fields from source and wires the iv_search
 * view to the fragment's clickEvt. unbind nulls those fields, detaches that listener and forgets
 * the fragment, after which a further unbind throws.
 */
package com.work.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;

public class MyTeamInfoFragment_ViewBinding implements Unbinder {
  public MyTeamInfoFragment target;

  /**
   * Kept so unbind can remove the click listener set on the iv_search view. It is assigned only in
   * the constructor.
   */
  public View view7f09023f;

  @UiThread
  public MyTeamInfoFragment_ViewBinding(final MyTeamInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickEvt'");
    view7f09023f = view;
    // The click passes through ButterKnife's debouncing listener before reaching clickEvt with the
    // clicked view, whose id clickEvt switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvt(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerview = null;
    target.refreshlayout = null;
    target.profitTv = null;

    view7f09023f.setOnClickListener(null);
    view7f09023f = null;

    this.target = null;
  }
}
