/*
 * Binds and releases the five view fields of ShareMachineActivity. The constructors look up each
 * view by id inside a source view and assign it to the activity's public field, and unbind sets
 * every field back to null. The single-argument constructor uses the window's decor view, which is
 * the root of the whole window, as the source.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class ShareMachineActivity_ViewBinding implements Unbinder {
  public ShareMachineActivity target;

  @UiThread
  public ShareMachineActivity_ViewBinding(ShareMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMachineActivity_ViewBinding(ShareMachineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong class, and the
    // quoted field text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.cpBt = Utils.findRequiredViewAsType(source, R.id.cp_bt, "field 'cpBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMachineActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.cpBt = null;
  }
}
