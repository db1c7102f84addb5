/*
 * Connects ProxyBuyFragment's public view fields to views found by id under a given root view, and
 * releases them on unbind. After unbind the fragment's view fields are null, which is why
 * ProxyBuyFragment checks et1 and et2 for null in its delayed callbacks.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class ProxyBuyFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it serves as the already-unbound flag.
   */
  public ProxyBuyFragment target;

  @UiThread
  public ProxyBuyFragment_ViewBinding(ProxyBuyFragment target, View source) {
    this.target = target;

    // Each lookup fails straight away if the id is missing from source or the view has a different
    // type, so the layout must contain all twelve ids.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.editZone = Utils.findRequiredViewAsType(source, R.id.edit_zone, "field 'editZone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyBuyFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding destroyed views after its view is gone.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.et1 = null;
    target.et2 = null;
    target.tv4 = null;
    target.ll1 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.editZone = null;
  }
}
