/*
 * Loads and shows one user's bonus summary and per-order bonus list for either the type 1 or the
 * type 2 bonus kind, chosen by the type argument. initView wires a one-column list to itemList
 * through MyAdapter. initData reads userid and type from the arguments and sends the matching
 * ApiHelper request, which reports back to mHandler. handlerMessage later receives the result,
 * fills the four summary texts and replaces the list contents. Pull-to-refresh re-sends the same
 * request, and load-more is turned off.
 */
package com.work.mine.team;

import android.graphics.Color;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.PushReward;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 直推奖金/分享奖金明细
 * */
public class RewardDetailFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    @BindView(R.id.t1)
    public TextView t1;
    @BindView(R.id.t2)
    public TextView t2;
    @BindView(R.id.t3)
    public TextView t3;
    @BindView(R.id.t4)
    public TextView t4;
    @BindView(R.id.top_ll)
    public LinearLayout topLl;
    public String userid;
    /**
     * This list is shared with MyAdapter by reference, so it is always cleared and refilled in
     * place rather than replaced.
     */
    public List<PushReward.Item> itemList = new ArrayList<>();
    public MyAdapter myAdapter;
    /**
     * The argument read in initData overwrites this value, and the refresh listener reads it to
     * pick a request.
     */
    public int type = 1;//1直推奖金，2分享奖金
    @Override
    public int layoutId() {
        return R.layout.fragment_reward_detail;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void handlerMessage(Message msg) {
        // This runs for every message, so the loading dialog closes even for message codes that
        // are not handled below.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.NEW_DIRECT_PUSH_REWARD:
            case ApiHelper.SHARE_REWARD:
                // Both request codes carry the same ResultVo<PushReward> shape, so one branch
                // serves both tabs; the refresh spinner stops whatever the result code is.
                refreshlayout.finishRefresh();
                ResultVo<PushReward> resultVo = (ResultVo<PushReward>) msg.obj;
                // Only a result of 0 updates the screen; any other result leaves the previously
                // shown values in place.
                if (resultVo.getResult() == 0) {
                    PushReward data = resultVo.getDetail();
                    t1.setText(data.getTotalreceived());
                    String today = data.getTodayreceived();
                    // Only a zero written exactly as "+0.00" or "+0" shows in white; anything else
                    // shows in red. For example, "+12.50" turns red, and so does "0.00" without
                    // the plus sign.
                    if("+0.00".equals(today) || "+0".equals(today)){
                        t2.setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        t2.setTextColor(Color.parseColor("#ff0000"));
                    }
                    t2.setText(today);
                    t3.setText(data.getTotalnotreceived());
                    String add = data.getAddnotreceived();
                    if("+0.00".equals(add) || "+0".equals(add)){
                        t4.setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        t4.setTextColor(Color.parseColor("#ff0000"));
                    }
                    t4.setText(add);
                    List<PushReward.Item> itemList2 = data.getData();
                    // A null list leaves the old rows untouched. An empty list clears them, hides
                    // topLl and lets the adapter's empty view appear.
                    if(itemList2 != null){
                        itemList.clear();
                        if(itemList2.size() > 0){
                            itemList.addAll(itemList2);
                            topLl.setVisibility(View.VISIBLE);
                        }else {
                            topLl.setVisibility(View.GONE);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Arguments must be set before this runs. Bundle.getInt returns 0 for a missing type,
        // which falls to the else branch and requests the type 2 data.
        userid = getArguments().getString("userid");
        type = getArguments().getInt("type");
        showLoadingDialog();
        if(type == 1){
            ApiHelper.newdirectpushreward(MyApp.app.getUserId(),userid,mHandler);
        }else {
            ApiHelper.sharereward(MyApp.app.getUserId(),userid,mHandler);
        }
    }

    @Override
    public void initView(View view) {
        myAdapter = new MyAdapter(R.layout.item_direct_reward,itemList);
        // A grid with a single span lays the rows out as one vertical column.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 1);
        recyclerview.setLayoutManager(layoutManager1);
        // Turning off the list's own nested scrolling leaves scroll gestures to the enclosing
        // layout.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        // The empty view is inflated without a parent, and the adapter shows it whenever itemList
        // is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view,null,false);
        myAdapter.setEmptyView(emptyView);
        refreshlayout.setEnableLoadMore(false);
    }

    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This repeats initData's request for the same user and type, but without the
                // loading dialog; handlerMessage then stops the refresh spinner.
                if(type == 1){
                    ApiHelper.newdirectpushreward(MyApp.app.getUserId(),userid,mHandler);
                }else {
                    ApiHelper.sharereward(MyApp.app.getUserId(),userid,mHandler);
                }
            }
        });
    }

    /**
     * Binds one PushReward.Item to each item_direct_reward row, mixing plain text with small HTML
     * fragments for the coloured values.
     */
    private static class MyAdapter extends BaseQuickAdapter<PushReward.Item, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<PushReward.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, PushReward.Item item) {
            helper.setText(R.id.tv1,Html.fromHtml("矿机单号: <font color='#ffffff'>"+item.getMinemachinenumber()+"</font>"));
            helper.setText(R.id.tv2,"("+item.getNumber()+"台)");
            helper.setText(R.id.tv3,item.getBonus());
            // The text colour set here only affects the status value that follows the label,
            // because the label carries its own grey font tag in the HTML below. A status equal to
            // "已支付" gets #52F042, and any other status gets white.
            if("已支付".equals(item.getStatus())){
                helper.setTextColor(R.id.tv4,Color.parseColor("#52F042"));
            }else {
                helper.setTextColor(R.id.tv4,Color.parseColor("#ffffff"));
            }
            helper.setText(R.id.tv4,Html.fromHtml("<font color='#999999'>状态："+"</font>"+ item.getStatus()));
            helper.setText(R.id.tv5,Html.fromHtml("签订时间: <font color='#ffffff'>"+item.getCreatetime()+"</font>"));
            helper.setText(R.id.tv6,item.getReceived());
            helper.setText(R.id.tv7,item.getNotreceived());
        }

    }

}
