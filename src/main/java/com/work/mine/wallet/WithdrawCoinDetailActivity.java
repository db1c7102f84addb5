/*
 * Shows one record fetched by id. start passes the id as the "id" extra, initData requests that
 * record with walletoutrecord, and handlerMessage fills the seven text lines from the reply. A
 * failed reply only shows its message, and a reply without a record leaves the lines as the layout
 * set them.
 */
package com.work.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.WalletOutRecord;
import com.work.mine.entity.WalletRecordItem;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

/**
 * Detail of one withdrawal or OTC transfer-out record (walletoutrecord), opened from the asset
 * records with the record id.
 */
public class WithdrawCoinDetailActivity extends BaseActivity {
    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    public TextView tv4;
    public TextView tv5;
    public TextView tv6;
    public TextView tv7;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WithdrawCoinDetailActivity.class);
        // initData reads this extra back under the same key.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_withdraw_coin_detail;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        ((TextView) findViewById(R.id.tv_title)).setText("提币详情");
    }

    @Override
    public void initView() {
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tv7 = findViewById(R.id.tv7);
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiHelper.walletoutrecord(MyApp.app.getUserId(), getIntent().getStringExtra("id"), mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Closed for any reply, because initData opened it before the request.
        dismissLoadingDialog();
        if (msg.what != ApiHelper.WALLET_OUT_RECORD) return;
        ResultVo resultVo = (ResultVo) msg.obj;
        if (resultVo.getResult() != 0) {
            showMsg(resultVo.getResultNote());
            return;
        }
        WalletOutRecord record = (WalletOutRecord) resultVo.getDetail();
        // A missing detail, or a missing record inside it, stops here without touching the views.
        WalletRecordItem item = record == null ? null : record.getWalletoutrecord();
        if (item == null) return;
        // tv2 to tv4 show the amount, the fee and the amount received, and tv6 and tv7 show the
        // status and the time.
        tv1.setText(item.getOperation() + " " + item.getRtype());
        tv2.setText("数量：" + item.getNumber());
        tv3.setText("手续费：" + item.getCharge());
        tv4.setText("到账数量：" + item.getSurplus());
        // A record without an address leaves this line empty instead of showing a bare label.
        tv5.setText(TextUtils.isEmpty(item.getAddress()) ? "" : "地址：" + item.getAddress());
        tv6.setText("状态：" + item.getStatus());
        tv7.setText("时间：" + item.getCreatetime());
    }
}
