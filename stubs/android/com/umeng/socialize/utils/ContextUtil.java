/**
 * Stand-in for ContextUtil of Umeng share (com.umeng.socialize.utils, not served): the application
 * context (the real one keeps what UMShareAPI.init was given, which this app never calls; here it
 * is the running application).
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
