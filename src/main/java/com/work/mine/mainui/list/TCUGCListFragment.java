/*
 * Pages through the user's videos into mVideoList, a list shared by the adapter and by the player
 * the tiles open. Two triggers start a request: a pull sets page 1, and a scroll to the end steps
 * to the next page. Each trigger sets pagenum and calls load. load marks loading and sends the
 * request, and handlerMessage clears loading, replaces or extends the list, and recomputes
 * hasMore. A failed response restores pagenum.
 */
package com.work.mine.mainui.list;

import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.VideoData;
import com.work.mine.entity.VideoEbo;
import com.work.mine.home.VideoPlayerActivity;
import com.work.mine.okhttp.ApiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's own videos as tiles with their review status (TCUGCVideoListAdapter).
 * Pull to reload; the next page is asked for when the list is scrolled to its end. A tile opens
 * the player over the loaded videos. The views are bound by TCUGCListFragment_ViewBinding.
 */
public class TCUGCListFragment extends BaseFragment {

    public RecyclerView mRvVideoList;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public TextView mEmptyView;

    public TCUGCVideoListAdapter mAdapter;
    public List<VideoEbo> mVideoList = new ArrayList<>();
    /**
     * The 1-based page of the request in flight, or of the last one answered.
     */
    public int pagenum = 1;
    public boolean hasMore = true;
    /**
     * True between load and its response, so neither trigger starts a second request meanwhile.
     */
    public boolean loading = false;

    @Override
    public int layoutId() {
        return R.layout.fragment_tcugc_list;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView(View view) {
        mAdapter = new TCUGCVideoListAdapter(context, mVideoList) {
            @Override
            public void onBindVH(VideoVideoHolder holder, int position) {
                super.onBindVH(holder, position);
                holder.itemView.setOnClickListener(v ->
                        VideoPlayerActivity.start(context, mVideoList, holder.getAdapterPosition(), false));
            }
        };
        // Two columns of tiles.
        mRvVideoList.setLayoutManager(new GridLayoutManager(context, 2));
        mRvVideoList.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (loading) {
                // A pull during a pending request only stops the spinner; the pending response
                // still arrives.
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            pagenum = 1;
            load();
        });
        mRvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the list has reached its bottom.
                if (dy > 0 && hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    // Advanced before the request. handlerMessage steps it back if the request
                    // fails.
                    pagenum++;
                    load();
                }
            }
        });
    }

    @Override
    public void initData() {
        pagenum = 1;
        load();
    }

    public void load() {
        if (!MyApp.app.hasLogin()) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        loading = true;
        ApiHelper.getvideolistbyuserid(MyApp.app.getUserId(), pagenum + "", mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        if (msg.what != ApiHelper.VIDEO_LIST_BY_USERID) return; // getvideolistbyuserid
        loading = false;
        // loading is already cleared above, so a response that arrives after the views are gone
        // still unblocks later requests.
        if (mSwipeRefreshLayout == null) return;
        mSwipeRefreshLayout.setRefreshing(false);
        ResultVo resultVo = (ResultVo) msg.obj;
        if (resultVo.getResult() != 0) {
            // Example: a scroll asks for page 3, the request fails, and pagenum returns to 2, so
            // the next scroll asks for page 3 again.
            if (pagenum > 1) pagenum--;
            showToast(resultVo.getResultNote());
            return;
        }
        VideoData.VideoResults data = ((VideoData) resultVo.getDetail()).getData();
        List<VideoEbo> results = data == null ? null : data.getResults();
        // Page 1 replaces the list. Later pages append to it.
        if (pagenum <= 1) mVideoList.clear();
        if (results != null) mVideoList.addAll(results);
        // Example: with totalPage 3, page 2 leaves hasMore true and page 3 sets it false. An empty
        // or missing page also stops further requests.
        hasMore = results != null && !results.isEmpty() && data.getTotalPage() > pagenum;
        mAdapter.notifyDataSetChanged();
        mEmptyView.setVisibility(mVideoList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
