/*
 * Drives a buy-or-sell OTC order form. initView picks buy or sell wording from the "type"
 * argument, initData requests the coin list, and handlerMessage handles every ApiHelper reply
 * posted to mHandler, building one tab per returned coin. Selecting a coin sets coin and cointype
 * and shows its unit price, and typing an amount refreshes an estimated total after a 600 ms
 * pause. The commit button validates the amount and requests a CNY quote, and that reply opens a
 * bottom confirmation dialog whose button places the order; success opens OrderDetailActivity. The
 * steps share the fields type, coin, cointype and tmpNum.
 */
package com.work.mine.home;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.CnyAmount;
import com.work.mine.entity.OtcCoins;
import com.work.mine.entity.ProcessOtc;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SellWallet;
import com.work.mine.entity.TabEntity;
import com.work.mine.listener.SimpleTextWatcher;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买fragment
 */
public class ToBuyFragment extends BaseFragment {

    @BindView(R.id.tablayout2)
    public CommonTabLayout tablayout2;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.bt_commit)
    public Button btCommit;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.label)
    public TextView label;
    @BindView(R.id.tv_all)
    public TextView tvAll;

    /**
     * Rebuilt from otcCoins on each successful OTC_COINS reply, in the same order as otcCoins.
     */
    public ArrayList<CustomTabEntity> mStrList = new ArrayList<>();
    public List<OtcCoins.Coin> otcCoins;
    public String type = "buy";
    /**
     * Set only by getCoin; it keeps its previous value when no coin in otcCoins matches the
     * requested type.
     */
    public OtcCoins.Coin coin;
    public BaseNiceDialog tradeDialog;

    /**
     * Sent with the quote and order requests, and used to pick which balance fills the input on a
     * SELL_WALLET reply.
     */
    public String cointype = "BGY";

    /**
     * Maps the tab index to a fixed order BGY, USDT, BTC, ETH, LTC, whatever order otcCoins has;
     * index 2 gives getCoin("BTC") and cointype "BTC". Any index outside 0 to 4 only clears the
     * input.
     */
    private void changeStyle(int index) {
        etInput.setText("");
        switch (index) {
            case 0:
                getCoin("BGY");
                cointype = "BGY";
                break;
            case 1:
                getCoin("USDT");
                cointype = "USDT";
                break;
            case 2:
                getCoin("BTC");
                cointype = "BTC";
                break;
            case 3:
                getCoin("ETH");
                cointype = "ETH";
                break;
            case 4:
                getCoin("LTC");
                cointype = "LTC";
                break;
        }
    }

    /**
     * Linear search that takes the first coin whose otype matches; with a null list or no match,
     * coin and tv1 stay unchanged.
     */
    private void getCoin(String otype) {
        if (otcCoins != null) {
            for (OtcCoins.Coin monies : otcCoins) {
                if (otype.equals(monies.getOtype())) {
                    coin = monies;
                    if (coin != null)
                        tv1.setText(new StringBuilder("单价 ≈ ").append(coin.getPrice()).append(" CNY").toString());
                    return;
                }
            }
        }
    }

    /**
     * The null check lets this run while the view fields are unbound.
     */
    public void clearInput() {
        if (etInput != null)
            etInput.setText("");
    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every reply, including OTC_COINS and SELL_WALLET, which show no loading dialog
        // before their requests.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.OTC_COINS:
                final ResultVo obj = (ResultVo) msg.obj;
                // A result of 0 is treated as success in every branch of this switch.
                if (obj.getResult() == 0) {
                    otcCoins = ((OtcCoins) obj.getDetail()).getData();
                    tv3.setText(new StringBuilder("手续费: ").append(((OtcCoins) obj.getDetail()).getCost()).toString());
                    // Clearing first keeps repeated replies from adding duplicate tabs.
                    if (mStrList != null && mStrList.size() > 0) mStrList.clear();
                    if (otcCoins != null && !otcCoins.isEmpty()) {
                        // The first returned coin becomes the default selection, through both
                        // cointype and getCoin.
                        cointype = otcCoins.get(0).getOtype();
                        for (OtcCoins.Coin coin : otcCoins) {
                            mStrList.add(new TabEntity(coin.getOtype()));
                        }
                        tablayout2.setTabData(mStrList);
                        getCoin(otcCoins.get(0).getOtype());
                    }
                }
                break;
            case ApiHelper.SELL_WALLET:
                final ResultVo obj2 = (ResultVo) msg.obj;
                if (obj2.getResult() == 0) {
                    SellWallet wallet = (SellWallet) obj2.getDetail();
                    SellWallet.Data data = wallet.getData();
                    if (data != null) {
                        // Fills the input with the balance of the current coin type; an unknown
                        // type leaves the input unchanged.
                        switch (cointype) {
                            case "BGY":
                                etInput.setText(data.getBgyotc());
                                break;
                            case "USDT":
                                etInput.setText(data.getUsdt());
                                break;
                            case "BTC":
                                etInput.setText(data.getBtc());
                                break;
                            case "ETH":
                                etInput.setText(data.getEth());
                                break;
                            case "LTC":
                                etInput.setText(data.getLtc());
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case ApiHelper.CNY_AMOUNT:
                final ResultVo obj3 = (ResultVo) msg.obj;
                if (obj3.getResult() == 0) {
                    // On success the dialog shows the server's quote; on failure only the server
                    // note is shown as a toast.
                    tradeDialog((CnyAmount) obj3.getDetail());
                } else {
                    showToast(obj3.getResultNote());
                }
                break;
            case ApiHelper.PROCESS_OTC:
                final ResultVo obj4 = (ResultVo) msg.obj;
                if (obj4.getResult() == 0) {
                    // The dialog is closed before the order detail screen opens.
                    if (tradeDialog != null) tradeDialog.dismiss();
                    OrderDetailActivity.start(context, "", (ProcessOtc) obj4.getDetail());
                } else {
                    showToast(obj4.getResultNote());
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The reply arrives in handlerMessage under OTC_COINS.
        ApiHelper.getotccoins(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void initView(View view) {
        tablayout2.setVisibility(View.GONE);
        // The arguments must hold "type"; any value other than "buy" gives the sell wording and
        // shows the balance button and the fee label.
        type = getArguments().getString("type");
        if ("buy".equals(type)) {
            label.setText("购买数量");
            btCommit.setText("购买");
            etInput.setHint("1个起购");
            tvAll.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        } else {
            label.setText("卖出数量");
            btCommit.setText("卖出");
            etInput.setHint("1个起售");
            tvAll.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        tablayout2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeStyle(position);
                etInput.setText("");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The watcher is attached only while the field has focus, so edits made while it is
        // unfocused schedule no estimate; removing it on focus loss keeps a single copy
        // registered.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etInput != null) {
                    if (hasFocus) {
                        etInput.addTextChangedListener(watcher);
                    } else {
                        etInput.removeTextChangedListener(watcher);
                    }
                }
            }
        });
        Utils.setOnClickListeners(onClickListener, btCommit, tvAll);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_to_buy;
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_commit:
                    String input = etInput.getText().toString();
                    // Empty text, a lone "." and "0." count as no amount entered.
                    if (TextUtils.isEmpty(input) || ".".equals(input.trim()) || "0.".equals(input.trim())) {
                        showToast("buy".equals(type) ? "请输入购买数量" : "请输入卖出数量");
                        return;
                    }
                    // The amount must be at least 1; for example "0.5" parses to 0.5 and gets the
                    // minimum-amount toast.
                    if (Double.valueOf(input) < 1.0) {
                        showToast("buy".equals(type) ? "1个起购" : "1个起售");
                        return;
                    }
                    // This loading dialog is hidden when the CNY_AMOUNT reply reaches
                    // handlerMessage.
                    showLoadingDialog();
                    ApiHelper.getcnyamount(MyApp.app.getUserId(), input,
                            cointype, mHandler);
                    break;
                case R.id.tv_all:
                    // The reply fills the input with the balance for cointype in handlerMessage.
                    ApiHelper.getsellwallet(MyApp.app.getUserId(),
                            mHandler);
                    break;
            }
        }
    };

    /**
     * Builds a bottom dialog whose three rows show quantity, unit price and total. With a quote
     * they come from the server; with a null quote they come from the input and coin, so input "2"
     * and price "3.5" show a total of 7.0. tmpNum records the quantity that the confirm button
     * sends.
     */
    private void tradeDialog(final CnyAmount cnyAmount) {
        tradeDialog = new NiceDialog().setLayoutId(R.layout.dialog_trade)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final ImageView iv_close = holder.getView(R.id.iv_close);
                        final TextView tv1 = holder.getView(R.id.tv1);
                        final TextView tv2 = holder.getView(R.id.tv2);
                        final TextView tv3 = holder.getView(R.id.tv3);
                        final Button bt_commit = holder.getView(R.id.bt_commit);


                        if (cnyAmount != null) {
                            //1：购买2：卖出
                            tv1.setText(Html.fromHtml(("buy".equals(type) ? "购买数量（CNY）: " : "卖出数量：") + "<font " + "color='#aaaaaa'>" + cnyAmount.getData().getBnumber() + "</font>"));
                            tv2.setText(Html.fromHtml(("buy".equals(type) ? "购买单价（CNY）: " : "卖出单价：") + "<font " + "color='#aaaaaa'>" + cnyAmount.getData().getBprice() + "</font>"));
                            tv3.setText(Html.fromHtml("合计金额（CNY）：" + "<font color='#aaaaaa'>" + cnyAmount.getData().getBamout() + "</font>"));
                            // The server's quantity is what the confirm button sends, not the text
                            // still in the input.
                            tmpNum = cnyAmount.getData().getBnumber();

                        } else {
                            tv1.setText(Html.fromHtml(("buy".equals(type) ? "购买数量（CNY）: " : "卖出数量（CNY）：") + "<font " + "color='#aaaaaa'>" + ToBuyFragment.this.etInput.getText().toString() + "</font>"));
                            tv2.setText(Html.fromHtml(("buy".equals(type) ? "购买单价（CNY）: " : "卖出单价（CNY）：") + "<font " + "color='#aaaaaa'>" + (coin == null ? "0" : ToBuyFragment.this.coin.getPrice()) + "</font>"));
                            if (coin != null)
                                tv3.setText(Html.fromHtml("合计金额（CNY）：" + "<font " + "color='#aaaaaa'>" + Double.valueOf(etInput.getText().toString()) * Double.valueOf(coin.getPrice()) + "</font>"));
                            else {
                                tv3.setText(Html.fromHtml("合计金额（CNY）：" + "<font color='#aaaaaa'>" + 0 + "</font>"));
                            }
                            tmpNum = etInput.getText().toString();
                        }

                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tradeDialog.dismiss();
                            }
                        });
                        bt_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingDialog();
                                // Side code "1" is sent for buy and "2" for sell, along with
                                // tmpNum and cointype; the reply returns as PROCESS_OTC.
                                ApiHelper.processotc(MyApp.app.getUserId(), tmpNum, cointype, "buy".equals(type) ? "1" : "2", mHandler);
                            }
                        });
                    }
                }).setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getChildFragmentManager());
    }

    /**
     * Written each time the dialog is built and read only by its confirm button.
     */
    public String tmpNum = "";

    /**
     * A lone "." is rewritten to "0." with the cursor after it, and that rewrite re-enters here
     * and returns at the "0." check. Otherwise any pending estimate is cancelled and a new one is
     * posted, so only the last edit within 600 ms runs. Empty text schedules nothing, though an
     * estimate posted earlier can still run and show 0.
     */
    public SimpleTextWatcher watcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (".".equals(s.toString())) {
                etInput.setText("0.");
                etInput.setSelection(2);
                return;
            }
            if ("0.".equals(s.toString())) return;
            myHandler.removeCallbacks(mRunnable);
            myHandler.postDelayed(mRunnable, 600);//延迟600毫秒
        }
    };
    /**
     * Handles message 1 by showing price times amount to two decimals; price "6.5" and amount "3"
     * show 19.50. A parse error shows 0, and with no coin selected nothing changes.
     */
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (coin == null) return;
                    String s = etInput.getText().toString();
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(coin.getPrice())) {
                        try {
                            tv2.setText("总价 ≈ " + String.format("%.2f", Double.valueOf(coin.getPrice()) * Double.valueOf(s)) + " CNY");
                        } catch (Exception e) {
                            tv2.setText("总价 ≈ 0 CNY");
                        }
                    } else {
                        tv2.setText("总价 ≈ 0 CNY");
                    }
                    break;
            }
        }
    };
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Posting through a Runnable gives removeCallbacks a single object to cancel.
            myHandler.sendEmptyMessage(1);
        }
    };
}
