/*
 * Models a paged list of OTC trade orders between a buyer and a seller. data holds the PageEbo
 * paging fields and results. Each Item carries both parties' ids, names, nicknames and levels,
 * plus coin type, price, number, amounts, status, cancel state and time window. Every value is a
 * String, and Item is Serializable, so one order can be passed on alone; the wrappers are not
 * declared Serializable. ProcessOtc.Data has the same trade fields plus nowtime, but the two
 * classes share no type, so moving between them means copying field by field.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表
 */
public class OrderList {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends PageEbo{

        public List<Item> results;

        public List<Item> getResults() {
            return results;
        }

    }

    /**
     * One trade. buycancel and payment are coded Strings: ProcessOtc documents buycancel as 0 to 3
     * and payment as 0 or 1, so compare them with equals. begintime and endtime are text, so
     * working out the time left means parsing both with the yyyy-MM-dd HH:mm pattern that
     * ProcessOtc documents.
     */
    public static class Item implements Serializable {
        public String amount;
        public String amountcharge;
        public String begintime;
        public String buycancel;
        public String buylevel;
        public String buyuserid;
        public String buyusername;
        public String buyusernickname;
        public String cointype;
        public String createtime;
        public String endtime;
        public String frozen;
        public String id;
        public String no;
        public String number;
        public String ostatus;
        public String payment;
        public String price;
        public String selllevel;
        public String selluserid;
        public String sellusername;
        public String sellusernickname;
        public String userid;

        public String getAmount() {
            return amount;
        }

        public String getAmountcharge() {
            return amountcharge;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getBuycancel() {
            return buycancel;
        }

        public String getBuylevel() {
            return buylevel;
        }

        public String getBuyuserid() {
            return buyuserid;
        }

        public String getBuyusername() {
            return buyusername;
        }

        public String getBuyusernickname() {
            return buyusernickname;
        }

        public String getCointype() {
            return cointype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getFrozen() {
            return frozen;
        }

        public String getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getNumber() {
            return number;
        }

        public String getOstatus() {
            return ostatus;
        }

        public String getPayment() {
            return payment;
        }

        public String getPrice() {
            return price;
        }

        public String getSelllevel() {
            return selllevel;
        }

        public String getSelluserid() {
            return selluserid;
        }

        public String getSellusername() {
            return sellusername;
        }

        public String getSellusernickname() {
            return sellusernickname;
        }

        public String getUserid() {
            return userid;
        }
    }
}
