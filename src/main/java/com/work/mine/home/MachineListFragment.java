/*
 * Shows the signed-in user's machines in a single-column list, where tapping a row opens
 * MachineRentActivity and tapping a row's tv7 label requests share data for that machine. initData
 * shows a loading dialog and asks ApiHelper for the list. Replies come back through mHandler into
 * handlerMessage, which refills itemList and refreshes the adapter. A tv7 tap stores its row in
 * machineItem before sending the share request, so that the share reply can open
 * ShareMachineActivity for that same row. Pull-to-refresh and load-more are both turned off, so
 * the list is fetched only by initData.
 */
package com.work.mine.home;

import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.MachineItem;
import com.work.mine.entity.MineMachineList;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.ShareMachine;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MachineListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    public MyAdapter myAdapter;
    public int pagenum = 1;
    /**
     * Backing list for the adapter; handlerMessage clears and refills it in place rather than
     * assigning a new list.
     */
    public List<MachineItem> itemList = new ArrayList<>();
    /**
     * Row whose share request is pending; set on a tv7 tap and read when the SHARE_MINE_MACHINE
     * reply arrives.
     */
    public MachineItem machineItem;

    @Override
    public int layoutId() {
        return R.layout.fragment_machine_list;
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiHelper.minemachinelist(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView(View view) {
        // Paging and refresh gestures are off because the whole list arrives in one reply from
        // initData.
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setEnableLoadMore(false);
        myAdapter = new MyAdapter(R.layout.item_mine_machine, itemList);
        // A span count of 1 makes the grid lay rows out as a single column.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        //缺省页
        View emptyview = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        // Shown by the adapter when itemList is empty, including after a reply with null or empty
        // data.
        myAdapter.setEmptyView(emptyview);

        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv7:
                        // Repeated quick taps return early, so only one share request is sent per
                        // burst.
                        if (Utils.isFastClick()) return;
                        // Kept in a field because the reply arrives later in handlerMessage, which
                        // no longer has the position.
                        machineItem = itemList.get(position);
                        ApiHelper.shareminemachine(MyApp.app.getUserId(), machineItem.getId(), mHandler);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setListener() {
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The empty share code makes MachineRentActivity.initData load the details by this
                // item's id.
                MachineRentActivity.start(context, itemList.get(position), "");
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every message, so any reply closes the dialog opened by initData or a share
        // tap.
        dismissLoadingDialog();
        ResultVo resultVo;
        switch (msg.what) {
            case ApiHelper.SHARE_MINE_MACHINE:
                resultVo = (ResultVo) msg.obj;
                // Result 0 takes the success path; any other result shows the server's note as a
                // toast.
                if (resultVo.getResult() == 0) {
                    ShareMachine shareMachine = (ShareMachine) resultVo.getDetail();
                    if (shareMachine != null) {
                        // Nothing opens when the reply carries no ShareMachine detail.
                        ShareMachineActivity.start(context, machineItem, shareMachine);
                    }
                } else {
                    showToast(resultVo.getResultNote());
                }
                break;
            case ApiHelper.MINE_MACHINE_LIST:
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    MineMachineList mineMachineList = (MineMachineList) resultVo.getDetail();
                    List<MachineItem> mList = mineMachineList.getData();
                    // Null or empty data still clears the old rows, so the empty view appears
                    // instead of stale entries.
                    if (mList == null || mList.isEmpty()) {
                        itemList.clear();
                    } else {
                        itemList.clear();
                        itemList.addAll(mList);
                    }
                    // Called on both branches so the view matches itemList after every successful
                    // reply.
                    myAdapter.notifyDataSetChanged();
                }

                break;
            default:
                break;
        }
    }

    private static class MyAdapter extends BaseQuickAdapter<MachineItem, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<MachineItem> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MachineItem item) {
            Utils.loadImage(mContext, item.getPath(), helper.getView(R.id.img));//加载图片
            helper.setText(R.id.tv_xie, item.getIntroduce());
            helper.setText(R.id.tv1, item.getTitle());
            // Html.fromHtml renders the label in grey (#aaaaaa) and the value that follows in the
            // view's default colour.
            helper.setText(R.id.tv2, Html.fromHtml("<font color='#aaaaaa'>综合算力：  </font>" + item.getCalculationpower()));
            helper.setText(R.id.tv3, Html.fromHtml("<font color='#aaaaaa'>周期产出：</font>" + item.getOutput()));
            helper.setText(R.id.tv4, Html.fromHtml("<font color='#aaaaaa'>使用周期：  </font>" + item.getCycle()));
            helper.setText(R.id.tv6, item.getUnitprice());
            String forward = item.getForward();
            // The child-click listener on tv7 is registered only when forward is non-empty, so
            // onItemChildClick fires only for rows that show the label; with forward "12" the
            // label reads "赚BGY 12".
            if (TextUtils.isEmpty(forward)) {
                helper.setVisible(R.id.tv7, false);
            } else {
                helper.setText(R.id.tv7, "赚BGY " + forward);
                helper.setVisible(R.id.tv7, true);
                helper.addOnClickListener(R.id.tv7);
            }
            // The "免费" introduce text gets the red "限量" tag; otherwise a limitedsalenumber of "0"
            // shows the sold-out tag, and any other value shows a blue purchase-limit tag, e.g.
            // "5" becomes "限购5台".
            if ("免费".equals(item.getIntroduce())) {
                helper.setText(R.id.tv8, "限量");
                helper.setBackgroundRes(R.id.tv8, R.drawable.rect_red_cornor2);
            } else {
                if ("0".equals(item.getLimitedsalenumber())) {
                    helper.setText(R.id.tv8, "已售罄");
                    helper.setBackgroundRes(R.id.tv8, R.drawable.rect_sale_cornor2);
                } else {
                    helper.setText(R.id.tv8, new StringBuilder("限购").append(item.getLimitedsalenumber()).append("台").toString());
                    helper.setBackgroundRes(R.id.tv8, R.drawable.rect_blue_cornor2);
                }
            }
        }
    }
}
