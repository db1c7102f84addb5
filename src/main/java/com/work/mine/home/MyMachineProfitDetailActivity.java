/*
 * Shows a paged, pull-to-refresh list of profit records for one mining machine, opened through
 * start with the machine number. initData and the two refresh listeners request pages through
 * ApiHelper with the shared handler, and handlerMessage applies each page by msg.what. pagenum
 * links them: it picks the page to request, which indicator to stop, and whether results replace
 * or extend itemList, the list the adapter shows.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ProfitDetails;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyMachineProfitDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    public MyAdapter myAdapter;

    public int pagenum = 1;
    public List<ProfitDetails.Item> itemList = new ArrayList<>();
    /**
     * Machine number read from the "mid" extra that start puts in; it is sent with every page
     * request.
     */
    public String mid;

    public static void start(Context context, String mineMachineNumber) {
        Intent starter = new Intent(context, MyMachineProfitDetailActivity.class);
        starter.putExtra("mid", mineMachineNumber);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_my_machine_profit_detail;
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        switch (msg.what){
            // profit details page
            case 57:{
                // Page 1 comes from initData or pull-to-refresh and stops the refresh indicator;
                // later pages stop the load-more footer. This runs before the result is checked,
                // so the indicator stops on failures too.
                if (pagenum <= 1){
                    refreshlayout.finishRefresh();
                }else {
                    refreshlayout.finishLoadMore();
                }
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0){
                    ProfitDetails profitDetails = (ProfitDetails)resultVo.getDetail();
                    ProfitDetails.Data data = profitDetails.getData();
                    List<ProfitDetails.Item> results = data.getResults();
                    // Example: with totalPage 2 and pagenum 2, load-more is switched off after
                    // this page is shown.
                    if (data.getTotalPage() <= pagenum){
                        refreshlayout.setEnableLoadMore(false);
                    }
                    // An empty or missing page also ends paging. On page 1 the list is emptied so
                    // the empty view appears; on later pages the rows already shown stay.
                    if (results == null || results.isEmpty()){
                        if (pagenum <= 1){
                            itemList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        refreshlayout.setEnableLoadMore(false);
                    }else {
                        if (pagenum <= 1){
                            itemList.clear();
                        }
                        itemList.addAll(results);
                        myAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Any non-zero result ends paging and shows the server's note as a message.
                    refreshlayout.setEnableLoadMore(false);
                    showMsg(resultVo.getResultNote());
                }
            }
            break;
        }
    }

    @Override
    public void initData() {
        mid = getIntent().getStringExtra("mid");
        ApiHelper.profitdetails(MyApp.app.getUserId(),mid,pagenum+"",mHandler);
    }

    @Override
    public void initTitle() {
        tvTitle.setText("收益详情");
        Utils.setStatusBarFullTransparent(this);
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter(R.layout.item_profit_detail,itemList);
        recyclerview.setLayoutManager(new GridLayoutManager(this,1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        // Inflated without a parent and handed to the adapter, which shows it while itemList is
        // empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view,null,false);
        myAdapter.setEmptyView(emptyView);
    }

    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh goes back to page 1 and re-enables load-more, which earlier results may
                // have switched off.
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                ApiHelper.profitdetails(MyApp.app.getUserId(),mid,pagenum+"",mHandler);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // pagenum is advanced before the request, so the response handler sees the page
                // number the response belongs to.
                pagenum++;
                ApiHelper.profitdetails(MyApp.app.getUserId(),mid,pagenum+"",mHandler);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity.
     */
    private static class MyAdapter extends BaseQuickAdapter<ProfitDetails.Item, BaseViewHolder> {
        public MyAdapter(int resId, List<ProfitDetails.Item> data) {
            super(resId,data);
        }

        @Override
        public void convert(BaseViewHolder helper, ProfitDetails.Item item) {
            helper.setText(R.id.tv1,"矿机单号："+item.getMinemachinenumber());
            helper.setText(R.id.tv2,item.getCreatetime());
            // The amount and the rtype text share one view, separated by a space.
            helper.setText(R.id.tv3,item.getNumber() + " " +item.getRtype());
        }
    }
}
