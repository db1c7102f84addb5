/*
 * Holds a paged list of conversion records: Data extends PageEbo and adds results, and each Item
 * pairs a fromcoin and fromnumber with a tocoin and tonumber, plus status, id, user id and
 * creation time, all as Strings.
 */
package com.work.mine.entity;

import java.util.List;

public class CurrencyConvRecord {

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

    public static class Item{

        public String createtime;
        public String fromcoin;
        /**
         * The from and to amounts are Strings and are not checked against each other or against
         * any rate here.
         */
        public String fromnumber;
        public String id;
        /**
         * status is raw text; its meaning is decided by the code that reads it.
         */
        public String status;
        public String tocoin;
        public String tonumber;
        public String userid;

        public String getCreatetime() {
            return createtime;
        }

        public String getFromcoin() {
            return fromcoin;
        }

        public String getFromnumber() {
            return fromnumber;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getTocoin() {
            return tocoin;
        }

        public String getTonumber() {
            return tonumber;
        }

        public String getUserid() {
            return userid;
        }
    }
}
