/*
 * Shows a purchase confirmation screen for one item and submits the order after an SMS code check.
 * initView reads the item, chosen spec index, source item and quantity from the Intent, and
 * initData asks for the shipping address. Tapping tv10 requests a code and opens a bottom dialog,
 * and a code of at least six characters there sends the purchase. Every server reply comes back
 * through handlerMessage, keyed by msg.what: the address fills tv1 and tv2, a sent code starts the
 * 60-second timer behind the dialog's resend label, and a successful purchase opens
 * MyBusinessActivity and closes this screen.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.B2CAddr;
import com.work.mine.entity.ItemGet;
import com.work.mine.entity.ItemSearch;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.widgets.VerifyCodeView;

public class TaobaoConfirmActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public FrameLayout ivBack;

    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.img1)
    public RoundedImageView img1;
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
    @BindView(R.id.tv10)
    public TextView tv10;
    /**
     * Resend label inside the code dialog, shared with the timer; it stays null until the dialog's
     * convertView runs, which is why both timer callbacks check it.
     */
    public TextView downTv;
    /**
     * Built in setListener, restarted on every successful SEND_MAS reply and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;

    public ItemGet.Data itemGet;
    public ItemGet.Recom itemRecom;
    /**
     * At purchase time itemRecom's seller nick and detail URL are used when it is non-null,
     * otherwise itemSearch's, so one of the two must be present.
     */
    public ItemSearch.Item itemSearch;
    /**
     * Index into itemGet.getSelectsetmeal(), read from the "mealPos" extra with 0 as default.
     */
    public int mp;

    public BaseNiceDialog codeDialog;//验证码弹窗

    /**
     * Address from the last successful GET_B2C_ADDR reply; null until one arrives, and handed to
     * AddAddressActivity as is.
     */
    public B2CAddr.Data data;
    public String number;
    /**
     * Sent unchanged to buygoods; only switchPay changes it.
     */
    public String payType = "1";

    /**
     * Requests the code before the dialog is shown, with the phone written as country code,
     * hyphen, number (44 and 7000000 give "44-7000000"); the SEND_MAS reply starts the countdown.
     */
    private void inputCodeDialog() {
        String phone = MyApp.app.getUser().getPhonenumber();
        ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-" + phone, "9", mHandler);
        codeDialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_input_valid_code)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        downTv = holder.getView(R.id.tv2);
                        // Resending is disabled until the timer's onFinish makes the label
                        // clickable again.
                        downTv.setClickable(false);
                        TextView tvPhone = holder.getView(R.id.tv1);
                        tvPhone.setText(Html.fromHtml("<font color='#ffffff'>验证码已发送</font>"));

                        VerifyCodeView codeView = holder.getView(R.id.verify);
                        Button button = holder.getView(R.id.bt_commit);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String code = codeView.getEditContent();
                                // Empty input or fewer than six characters is rejected; six or
                                // more pass.
                                if (TextUtils.isEmpty(code) || code.length() < 6) {
                                    showMsg("请输入有效验证码");
                                    return;
                                }
                                // With no item data the button does nothing.
                                if (itemGet != null) {
                                    showLoadingDialog();
                                    ItemGet.Meal selectMeal = itemGet.getSelectsetmeal().get(mp);//当前选择的规格
                                    showLoadingDialog();
                                    // The image falls back to the first item image when the spec
                                    // has no URL; the reply arrives as BUY_GOODS, where the
                                    // loading dialog is dismissed.
                                    ApiHelper.buygoods(MyApp.app.getUserId(),
                                            payType,
                                            selectMeal.getPrice(), //价格
                                            itemGet.getExpress_fee(),
                                            number, //数量
                                            itemGet.getTitle(),//商品名字
                                            selectMeal.getProperties_name(),//商品属性
                                            TextUtils.isEmpty(selectMeal.getUrl()) ? itemGet.getItem_imgs().get(0).getUrl() : selectMeal.getUrl(),//图片
                                            itemRecom == null ? itemSearch.getSeller_nick() : itemRecom.getSeller_nick(),//店铺昵称
                                            itemRecom == null ? itemSearch.getDetail_url() : itemRecom.getDetail_url(),//商品地址
                                            "taobao",
                                            code, mHandler);
                                }
                            }
                        });
                        downTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same request as the first send, so a successful reply restarts
                                // the 60-second countdown.
                                ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-" + MyApp.app.getUser().getPhonenumber(), "9", mHandler);
                            }
                        });
                        downTv.setClickable(false);

                        //关闭弹窗
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the dialog leaves the timer running; it keeps updating
                                // downTv.
                                codeDialog.dismiss();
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
     * The extra keys must match the ones initView reads; the item objects are read back with
     * getSerializableExtra.
     */
    public static void start(Context context, ItemGet.Data data, int mealPos, ItemSearch.Item itemSearch, ItemGet.Recom item, String number) {
        Intent starter = new Intent(context, TaobaoConfirmActivity.class);
        starter.putExtra("data", data);//ITEM
        starter.putExtra("mealPos", mealPos);//规格
        starter.putExtra("itemSearch", itemSearch);
        starter.putExtra("itemRecom", item);
        starter.putExtra("number", number);//数量
        context.startActivity(starter);
    }

    /**
     * Gives the chosen view orange text and the rounded orange background and greys the other two;
     * tv8 sets payType "3", tv9 sets "2", and any other id sets "1".
     */
    private void switchPay(int id) {
        if (id == R.id.tv8) {
            payType = "3";
            tv7.setTextColor(Color.parseColor("#999999"));
            tv8.setTextColor(Color.parseColor("#ff9900"));
            tv9.setTextColor(Color.parseColor("#999999"));
            tv7.setBackgroundResource(R.drawable.rect_bg_gray_999);
            tv8.setBackgroundResource(R.drawable.rect_cornor_ff9900);
            tv9.setBackgroundResource(R.drawable.rect_bg_gray_999);
        } else if (id == R.id.tv9) {
            payType = "2";

            tv7.setTextColor(Color.parseColor("#999999"));
            tv8.setTextColor(Color.parseColor("#999999"));
            tv9.setTextColor(Color.parseColor("#ff9900"));
            tv7.setBackgroundResource(R.drawable.rect_bg_gray_999);
            tv8.setBackgroundResource(R.drawable.rect_bg_gray_999);
            tv9.setBackgroundResource(R.drawable.rect_cornor_ff9900);
        } else {
            payType = "1";
            tv7.setTextColor(Color.parseColor("#ff9900"));
            tv8.setTextColor(Color.parseColor("#999999"));
            tv9.setTextColor(Color.parseColor("#999999"));

            tv7.setBackgroundResource(R.drawable.rect_cornor_ff9900);
            tv8.setBackgroundResource(R.drawable.rect_bg_gray_999);
            tv9.setBackgroundResource(R.drawable.rect_bg_gray_999);
        }
    }

    /**
     * tv8 and tv9 only show a message here, so switchPay is reached from tv7 alone and payType
     * stays "1".
     */
    @OnClick({R.id.ll1, R.id.iv_back, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv10})
    public void clickEvt(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll1://选择地址
                // When it returns RESULT_OK with request code 111, onActivityResult reloads the
                // address.
                AddAddressActivity.start(this,data);
                break;
            case R.id.tv7:
                switchPay(v.getId());
                break;
            case R.id.tv8:
            case R.id.tv9:
                showMsg("暂不支持");
                break;
            case R.id.tv10:
                inputCodeDialog();
                break;
        }
    }

    @Override
    public void initView() {
        // All extras are read here; without "data" the item views keep their layout defaults.
        itemGet = (ItemGet.Data) getIntent().getSerializableExtra("data");
        itemSearch = (ItemSearch.Item) getIntent().getSerializableExtra("itemSearch");
        itemRecom = (ItemGet.Recom) getIntent().getSerializableExtra("itemRecom");
        mp = getIntent().getIntExtra("mealPos", 0);
        number = getIntent().getStringExtra("number");
        if (itemGet != null) {
            tv3.setText(itemGet.getTitle());
            ItemGet.Meal selectMeal = itemGet.getSelectsetmeal().get(mp);//当前选择的规格
            tv4.setText(selectMeal.getProperties_name());
            // A quantity "2" shows as "× 2".
            tv5.setText(new StringBuilder("× ").append(number).toString());
            // Unit price and converted amount on one line, e.g. 12.5 and 3.1 give "单价 ¥12.5 ≈ 3.1
            // BGY".
            tv6.setText(new StringBuilder("单价 ¥").append(selectMeal.getPrice())
                    .append(" ≈ ")
                    .append(selectMeal.getPricetobgy()).append(" BGY").toString());
            // Same image fallback as the purchase request.
            Glide.with(context).load(TextUtils.isEmpty(selectMeal.getUrl()) ? itemGet.getItem_imgs().get(0).getUrl() : selectMeal.getUrl()).into(img1);


        }
    }

    @Override
    public void initData() {
        // The reply is handled as GET_B2C_ADDR in handlerMessage.
        ApiHelper.getb2caddress(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void setListener() {
        // Runs 60 seconds with 1-second ticks; each tick shows whole seconds left (59000 ms shows
        // 59), and onFinish restores the resend text and makes it clickable.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (downTv == null) {
                    return;
                }
                downTv.setText(Html.fromHtml(new StringBuilder("重新发送 (<font color='#2B98D0'>")
                        .append(millisUntilFinished / 1000).append("s</font>)").toString()));
            }

            @Override
            public void onFinish() {
                if (downTv == null) {
                    return;
                }
                downTv.setText(getString(R.string.str_resend));
                downTv.setClickable(true);
            }
        };
    }

    @Override
    public void initTitle() {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.transparentStatusBar(this);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_taobao_confirm;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Dismissed for every reply type, not only purchase replies.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.GET_B2C_ADDR:
                ResultVo result = (ResultVo) msg.obj;
                // A result of 0 is success; any other value shows the server's note.
                if (result.getResult() == 0) {
                    // Views are cleared once the bindings are undone, so a late reply stops here.
                    if(tv1==null){
                        return;
                    }
                    B2CAddr addr = (B2CAddr) result.getDetail();
                    if (addr != null && addr.getData() != null) {
                        data = addr.getData();
                        // Consignee name and phone are separated by two spaces.
                        tv1.setText(data.getConsignee() + "  " + data.getConsigneephone());
                        tv2.setText(data.getAddress()+" "+data.getDetailaddress());
                    }

                } else {
                    showMsg(result.getResultNote());
                }
                break;
            case ApiHelper.SEND_MAS:
                ResultVo rs = (ResultVo) msg.obj;
                if (rs.getResult() == 0) {
                    showMsg(getString(R.string.str_code_send));
                    // Null if setListener has not run yet, in which case no countdown starts.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                } else {
                    showMsg(rs.getResultNote());
                }
                break;
            case ApiHelper.BUY_GOODS://购买
                ResultVo r = (ResultVo) msg.obj;
                if (r.getResult() == 0) {
                    showMsg("购买成功");
                    MyBusinessActivity.start(context);
                    // Finishing removes this screen so back navigation does not return to a
                    // completed order.
                    finish();
                } else {
                    showMsg(r.getResultNote());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 111 && resultCode == RESULT_OK) {
            ApiHelper.getb2caddress(MyApp.app.getUserId(), mHandler);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no tick touches views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
