/*
 * Drives a pool screen: a header with pool balances, a draw state and a countdown, a scrolling
 * announcement line, and a two-tab paged list of the user's orders or draw records. All ApiHelper
 * requests here pass mHandler, and handlerMessage picks the branch for each reply by msg.what.
 * State shared between these paths lives in fields: pagenum and tabPos choose which page is
 * requested and how a reply is merged, settlementornot gates the draw button, and payTypeTv holds
 * the coin chosen for a draw. A draw runs btn1, then payDialog, optionally the wallet balance and
 * selectCoinDialog, then luckdraw and refresh.
 */
package com.work.mine.pool;

import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.sunfusheng.marqueeview.MarqueeView;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.LuckDraw;
import com.work.mine.entity.MyOrderList;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.RewardMsg;
import com.work.mine.entity.RichStar;
import com.work.mine.entity.TabEntity;
import com.work.mine.entity.WalletBalance;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 暴富矿池
 */
public class RichMinerFragment extends BaseFragment {

    /**
     * View bindings filled in by ButterKnife from fragment_rich_miner; they stay unset until the
     * layout is bound, which is why several methods null-check tv4 and tablayout.
     */
    @BindView(R.id.tablayout)
    public CommonTabLayout tablayout;
    @BindView(R.id.tv0)
    public TextView tv0;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv11)
    public TextView tv11;
    /**
     * Announcement marquee; it is filled from the REWARD_MSG reply and started or stopped as the
     * fragment gains or loses visibility.
     */
    @BindView(R.id.tv4)
    public MarqueeView tv4;

    /**
     * Set only inside payDialog's convertView, so the coin-row branches of onClickListener expect
     * the pay dialog to have been shown first; its text is sent as the coin type of a draw.
     */
    public TextView payTypeTv;
    public ImageView payTypeImg;
    public ArrayList<CustomTabEntity> mStrList = new ArrayList<>();
    /**
     * Static so that the static nested MyAdapter can read the current tab; 0 is the order list, 1
     * the draw record list.
     */
    public static int tabPos;
    /**
     * 1-based page of the list being loaded; handlerMessage treats a value of 1 or less as a fresh
     * load that replaces the rows, and anything higher as an appended page.
     */
    public int pagenum = 1;
    public MyAdapter myAdapter;
    public List<MyOrderList.Item> itemList = new ArrayList<>();
    /**
     * At most one timer runs at a time; startCountTimer and visibleHint cancel it and set it to
     * null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Latest balance reply; selectCoinDialog reads it to fill the coin rows.
     */
    public WalletBalance walletBalance;
    /**
     * Holds the coin selection dialog, so onClickListener can close it after a row is picked; the
     * pay dialog is not kept here.
     */
    public BaseNiceDialog dialog;
    public String settlementornot = "0";//抽奖状态  0:准备 1:开始 2：结束 3：已发奖 4：已关闭

    @Override
    public void initTitle() {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_rich_miner;
    }

    @Override
    public void initView(View view) {
        // Cleared first so that a second call does not add the two tabs twice.
        if (mStrList != null && mStrList.size() > 0) {
            mStrList.clear();
        }
        mStrList.add(new TabEntity("我的订单"));
        mStrList.add(new TabEntity("暴富记录"));
        tablayout.setTabData(mStrList);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tab restarts at page 1 and re-enables load-more, which an earlier
                // last-page reply may have turned off.
                tabPos = position;
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                if (tabPos == 1)
                    ApiHelper.richrecord(MyApp.app.getUserId(), "" + pagenum, mHandler);
                else
                    ApiHelper.myorderlist(MyApp.app.getUserId(), "" + pagenum, mHandler);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        myAdapter = new MyAdapter(R.layout.item_pool_record, itemList);
        // A span count of 1 gives a single-column list.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        // Shown by the adapter whenever its data is empty, for example after setNewData(null).
        myAdapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {
        // Only the announcement is loaded here; the header and list are loaded by refresh.
        ApiHelper.rewardedmessage(mHandler);
    }

    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                if (tabPos == 1)
                    ApiHelper.richrecord(MyApp.app.getUserId(), "" + pagenum, mHandler);
                else
                    ApiHelper.myorderlist(MyApp.app.getUserId(), "" + pagenum, mHandler);
            }
        });
        // Advances the page before the request; the reply then takes the finishLoadMore and
        // addData path because pagenum is above 1.
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pagenum += 1;
                if (tabPos == 1)
                    ApiHelper.richrecord(MyApp.app.getUserId(), "" + pagenum, mHandler);
                else
                    ApiHelper.myorderlist(MyApp.app.getUserId(), "" + pagenum, mHandler);
            }
        });
        Utils.setOnClickListeners(onClickListener, btn1);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Hides the loading dialog for every reply, including ones that were not started by
        // refresh.
        dismissLoadingDialog();
        ResultVo resultVo;
        switch (msg.what) {
            case ApiHelper.REWARD_MSG://公告消息
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    RewardMsg rewardMsg = (RewardMsg) resultVo.getDetail();
                    if (rewardMsg != null) {
                        // Stopped before new content is set, so the marquee restarts from the
                        // fresh list.
                        if (tv4 != null && tv4.isFlipping())
                            tv4.stopFlipping();
                        List<String> strList = new ArrayList<>();
                        List<RewardMsg.Item> rewardedmessage = rewardMsg.getRewardedmessage();
                        // A null or empty list still yields one placeholder line, so the marquee
                        // never starts with no items.
                        if (rewardedmessage != null && !rewardedmessage.isEmpty()) {
                            for (RewardMsg.Item i : rewardedmessage)
                                strList.add(i.getMessage());
                        } else
                            strList.add("暂无公告");
                        tv4.startWithList(strList);
                    }
                } else
                    showToast(resultVo.getResultNote());
                break;
            case ApiHelper.RICH_STAR://暴富之星
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    RichStar richStar = (RichStar) resultVo.getDetail();
                    bindRichStar(richStar);
                } else {
                    showToast(resultVo.getResultNote());
                }
                break;
            // Both list replies share one branch, since each carries a MyOrderList detail with the
            // same paging fields.
            case ApiHelper.MY_ORDER_LIST://订单列表
            case ApiHelper.RICH_RECORD://暴富记录
                // Ends whichever gesture started the request, chosen by the current page: page 1
                // came from a refresh or tab change, later pages from load-more.
                if (pagenum <= 1)
                    refreshlayout.finishRefresh();
                else
                    refreshlayout.finishLoadMore();
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    MyOrderList myOrderList = (MyOrderList) resultVo.getDetail();
                    MyOrderList.Data dd = myOrderList.getData();
                    if (dd != null) {

                        // Example: with totalPage 3, the reply for page 3 turns off load-more, so
                        // no request for page 4 is made.
                        if (dd.getTotalPage() <= pagenum) {//最后一页了
                            refreshlayout.setEnableLoadMore(false);
                        }
                        // This local list shadows the field of the same name; setNewData and
                        // addData put the rows into the adapter directly.
                        List<MyOrderList.Item> itemList = dd.getResults();
                        if (itemList != null && !itemList.isEmpty()) {
                            if (pagenum <= 1) {
                                myAdapter.setNewData(itemList);
                            } else {
                                myAdapter.addData(itemList);
                            }
                        } else {//没有数据了
                            // An empty first page clears the old rows, so the empty view shows; an
                            // empty later page keeps what was already loaded.
                            if (pagenum <= 1)
                                myAdapter.setNewData(null);
                            refreshlayout.setEnableLoadMore(false);
                        }
                        myAdapter.notifyDataSetChanged();
                        refreshlayout.requestLayout();
                    } else {
                        refreshlayout.setEnableLoadMore(false);
                    }
                } else {
                    refreshlayout.setEnableLoadMore(false);
                }
                break;
            case ApiHelper.LUCK_DRAW://抽奖
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    LuckDraw luckDraw = (LuckDraw) resultVo.getDetail();
                    showToast(luckDraw.getTips());
                    // After a successful draw the header and the first page of the current tab are
                    // reloaded, so the new order or record shows up.
                    refresh();
                } else {
                    showToast(resultVo.getResultNote());
                }
                break;
            case ApiHelper.WALLET_BALANCE://钱包余额查询
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    walletBalance = (WalletBalance) resultVo.getDetail();
                    // The coin dialog opens only after the balance arrives, so its rows can show
                    // current amounts.
                    selectCoinDialog();
                }
                break;
        }
    }

    /**
     * Reloads the header through richestar and page 1 of the tab that is currently selected; tab 0
     * maps to myorderlist, the same mapping the tab listener uses with tabPos.
     */
    public void refresh() {
        showLoadingDialog();
        pagenum = 1;
        ApiHelper.richestar(mHandler);
        // tablayout is null until the views are bound, and in that case only the header is
        // requested.
        if (tablayout != null) {
            refreshlayout.setEnableLoadMore(true);
            if (tablayout.getCurrentTab() == 0)
                ApiHelper.myorderlist(MyApp.app.getUserId(), pagenum + "", mHandler);
            else
                ApiHelper.richrecord(MyApp.app.getUserId(), pagenum + "", mHandler);
        }
    }

    /**
     * On becoming visible it restarts the marquee and reloads everything; on hiding it only stops
     * the marquee.
     */
    public void userVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (tv4 != null && !tv4.isFlipping())
                tv4.startFlipping();
            refresh();
        } else {
            if (tv4 != null)
                tv4.stopFlipping();
        }
    }

    /**
     * Hiding cancels the countdown so it no longer updates tv1 or requests richestar when it
     * finishes; showing asks for the header again, which restarts the timer if a draw is running.
     */
    public void visibleHint(boolean isVisible) {
        if (isVisible) {
            ApiHelper.richestar(mHandler);
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tv4 != null)
            tv4.stopFlipping();
    }

    /**
     * A null detail leaves the header as it was; otherwise the balances are shown and the stored
     * state decides the status label and whether the countdown runs.
     */
    private void bindRichStar(RichStar richStar) {
        if (richStar != null) {
            tv11.setText("销毁总量(BGY) : " + richStar.getDestruction());
            tv2.setText(richStar.getJackpotbalance());
            tv3.setText(richStar.getBlackholebalance());
            settlementornot = richStar.getSettlementornot();
            // A null state is switched on as an empty string to avoid a NullPointerException, and
            // it falls to the default label; every state but "1" resets the countdown text to
            // zero.
            switch (settlementornot == null ? "" : settlementornot) {
                case "0"://准备
                    tv0.setText("准备中");
                    tv1.setText("00:00:00");
                    break;
                case "1": //开始
                    tv0.setText("开奖倒计时");
                    Log.e("websocket", "startCountTimer form shuju");
                    startCountTimer(richStar.getEndtime(), richStar.getNow());
                    break;
                case "2"://结束
                    tv0.setText("开奖中");
                    tv1.setText("00:00:00");
                    break;
                case "3":// 已发奖
                    tv0.setText("已开奖");
                    tv1.setText("00:00:00");
                    break;
                case "4":// 已关闭
                    tv0.setText("已关闭");
                    tv1.setText("00:00:00");
                    break;
                default:
                    tv0.setText("暂未开启抽奖");
                    tv1.setText("00:00:00");
            }
        }
    }

    //开始倒计时
    private void startCountTimer(String end, String now) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        long endM = TimeUtils.string2Millis(end);
        long nowM = TimeUtils.string2Millis(now);
        // The remaining time comes from the server's end and now values, not from the device
        // clock; both strings must parse with TimeUtils.string2Millis. Example: end 20:00:00 and
        // now 19:59:30 give delta 30000 ms, so the first tick shows about 29 seconds.
        long delta = endM - nowM;
        try {
            Log.e("websocket", "startCountTimer delta=>" + delta);
            countDownTimer = new CountDownTimer(delta, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished is turned into whole seconds by integer division before
                    // it is formatted.
                    tv1.setText(Utils.formatLongToTimeStr(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    Log.e("websocket", "startCountTimer onFinish");
                    tv1.setText("00:00:00");
                    // Asking for the header again when time runs out lets bindRichStar pick up the
                    // next state and relabel the view.
                    ApiHelper.richestar(mHandler);
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            Log.e("websocket", "err=>" + delta);
        }
    }

    private void btnClick() {
        // Catches a null state, which bindRichStar can store from the server reply; a non-empty
        // value other than "0" to "4" matches no case, and the tap does nothing.
        if (TextUtils.isEmpty(settlementornot)) {
            showToast("暂未开启抽奖");
            return;
        }
        switch (settlementornot) {
            case "0"://准备
                showToast("准备中");
                break;
            case "1": //开始
                // Only a running draw, state "1", opens the payment dialog; every other state just
                // shows its label as a toast.
                payDialog();
                break;
            case "2"://结束
                showToast("开奖中");
                break;
            case "3":// 已发奖
                showToast("已开奖");
                break;
            case "4":// 已关闭
                showToast("已关闭");
                break;
        }
    }

    private void payDialog() {
        BaseNiceDialog niceDialog = new NiceDialog().setLayoutId(R.layout.dialog_rent)
                .setTheme(R.style.MyDialog).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        LinearLayout ll1 = holder.getView(R.id.ll1);
                        // Kept in fields so the coin selection dialog can later write the chosen
                        // coin into this dialog.
                        payTypeTv = holder.getView(R.id.tv1);
                        payTypeImg = holder.getView(R.id.img);
                        Button btCommit = holder.getView(R.id.bt_commit);
                        ImageView ivClose = holder.getView(R.id.iv_close);
                        ll1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the coin row first fetches the wallet balance; the
                                // WALLET_BALANCE reply then opens selectCoinDialog.
                                ApiHelper.walletbalance2(MyApp.app.getUserId(), mHandler);
                            }
                        });
                        btCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The draw is sent with whatever coin text the row shows at that
                                // moment; the dialog here is the convertView parameter, so the pay
                                // dialog is the one closed.
                                ApiHelper.luckdraw(MyApp.app.getUserId(), payTypeTv.getText().toString(), mHandler);
                                dialog.dismiss();
                            }
                        });
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
        niceDialog.setDimAmount(0.6f).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true).show(getChildFragmentManager());
    }

    private void selectCoinDialog() {
        // Stored in the dialog field so that picking a coin, handled in onClickListener, can close
        // this dialog.
        dialog = new NiceDialog().setLayoutId(R.layout.dialog_select_coin2)
                .setTheme(R.style.MyDialog).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        LinearLayout llBgy = holder.getView(R.id.ll_bgy);
                        LinearLayout llBgyotc = holder.getView(R.id.ll_bgyotc);
                        LinearLayout llBtc = holder.getView(R.id.ll_btc);
                        LinearLayout llEth = holder.getView(R.id.ll_eth);
                        LinearLayout llLtc = holder.getView(R.id.ll_ltc);
                        LinearLayout llUsdt = holder.getView(R.id.ll_usdt);
                        ImageView ivClose = holder.getView(R.id.iv_close);
                        TextView tv0 = holder.getView(R.id.tv1);//BGY
                        TextView tv1 = holder.getView(R.id.tv3);//usdt
                        TextView tv2 = holder.getView(R.id.tv4);
                        TextView tv3 = holder.getView(R.id.tv5);
                        TextView tv4 = holder.getView(R.id.tv6);
                        TextView tv5 = holder.getView(R.id.tv7);
                        TextView tv6 = holder.getView(R.id.tv8);
                        TextView tv7 = holder.getView(R.id.tv9);
                        TextView tv8 = holder.getView(R.id.tv10);
                        TextView tv9 = holder.getView(R.id.tv11);
                        // Click handlers are attached only when balance data is present, so
                        // without it neither the coin rows nor the close icon react.
                        if (walletBalance != null) {
                            tv0.setText("余额: " + walletBalance.getBGY());
                            tv1.setText("余额: " + walletBalance.getUSDT());
                            tv2.setText("≈ " + walletBalance.getUsdttobgy() + " BGY");
                            tv3.setText("余额: " + walletBalance.getBTC());
                            tv4.setText("≈ " + walletBalance.getBtctobgy() + " BGY");
                            tv5.setText("余额: " + walletBalance.getETH());
                            tv6.setText("≈ " + walletBalance.getEthtobgy() + " BGY");
                            tv7.setText("余额: " + walletBalance.getLTC());
                            tv8.setText("≈ " + walletBalance.getLtctobgy() + " BGY");
                            tv9.setText("余额: " + walletBalance.getBGYOTC());
                            Utils.setOnClickListeners(onClickListener, llBgy, llBtc, llEth, llUsdt, llLtc, llBgyotc, ivClose);
                        }
                    }
                });
        dialog.setDimAmount(0.6f).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true).show(getChildFragmentManager());
    }

    /**
     * Serves btn1 and the rows of the coin selection dialog; any id other than btn1 and the coin
     * rows, such as the close icon, only closes the coin dialog.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn1) {
                btnClick();
            } else {
                switch (view.getId()) {
                    // Each coin row writes its code and icon into the pay dialog; BGY-OTC uses the
                    // BGY icon.
                    case R.id.ll_usdt:
                        payTypeTv.setText("USDT");
                        payTypeImg.setImageResource(R.drawable.usdt);
                        break;
                    case R.id.ll_bgy:
                        payTypeTv.setText("BGY");
                        payTypeImg.setImageResource(R.drawable.bgy);
                        break;
                    case R.id.ll_bgyotc:
                        payTypeTv.setText("BGY-OTC");
                        payTypeImg.setImageResource(R.drawable.bgy);
                        break;
                    case R.id.ll_eth:
                        payTypeTv.setText("ETH");
                        payTypeImg.setImageResource(R.drawable.eth);
                        break;
                    case R.id.ll_ltc:
                        payTypeTv.setText("LTC");
                        payTypeImg.setImageResource(R.drawable.ltc);
                        break;
                    case R.id.ll_btc:
                        payTypeTv.setText("BTC");
                        payTypeImg.setImageResource(R.drawable.btc);
                        break;
                }
                // Closes the coin dialog after every pick, leaving the pay dialog open with the
                // new choice.
                if (dialog != null)
                    dialog.dismiss();
            }
        }
    };

    /**
     * Binds one order or record row; both tabs use the same row layout.
     */
    private static class MyAdapter extends BaseQuickAdapter<MyOrderList.Item, BaseViewHolder> {
        public MyAdapter(int layoutResId, @Nullable List<MyOrderList.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MyOrderList.Item item) {
            TextView tv0 = helper.getView(R.id.tv1);
            // Html.fromHtml colours the "NO: " prefix white, and the order number after it keeps
            // the view's own colour.
            tv0.setText(Html.fromHtml("<font color='#ffffff'>NO: </font>" + item.getOrdernumber()));
            helper.setText(R.id.tv2, item.getCreatetime());
            helper.setText(R.id.tv3, item.getBalance() + " " + item.getCointype());
            // Order rows hide the operation line; record rows show it with the item's operation
            // text. This reads the static tabPos at bind time, so rows follow the tab selected
            // last.
            if (tabPos == 0) {
                helper.setVisible(R.id.ll1, false);
            } else {
                helper.setVisible(R.id.ll1, true);
                helper.setText(R.id.type, item.getOperation());
            }
        }
    }
}
