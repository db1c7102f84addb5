/*
 * Connects WalletActivity to its layout with Butter Knife: the constructor looks up each required
 * view by id, stores it in the activity's fields, and routes taps on the back icon, the four
 * buttons and the right-hand zone to the activity's clickEvt. Clickable views are also kept in
 * this binder's own fields so that unbind can detach their listeners later. The constructor must
 * run once the activity's content is in place, because a lookup for an id that is absent from the
 * view tree fails. unbind clears everything and may be called only once.
 */
package com.work.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  public WalletActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other View fields
   * below.
   */
  public View ivBackView;

  public View btChargeView;

  public View btCashView;

  public View btChangeView;

  public View btOtcView;

  public View rightZoneView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickEvt'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures the final target, so the activity stays referenced until unbind
    // removes the listener; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; these text views get no
    // listener, so the binder keeps no field for them.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_charge, "field 'btCharge' and method 'clickEvt'");
    target.btCharge = Utils.castView(view, R.id.bt_charge, "field 'btCharge'", Button.class);
    btChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cash, "field 'btCash' and method 'clickEvt'");
    target.btCash = Utils.castView(view, R.id.bt_cash, "field 'btCash'", Button.class);
    btCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change, "field 'btChange' and method 'clickEvt'");
    target.btChange = Utils.castView(view, R.id.bt_change, "field 'btChange'", Button.class);
    btChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_otc, "field 'btOtc' and method 'clickEvt'");
    target.btOtc = Utils.castView(view, R.id.bt_otc, "field 'btOtc'", Button.class);
    btOtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    // The list is bound without a listener, the same as the text views.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_zone, "field 'rightZone' and method 'clickEvt'");
    target.rightZone = Utils.castView(view, R.id.right_zone, "field 'rightZone'", LinearLayout.class);
    rightZoneView = view;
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
    WalletActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on view fields that the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.ivBack = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.btCharge = null;
    target.btCash = null;
    target.btChange = null;
    target.btOtc = null;
    target.recyclerview = null;
    target.rightZone = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btChargeView.setOnClickListener(null);
    btChargeView = null;
    btCashView.setOnClickListener(null);
    btCashView = null;
    btChangeView.setOnClickListener(null);
    btChangeView = null;
    btOtcView.setOnClickListener(null);
    btOtcView = null;
    rightZoneView.setOnClickListener(null);
    rightZoneView = null;
  }
}
