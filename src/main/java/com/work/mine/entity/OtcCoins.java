/*
 * Carries a cost value beside a list of coins. Each Coin holds an id, an otype code, otypename, a
 * price and a creation time, all as Strings, so the price must be parsed before any arithmetic.
 */
package com.work.mine.entity;

import java.util.List;

public class OtcCoins {

    public String cost;
    public List<Coin> data;

    public String getCost() {
        return cost;
    }

    public List<Coin> getData() {
        return data;
    }

    public static class Coin {
        public String createtime;
        public String id;
        public String otype;
        public String otypename;
        public String price;

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getOtype() {
            return otype;
        }

        public String getOtypename() {
            return otypename;
        }

        public String getPrice() {
            return price;
        }
    }
}
