/*
 * Models a paged list of order records. data holds the PageEbo paging fields and results, and each
 * Item records one entry with its coin type, balance, reward number, total, type and operation,
 * all as Strings.
 */
package com.work.mine.entity;

import java.util.List;

public class MyOrderList {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends PageEbo {
        public List<Item> results;

        public List<Item> getResults() {
            return results;
        }

    }

    /**
     * One record. balance and total are independent Strings, so a sum across records must parse
     * each one, and a value that was never set stays null.
     */
    public static class Item {
        public String balance;
        public String cointype;
        public String createtime;

        public String ordernumber;
        public String rewardnumber;
        public String total;
        /**
         * type and operation are both codes held as Strings, so compare them with equals.
         */
        public String type;
        public String id;
        public String operation;
        public String userid;


        public String getBalance() {
            return balance;
        }

        public String getCointype() {
            return cointype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getOperation() {
            return operation;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public String getRewardnumber() {
            return rewardnumber;
        }

        public String getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public String getUserid() {
            return userid;
        }
    }
}
