/*
 * Connects PublishListActivity's back button, title, tab layout and pager fields to views found by
 * id, and sets them back to null on unbind.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingCustomTabLayout;
import com.work.mine.R;

public class PublishListActivity_ViewBinding implements Unbinder {
  public PublishListActivity target;

  @UiThread
  public PublishListActivity_ViewBinding(PublishListActivity target) {
    // An activity binds against its own window decor view, so the ids can be found anywhere in its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishListActivity_ViewBinding(PublishListActivity target, View source) {
    this.target = target;

    // Each lookup fails straight away if the id is missing from source or the view has a different
    // type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingCustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishListActivity target = this.target;
    // Calling unbind a second time fails here, because target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
