/*
 * Lets the user top up a phone number in three steps: pick a denomination from a three-column
 * grid, confirm it in a bottom sheet, then enter an SMS code. Requests go out through ApiHelper
 * with mHandler, and their replies are handled in handlerMessage, which switches on msg.what. The
 * full denomination list arrives from initData and is kept in items. Typing an 11-character number
 * asks the server which of those denominations apply and narrows the grid, while shownItems
 * follows the grid order so a click position maps back to its denomination. A successful payment
 * opens the record screen and finishes this one.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.PhoneItemInfo;
import com.work.mine.entity.RechargeDenomination;
import com.work.mine.entity.ResultVo;
import com.work.mine.listener.SimpleTextWatcher;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.VerifyCodeView;
import com.work.mine.widgets.chargeitem.ChargeItemAdapter;
import com.work.mine.widgets.chargeitem.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机充值
 */
public class PhoneChargeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_his)
    public ImageView ivHis;
    @BindView(R.id.et1)
    public EditText et1;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    /**
     * Full denomination list from the server; it is null until the first reply, so the filter and
     * reset paths check it before rebuilding the grid.
     */
    public List<RechargeDenomination.Item> items;
    // Denominations in the order the grid currently shows them.
    private List<RechargeDenomination.Item> shownItems;
    public ChargeItemAdapter itemAdapter;
    public BaseNiceDialog codeDialog;
    /**
     * One 60-second timer with 1-second ticks, created in setListener and shared by every code
     * dialog; it is started only after a send succeeds and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Resend label of the code dialog built most recently; it is reassigned each time that dialog
     * builds its view and is null before the first one.
     */
    public TextView downTv;//发送验证码

    public static void start(Context context) {
        Intent starter = new Intent(context, PhoneChargeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_phone_pay;
    }

    @Override
    public void initTitle() {
        BarUtils.transparentStatusBar(this);
        tvTitle.setText("手机充值");
    }

    @Override
    public void initView() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));

        itemAdapter = new ChargeItemAdapter();
        recyclerview.setAdapter(itemAdapter);
        // Positions index shownItems, not items, because a lookup reply can drop denominations and
        // leave the grid shorter than items; -1 (RecyclerView's no-position value) is ignored.
        itemAdapter.setOnItemClickListener(new ChargeItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1)
                    return;
                payDialog(shownItems.get(position));
            }
        });

        et1.requestFocus();
    }

    @Override
    public void initData() {
        // The reply arrives as GET_RECHARGE_DOMINATION and fills both items and the grid.
        ApiHelper.getrechargedenomination("1", mHandler);
    }

    @Override
    public void setListener() {
        et1.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    if (close.getVisibility() != View.VISIBLE)
                        close.setVisibility(View.VISIBLE);

                    // Exactly 11 characters triggers a server lookup for that number; the loading
                    // dialog is dismissed when the reply reaches handlerMessage.
                    if (s.length() == 11) {
                        showLoadingDialog();
                        ApiHelper.getiteminfo(s.toString(), mHandler);
                    } else if (s.length() == 10) {
                        if (itemAdapter == null || items == null)
                            return;
                        List<ItemModel> models_new = new ArrayList<>();
                        for (RechargeDenomination.Item item : items) {
                            ItemModel model_new = new ItemModel(1001, item, true);
                            models_new.add(model_new);
                        }
                        itemAdapter.replaceAll(models_new);
                        shownItems = items;
                    }
                } else {
                    // Empty text hides the clear button and blanks the lookup info in tv1.
                    if (close.getVisibility() == View.VISIBLE)
                        close.setVisibility(View.INVISIBLE);

                    if (tv1 != null)
                        tv1.setText("");
                }
            }
        });
        // With 42000 ms left, onTick shows 重新发送 (42s), because 42000 / 1000 = 42. onFinish
        // restores the resend text and makes the label clickable again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (downTv == null)
                    return;
                downTv.setText(Html.fromHtml("重新发送 (<font color='#2B98D0'>" + millisUntilFinished / 1000 + "s</font>)"));
            }

            @Override
            public void onFinish() {
                if (downTv == null)
                    return;
                downTv.setText(getString(R.string.str_resend));
                downTv.setClickable(true);
            }
        };
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed first, so a reply closes it even when it arrives while
        // the activity is finishing.
        dismissLoadingDialog();
        if (isFinishing() || isDestroyed())
            return;
        switch (msg.what) {
            case ApiHelper.GET_RECHARGE_DOMINATION:
                if (recyclerview == null || itemAdapter == null)
                    return;
                ResultVo vo141 = (ResultVo) msg.obj;
                if (vo141.getResult() == 0) {
                    RechargeDenomination rs141 = (RechargeDenomination) vo141.getDetail();
                    if (rs141 != null) {
                        // Replaces the full list and resets the grid with every entry's third
                        // ItemModel argument true, so shownItems equals items again.
                        items = rs141.getData();

                        List<ItemModel> models = new ArrayList<>();
                        for (RechargeDenomination.Item item : items) {
                            ItemModel model = new ItemModel(1001, item, true);
                            models.add(model);
                        }
                        itemAdapter.replaceAll(models);
                        shownItems = items;
                    }
                } else {
                    showMsg(vo141.getResultNote());
                }
                break;
            case ApiHelper.GET_PHONE_ITEM_INFO:
                ResultVo vo142 = (ResultVo) msg.obj;
                if (vo142.getResult() == 0) {
                    if (tv1 == null)
                        return;
                    PhoneItemInfo rs142 = (PhoneItemInfo) vo142.getDetail();
                    // tv1 keeps the returned info text, and showCodeDialog later sends that text
                    // with the payment.
                    tv1.setText(rs142.getInfo());
                    List<PhoneItemInfo.Item> data1 = rs142.getData();
                    // Nothing to filter until the denomination list has arrived.
                    if (items == null)
                        break;

                    List<ItemModel> models_new = new ArrayList<>();
                    List<RechargeDenomination.Item> shown_new = new ArrayList<>();
                    // Keeps, in their original order, the denominations whose amount equals an
                    // amount in the reply; the first match sets the third ItemModel argument to
                    // the negation of its flag. Example: items 10, 20, 50 and a reply with 20
                    // (flag false) and 50 (flag true) give a grid of 20 then 50 with arguments
                    // true and false. shownItems becomes [20, 50], so position 1 picks 50.
                    for (RechargeDenomination.Item item : items) {
                        for (PhoneItemInfo.Item item1 : data1) {
                            if (item.getRechargeamount().equals(item1.getRechargeamount())) {
                                ItemModel model_new = new ItemModel(1001, item, !item1.isFlag());
                                models_new.add(model_new);
                                shown_new.add(item);
                                break;
                            }
                        }
                    }
                    itemAdapter.replaceAll(models_new);
                    shownItems = shown_new;
                } else {
                    tv1.setText("");
                    showMsg(vo142.getResultNote());
                }
                break;
            case ApiHelper.MOBILE_PAY_BILL:
                ResultVo vo143 = (ResultVo) msg.obj;
                // On success the record list opens and this screen closes; on failure only the
                // note is shown and no dialog is dismissed.
                if (vo143.getResult() == 0) {
                    showMsg("充值成功");
                    PhoneChargeRecordActivity.start(context);
                    finish();
                } else {
                    showMsg(vo143.getResultNote());
                }
                break;
            case ApiHelper.SEND_MAS: //发送验证码
                ResultVo vo1 = (ResultVo) msg.obj;
                // The countdown starts only after the server accepts the send. A failure instead
                // re-enables the resend label so the user can try again at once.
                if (vo1.getResult() == 0) {
                    showMsg(getString(R.string.str_code_send));
                    if (countDownTimer != null)
                        countDownTimer.start();
                } else {
                    if (downTv != null)
                        downTv.setClickable(true);
                    showMsg(vo1.getResultNote());
                }
                break;
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_his, R.id.close})
    public void onViewClicked(View view) {
        // isFastClick drops rapid repeat taps before any action runs.
        if (Utils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_his:
                PhoneChargeRecordActivity.start(context);
                break;
            case R.id.close:
                // Clearing the text also runs the watcher's empty branch, which hides this button
                // and blanks tv1; the grid is then reset to all denominations below.
                if (et1 != null)
                    et1.setText("");

                if (itemAdapter == null || items == null)
                    return;
                List<ItemModel> models = new ArrayList<>();
                for (RechargeDenomination.Item item : items) {
                    ItemModel model = new ItemModel(1001, item, true);
                    models.add(model);
                }
                itemAdapter.replaceAll(models);
                break;
        }
    }

    /**
     * Bottom sheet showing the chosen amount and its getRechargeamount_bgy value. Confirming opens
     * the code dialog and then dismisses this sheet; the close icon or a tap outside cancels
     * without sending anything.
     */
    private void payDialog(RechargeDenomination.Item item) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_phone_charge)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout ll_containr = holder.getView(R.id.ll1);
                        Button bt_commit = holder.getView(R.id.bt_commit);
                        ImageView iv_close = holder.getView(R.id.iv_close);
                        TextView rmb = holder.getView(R.id.rmb);
                        TextView bgy = holder.getView(R.id.bgy);

                        rmb.setText(item.getRechargeamount());
                        bgy.setText(item.getRechargeamount_bgy());
                        bt_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCodeDialog(item);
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

    /**
     * Shows the code-entry sheet and, right after showing it, sends an SMS code to the stored
     * country code and phone number joined by a hyphen. For example, country code 1 and number
     * 5550100 give 1-5550100.
     */
    private void showCodeDialog(RechargeDenomination.Item item) {
        codeDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_input_valid_code)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        downTv = holder.getView(R.id.tv2);
                        TextView tv1 = holder.getView(R.id.tv1);
                        tv1.setText(Html.fromHtml("<font color='#ffffff'>验证码已发送至：</font>" + MyApp.app.getUser().getPhonenumber()));

                        VerifyCodeView verify = holder.getView(R.id.verify);
                        Button bt_commit = holder.getView(R.id.bt_commit);
                        bt_commit.setText("充值");
                        bt_commit.setOnClickListener(new View.OnClickListener() { //充值
                            @Override
                            public void onClick(View v) {
                                // The code needs at least six characters. A valid code pays with
                                // the number typed in et1 and the lookup info held by the
                                // activity's tv1, which is reached through
                                // PhoneChargeActivity.this because the dialog's own tv1 shadows
                                // it.
                                String code = verify.getEditContent();
                                if (!TextUtils.isEmpty(code) && code.length() >= 6) {
                                    showLoadingDialog();
                                    ApiHelper.mobilePayBill(MyApp.app.getUserId(), item.getRechargeamount(), et1.getText().toString(), PhoneChargeActivity.this.tv1.getText().toString(), code, mHandler);
                                } else {
                                    showMsg("请输入有效验证码");
                                }
                            }
                        });
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                codeDialog.dismiss();
                            }
                        });
                        downTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The label is disabled before sending so taps cannot queue
                                // duplicate requests; it is enabled again by the timer's onFinish
                                // or by a failed send.
                                downTv.setClickable(false);
                                ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-" + MyApp.app.getUser().getPhonenumber(), "7", mHandler);
                            }
                        });
                        // The first code is sent on show, so resend waits for its result.
                        downTv.setClickable(false);

                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
        ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-" + MyApp.app.getUser().getPhonenumber(), "7", mHandler);

    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from writing to the dialog label after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
