/*
 * Connects AddPayMethodActivity's back icon, title and three option rows to its layout views by
 * id, and releases them on unbind. The rows must be RelativeLayouts in the layout, or binding
 * fails.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class AddPayMethodActivity_ViewBinding implements Unbinder {
  public AddPayMethodActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  @UiThread
  public AddPayMethodActivity_ViewBinding(AddPayMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayMethodActivity_ViewBinding(AddPayMethodActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", RelativeLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", RelativeLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls target before the fields, so a second unbind throws.
    AddPayMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
  }
}
