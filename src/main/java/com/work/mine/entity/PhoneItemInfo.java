/*
 * Holds an info String and a list of recharge options. Each Item pairs a rechargeamount String
 * with a boolean flag, which is false when not set.
 */
package com.work.mine.entity;

import java.util.List;

public class PhoneItemInfo {

    public List<Item> data;
    public String info;

    public List<Item> getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public static class Item {
        public boolean flag;
        public String rechargeamount;

        public boolean isFlag() {
            return flag;
        }

        public String getRechargeamount() {
            return rechargeamount;
        }
    }
}
