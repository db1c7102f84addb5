package com.work.mine.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands requests to the WeChat app through the WeChat OpenSDK. The pay result comes back to
 * wxapi.WXPayEntryActivity.
 */
public class WechatShareManager {
    private static WechatShareManager instance;
    private final Context context;

    private WechatShareManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareManager(context);
        }
        return instance;
    }

    /** Starts a WeChat payment signed by the server; false when WeChat could not take it. */
    public boolean wechatPay(PayReq req) {
        return WXAPIFactory.createWXAPI(context, req.appId).sendReq(req);
    }
}
