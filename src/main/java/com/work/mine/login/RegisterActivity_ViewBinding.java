/*
 * Binds RegisterActivity's views by id and sends the clicks of five of them to its handleClick;
 * unbind reverses this. The constructor stores each required view in the matching public field of
 * the activity. For tv_country, bt_commit, tv_tip, bt_send and tv_agree it also keeps the view in
 * a view… field and attaches a listener that passes the clicked view to handleClick. unbind may
 * run only once: it nulls the activity's fields, then detaches the five listeners and drops its
 * own references.
 */
package com.work.mine.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, so a second unbind can be detected.
   */
  public RegisterActivity target;

  /**
   * Held only so unbind can detach this view's click listener; each view… field below does the
   * same for one clickable view.
   */
  public View view7f090484;

  public View view7f090071;

  public View view7f0904c5;

  public View view7f090074;

  public View view7f090470;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks views up under the window's decor view, so the activity's content must be set before
    // this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if tv_country is absent, so a layout mismatch
    // fails during binding.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'handleClick'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view7f090484 = view;
    // The debouncing listener ignores rapid repeat clicks. Every clickable view shares
    // handleClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // Looks up the view and casts it to EditText in one step, and throws if it is missing or of
    // another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'handleClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'handleClick'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'handleClick'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'handleClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // etName and etId are bound last, but RegisterActivity's initView registers a text watcher on
    // etName, so the binding must be complete before that.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be collected.
    target.tvCountry = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etInvite = null;
    target.cbAgree = null;
    target.btCommit = null;
    target.tvTip = null;
    target.btSend = null;
    target.tvAgree = null;
    target.etName = null;
    target.etId = null;

    // Removing each listener drops the anonymous class that captured the activity as target.
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
  }
}
