/*
 * Holds running and today values for four categories, two converted totals, and a
 * walletbalancelist of Item rows, all as strings. Item implements Serializable, so a row can be
 * serialized on its own. SmWallet itself does not implement Serializable.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

/** 收益钱包 */
public class SmWallet {

    /**
     * Four categories come as pairs of a running value and a today value: dynamic profit, mine
     * money, other profit and state profit.
     */
    public String dynamicprofit;
    public String dynamictodayprofit;
    public String minemoney;
    public String minetodaymoney;
    public String otherprofit;
    public String othertodayprofit;
    public String stateprofit;
    public String statetodayprofit;
    /**
     * totaltobgy and totaltousdt are stored as given. Nothing here computes them from the list.
     */
    public String totaltobgy;
    public String totaltousdt;
    /**
     * Null until assigned. The getter returns this list itself, so edits made through it change
     * this object.
     */
    public List<Item> walletbalancelist;


    public String getDynamicprofit() {
        return dynamicprofit;
    }


    public String getDynamictodayprofit() {
        return dynamictodayprofit;
    }


    public String getMinemoney() {
        return minemoney;
    }


    public String getMinetodaymoney() {
        return minetodaymoney;
    }


    public String getOtherprofit() {
        return otherprofit;
    }


    public String getOthertodayprofit() {
        return othertodayprofit;
    }


    public String getStateprofit() {
        return stateprofit;
    }


    public String getStatetodayprofit() {
        return statetodayprofit;
    }


    public String getTotaltobgy() {
        return totaltobgy;
    }


    public String getTotaltousdt() {
        return totaltousdt;
    }


    public List<Item> getWalletbalancelist() {
        return walletbalancelist;
    }


    public static class Item implements Serializable {

        public String balance;
        /**
         * balance and balanceforzen are separate strings. A combined amount needs both parsed; for
         * example, "2" and "1" give 3.0 as doubles.
         */
        public String balanceforzen;
        public String conversion;
        public String currencyname;
        public String picturelogo;


        public String getBalance() {
            return balance;
        }


        public String getBalanceforzen() {
            return balanceforzen;
        }


        public String getConversion() {
            return conversion;
        }


        public String getCurrencyname() {
            return currencyname;
        }


        public String getPicturelogo() {
            return picturelogo;
        }
    }
}
