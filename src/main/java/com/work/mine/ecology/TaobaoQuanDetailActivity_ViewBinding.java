/*
 * Links TaobaoQuanDetailActivity to its layout. The constructor looks up each required view by id
 * under a root view and stores it in the activity's public fields. It also attaches debouncing
 * click listeners to quan_ll and iv_back, and both listeners forward to clickEvt. unbind clears
 * those fields and listeners, and it may run only once.
 */
package com.work.mine.ecology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;

/**
 * Auto generated code! Do not modify!
 */

public class TaobaoQuanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fields; null after unbind marks the bindings as cleared.
     */
    public TaobaoQuanDetailActivity target;

    /**
     * Both views are kept only so unbind can detach their click listeners.
     */
    public View view2131297096;
    public View view2131296797;

    @UiThread
    public TaobaoQuanDetailActivity_ViewBinding(TaobaoQuanDetailActivity target) {
        // The activity's decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaobaoQuanDetailActivity_ViewBinding(final TaobaoQuanDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, when the id is absent or the view has the wrong
        // type.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.btTv = Utils.findRequiredViewAsType(source, R.id.bt_tv, "field 'btTv'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
        target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", TextView.class);
        target.sec = Utils.findRequiredViewAsType(source, R.id.sec, "field 'sec'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
        target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", TextView.class);
        target.bt2 = Utils.findRequiredViewAsType(source, R.id.bt2, "field 'bt2'", TextView.class);
        target.quan = Utils.findRequiredViewAsType(source, R.id.quan, "field 'quan'", TextView.class);
        // quan_ll is both a field and a click source, so it is found once and then cast to
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.quan_ll, "field 'quanLl' and method 'clickEvt'");
        target.quanLl = Utils.castView(view, R.id.quan_ll, "field 'quanLl'", LinearLayout.class);
        view2131297096 = view;
        // This listener ignores rapid repeat clicks before calling clickEvt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        // iv_back has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickEvt'");
        view2131296797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaobaoQuanDetailActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.btTv = null;
        target.price = null;
        target.hour = null;
        target.min = null;
        target.sec = null;
        target.title = null;
        target.shop = null;
        target.sales = null;
        target.bt2 = null;
        target.quan = null;
        target.quanLl = null;

        // Removing the listeners drops the anonymous objects that still hold the activity.
        view2131297096.setOnClickListener(null);
        view2131297096 = null;
        view2131296797.setOnClickListener(null);
        view2131296797 = null;
    }
}
