/*
 * Shows a paged list of comments and replies left on the user's videos, and opens the player for a
 * tapped row's video. initData and the refresh and load-more listeners all call
 * ApiHelper.getsmcommentlist with the shared pagenum. handlerMessage receives the reply through
 * mHandler and reads pagenum again to decide which indicator to stop and whether to replace or
 * extend itemList. Tapping a row requests that video by id, and the SELECT_VIDEO_BY_ID reply
 * starts VideoPlayerActivity.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.CommentData;
import com.work.mine.entity.CommentWrapper;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.VideoById;
import com.work.mine.entity.VideoEbo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshLayout;
    public String userid;
    /**
     * Page to request next and also the page whose reply is awaited; 1 means the first page, whose
     * reply replaces the list instead of extending it.
     */
    public int pagenum = 1;
    public MyAdapter myAdapter;
    /**
     * Backing list handed to MyAdapter in initView; handlerMessage edits it in place and then
     * notifies the adapter.
     */
    public List<CommentData.CommentEbo> itemList = new ArrayList<>();


    @Override
    public int layoutId() {
        return R.layout.fragment_video_comment;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                // Resetting to page 1 and re-enabling load more undoes a disable left by a
                // previous last page or failed reply.
                pagenum = 1;
                refreshLayout1.setEnableLoadMore(true);
                ApiHelper.getsmcommentlist(MyApp.app.getUserId(), "" + pagenum, mHandler);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                // Incremented before the request, so the reply is handled as page pagenum and
                // appended to itemList.
                pagenum++;
                ApiHelper.getsmcommentlist(MyApp.app.getUserId(), "" + pagenum, mHandler);
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.SM_COMMENT_LIST:
                // pagenum still shows which gesture started the request: 1 ends a pull-to-refresh,
                // anything higher a load-more.
                if (pagenum <= 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                ResultVo object7 = (ResultVo) msg.obj;
                if (object7.getResult() == 0) {
                    CommentWrapper videoCommentInfo = (CommentWrapper) object7.getDetail();
                    CommentData commentData = videoCommentInfo.getData();
                    // Reaching the last page disables load more; with totalPage 3, the reply for
                    // page 3 turns it off, as does any page past it.
                    if (commentData.getTotalPage() <= pagenum) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    List<CommentData.CommentEbo> commentList = commentData.getResults();
                    // An empty first page empties the list so the adapter's empty view appears; an
                    // empty later page leaves the list as is. Either way no further pages are
                    // offered.
                    if (commentList == null || commentList.isEmpty()) {
                        if (pagenum <= 1) {
                            itemList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        if (pagenum <= 1) {
                            itemList.clear();
                        }
                        itemList.addAll(commentList);
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-zero result also disables load more until a pull-to-refresh re-enables
                    // it.
                    refreshLayout.setEnableLoadMore(false);
                }
                break;
            case ApiHelper.SELECT_VIDEO_BY_ID:
                ResultVo result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    VideoById info = (VideoById) result.getDetail();
                    if (info != null) {
                        // The player takes a list, so the single video is wrapped in a one-element
                        // list and opened at index 0.
                        List<VideoEbo> items = new ArrayList<>(1);
                        VideoEbo videoEbo = info.getData();
                        items.add(videoEbo);
                        VideoPlayerActivity.start(context, items, 0, true);
                    }
                }
                break;
        }
    }

    @Override
    public void initView(View rootView) {
        myAdapter = new MyAdapter(R.layout.item_video_comment, itemList);
        // A one-column GridLayoutManager lays the rows out one per line.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);

        // The adapter shows this view whenever its data list is empty.
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter.setEmptyView(view);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that Utils.isFastClick reports as too quick are dropped, so one gesture
                // does not request the same video several times.
                if (Utils.isFastClick()) {
                    return;
                }
                // position indexes itemList directly, because the adapter was built over this same
                // list.
                CommentData.CommentEbo item = itemList.get(position);
                //跳转作品播放详情
                ApiHelper.selectvideobyid(item.getVideoid(), mHandler);
            }
        });
    }

    @Override
    public void initData() {
        // Requests page pagenum, which is 1 until a load-more raises it.
        ApiHelper.getsmcommentlist(MyApp.app.getUserId(), pagenum + "", mHandler);
    }

    private static class MyAdapter extends BaseQuickAdapter<CommentData.CommentEbo, BaseViewHolder> {

        public MyAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder viewHolder, CommentData.CommentEbo item) {
            Utils.loadImage(mContext, item.getHeadportraitpath(), (ImageView) viewHolder.getView(R.id.img));
            viewHolder.setText(R.id.tv1, item.getNickname());
            viewHolder.setText(R.id.tv2, item.getComment());
            if (TextUtils.isEmpty(item.getTuserid())) {
                viewHolder.setText(R.id.tv3, "评论了您的作品" + "    " + item.getTimestr());
            } else {
                viewHolder.setText(R.id.tv3, "回复了您的评论" + "    " + item.getTimestr());
            }
            //封面图
            Utils.loadImage(mContext, item.getVideoimg(), (ImageView) viewHolder.getView(R.id.img1));
        }
    }
}
