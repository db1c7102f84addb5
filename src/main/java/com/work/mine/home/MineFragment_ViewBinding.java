/*
 * Connects MineFragment's view fields to the views of its inflated layout and sends clicks on five
 * of them to handleClick. The constructor looks up every id under source and assigns the typed
 * view straight onto the fragment's public fields. The clickable views are also kept here, so
 * unbind can detach their listeners after the fragment's own fields have been cleared. unbind
 * nulls everything and can run only once per binding.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  public MineFragment target;

  /**
   * Raw references to the views that got click listeners. They are needed because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  public View ivServiceClickView;
  public View ivMessageClickView;
  public View btCopyClickView;
  public View ll1ClickView;
  public View ll2ClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // given class; the quoted text names the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    View view;
    // Clickable views are fetched in two steps: the plain View is kept for the listener, and
    // castView checks the type before assigning the field.
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'handleClick'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", RoundedImageView.class);
    ivServiceClickView = view;
    // DebouncingOnClickListener ignores further clicks arriving right after one is handled, so a
    // quick double tap does not call handleClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment is captured as a final variable; unbind removes this listener, so it cannot
        // fire once the fields are nulled.
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'handleClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", RoundedImageView.class);
    ivMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // Views with no click handling are bound in one call.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'handleClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", Button.class);
    btCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    // ll1 and ll2 are routed to the same handleClick as the image buttons, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'handleClick'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'handleClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // The six animation views are only bound here; the fragment loads their images in initView.
    target.gifTop = Utils.findRequiredViewAsType(source, R.id.gif_top, "field 'gifTop'", ImageView.class);
    target.gifCenter = Utils.findRequiredViewAsType(source, R.id.gif_center, "field 'gifCenter'", ImageView.class);
    target.gifLeft1 = Utils.findRequiredViewAsType(source, R.id.gif_left1, "field 'gifLeft1'", ImageView.class);
    target.gifRight1 = Utils.findRequiredViewAsType(source, R.id.gif_right1, "field 'gifRight1'", ImageView.class);
    target.gifLeft2 = Utils.findRequiredViewAsType(source, R.id.gif_left2, "field 'gifLeft2'", ImageView.class);
    target.gifRight2 = Utils.findRequiredViewAsType(source, R.id.gif_right2, "field 'gifRight2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy of the target, so the field can be cleared before the fragment's fields
    // are nulled.
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view hierarchy after
    // that hierarchy is torn down.
    target.ivBg = null;
    target.ivAvatar = null;
    target.ivService = null;
    target.ivMessage = null;
    target.llRight = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvInvite = null;
    target.btCopy = null;
    target.llCenter = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.gifTop = null;
    target.gifCenter = null;
    target.gifLeft1 = null;
    target.gifRight1 = null;
    target.gifLeft2 = null;
    target.gifRight2 = null;

    // Each listener is removed through the stored view and the reference is then dropped, in the
    // same order for all five clickable views.
    ivServiceClickView.setOnClickListener(null);
    ivServiceClickView = null;
    ivMessageClickView.setOnClickListener(null);
    ivMessageClickView = null;
    btCopyClickView.setOnClickListener(null);
    btCopyClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
  }
}
