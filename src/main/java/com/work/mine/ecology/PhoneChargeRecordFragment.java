/*
 * Shows one user's recharge records as a paged, pull-to-refresh list, filtered by the status
 * string taken from the fragment's "type" argument. initView reads that status and attaches an
 * adapter to the shared itemList. initData and pull-to-refresh request page 1, and load-more
 * advances pagenum before requesting the next page. Every response comes back through mHandler to
 * handlerMessage, which reads the current pagenum to decide whether to replace or append rows.
 * pagenum must therefore keep its value until the matching response has been handled.
 */
package com.work.mine.ecology;

import android.graphics.Color;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.work.mine.entity.RechargeRecord;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;

import java.util.ArrayList;
import java.util.List;

public class PhoneChargeRecordFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;

    /**
     * Page that was last requested; 1 means the first page, whose response replaces the list
     * instead of extending it.
     */
    public int pagenum = 1;
    /**
     * List owned by the fragment and shared with myAdapter, so changing it and then calling
     * notifyDataSetChanged is how rows change.
     */
    public List<RechargeRecord.Item> itemList = new ArrayList<>();
    public MyAdapter myAdapter;
    /**
     * Filter sent with every request; it stays "" until initView copies it from the arguments.
     */
    public String status = "";

    @Override
    public int layoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        if (msg.what == ApiHelper.RECHARGE_RECORD_LIST) {
            // The spinner to stop depends on which gesture started the request: page 1 comes from
            // initData or refresh, later pages from load-more.
            if (pagenum <= 1) {
                refreshlayout.finishRefresh();
            } else {
                refreshlayout.finishLoadMore();
            }
            ResultVo resultV = (ResultVo) msg.obj;
            if (resultV.getResult() == 0) {
                RechargeRecord rechargeRecord = (RechargeRecord) resultV.getDetail();
                RechargeRecord.RecordList recordList = rechargeRecord.getList();
                // On the last page auto load-more is switched off, e.g. totalPage 3 and pagenum 3.
                // Manual load-more stays on unless the page is empty.
                if (recordList.getTotalPage() <= pagenum) {
                    refreshlayout.setEnableAutoLoadMore(false);
                }
                List<RechargeRecord.Item> results = recordList.getResults();
                if (results == null || results.isEmpty()) {
                    // An empty first page clears old rows so the adapter's empty view appears.
                    // Empty later pages keep what is already shown.
                    if (pagenum <= 1) {
                        itemList.clear();
                        myAdapter.notifyDataSetChanged();
                    }
                    // Either way no further pages are offered until a refresh turns load-more back
                    // on.
                    refreshlayout.setEnableLoadMore(false);
                } else {
                    // A non-empty page 1 replaces the list; any later page is appended. For
                    // example, page 1 with 10 rows and then page 2 with 10 rows gives 20 rows.
                    if (pagenum <= 1) {
                        itemList.clear();
                    }
                    itemList.addAll(results);
                    myAdapter.notifyDataSetChanged();
                }
            } else {
                // A non-zero result code stops further paging until the next refresh.
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // Resets paging so the first response is treated as a refresh and replaces the list.
        pagenum = 1;
        ApiHelper.rechargerecordlist(MyApp.app.getUserId(), "1",
                status, "" + pagenum, mHandler);
    }

    @Override
    public void initView(View view) {
        // Requires arguments that contain "type"; the value is sent unchanged as the status filter
        // on every request.
        status = getArguments().getString("type");

        myAdapter = new MyAdapter(R.layout.item_phone_charge, itemList);
        // A grid with one span shows a single-column list.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        // The adapter shows this view whenever itemList is empty.
        myAdapter.setEmptyView(emptyView);
    }

    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum = 1;
                // Refresh re-enables load-more, which an empty page or a failed response may have
                // turned off.
                refreshlayout.setEnableLoadMore(true);
                ApiHelper.rechargerecordlist(MyApp.app.getUserId(), "1",
                        status, "" + pagenum, mHandler);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so that handlerMessage sees a value above 1 and
                // appends.
                pagenum += 1;
                ApiHelper.rechargerecordlist(MyApp.app.getUserId(), "1",
                        status, "" + pagenum, mHandler);
            }
        });
    }

    private static class MyAdapter extends BaseQuickAdapter<RechargeRecord.Item, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<RechargeRecord.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RechargeRecord.Item item) {
            baseViewHolder.setText(R.id.tv0, item.getCreatetime());
            // Status "2" and "3" get their own label and colour; any other value shows the pending
            // label.
            switch (item.getStatus()) {
                case "2"://充值成功
                    baseViewHolder.setText(R.id.tv1, "充值成功");
                    baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#4FD200"));
                    break;
                case "3"://充值失败
                    baseViewHolder.setText(R.id.tv1, "充值失败");
                    baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#FF0000"));
                    break;
                default:
                    baseViewHolder.setText(R.id.tv1, "等待充值");
                    baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#E4C73E"));
                    break;
            }
            baseViewHolder.setText(R.id.tv2, item.getPhone());
            // The carrier/region text is wrapped in parentheses and the amount is prefixed with
            // the yuan sign.
            baseViewHolder.setText(R.id.tv3, "(" + item.getBelongto() + ")");
            baseViewHolder.setText(R.id.tv4, "¥" + item.getRmb());
        }
    }
}
