/*
 * Assigns VideoLikeFragment's recyclerview and refreshLayout fields from views inside source, and
 * clears them again in unbind. The constructor fails when an id is missing or the view has another
 * type. unbind may run only once per binding.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.VideoData;
import com.work.mine.entity.VideoEbo;
import com.work.mine.okhttp.ApiHelper;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding for VideoLikeFragment, in the form of the committed *_ViewBinding classes. */
public class VideoLikeFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. Its being null is what marks the bindings as cleared.
     */
    public VideoLikeFragment target;

    @UiThread
    public VideoLikeFragment_ViewBinding(final VideoLikeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of the wrong type; the quoted field
        // name is used in that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoLikeFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later call hits the check above.
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
