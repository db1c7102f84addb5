/*
 * Fills SelfChooseZoneFragment's tab bar, three icons and pager fields from its inflated layout
 * and clears them again. The constructor looks up each view by id and casts it, and unbind drops
 * the fragment reference and sets every field to null.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.work.mine.R;

public class SelfChooseZoneFragment_ViewBinding implements Unbinder {
  public SelfChooseZoneFragment target;

  @UiThread
  public SelfChooseZoneFragment_ViewBinding(SelfChooseZoneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'tablayout'", SlidingTabLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfChooseZoneFragment target = this.target;
    // Calling unbind twice throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.viewpager = null;
  }
}
