/*
 * Binds WcScanResultActivity's three view fields to views in its layout and releases them again.
 * The one-argument constructor uses the window's decor view as the lookup root, so it only finds
 * views once the layout is set. Each lookup fails with a message naming the field when the view is
 * missing or has another type.
 */
package com.work.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class WcScanResultActivity_ViewBinding implements Unbinder {
  public WcScanResultActivity target;

  @UiThread
  public WcScanResultActivity_ViewBinding(WcScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WcScanResultActivity_ViewBinding(WcScanResultActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // passing silently.
    WcScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.img = null;
    target.tv0 = null;
  }
}
