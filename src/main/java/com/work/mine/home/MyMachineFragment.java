/*
 * Shows the signed-in user's mining machines: a header of three totals and a pull-to-refresh,
 * paged list whose rows open a per-machine profit detail screen. initData and the refresh listener
 * request both the totals and a list page through ApiHelper with the shared handler, and load-more
 * requests only the next list page. handlerMessage applies each result by msg.what. The pagenum
 * field links the listeners and the handler: it picks the page to request, which indicator to
 * stop, and whether rows are replaced or appended. itemList is the list the adapter displays, so
 * changes to it need notifyDataSetChanged.
 */
package com.work.mine.home;

import android.graphics.Color;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.work.mine.entity.MyMineMachineList;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.TotalMineMac;
import com.work.mine.okhttp.ApiHelper;

import java.util.ArrayList;
import java.util.List;

public class MyMachineFragment extends BaseFragment {
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    public MyAdapter myAdapter;

    public String userid;
    /**
     * Current page, starting at 1; refresh resets it to 1 and load-more increments it before
     * sending the request, so it already names the page the next response belongs to.
     */
    public int pagenum = 1;
    public List<MyMineMachineList.Item> itemList = new ArrayList<>();
    @Override
    public int layoutId() {
        return R.layout.fragment_my_machine;
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed first either way; results that arrive after the host
        // activity is finishing or destroyed are then dropped, so its views are not touched.
        dismissLoadingDialog();
        if (getActivity().isFinishing()||getActivity().isDestroyed()){
            return;
        }
        switch (msg.what){
            // machine totals
            case 65:{
                ResultVo resultVo = (ResultVo) msg.obj;
                // Only result code 0 updates the header; any other code leaves the previous text.
                if (resultVo.getResult() == 0){
                    TotalMineMac mineMac = (TotalMineMac)resultVo.getDetail();
                    if (mineMac != null){
                        tv1.setText(mineMac.getTotalminemachine());
                        tv2.setText(mineMac.getTodayprofit());
                        tv3.setText(mineMac.getTotalprofit());
                    }
                }
            }
            break;
            // machine list page
            case 56:{
                // Stops whichever indicator started this request: page 1 comes from initData or
                // pull-to-refresh, and later pages come from load-more. This runs before the
                // result is checked, so the indicator stops on failures too.
                if (pagenum <= 1){
                    refreshlayout.finishRefresh();
                }else {
                    refreshlayout.finishLoadMore();
                }
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0){
                    MyMineMachineList minemachineList = (MyMineMachineList)resultVo.getDetail();
                    MyMineMachineList.Data data = minemachineList.getData();
                    // Example: with totalPage 3, the response for page 3 or any later page turns
                    // load-more off; refresh turns it back on.
                    if (data.getTotalPage() <= pagenum){
                        refreshlayout.setEnableLoadMore(false);
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (pagenum <= 1){
                        itemList.clear();
                    }
                    itemList.addAll(data.getResults());
                    myAdapter.notifyDataSetChanged();
                }else {
                    // A failed page 1 empties the list so the adapter's empty view shows. A failed
                    // later page keeps the rows already loaded, and in both cases load-more stays
                    // off until the next refresh.
                    if (pagenum <= 1){
                        itemList.clear();
                        myAdapter.notifyDataSetChanged();
                    }
                    refreshlayout.setEnableLoadMore(false);
                }
            }
            break;
        }
    }

    @Override
    public void initData() {
        userid = MyApp.app.getUserId();
        ApiHelper.totalminemachine(userid,mHandler);
        ApiHelper.myminemachinelist(userid,pagenum+"",mHandler);
    }

    @Override
    public void initView(View view) {
        myAdapter = new MyAdapter(R.layout.item_my_mine_machine,itemList);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        // Inflated without a parent; the adapter shows it in place of rows while itemList is
        // empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view,null,false);
        myAdapter.setEmptyView(emptyView);
    }

    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Resets paging and re-enables load-more, which the result handler may have
                // switched off, then reloads the totals and page 1.
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                ApiHelper.totalminemachine(userid,mHandler);
                ApiHelper.myminemachinelist(userid,pagenum+"",mHandler);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                pagenum++;
                ApiHelper.myminemachinelist(userid,pagenum+"",mHandler);
            }
        });
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes itemList directly because the adapter was built on that same
                // list.
                MyMachineProfitDetailActivity.start(context,itemList.get(position).getMinemachinenumber());
            }
        });
    }

    @Override
    public void initTitle() {

    }

    private static class MyAdapter extends BaseQuickAdapter<MyMineMachineList.Item, BaseViewHolder> {
        public MyAdapter(int resId, List<MyMineMachineList.Item> data) {
            super(resId,data);
        }

        @Override
        public void convert(BaseViewHolder helper, MyMineMachineList.Item item) {
            TextView tv = helper.getView(R.id.tv1);
            String str1 = "矿机单号：";
            // The remaining-days label is wrapped in a red font tag, which Html.fromHtml turns
            // into a coloured span after the machine number.
            String str2 = "  <font color='#ff0000'>【剩余"+item.getTimesofgain()+"天】</font>";
            tv.setText(Html.fromHtml(str1+item.getMinemachinenumber()+str2));
            helper.setText(R.id.tv2,item.getBgyamount());
            helper.setText(R.id.tv3,item.getTodayprofit());
            helper.setText(R.id.tv4,item.getTotalprofit());
            helper.setText(R.id.tv5,"签订时间："+item.getCreatetime());
            String type = item.getType();
            // The status colour depends on the type text: green for the mining state, red for the
            // stopped state, grey otherwise. For example, "挖矿中" gives #6AD501.
            switch (type) {
                case "挖矿中":
                    helper.setTextColor(R.id.tv6, Color.parseColor("#6AD501"));
                    break;
                case "停止挖矿":
                    helper.setTextColor(R.id.tv6, Color.parseColor("#FF0000"));
                    break;
                default:
                    helper.setTextColor(R.id.tv6, Color.parseColor("#aaaaaa"));
                    break;
            }
            // Without a power value, tv6 shows only the type. Otherwise the labels around the
            // power become grey font spans, and the power value and type keep the status colour
            // set above.
            if (TextUtils.isEmpty(item.getPower())){
                helper.setText(R.id.tv6,item.getType());
            }else {
                String str = "<font color='#eeeeee'>算力 【</font>"+item.getPower()+"<font color='#eeeeee'>】 </font>"+item.getType();
                helper.setText(R.id.tv6,Html.fromHtml(str));
            }
        }
    }
}
