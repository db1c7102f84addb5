/*
 * Links the verification screen's seven annotated view fields to the views in its layout and
 * clears those links again.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  public RealNameAuthActivity target;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Uses the activity window's decor view as the root under which all views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target, View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it to the field's type. If any view is
    // absent or of another type, binding fails with the quoted field name.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.noBase = Utils.findRequiredViewAsType(source, R.id.no_base, "field 'noBase'", TextView.class);
    target.toBase = Utils.findRequiredViewAsType(source, R.id.to_base, "field 'toBase'", TextView.class);
    target.noAuth = Utils.findRequiredViewAsType(source, R.id.no_auth, "field 'noAuth'", TextView.class);
    target.toAuth = Utils.findRequiredViewAsType(source, R.id.to_auth, "field 'toAuth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // Binding can be cleared only once; a repeated unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are reset to null, so the activity holds no view references after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.noBase = null;
    target.toBase = null;
    target.noAuth = null;
    target.toAuth = null;
  }
}
