/*
 * Shows per-coin figures for the user id held by MyApp, with an update-time label. initData sends
 * one request, and its answer comes back through mHandler to handlerMessage. handlerMessage
 * refills itemList, which the single-column list's adapter shares. Each success replaces the whole
 * list instead of appending.
 */
package com.work.mine.team;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.PerformData;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PerformanceDataActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv1)
    public TextView tv1;
    public MyAdapter myAdapter;
    public List<PerformData.Item> itemList = new ArrayList<>();

    /**
     * Launches this screen with no extras, since all of its data comes from the request in
     * initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PerformanceDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_perform_data;
    }

    @Override
    public void initData() {
        // The loading dialog opened here is closed at the top of handlerMessage, whatever message
        // arrives.
        showLoadingDialog();
        ApiHelper.performancedata(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("业绩数据");
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter(R.layout.item_perform_data, itemList);
        // A grid with a span count of 1 lays the items out as one column.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter.setEmptyView(view);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        if (msg.what != ApiHelper.PERFORMANCE_DATA) {
            return;
        }
        ResultVo resultVo = (ResultVo) msg.obj;
        if (resultVo.getResult() == 0) {
            // tv1 is null once the bindings have been cleared, so a reply arriving after that
            // leaves the screen alone.
            if (tv1 == null) {
                return;
            }
            tv1.setText("数据更新截止至: " + ((PerformData) resultVo.getDetail()).getTime());
            List<PerformData.Item> data = ((PerformData) resultVo.getDetail()).getData();
            // Clearing before addAll makes each success replace the shown rows. The adapter was
            // given this same itemList in initView.
            itemList.clear();
            itemList.addAll(data);
            myAdapter.notifyDataSetChanged();
        } else {
            // On a non-zero result the list keeps its previous rows, and the reply's note is
            // shown.
            showMsg(resultVo.getResultNote());
        }
    }

    private static class MyAdapter extends BaseQuickAdapter<PerformData.Item, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<PerformData.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, PerformData.Item item) {

            // Each row covers one coin type, appended to a fixed label in tv1 and tv4. tv2 and tv3
            // take the today and overall "oneself" values; tv5 and tv6 take the today and overall
            // team money.
            helper.setText(R.id.tv1, "星矿" + item.getCointype());
            helper.setText(R.id.tv2, item.getTodayoneself());
            helper.setText(R.id.tv3, item.getOneself());
            helper.setText(R.id.tv4, "业绩" + item.getCointype());
            helper.setText(R.id.tv5, item.getTodayteammoney());
            helper.setText(R.id.tv6, item.getTeammoney());
        }
    }
}
