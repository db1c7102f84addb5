/*
 * Attaches the twelve public view fields of SeniorAuthActivity to its layout and detaches them
 * again. The one-argument constructor binds against the activity's window decor view. The other
 * looks up every id under the root it is given and fails at once on a missing id or a wrong type.
 * unbind releases the target and nulls the same fields.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;

public class SeniorAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null and uses that to reject a second call.
   */
  public SeniorAuthActivity target;

  @UiThread
  public SeniorAuthActivity_ViewBinding(SeniorAuthActivity target) {
    // Searching the decor view covers every id placed in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeniorAuthActivity_ViewBinding(SeniorAuthActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
    // The three images are looked up as RoundedImageView, so the layout must declare that type or
    // a subclass of it.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RoundedImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RoundedImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", RoundedImageView.class);
    target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'fl1'", FrameLayout.class);
    target.fl2 = Utils.findRequiredViewAsType(source, R.id.fl2, "field 'fl2'", FrameLayout.class);
    target.fl3 = Utils.findRequiredViewAsType(source, R.id.fl3, "field 'fl3'", FrameLayout.class);
  }

  /**
   * Overrides must call this. A second call throws IllegalStateException, and after the first call
   * the activity keeps no reference to these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeniorAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.btCommit = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.fl1 = null;
    target.fl2 = null;
    target.fl3 = null;
  }
}
