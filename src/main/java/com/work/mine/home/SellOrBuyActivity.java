/*
 * Shows one entrust, an EntrustList.Item passed in through the Intent with an optional
 * TradeInfo.Data, and lets the user take the opposite side of it by entering a quantity. initView
 * fills the labels from item and info, choosing buy or sell wording from type, and setListener
 * wires the clicks. Typing in et1 is debounced through rightTw, mRunnable and myHandler, which
 * write quantity times price into et2. The all button and the submit button call ApiHelper, and
 * handlerMessage turns each reply into a filled quantity or a move to OrderDetailActivity.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.EntrustList;
import com.work.mine.entity.ProcessOtc;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SelectAllData;
import com.work.mine.entity.TradeInfo;
import com.work.mine.listener.SimpleTextWatcher;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

public class SellOrBuyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.et1)
    public EditText et1;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.et2)
    public EditText et2;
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
    @BindView(R.id.tv10)
    public TextView tv10;
    @BindView(R.id.tv11)
    public TextView tv11;
    @BindView(R.id.tv12)
    public TextView tv12;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.tv_fee)
    public TextView tvFee;

    /**
     * Compared only against "buy", so any other value, null included, gets the sell wording and
     * the sell requests.
     */
    public String type;
    /**
     * initView reads this object's fields directly, so start must be given a non-null item; the
     * click and handler paths check it for null.
     */
    public EntrustList.Item item;
    /**
     * May be null, in which case tv12 and tvFee keep whatever text the layout gives them.
     */
    public TradeInfo.Data info;

    /**
     * Both objects travel as Serializable extras, which matches the getSerializableExtra casts in
     * initView.
     */
    public static void start(Context context, String type, EntrustList.Item item, TradeInfo.Data data) {
        Intent starter = new Intent(context, SellOrBuyActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("item", item);
        starter.putExtra("info", data);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_sell_or_buy;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        item = (EntrustList.Item) getIntent().getSerializableExtra("item");
        info = (TradeInfo.Data) getIntent().getSerializableExtra("info");
        // The buy wording hides the fee line. The sell wording shows tvFee, but its text is set
        // further down only when info is present.
        if ("buy".equals(type)) {
            tvTitle.setText("\u4e70\u5165" + item.getCoins());
            et1.setHint("\u8bf7\u8f93\u5165\u8981\u4e70\u5165\u7684\u603b\u6570\u91cf");
            et2.setHint("\u9700\u82b1\u8d39\u7684\u603b\u91d1\u989d");
            tv7.setText("\u4e70\u5165");
            tv8.setText("\u5356\u5bb6\u4fe1\u606f");
            tv9.setText("\u5356\u5bb6\u6635\u79f0");
            tvFee.setVisibility(View.GONE);
        } else {
            tvTitle.setText("\u51fa\u552e" + item.getCoins());
            et1.setHint("\u8bf7\u8f93\u5165\u8981\u5356\u51fa\u7684\u603b\u6570\u91cf");
            et2.setHint("\u53ef\u83b7\u5f97\u7684\u603b\u91d1\u989d");
            tv7.setText("\u51fa\u552e");
            tv8.setText("\u4e70\u5bb6\u4fe1\u606f");
            tv9.setText("\u4e70\u5bb6\u6635\u79f0");
            tvFee.setVisibility(View.VISIBLE);
        }

        tv1.setText("\u00a5" + item.getPrice());
        tv2.setText(" /" + item.getCoins());
        tv3.setText(item.getCoins());
        // A scope of "0" shows a fixed label instead of a number of hours; a scope of "24" shows
        // "24Hours", then a line break and the label.
        if ("0".equals(item.getScope())) {
            tv5.setText("\u4e0d\u9650\n\u65f6\u6548");
        } else {
            tv5.setText(item.getScope() + "Hours\n\u65f6\u6548");
        }
        tv6.setText(item.getNumber() + "\n\u6570\u91cf (BGY)");
        tv10.setText(item.getNickname());
        // Levels "1" to "4" pick the matching badge; any other string falls back to the plain vip
        // image.
        switch (item.getViplevel()) {
            case "1":
                ivVip.setImageResource(R.mipmap.vip1);
                break;
            case "2":
                ivVip.setImageResource(R.mipmap.vip2);
                break;
            case "3":
                ivVip.setImageResource(R.mipmap.vip3);
                break;
            case "4":
                ivVip.setImageResource(R.mipmap.vip4);
                break;
            default:
                ivVip.setImageResource(R.mipmap.vip);
                break;
        }
        // Shows count and rate together, so closenumber 12 and closerate 95 display as "12/95%".
        tv11.setText(item.getClosenumber() + "/" + item.getCloserate() + "%");
        if (info != null) {
            tv12.setText(info.getGrade());
            tvFee.setText("\u624b\u7eed\u8d39\uff1a" + info.getCurrentcost());
        }
    }

    @Override
    public void setListener() {
        // The watcher is attached only while et1 has focus, so text set from code while the field
        // is unfocused, such as the select-all reply, does not start the delayed recompute; that
        // path computes et2 itself. The null check covers a focus event that arrives after unbind
        // has cleared the view fields.
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (et1 == null) {
                    return;
                }
                if (hasFocus) {
                    et1.addTextChangedListener(rightTw);
                } else {
                    et1.removeTextChangedListener(rightTw);
                }
            }
        });
        // One listener serves the all button tv4, the submit button tv7 and back, and
        // onClickListener dispatches on the view id.
        Utils.setOnClickListeners(onClickListener, tv4, tv7, ivBack);
    }

    @Override
    public void initData() {

    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                // Asks for the quantity the select-all call returns. Buy needs only the entrust
                // id; sell also passes the user id and the coin. The reply fills et1 and et2 in
                // handlerMessage, and nothing happens when item is null.
                case R.id.tv4:
                    if (item != null) {
                        if ("buy".equals(type)) {
                            ApiHelper.processentrustotcbuyselectall(item.getId(), mHandler);
                        } else {
                            ApiHelper.processentrustotcsellselectall(item.getId(), MyApp.app.getUserId(),
                                    item.getCoins(), mHandler);
                        }
                    }
                    break;
                case R.id.tv7:
                    String sts7 = et1.getText().toString();
                    // Rejects empty input and the bare "." or "0." that rightTw leaves while a
                    // decimal is being typed, showing a side-specific prompt instead of sending.
                    if (TextUtils.isEmpty(sts7) || ".".equals(sts7.trim()) || "0.".equals(sts7.trim())) {
                        if ("buy".equals(type)) {
                            showMsg("\u8bf7\u8f93\u5165\u8981\u8d2d\u4e70\u7684\u603b\u6570\u91cf");
                        } else {
                            showMsg("\u8bf7\u8f93\u5165\u8981\u5356\u51fa\u7684\u603b\u6570\u91cf");
                        }
                        return;
                    }
                    showLoadingDialog();
                    // the order side sent is the opposite of the entrust's type
                    String op = "1".equals(item.getEtype()) ? "2" : "1";
                    // An etype of "1" becomes "2", and any other etype, null included, becomes
                    // "1". The raw et1 text is sent as the quantity, and the reply comes back as
                    // PROCESS_ENTRUST_OTC.
                    ApiHelper.processentrustotc(MyApp.app.getUserId(), op, et1.getText().toString(),
                            item.getCoins(), item.getId(), mHandler);
                    break;
            }
        }
    };

    /**
     * Normalises a leading decimal point and debounces the total. The early returns for empty, "."
     * and "0." leave et2 unchanged until a digit follows.
     */
    public SimpleTextWatcher rightTw = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // Replaces a lone "." with "0." and places the cursor after it. That setText re-enters
            // this method with "0.", which returns at the next check.
            if (".".equals(s.toString())) {
                et1.setText("0.");
                et1.setSelection(2);
                return;
            }
            if ("0.".equals(s.toString())) {
                return;
            }
            // recompute the total once typing has paused
            myHandler.removeCallbacks(mRunnable);
            // Each keystroke cancels the pending run and schedules a new one 800 ms later, so only
            // the last edit in a burst reaches myHandler.
            myHandler.postDelayed(mRunnable, 800);
        }
    };

    /**
     * Acts only on what == 1, which mRunnable sends. It multiplies the et1 quantity by the item
     * price and formats the result to two decimals, so 3 and 12.5 give "37.50". If either value
     * cannot be parsed, et2 is cleared instead.
     */
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                // Covers messages that arrive when item was never set or after the views were
                // unbound.
                if (item == null || null == et1) {
                    return;
                }

                String sts = et1.getText().toString();
                if (TextUtils.isEmpty(sts)) {
                    et2.setText("");
                    return;
                }

                try {
                    String amountDou = String.format("%.2f", (Double.valueOf(sts) * Double.valueOf(item.getPrice())));
                    et2.setText(amountDou);
                } catch (Exception e) {
                    et2.setText("");
                }
            }
        }
    };
    /**
     * Only sends what 1 to myHandler. Keeping it as a field lets rightTw cancel a pending post by
     * reference.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendEmptyMessage(1);
        }
    };

    /**
     * Receives replies tagged with the ApiHelper request codes used in this class and hides the
     * loading dialog before reading them.
     */
    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.PROCESS_ENTRUST_OTC:
                ResultVo resultVo88 = (ResultVo) msg.obj;
                // A result of 0 means success: the detail is cast to ProcessOtc,
                // OrderDetailActivity is opened with it, and this screen closes. Any other result
                // shows the server's note.
                if (resultVo88.getResult() == 0) {
                    OrderDetailActivity.start(context, "", (ProcessOtc) resultVo88.getDetail());
                    finish();
                } else {
                    showMsg(resultVo88.getResultNote());
                }
                break;
            case ApiHelper.PROCESS_TRUST_OTC_BUY_SELECT_ALL:
            case ApiHelper.PROCESS_TRUST_OTC_SELL_SELECT_ALL:
                // Both select-all codes share one branch. On success, et1 takes the returned
                // quantity and et2 gets the same two-decimal total that myHandler computes. A
                // failure shows no message.
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    SelectAllData selectAllData = ((SelectAllData) resultVo.getDetail());
                    et1.setText(selectAllData.getData());
                    if (item != null) {
                        String amountDou = String.format("%.2f", (Double.valueOf(et1.getText().toString()) * Double.valueOf(item.getPrice())));
                        et2.setText(amountDou);
                    }
                }
                break;
        }
    }
}
