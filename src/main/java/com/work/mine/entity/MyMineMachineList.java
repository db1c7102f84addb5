/*
 * Models a paged list of the machines a user holds. data carries the PageEbo paging fields and
 * results, and each Item describes one holding with its BGY and USDT amounts, power, rate, unit
 * price, and today's and total profit. Every value is a String, so sums or comparisons need
 * parsing first. Item is not declared Serializable, so a single row cannot go through Java
 * serialization as it stands.
 */
package com.work.mine.entity;

import java.util.List;

public class MyMineMachineList {
    public Data data;


    public Data getData() {
        return data;
    }

    /**
     * Gets its paging fields from PageEbo; results stays null when no rows were set.
     */
    public static class Data extends PageEbo {
        public List<Item> results;

        public List<Item> getResults() {
            return results;
        }
    }

    /**
     * One holding. todayprofit and totalprofit are stored separately and nothing here derives one
     * from the other, so whoever fills the item must set both.
     */
    public static class Item {
        public String bgyamount;
        public String minemachinenumber;
        public String proportion;
        public String timeset;
        public String createtime;
        public String rate;
        public String signnumber;
        public String todayprofit;
        public String totalprofit;
        public String type;
        public String id;
        public String power;
        public String timesofgain;
        public String unitprice;
        public String usdtamount;
        public String userid;

        public String getBgyamount() {
            return bgyamount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getMinemachinenumber() {
            return minemachinenumber;
        }

        public String getPower() {
            return power;
        }

        public String getProportion() {
            return proportion;
        }

        public String getRate() {
            return rate;
        }

        public String getSignnumber() {
            return signnumber;
        }

        public String getTimeset() {
            return timeset;
        }

        public String getTimesofgain() {
            return timesofgain;
        }

        public String getTodayprofit() {
            return todayprofit;
        }

        public String getTotalprofit() {
            return totalprofit;
        }

        public String getType() {
            return type;
        }

        public String getUnitprice() {
            return unitprice;
        }

        public String getUsdtamount() {
            return usdtamount;
        }

        public String getUserid() {
            return userid;
        }
    }
}
