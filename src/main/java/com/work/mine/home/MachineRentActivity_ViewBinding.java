/*
 * Fills MachineRentActivity's view fields from a root view and routes clicks on five of them to
 * clickEvt through debouncing listeners. When only the activity is given, the root is the window's
 * decor view. clickViews keeps the five clickable views together so that unbind can detach their
 * listeners after it has cleared the activity's fields. unbind marks the binding cleared, and a
 * second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;

/**
 * ButterKnife binding that fills the activity's view fields and sends five clicks to clickEvt.
 */
public class MachineRentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is also the test for a repeated unbind.
   */
  public MachineRentActivity target;

  /**
   * The views that got click listeners, in the order they were wired, kept for unbind.
   */
  public View[] clickViews;

  @UiThread
  public MachineRentActivity_ViewBinding(MachineRentActivity target) {
    // Binding against the decor view finds every id in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineRentActivity_ViewBinding(final MachineRentActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; fields named in the
    // text "and method 'clickEvt'" also get a click listener below.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share' and method 'clickEvt'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv1_5 = Utils.findRequiredViewAsType(source, R.id.tv1_5, "field 'tv1_5'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // tv4 and tv6 are bound as EditText, unlike the other tv fields.
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", EditText.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", EditText.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit' and method 'clickEvt'", Button.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus' and method 'clickEvt'", ImageView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus' and method 'clickEvt'", ImageView.class);
    target.sharecodeLl = Utils.findRequiredViewAsType(source, R.id.sharecode_ll, "field 'sharecodeLl'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack' and method 'clickEvt'", ImageView.class);

    // The array is built from the fields just assigned, so it must come after the lookups, or it
    // would hold nulls.
    clickViews = new View[] {target.btCommit, target.ivBack, target.share, target.minus, target.plus};
    for (View view : clickViews) {
      // Each view gets its own listener. Each one passes the clicked view, so clickEvt can tell
      // the five apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickEvt(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineRentActivity target = this.target;
    // Nulling target before clearing makes a second call throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.share = null;
    target.img = null;
    target.tv1 = null;
    target.tv1_5 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.btCommit = null;
    target.minus = null;
    target.plus = null;
    target.sharecodeLl = null;
    target.ivBack = null;

    // The listeners are removed through clickViews, because the activity's own fields were nulled
    // above.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
