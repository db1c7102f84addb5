/**
 * Stand-in for TelephonyUtil of Tencent UGCKit (com.tencent.qcloud.ugckit.utils; UGCKit is not
 * published on any registry): tells a player about phone calls so it can mute. The stand-in has
 * no telephony service to watch, so the listener is kept but no call ever arrives.
 */
package com.tencent.qcloud.ugckit.utils;

public class TelephonyUtil {
    public static final TelephonyUtil instance = new TelephonyUtil();

    private OnTelephoneListener listener;

    public interface OnTelephoneListener {
        void onIdle();

        void onOffhook();

        void onRinging();
    }

    public void setOnTelephoneListener(OnTelephoneListener listener) {
        this.listener = listener;
    }

    /** Nothing to register with: there is no telephony service here. */
    public void initPhoneListener() {
    }

    public void uninitPhoneListener() {
        listener = null;
    }
}
