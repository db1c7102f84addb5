/*
 * Connects AuthorHomeActivity's view fields and click handling to its layout. The constructor
 * looks up each id in the source view, stores the typed view in the matching activity field, and
 * attaches debounced listeners to five views, all of which call target.clickEvt. unbind reverses
 * this: it clears every field and removes each listener. It may run only once, because target is
 * cleared on the first call and a second call throws. Lookups fail if the layout lacks an id or
 * holds a view of a different type.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.BusUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.LikeEbo;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.entity.VideoInfo;
import com.work.mine.login.LoginActivity;
import com.work.mine.okhttp.ApiHelper;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding for AuthorHomeActivity, in the form of the committed *_ViewBinding classes. */
public class AuthorHomeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind. A null value here marks the bindings as cleared.
     */
    public AuthorHomeActivity target;
    /**
     * Listener views are kept apart from the activity fields so that unbind can detach their
     * listeners even after those fields are cleared.
     */
    public View view_fan_ll;
    public View view_follow_ll;
    public View view_ivAtten;
    public View view_iv_back;
    public View view_iv_copy;

    @UiThread
    public AuthorHomeActivity_ViewBinding(AuthorHomeActivity target) {
        // Searches the activity's whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorHomeActivity_ViewBinding(final AuthorHomeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent from source or
        // its view is not of the given class.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.fanLl = Utils.findRequiredViewAsType(source, R.id.fan_ll, "field 'fanLl'", LinearLayout.class);
        target.followLl = Utils.findRequiredViewAsType(source, R.id.follow_ll, "field 'followLl'", LinearLayout.class);
        target.ivAtten = Utils.findRequiredViewAsType(source, R.id.ivAtten, "field 'ivAtten'", ImageView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The same iv_back view found for ivBack above is looked up again here to attach the click
        // handler.
        view_iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'clickEvt'");
        // ButterKnife's debouncing listener passes the first click and ignores further clicks on
        // any debounced view until the main thread gets to run again, which blocks double taps.
        view_iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five views share clickEvt, which receives the clicked view and can tell them
                // apart by its id.
                target.clickEvt(p0);
            }
        });
        view_iv_copy = Utils.findRequiredView(source, R.id.iv_copy, "method 'clickEvt'");
        view_iv_copy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_ivAtten = Utils.findRequiredView(source, R.id.ivAtten, "method 'clickEvt'");
        view_ivAtten.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_follow_ll = Utils.findRequiredView(source, R.id.follow_ll, "method 'clickEvt'");
        view_follow_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_fan_ll = Utils.findRequiredView(source, R.id.fan_ll, "method 'clickEvt'");
        view_fan_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorHomeActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the activity is no longer held by this binding from this point.
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvLevel = null;
        target.tvAccount = null;
        target.ivCopy = null;
        target.ivSign = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.fanLl = null;
        target.followLl = null;
        target.ivAtten = null;
        target.tablayout = null;
        target.viewpager = null;
        // Each listener is removed before its view reference is dropped, so no view keeps a path
        // back to the activity.
        view_fan_ll.setOnClickListener(null);
        view_fan_ll = null;
        view_follow_ll.setOnClickListener(null);
        view_follow_ll = null;
        view_ivAtten.setOnClickListener(null);
        view_ivAtten = null;
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_iv_copy.setOnClickListener(null);
        view_iv_copy = null;
    }
}
