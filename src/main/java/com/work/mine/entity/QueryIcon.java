/*
 * Groups three string values, a percentage string and two lists of Item entries. The fields are
 * public and each getter returns its field as stored.
 */
package com.work.mine.entity;

import java.util.List;

public class QueryIcon {

    public String bgypay;
    public String bgyprice;
    public String bgywhitepaper;
    /**
     * Both lists use the same Item type, so one renderer can handle entries from either. Each list
     * is null until assigned.
     */
    public List<Item> lifeapplication;
    public List<Item> onlineretailers;
    public String percentage;

    public String getBgypay() {
        return bgypay;
    }


    public String getBgyprice() {
        return bgyprice;
    }

    public String getBgywhitepaper() {
        return bgywhitepaper;
    }

    public List<Item> getLifeapplication() {
        return lifeapplication;
    }

    public List<Item> getOnlineretailers() {
        return onlineretailers;
    }

    public String getPercentage() {
        return percentage;
    }


    public static class Item {

        public String createtime;
        /**
         * This is the only non-string field. As an Integer rather than an int it can be null, so
         * unboxing it without a check throws a NullPointerException.
         */
        public Integer id;
        public String message;
        public String name;
        public String open;
        public String picturepath;
        /**
         * sort is a string, so ordering by it compares text unless the caller parses it; for
         * example, "10" sorts before "9".
         */
        public String sort;
        public String type;

        public String getCreatetime() {
            return createtime;
        }

        public Integer getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getOpen() {
            return open;
        }

        public String getPicturepath() {
            return picturepath;
        }

        public String getSort() {
            return sort;
        }

        public String getType() {
            return type;
        }
    }
}
