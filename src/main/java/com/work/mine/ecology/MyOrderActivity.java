/*
 * Lists the user's goods orders page by page under four tabs. selectTab sets the tab and calls
 * reload, which resets pagenum and calls load. Pull-to-refresh also reloads, and load more bumps
 * pagenum before calling load. Every reply comes back to handlerMessage: MY_ORDER pages fill
 * itemList, while CONFIRM_RECEIPT and ADD_EVALUATE, sent from the row button's dialogs, reload the
 * current tab on success. tab, pagenum and itemList are shared by these steps, and the adapter
 * reads itemList directly.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.MyOrder;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * My goods orders (myorder, paged) in four tabs: 0 all, 1 to be shipped, 2 to be received, 3 to
 * be evaluated (order status "1", "2", "3"; "4" is done). A row's button confirms receipt
 * (confirmreceipt), evaluates (addevaluate) or shows the evaluation (EvaluateDetailActivity).
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Indexed by tab number; for tabs 1 to 3 that number is also the status filter sent to
     * myorder.
     */
    public TextView[] tabs = new TextView[4];
    public SmartRefreshLayout refreshlayout;
    public RecyclerView recyclerview;
    /**
     * Selected tab, 0 to 3; load() reads it on every page request, including load more.
     */
    public int tab;
    /**
     * 1-based page of the current request. reload() resets it to 1, load more increments it, and
     * handlerMessage compares it with totalPage.
     */
    public int pagenum = 1;
    /**
     * Handed to myAdapter, so it is changed in place (cleared or appended) and then
     * notifyDataSetChanged is called.
     */
    public List<MyOrder.Item> itemList = new ArrayList<>();
    public MyAdapter myAdapter;
    /**
     * The evaluation dialog, kept so handlerMessage can close it after addevaluate succeeds; the
     * confirm dialog closes itself before sending its request.
     */
    public BaseNiceDialog dialog;

    /**
     * tab picks the tab shown first, from 0 to 3.
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
    }

    @Override
    public void initView() {
        tabs[0] = findViewById(R.id.tab0);
        tabs[1] = findViewById(R.id.tab1);
        tabs[2] = findViewById(R.id.tab2);
        tabs[3] = findViewById(R.id.tab3);
        refreshlayout = findViewById(R.id.refreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        myAdapter = new MyAdapter(itemList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myAdapter);
        // The adapter shows this view while itemList is empty.
        myAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null, false));
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks for which Utils.isFastClick() returns true are dropped.
                if (Utils.isFastClick()) return;
                MyOrder.Item item = itemList.get(position);
                // The action follows the order status: for example, status 2 asks to confirm
                // receipt and status 4 opens the evaluation. Status 1 has no case, since its
                // button is hidden.
                switch (String.valueOf(item.getStatus())) {
                    case "2":
                        confirmReceiptDialog(item.getId());
                        break;
                    case "3":
                        evaluateDialog(item.getId());
                        break;
                    case "4":
                        EvaluateDetailActivity.start(context, item.getId());
                        break;
                }
            }
        });
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // index is copied into a final local so each listener keeps its own tab number instead
            // of the loop variable.
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 of the same tab, without the loading dialog.
                reload();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before loading, so after page 1 the request carries pagenum 2.
                pagenum++;
                load();
            }
        });
    }

    @Override
    public void initData() {
        // Without the extra, tab 0 (all orders) is shown.
        selectTab(getIntent().getIntExtra("tab", 0));
    }

    /**
     * Colours the chosen tab blue and the others grey, then loads page 1 for it under the loading
     * dialog.
     */
    public void selectTab(int index) {
        tab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#2B98D0") : Color.parseColor("#333333"));
        }
        showLoadingDialog();
        reload();
    }

    /**
     * Starts the list over from page 1 and re-enables load more, which an earlier last page or
     * error may have turned off.
     */
    private void reload() {
        pagenum = 1;
        refreshlayout.setEnableLoadMore(true);
        load();
    }

    private void load() {
        // Tab 0 asks for every status; tabs 1 to 3 for status "1" to "3". No category or search.
        ApiHelper.myorder(MyApp.app.getUserId(), tab == 0 ? "" : String.valueOf(tab), "", "", pagenum + "", mHandler);
    }

    private void confirmReceiptDialog(final String id) {
        new NiceDialog().setLayoutId(R.layout.confirm_layout)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.title)).setText("提示");
                        ((TextView) holder.getView(R.id.message)).setText("请确认您已收到货物");
                        holder.getView(R.id.ok).setOnClickListener(v -> {
                            dialog.dismiss();
                            showLoadingDialog();
                            // The reply is handled as CONFIRM_RECEIPT in handlerMessage, which
                            // reloads the list on success.
                            ApiHelper.confirmreceipt(id, mHandler);
                        });
                        holder.getView(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.CENTER)
                .setMargin(36)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void evaluateDialog(final String id) {
        // Stored so that the success reply can dismiss it. Inside convertView, dialog means the
        // lambda parameter, not this field.
        dialog = new NiceDialog().setLayoutId(R.layout.dialog_order_evaluate)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final RatingBar rb1 = holder.getView(R.id.rb1);
                        final RatingBar rb2 = holder.getView(R.id.rb2);
                        final EditText etInput = holder.getView(R.id.et_input);
                        holder.getView(R.id.bt_commit).setOnClickListener(v -> {
                            // Ratings are truncated to whole stars: 3.5 is sent as 3, and 0.5
                            // becomes 0, which is treated as no rating.
                            int btGrade = (int) rb1.getRating();
                            int goodsGrade = (int) rb2.getRating();
                            String content = etInput.getText().toString().trim();
                            if (btGrade == 0 || goodsGrade == 0) {
                                showMsg("请选择评分");
                                return;
                            }
                            if (TextUtils.isEmpty(content)) {
                                showMsg("请输入评价内容");
                                return;
                            }
                            showLoadingDialog();
                            // The dialog stays open while the request runs; it is dismissed only
                            // in handlerMessage after result 0.
                            ApiHelper.addevaluate(id, btGrade + "", goodsGrade + "", content, mHandler);
                        });
                        holder.getView(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        // Replies are ignored while refreshlayout has not been found.
        if (refreshlayout == null) return;
        ResultVo resultVo;
        switch (msg.what) {
            case ApiHelper.MY_ORDER:
                // pagenum tells which gesture is waiting: page 1 came from a refresh or a tab
                // change, and later pages came from load more.
                if (pagenum <= 1) {
                    refreshlayout.finishRefresh();
                } else {
                    refreshlayout.finishLoadMore();
                }
                resultVo = (ResultVo) msg.obj;
                MyOrder order = (MyOrder) resultVo.getDetail();
                // On an error result or an empty body, load more is turned off and the list keeps
                // its rows; only an error result shows the server's note.
                if (resultVo.getResult() != 0 || order == null || order.getData() == null) {
                    refreshlayout.setEnableLoadMore(false);
                    if (resultVo.getResult() != 0) showMsg(resultVo.getResultNote());
                    return;
                }
                // The last page turns load more off; for example, with totalPage 3 it stops once
                // pagenum 3 has loaded.
                if (order.getData().getTotalPage() <= pagenum) {
                    refreshlayout.setEnableLoadMore(false);
                }
                // Page 1 replaces the list, and later pages append to it.
                if (pagenum <= 1) itemList.clear();
                if (order.getData().getResults() != null) itemList.addAll(order.getData().getResults());
                myAdapter.notifyDataSetChanged();
                break;
            case ApiHelper.CONFIRM_RECEIPT:
            case ApiHelper.ADD_EVALUATE:
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    showMsg(msg.what == ApiHelper.CONFIRM_RECEIPT ? "已确认收货" : "评价成功");
                    if (msg.what == ApiHelper.ADD_EVALUATE && dialog != null) dialog.dismiss();
                    // Reloads the current tab from page 1, so the order shows its new status or
                    // leaves a tab filtered by its old one.
                    reload();
                } else {
                    showMsg(resultVo.getResultNote());
                }
                break;
        }
    }

    /**
     * Static, so each row is bound from its item alone; button taps reach the activity through the
     * child-click listener.
     */
    private static class MyAdapter extends BaseQuickAdapter<MyOrder.Item, BaseViewHolder> {
        public MyAdapter(List<MyOrder.Item> data) {
            super(R.layout.item_my_order, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MyOrder.Item item) {
            Glide.with(mContext).load(item.getModelpicture()).into((ImageView) helper.getView(R.id.img));
            // Status text and the one action each status offers.
            String statusText = "";
            String button = "";
            // An unknown status leaves both strings empty. Status 1 gets a label but no action.
            switch (String.valueOf(item.getStatus())) {
                case "1":
                    statusText = "待发货";
                    break;
                case "2":
                    statusText = "待收货";
                    button = "确认收货";
                    break;
                case "3":
                    statusText = "待评价";
                    button = "评价";
                    break;
                case "4":
                    statusText = "已完成";
                    button = "查看评价";
                    break;
            }
            // setGone hides the button when its label is empty, which happens for status 1 and
            // unknown statuses. For example, price 12.5 with number 2 reads ¥12.5 x2.
            helper.setText(R.id.order_no, "订单号：" + item.getOrdernumber())
                    .setText(R.id.status, statusText)
                    .setText(R.id.title, item.getTitle())
                    .setText(R.id.model, item.getModel())
                    .setText(R.id.price, "¥" + item.getPrice() + " x" + item.getNumber())
                    .setText(R.id.total, "合计：¥" + item.getTotalmoney() + "（邮费 ¥" + item.getPostfee() + "）")
                    .setText(R.id.time, item.getCreatetime())
                    .setText(R.id.btn, button)
                    .setGone(R.id.btn, !button.isEmpty());
            // Routes taps on the button to the activity's OnItemChildClickListener with the row
            // position.
            helper.addOnClickListener(R.id.btn);
        }
    }
}
