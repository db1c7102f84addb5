/*
 * Shows the payment details of the ArtifPassage.Data that start puts in the intent, and lets the
 * user choose the WeChat or Alipay collection code and report the payment. initData reads the
 * extra once into data, and the click handlers read it from there. Choosing a channel loads its
 * code image into qrcodeIv, which saveQrCode then reads back. btn_commit opens a confirmation
 * dialog whose OK button sends the request through mHandler, and handlerMessage closes the screen
 * when the server answers with result 0.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ArtifPassage;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

/**
 * Manual payment of the authentication fee: shows the amount, order number and remark of the
 * passage from artificialpassage, the WeChat or Alipay collection code chosen by the user, and
 * reports the payment with alreadypayment.
 */
public class ManualPayActivity extends BaseActivity {
    /**
     * ButterKnife's binding assigns these fields directly by id, which is why they are not
     * private.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.cp1)
    public ImageView cp1;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.cp2)
    public ImageView cp2;
    @BindView(R.id.wp)
    public TextView wp;
    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.ali)
    public TextView ali;
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.qrcode_iv)
    public ImageView qrcodeIv;
    @BindView(R.id.cp3)
    public TextView cp3;
    @BindView(R.id.qr_ll)
    public LinearLayout qrLl;
    @BindView(R.id.btn_commit)
    public TextView btnCommit;

    /**
     * Stays null when the intent has no "data" extra; each click case that reads it checks for
     * null first.
     */
    public ArtifPassage.Data data;

    public static void start(Context context, ArtifPassage.Data data) {
        Intent intent = new Intent(context, ManualPayActivity.class);
        // The key "data" must match the one initData reads back with getSerializableExtra.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_manual_pay;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("人工支付");
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initData() {
        data = (ArtifPassage.Data) getIntent().getSerializableExtra("data");
        // Without data, the texts and both channel rows keep whatever the layout gives them.
        if (data == null) return;
        // Example: getRmb returning "100" shows "支付金额：¥100".
        tv1.setText("支付金额：¥" + data.getRmb());
        tv2.setText("订单号：" + data.getOrdernumber());
        tv3.setText("付款备注：" + data.getRemark());
        // A channel without a collection code is not offered.
        ll1.setVisibility(TextUtils.isEmpty(data.getWechatcode()) ? View.GONE : View.VISIBLE);
        ll2.setVisibility(TextUtils.isEmpty(data.getAlipaycode()) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.cp1, R.id.cp2, R.id.ll1, R.id.ll2, R.id.cp3, R.id.btn_commit})
    public void clickEvt(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cp1:
                if (data != null) Utils.onClickCopy(context, data.getOrdernumber());
                break;
            case R.id.cp2:
                if (data != null) Utils.onClickCopy(context, data.getRemark());
                break;
            case R.id.ll1:
                // The chosen channel's label comes first and gets the highlight colour; the other
                // label is reset.
                if (data != null) showCode(data.getWechatcode(), wp, ali);
                break;
            case R.id.ll2:
                if (data != null) showCode(data.getAlipaycode(), ali, wp);
                break;
            case R.id.cp3:
                saveQrCode();
                break;
            case R.id.btn_commit:
                confirmDialog();
                break;
        }
    }

    /**
     * Shows one channel's collection code image and marks that channel as the chosen one.
     */
    private void showCode(String url, TextView chosen, TextView other) {
        // Which channel is chosen is shown only by these text colours; no field records it.
        chosen.setTextColor(Color.parseColor("#2B98D0"));
        other.setTextColor(Color.parseColor("#333333"));
        qrLl.setVisibility(View.VISIBLE);
        // Glide loads asynchronously, so qrcodeIv may still be empty or show the previous
        // channel's code for a moment after the tap.
        Glide.with(context).load(url).into(qrcodeIv);
    }

    private void saveQrCode() {
        Drawable drawable = qrcodeIv.getDrawable();
        // A null drawable (nothing loaded yet) fails instanceof as well, so both the
        // not-yet-loaded and the non-bitmap cases end in the message.
        if (drawable instanceof BitmapDrawable) {
            Utils.saveImageToGallery(this, ((BitmapDrawable) drawable).getBitmap());
        } else {
            showMsg("二维码尚未加载");
        }
    }

    private void confirmDialog() {
        // setOutCancel(false) keeps the dialog open on outside taps, so it closes only through OK
        // or cancel.
        new NiceDialog().setLayoutId(R.layout.confirm_layout)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.title)).setText("提示");
                        ((TextView) holder.getView(R.id.message)).setText("请确认您已完成付款");
                        holder.getView(R.id.ok).setOnClickListener(v -> {
                            dialog.dismiss();
                            // The loading dialog opened here is closed by handlerMessage when the
                            // response arrives.
                            showLoadingDialog();
                            // The argument travels as "userid", like artificialpassage's.
                            ApiHelper.alreadypayment(MyApp.app.getUserId(), mHandler);
                        });
                        holder.getView(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.CENTER)
                .setMargin(36)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void handlerMessage(Message msg) {
        // Dismissed before the what check, so any message delivered here clears the loading
        // dialog.
        dismissLoadingDialog();
        if (msg.what != ApiHelper.ALREADY_PAY) return;
        ResultVo resultVo = (ResultVo) msg.obj;
        // Result 0 is success. Any other result keeps the screen open and shows the server's note.
        if (resultVo.getResult() == 0) {
            showMsg("已提交，请等待审核");
            finish();
        } else {
            showMsg(resultVo.getResultNote());
        }
    }
}
