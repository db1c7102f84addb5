/*
 * Binds the fragment's twelve @BindView fields to the views with matching ids under the given
 * source view, and sets all twelve back to null on unbind.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class BasicAuthStep1Fragment_ViewBinding implements Unbinder {
  public BasicAuthStep1Fragment target;

  @UiThread
  public BasicAuthStep1Fragment_ViewBinding(BasicAuthStep1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or its view is not the expected class.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
    target.china = Utils.findRequiredViewAsType(source, R.id.china, "field 'china'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", LinearLayout.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etMing = Utils.findRequiredViewAsType(source, R.id.et_ming, "field 'etMing'", EditText.class);
    target.etXing = Utils.findRequiredViewAsType(source, R.id.et_xing, "field 'etXing'", EditText.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicAuthStep1Fragment target = this.target;
    // target is cleared here, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's check on china makes a late submit click return without
    // doing anything.
    target.tv1 = null;
    target.ll1 = null;
    target.etName = null;
    target.etId = null;
    target.btCommit = null;
    target.china = null;
    target.type = null;
    target.etNo = null;
    target.etMing = null;
    target.etXing = null;
    target.other = null;
    target.tvType = null;
  }
}
