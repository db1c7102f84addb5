/*
 * Wires the activity's views and its two click handlers from a root view by id, and undoes all of
 * it in unbind. The single-argument constructor uses the window's decor view as that root. Each
 * required lookup fails with the quoted field description when the id is missing or has the wrong
 * type. iv_back and iv_search both go through a DebouncingOnClickListener to clickEvt, which tells
 * them apart by id. unbind nulls every field it set, so the activity's refreshlayout null checks
 * see a cleared screen.
 */
package com.work.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;

public class AssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which also uses it to detect a second unbind call.
   */
  public AssetDetailActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  public View viewIvBack;

  public View viewIvSearch;

  @UiThread
  public AssetDetailActivity_ViewBinding(AssetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetDetailActivity_ViewBinding(final AssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can receive the click listener after
    // the typed cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickEvt'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvt(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'clickEvt'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvt(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.blogo = Utils.findRequiredViewAsType(source, R.id.blogo, "field 'blogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ivSearch = null;
    target.recyclerview = null;
    target.refreshlayout = null;
    target.blogo = null;

    // Detaching the listeners stops further clicks from reaching clickEvt once the fields are
    // null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
