/*
 * Holds four bgyotc-prefixed strings and a ProfitRecord, each exposed by a getter, with no logic
 * linking them.
 */
package com.work.mine.entity;

/**
 * @Description 获取账户信息
 */
public class CurrencyRecordWrapper {

    public String bgyotc;
    public String bgyotcconversion;
    public String bgyotcforzen;
    public String bgyotcpicturelogo;
    /**
     * currencyrecord is a single ProfitRecord object, not a list, and stays null when unset.
     */
    public ProfitRecord currencyrecord;

    public String getBgyotc() {
        return bgyotc;
    }

    public String getBgyotcconversion() {
        return bgyotcconversion;
    }

    public String getBgyotcforzen() {
        return bgyotcforzen;
    }

    public String getBgyotcpicturelogo() {
        return bgyotcpicturelogo;
    }

    public ProfitRecord getCurrencyrecord() {
        return currencyrecord;
    }
}
