/*
 * Holds a ranking list in data and a single time string; the outer class and Item both implement
 * Serializable, so the whole ranking can go through Java serialization.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 宝贡排名
 */
public class DivRank implements Serializable {

    /**
     * Entries keep the order they were given; sort is not applied here.
     */
    public List<Item> data;
    public String time;

    public List<Item> getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public static class Item implements Serializable{
        public String headportraitpath;
        public String nickname;
        public String notice;
        /**
         * sort and viplevel are primitive ints, so absent values read as 0, while total stays a
         * String.
         */
        public int sort;
        public String total;
        public int viplevel;

        public String getHeadportraitpath() {
            return headportraitpath;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNotice() {
            return notice;
        }

        public int getSort() {
            return sort;
        }

        public String getTotal() {
            return total;
        }

        public int getViplevel() {
            return viplevel;
        }
    }
}
