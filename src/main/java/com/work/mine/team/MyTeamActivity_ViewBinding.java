/*
 * Looks up MyTeamActivity's seven views by id and routes back-button clicks to clickEvt. On unbind
 * it clears those fields and removes that click listener.
 */
package com.work.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.work.mine.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  public MyTeamActivity target;

  /**
   * Holds the back-button view so that unbind can still remove its listener after the target's
   * ivBack field is cleared.
   */
  public View view7f09021d;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is looked up once and used both for the ivBack field and for the click handler, so
    // the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickEvt'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09021d = view;
    // The debouncing listener drops clicks that arrive before the previous one is handled, so a
    // double tap calls clickEvt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvt(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.buildingLl = Utils.findRequiredViewAsType(source, R.id.building_ll, "field 'buildingLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tablayout = null;
    target.viewpager = null;
    target.building = null;
    target.root = null;
    target.buildingLl = null;

    // Removing the listener drops the click handler's hold on the activity through target.
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
  }
}
