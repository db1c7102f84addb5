/*
 * Holds a paged list of entries: Data extends PageEbo and adds results. Each Item has nineteen
 * String fields with matching getters and no logic, so every value, numeric or not, reaches
 * callers as text. Item implements Serializable, so one entry can be passed on through Java
 * serialization apart from the list.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class EntrustList {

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

    public static class Item implements Serializable{

        public String alipaynumber;

        public String banknumber;

        /**
         * begintime and endtime are raw strings; nothing checks their format or that one comes
         * before the other.
         */
        public String begintime;

        /**
         * closenumber and closerate sit beside number and price with no relation enforced between
         * them.
         */
        public String closenumber;

        public String closerate;

        public String coins;

        public String createtime;
        public String endtime;

        /**
         * estatus and etype are raw text; which values are valid is decided by the code that reads
         * them.
         */
        public String estatus;

        public String etype;

        public String id;

        public String nickname;

        public String number;

        public String otcuser;

        /**
         * price and number are Strings, so any total must parse both and handle empty or
         * non-numeric text.
         */
        public String price;
        public String scope;

        public String userid;

        /**
         * viplevel is a String here, unlike the int in DivRank.Item.
         */
        public String viplevel;

        public String wechartnumber;

        public String getAlipaynumber() {
            return alipaynumber;
        }

        public String getBanknumber() {
            return banknumber;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getClosenumber() {
            return closenumber;
        }

        public String getCloserate() {
            return closerate;
        }

        public String getCoins() {
            return coins;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getEstatus() {
            return estatus;
        }

        public String getEtype() {
            return etype;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNumber() {
            return number;
        }

        public String getOtcuser() {
            return otcuser;
        }

        public String getPrice() {
            return price;
        }

        public String getScope() {
            return scope;
        }

        public String getUserid() {
            return userid;
        }

        public String getViplevel() {
            return viplevel;
        }

        public String getWechartnumber() {
            return wechartnumber;
        }
    }
}
