/*
 * Holds two strings, randnumber and sign, each returned unchanged by its getter; nothing here
 * creates or checks sign.
 */
package com.work.mine.entity;

public class FaceSign {
    public String randnumber;

    public String sign;

    public String getRandnumber() {
        return randnumber;
    }

    public String getSign() {
        return sign;
    }
}
