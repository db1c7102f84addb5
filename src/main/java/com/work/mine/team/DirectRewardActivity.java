/*
 * Shows a paged list of direct-push reward entries for the user from MyApp.app.getUserId().
 * initData, pull-to-refresh and load-more all call ApiHelper.rewardhomepage with the page in
 * pagenum and with mHandler. The reply reaches handlerMessage, which ends the refresh or load-more
 * animation and then replaces or extends itemList for myAdapter. A refresh resets pagenum to 1,
 * and a load-more steps it to the next page. Tapping a row opens RewardDetailActivity with that
 * row's item.
 */
package com.work.mine.team;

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
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.RewardHome;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 直推奖励
 */
public class DirectRewardActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;

    /**
     * Backing list of myAdapter. It is cleared on page 1 and appended to on later pages, and the
     * row-click listener reads it by position, so it must stay the same object the adapter was
     * built with.
     */
    public List<RewardHome.Item> itemList=new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, DirectRewardActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_direct_reward;
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1 and turns load-more back on, because a last
                // page or a failed reply may have turned it off.
                pagenum=1;
                DirectRewardActivity.this.refreshlayout.setEnableLoadMore(true);
                ApiHelper.rewardhomepage(MyApp.app.getUserId(),pagenum+"",mHandler);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is raised before the request, so when the reply for page n
                // arrives, pagenum already equals n.
                pagenum++;
                ApiHelper.rewardhomepage(MyApp.app.getUserId(),pagenum+"",mHandler);
            }
        });
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("直推奖励");
    }
    public MyAdapter myAdapter;
    @Override
    public void initView() {
        myAdapter=new MyAdapter(R.layout.item_reward_push,itemList);
        recyclerview.setLayoutManager(new GridLayoutManager(this,1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        // The adapter shows this view whenever itemList is empty, for example after a page-1 reply
        // with no results.
        View emptyView= LayoutInflater.from(context).inflate(R.layout.empty_view,null,false);
        myAdapter.setEmptyView(emptyView);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RewardDetailActivity.start(context,itemList.get(position));
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiHelper.rewardhomepage(MyApp.app.getUserId(),pagenum+"",mHandler);
    }
  /**
   * Page last requested, starting at 1 and sent as its decimal string. When it is 1, the next
   * reply replaces the list instead of extending it.
   */
  public   int pagenum=1;

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        // Only message code 123 is handled; any other message just closes the loading dialog.
        if(msg.what== 123){
            // Page 1 came from the initial load or a refresh, so that animation is finished; a
            // higher page came from load-more.
            if (pagenum<=1) {
                refreshlayout.finishRefresh();
            }else{
                refreshlayout.finishLoadMore();
            }
            ResultVo resultVo= (ResultVo) msg.obj;
            if (resultVo.getResult()==0) {
                final RewardHome rewardHome= (RewardHome) resultVo.getDetail();
                RewardHome.Data data= rewardHome.getData();
                if (data != null) {
                    // Load-more is shut off once the loaded page reaches the total. For example,
                    // with getTotalPage() 3 it stays on after pages 1 and 2 and turns off after
                    // page 3.
                    if (data.getTotalPage()<=pagenum) {
                        refreshlayout.setEnableLoadMore(false);
                    }
                    List<RewardHome.Item> itemList1= data.getResults();
                    // An empty page clears the list only when it is page 1; a later empty page
                    // keeps the rows already shown and only stops further loading.
                    if (itemList1==null||itemList1.isEmpty()){
                        if (pagenum<=1) {
                            itemList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        refreshlayout.setEnableLoadMore(false);
                    }else{
                        // Page 1 replaces the old rows and later pages append. For example, two
                        // pages of 10 give 20 rows, and a refresh brings the list back to 10.
                        if (pagenum<=1) {
                            itemList.clear();
                        }
                        itemList.addAll(itemList1);
                        myAdapter.notifyDataSetChanged();
                    }
                }else{
                    refreshlayout.setEnableLoadMore(false);
                }

            }else{
                // A non-zero result stops further loading without telling the user; a refresh
                // turns loading on again.
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }
    private static   class MyAdapter extends BaseQuickAdapter<RewardHome.Item, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<RewardHome.Item> data) {
            super(layoutResId, data);
        }
        @Override
        public void convert(BaseViewHolder helper, RewardHome.Item item) {
            Utils.loadImage(mContext,item.getHeadportraitpath(),helper.getView(R.id.head));
            helper.setText(R.id.name,item.getNickname());
            // Levels "1" to "4" pick the matching badge; any other string shows the plain vip
            // image.
            switch (item.getViplevel()){
                case "4":
                    helper.setImageResource(R.id.img1,R.mipmap.vip4);
                    break;
                case "3":
                    helper.setImageResource(R.id.img1,R.mipmap.vip3);
                    break;
                case "2":
                    helper.setImageResource(R.id.img1,R.mipmap.vip2);
                    break;
                case "1":
                    helper.setImageResource(R.id.img1,R.mipmap.vip1);
                    break;
                default:
                    helper.setImageResource(R.id.img1,R.mipmap.vip);
                    break;
            }
            helper.setText(R.id.time,item.getCreatetime());
            // The amount gets a leading plus, so a reward balance of 5 shows as +5.
            helper.setText(R.id.profit,"+"+item.getRewardbalance());
        }
    }
}
