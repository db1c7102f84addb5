/*
 * Connects DividenRankActivity's ButterKnife-annotated fields to the views in its layout and
 * clears them again on unbind. The one-argument constructor looks the views up under the activity
 * window's decor view. Each lookup goes through findRequiredViewAsType, which fails if an id is
 * missing or has a different view type. unbind() may be called only once.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class DividenRankActivity_ViewBinding implements Unbinder {
    public DividenRankActivity target;

    @UiThread
    public DividenRankActivity_ViewBinding(DividenRankActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DividenRankActivity_ViewBinding(DividenRankActivity target, View source) {
        // The target is kept so that unbind() can null the same fields later.
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.listFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'listFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DividenRankActivity target = this.target;
        // A second unbind() call finds target already null and throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once they are unbound.
        target.ivBack = null;
        target.tvTitle = null;
        target.tv1 = null;
        target.recyclerview = null;
        target.listFl = null;
    }
}
