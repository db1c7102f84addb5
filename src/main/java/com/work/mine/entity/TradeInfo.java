/*
 * Wraps one Data record of twenty-four strings under data. getData() returns null until data is
 * assigned. Data implements Serializable, so it can be serialized without the TradeInfo around it.
 */
package com.work.mine.entity;

import java.io.Serializable;

/** 用户交易详情 */
public class TradeInfo {

    public Data data;


    public Data getData() {
        return data;
    }


    public static class Data implements Serializable {

        /**
         * alipaynumber, banknumber and wechartnumber are three separate strings. This class
         * requires none of them, and any that are absent stay null.
         */
        public String alipaynumber;
        public String banknumber;
        /**
         * begintime and endtime are text with no parsing here, so any range check between them is
         * done by the caller.
         */
        public String begintime;
        public String certificationmark;
        /**
         * closenumber and closerate are strings, so combining them with number or price needs
         * parsing; for example, "2" times "3.5" is 7.0 only once both are doubles.
         */
        public String closenumber;
        public String closerate;
        public String coins;
        public String cpath;
        public String createtime;
        public String currentcost;
        public String endtime;
        /**
         * estatus and etype are codes held as text, so compare them with equals, not ==.
         */
        public String estatus;
        public String etype;
        public String grade;
        public String id;
        public String nickname;
        /**
         * no and number are distinct fields, read separately through getNo() and getNumber().
         */
        public String no;
        public String number;
        public String phonenumber;
        public String price;
        public String scope;
        public String userid;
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


        public String getCertificationmark() {
            return certificationmark;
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


        public String getCurrentcost() {
            return currentcost;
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


        public String getGrade() {
            return grade;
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

        public String getPhonenumber() {
            return phonenumber;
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
