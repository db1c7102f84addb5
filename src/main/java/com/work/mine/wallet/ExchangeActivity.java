/*
 * Drives a coin swap screen: the user picks a source and a target coin, types an amount on either
 * side, gets the server's converted value, and confirms the swap with an SMS code. Every network
 * call posts its reply to mHandler, and handlerMessage switches on msg.what to update the rate
 * line, the balances, the opposite input or the dialogs. Typing in either input is debounced
 * through myHandler and mRunnable. The shared field flag records which side was edited last, so
 * the conversion reply lands in the other box. leftFlag records which side the coin dialog is
 * choosing for, and one click listener serves both the screen and the dialogs' rows.
 */
package com.work.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.sunfusheng.marqueeview.MarqueeView;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ExchangeCurrency;
import com.work.mine.entity.ExchangeRate;
import com.work.mine.entity.ExchangeTansform;
import com.work.mine.entity.ReferPrice;
import com.work.mine.entity.ResultVo;
import com.work.mine.listener.SimpleTextWatcher;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.VerifyCodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换
 */
public class ExchangeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    //交换币币切换
    @BindView(R.id.exchange_iv)
    public ImageView exchangeIv;
    @BindView(R.id.img1)
    public RoundedImageView img1;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    /**
     * Left amount input. Its text is converted from the coin in tv3 to the coin in tv6, and it is
     * the amount sent with the final swap request.
     */
    @BindView(R.id.tv5)
    public EditText tv5;
    @BindView(R.id.img2)
    public RoundedImageView img2;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.tv7)
    public TextView tv7;
    /**
     * Right amount input. Its text is converted in the reverse direction, from tv6's coin to tv3's
     * coin.
     */
    @BindView(R.id.tv8)
    public EditText tv8;
    /**
     * Holds the rate line built in the EXCHANGE_RATE branch of handlerMessage.
     */
    @BindView(R.id.tv9)
    public TextView tv9;
    @BindView(R.id.bt_commit)
    public Button btCommit;
    /**
     * Filled from the REFER_PRICE reply. It flips only between onStart and onStop.
     */
    @BindView(R.id.marqueeView)
    public MarqueeView<String> marqueeView;
    @BindView(R.id.iv_his)
    public ImageView ivHis;

    //币种切换框
    public BaseNiceDialog dialog;
    //验证码框
    public BaseNiceDialog codeDialog;
    /**
     * Created in setListener. It is started only when a code send succeeds, and cancelled on a
     * successful swap and in onDestroy.
     */
    public CountDownTimer countDownTimer;
    //重新发送
    public TextView downTv;
    /**
     * Stays null until the EXCHANGE_CURRENCY reply arrives. Until then getAvailStr shows a zero
     * balance and the coin dialog leaves its balance labels unchanged.
     */
    public ExchangeCurrency exchangeCurrency;

    //选择币种的一侧，true-左，false-右
    public boolean leftFlag = true;
    //1-按左输入框换算，2-按右输入框换算
    public int flag = 1;

    @Override
    public int layoutRes() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initView() {

    }

    /**
     * Fires three requests at once. The rate request uses whatever coin codes tv3 and tv6 hold
     * from the layout. Each reply is handled in its own case, so the order in which they arrive
     * does not matter.
     */
    @Override
    public void initData() {
        //交易参考单价
        ApiHelper.referenceprice(mHandler);
        //交易兑换率
        ApiHelper.exchangerate(tv3.getText().toString(), tv6.getText().toString(),
                mHandler);
        ApiHelper.exchangecurrency(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs before dispatch on every reply, so the spinner shown before the swap request closes
        // whether the swap succeeds or fails.
        dismissLoadingDialog();
        ResultVo result;
        // Each case casts msg.obj to ResultVo and treats a result of 0 as success. Some failure
        // branches show resultNote; others ignore the failure silently.
        switch (msg.what) {
            case ApiHelper.SEND_MAS:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    showMsg(getString(R.string.str_code_send));
                    // The 60-second resend countdown begins only after the server confirms the
                    // code was sent, not when the dialog opens.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                } else {
                    showMsg(result.getResultNote());
                }
                break;

            case ApiHelper.REFER_PRICE:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    ReferPrice referencePrice = (ReferPrice) result.getDetail();
                    List<String> info = new ArrayList<>();
                    for (ReferPrice.Item item : referencePrice.getReferenceprice()) {
                        // Builds one marquee line per item: the name, a run of spaces, then the
                        // price.
                        info.add(item.getName() + "                  " + item.getPrice());
                    }
                    marqueeView.startWithList(info);
                }
                break;

            case ApiHelper.EXCHANGE_RATE:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    ExchangeRate exchange = (ExchangeRate) result.getDetail();
                    if (exchange != null) {
                        // Rendered through Html.fromHtml so that both coin codes appear colored.
                        // Example: tv3 "BTC", tv6 "USDT" and a rate of 9000 give "1 BTC ≈ 9000
                        // USDT".
                        tv9.setText(Html.fromHtml("1 <font color='#2B98D0'>" + tv3.getText().toString() +
                                "</font> ≈ " + exchange.getExchangerate() +
                                "<font color='#2B98D0'> " + tv6.getText().toString() + "</font>"));
                    }
                }
                break;

            case ApiHelper.EXCHANGE_CURRENCY:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    exchangeCurrency = (ExchangeCurrency) result.getDetail();
                    // Only the left coin's balance is refreshed, because tv4 shows the balance of
                    // the source side.
                    tv4.setText(getAvailStr(tv3.getText().toString()));
                }
                break;

            case ApiHelper.EXCHANGE_TRANSFORM:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    ExchangeTansform transform = (ExchangeTansform) result.getDetail();
                    // flag is read when the reply arrives. A value of 1 means the left box was
                    // typed, so the result goes into tv8; a value of 2 fills tv5.
                    if (flag == 1) {
                        tv8.setText(transform.getExchangerate());
                    } else if (flag == 2) {
                        tv5.setText(transform.getExchangerate());
                    }
                } else {
                    showMsg(result.getResultNote());
                }
                break;

            case ApiHelper.CURRENCY_CONVERSION:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    // On success the countdown stops and the code dialog closes. The amount inputs
                    // keep their values.
                    showMsg("兑换成功");
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (codeDialog != null) {
                        codeDialog.dismiss();
                    }
                } else {
                    showMsg(result.getResultNote());
                }
                break;
        }
    }

    //开启定时校验输入框
    public Handler myHandler = new Handler() {
        // msg.what carries the flag value. A value of 1 converts tv5's amount from tv3's coin to
        // tv6's coin; any other value converts tv8's amount from tv6's coin to tv3's coin. An
        // empty box sends nothing, for example when it was cleared during the 800 ms wait.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s;
            if (1 == msg.what) {
                s = tv5.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    //兑换转换请求
                    ApiHelper.exchangeratetransformation(tv3.getText().toString(), tv6.getText().toString(),
                            s, mHandler);
                }
            } else {
                s = tv8.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    //兑换转换请求
                    ApiHelper.exchangeratetransformation(tv6.getText().toString(), tv3.getText().toString(),
                            s, mHandler);
                }
            }
        }
    };

    /**
     * Reads flag when it runs, not when it was posted, so the most recent edit decides the
     * direction.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendEmptyMessage(flag);
        }
    };

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("兑换");
    }

    @Override
    public void setListener() {
        // A single listener dispatches by view id for the back, history, submit and both
        // coin-label views.
        Utils.setOnClickListeners(onClickListener, tv3, tv6, ivHis, ivBack, btCommit);

        // The watcher is attached only while the box has focus. This matters because setText on
        // the unfocused box, from a conversion reply or from clearing, then does not fire that
        // box's watcher. Without it, each reply would trigger a reverse conversion, ping-ponging
        // between the two boxes.
        tv5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv5.addTextChangedListener(leftTw);
                } else {
                    tv5.removeTextChangedListener(leftTw);
                }
            }
        });

        tv8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv8.addTextChangedListener(rightTw);
                } else {
                    tv8.removeTextChangedListener(rightTw);
                }
            }
        });
        // Counts down 60 s in 1 s ticks, writing to downTv, which inputCodeDialog assigns. For
        // example, a tick with 59000 ms left shows "59s". onFinish restores the resend label and
        // makes it clickable again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                downTv.setText(Html.fromHtml("重新发送 (<font color='#2B98D0'>"
                        + millisUntilFinished / 1000 + "s</font>)"));
            }

            @Override
            public void onFinish() {
                downTv.setText(getString(R.string.str_resend));
                downTv.setClickable(true);
            }
        };
    }

    //输入框相应事件
    public SimpleTextWatcher leftTw = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Clearing the left box clears the right one, and no request is made.
            if (TextUtils.isEmpty(charSequence)) {
                tv8.setText("");
            } else {
                Log.e("debug", "charSequence-》" + charSequence);
                // A lone "." is rewritten as "0." with the cursor at index 2, the end of the text,
                // and the right box is cleared. That setText re-enters this watcher with "0.",
                // which hits the next branch and returns, so no request goes out for an incomplete
                // number.
                if (".".equals(charSequence.toString())) {
                    tv5.setText("0.");
                    tv5.setSelection(2);
                    tv8.setText("");
                } else if ("0.".equals(charSequence.toString())) {
                    return;
                } else {
                    // flag is set before posting. removeCallbacks restarts the 800 ms wait on
                    // every keystroke. Example: keys at 0, 300 and 600 ms produce a single request
                    // at about 1400 ms.
                    flag = 1;
                    //输入停止800ms后再请求换算
                    myHandler.removeCallbacks(mRunnable);
                    myHandler.postDelayed(mRunnable, 800);
                }
            }
        }
    };

    /**
     * Mirrors leftTw for the right box. It sets flag to 2, so the conversion runs from tv6's coin
     * to tv3's coin and the result fills tv5.
     */
    public SimpleTextWatcher rightTw = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (TextUtils.isEmpty(charSequence)) {
                tv5.setText("");
            } else {
                if (".".equals(charSequence.toString())) {
                    tv8.setText("0.");
                    tv8.setSelection(2);
                    tv5.setText("");
                } else if ("0.".equals(charSequence.toString())) {
                    return;
                } else {
                    flag = 2;
                    //输入停止800ms后再请求换算
                    myHandler.removeCallbacks(mRunnable);
                    myHandler.postDelayed(mRunnable, 800);
                }
            }
        }
    };

    /**
     * Searches the loaded balances linearly for an exact currency-name match and stops at the
     * first one. With no data or no match, it returns a zero balance followed by the title.
     */
    private String getAvailStr(String title) {
        String str = "余额：0" + title;
        if (exchangeCurrency != null) {
            for (ExchangeCurrency.Item item : exchangeCurrency.getData()) {
                if (title.equals(item.getCurrencyname())) {
                    str = "余额：" + item.getBalance() + " " + title;
                    break;
                }
            }
        }
        return str;
    }

    /**
     * Shared by the screen's views, the coin dialog's rows and the coin dialog's close icon, since
     * all of them are routed by id through this switch.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_commit: // 提交兑换
                    // Only the left amount is checked, because tv5 is the amount the swap request
                    // sends.
                    if (TextUtils.isEmpty(tv5.getText().toString())) {
                        showMsg("请输入兑换数量");
                        return;
                    }
                    //弹出验证码框
                    inputCodeDialog();
                    ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-"
                            + MyApp.app.getUser().getPhonenumber(), "5", mHandler);
                    break;

                case R.id.iv_back:
                    finish();
                    break;

                case R.id.iv_close:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case R.id.iv_his:
                    ExchangeRecordActivity.start(context);
                    break;
                // The five coin cases differ only in the code and the drawable. Both amounts are
                // cleared because they belonged to the old pair. leftFlag picks the side, and only
                // the left side refreshes the balance line. The rate is then re-requested for the
                // new pair and the dialog closes.
                case R.id.ll_bgy:
                    tv5.setText("");
                    tv8.setText("");
                    if (leftFlag) {
                        img1.setImageResource(R.drawable.bgy);
                        tv3.setText("BGY");
                        tv4.setText(getAvailStr("BGY"));
                    } else {
                        img2.setImageResource(R.drawable.bgy);
                        tv6.setText("BGY");
                    }
                    ApiHelper.exchangerate(tv3.getText().toString(), tv6.getText().toString(), mHandler);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case R.id.ll_btc:
                    tv5.setText("");
                    tv8.setText("");
                    if (leftFlag) {
                        img1.setImageResource(R.drawable.btc);
                        tv3.setText("BTC");
                        tv4.setText(getAvailStr("BTC"));
                    } else {
                        img2.setImageResource(R.drawable.btc);
                        tv6.setText("BTC");
                    }
                    ApiHelper.exchangerate(tv3.getText().toString(), tv6.getText().toString(), mHandler);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case R.id.ll_eth:
                    tv5.setText("");
                    tv8.setText("");
                    if (leftFlag) {
                        img1.setImageResource(R.drawable.eth);
                        tv3.setText("ETH");
                        tv4.setText(getAvailStr("ETH"));
                    } else {
                        img2.setImageResource(R.drawable.eth);
                        tv6.setText("ETH");
                    }
                    ApiHelper.exchangerate(tv3.getText().toString(), tv6.getText().toString(), mHandler);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case R.id.ll_ltc:
                    tv5.setText("");
                    tv8.setText("");
                    if (leftFlag) {
                        img1.setImageResource(R.drawable.ltc);
                        tv3.setText("LTC");
                        tv4.setText(getAvailStr("LTC"));
                    } else {
                        img2.setImageResource(R.drawable.ltc);
                        tv6.setText("LTC");
                    }
                    ApiHelper.exchangerate(tv3.getText().toString(), tv6.getText().toString(), mHandler);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case R.id.ll_usdt:
                    tv5.setText("");
                    tv8.setText("");
                    if (leftFlag) {
                        img1.setImageResource(R.drawable.usdt);
                        tv3.setText("USDT");
                        tv4.setText(getAvailStr("USDT"));
                    } else {
                        img2.setImageResource(R.drawable.usdt);
                        tv6.setText("USDT");
                    }
                    ApiHelper.exchangerate(tv3.getText().toString(), tv6.getText().toString(), mHandler);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                // The side is recorded before the dialog opens, because convertView and the row
                // handlers read leftFlag.
                case R.id.tv3:
                    leftFlag = true;
                    selectCoinDialog();
                    break;
                case R.id.tv6:
                    leftFlag = false;
                    selectCoinDialog();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Cancelled here so that no tick writes to downTv after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //选择币种对话框
    private void selectCoinDialog() {
        // A new dialog is built on each call and stored in dialog, so the close and row handlers
        // can dismiss it.
        dialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_select_coin)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout llBgy = holder.getView(R.id.ll_bgy);
                        LinearLayout llBtc = holder.getView(R.id.ll_btc);
                        LinearLayout llEth = holder.getView(R.id.ll_eth);
                        LinearLayout llLtc = holder.getView(R.id.ll_ltc);
                        LinearLayout llUsdt = holder.getView(R.id.ll_usdt);
                        ImageView ivClose = holder.getView(R.id.iv_close);
                        TextView tvBgy = holder.getView(R.id.tv1);
                        TextView tvUsdt = holder.getView(R.id.tv2);
                        TextView tvBtc = holder.getView(R.id.tv3);
                        TextView tvEth = holder.getView(R.id.tv4);
                        TextView tvLtc = holder.getView(R.id.tv5);
                        String title = "";
                        // Hides the coin already chosen on the opposite side, so the same coin
                        // cannot sit on both sides. Example: with leftFlag true and tv6 holding
                        // "USDT", the USDT row is hidden. The coin currently on the chosen side
                        // stays listed.
                        if (!leftFlag) {
                            title = tv3.getText().toString();
                        } else {
                            title = tv6.getText().toString();
                        }
                        switch (title) {
                            case "BGY":
                                llBgy.setVisibility(View.GONE);
                                break;
                            case "BTC":
                                llBtc.setVisibility(View.GONE);
                                break;
                            case "ETH":
                                llEth.setVisibility(View.GONE);
                                break;
                            case "LTC":
                                llLtc.setVisibility(View.GONE);
                                break;
                            case "USDT":
                                llUsdt.setVisibility(View.GONE);
                                break;
                        }
                        // Balance labels are filled only once balances have loaded. Currency names
                        // outside the five cases are ignored.
                        if (exchangeCurrency != null) {
                            for (ExchangeCurrency.Item item : exchangeCurrency.getData()) {
                                switch (item.getCurrencyname()) {
                                    case "BGY":
                                        tvBgy.setText("余额: " + item.getBalance());
                                        break;
                                    case "BTC":
                                        tvBtc.setText("余额: " + item.getBalance());
                                        break;
                                    case "ETH":
                                        tvEth.setText("余额: " + item.getBalance());
                                        break;
                                    case "LTC":
                                        tvLtc.setText("余额: " + item.getBalance());
                                        break;
                                    case "USDT":
                                        tvUsdt.setText("余额: " + item.getBalance());
                                        break;
                                }
                            }
                        }
                        // The rows reuse the activity listener, so their ids land in the ll_* and
                        // iv_close cases.
                        Utils.setOnClickListeners(onClickListener, llBgy, llBtc, llEth, llUsdt, llLtc, ivClose);
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    //验证码框
    private void inputCodeDialog() {
        // convertView assigns downTv here, and countDownTimer then writes the remaining seconds
        // into it.
        codeDialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_input_valid_code)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        downTv = holder.getView(R.id.tv2);
                        // Resending stays disabled until countDownTimer's onFinish enables it
                        // again.
                        downTv.setClickable(false);
                        ((TextView) holder.getView(R.id.tv1)).setText(Html.fromHtml("<font color='#ffffff'>验证码已发送至：</font>"
                                + MyApp.app.getUser().getPhonenumber()));
                        final VerifyCodeView codeView = holder.getView(R.id.verify);
                        Button btCommit = holder.getView(R.id.bt_commit);
                        btCommit.setText("立即兑换");
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                codeDialog.dismiss();
                            }
                        });
                        //验证码
                        btCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String code = codeView.getEditContent();
                                // Rejects codes shorter than 6 characters. Longer codes are not
                                // rejected at this point.
                                if (TextUtils.isEmpty(code) || code.length() < 6) {
                                    showMsg("请输入有效验证码");
                                    return;
                                }
                                // This spinner is closed by dismissLoadingDialog at the start of
                                // handlerMessage when the reply arrives.
                                showLoadingDialog();
                                //发送兑换请求
                                ApiHelper.currencyconversion(MyApp.app.getUserId(), tv3.getText().toString(),
                                        tv6.getText().toString(), tv5.getText().toString(), code, mHandler);
                            }
                        });
                        // Resending issues the same request as submit, and its success reply
                        // restarts the countdown through the SEND_MAS case.
                        downTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //重新发送验证码
                                ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-"
                                        + MyApp.app.getUser().getPhonenumber(), "5", mHandler);
                            }
                        });
                        // Needed after setOnClickListener, because attaching a click listener
                        // makes an Android view clickable again.
                        downTv.setClickable(false);
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee animates only while the screen is visible, and onStop pauses it.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Launches this screen from any Context with a plain explicit Intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeActivity.class);
        context.startActivity(intent);
    }
}
