/*
 * Receives WeChat payment results through the WeChat SDK. onCreate builds the API handle and
 * passes it the launching intent, and onNewIntent passes on the new intent when the activity is
 * reused. onResp acts only on pay responses: it shows a toast and closes on cancel or failure, and
 * otherwise calls BasicAuthStep2Fragment.checkWechatPayResult before closing.
 */
package com.work.mine.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.work.mine.home.BasicAuthStep2Fragment;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle is kept in a field because onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    // 新的Activity启动时会调用onNewIntent在handleIntent函数中处理结果
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        //这里不进行处理就可以了
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
        // Responses of other types are ignored, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // In the WeChat SDK, -2 is user cancel and -1 is a general error.
            if(resp.errCode==-2){
                ToastUtils.showShort("认证支付已取消");
                finish();
                return;
            }
            if(resp.errCode==-1){
                // 认证支付失败，建议稍后再试
                ToastUtils.showShort("认证支付失败，稍后再试");
                finish();
                return;
            }
            // Every other code, including 0 for success, reaches this check.
            BasicAuthStep2Fragment.checkWechatPayResult();
            finish();
        }
    }
}
