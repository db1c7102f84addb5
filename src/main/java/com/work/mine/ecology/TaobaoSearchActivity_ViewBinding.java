/*
 * Links TaobaoSearchActivity to its layout by finding eight required views by id and storing them
 * in the activity's public fields. No click listeners are attached here, because the activity sets
 * its own in setListener. unbind sets the fields back to null and may run only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;

/**
 * Auto generated code! Do not modify!
 */

public class TaobaoSearchActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    public TaobaoSearchActivity target;

    @UiThread
    public TaobaoSearchActivity_ViewBinding(TaobaoSearchActivity target) {
        // The activity's decor view is the root under which every view is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaobaoSearchActivity_ViewBinding(TaobaoSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view is of another
        // type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
        target.typeIco = Utils.findRequiredViewAsType(source, R.id.type_ico, "field 'typeIco'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaobaoSearchActivity target = this.target;
        // A second unbind throws instead of repeating the clears.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code that runs later must not rely
        // on them.
        target.ivBack = null;
        target.searchEt = null;
        target.searchTv = null;
        target.container = null;
        target.searchLl = null;
        target.typeIco = null;
        target.recyclerview = null;
        target.refreshlayout = null;
    }
}
