/*
 * Describes one wallet record (address, amounts, rates, currency type, status and times), with
 * almost every field kept as a String in the form shown by its sample comment.
 */
package com.work.mine.entity;

public class WalletRecordItem {
    /**
     * address : abc
     * charge : 0.001
     * createtime : 2019-01-21T14:03:21
     * endtime : 1999-01-01T00:00:00
     * id : 0
     * number : 1
     * operation : charge
     * outrate : 1
     * rtype : BTC
     * status : 0
     * surplus : 0
     * tobgy : 0
     * tousdt : 1
     */

    public String address;

    public String charge;

    public String createtime;

    public String endtime;

    /**
     * id is the only int field, so a missing value reads as 0 rather than null, and that default
     * cannot be told apart from a real id of 0 like the one in the sample.
     */
    public int id;

    public String number;

    public String operation;

    public String outrate;

    public String rtype;

    public String status;

    public String surplus;

    public String tobgy;

    public String tousdt;

    /**
     * userid does not appear in the sample, so when it is absent it stays null and getUserid
     * returns null.
     */
    public String userid;

    public String getAddress() {
        return address;
    }

    public String getCharge() {
        return charge;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOperation() {
        return operation;
    }

    public String getOutrate() {
        return outrate;
    }

    public String getRtype() {
        return rtype;
    }

    public String getStatus() {
        return status;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getTobgy() {
        return tobgy;
    }

    public String getTousdt() {
        return tousdt;
    }

    public String getUserid() {
        return userid;
    }

}
