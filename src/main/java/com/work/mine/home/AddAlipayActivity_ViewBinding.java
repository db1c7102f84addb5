/*
 * Connects AddAlipayActivity's public view fields to the views of its layout and detaches them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup fails if the id is absent or the view has
 * another type. Call unbind only after binding, and only once.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class AddAlipayActivity_ViewBinding implements Unbinder {
  public AddAlipayActivity target;

  /**
   * Uses the whole window as the search root, so the activity's content view must already be set
   * before this runs.
   */
  @UiThread
  public AddAlipayActivity_ViewBinding(AddAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlipayActivity_ViewBinding(AddAlipayActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before nulling the fields, so a second unbind call hits the null check and
    // throws rather than running twice.
    AddAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.etAccount = null;
    target.ivAdd = null;
    target.btCommit = null;
    target.ivDel = null;
  }
}
