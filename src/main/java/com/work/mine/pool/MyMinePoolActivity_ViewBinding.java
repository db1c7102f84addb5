/*
 * Looks up the activity's five bound views by id and stores them in its public fields, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as the
 * root for those lookups.
 */
package com.work.mine.pool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class MyMinePoolActivity_ViewBinding implements Unbinder {
  public MyMinePoolActivity target;

  @UiThread
  public MyMinePoolActivity_ViewBinding(MyMinePoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMinePoolActivity_ViewBinding(MyMinePoolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and the quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMinePoolActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tab1 = null;
    target.tab2 = null;
    target.container = null;
  }
}
