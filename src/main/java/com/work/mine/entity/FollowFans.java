/*
 * Holds a paged list of Fan entries under data: Data extends PageEbo and adds results. Each Fan
 * carries profile fields, three invite-code strings, two int levels and a list of SmModule, with
 * getters only and no logic.
 */
package com.work.mine.entity;

import java.util.List;

public class FollowFans {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends PageEbo {
        public List<Fan> results;

        public List<Fan> getResults() {
            return results;
        }

    }

    public static class Fan {
        /**
         * The three invite-code strings are stored independently; nothing checks that they match
         * or are present.
         */
        public String allreginvitecode;

        public String createtime;

        public String directleadercode;

        public String headportraitpath;

        public String invitecode;

        /**
         * level and viplevel are primitive ints, so absent values read as 0.
         */
        public int level;

        public String loginpassword;

        public String nickname;

        public String phonenumber;

        public String reginvitecode;

        /**
         * seq_id keeps its underscore, and its getter is getSeq_id.
         */
        public String seq_id;

        /**
         * smModuleList is null until assigned, so callers should check it before iterating.
         */
        public List<SmModule> smModuleList;

        public String videosign;
        public int viplevel;

        public String getAllreginvitecode() {
            return allreginvitecode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDirectleadercode() {
            return directleadercode;
        }

        public String getHeadportraitpath() {
            return headportraitpath;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public int getLevel() {
            return level;
        }

        public String getLoginpassword() {
            return loginpassword;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getReginvitecode() {
            return reginvitecode;
        }

        public String getSeq_id() {
            return seq_id;
        }

        public List<SmModule> getSmModuleList() {
            return smModuleList;
        }

        public String getVideosign() {
            return videosign;
        }

        public int getViplevel() {
            return viplevel;
        }

    }


}
