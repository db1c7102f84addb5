/*
 * Binds LoginActivity's views by id and sends their clicks to its handleClick, then undoes both in
 * unbind. The constructor looks up each required view under a root view and stores it in the
 * activity's public field. For the five clickable views it also keeps the view in a view… field
 * and attaches a listener that calls target.handleClick with the clicked view. unbind may run only
 * once after construction: it clears the activity's fields, detaches the listeners held in the
 * view… fields and drops every reference, so the activity can be released.
 */
package com.work.mine.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;
import com.work.mine.widgets.SlidingVerification;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  public LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view… fields below do the
   * same for their own views.
   */
  public View view7f090484;

  public View view7f090071;

  public View view7f0904bc;

  public View view7f090492;

  public View view7f0904b8;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be inside the
    // activity's content, and the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent, so a
    // layout without tv_country fails here and not later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'handleClick'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view7f090484 = view;
    // Butter Knife's debouncing listener ignores a rapid repeat click. All five clickable views
    // share handleClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, and throws if the view is missing or
    // has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvInit = Utils.findRequiredViewAsType(source, R.id.tv_init, "field 'tvInit'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SlidingVerification.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'handleClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'handleClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'handleClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'handleClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.slideRl = Utils.findRequiredViewAsType(source, R.id.slide_rl, "field 'slideRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast here instead of working on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // lives on.
    target.tvCountry = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvInit = null;
    target.sbProgress = null;
    target.tvDone = null;
    target.btCommit = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.tvProtocol = null;
    target.slideRl = null;

    // Detaching drops the anonymous listeners, and each of them holds the activity as its captured
    // final target.
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
  }
}
