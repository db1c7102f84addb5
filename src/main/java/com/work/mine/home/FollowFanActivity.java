/*
 * Shows a paged list of users for one uid, taken from followfanlist: type 0 gives the "关注" list,
 * any other type the "粉丝" list. start passes type and uid as extras, and initTitle reads them;
 * initView then uses type for the title. A pull refresh sets pagenum back to 1 and load-more
 * raises it. Each request answers through mHandler into handlerMessage, which picks the animation
 * to end from pagenum, replaces or appends rows, and turns off load-more after the last page.
 * itemList is the list the adapter shows, so rows appear once notifyDataSetChanged is called.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.FollowFans;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the users one user follows (type 0) or of his fans (type 1). A row opens that
 * user's home page.
 */
public class FollowFanActivity extends BaseActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public SmartRefreshLayout refreshlayout;
    public RecyclerView recyclerview;
    public MyAdapter myAdapter;

    /**
     * The list kind; it is sent to the server as a string and picks the title.
     */
    public int type;
    public String uid;
    /**
     * The page most recently requested. A value of 1 or less makes the next reply replace the list
     * instead of appending to it.
     */
    public int pagenum = 1;
    /**
     * The same list object the adapter displays; handlerMessage changes it in place.
     */
    public List<FollowFans.Fan> itemList = new ArrayList<>();

    public static void start(Context context, int type, String uid) {
        Intent starter = new Intent(context, FollowFanActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("uid", uid);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_follow_fan;
    }

    @Override
    public void initTitle() {
        // A missing extra gives 0, which means the following list.
        type = getIntent().getIntExtra("type", 0);
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        refreshlayout = findViewById(R.id.refreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        tvTitle.setText(type == 0 ? "关注" : "粉丝");
        myAdapter = new MyAdapter(R.layout.item_follow_fan, itemList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myAdapter);
        myAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null, false));
    }

    @Override
    public void setListener() {
        // A refresh may follow a last page that turned load-more off, so load-more is enabled
        // again here.
        ivBack.setOnClickListener(v -> finish());
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                initData();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The counter goes up before the request, so handlerMessage sees the page number
                // it asked for.
                pagenum++;
                initData();
            }
        });
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops taps that come too soon after the previous one, so a single tap
            // opens one home page.
            if (Utils.isFastClick()) return;
            AuthorHomeActivity.start(context, itemList.get(position).getSeq_id());
        });
    }

    @Override
    public void initData() {
        // type and pagenum travel as strings; for example, a third page of fans sends "1" and "3".
        ApiHelper.followfanlist(uid, type + "", pagenum + "", mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Replies to other requests are ignored.
        if (msg.what != ApiHelper.FOLLOW_FAN_LIST) return; // followfanlist
        // Page 1 came from a refresh and later pages from load-more, so pagenum chooses which
        // animation to stop.
        if (pagenum <= 1) refreshlayout.finishRefresh();
        else refreshlayout.finishLoadMore();
        ResultVo resultVo = (ResultVo) msg.obj;
        // A result other than 0 is a failure. Load-more is turned off and the server's note is
        // shown, and the rows stay as they were.
        if (resultVo.getResult() != 0) {
            refreshlayout.setEnableLoadMore(false);
            showMsg(resultVo.getResultNote());
            return;
        }
        FollowFans.Data data = ((FollowFans) resultVo.getDetail()).getData();
        List<FollowFans.Fan> results = data == null ? null : data.getResults();
        if (pagenum <= 1) itemList.clear();
        if (results != null) itemList.addAll(results);
        // Load-more stops when the page is empty or missing, or is the last one. For example, with
        // totalPage 3 and pagenum 3 it is turned off.
        if (results == null || results.isEmpty() || data.getTotalPage() <= pagenum) {
            refreshlayout.setEnableLoadMore(false);
        }
        myAdapter.notifyDataSetChanged();
    }

    private static class MyAdapter extends BaseQuickAdapter<FollowFans.Fan, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<FollowFans.Fan> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, FollowFans.Fan item) {
            // A blank nickname shows the default name "星矿用户".
            Utils.loadImage(mContext, item.getHeadportraitpath(), (ImageView) helper.getView(R.id.img));
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickname()) ? "星矿用户" : item.getNickname());
            helper.setText(R.id.tv_sign, item.getVideosign());
        }
    }
}
