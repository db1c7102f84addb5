/*
 * Wraps one page of Item entries: data holds a Data, which extends PageEbo and adds results. Item
 * implements Serializable, so a single entry can be serialized on its own. RewardHome itself does
 * not implement Serializable.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

/** 奖励挖矿主界面 */
public class RewardHome {

    public Data data;

    public Data getData() {
        return data;
    }


    public static class Data extends PageEbo {

        /**
         * Null until assigned, so getData().getResults() can yield null even when data is present.
         */
        public List<Item> results;

        public List<Item> getResults() {
            return results;
        }
    }


    public static class Item implements Serializable {

        public String createtime;
        public String headportraitpath;
        public String nickname;
        /**
         * rewardbalance and viplevel are strings, so ordering or summing entries needs parsing
         * first.
         */
        public String rewardbalance;
        public String userid;
        public String viplevel;


        public String getCreatetime() {
            return createtime;
        }


        public String getHeadportraitpath() {
            return headportraitpath;
        }

        public String getNickname() {
            return nickname;
        }


        public String getRewardbalance() {
            return rewardbalance;
        }


        public String getUserid() {
            return userid;
        }

        public String getViplevel() {
            return viplevel;
        }
    }
}
