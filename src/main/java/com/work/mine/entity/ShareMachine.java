/*
 * Holds a commission and a secretkey as strings and implements Serializable. Both are read through
 * getters.
 */
package com.work.mine.entity;

import java.io.Serializable;

/** 分享矿机给别人 */
public class ShareMachine implements Serializable {

    public String commission;
    public String secretkey;


    public String getCommission() {
        return commission;
    }


    public String getSecretkey() {
        return secretkey;
    }

}
