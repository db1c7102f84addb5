/*
 * Shows a paged list of buy or sell entrust orders for one coin, with pull-to-refresh, load-more
 * and a pay-type filter. The "type" argument, read in initView, decides buy or sell. That choice
 * sets etype for list requests and the label on each row's button. Requests go out through
 * ApiHelper with mHandler, and handlerMessage sorts the coin list, entrust pages and trade details
 * by msg.what. Paging state lives in pagenum and in itemList, which the adapter shares, so each
 * list reply replaces or extends that list before notifying. Tapping a row's button fetches trade
 * info, and the reply opens the trade screen for the remembered item.
 */
package com.work.mine.home;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.EntrustList;
import com.work.mine.entity.OtcCoins;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.TabEntity;
import com.work.mine.entity.TradeInfo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelfBuyFragment extends BaseFragment {
    @BindView(R.id.tablayout3)
    public CommonTabLayout tablayout;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    /**
     * Coin, entrust type and pay type are the filters sent with every list request; selectCoin
     * changes through the tabs, paytype through filter, and etype follows type.
     */
    public String selectCoin = "BGY";
    public String etype = "2";
    public String paytype = "0";//支付类型
    public String type = "buy";//需要传递的类型
    /**
     * Tab entries built from the coin reply; the tab listener maps a position back to a coin by
     * its index in this list.
     */
    public ArrayList<CustomTabEntity> mStrList = new ArrayList<>();
    public MyAdapter myAdapter;
    /**
     * Page to request next; 1 means a fresh load that replaces itemList, and higher values append
     * to it.
     */
    public int pagenum = 1;
    /**
     * Backs the adapter directly, so changes show only after notifyDataSetChanged.
     */
    public List<EntrustList.Item> itemList = new ArrayList<>();
    /**
     * Row whose button was tapped last; the TRADE_INFO reply uses it, so it must be set before
     * that request goes out.
     */
    public EntrustList.Item oprateItem;

    @Override
    public int layoutId() {
        return R.layout.fragment_self_buy;
    }

    @Override
    public void initData() {
        // etype follows type only if initView has already read type from the arguments; otherwise
        // the default "buy" gives "2".
        if ("buy".equals(type)) {
            etype = "2";//委托类型  2 买入  1 卖出
        } else {
            etype = "1";
        }
        ApiHelper.getentrustlist(etype, paytype, selectCoin, pagenum + "", mHandler);
    }

    @Override
    public void initTitle() {
        ApiHelper.getotccoins(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void initView(View view) {
        // The coin tab bar stays hidden but still gets tab data and a listener, so selectCoin
        // keeps its default unless a tab gets selected.
        tablayout.setVisibility(View.GONE);

        // The arguments must hold a "type" string; SelfChooseZoneFragment passes "buy" or "sell".
        type = getArguments().getString("type");
        myAdapter = new MyAdapter(R.layout.item_self_buy, itemList, type);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter.setEmptyView(emptyView);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Both select and reselect restart at page 1 for the chosen coin, so the reply
                // clears the old rows.
                pagenum = 1;
                selectCoin = mStrList.get(position).getTabTitle();
                ApiHelper.getentrustlist(etype, paytype, selectCoin, pagenum + "", mHandler);
            }

            @Override
            public void onTabReselect(int position) {
                pagenum = 1;
                selectCoin = mStrList.get(position).getTabTitle();
                ApiHelper.getentrustlist(etype, paytype, selectCoin, pagenum + "", mHandler);
            }
        });
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv7: {
                        // Ignores rapid repeated taps so that one tap starts one trade-info
                        // request.
                        if (Utils.isFastClick()) {
                            return;
                        }
                        // Keeps the tapped row because the later TRADE_INFO reply carries only the
                        // details and needs the row to open the trade screen.
                        oprateItem = itemList.get(position);
                        if (oprateItem != null) {
                            // 交易详情
                            ApiHelper.tradeinfo(oprateItem.getId(), MyApp.app.getUserId(), mHandler);
                        }
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum = 1;
                // A refresh turns load-more back on, since an earlier last-page or empty reply may
                // have turned it off.
                refreshlayout.setEnableLoadMore(true);
                ApiHelper.getentrustlist(etype, paytype, selectCoin, pagenum + "", mHandler);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; the reply appends to itemList because pagenum is then
                // above 1.
                pagenum++;
                ApiHelper.getentrustlist(etype, paytype, selectCoin, pagenum + "", mHandler);
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    return;
                }
                PublishProxyActivity.start(context, type, selectCoin, "");
            }
        });
    }


    @Override
    public void handlerMessage(Message msg) {
        // Every reply, failures included, closes the loading dialog first.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.OTC_COINS: {
                ResultVo vo = (ResultVo) msg.obj;
                if (vo.getResult() == 0) {
                    List<OtcCoins.Coin> otcCoinList=((OtcCoins) vo.getDetail()).getData();
                    // Tabs are rebuilt from scratch so a repeated coin reply does not duplicate
                    // them.
                    if (mStrList != null && mStrList.size() > 0) {
                        mStrList.clear();
                    }
                    for (OtcCoins.Coin coin : otcCoinList) {
                        TabEntity tabEntity = new TabEntity(coin.getOtype());
                        mStrList.add(tabEntity);
                    }
                    tablayout.setTabData(mStrList);
                }
                break;
            }
            case ApiHelper.ENTRUST_LIST: {
                // pagenum tells which gesture is pending: page 1 ends the refresh animation, and
                // later pages end load-more.
                if (pagenum <= 1) {
                    refreshlayout.finishRefresh();
                } else {
                    refreshlayout.finishLoadMore();
                }
                ResultVo ATvo = (ResultVo) msg.obj;
                if (ATvo.getResult() == 0) {
                    EntrustList.Data data = ((EntrustList) ATvo.getDetail()).getData();
                    // Load-more stops once the last page arrives; for example, totalPage 3 with
                    // pagenum 3 disables it, while pagenum 2 leaves it on.
                    if (data.getTotalPage() <= pagenum) {
                        refreshlayout.setEnableLoadMore(false);
                    }
                    List<EntrustList.Item> list = data.getResults();
                    // An empty page clears the rows only on a first load, so the empty view
                    // appears; on later pages the rows already shown stay.
                    if (list == null || list.isEmpty()) {
                        if (pagenum <= 1) {
                            itemList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        refreshlayout.setEnableLoadMore(false);
                    } else {
                        if (pagenum <= 1) {
                            itemList.clear();
                        }
                        itemList.addAll(list);
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On an error result, load-more is switched off and the server's note is
                    // shown.
                    refreshlayout.setEnableLoadMore(false);
                    showToast(ATvo.getResultNote());
                }
                break;
            }
            case ApiHelper.TRADE_INFO: {
                ResultVo ATvo = (ResultVo) msg.obj;
                if (ATvo.getResult() == 0) {
                    // 去交易
                    TradeInfo tradeInfo = (TradeInfo) ATvo.getDetail();
                    TradeInfo.Data tradedata = tradeInfo.getData();
                    // Opens the trade screen with the row stored at tap time plus the fetched
                    // details.
                    SellOrBuyActivity.start(context, type, oprateItem, tradedata);
                } else {
                    showToast(ATvo.getResultNote());
                }
                break;
            }
        }
    }

    /**
     * Called by the parent with a pay method; stores it for later refreshes and paging, turns
     * load-more back on and reloads from page 1.
     */
    public void filter(String paytype) {
        pagenum = 1;
        this.paytype = paytype;
        refreshlayout.setEnableLoadMore(true);
        ApiHelper.getentrustlist(etype, paytype, selectCoin, pagenum + "", mHandler);
    }

    /**
     * Binds one entrust row to item_self_buy; type only decides the button text.
     */
    private static class MyAdapter extends BaseQuickAdapter<EntrustList.Item, BaseViewHolder> {
        public String type = "buy";

        public MyAdapter(int layoutResId, @Nullable List<EntrustList.Item> data, String type) {
            super(layoutResId, data);
            this.type = type;
        }

        @Override
        public void convert(BaseViewHolder helper, EntrustList.Item item) {
            helper.setText(R.id.tv1, item.getNickname());
            // Levels "1" to "4" get their own badge, and any other value gets the plain vip badge.
            String vip = item.getViplevel();
            switch (vip) {
                case "1":
                    helper.setImageResource(R.id.img1, R.mipmap.vip1);
                    break;
                case "2":
                    helper.setImageResource(R.id.img1, R.mipmap.vip2);
                    break;
                case "3":
                    helper.setImageResource(R.id.img1, R.mipmap.vip3);
                    break;
                case "4":
                    helper.setImageResource(R.id.img1, R.mipmap.vip4);
                    break;
                default:
                    helper.setImageResource(R.id.img1, R.mipmap.vip);
                    break;
            }
            // otcuser picks which of two marks show: "1" shows img11, "2" shows img12, "3" shows
            // both, and anything else shows neither.
            String otcusers = item.getOtcuser();
            switch (otcusers) {
                case "1":
                    helper.setGone(R.id.img11, true);
                    helper.setGone(R.id.img12, false);
                    break;
                case "2":
                    helper.setGone(R.id.img11, false);
                    helper.setGone(R.id.img12, true);
                    break;
                case "3":
                    helper.setGone(R.id.img11, true);
                    helper.setGone(R.id.img12, true);
                    break;
                default:
                    helper.setGone(R.id.img11, false);
                    helper.setGone(R.id.img12, false);
                    break;
            }
            helper.setText(R.id.tv2, "成交 " + item.getClosenumber() + "  |  成交率 " + item.getCloserate() + "%");
            helper.setText(R.id.tv3, "数量: " + item.getNumber() + " " + item.getCoins());
            // Time limit: "0" shows as unlimited, "1" as 1Hour, and other values such as "24" as
            // 24Hours.
            String scope = "不限";
            if ("0".equals(item.getScope())) {
                scope = "不限";
            } else if ("1".equals(item.getScope())) {
                scope = "1Hour";
            } else {
                scope = item.getScope() + "Hours";
            }
            helper.setText(R.id.tv4, "时效：" + scope);
            // Each payment icon shows only when its count is non-empty and parses above zero; for
            // example, "2" shows it and "0" hides it.
            if (!TextUtils.isEmpty(item.getAlipaynumber()) && Integer.valueOf(item.getAlipaynumber()) > 0) {
                helper.setGone(R.id.img2, true);
            } else {
                helper.setGone(R.id.img2, false);
            }
            if (!TextUtils.isEmpty(item.getWechartnumber()) && Integer.valueOf(item.getWechartnumber()) > 0) {
                helper.setGone(R.id.img3, true);
            } else {
                helper.setGone(R.id.img3, false);
            }
            if (!TextUtils.isEmpty(item.getBanknumber()) && Integer.valueOf(item.getBanknumber()) > 0) {
                helper.setGone(R.id.img4, true);
            } else {
                helper.setGone(R.id.img4, false);
            }
            helper.setText(R.id.tv5, "¥" + item.getPrice());
            helper.setText(R.id.tv6, " /" + item.getCoins());
            if ("buy".equals(type)) {
                helper.setText(R.id.tv7, "去购买");
            } else {
                helper.setText(R.id.tv7, "去售出");
            }
            // Registers tv7 so its taps reach the fragment's item-child click listener.
            helper.addOnClickListener(R.id.tv7);
        }
    }
}
