/*
 * Fills the many view fields of OrderDetailBuyingFragment from its inflated view in one
 * constructor, and sets each of them back to null in unbind. Every field is looked up by its
 * resource id and checked against the expected widget type.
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

/**
 * Holds the fragment only until unbind, which also uses it to detect a repeated call.
 */
public class OrderDetailBuyingFragment_ViewBinding implements Unbinder {
  public OrderDetailBuyingFragment target;

  @UiThread
  public OrderDetailBuyingFragment_ViewBinding(OrderDetailBuyingFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any one of these ids fails at bind time rather
    // than later on first use.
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
    // btn1 and btn2 are bound as Button; btn3 is bound further down, inside the same run of
    // lookups.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.cp3 = Utils.findRequiredViewAsType(source, R.id.cp3, "field 'cp3'", TextView.class);
    // qrcodeIv is bound as an ImageView and qrLl as a LinearLayout.
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcodeIv'", ImageView.class);
    target.qrLl = Utils.findRequiredViewAsType(source, R.id.qr_ll, "field 'qrLl'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.imgt = Utils.findRequiredViewAsType(source, R.id.imgt, "field 'imgt'", ImageView.class);
    target.namet = Utils.findRequiredViewAsType(source, R.id.namet, "field 'namet'", TextView.class);
    target.bankt = Utils.findRequiredViewAsType(source, R.id.bankt, "field 'bankt'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cardno = Utils.findRequiredViewAsType(source, R.id.cardno, "field 'cardno'", TextView.class);
    // The st fields alternate: st1 to st4 are TextViews, and st11, st22 and st33 between them are
    // LineViews, so a type change in the layout must be matched here.
    target.st1 = Utils.findRequiredViewAsType(source, R.id.st1, "field 'st1'", TextView.class);
    target.st11 = Utils.findRequiredViewAsType(source, R.id.st11, "field 'st11'", LineView.class);
    target.st2 = Utils.findRequiredViewAsType(source, R.id.st2, "field 'st2'", TextView.class);
    target.st22 = Utils.findRequiredViewAsType(source, R.id.st22, "field 'st22'", LineView.class);
    target.st3 = Utils.findRequiredViewAsType(source, R.id.st3, "field 'st3'", TextView.class);
    target.st33 = Utils.findRequiredViewAsType(source, R.id.st33, "field 'st33'", LineView.class);
    target.st4 = Utils.findRequiredViewAsType(source, R.id.st4, "field 'st4'", TextView.class);
    // flowZone, mainZone, btnZone and selectPayLl are all bound as LinearLayout.
    target.flowZone = Utils.findRequiredViewAsType(source, R.id.flow_zone, "field 'flowZone'", LinearLayout.class);
    target.mainZone = Utils.findRequiredViewAsType(source, R.id.main_zone, "field 'mainZone'", LinearLayout.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
    target.btnZone = Utils.findRequiredViewAsType(source, R.id.btn_zone, "field 'btnZone'", LinearLayout.class);
    target.selectPayLl = Utils.findRequiredViewAsType(source, R.id.select_pay_ll, "field 'selectPayLl'", LinearLayout.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
    // Last lookup; when the constructor returns, every field listed above is non-null.
    target.refreshIco = Utils.findRequiredViewAsType(source, R.id.refresh_ico, "field 'refreshIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailBuyingFragment target = this.target;
    // Guards against a second unbind, which would find the target already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the fragment keeps no views after unbind; a field added
    // above needs a matching line here.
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
    target.btn1 = null;
    target.btn2 = null;
    target.cp3 = null;
    target.qrcodeIv = null;
    target.qrLl = null;
    target.tvPay = null;
    target.imgt = null;
    target.namet = null;
    target.bankt = null;
    target.name = null;
    target.cardno = null;
    target.st1 = null;
    target.st11 = null;
    target.st2 = null;
    target.st22 = null;
    target.st3 = null;
    target.st33 = null;
    target.st4 = null;
    target.flowZone = null;
    target.mainZone = null;
    target.btn3 = null;
    target.btnZone = null;
    target.selectPayLl = null;
    target.tv44 = null;
    target.refreshIco = null;
  }
}
