/*
 * Lets the user scan a payment code and sends it to a payment screen chosen by the server. Tapping
 * tv0 opens the zxing CaptureActivity. The decoded text comes back in onActivityResult, is kept in
 * qrcontent and is sent to ApiHelper.judgecollectioncode with mHandler. The reply arrives in
 * handlerMessage, which reads the detail's type and opens WechatPayActivity or AliPayActivity with
 * the same qrcontent.
 */
package com.work.mine.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.Judge;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class WcScanResultActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.tv0)
    public TextView tv0;


    /**
     * Holds the decoded scan text in a field because the server reply arrives later in
     * handlerMessage, which must pass the same content on.
     */
    public String qrcontent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WcScanResultActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_wc_scan_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        Utils.setStatusBarColor(getWindow(), Color.parseColor("#eeeeee"), false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, ivBack, tv0);
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.JUDGE_COLLECT_CODE:
                ResultVo resultVo = (ResultVo) msg.obj;
                // A result of 0 counts as success, and any other value shows the server's result
                // note. On success, type "1" opens WechatPayActivity, "2" opens AliPayActivity,
                // any other type shows a message, and a null detail does nothing.
                if (resultVo.getResult() == 0) {
                    Judge judge = (Judge) resultVo.getDetail();
                    if (judge != null) {
                        String type = judge.getType();

                        if ("1".equals(type)) {
                            WechatPayActivity.start(context, qrcontent);
                        } else if ("2".equals(type)) {
                            AliPayActivity.start(context, qrcontent);
                        } else {
                            showMsg("无法识别");
                        }
                    }
                } else {
                    showMsg(resultVo.getResultNote());
                }

                break;
        }

    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv0:
                    // The scanner frame uses the status_green colour and hides its bottom layout.
                    // The config travels in the "zxingConfig" extra, and the scan starts with
                    // request code 110.
                    ZxingConfig config = new ZxingConfig();
                    config.setReactColor(R.color.status_green);
                    config.setShowbottomLayout(false);
                    Intent intent = new Intent(context, CaptureActivity.class);
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, 110);
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any successful result that carries data is read as a
        // scan. A cancelled scan or a result with no data sends nothing.
        if (resultCode == RESULT_OK && data != null) {
            qrcontent = data.getStringExtra("codedContent");

            ApiHelper.judgecollectioncode(qrcontent, mHandler);
        }
    }
}
