/*
 * Connects OrderDetailOtherFragment's public view fields to the views of its inflated layout and
 * releases them again. The constructor looks up each view by id and assigns it to the fragment.
 * unbind clears the back reference and every field, which is what makes the fragment's null checks
 * in bindData return early afterwards.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class OrderDetailOtherFragment_ViewBinding implements Unbinder {
  public OrderDetailOtherFragment target;

  @UiThread
  public OrderDetailOtherFragment_ViewBinding(OrderDetailOtherFragment target, View source) {
    // target is kept so unbind can clear the same fragment later, and it also marks whether the
    // bindings are still live.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // class. The layout must therefore contain all thirteen ids with these view types.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.flowZone = Utils.findRequiredViewAsType(source, R.id.flow_zone, "field 'flowZone'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailOtherFragment target = this.target;
    // Unbinding twice fails fast: the first call nulls target, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the old view tree and tells the fragment that no views are bound
    // any more.
    target.tv1 = null;
    target.img1 = null;
    target.flowZone = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.img2 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tvType = null;
  }
}
