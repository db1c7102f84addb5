/*
 * Holds seven string values, read through getters. settlementornot is the only field with a
 * setter, so it is the one value callers change through a method.
 */
package com.work.mine.entity;

public class RichStar {

    public String blackholebalance;
    public String destruction;
    public String endtime;
    public String jackpotbalance;
    public String notice;
    /**
     * now and endtime are plain strings with no parsing here, so the caller does any comparison
     * between them.
     */
    public String now;
    public String settlementornot;

    public String getBlackholebalance() {
        return blackholebalance;
    }

    public String getDestruction() {
        return destruction;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getJackpotbalance() {
        return jackpotbalance;
    }

    public String getNotice() {
        return notice;
    }

    public String getNow() {
        return now;
    }

    public String getSettlementornot() {
        return settlementornot;
    }

    public void setSettlementornot(String settlementornot) {
        this.settlementornot = settlementornot;
    }
}
