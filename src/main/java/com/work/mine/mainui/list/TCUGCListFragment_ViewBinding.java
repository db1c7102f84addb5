/*
 * Binds the video list, its pull-to-refresh container and the empty-state text of
 * TCUGCListFragment from a root view the fragment supplies, and clears those fields on unbind. A
 * lookup fails on a missing or wrongly typed view.
 */
package com.work.mine.mainui.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.mine.R;

public class TCUGCListFragment_ViewBinding implements Unbinder {
  public TCUGCListFragment target;

  @UiThread
  public TCUGCListFragment_ViewBinding(TCUGCListFragment target, View source) {
    this.target = target;

    target.mRvVideoList = Utils.findRequiredViewAsType(source, R.id.main_rv_video_list, "field 'mRvVideoList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_listview_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCUGCListFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideoList = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
  }
}
