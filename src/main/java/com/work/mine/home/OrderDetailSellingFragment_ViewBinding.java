/*
 * Connects OrderDetailSellingFragment's public view fields to the views of its layout and clears
 * them on unbind. The constructor resolves each id from source with the expected class, including
 * the two LineView connectors. unbind drops the back reference and every field. After that, the
 * fragment's checks on orderNo and btn1 see that the views are gone even while the countdown or
 * callbacks are still running.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;
import com.work.mine.widgets.LineView;

public class OrderDetailSellingFragment_ViewBinding implements Unbinder {
  public OrderDetailSellingFragment target;

  @UiThread
  public OrderDetailSellingFragment_ViewBinding(OrderDetailSellingFragment target, View source) {
    // target is kept so unbind can reach the same fragment, and it also records whether the
    // bindings are live.
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class throws. The seller
    // layout must therefore provide all twenty-three ids with these types, with st11 and st22 as
    // LineView.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.cpBt = Utils.findRequiredViewAsType(source, R.id.cp_bt, "field 'cpBt'", ImageView.class);
    target.cp2 = Utils.findRequiredViewAsType(source, R.id.cp2, "field 'cp2'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
    target.st1 = Utils.findRequiredViewAsType(source, R.id.st1, "field 'st1'", TextView.class);
    target.st11 = Utils.findRequiredViewAsType(source, R.id.st11, "field 'st11'", LineView.class);
    target.st2 = Utils.findRequiredViewAsType(source, R.id.st2, "field 'st2'", TextView.class);
    target.st22 = Utils.findRequiredViewAsType(source, R.id.st22, "field 'st22'", LineView.class);
    target.st3 = Utils.findRequiredViewAsType(source, R.id.st3, "field 'st3'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.payZone = Utils.findRequiredViewAsType(source, R.id.pay_zone, "field 'payZone'", LinearLayout.class);
    // btn1 is bound as a Button here, but its click handling is attached and removed by the
    // fragment's initOstatus.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.refreshIco = Utils.findRequiredViewAsType(source, R.id.refresh_ico, "field 'refreshIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailSellingFragment target = this.target;
    // A second unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the btn1 check in onTick and the orderNo check in initBasic skip
    // their work instead of writing to detached views.
    target.orderNo = null;
    target.cpBt = null;
    target.cp2 = null;
    target.tvStatus = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv44 = null;
    target.st1 = null;
    target.st11 = null;
    target.st2 = null;
    target.st22 = null;
    target.st3 = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.payZone = null;
    target.btn1 = null;
    target.refreshIco = null;
  }
}
