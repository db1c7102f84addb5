/*
 * Shows one wallet's balance card and a paged list of its records, in one of two modes chosen by
 * whether the launch intent carries a SmWallet.Item: currency mode, with a filter dialog behind
 * the search icon, or scan-order mode for "BGY-OTC", which reloads page one every five seconds and
 * whenever a row's payment countdown ends. Every load goes through ApiHelper.currencyrecord using
 * the shared rtype, type and pagenum fields. The reply arrives as a message in handlerMessage,
 * which ends the refresh or load-more state, fills the header in scan-order mode, and then
 * replaces or appends to itemList. The adapter keeps a CountDownTimer per row view for unpaid
 * orders, and onDestroy stops both the poll and those timers.
 */
package com.work.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.CurrencyRecordWrapper;
import com.work.mine.entity.ProfitRecord;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SmWallet;
import com.work.mine.entity.WalletRecordItem;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AssetDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    @BindView(R.id.blogo)
    public ImageView blogo;

    /**
     * Page asked for by the latest request; handlerMessage reads it when the reply arrives, so 1
     * means the rows replace the list and anything higher means they are appended.
     */
    public int pagenum = 1;
    public List<WalletRecordItem> itemList = new ArrayList<>();
    public MyAdapter myAdapter;
    /**
     * Record filter code sent with every request; empty in currency mode until a dialog label is
     * picked, fixed to "8" in scan-order mode.
     */
    public String type = "";
    /**
     * Currency name sent with every request; the value "BGY-OTC" is what enables reloads in
     * refreshScanData and the extra t8 label in the filter dialog.
     */
    public String rtype = "USDT";

    public BaseNiceDialog dialog;
    /**
     * Item read from the intent; null selects scan-order mode, and clickEvt and handlerMessage
     * branch on that.
     */
    public SmWallet.Item itemData;

    public Handler myHandler = new Handler();
    /**
     * Re-posts itself after each run, so once initData schedules it, it keeps polling every 5 s
     * until onDestroy removes it.
     */
    public Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            refreshScanData();
            myHandler.postDelayed(this, 5000L);
        }
    };

    @Override
    public int layoutRes() {
        return R.layout.activity_asset_detail;
    }

    /**
     * The same icon means two things: a filter dialog in currency mode, an immediate page-one
     * reload in scan-order mode.
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void clickEvt(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                if (itemData != null) {
                    //币种
                    searchDialog();
                } else {
                    //扫码订单
                    refreshScanData();
                }
                break;
        }
    }

    /**
     * All ten labels and the close icon share onClickListener, which tells them apart by id; t8 is
     * made visible only when rtype is "BGY-OTC", otherwise it keeps the layout's visibility.
     */
    private void searchDialog() {

        dialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_search_asset)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tv0 = holder.getView(R.id.t0);
                        TextView tv1 = holder.getView(R.id.t1);
                        TextView tv2 = holder.getView(R.id.t2);
                        TextView tv3 = holder.getView(R.id.t3);
                        TextView tv4 = holder.getView(R.id.t4);
                        TextView tv5 = holder.getView(R.id.t5);
                        TextView tv6 = holder.getView(R.id.t6);
                        TextView tv7 = holder.getView(R.id.t7);
                        TextView tv8 = holder.getView(R.id.t8);
                        TextView tv9 = holder.getView(R.id.t9);

                        ImageView ivClose = holder.getView(R.id.iv_close);
                        if ("BGY-OTC".equals(rtype)) {
                            tv8.setVisibility(View.VISIBLE);
                        }
                        Utils.setOnClickListeners(onClickListener, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, ivClose);
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)    // tapping outside the dialog closes it
                .show(getSupportFragmentManager());
    }

    /**
     * Each label maps to a server type code that does not follow label order, e.g. t3 sends "4"
     * and t5 sends "3". Any label restarts at page 1 and re-enables load more, since an earlier
     * last or failed page may have turned it off; iv_close returns before that, leaving filter and
     * list untouched.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                //关闭，仅关闭弹出框
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }

            pagenum = 1;
            refreshlayout.setEnableLoadMore(true);
            switch (v.getId()) {
                case R.id.t0:
                    type = "";

                    break;
                case R.id.t1:
                    type = "1";

                    break;
                case R.id.t2:
                    type = "2";

                    break;
                case R.id.t3:
                    type = "4";

                    break;
                case R.id.t4:
                    type = "5";

                    break;
                case R.id.t5:
                    type = "3";

                    break;
                case R.id.t6:
                    type = "6";

                    break;
                case R.id.t7:
                    type = "7";

                    break;
                case R.id.t8:
                    type = "9";

                    break;
                case R.id.t9:
                    type = "10";

                    break;
            }
            // The loading dialog is dismissed by handlerMessage on whatever message comes back.
            showLoadingDialog();
            ApiHelper.currencyrecord(MyApp.app.getUserId(), rtype, type, pagenum + "", mHandler);

            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    /**
     * initData reads the same "item" key back; when it finds nothing there the activity runs in
     * scan-order mode.
     */
    public static void start(Context context, SmWallet.Item item) {
        Intent intent = new Intent(context, AssetDetailActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Mode is decided once here; everything later tests itemData or rtype instead of the
        // intent.
        itemData = (SmWallet.Item) getIntent().getSerializableExtra("item");
        if (itemData != null) {
            //资产详情
            tvTitle.setText("资产详情");
            ivSearch.setImageResource(R.drawable.search);
            tvType.setText(itemData.getCurrencyname());
            Glide.with(context).load(itemData.getPicturelogo()).into(blogo);
            // fromHtml greys the converted amount and leaves the "折合(USDT)" label in the default
            // color.
            tv1.setText(Html.fromHtml("<font color=\'#aaaaaa\'>" + itemData.getConversion() + "</font> " + "折合(USDT)"));
            tv2.setText(itemData.getBalance());
            tv3.setText(itemData.getBalanceforzen());

            // rtype must be set before the first request, or it would still carry the "USDT"
            // default.
            rtype = itemData.getCurrencyname();
            ApiHelper.currencyrecord(MyApp.app.getUserId(), rtype, type, pagenum + "", mHandler);
        } else {
            //扫码订单
            tvTitle.setText("扫码订单详情");
            ivSearch.setImageResource(R.drawable.refresh_ico);

            tvType.setText("BGY-OTC");
            rtype = "BGY-OTC";
            type = "8";
            ApiHelper.currencyrecord(MyApp.app.getUserId(), rtype, type, pagenum + "", mHandler);


            //3秒后调用
            myHandler.postDelayed(myRunnable, 3000L);
        }
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
    }

    @Override
    public void initView() {
        // The adapter is given the itemList instance itself, so handlerMessage changes that list
        // and then only has to call notifyDataSetChanged.
        myAdapter = new MyAdapter(R.layout.item_wallet_record, itemList, this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter.setEmptyView(emptyView);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes itemList directly because it is the adapter's own data; only
                // withdrawal and OTC transfer-out rows open a detail page, the same rows whose
                // iv_more arrow convert shows.
                WalletRecordItem walletRecordItem = itemList.get(position);
                if ("提币".equals(walletRecordItem.getOperation()) || "OTC转出".equals(walletRecordItem.getOperation())) {
                    WithdrawCoinDetailActivity.start(context, String.valueOf(itemList.get(position).getId()));
                }
            }
        });
    }


    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page one and turns load more back on, since a
                // previous reply may have disabled it.
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                ApiHelper.currencyrecord(MyApp.app.getUserId(), rtype, type, pagenum + "", mHandler);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pagenum is raised before the request, so when the reply arrives handlerMessage
                // sees a value above 1 and appends.
                pagenum++;
                ApiHelper.currencyrecord(MyApp.app.getUserId(), rtype, type, pagenum + "", mHandler);
            }
        });
    }

    public void refreshScanData() {
        // Also called from the 5 s runnable and from row countdowns. The null check covers calls
        // arriving after unbind has cleared the views. Currency mode never reloads here, and no
        // reload starts while a load-more request is still pending.
        if ("BGY-OTC".equals(rtype) && refreshlayout != null && refreshlayout.getState() != RefreshState.Loading) {
            pagenum = 1;
            refreshlayout.setEnableLoadMore(true);
            ApiHelper.currencyrecord(MyApp.app.getUserId(), rtype, type, pagenum + "", mHandler);
        }
    }

    /**
     * Every message dismisses the loading dialog, but only CURRENCY_RECORD replies go on; a null
     * refreshlayout means unbind has already cleared the views, so late replies are dropped. The
     * refresh or load-more state is ended before the result is checked so the spinner stops even
     * on failure.
     */
    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        if (msg.what != ApiHelper.CURRENCY_RECORD) return;

        if (refreshlayout == null) return;
        if (pagenum <= 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }

        ResultVo resultVo = (ResultVo) msg.obj;
        // A non-zero result counts as failure: the list stays as it is and load more is turned
        // off.
        if (resultVo.getResult() != 0) {
            refreshlayout.setEnableLoadMore(false);
            return;
        }

        CurrencyRecordWrapper obj = (CurrencyRecordWrapper) resultVo.getDetail();
        // Scan-order mode has no item to show, so the header comes from the BGY-OTC fields of each
        // reply.
        if (itemData == null) {
            Glide.with(context).load(obj.getBgyotcpicturelogo()).into(blogo);
            tv1.setText(Html.fromHtml("<font color=\'#aaaaaa\'>" + obj.getBgyotcconversion() + "</font> " + "折合(USDT)"));
            tv2.setText(obj.getBgyotc());
            tv3.setText(obj.getBgyotcforzen());
        }

        ProfitRecord results = obj.getCurrencyrecord();
        if (results != null) {
            // With totalPage 3, the reply for page 3 turns load more off; a single-page result
            // turns it off on page 1.
            if (results.getTotalPage() <= pagenum) {
                refreshlayout.setEnableLoadMore(false);
            }
            List<WalletRecordItem> list = results.getResults();
            // An empty first page clears the list so the empty view shows; an empty later page
            // keeps what is already loaded.
            if (list == null || list.isEmpty()) {
                if (pagenum <= 1) {
                    itemList.clear();
                    myAdapter.notifyDataSetChanged();
                }
                refreshlayout.setEnableLoadMore(false);
                return;
            }

            if (pagenum <= 1)
                itemList.clear();
            itemList.addAll(list);
            myAdapter.notifyDataSetChanged();
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
    }

    /**
     * Static nested class holding the activity explicitly, so row timers can ask it to reload when
     * a payment deadline passes.
     */
    private static class MyAdapter extends BaseQuickAdapter<WalletRecordItem, BaseViewHolder> {
        public AssetDetailActivity activity;

        public MyAdapter(int layoutResId, List<WalletRecordItem> datas, AssetDetailActivity activity) {
            super(layoutResId, datas);
            this.activity = activity;
        }

        /**
         * Keyed by the hashCode of a row's mid TextView, so when a row view is reused its old
         * timer is found and cancelled before the new item is bound.
         */
        public SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();

        /**
         * Cancels every stored timer so none can fire onFinish later; the entries themselves stay
         * in the map.
         */
        public void cancelAllTimers() {
            if (countDownCounters == null) {
                return;
            }
            for (int i = 0, length = countDownCounters.size(); i < length; i++) {
                CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }

        @Override
        public void convert(BaseViewHolder helper, WalletRecordItem item) {
            TextView view = helper.getView(R.id.mid);

            helper.setText(R.id.type, item.getOperation());

            helper.setText(R.id.left, item.getNumber());

            // Cancelling first stops a timer from a previous item writing its countdown into this
            // reused row.
            CountDownTimer countDownTimer = countDownCounters.get(view.hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if ("待支付".equals(item.getStatus())) {
                // Remaining time until endtime, e.g. an endtime 90 s ahead gives 90000 ms and a
                // label counting down from about 90s; an endtime already past gives no timer, only
                // the static status.
                long timeDiff = TimeUtils.string2Millis(item.getEndtime()) - System.currentTimeMillis();
                if (timeDiff > 0) {
                    CountDownTimer timer = new CountDownTimer(timeDiff, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            helper.setText(R.id.mid, "待支付(" + millisUntilFinished / 1000 + "s)");
                        }

                        @Override
                        public void onFinish() {
                            helper.setText(R.id.mid, "待支付");
                            //倒计时完成刷新列表
                            if (activity != null) {
                                // refreshScanData only reloads in scan-order mode, so in currency
                                // mode an expired countdown just resets its label.
                                activity.refreshScanData();
                            }
                        }
                    }.start();
                    countDownCounters.put(view.hashCode(), timer);
                }
                // Plain status shown at once; the timer's ticks replace it with the seconds left.
                helper.setText(R.id.mid, item.getStatus());
                helper.setTextColor(R.id.mid, mContext.getResources().getColor(R.color.colorRed2));
            } else {
                // Any status containing "完成" is green; any other non-pending status is white.
                if (item.getStatus().contains("完成")) {
                    helper.setTextColor(R.id.mid, mContext.getResources().getColor(R.color.status_green));
                } else {
                    helper.setTextColor(R.id.mid, mContext.getResources().getColor(R.color.white));
                }

                helper.setText(R.id.mid, item.getStatus());

            }

            helper.setText(R.id.right, item.getCreatetime());

            // The arrow marks exactly the operations that the item click in initView opens.
            if ("提币".equals(item.getOperation()) || "OTC转出".equals(item.getOperation())) {
                helper.setVisible(R.id.iv_more, true);
            } else {
                helper.setVisible(R.id.iv_more, false);
            }
        }
    }

    /**
     * Removing the runnable stops the 5 s poll, and cancelling the row timers keeps their onFinish
     * from calling refreshScanData after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacks(myRunnable);
        myRunnable = null;
        myHandler = null;

        if (myAdapter != null) {
            myAdapter.cancelAllTimers();
        }
    }
}
