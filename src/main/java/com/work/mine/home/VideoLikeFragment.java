/*
 * Shows a paged, three-column grid of the videos a user has liked, and opens the player on a
 * tapped item. initData picks the user id, taken from the "userid" argument or else from the
 * logged-in user, and asks ApiHelper for page pagenum. Replies come back through mHandler into
 * handlerMessage, which fills itemList (the same list the adapter displays) and closes the refresh
 * or load-more indicator. Pull-to-refresh resets pagenum to 1, and load-more increments it before
 * requesting, so pagenum holds the page of the request in flight.
 */
package com.work.mine.home;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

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
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class VideoLikeFragment extends BaseFragment {


    /**
     * 1-based page number sent with each request; a value of 1 or less means the reply replaces
     * the list rather than adding to it.
     */
    public int pagenum = 1;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshLayout;


    public MyAdapter myAdapter;
    /**
     * The adapter is built on this very list, so it must be changed in place (clear/addAll) and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    public List<VideoEbo> itemList = new ArrayList<>();
    /**
     * Stays null when there is no argument and nobody is logged in, and initData then sends no
     * request.
     */
    public String userid;

    @Override
    public int layoutId() {
        return R.layout.fragment_video_work;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is hidden for any message, before the code checks which request it
        // answers.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.LIKE_VIDEO_LIST_BY_USERID:
                ResultVo data = (ResultVo) msg.obj;
                // Only a result code of 0 touches the list; any other code falls through to the
                // indicator cleanup below.
                if (data.getResult() == 0) {


                    VideoData dd = (VideoData) data.getDetail();

                    VideoData.VideoResults videoResults = dd.getData();


                    List<VideoEbo> results = videoResults.getResults();

                    if (results != null && !results.isEmpty()) {
                        // A first-page reply, such as one after pull-to-refresh, replaces the old
                        // items instead of adding duplicates.
                        if (pagenum <= 1) {
                            itemList.clear();
                        }

                        itemList.addAll(results);

                        myAdapter.notifyDataSetChanged();

                        // Load-more stops once the last page is in: with totalPage 3, the reply
                        // for page 3 disables it.
                        if (videoResults.getTotalPage() <= pagenum) {
                            refreshLayout.setEnableLoadMore(false);

                        }

                    } else {//空
                        // An empty first page clears stale items so the adapter's empty view
                        // appears; an empty later page only ends paging.
                        if (pagenum <= 1) {
                            itemList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.setEnableLoadMore(false);
                    }


                }

                // pagenum decides which indicator to close, and it is closed even when the request
                // failed.
                if (pagenum <= 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
                    if (data.getResult() != 0) {
                        pagenum--;
                    }
                }


                break;
        }
    }

    @Override
    public void initData() {
        // Requires arguments to be set on the fragment, because a null getArguments() would throw
        // here.
        userid = getArguments().getString("userid");

        if (!TextUtils.isEmpty(userid))
            ApiHelper.getlikevideobyuserid(userid, pagenum + "", mHandler);
        else {
            if (MyApp.app.hasLogin()) {
                userid = MyApp.app.getUserId();
                ApiHelper.getlikevideobyuserid(userid, pagenum + "", mHandler);
            }
        }
    }

    @Override
    public void initView(View view) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);

        myAdapter = new MyAdapter(R.layout.item_video_like, itemList);

        // The grid has three columns, and the spacing decoration below also uses 3, so change both
        // together.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));

        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 9, true));
        recyclerview.setNestedScrollingEnabled(false);


        recyclerview.setAdapter(myAdapter);


        // Inflated without a parent; the adapter shows it whenever itemList is empty.
        View v = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);

        myAdapter.setEmptyView(v);

    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts over at page 1 and re-enables load-more, which an earlier last-page or
                // empty reply may have turned off.
                pagenum = 1;
                refreshLayout.setEnableLoadMore(true);
                ApiHelper.getlikevideobyuserid(userid, pagenum + "", mHandler);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; handlerMessage decrements it again if the reply
                // is an error.
                pagenum++;

                ApiHelper.getlikevideobyuserid(userid, pagenum + "", mHandler);
            }
        });
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored when Utils.isFastClick() reports a rapid repeat.
                if (Utils.isFastClick()) {
                    return;
                }
                // Hands the player the whole list and the tapped index to start from; itemList is
                // an ArrayList, so the Serializable cast in start holds.
                VideoPlayerActivity.start(context, itemList, position, false);
            }
        });
    }

    /**
     * Binds each liked video: Glide loads its cover into iv_cover, and its like count goes into
     * tv_played.
     */
    private static class MyAdapter extends BaseQuickAdapter<VideoEbo, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<VideoEbo> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VideoEbo item) {


            Glide.with(mContext)
                    .load(item.getCoverurl())

                    .into((ImageView) helper.getView(R.id.iv_cover));


            helper.setText(R.id.tv_played, item.getLikes());


        }
    }
}
