/*
 * Shows a user's videos as a paged, three-column grid and lets the owner delete them. The user id
 * comes from the "userid" argument in initView, or in initData from the logged-in user. It is also
 * stored in the adapter, which compares it with the logged-in user to choose, per cell, between a
 * delete button with play count and a like count. List and delete replies both return through
 * mHandler into handlerMessage, and a successful delete reloads page 1, which replaces itemList.
 */
package com.work.mine.home;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.VideoData;
import com.work.mine.entity.VideoEbo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.TextViewUtils;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class VideoWorkFragment extends BaseFragment {


    /**
     * 1-based page last requested; a value of 1 or less makes a list reply replace the items
     * instead of adding to them.
     */
    public int pagenum = 1;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshLayout;


    public MyAdapter myAdapter;
    /**
     * The adapter holds this same list, so mutate it in place and notify; don't reassign it.
     */
    public List<VideoEbo> itemList = new ArrayList<>();
    /**
     * Null when no argument was given; initData then fills it from the logged-in user.
     */
    public String userid;

    @Override
    public int layoutId() {
        return R.layout.fragment_video_work;
    }

    @Override
    public void initTitle() {
    }

    /**
     * Asks for confirmation before deleting the item at pos. The index is captured when the dialog
     * opens and read again on OK, so it refers to whatever itemList holds at that index at the
     * moment of the tap.
     */
    private void confirmDel(final int pos) {

        NiceDialog niceDialog = new NiceDialog();

        // setOutCancel(false) means a tap outside does not close the dialog; only OK or Cancel
        // dismiss it.
        niceDialog.setLayoutId(R.layout.confirm_layout).setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {


                        TextView tvtitle = holder.getView(R.id.title);
                        TextView message = holder.getView(R.id.message);


                        tvtitle.setText("提示");
                        message.setText("确认要删除吗？");

                        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loading dialog stays up until handlerMessage receives the
                                // DEL_VIDEO reply and hides it.
                                showLoadingDialog();
                                ApiHelper.deletevideo(itemList.get(pos).getVideoId(), mHandler);
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });


                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.CENTER)
                .setMargin(36)
                .setHeight(130)
                .setOutCancel(false)
                .show(getChildFragmentManager());


    }

    @Override
    public void handlerMessage(Message msg) {
        // Every reply, whether list or delete, hides the loading dialog first.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.VIDEO_LIST_BY_USERID:
                ResultVo data = (ResultVo) msg.obj;
                if (data.getResult() == 0) {

                    VideoData dd = (VideoData) data.getDetail();

                    VideoData.VideoResults videoResults = dd.getData();

                    // Unlike the liked-videos grid, the last-page check runs before the results
                    // are examined: with totalPage 2, the reply for page 2 turns off load-more
                    // even when it carries items.
                    if (videoResults.getTotalPage() <= pagenum) {
                        refreshLayout.setEnableLoadMore(false);

                    }

                    List<VideoEbo> results = videoResults.getResults();
                    if (results != null && !results.isEmpty()) {
                        // A first-page reply replaces the list, so a refresh or a reload after a
                        // delete doesn't duplicate items.
                        if (pagenum <= 1) {
                            itemList.clear();
                        }

                        itemList.addAll(results);

                        myAdapter.notifyDataSetChanged();


                    } else {//空
                        // An empty first page clears old items so the empty view shows; any empty
                        // reply ends paging.
                        if (pagenum <= 1) {
                            itemList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.setEnableLoadMore(false);
                    }


                }
                // The refresh or load-more indicator is closed according to the page, whether the
                // request succeeded or not.
                if (pagenum <= 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    if (data.getResult() != 0) {
                        // Rolls back the increment from onLoadMore, so a retry asks for the same
                        // page.
                        pagenum--;
                    }
                }


                break;

            // Reply to the delete sent from confirmDel.
            case ApiHelper.DEL_VIDEO:

                ResultVo data1 = (ResultVo) msg.obj;
                if (data1.getResult() == 0) {

                    showToast("删除成功");
                    // Reloads from page 1 so the deleted video disappears, and the page-1 reply
                    // replaces itemList as a whole.
                    pagenum = 1;
                    ApiHelper.getvideolistbyuserid(userid, pagenum + "", mHandler);
                } else {
                    showToast(data1.getResultNote());

                }
                break;
        }
    }

    @Override
    public void initData() {
        // With no argument, falls back to the logged-in user and updates the adapter's copy so
        // that the owner-only controls appear. With neither, no request is sent.
        if (TextUtils.isEmpty(userid)) {

            if (MyApp.app.hasLogin()) {
                userid = MyApp.app.getUserId();
                myAdapter.userid = userid;
                ApiHelper.getvideolistbyuserid(userid, pagenum + "", mHandler);
            }
        } else {
            ApiHelper.getvideolistbyuserid(userid, pagenum + "", mHandler);
        }
    }

    @Override
    public void initView(View view) {

        // myAdapter is created in this method and initData writes to it, so initView has to run
        // before initData.
        userid = getArguments().getString("userid");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);

        myAdapter = new MyAdapter(R.layout.item_video_my, itemList, userid);

        // Three columns in both the layout manager and the spacing decoration; keep the two equal.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));

        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 9, true));
        recyclerview.setNestedScrollingEnabled(false);


        recyclerview.setAdapter(myAdapter);


        // The adapter shows this view whenever itemList is empty.
        View v = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);

        myAdapter.setEmptyView(v);

    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 with load-more re-enabled, since a last-page or empty reply may
                // have disabled it.
                pagenum = 1;
                refreshLayout.setEnableLoadMore(true);
                ApiHelper.getvideolistbyuserid(userid, pagenum + "", mHandler);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; handlerMessage decrements it if the reply is an
                // error.
                pagenum++;
                refreshLayout.setEnableAutoLoadMore(true);
                ApiHelper.getvideolistbyuserid(userid, pagenum + "", mHandler);
            }
        });
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps, as judged by Utils.isFastClick(), are ignored.
                if (Utils.isFastClick()) {
                    return;
                }
                VideoPlayerActivity.start(context, itemList, position, false);
            }
        });

        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // iv_del is the only child view registered, and only in the owner's cells, so this
                // fires only for the owner's delete button.
                if (view.getId() == R.id.iv_del) {

                    if (Utils.isFastClick()) {
                        return;
                    }
                    confirmDel(position);
                }
            }
        });
    }

    private static class MyAdapter extends BaseQuickAdapter<VideoEbo, BaseViewHolder> {

        /**
         * The user whose videos are listed; convert compares it with the logged-in user.
         */
        public String userid;

        /**
         * The third parameter is that listed user's id.
         */
        public MyAdapter(int layoutResId, List<VideoEbo> data, String api) {
            super(layoutResId, data);
            userid = api;
        }

        @Override
        public void convert(BaseViewHolder helper, VideoEbo item) {


            // A status of "1" shows the tv_status label; any other value, null included, hides it.
            if ("1".equals(item.getStatus())) {
                helper.setVisible(R.id.tv_status, true);
            } else {
                helper.setVisible(R.id.tv_status, false);

            }


            Glide.with(mContext)
                    .load(item.getCoverurl())

                    .into((ImageView) helper.getView(R.id.iv_cover));


            // the owner sees play counts and a delete button, others see like counts
            if (MyApp.app.hasLogin() && MyApp.app.getUserId().equals(userid)) {
                helper.setVisible(R.id.iv_del, true);
                // Registering iv_del is what routes its taps to onItemChildClick in setListener.
                helper.addOnClickListener(R.id.iv_del);

                helper.setText(R.id.tv_played, item.getPlays());

                TextViewUtils.setLeftImage((TextView) helper.getView(R.id.tv_played), R.mipmap.played, 4);
            } else {

                helper.setVisible(R.id.iv_del, false);
                helper.setText(R.id.tv_played, item.getLikes());

                TextViewUtils.setLeftImage((TextView) helper.getView(R.id.tv_played), R.mipmap.liked, 4);
            }


        }
    }
}
