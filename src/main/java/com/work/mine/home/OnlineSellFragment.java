/*
 * Shows a paged, pull-to-refresh list of the user's entrust items, either the buy or the sell side
 * depending on the "type" argument. initData sends the first request. Refresh resets pagenum to 1,
 * and load-more raises it by one. Every reply comes back through mHandler into handlerMessage,
 * which replaces itemList for page 1 or appends to it for later pages, then notifies the adapter.
 * The shared pagenum field links each reply to its request: handlerMessage reads it to decide
 * which animation to finish and whether to clear the list. Tapping an item's tv2 opens
 * ProxyBuyActivity in edit mode for that item.
 */
package com.work.mine.home;

import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.MyEntrustList;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;

import java.util.ArrayList;
import java.util.List;

public class OnlineSellFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    /**
     * Default only; initData overwrites it from the arguments, and the click handler passes it on
     * to ProxyBuyActivity.
     */
    public String type = "sell";
    /**
     * "1" for buy and "2" for anything else, set in initData; every list request sends this value.
     */
    public String etype = "2";//sell
    /**
     * 1-based page of the most recent request. handlerMessage reads it, so it must be updated
     * before a request is sent, never after.
     */
    public int pagenum = 1;

    public MyAdapter myAdapter;
    /**
     * Handed to the adapter in initView and then changed in place, each time followed by
     * notifyDataSetChanged.
     */
    public List<MyEntrustList.Item> itemList = new ArrayList<>();

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every message, so the dialog closes even when the reply failed.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.MY_ENTRUST_LIST: // myentrustlist response
                // A page-1 reply answers the first load or a pull-to-refresh, so the refresh
                // animation is ended; later pages end the load-more animation.
                if (pagenum <= 1) {
                    refreshlayout.finishRefresh();
                } else {
                    refreshlayout.finishLoadMore();
                }
                ResultVo resultBody = (ResultVo) msg.obj;
                if (resultBody.getResult() == 0) {
                    MyEntrustList myEntrustList = (MyEntrustList) resultBody.getDetail();
                    MyEntrustList.Data data = myEntrustList.getData();
                    // No more pages once the current page reaches the server's total. For example,
                    // totalPage 3 with pagenum 3 turns load-more off, while pagenum 2 leaves it
                    // on.
                    if (data.getTotalPage() <= pagenum) {
                        refreshlayout.setEnableLoadMore(false);
                    }
                    List<MyEntrustList.Item> results = data.getResults();
                    // An empty page 1 clears stale rows so the empty view appears. An empty later
                    // page keeps the rows already shown and only stops load-more.
                    if (results == null || results.isEmpty()) {
                        if (pagenum <= 1) {
                            itemList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        refreshlayout.setEnableLoadMore(false);
                    } else {
                        // Page 1 replaces the list and later pages append. For example, 10 rows
                        // plus a page-2 reply of 10 gives 20.
                        if (pagenum <= 1) {
                            itemList.clear();
                        }
                        itemList.addAll(results);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if (pagenum > 1) {
                    // A failed later page is asked for again on the next load-more.
                    pagenum--;
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_online_sell;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // getArguments() must not be null here. "buy" selects etype "1", and any other value,
        // including null, selects "2".
        type = getArguments().getString("type");
        if (("buy").equals(type)) {
            etype = "1";
            // The constant "1" and the stringified pagenum go out together with the user id and
            // etype. The reply comes back as ApiHelper.MY_ENTRUST_LIST.
            ApiHelper.myentrustlist(MyApp.app.getUserId(),"1",etype,pagenum + "",mHandler);
        } else {
            etype = "2";
            ApiHelper.myentrustlist(MyApp.app.getUserId(),"1",etype,pagenum + "",mHandler);
        }
    }

    @Override
    public void initView(View mainView) {
        myAdapter = new MyAdapter(R.layout.item_online_sell, itemList);
        // A span count of 1 makes the grid a single column.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        // Shown by the adapter whenever itemList has no rows, for example after an empty page-1
        // reply.
        myAdapter.setEmptyView(emptyView);
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only tv2 is registered as a child click in convert, so this is the only id that
                // can arrive here.
                if (id == R.id.tv2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    // position indexes itemList directly, because itemList is the list the adapter
                    // displays.
                    bundle.putString("selectCoin", itemList.get(position).getCoins());
                    bundle.putString("id", itemList.get(position).getId());
                    bundle.putBoolean("isEdit", true);
                    // Opens the same buy/sell type with isEdit true, carrying the item's coin and
                    // id.
                    ProxyBuyActivity.start(context, bundle);
                }
            }
        });
    }

    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, and load-more is re-enabled because an earlier last-page reply
                // may have switched it off.
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                ApiHelper.myentrustlist(MyApp.app.getUserId(),"1",etype,pagenum + "",mHandler);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so handlerMessage sees the new page; a failed
                // reply steps it back.
                pagenum++;
                ApiHelper.myentrustlist(MyApp.app.getUserId(),"1",etype,pagenum + "",mHandler);
            }
        });
    }

    /**
     * Binds one entrust item to one row of item_online_sell; static, so it holds no reference to
     * the fragment.
     */
    private static class MyAdapter extends BaseQuickAdapter<MyEntrustList.Item, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<MyEntrustList.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, MyEntrustList.Item item) {
            // Prefixes the item number with an order-number label.
            holder.setText(R.id.tv1, new StringBuilder("订单号: ").append(item.getNo()).toString());

            Glide.with(mContext).load(item.getCpath()).into((ImageView) holder.getView(R.id.img));

            holder.setText(R.id.tv3, item.getCoins());
            holder.setText(R.id.tv4, "数量：" + item.getNumber());
            // An empty or "0" scope reads as unlimited, "1" uses the singular "1Hour", and any
            // other value is printed as given, for example "24" becomes "时效：24Hours".
            if (TextUtils.isEmpty(item.getScope()) || "0".equals(item.getScope())) {
                holder.setText(R.id.tv5, "时效：不限");
            } else if ("1".equals(item.getScope())) {
                holder.setText(R.id.tv5, "时效：1Hour");
            } else {
                holder.setText(R.id.tv5, new StringBuilder("时效：").append(item.getScope()).append("Hours").toString());
            }

            // Only an estatus of "1" shows as published; every other value, null included, shows
            // as taken down.
            holder.setText(R.id.tv6, "1".equals(item.getEstatus()) ? "发布中" : "已下架");
            holder.setText(R.id.tv7, item.getPrice());

            // Without this registration the fragment's child-click listener never fires for tv2.
            holder.addOnClickListener(R.id.tv2);
        }
    }
}
