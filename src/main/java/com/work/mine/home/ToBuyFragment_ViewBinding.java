/*
 * Binds the eight view fields of ToBuyFragment from the view passed as source and clears them on
 * unbind. Each field is looked up by id and cast to the class it is declared with, so the layout
 * must hold every id with a matching view type. There is a single constructor, so the caller must
 * supply the fragment's inflated root view as the source.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.work.mine.R;

public class ToBuyFragment_ViewBinding implements Unbinder {
  public ToBuyFragment target;

  @UiThread
  public ToBuyFragment_ViewBinding(ToBuyFragment target, View source) {
    this.target = target;

    // tablayout2 must be a CommonTabLayout, and the remaining ids must match the widget classes
    // named below.
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", CommonTabLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBuyFragment target = this.target;
    // Nulling target before the fields makes a repeated unbind throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout2 = null;
    target.etInput = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btCommit = null;
    target.tv3 = null;
    target.label = null;
    target.tvAll = null;
  }
}
