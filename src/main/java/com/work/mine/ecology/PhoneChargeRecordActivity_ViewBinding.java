/*
 * Finds the tab strip, pager, back icon and title in the given view tree and stores them in
 * PhoneChargeRecordActivity's fields, throwing at bind time if an id is missing. No click
 * listeners are attached here; the back click is set up in the activity's setListener. unbind
 * nulls the fields once and throws if called again.
 */
package com.work.mine.ecology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.work.mine.R;

public class PhoneChargeRecordActivity_ViewBinding implements Unbinder {
    public PhoneChargeRecordActivity target;

    @UiThread
    public PhoneChargeRecordActivity_ViewBinding(PhoneChargeRecordActivity target) {
        // Uses the decor view so every id in the activity layout can be reached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneChargeRecordActivity_ViewBinding(PhoneChargeRecordActivity target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneChargeRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tablayout = null;
        target.viewpager = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
