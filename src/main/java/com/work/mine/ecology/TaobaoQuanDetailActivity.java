/*
 * Shows a coupon detail screen for one item handed over in the launching intent, with a live
 * countdown to an end time. start() puts an end-time string and a serializable item into the
 * extras, and initView reads both back, fills the bound views and starts a CountDownTimer that
 * rewrites hours, minutes and seconds once a second. Tapping the coupon row opens the item's
 * coupon URL in a browser activity of an external app when that app's package is installed.
 * onDestroy cancels the timer so it stops writing to the screen.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.B2CRecommendList;
import com.work.mine.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TaobaoQuanDetailActivity extends BaseActivity {

    /**
     * The end-time extra must match this pattern; it is parsed in the device's default time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Held so a later countdownTimer call or onDestroy can cancel the running timer.
     */
    public CountDownTimer countDownTimer;
    /**
     * Read again by clickEvt for the coupon URL, so it stays null when the intent carried no item.
     */
    public B2CRecommendList.Item item;

    @Override
    public void initTitle() {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.transparentStatusBar(this);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_taobao_quan_detail;
    }

    @Override
    public void initView() {
        String endTime = getIntent().getStringExtra("endTime");
        // With no end time no timer is started, and the three countdown views show dashes instead.
        if (endTime != null && !TextUtils.isEmpty(endTime)) {
            countDownTimer(endTime);
        } else {
            hour.setText("--");
            min.setText("--");
            sec.setText("--");
        }
        // Every view below is filled only when an item extra is present; otherwise the views keep
        // what the layout gave them.
        item = (B2CRecommendList.Item) getIntent().getSerializableExtra("item");
        if (item != null) {
            Glide.with(context).load(item.getBimg()).into(img);
            btTv.setText(item.getActprice());
            price.setText(item.getPrice());
            // The original price is struck through, while the activity price is shown twice, in
            // btTv and bt2.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            title.setText(item.getBtitle());
            shop.setText(item.getShopname());
            sales.setText("销量: " + item.getSales());
            bt2.setText(item.getActprice());
            quan.setText(item.getCoupon());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Any earlier timer is cancelled first, so only one timer writes to the views. The duration is
     * the end time minus now, with a tick every 1000 ms. For example, an end time 90 seconds ahead
     * gives about 90000 ms on the first tick, and 90 is passed on as seconds.
     */
    private void countDownTimer(String endTime) {
        if (TextUtils.isEmpty(endTime)) return;

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        try {
            Date d2 = dateFormat.parse(endTime); //结束时间
            countDownTimer = new CountDownTimer(d2.getTime() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The binding's unbind sets hour to null, so a tick that arrives after that
                    // writes nothing.
                    if (hour == null) return;

                    // The three entries of the returned array go to the hour, minute and second
                    // views, in that order.
                    String[] strings = Utils.formatLongToTimeStrArr(millisUntilFinished / 1000);
                    hour.setText(strings[0]);
                    min.setText(strings[1]);
                    sec.setText(strings[2]);
                }

                @Override
                public void onFinish() {
                    if (hour == null) return;

                    // When the time runs out, all three fields show 00 rather than the last tick's
                    // values.
                    hour.setText("00");
                    min.setText("00");
                    sec.setText("00");
                }
            };
            countDownTimer.start();

        } catch (ParseException e) {
            // If the text does not match the pattern, only the stack trace is printed and no timer
            // runs.
            e.printStackTrace();
        }
    }

    @Override
    public void handlerMessage(Message msg) {

    }

    /**
     * These extra keys must match the ones initView reads.
     */
    public static void start(Context context, String endTime, B2CRecommendList.Item item) {
        Intent intent = new Intent(context, TaobaoQuanDetailActivity.class);
        intent.putExtra("endTime", endTime);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.quan_ll})
    public void clickEvt(View view) {
        // Repeated fast taps are dropped here, on top of the binding's debouncing listener.
        if (Utils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.quan_ll:
                // The coupon link opens only when the external app's package is installed;
                // otherwise a toast asks the user to install it.
                if (AppUtils.isAppInstalled("com.taobao.taobao")) {
                    // The item may be missing, so a null item is treated the same as an empty URL.
                    String url = item == null ? null : item.getCouponurl();
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.showShort("无效的链接");
                    } else {
                        ToastUtils.showShort("正在跳转淘宝...");

                        Intent intent = new Intent();
                        // The new-task flag lets the intent start in the other app's own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        // Naming the exact component sends the VIEW intent straight to that
                        // activity rather than through a chooser.
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort("请先安装淘宝");
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the screen is gone, so no callbacks stay queued against it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The bound fields are assigned by TaobaoQuanDetailActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.bt_tv)
    public TextView btTv;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.hour)
    public TextView hour;
    @BindView(R.id.min)
    public TextView min;
    @BindView(R.id.sec)
    public TextView sec;
    @BindView(R.id.shop)
    public TextView shop;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.sales)
    public TextView sales;
    @BindView(R.id.bt2)
    public TextView bt2;
    @BindView(R.id.quan)
    public TextView quan;
    @BindView(R.id.quan_ll)
    public LinearLayout quanLl;
}
