/*
 * Binds WechatPayActivity's seven view fields to views in its layout. Each view is looked up by
 * id, from the decor view or a given root, and cast to the field's type. A missing view, or one of
 * another type, fails at bind time with a message naming the field, so layout ids and field types
 * must match.
 */
package com.work.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;

public class WechatPayActivity_ViewBinding implements Unbinder {
  public WechatPayActivity target;

  @UiThread
  public WechatPayActivity_ViewBinding(WechatPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatPayActivity_ViewBinding(WechatPayActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout view must be a RoundedImageView, not just an ImageView, or this typed lookup
    // fails.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.mainZone = Utils.findRequiredViewAsType(source, R.id.main_zone, "field 'mainZone'", LinearLayout.class);
    target.inputZone = Utils.findRequiredViewAsType(source, R.id.input_zone, "field 'inputZone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw. Nulling every field afterwards means
    // the activity no longer holds the views.
    WechatPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.img = null;
    target.input = null;
    target.tv0 = null;
    target.mainZone = null;
    target.inputZone = null;
  }
}
