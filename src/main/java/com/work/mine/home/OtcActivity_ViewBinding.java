/*
 * Binds OtcActivity's six view fields to layout views by id through ButterKnife and nulls them in
 * unbind. The one-argument constructor searches the whole window from its decor view, and the
 * two-argument form accepts any root view.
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

public class OtcActivity_ViewBinding implements Unbinder {
    public OtcActivity target;

    @UiThread
    public OtcActivity_ViewBinding(OtcActivity target) {
        // The decor view is the window's root, so every view in the activity layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtcActivity_ViewBinding(OtcActivity target, View source) {
        this.target = target;

        // Each required lookup fails if the id is absent or the view has another type, so a
        // successful constructor leaves all six fields non-null.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingCustomTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtcActivity target = this.target;
        // Unbinding works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled only after target is cleared, so the binding holds no reference to
        // the activity or its views.
        target.ivBack = null;
        target.ivSettings = null;
        target.tablayout = null;
        target.viewpager = null;
        target.tv1 = null;
        target.tv2 = null;
    }
}
