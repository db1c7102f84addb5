/*
 * Holds a paged reward list: Data extends PageEbo and adds results, and each Item gives a
 * nickname, avatar path, VIP level, reward amount, timesofgain and creation time, all as Strings.
 */
package com.work.mine.entity;

import java.util.List;

public class DirectPushReward {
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
   public static class Item {
       public String createtime;
       public String headportraitpath;
       public String nickname;
       /**
        * rewardamount and viplevel are Strings here, while DivRank.Item keeps viplevel as an int,
        * so code shared between the two must convert.
        */
       public String rewardamount;
       public String timesofgain;
       public String viplevel;

       /**
        * createtime is stored as given and not parsed or sorted on.
        */
       public String getCreatetime() {
           return createtime;
       }

       public String getHeadportraitpath() {
           return headportraitpath;
       }

       public String getNickname() {
           return nickname;
       }

       public String getRewardamount() {
           return rewardamount;
       }

       public String getTimesofgain() {
           return timesofgain;
       }

       public String getViplevel() {
           return viplevel;
       }
   }
}
