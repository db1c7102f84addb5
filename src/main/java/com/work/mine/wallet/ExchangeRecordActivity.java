/*
 * Shows the user's coin exchange records in a pull-to-refresh list. Each request sends pagenum
 * through ApiHelper, and the reply comes back as a Message in handlerMessage. The handler stops
 * the refresh or load-more animation, then replaces the list for page 1 or appends to it for later
 * pages. Pull-to-refresh resets to page 1 and turns load-more back on; a failed reply or reaching
 * the last page turns it off.
 */
package com.work.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.CurrencyConvRecord;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * History of coin exchanges (currencyconversioncecord), ten per page.
 */
public class ExchangeRecordActivity extends BaseActivity {
    public SmartRefreshLayout refreshlayout;
    public RecyclerView recyclerview;
    /**
     * Page of the last request; 1 replaces the list, higher pages are appended.
     */
    public int pagenum = 1;
    /**
     * The adapter is built on this same list instance, so clearing or adding here and then calling
     * notifyDataSetChanged updates the rows.
     */
    public List<CurrencyConvRecord.Item> itemList = new ArrayList<>();
    public MyAdapter myAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExchangeRecordActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        ((TextView) findViewById(R.id.tv_title)).setText("兑换记录");
    }

    @Override
    public void initView() {
        refreshlayout = findViewById(R.id.refreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        myAdapter = new MyAdapter(itemList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myAdapter);
        // The empty view appears whenever itemList has no rows, including before the first reply
        // arrives.
        myAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null, false));
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more may have been turned off by the last page or by a failure; a refresh
                // starts over, so it is enabled again.
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                load();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the reply handler sees the page the
                // reply is for. Example: from page 2, a load-more requests page 3.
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
        ApiHelper.currencyconversioncecord(MyApp.app.getUserId(), pagenum + "", mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Dismissed for every reply, including refresh and load-more replies where no dialog was
        // shown.
        dismissLoadingDialog();
        // refreshlayout is null until initView has run, so a reply with no view to update is
        // dropped.
        if (msg.what != ApiHelper.CURRENCY_CONVERSION_RECORD || refreshlayout == null) return;
        // Picks which animation to stop: page 1 came from the first load or a pull-to-refresh, and
        // any higher page came from load-more.
        if (pagenum <= 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
        ResultVo resultVo = (ResultVo) msg.obj;
        CurrencyConvRecord record = (CurrencyConvRecord) resultVo.getDetail();
        if (resultVo.getResult() != 0 || record == null || record.getData() == null) {
            refreshlayout.setEnableLoadMore(false);
            if (resultVo.getResult() != 0) showMsg(resultVo.getResultNote());
            return;
        }
        CurrencyConvRecord.Data data = record.getData();
        // Example: totalPage 3 with pagenum 3 turns load-more off; with pagenum 2 it stays on.
        if (data.getTotalPage() <= pagenum) {
            refreshlayout.setEnableLoadMore(false);
        }
        if (pagenum <= 1) itemList.clear();
        if (data.getResults() != null) itemList.addAll(data.getResults());
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Static, so it keeps no reference to the activity.
     */
    private static class MyAdapter extends BaseQuickAdapter<CurrencyConvRecord.Item, BaseViewHolder> {
        public MyAdapter(List<CurrencyConvRecord.Item> data) {
            super(R.layout.item_wallet_record, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CurrencyConvRecord.Item item) {
            // Row: "FROM → TO", the two amounts, the status text and the time.
            helper.setText(R.id.type, item.getFromcoin() + " → " + item.getTocoin())
                    .setText(R.id.left, "-" + item.getFromnumber() + " / +" + item.getTonumber())
                    .setText(R.id.mid, item.getStatus())
                    .setText(R.id.right, item.getCreatetime())
                    .setVisible(R.id.iv_more, false);
        }
    }
}
