/*
 * Nests one page of members: userlist holds a UserList, which extends PageEbo and adds a results
 * list of the nested TeamItem type. That nested TeamItem shadows the top-level TeamItem inside
 * this file. Here, results holds TeamList.TeamItem rows with twenty-nine string fields, not the
 * eleven-field class. Reading rows takes getUserlist().getResults(), and either step returns null
 * until its field is assigned.
 */
package com.work.mine.entity;

import java.util.List;

public class TeamList {

    public UserList userlist;


    public UserList getUserlist() {
        return userlist;
    }


    /**
     * Adds only results on top of whatever PageEbo holds.
     */
    public static class UserList extends PageEbo {


        /**
         * The element type resolves to the nested TeamList.TeamItem, because a member class name
         * takes precedence over the same-package class of that name.
         */
        public List<TeamItem> results;


        public List<TeamItem> getResults() {
            return results;
        }

    }

    /**
     * Has the same simple name as the top-level TeamItem in this package. Outside this file it is
     * reached as TeamList.TeamItem.
     */
    public static class TeamItem {

        /**
         * alldirectleadercode and allreginvitecode sit beside directleadercode and reginvitecode
         * as separate strings. Nothing here derives one from another.
         */
        public String alldirectleadercode;
        public String alllike;
        public String allreginvitecode;
        /**
         * Each of btc, eth, ltc and usdt has three strings, address, addresspath and
         * walletoutaddress, making twelve in all.
         */
        public String btcaddress;
        public String btcaddresspath;
        public String btcwalletoutaddress;
        public String createtime;
        public String directleadercode;
        public String ethaddress;
        public String ethaddresspath;
        public String ethwalletoutaddress;
        /**
         * fans, follows and alllike are counts held as text. As strings, "9" sorts after "10", so
         * parse them before sorting.
         */
        public String fans;
        public String follows;
        public String headportraitpath;
        public String invitecode;
        public String level;
        public String loginpassword;
        public String ltcaddress;
        public String ltcaddresspath;
        public String ltcwalletoutaddress;
        public String nickname;
        public String phonenumber;
        public String reginvitecode;
        /**
         * seq_id keeps its underscore, and the getter follows it as getSeq_id.
         */
        public String seq_id;
        public String usdtaddress;
        public String usdtaddresspath;
        public String usdtwalletoutaddress;
        public String videosign;
        public String viplevel;

        public String getAlldirectleadercode() {
            return alldirectleadercode;
        }


        public String getAlllike() {
            return alllike;
        }


        public String getAllreginvitecode() {
            return allreginvitecode;
        }


        public String getBtcaddress() {
            return btcaddress;
        }

        public String getBtcaddresspath() {
            return btcaddresspath;
        }

        public String getBtcwalletoutaddress() {
            return btcwalletoutaddress;
        }


        public String getCreatetime() {
            return createtime;
        }


        public String getDirectleadercode() {
            return directleadercode;
        }


        public String getEthaddress() {
            return ethaddress;
        }


        public String getEthaddresspath() {
            return ethaddresspath;
        }


        public String getEthwalletoutaddress() {
            return ethwalletoutaddress;
        }

        public String getFans() {
            return fans;
        }

        public String getFollows() {
            return follows;
        }

        public String getHeadportraitpath() {
            return headportraitpath;
        }


        public String getInvitecode() {
            return invitecode;
        }

        public String getLevel() {
            return level;
        }


        public String getLoginpassword() {
            return loginpassword;
        }


        public String getLtcaddress() {
            return ltcaddress;
        }

        public String getLtcaddresspath() {
            return ltcaddresspath;
        }


        public String getLtcwalletoutaddress() {
            return ltcwalletoutaddress;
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

        public String getUsdtaddress() {
            return usdtaddress;
        }


        public String getUsdtaddresspath() {
            return usdtaddresspath;
        }


        public String getUsdtwalletoutaddress() {
            return usdtwalletoutaddress;
        }


        public String getVideosign() {
            return videosign;
        }


        public String getViplevel() {
            return viplevel;
        }

    }
}
