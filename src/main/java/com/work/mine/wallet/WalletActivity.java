/*
 * Drives the wallet screen: onResume asks smwallet for totals and per-coin balances, and
 * handlerMessage routes each ApiHelper reply by msg.what. Deposit and withdraw share one path:
 * coinAction records the tapped button, the coin list is fetched, and coinDialog sends the chosen
 * coin either to rechargeaddress and rechargeDialog or to withdrawDialog. A withdrawal continues
 * through inputCodeDialog, sendCode and walletout, and its success reloads the balances. The coin,
 * address, amount, fee text, resend label and countdown are kept in fields so the dialogs and the
 * reply handler can share them across these asynchronous steps.
 */
package com.work.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.CoinListWrapper;
import com.work.mine.entity.RechargeAddr;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SmWallet;
import com.work.mine.entity.WalletOutCost;
import com.work.mine.home.WalletToOtcActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.VerifyCodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet overview: totals and profits (smwallet), one row per coin (opens AssetDetailActivity),
 * deposit address (selectcoin, rechargeaddress), withdrawal with an SMS code (selectcoin,
 * walletoutcost, sendmas, walletout), and the exchange, OTC transfer and profit record screens.
 */
public class WalletActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.tv8)
    public TextView tv8;
    @BindView(R.id.tv9)
    public TextView tv9;
    @BindView(R.id.bt_charge)
    public Button btCharge;
    @BindView(R.id.bt_cash)
    public Button btCash;
    @BindView(R.id.bt_change)
    public Button btChange;
    @BindView(R.id.bt_otc)
    public Button btOtc;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.right_zone)
    public LinearLayout rightZone;

    /**
     * Balance rows from the last smwallet reply. The adapter is built on this same list, so it is
     * refilled in place.
     */
    public List<SmWallet.Item> itemList = new ArrayList<>();
    public MyAdapter myAdapter;
    /**
     * R.id.bt_charge or R.id.bt_cash: what the coin picked from the selectcoin list is for.
     */
    public int coinAction;
    /**
     * The coin tapped in coinDialog. The deposit title, the withdrawal title and the walletout
     * request all read it, so it must be set before those dialogs open.
     */
    public CoinListWrapper.CoinItem coin;
    /**
     * The withdrawal address and amount, as typed and trimmed at submit. They are kept until the
     * code dialog sends them with walletout.
     */
    public String address;
    public String number;
    /**
     * The latest coin, deposit or withdrawal dialog; each new one overwrites it.
     */
    public BaseNiceDialog dialog;
    /**
     * The code-entry dialog, kept so a successful walletout reply can close it.
     */
    public BaseNiceDialog codeDialog;
    /**
     * Fee text from walletoutcost, and the fee line of the open withdrawal dialog showing it.
     */
    public String cost = "";
    public TextView costTv;
    /**
     * Resend label inside the code dialog. It is null until that dialog's view is built, which is
     * why the timer and the reply handler check it.
     */
    public TextView downTv;
    /**
     * Counts 60 s between SMS codes. A successful sendmas reply starts it, and a successful
     * withdrawal or onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter(R.layout.item_wallet_coin, itemList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myAdapter);
        myAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null, false));
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped coin's balance row.
                AssetDetailActivity.start(context, itemList.get(position));
            }
        });
    }

    @Override
    public void setListener() {
        // Built once here and reused for every code that is sent.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 42,500 ms left, 42500 / 1000 gives 42, so the label shows the
                // resend text with 42s in colour.
                if (downTv != null) {
                    downTv.setText(Html.fromHtml("重新发送 (<font color='#2B98D0'>" + millisUntilFinished / 1000 + "s</font>)"));
                }
            }

            @Override
            public void onFinish() {
                if (downTv != null) {
                    // The countdown is over, so the resend label becomes tappable again.
                    downTv.setText(getString(R.string.str_resend));
                    downTv.setClickable(true);
                }
            }
        };
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Balances change on the exchange, transfer and asset screens, so they reload on return.
        ApiHelper.smwallet(MyApp.app.getUserId(), mHandler);
    }

    @OnClick({R.id.iv_back, R.id.bt_charge, R.id.bt_cash, R.id.bt_change, R.id.bt_otc, R.id.right_zone})
    public void clickEvt(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_charge:
            case R.id.bt_cash:
                // Remembered so coinDialog knows whether the chosen coin is for a deposit or a
                // withdrawal; both buttons first fetch the same coin list.
                coinAction = view.getId();
                // handlerMessage closes this loading dialog when the coin list reply arrives.
                showLoadingDialog();
                ApiHelper.selectcoin(mHandler);
                break;
            case R.id.bt_change:
                ExchangeActivity.start(context);
                break;
            case R.id.bt_otc:
                WalletToOtcActivity.start(context);
                break;
            case R.id.right_zone:
                WalletRecordActivity.start(context);
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // Closed for every reply, including the onResume reload where no dialog was opened.
        dismissLoadingDialog();
        // With tv1 unbound there are no views to update, so the reply is dropped.
        if (tv1 == null) return;
        ResultVo result;
        switch (msg.what) {
            case ApiHelper.SM_WALLET:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    showWallet((SmWallet) result.getDetail());
                } else {
                    showMsg(result.getResultNote());
                }
                break;
            case ApiHelper.SELECT_COIN:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    coinDialog(((CoinListWrapper) result.getDetail()).getCoinlist());
                } else {
                    showMsg(result.getResultNote());
                }
                break;
            case ApiHelper.RECHARGE_ADDR:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    rechargeDialog((RechargeAddr) result.getDetail());
                } else {
                    showMsg(result.getResultNote());
                }
                break;
            case ApiHelper.WALLET_OUT_COST:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    // Stored as well as shown. If the reply comes before the withdrawal dialog's
                    // view is built, convertView reads cost from the field instead. A failed reply
                    // leaves the previous text in place.
                    cost = "手续费：" + ((WalletOutCost) result.getDetail()).getCost();
                    if (costTv != null) costTv.setText(cost);
                }
                break;
            case ApiHelper.SEND_MAS:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    showMsg(getString(R.string.str_code_send));
                    // The countdown starts only on a confirmed send, which keeps the resend label
                    // disabled until it ends.
                    countDownTimer.start();
                } else {
                    showMsg(result.getResultNote());
                    // A failed send re-enables the resend label at once so the user can try again.
                    if (downTv != null) downTv.setClickable(true);
                }
                break;
            case ApiHelper.WALLET_OUT:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    showMsg("提币申请已提交");
                    // Stops the countdown so it no longer writes to the label of the closed code
                    // dialog, then reloads the balances to show the withdrawal.
                    countDownTimer.cancel();
                    if (codeDialog != null) codeDialog.dismiss();
                    ApiHelper.smwallet(MyApp.app.getUserId(), mHandler);
                } else {
                    showMsg(result.getResultNote());
                }
                break;
        }
    }

    private void showWallet(SmWallet wallet) {
        // A success reply with no detail leaves the screen as it was.
        if (wallet == null) return;
        tv1.setText(wallet.getTotaltousdt() + " USDT ≈ " + wallet.getTotaltobgy() + " BGY");
        tv2.setText("矿机收益：" + wallet.getMinemoney());
        tv3.setText("今日：" + wallet.getMinetodaymoney());
        tv4.setText("静态收益：" + wallet.getStateprofit());
        tv5.setText("今日：" + wallet.getStatetodayprofit());
        tv6.setText("动态收益：" + wallet.getDynamicprofit());
        tv7.setText("今日：" + wallet.getDynamictodayprofit());
        tv8.setText("其他收益：" + wallet.getOtherprofit());
        tv9.setText("今日：" + wallet.getOthertodayprofit());
        // Replaces all rows rather than appending, so each reload shows only the latest balances.
        // A missing list leaves the list empty and shows the empty view.
        itemList.clear();
        if (wallet.getWalletbalancelist() != null) itemList.addAll(wallet.getWalletbalancelist());
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Lists the coins of selectcoin; the one tapped goes on to the deposit address or to the
     * withdrawal form, as coinAction says.
     */
    private void coinDialog(List<CoinListWrapper.CoinItem> coinlist) {
        // A missing coin list becomes an empty one, so the adapter and the click lookup always
        // have a list to work with.
        final List<CoinListWrapper.CoinItem> coins = coinlist == null ? new ArrayList<>() : coinlist;
        dialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_wallet_coins)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tv_title)).setText("选择币种");
                        RecyclerView list = holder.getView(R.id.recyclerview);
                        list.setLayoutManager(new LinearLayoutManager(context));
                        CoinAdapter adapter = new CoinAdapter(coins);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                                // Closed before moving on, so the next dialog or the loading
                                // dialog isn't stacked on top of it.
                                dialog.dismiss();
                                coin = coins.get(position);
                                // A deposit first needs the coin's address from the server. A
                                // withdrawal opens its form at once and fetches the fee from
                                // there.
                                if (coinAction == R.id.bt_charge) {
                                    showLoadingDialog();
                                    ApiHelper.rechargeaddress(MyApp.app.getUserId(), coin.getCoin(), mHandler);
                                } else {
                                    withdrawDialog();
                                }
                            }
                        });
                        list.setAdapter(adapter);
                        holder.getView(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    private void rechargeDialog(final RechargeAddr addr) {
        // A success reply with no address detail opens nothing.
        if (addr == null) return;
        dialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_wallet_recharge)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tv_title)).setText("充币 " + coin.getName());
                        ((TextView) holder.getView(R.id.tv_address)).setText(addr.getAddress());
                        // The QR image is loaded from the path in the reply, and the copy button
                        // puts the address text on the clipboard through Utils.
                        Glide.with(context).load(addr.getPath()).into((ImageView) holder.getView(R.id.qrcode_iv));
                        holder.getView(R.id.bt_copy).setOnClickListener(v -> Utils.onClickCopy(context, addr.getAddress()));
                        holder.getView(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    private void withdrawDialog() {
        // The form's fields are read only when submit is tapped.
        dialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_wallet_withdraw)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tv_title)).setText("提币 " + coin.getName());
                        // Kept in a field so a walletoutcost reply that arrives after this view is
                        // built can still update the fee line.
                        costTv = holder.getView(R.id.tv_cost);
                        costTv.setText(cost);
                        final EditText etAddress = holder.getView(R.id.et_address);
                        final EditText etNumber = holder.getView(R.id.et_number);
                        holder.getView(R.id.bt_commit).setOnClickListener(v -> {
                            address = etAddress.getText().toString().trim();
                            number = etNumber.getText().toString().trim();
                            // Only emptiness is checked here; the amount goes to walletout as
                            // typed text.
                            if (TextUtils.isEmpty(address)) {
                                showMsg("请输入提币地址");
                                return;
                            }
                            if (TextUtils.isEmpty(number)) {
                                showMsg("请输入提币数量");
                                return;
                            }
                            dialog.dismiss();
                            // The code dialog opens first, so downTv exists when reply 6 starts
                            // the countdown.
                            inputCodeDialog();
                            sendCode();
                        });
                        holder.getView(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
        // Requested right after show, so the reply may come before or after convertView runs; the
        // cost field covers both orders.
        ApiHelper.walletoutcost(MyApp.app.getUserId(), mHandler);
    }

    private void sendCode() {
        // Type "4" is the withdrawal code; the phone goes as "country_code-phone".
        ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-"
                + MyApp.app.getUser().getPhonenumber(), "4", mHandler);
    }

    private void inputCodeDialog() {
        codeDialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_input_valid_code)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        downTv = holder.getView(R.id.tv2);
                        ((TextView) holder.getView(R.id.tv1)).setText("验证码已发送至：" + MyApp.app.getUser().getPhonenumber());
                        final VerifyCodeView codeView = holder.getView(R.id.verify);
                        Button btCommit = holder.getView(R.id.bt_commit);
                        btCommit.setText("确认提币");
                        btCommit.setOnClickListener(v -> {
                            String code = codeView.getEditContent();
                            // Codes shorter than six characters are refused locally. For example,
                            // a five-digit entry shows the prompt and sends nothing.
                            if (TextUtils.isEmpty(code) || code.length() < 6) {
                                showMsg("请输入有效验证码");
                                return;
                            }
                            showLoadingDialog();
                            // Uses the coin, amount and address stored by the earlier steps; the
                            // WALLET_OUT case in handlerMessage handles the reply.
                            ApiHelper.walletout(MyApp.app.getUserId(), number, coin.getCoin(), address, code, mHandler);
                        });
                        // Disables itself before sending, so a second tap can't send another code.
                        // The sendmas reply re-enables it on failure, and the countdown's end
                        // re-enables it on success.
                        downTv.setOnClickListener(v -> {
                            downTv.setClickable(false);
                            sendCode();
                        });
                        // Starts disabled because the first code is sent as this dialog opens.
                        downTv.setClickable(false);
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
    public void onDestroy() {
        // Cancelled so its callbacks don't run against this activity's views after it is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Static, so it holds no activity reference; Glide uses the adapter's own context to load the
     * coin logo.
     */
    private static class MyAdapter extends BaseQuickAdapter<SmWallet.Item, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<SmWallet.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, SmWallet.Item item) {
            Glide.with(mContext).load(item.getPicturelogo()).into((ImageView) helper.getView(R.id.img));
            helper.setText(R.id.name, item.getCurrencyname())
                    .setText(R.id.balance, "可用：" + item.getBalance())
                    .setText(R.id.frozen, "冻结：" + item.getBalanceforzen())
                    .setText(R.id.conversion, "折合(USDT)：" + item.getConversion());
        }
    }

    private static class CoinAdapter extends BaseQuickAdapter<CoinListWrapper.CoinItem, BaseViewHolder> {
        public CoinAdapter(List<CoinListWrapper.CoinItem> data) {
            super(R.layout.select_coin_item_view, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CoinListWrapper.CoinItem item) {
            // Each coin row shows its display name and its code, and the code is the value that
            // rechargeaddress and walletout send.
            helper.setText(R.id.name_tv, item.getName()).setText(R.id.desc_tv, item.getCoin());
        }
    }
}
