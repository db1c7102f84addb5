/**
 * Stand-in for ToastUtil of Tencent UGCKit (com.tencent.qcloud.ugckit.utils): shows a short toast
 * with the application context (the real one takes it from UGCKit.init, which this app never calls;
 * here it is the running application).
 */
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toastShortMessage(String message) {
        Toast.makeText(application(), message, Toast.LENGTH_SHORT).show();
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
