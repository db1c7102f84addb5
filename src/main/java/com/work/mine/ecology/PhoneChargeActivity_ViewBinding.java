/*
 * Wires PhoneChargeActivity's views by finding each required view in the source tree, casting it
 * and storing it in the activity's fields. The back, history and clear views get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those three views are also kept here
 * so unbind can remove their listeners. unbind nulls every bound field and can run only once per
 * binding.
 */
package com.work.mine.ecology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;

public class PhoneChargeActivity_ViewBinding implements Unbinder {
    public PhoneChargeActivity target;

    public View view7f09021d;
    public View view7f09022d;
    public View view7f0900ff;

    @UiThread
    public PhoneChargeActivity_ViewBinding(PhoneChargeActivity target) {
        // Binding against the window's decor view covers the whole activity layout, so every id
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneChargeActivity_ViewBinding(final PhoneChargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent from the layout,
        // so a renamed or removed view fails at bind time instead of becoming a null field later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_his, "field 'ivHis' and method 'onViewClicked'");
        target.ivHis = Utils.castView(view, R.id.iv_his, "field 'ivHis'", ImageView.class);
        view7f09022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneChargeActivity target = this.target;
        // A second call throws, since the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivHis = null;
        target.et1 = null;
        target.close = null;
        target.tv1 = null;
        target.recyclerview = null;

        // Removing the listeners stops the retained views from referencing the activity through
        // their click callbacks.
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
    }
}
