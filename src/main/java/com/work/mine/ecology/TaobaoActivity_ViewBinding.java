/*
 * Connects TaobaoActivity to its layout by looking up all twelve bound views in a source view and
 * writing them into the activity's fields. The back, search and more views also get click
 * listeners that forward to clickEvt. Those three views are kept in fields of this binding so
 * unbind can detach their listeners after clearing the activity's fields. unbind may run only once
 * per binding.
 */
package com.work.mine.ecology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;
import com.youth.banner.Banner;

public class TaobaoActivity_ViewBinding implements Unbinder {
  public TaobaoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View ivBackView;

  public View searchTvView;

  public View moreTvView;

  @UiThread
  public TaobaoActivity_ViewBinding(TaobaoActivity target) {
    // Without an explicit source, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoActivity_ViewBinding(final TaobaoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps because the same view also gets a click listener below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickEvt'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes in while an earlier click
    // is still being debounced, on top of the activity's own Utils.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'clickEvt'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topicRecyclerView, "field 'topicRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type check or cast is needed.
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'clickEvt'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.typeIco = Utils.findRequiredViewAsType(source, R.id.type_ico, "field 'typeIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.banner = null;
    target.searchEt = null;
    target.searchTv = null;
    target.topicRecyclerView = null;
    target.mainLine = null;
    target.parentLayout = null;
    target.countTv = null;
    target.moreTv = null;
    target.recyclerview = null;
    target.searchLl = null;
    target.typeIco = null;

    // Removing the listeners stops these views from calling into the activity after unbinding. The
    // saved view fields are then cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
