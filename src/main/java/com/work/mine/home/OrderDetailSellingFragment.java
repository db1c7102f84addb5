/*
 * Drives the seller's screen for an OTC order in progress. It fills in the order details, shows a
 * status that depends on the order state, counts down to the order's end time on the action
 * button, and lets the seller confirm receipt with a password. bindData is the single entry point
 * that stores the order, redraws the views and restarts the countdown. The confirm request goes
 * through ApiHelper with mHandler, and its reply arrives in handlerMessage. On success, when the
 * countdown ends, on resume and when the refresh icon is tapped, the fragment asks
 * OrderDetailActivity to reload the order by id.
 */
package com.work.mine.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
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

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.entity.ProcessOtc;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.LineView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailSellingFragment extends BaseFragment {


    @BindView(R.id.order_no)
    public TextView orderNo;
    @BindView(R.id.cp_bt)
    public ImageView cpBt;
    @BindView(R.id.cp2)
    public ImageView cp2;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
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
    @BindView(R.id.tv44)
    public TextView tv44;
    @BindView(R.id.st1)
    public TextView st1;
    @BindView(R.id.st11)
    public LineView st11;
    @BindView(R.id.st2)
    public TextView st2;
    @BindView(R.id.st22)
    public LineView st22;
    @BindView(R.id.st3)
    public TextView st3;
    @BindView(R.id.t1)
    public TextView t1;
    @BindView(R.id.t2)
    public TextView t2;
    @BindView(R.id.t3)
    public TextView t3;
    @BindView(R.id.t4)
    public TextView t4;
    @BindView(R.id.pay_zone)
    public LinearLayout payZone;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.refresh_ico)
    public ImageView refreshIco;

    /**
     * Parses endtime in the device's default time zone. The text must match this pattern exactly,
     * or parsing fails and no countdown runs.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Holds the order currently shown. It is set from the arguments and replaced by each bindData
     * call, and the dialog, the click handler and the refresh calls all read it.
     */
    public ProcessOtc processOtc;
    /**
     * Holds at most one countdown. It is cancelled and nulled before a new one starts, after a
     * successful update, and in onPause.
     */
    public CountDownTimer countDownTimer;

    public static OrderDetailSellingFragment getInstance(ProcessOtc processOtc) {
        OrderDetailSellingFragment orderDetailSellingFragment = new OrderDetailSellingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", processOtc);
        orderDetailSellingFragment.setArguments(bundle);
        return orderDetailSellingFragment;
    }

    @Override
    public void initView(View view) {
        // The key "data" must match the one used in getInstance.
        processOtc = (ProcessOtc) getArguments().getSerializable("data");
        if (processOtc != null)
            bindData(processOtc);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        // btn1 is not registered here; initOstatus attaches or removes its listener depending on
        // the order state.
        Utils.setOnClickListeners(onClickListener, cp2, cpBt, refreshIco);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed for every message before what is checked, because the
        // confirm path shows it before calling ApiHelper.
        dismissLoadingDialog();
        if (msg.what == ApiHelper.OTC_UPDATE_ORDER) {
            ResultVo resultVo = (ResultVo) msg.obj;
            // A result of 0 counts as success. The countdown is then stopped so it cannot trigger
            // a second refresh, and the activity reloads the order. Any other result shows the
            // server's note and changes nothing on screen.
            if (resultVo.getResult() == 0) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // The reload only happens when the host is an OrderDetailActivity; in any other
                // host, success is not reflected on screen.
                if (getActivity() != null) {
                    if (getActivity() instanceof OrderDetailActivity) {
                        ((OrderDetailActivity) getActivity()).refresh(processOtc.getData().getId());
                    }
                }
            } else {
                showToast(resultVo.getResultNote());
            }
        }
    }

    private void confirmDialog() {
        // Opens a bottom sheet that asks for the password before sending order status "3". It
        // lists the buyer's payment method and the amount. setOutCancel(false) stops an outside
        // tap from closing it, so only the close icon or a successful submit dismisses it.
        new NiceDialog()
                .setLayoutId(R.layout.confirm_get_money_dialog)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText et_pwd = holder.getView(R.id.et_pwd);
                        TextView tt1 = holder.getView(R.id.tt1);
                        TextView tt2 = holder.getView(R.id.tt2);
                        // A missing payment method switches on the empty string, which matches no
                        // case and leaves tt1 as laid out. Types 1 and 2 show a wallet label with
                        // the account number. Type 3 shows the bank name with the number, e.g.
                        // bank "X" and number "1234" give "X (1234)".
                        switch (processOtc.getPaymethod() == null ? "" : processOtc.getPaymethod().getType()) {
                            case "1":
                                tt1.setText(new StringBuilder("支付宝 (").append(processOtc.getPaymethod().getOtcno()).append(")").toString());
                                break;
                            case "2":
                                tt1.setText(new StringBuilder("微信 (").append(processOtc.getPaymethod().getOtcno()).append(")").toString());
                                break;
                            case "3":
                                tt1.setText(processOtc.getPaymethod().getOpenbank() + " (" + processOtc.getPaymethod().getOtcno() + ")");
                                break;
                        }
                        tt2.setText(processOtc.getData().getAmount());
                        holder.getView(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String password = et_pwd.getText().toString();
                                // An empty password keeps the dialog open and shows a prompt.
                                // Otherwise the loading dialog appears, the update is sent with
                                // status "3", the password and the payment value, and the reply
                                // comes back to handlerMessage through mHandler.
                                if (!TextUtils.isEmpty(password)) {
                                    showLoadingDialog();
                                    ApiHelper.updateotcorder(processOtc.getData().getId(), "3", password, processOtc.getData().getPayment(), mHandler);
                                    dialog.dismiss();
                                } else {
                                    showToast("请输入密钥");
                                }

                            }
                        });
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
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
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

    /**
     * Fills in the fixed order fields. It returns early when orderNo is null, meaning the views
     * are unbound; the other views are assumed bound whenever orderNo is.
     */
    private void initBasic(ProcessOtc processOtc) {
        if (orderNo == null) {
            return;
        }
        ProcessOtc.Data data = processOtc.getData();
        orderNo.setText(data.getNo());
        tv1.setText(Html.fromHtml(data.getBuyusernickname() + "  <font color='#2B98D0'>V" + data.getBuylevel() + "</font>"));
        tv2.setText(data.getBuyusername());
        tv3.setText(new StringBuilder("¥").append(data.getAmount()).toString());
        tv4.setText(data.getNumber());
        tv5.setText(data.getPrice());
        tv6.setText(data.getCreatetime());

        tv44.setText(data.getAmountcharge());

        // The amount appears twice: once in the detail block and once, with the same ¥ prefix, in
        // the payment zone beside the start time.
        t3.setText(new StringBuilder("¥").append(data.getAmount()).toString());
        t4.setText(data.getBegintime());
        initOstatus(data.getOstatus());
    }

    private void initOstatus(String ostatus) {
        // The order state sets the status text, the payment zone and whether btn1 does anything.
        // State 1 waits for the buyer to pay and greys out the button with no listener. State 2
        // means the buyer has paid, so step two lights up and the button becomes active. State 3
        // only changes the status text and leaves the button and zone as they were. Other values
        // change nothing.
        switch (ostatus) {
            case "1":
                //待收款
                tvStatus.setText("等待对方付款");
                tvStatus.setTextColor(getResources().getColor(R.color.btn_red));
                payZone.setVisibility(View.GONE);
                btn1.setBackgroundResource(R.drawable.round_rect_bg_button_disable);
                btn1.setOnClickListener(null);
                break;
            case "2":
                tvStatus.setText("对方已支付，请放币");
                tvStatus.setTextColor(getResources().getColor(R.color.status_green));
                st11.showLine(false);
                st2.setBackgroundResource(R.drawable.flow_on);
                // The payment zone shows only when the order carries a payment method. Its label
                // depends on the type: an unknown type leaves t1 unchanged, while t2 still shows
                // the account holder.
                if (processOtc.getPaymethod() != null) {
                    payZone.setVisibility(View.VISIBLE);
                    ProcessOtc.PayMethod paymethod = processOtc.getPaymethod();
                    switch (paymethod.getType()) {
                        case "1":
                            t1.setText("支付宝");
                            break;
                        case "2":
                            t1.setText("微信");
                            break;
                        case "3":
                            t1.setText("银行卡");
                            break;
                    }
                    t2.setText(paymethod.getUsername());
                } else {
                    payZone.setVisibility(View.GONE);
                }

                btn1.setBackgroundResource(R.drawable.round_rect_bg_button);
                btn1.setOnClickListener(onClickListener);
                break;
            case "3":
                tvStatus.setText("去放币");
                tvStatus.setTextColor(getResources().getColor(R.color.btn_red));
                break;

        }
    }

    /**
     * Starts the countdown to endtime. An empty value or one that fails to parse leaves
     * countDownTimer null. The duration is end minus now, e.g. an end five minutes away gives
     * 300000 ms with a tick every second. An end already past gives a non-positive duration, which
     * CountDownTimer finishes at once, triggering a reload.
     */
    private void countDownTimer(String endtime) {
        if (TextUtils.isEmpty(endtime)) {
            return;
        }
        try {
            Date date = dateFormat.parse(endtime);
            countDownTimer = new CountDownTimer(date.getTime() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The timer can outlive the views, so btn1 is checked before each update. The
                    // remaining time is passed in whole seconds, e.g. 299999 ms / 1000 = 299, to
                    // Utils.formatLongToTimeStr.
                    if (btn1 != null)
                        btn1.setText(new StringBuilder("确认收款，去放币  ").append(Utils.formatLongToTimeStr(millisUntilFinished / 1000)).toString());
                }

                @Override
                public void onFinish() {
                    // When the time runs out, the activity is asked to reload this order by id.
                    if (getActivity() != null) {
                        if (getActivity() instanceof OrderDetailActivity) {
                            ((OrderDetailActivity) getActivity()).refresh(processOtc.getData().getId());
                        }
                    }
                }
            };
            countDownTimer.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Public entry point for pushing fresh data: it stores the order and redraws the views. It
     * also cancels any running countdown before starting a new one, so an old timer does not keep
     * updating btn1 or requesting reloads alongside it.
     */
    public void bindData(ProcessOtc processOtc) {
        this.processOtc = processOtc;
        initBasic(processOtc);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer(processOtc.getData().getEndtime());
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that Utils.isFastClick reports as too quick are ignored for every button
            // handled here.
            if (Utils.isFastClick())
                return;
            switch (v.getId()) {
                case R.id.cp_bt:
                    // Copies the order number as currently displayed, which is whatever initBasic
                    // last wrote.
                    Utils.onClickCopy(context, orderNo.getText().toString());
                    break;
                case R.id.cp2:
                    if (processOtc != null) {
                        Utils.onClickCopy(context, processOtc.getData().getAmount());
                    }
                    break;
                case R.id.refresh_ico:
                    if (getActivity() != null) {
                        if (getActivity() instanceof OrderDetailActivity) {
                            ((OrderDetailActivity) getActivity()).refresh(processOtc.getData().getId());
                        }
                    }
                    break;
                case R.id.btn1:
                    confirmDialog();
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        // Stops the countdown while the fragment is paused. Nothing here restarts it except a
        // later bindData call.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        // Every resume, including the first one after creation, asks the activity to reload the
        // order.
        super.onResume();
        if (getActivity() != null) {
            if (getActivity() instanceof OrderDetailActivity) {
                ((OrderDetailActivity) getActivity()).refresh(processOtc.getData().getId());
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_seller_order_detail;
    }
}
