package com.work.mine.my;

import android.content.Context;
import android.content.Intent;

/**
 * Pays an Alipay collection code (judgecollectioncode type "2"). The flow is WechatPayActivity's:
 * the amount, the balance check, the password and paymentbyscanningcode with the scanned content,
 * which tells the server whose code it is. Its views bind through WechatPayActivity_ViewBinding.
 */
public class AliPayActivity extends WechatPayActivity {

    public static void start(Context context, String qrcodecontent) {
        Intent intent = new Intent(context, AliPayActivity.class);
        intent.putExtra("qrcodecontent", qrcodecontent);
        context.startActivity(intent);
    }
}
