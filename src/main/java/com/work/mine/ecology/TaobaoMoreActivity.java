/*
 * Shows the full daily-deal list one server page at a time and opens a deal's coupon page when it
 * is tapped. initData and pull-to-refresh request page 1, and load-more requests the next page.
 * Each reply reaches handlerMessage through mHandler. That method ends the running refresh or
 * load-more animation, keeps the deal end time, turns off load-more after the last page, and
 * either replaces or extends itemList. The adapter shares itemList, so it shows the result after
 * notifyDataSetChanged.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.B2CRecommendList;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole daily-deal list (getb2cdailyrecommendlist, paged), of which TaobaoActivity shows the
 * first three. A deal opens its coupon page.
 */
public class TaobaoMoreActivity extends BaseActivity {
    public SmartRefreshLayout refreshlayout;
    public RecyclerView recyclerview;
    /**
     * Page of the request in flight, starting at 1. handlerMessage reads it to tell a first-page
     * reply (refresh) from a later page (load-more).
     */
    public int pagenum = 1;
    /**
     * The adapter is built on this same list, so every change made here is shown once
     * notifyDataSetChanged runs.
     */
    public List<B2CRecommendList.Item> itemList = new ArrayList<>();
    public MyAdapter myAdapter;
    /**
     * End of today's deals, from the last reply; handed to the coupon page.
     */
    public String quanEndTime;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaobaoMoreActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_taobao_more;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        ((TextView) findViewById(R.id.tv_title)).setText("每日推荐");
    }

    @Override
    public void initView() {
        refreshlayout = findViewById(R.id.refreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        myAdapter = new MyAdapter(itemList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myAdapter);
        // Shown in place of the rows while itemList is empty, for example before the first reply
        // or after a refresh that returned nothing.
        myAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null, false));
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDeal(position);
            }
        });
        // Child clicks come from the buy button that convert registers on each row, so the button
        // and the row itself both open the same deal.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openDeal(position);
            }
        });
    }

    private void openDeal(int position) {
        // Drops a second tap that comes too soon after the first, so the coupon page does not open
        // twice.
        if (Utils.isFastClick()) return;
        TaobaoQuanDetailActivity.start(context, quanEndTime, itemList.get(position));
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again at page 1. It re-enables load-more because a last page or
                // a failed reply may have switched it off.
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                load();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the reply's handling sees this as a later page and
                // appends to the list.
                pagenum++;
                load();
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        load();
    }

    private void load() {
        // The reply is posted to mHandler, which hands it to handlerMessage on the main thread.
        ApiHelper.getb2cdailyrecommendlist(pagenum + "", "", mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every message, so the dialog from initData closes even on a reply this screen
        // ignores.
        dismissLoadingDialog();
        // Skips messages that are not the recommend-list reply, and stops if the refresh view is
        // not bound yet.
        if (msg.what != ApiHelper.B2C_RECOMMEND_LIST || refreshlayout == null) return;
        // Example: after two load-mores pagenum is 3, so finishLoadMore ends that animation; on a
        // refresh pagenum is 1 and finishRefresh runs.
        if (pagenum <= 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
        ResultVo resultVo = (ResultVo) msg.obj;
        B2CRecommendList list = (B2CRecommendList) resultVo.getDetail();
        // A failed or empty reply stops further paging. The server's note is shown only for a
        // non-zero result, not for missing data.
        if (resultVo.getResult() != 0 || list == null || list.getData() == null) {
            refreshlayout.setEnableLoadMore(false);
            if (resultVo.getResult() != 0) showMsg(resultVo.getResultNote());
            return;
        }
        quanEndTime = list.getEndtime();
        // Example: with totalPage 3, the reply for page 3 (or any later page) switches load-more
        // off.
        if (list.getData().getTotalPage() <= pagenum) {
            refreshlayout.setEnableLoadMore(false);
        }
        // Only a first-page reply clears the list, so a refresh replaces the rows while later
        // pages are appended.
        if (pagenum <= 1) itemList.clear();
        if (list.getData().getResults() != null) itemList.addAll(list.getData().getResults());
        myAdapter.notifyDataSetChanged();
    }

    private static class MyAdapter extends BaseQuickAdapter<B2CRecommendList.Item, BaseViewHolder> {
        public MyAdapter(List<B2CRecommendList.Item> data) {
            super(R.layout.item_taobao_good, data);
        }

        @Override
        public void convert(BaseViewHolder helper, B2CRecommendList.Item item) {
            // Glide loads the deal image into the row asynchronously.
            Glide.with(mContext).load(item.getBimg()).into((ImageView) helper.getView(R.id.img));
            helper.setText(R.id.desc, item.getBtitle())
                    .setText(R.id.money, item.getActprice())
                    .setText(R.id.price, "原价: ¥" + item.getPrice());
            // Makes the buy button report through the child-click listener set in initView.
            helper.addOnClickListener(R.id.buy);
        }
    }
}
