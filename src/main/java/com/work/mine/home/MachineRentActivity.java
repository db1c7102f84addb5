/*
 * Rental screen for one machine that takes a MachineItem and an optional share code from the
 * intent, loads the machine's details and the user's wallet balances, and then submits a rental.
 * initTitle reads the extras, and initData sends the detail request by id or by share code,
 * together with a balance request. handlerMessage fills the views and stores walletBalance. The
 * commit button opens a bottom sheet from payDialog, where a coin chosen in selectCoinDialog is
 * written into that sheet's label through onClickListener. The sheet's own commit button sends the
 * rental using the quantity, the coin label and the share code. A success reply posts a bus event
 * and closes the screen, while result 326 offers to resend the request without a share code.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.MachineItem;
import com.work.mine.entity.MineMachineDetail;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.ShareMachine;
import com.work.mine.entity.WalletBalance;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

public class MachineRentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.share)
    public ImageView share;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv1_5)
    public TextView tv1_5;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public EditText tv4;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.tv6)
    public EditText tv6;
    @BindView(R.id.bt_commit)
    public Button btCommit;
    @BindView(R.id.minus)
    public ImageView minus;
    @BindView(R.id.plus)
    public ImageView plus;
    @BindView(R.id.sharecode_ll)
    public LinearLayout sharecodeLl;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    /**
     * Starts as the intent's item and is replaced by the detail reply's item when that reply
     * carries one.
     */
    public MachineItem item;
    public String shareCode;
    /**
     * Coin picker opened by selectCoinDialog, kept so onClickListener can dismiss it after a
     * choice.
     */
    public BaseNiceDialog dialog;
    /**
     * payTypeTv and payTypeImg point into the payDialog sheet and stay null until its convertView
     * runs. The later rental calls read payTypeTv, so payDialog must have been shown before them.
     */
    public TextView payTypeTv;
    public ImageView payTypeImg;
    /**
     * Null until the WALLET_BALANCE reply succeeds; selectCoinDialog needs it to fill in the
     * balances.
     */
    public WalletBalance walletBalance;
    /**
     * Writes the chosen coin's name and icon into the pay sheet and then dismisses the picker.
     * BGY-OTC reuses the BGY icon, and iv_close matches no case, so tapping it only dismisses.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_btc:
                    payTypeTv.setText("BTC");
                    payTypeImg.setImageResource(R.drawable.btc);
                    break;
                case R.id.ll_eth:
                    payTypeTv.setText("ETH");
                    payTypeImg.setImageResource(R.drawable.eth);
                    break;
                case R.id.ll_ltc:
                    payTypeTv.setText("LTC");
                    payTypeImg.setImageResource(R.drawable.ltc);
                    break;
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
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    /**
     * The extras are stored under the keys "item" and "shareCode", which initTitle reads back; the
     * item travels as a Serializable.
     */
    public static void start(Context context, MachineItem machineItem, String shareCode) {
        Intent intent = new Intent(context, MachineRentActivity.class);
        intent.putExtra("item", machineItem);
        intent.putExtra("shareCode", shareCode);
        context.startActivity(intent);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_machine_rent;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);

        item = (MachineItem) getIntent().getSerializableExtra("item");
        shareCode = getIntent().getStringExtra("shareCode");//分享码
        // The share code is prefilled into the editable tv6, and the rental request later sends
        // whatever text tv6 holds.
        tv6.setText(shareCode);
        // The intent's item must be present, because its title is read here and its id is read in
        // initData.
        tvTitle.setText(item.getTitle());
        // Items whose introduce text is "免费" hide both the share button and the share-code row.
        if ("免费".equals(item.getIntroduce())) {
            share.setVisibility(View.GONE);
            sharecodeLl.setVisibility(View.GONE);
        } else {
            share.setVisibility(View.VISIBLE);
            sharecodeLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.onClickCopy(context, "");
    }

    @Override
    public void initData() {
        // Exactly one key is sent: the item id when there is no share code, otherwise the share
        // code with an empty id. Both replies arrive as MINE_MACHINE_DETAIL.
        if (TextUtils.isEmpty(shareCode)) {
            ApiHelper.minemachinedetails(item.getId(), "", mHandler);
        } else {
            ApiHelper.minemachinedetails("", shareCode, mHandler);
        }
        // Requested up front so the balances are usually ready before the coin picker opens.
        ApiHelper.walletbalance2(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.bt_commit, R.id.iv_back, R.id.share, R.id.minus, R.id.plus})
    public void clickEvt(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                payDialog();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.share:
                if (item != null) {
                    ApiHelper.shareminemachine(MyApp.app.getUserId(), item.getId(), mHandler);
                }
                break;
            case R.id.minus:
                // An empty field becomes "0"; otherwise the value drops by one but never below 1,
                // so "3" becomes "2" and "1" or "0" becomes "1". The text must parse as an int.
                if (TextUtils.isEmpty(tv4.getText().toString())) {
                    tv4.setText("0");
                } else {
                    int t = Integer.parseInt(tv4.getText().toString());
                    tv4.setText(String.valueOf(t - 1 <= 0 ? 1 : t - 1));
                }
                break;
            case R.id.plus:
                // An empty field becomes "1"; otherwise the value rises by one, so "4" becomes
                // "5".
                if (TextUtils.isEmpty(tv4.getText().toString())) {
                    tv4.setText("1");
                } else {
                    int t = Integer.parseInt(tv4.getText().toString());
                    tv4.setText(String.valueOf(t + 1));
                }
                break;
        }
    }

    /**
     * Bottom sheet for confirming the rental; its coin label is what gets sent as the payment
     * type.
     */
    private void payDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_rent)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final LinearLayout bg = holder.getView(R.id.ll1);
                        payTypeTv = (TextView) holder.getView(R.id.tv1);
                        payTypeImg = (ImageView) holder.getView(R.id.img);
                        final Button bt_commit = holder.getView(R.id.bt_commit);
                        ImageView iv_close = holder.getView(R.id.iv_close);
                        // Tapping the coin row opens the picker, which writes back into payTypeTv
                        // and payTypeImg.
                        bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectCoinDialog();
                            }
                        });
                        bt_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Utils.onClickCopy(context, "");
                                // Sends the quantity text, the coin label and the share code
                                // exactly as shown. The sheet is dismissed whether or not the
                                // request was sent.
                                if (tv4 != null && tv6 != null) {
                                    showLoadingDialog();
                                    ApiHelper.signminemachine(MyApp.app.getUserId(), item.getId(), tv4.getText().toString(), payTypeTv.getText().toString(), tv6.getText().toString(), mHandler);
                                }
                                dialog.dismiss();
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    private void selectCoinDialog() {
        // Stored in the field so onClickListener can close this picker after a coin is chosen.
        dialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_coin2)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout ll_btc = holder.getView(R.id.ll_btc);
                        LinearLayout ll_eth = holder.getView(R.id.ll_eth);
                        LinearLayout ll_ltc = holder.getView(R.id.ll_ltc);
                        LinearLayout ll_usdt = holder.getView(R.id.ll_usdt);
                        LinearLayout ll_bgy = holder.getView(R.id.ll_bgy);
                        LinearLayout ll_bgyotc = holder.getView(R.id.ll_bgyotc);
                        ImageView iv_close = holder.getView(R.id.iv_close);
                        // These locals shadow the activity's tv1 to tv6 fields and refer to views
                        // inside the picker.
                        TextView tv1 = holder.getView(R.id.tv1);
                        TextView tv3 = holder.getView(R.id.tv3);
                        TextView tv4 = holder.getView(R.id.tv4);
                        TextView tv5 = holder.getView(R.id.tv5);
                        TextView tv6 = holder.getView(R.id.tv6);
                        TextView tv7 = holder.getView(R.id.tv7);
                        TextView tv8 = holder.getView(R.id.tv8);
                        TextView tv9 = holder.getView(R.id.tv9);
                        TextView tv10 = holder.getView(R.id.tv10);
                        TextView tv11 = holder.getView(R.id.tv11);
                        // Without balances the picker shows its layout's default text, and no row
                        // gets a click listener.
                        if (walletBalance == null) return;
                        tv1.setText(new StringBuilder("余额: ").append(walletBalance.getBGY()).toString());
                        tv3.setText(new StringBuilder("余额: ").append(walletBalance.getUSDT()).toString());
                        // The "≈" rows show each coin's converted BGY amount exactly as the
                        // balance reply gives it.
                        tv4.setText(new StringBuilder("\u2248 ").append(walletBalance.getUsdttobgy()).append(" BGY").toString());
                        tv5.setText(new StringBuilder("余额: ").append(walletBalance.getBTC()).toString());
                        tv6.setText(new StringBuilder("\u2248 ").append(walletBalance.getBtctobgy()).append(" BGY").toString());
                        tv7.setText(new StringBuilder("余额: ").append(walletBalance.getETH()).toString());
                        tv8.setText(new StringBuilder("\u2248 ").append(walletBalance.getEthtobgy()).append(" BGY").toString());
                        tv9.setText(new StringBuilder("余额: ").append(walletBalance.getLTC()).toString());
                        tv10.setText(new StringBuilder("\u2248 ").append(walletBalance.getLtctobgy()).append(" BGY").toString());
                        tv11.setText(new StringBuilder("余额: ").append(walletBalance.getBGYOTC()).toString());
                        // One shared listener handles all six coin rows and the close icon.
                        Utils.setOnClickListeners(onClickListener, ll_bgy, ll_btc, ll_eth, ll_usdt, ll_ltc, ll_bgyotc, iv_close);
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
        // Runs for every reply, which closes the loading dialog shown before a rental request.
        dismissLoadingDialog();

        ResultVo resultVo;
        switch (msg.what) {
            case ApiHelper.SHARE_MINE_MACHINE:
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    ShareMachine shareMachine = (ShareMachine) resultVo.getDetail();
                    if (shareMachine != null) {
                        ShareMachineActivity.start(context, item, shareMachine);
                    }
                } else {
                    showMsg(resultVo.getResultNote());
                }
                break;
            case ApiHelper.SIGN_MINE_MACHINE:
                resultVo = (ResultVo) msg.obj;
                // Result 0 posts "event_rent_machine_done" for any bus subscribers, disables the
                // commit button so it cannot be pressed again, and then finishes this screen.
                if (resultVo.getResult() == 0) {
                    BusUtils.post("event_rent_machine_done", BusUtils.NULL);
                    if (null != btCommit) {
                        btCommit.setEnabled(false);
                    }

                    showMsg("租赁成功");
                    this.finish();

                } else if (resultVo.getResult() == 326) {
                    // Result 326 opens a confirmation dialog that can resend the rental; any other
                    // nonzero result shows the server's note.
                    invalidShareCode();
                } else {
                    showMsg(resultVo.getResultNote());
                }
                break;
            case ApiHelper.MINE_MACHINE_DETAIL:
                // the detail views may already be gone when the response arrives
                if (img == null || tv1 == null || isFinishing() || isDestroyed()) break;
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    MineMachineDetail mineMachineDetail = (MineMachineDetail) resultVo.getDetail();
                    // Replaces the item from the intent when the reply carries one, so later share
                    // and rental requests use this item's id.
                    MachineItem data = mineMachineDetail.getData();
                    if (data != null) {
                        item = data;
                        Utils.loadImage(context, item.getPath(), img);
                        // Only the views of the detail layout are filled here, and the title from
                        // initTitle is left unchanged.
                        tv1.setText(item.getPowerwaste());
                        tv1_5.setText(item.getElectricityfees());
                        tv2.setText(item.getCalculationpower());
                        tv3.setText(item.getForecastprofit());
                        tv5.setText(item.getUnitprice());
                    }
                }
                break;
            case ApiHelper.WALLET_BALANCE:
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    // A balance that arrives after the picker is already open shows up only the
                    // next time the picker opens.
                    walletBalance = (WalletBalance) resultVo.getDetail();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Centred confirmation dialog that cannot be closed by tapping outside, so the user must
     * choose ok or cancel.
     */
    private void invalidShareCode() {
        NiceDialog.init()
                .setLayoutId(R.layout.confirm_layout)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.title);
                        TextView message = holder.getView(R.id.message);
                        title.setText("提示");
                        message.setText("您的分享码无效，是否继续购买？");
                        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tv4 != null) {
                                    showLoadingDialog();
                                    // Resends the rental with the same quantity and coin but an
                                    // empty share code; it relies on payTypeTv being set by the
                                    // earlier payDialog.
                                    ApiHelper.signminemachine(MyApp.app.getUserId(), item.getId(), tv4.getText().toString(), payTypeTv.getText().toString(), "", mHandler);
                                }
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the dialog, leaving the screen open with the
                                // rental not placed.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.CENTER)
                .setMargin(36)
                .setHeight(130)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
