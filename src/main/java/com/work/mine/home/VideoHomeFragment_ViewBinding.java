/*
 * Connects VideoHomeFragment's @BindView fields and its @OnClick handler to the views of its
 * inflated layout. The constructor looks up each required view in source and casts it into the
 * matching field of target. For the six clickable views it also keeps a reference here and
 * attaches a DebouncingOnClickListener that forwards to clickEvt. unbind reverses this, nulling
 * the fragment's fields and detaching every listener, and may run only once per instance.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;

public class VideoHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public VideoHomeFragment target;

    /**
     * Each of these six fields keeps one clicked view so unbind can detach its listener; the
     * follow_ll and fan_ll views have no field on the fragment and are held only here.
     */
    public View view7f090223;
    public View view7f09017b;
    public View view7f090242;
    public View view7f090195;
    public View view7f09022f;
    public View view7f090240;

    @UiThread
    public VideoHomeFragment_ViewBinding(final VideoHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the view is missing or of another
        // type, so the layout must contain every id bound here.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast into the field
        // and stored for unbind before its listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'clickEvt'");
        target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        view7f090223 = view;
        // The debouncing listener filters rapid repeated clicks before calling clickEvt, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvt(v);
            }
        });
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'clickEvt'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view7f09022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvt(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'clickEvt'");
        target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
        view7f090240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvt(v);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'clickEvt'");
        target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", TextView.class);
        view7f090242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvt(v);
            }
        });
        // These two containers only receive clicks, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.follow_ll, "method 'clickEvt'");
        view7f090195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvt(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fan_ll, "method 'clickEvt'");
        view7f09017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvt(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoHomeFragment target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references lets the old view tree be collected while the
        // fragment itself lives on.
        target.tablayout = null;
        target.viewpager = null;
        target.tvAccount = null;
        target.ivCopy = null;
        target.tvLevel = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.ivMenu = null;
        target.ivService = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.ivSign = null;

        // Each listener captures target, so removing them stops the detached views from keeping
        // the fragment reachable.
        view7f090223.setOnClickListener(null);
        view7f090223 = null;
        view7f09022f.setOnClickListener(null);
        view7f09022f = null;
        view7f090240.setOnClickListener(null);
        view7f090240 = null;
        view7f090242.setOnClickListener(null);
        view7f090242 = null;
        view7f090195.setOnClickListener(null);
        view7f090195 = null;
        view7f09017b.setOnClickListener(null);
        view7f09017b = null;
    }
}
