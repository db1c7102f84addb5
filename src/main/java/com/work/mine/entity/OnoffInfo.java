/*
 * Holds six per-platform switches, alipay, wechat and artificial, once for Android and once for
 * iOS. Each is a String whose allowed values are not defined here, so readers compare against the
 * codes the sender uses.
 */
package com.work.mine.entity;

public class OnoffInfo {

    public String androidalipay;
    public String androidartificial;
    public String androidwechat;
    public String iosalipay;
    public String iosartificial;
    public String ioswechat;

    public String getAndroidalipay() {
        return androidalipay;
    }

    public String getAndroidartificial() {
        return androidartificial;
    }

    public String getAndroidwechat() {
        return androidwechat;
    }

    public String getIosalipay() {
        return iosalipay;
    }

    public String getIosartificial() {
        return iosartificial;
    }

    public String getIoswechat() {
        return ioswechat;
    }
}
