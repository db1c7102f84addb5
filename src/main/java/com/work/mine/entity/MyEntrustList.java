/*
 * Models a paged list of the user's entrusted orders. data holds the paging fields inherited from
 * PageEbo plus results, and each Item is one order with its type, status, amounts, time window and
 * payment account numbers, all as Strings. Readers go from data to getResults to each Item and
 * check each step for null. Only Item is declared Serializable; the outer wrapper and Data are
 * not.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的委托列表
 */
public class MyEntrustList {

    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Gets its paging fields from PageEbo; results holds the rows and is null until assigned.
     */
    public static class Data extends PageEbo {
        public List<Item> results;

        public List<Item> getResults() {
            return results;
        }
    }

    /**
     * One entrusted order, Serializable so a single row can be passed on alone. Codes such as
     * etype and estatus are Strings, so they are compared with equals, not ==. Amounts such as
     * number, price and closerate must be parsed before any arithmetic.
     */
    public static class Item implements Serializable {
        public String userid;
        public String no;
        public String etype;
        public String estatus;
        public String scope;
        public String number;
        public String price;
        public String coins;
        public String begintime;
        public String endtime;
        public String closenumber;
        public String closerate;
        public String banknumber;
        public String alipaynumber;
        public String wechartnumber;
        public String viplevel;
        public String nickname;
        public String cpath;
        public String createtime;
        public String id;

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

        public String getCpath() {
            return cpath;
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

        public String getNo() {
            return no;
        }

        public String getNumber() {
            return number;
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
