/*
 * Holds performance figures per coin together with a time String. For one cointype, each Item
 * gives the user's own amount and the team amount, both in total and for today, all as Strings. A
 * total across coins needs each value parsed first.
 */
package com.work.mine.entity;

import java.util.List;

public class PerformData {

    public List<Item> data;
    public String time;

    public List<Item> getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public static class Item{
        public String cointype;
        public String oneself;
        public String teammoney;
        public String todayoneself;
        public String todayteammoney;

        public String getCointype() {
            return cointype;
        }

        public String getOneself() {
            return oneself;
        }

        public String getTeammoney() {
            return teammoney;
        }

        public String getTodayoneself() {
            return todayoneself;
        }

        public String getTodayteammoney() {
            return todayteammoney;
        }
    }
}
