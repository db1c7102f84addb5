/*
 * Connects the layout's views to BasicAuthStep2Fragment: the constructor finds the three channel
 * images and the pay button by id in the given root view and stores them in the fragment's fields,
 * and unbind sets those fields back to null.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class BasicAuthStep2Fragment_ViewBinding implements Unbinder {
  public BasicAuthStep2Fragment target;

  @UiThread
  public BasicAuthStep2Fragment_ViewBinding(BasicAuthStep2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", ImageView.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", ImageView.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", ImageView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicAuthStep2Fragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.btnPay = null;
  }
}
