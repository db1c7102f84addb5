/*
 * Lists the user's orders of one type, fetched a page at a time through ApiHelper with
 * pull-to-refresh and load-more on a SmartRefreshLayout. Every request reports to mHandler, and
 * handlerMessage sorts replies by msg.what. pagenum is the shared state that decides whether a
 * reply replaces the rows or is appended, and which spinner is stopped. Tapping a row first
 * fetches that order by id and opens OrderDetailActivity on success. MyAdapter draws each row and
 * marks it buy or sell by comparing the current user id with the buyer id.
 */
package com.work.mine.home;

import android.graphics.Color;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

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
import com.work.mine.entity.OrderList;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    public MyAdapter myAdapter;
    /**
     * The same list object is given to MyAdapter, so it is changed in place and then the adapter
     * is notified.
     */
    public List<OrderList.Item> itemList = new ArrayList<>();
    public String type = "";
    /**
     * Holds the tapped row until the SELECT_OTC_BY_ID reply arrives; a later tap before then
     * replaces it.
     */
    public OrderList.Item orderItem;

    /**
     * Page numbers start at 1 and are sent as strings, so page 2 goes out as "2".
     */
    public int pagenum = 1;

    @Override
    public int layoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView(View parentView) {
        // Requires arguments holding "type", as OrderListActivity supplies.
        type = getArguments().getString("type");
        myAdapter = new MyAdapter(R.layout.item_order, itemList);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        // The empty view is shown by the adapter whenever itemList has no rows.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter.setEmptyView(emptyView);

    }

    @Override
    public void initData() {
        // Requests the first page again, so the reply replaces the rows.
        pagenum = 1;
        ApiHelper.getorderlist(MyApp.app.getUserId(), type, pagenum + "", mHandler);
    }

    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 re-enables load-more, which an empty page or a failed reply
                // turns off.
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                ApiHelper.getorderlist(MyApp.app.getUserId(), type, pagenum + "", mHandler);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, so after page 1 the next load asks for
                // "2".
                pagenum++;
                ApiHelper.getorderlist(MyApp.app.getUserId(), type, pagenum + "", mHandler);
            }
        });

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored, so one tap sends one lookup.
                if (Utils.isFastClick()) {
                    return;
                }
                // The position indexes itemList directly because it is the adapter's own data
                // list.
                orderItem = itemList.get(position);
                ApiHelper.selectotcbyid(orderItem.getId(),mHandler);
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed for every reply, whatever its kind.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.ORDER_LIST:
                // Page 1 means the reply came from a refresh or initData, so the refresh spinner
                // is stopped; otherwise the load-more spinner is.
                if (pagenum <= 1) refreshlayout.finishRefresh();
                else refreshlayout.finishLoadMore();
                ResultVo result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    OrderList.Data data = ((OrderList) result.getDetail()).getData();
                    // With totalPage 3, the reply for page 3 gives 3 <= 3, so loading no longer
                    // starts on its own when the list reaches the bottom.
                    if (data.getTotalPage() <= pagenum) {
                        refreshlayout.setEnableAutoLoadMore(false);
                    }
                    List<OrderList.Item> list = data.getResults();
                    // A non-empty page 1 replaces all rows and later pages are appended; an empty
                    // page 1 clears the list so the empty view shows, and any empty page turns
                    // load-more off.
                    if (list != null && !list.isEmpty()) {
                        if (pagenum <= 1) itemList.clear();
                        itemList.addAll(list);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        if (pagenum <= 1) {
                            itemList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        refreshlayout.setEnableLoadMore(false);
                    }
                } else {
                    // A non-zero result turns load-more off until the next pull-to-refresh turns
                    // it back on.
                    refreshlayout.setEnableLoadMore(false);
                }
                break;
            case ApiHelper.SELECT_OTC_BY_ID:
                ResultVo result2 = (ResultVo) msg.obj;
                if (result2.getResult() == 0) {
                    // Only the id of the remembered row is passed on; the reply's own detail is
                    // not read here.
                    OrderDetailActivity.start(context, orderItem.getId(), null);
                }
                break;
        }
    }

    /**
     * Being static, the adapter holds no fragment reference; the user id is read once when the
     * adapter is built.
     */
    private static class MyAdapter extends BaseQuickAdapter<OrderList.Item, BaseViewHolder> {

        public String userid = MyApp.app.getUserId();


        public MyAdapter(int layoutResId, List<OrderList.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder viewHolder, OrderList.Item splitPriceBean) {

            // Rows where the current user is the buyer show a green buy label; all others show a
            // red sell label.
            if (userid.equals(splitPriceBean.getBuyuserid())) {
                viewHolder.setText(R.id.tv1, "买");
                viewHolder.setBackgroundRes(R.id.tv1, R.drawable.btn_bg_green);
            } else {
                viewHolder.setText(R.id.tv1, "卖");
                viewHolder.setBackgroundRes(R.id.tv1, R.drawable.btn_bg_red);
            }
            // The coin type is shown paired with CNY, so "BGY" appears as "BGY/CNY".
            viewHolder.setText(R.id.tv2, splitPriceBean.getCointype() + "/CNY");
            viewHolder.setText(R.id.tv3, splitPriceBean.getCreatetime());
            // Html.fromHtml renders a gray label followed by the value in bold.
            viewHolder.setText(R.id.tv4, Html.fromHtml("<font color='#aaaaaa'>价格：</font><strong>" + splitPriceBean.getPrice() + "</strong>"));
            viewHolder.setText(R.id.tv5, Html.fromHtml("<font color='#aaaaaa'>数量：</font><strong>" + splitPriceBean.getNumber() + "</strong>"));
            viewHolder.setText(R.id.tv6, splitPriceBean.getAmount() + " CNY");

            // getFrozen() selects the status text. Values other than "1" to "4" leave tv7
            // empty, and under "1" only ostatus "1" or "2" sets it.
            viewHolder.setText(R.id.tv7, "");
            // Switching on a String dereferences it, so a null getFrozen() throws
            // NullPointerException.
            switch (splitPriceBean.getFrozen()) {
                case "1":
                    if ("1".equals(splitPriceBean.getOstatus())) {
                        if (userid.equals(splitPriceBean.getBuyuserid())) {
                            viewHolder.setText(R.id.tv7, "等待付款");
                        } else {
                            viewHolder.setText(R.id.tv7, "等待对方付款");
                        }
                        viewHolder.setTextColor(R.id.tv7, Color.parseColor("#FF0000"));
                    } else if ("2".equals(splitPriceBean.getOstatus())) {
                        if (userid.equals(splitPriceBean.getBuyuserid())) {
                            viewHolder.setText(R.id.tv7, "已付款，等待收币");
                        } else {
                            viewHolder.setText(R.id.tv7, "对方已付款");
                        }
                        viewHolder.setTextColor(R.id.tv7, Color.parseColor("#1CC500"));
                    }

                    break;
                case "2":
                    viewHolder.setText(R.id.tv7, "交易取消");
                    viewHolder.setTextColor(R.id.tv7, Color.parseColor("#aaaaaa"));
                    break;
                case "3":
                    viewHolder.setText(R.id.tv7, "交易完成");
                    viewHolder.setTextColor(R.id.tv7, Color.parseColor("#ffffff"));
                    break;
                case "4":
                    viewHolder.setText(R.id.tv7, "交易冻结");
                    viewHolder.setTextColor(R.id.tv7, Color.parseColor("#FF0000"));
                    break;
            }

        }
    }

}
