package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;

/**
 * Binds ManualPayActivity's views by id and sends seven of them to clickEvt. unbind() reverses
 * this and may run only once.
 */
public class ManualPayActivity_ViewBinding implements Unbinder {
  public ManualPayActivity target;

  public View ivBackClickView;
  public View cp1ClickView;
  public View cp2ClickView;
  public View ll1ClickView;
  public View ll2ClickView;
  public View cp3ClickView;
  public View btnCommitClickView;

  @UiThread
  public ManualPayActivity_ViewBinding(ManualPayActivity target) {
    // Uses the window's decor view as the root, so a matching id anywhere in the activity's window
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualPayActivity_ViewBinding(final ManualPayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back view. The message names both the field and the click
    // method so the error points at the binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickEvt'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The listener captures target, so it has to be removed in unbind to let go of the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cp1, "field 'cp1' and method 'clickEvt'");
    target.cp1 = Utils.castView(view, R.id.cp1, "field 'cp1'", ImageView.class);
    cp1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cp2, "field 'cp2' and method 'clickEvt'");
    target.cp2 = Utils.castView(view, R.id.cp2, "field 'cp2'", ImageView.class);
    cp2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    target.wp = Utils.findRequiredViewAsType(source, R.id.wp, "field 'wp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'clickEvt'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    target.ali = Utils.findRequiredViewAsType(source, R.id.ali, "field 'ali'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'clickEvt'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cp3, "field 'cp3' and method 'clickEvt'");
    // cp3 is cast to TextView, while cp1 and cp2 are ImageView. The view in the layout must be of
    // that type or castView throws.
    target.cp3 = Utils.castView(view, R.id.cp3, "field 'cp3'", TextView.class);
    cp3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
    target.qrLl = Utils.findRequiredViewAsType(source, R.id.qr_ll, "field 'qrLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'clickEvt'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualPayActivity target = this.target;
    // Because target is cleared first, a second call fails here instead of reaching the already
    // nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.cp1 = null;
    target.tv3 = null;
    target.cp2 = null;
    target.wp = null;
    target.ll1 = null;
    target.ali = null;
    target.ll2 = null;
    target.qrcodeIv = null;
    target.cp3 = null;
    target.qrLl = null;
    target.btnCommit = null;

    // Each saved click view drops its listener, which breaks the reference from the view back to
    // the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    cp1ClickView.setOnClickListener(null);
    cp1ClickView = null;
    cp2ClickView.setOnClickListener(null);
    cp2ClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    cp3ClickView.setOnClickListener(null);
    cp3ClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
  }
}
