/*
 * Gson fills the seven payment fields from the unifiedorder reply, and each getter returns its
 * field as it is.
 */
package com.work.mine.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay parameters of an order placed by unifiedorder, handed to the WeChat SDK's PayReq.
 */
public class UnifyOrder {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so the field is named package_ and this annotation maps the
     * JSON key "package" onto it.
     */
    @SerializedName("package")
    public String package_;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage_() {
        return package_;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
