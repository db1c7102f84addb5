/*
 * Holds a paged list of Item entries under data, with startime and endtime strings at the top
 * level. Data adds results to what PageEbo declares. Each Item carries prices, coupon fields, shop
 * name, sales and update time, all as Strings with plain getters.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class B2CRecommendList {

    public Data data;
    /**
     * The time window is kept as raw strings beside data rather than inside it, and nothing here
     * parses or checks it.
     */
    public String endtime;
    public String startime;

    public Data getData() {
        return data;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getStartime() {
        return startime;
    }

    public static class Data extends PageEbo{
        /**
         * results is null until assigned, so callers should check it before iterating.
         */
        public List<Item> results;

        public List<Item> getResults() {
            return results;
        }
    }

    /**
     * Item implements Serializable, so single entries can be passed on through Java serialization
     * apart from the list.
     */
    public static class Item implements Serializable {

        /**
         * Prices and the coupon value are Strings; comparing or adding them needs parsing, and
         * empty or non-numeric text must be handled by the caller.
         */
        public String actprice;
        public String bimg;
        public String btitle;
        public String coupon;
        /**
         * Coupon start and end times are stored as given, with no format or order check.
         */
        public String couponendtime;
        public String couponshorturl;
        public String couponstarttime;
        public String couponurl;
        public String id;
        public String price;
        public String sales;
        public String shopname;
        public String updatetime;

        public String getActprice() {
            return actprice;
        }

        public String getBimg() {
            return bimg;
        }

        public String getBtitle() {
            return btitle;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCouponendtime() {
            return couponendtime;
        }

        public String getCouponshorturl() {
            return couponshorturl;
        }

        public String getCouponstarttime() {
            return couponstarttime;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getSales() {
            return sales;
        }

        public String getShopname() {
            return shopname;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
