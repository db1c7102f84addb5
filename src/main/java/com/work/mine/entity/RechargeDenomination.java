/*
 * Wraps a list of Item entries, each holding three string values.
 */
package com.work.mine.entity;

import java.util.List;

public class RechargeDenomination {


    /**
     * Null until assigned. getData returns this list reference itself, not a copy.
     */
    public List<Item> data;


    public List<Item> getData() {
        return data;
    }


    public static class Item {

        public String rechargeamount;
        /**
         * The underscore is kept in the getter name, getRechargeamount_bgy.
         */
        public String rechargeamount_bgy;
        public String recommend;


        public String getRechargeamount() {
            return rechargeamount;
        }


        public String getRechargeamount_bgy() {
            return rechargeamount_bgy;
        }

        public String getRecommend() {
            return recommend;
        }
    }
}
