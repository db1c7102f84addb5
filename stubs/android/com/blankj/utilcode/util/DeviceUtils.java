/**
 * Stand-in for AndroidUtilCode 1.x DeviceUtils (com.blankj.utilcode.util): a device id made from
 * ANDROID_ID ("2" + its name UUID) or, without one, a random UUID ("9" + it), kept in SPUtils.
 */
package com.blankj.utilcode.util;

import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    private static final String KEY_UDID = "KEY_UDID";

    private DeviceUtils() {
    }

    public static String getUniqueDeviceId() {
        SPUtils sp = SPUtils.getInstance();
        String udid = sp.getString(KEY_UDID);
        if (!TextUtils.isEmpty(udid)) return udid;
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            udid = "9" + UUID.randomUUID().toString().replace("-", "");
        } else {
            udid = "2" + UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
        }
        sp.put(KEY_UDID, udid);
        return udid;
    }
}
