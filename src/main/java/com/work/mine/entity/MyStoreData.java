/*
 * Holds the store dashboard summary: wallet balance, pending counts for delivery, receipt and
 * review, the amount awaiting settlement, store name, avatar, and profits for today and this
 * month. Counts and amounts are Strings, so a badge showing a count must parse it, and
 * Integer.parseInt fails on a null or non-numeric value.
 */
package com.work.mine.entity;

public class MyStoreData {
    public String wallet;//钱包余额
    public String evaluatenumber;//待评价数量
    public String goodstobereceivednumber;//代收货数量
    public String oprenstore;//店铺名称
    public String todayprofit;//今日收益
    public String tobedeliverednumber;//待发货数量
    public String tobesettled;//待结算
    public String headportraitpath;//头像
    public String thismonthprofit;//本月收益

    public String getWallet() {
        return wallet;
    }

    public String getEvaluatenumber() {
        return evaluatenumber;
    }

    public String getGoodstobereceivednumber() {
        return goodstobereceivednumber;
    }

    public String getOprenstore() {
        return oprenstore;
    }

    public String getThismonthprofit() {
        return thismonthprofit;
    }

    public String getTobedeliverednumber() {
        return tobedeliverednumber;
    }

    public String getTobesettled() {
        return tobesettled;
    }

    public String getTodayprofit() {
        return todayprofit;
    }

    public String getHeadportraitpath() {
        return headportraitpath;
    }
}
