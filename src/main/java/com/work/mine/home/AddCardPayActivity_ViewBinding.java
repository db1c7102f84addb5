/*
 * Connects AddCardPayActivity's public view fields, including the bank row, bank label and branch
 * input, to the views of its layout, and clears them again on unbind. Each lookup by id fails at
 * bind time if the view is missing or has another type, so the layout must contain all nine views.
 * unbind is meant to run once, after binding.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class AddCardPayActivity_ViewBinding implements Unbinder {
  public AddCardPayActivity target;

  /**
   * Searches the window's decor view, so the activity's content must be in place before this
   * constructor runs.
   */
  @UiThread
  public AddCardPayActivity_ViewBinding(AddCardPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardPayActivity_ViewBinding(AddCardPayActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // bankLl is bound as a LinearLayout; the activity attaches its bank-picker click to it.
    target.bankLl = Utils.findRequiredViewAsType(source, R.id.bank_ll, "field 'bankLl'", LinearLayout.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target and nulls the reference before clearing the fields, so a repeated unbind
    // finds null and throws.
    AddCardPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.etAccount = null;
    target.tvBank = null;
    target.bankLl = null;
    target.etBank = null;
    target.btCommit = null;
    target.ivDel = null;
  }
}
