/*
 * Holds a reward summary as four string totals plus a list of Item entries. Every value is a
 * public field that its getter returns unchanged, so nothing is parsed or checked here.
 */
package com.work.mine.entity;

import java.util.List;

public class PushReward {

    public String addnotreceived;
    public String todayreceived;
    public String totalnotreceived;
    public String totalreceived;
    /**
     * Stays null until assigned. getData returns this same list reference, so changes made through
     * it show in this object.
     */
    public List<Item> data;

    public String getAddnotreceived() {
        return addnotreceived;
    }


    public String getTodayreceived() {
        return todayreceived;
    }


    public String getTotalnotreceived() {
        return totalnotreceived;
    }


    public String getTotalreceived() {
        return totalreceived;
    }

    public List<Item> getData() {
        return data;
    }


    /**
     * One entry of the data list. All seven fields are strings, so the caller must parse any
     * amount before doing arithmetic.
     */
    public static class Item {

        public String bonus;
        public String createtime;
        public String minemachinenumber;
        public String notreceived;
        public String number;
        public String received;
        public String status;

        public String getBonus() {
            return bonus;
        }


        public String getCreatetime() {
            return createtime;
        }


        public String getMinemachinenumber() {
            return minemachinenumber;
        }

        public String getNotreceived() {
            return notreceived;
        }

        public String getNumber() {
            return number;
        }

        public String getReceived() {
            return received;
        }

        public String getStatus() {
            return status;
        }
    }
}
