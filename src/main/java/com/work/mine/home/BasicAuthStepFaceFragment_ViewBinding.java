/*
 * Binds the commit button of BasicAuthStepFaceFragment. The constructor finds the view, casts it
 * into the fragment's field and routes debounced clicks to onViewClicked, while unbind undoes all
 * three.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;

public class BasicAuthStepFaceFragment_ViewBinding implements Unbinder {
  public BasicAuthStepFaceFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field is cleared.
   */
  public View btCommitView;

  @UiThread
  public BasicAuthStepFaceFragment_ViewBinding(final BasicAuthStepFaceFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicAuthStepFaceFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCommit = null;

    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
