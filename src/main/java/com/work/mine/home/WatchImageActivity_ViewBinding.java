/*
 * Binds WatchImageActivity's four view fields by ID under a root view, checking the type of each
 * view, and clears them again in unbind, which may run only once per binding.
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
import com.work.mine.widgets.ZoomImageView;

public class WatchImageActivity_ViewBinding implements Unbinder {
  public WatchImageActivity target;

  @UiThread
  public WatchImageActivity_ViewBinding(WatchImageActivity target) {
    // Searches the activity's whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchImageActivity_ViewBinding(WatchImageActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view with ID image must be a ZoomImageView, or the type check throws.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ZoomImageView.class);
    target.imageSmall = Utils.findRequiredViewAsType(source, R.id.image_small, "field 'imageSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchImageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.image = null;
    target.imageSmall = null;
  }
}
