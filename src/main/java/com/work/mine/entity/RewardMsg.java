/*
 * Wraps a list of message entries, each with createtime, id and message strings. The getter
 * returns the list as stored, which is null until assigned.
 */
package com.work.mine.entity;

import java.util.List;

public class RewardMsg {

    public List<Item> rewardedmessage;

    public List<Item> getRewardedmessage() {
        return rewardedmessage;
    }


    public static class Item {

        public String createtime;
        public String id;
        public String message;


        public String getCreatetime() {
            return createtime;
        }


        public String getId() {
            return id;
        }


        public String getMessage() {
            return message;
        }

    }
}
