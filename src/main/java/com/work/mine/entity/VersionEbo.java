/*
 * Carries Android and iOS version strings and content text in five public String fields, and is
 * Serializable so it can be passed as one object.
 */
package com.work.mine.entity;

import java.io.Serializable;

public class VersionEbo implements Serializable{

    public String androidautoupdate;

    public String androidcontent;

    public String androidversion;

    public String ioscontent;

    public String iosversion;

    /**
     * androidautoupdate has a getter but, unlike the other four fields, no setter, so it can only
     * be changed by writing the field.
     */
    public String getAndroidautoupdate() {
        return androidautoupdate;
    }

    public String getAndroidcontent() {
        return androidcontent;
    }

    public String getAndroidversion() {
        return androidversion;
    }

    public String getIoscontent() {
        return ioscontent;
    }

    public String getIosversion() {
        return iosversion;
    }


    public void setAndroidcontent(String androidcontent) {
        this.androidcontent = androidcontent;
    }

    public void setAndroidversion(String androidversion) {
        this.androidversion = androidversion;
    }

    public void setIoscontent(String ioscontent) {
        this.ioscontent = ioscontent;
    }

    public void setIosversion(String iosversion) {
        this.iosversion = iosversion;
    }
}
