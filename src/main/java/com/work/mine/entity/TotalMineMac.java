/*
 * Carries three strings: todayprofit, totalminemachine and totalprofit. totalminemachine is text,
 * so counting with it needs parsing first.
 */
package com.work.mine.entity;

public class TotalMineMac {


    public String todayprofit;
    public String totalminemachine;
    public String totalprofit;


    public String getTodayprofit() {
        return todayprofit;
    }

    public String getTotalminemachine() {
        return totalminemachine;
    }


    public String getTotalprofit() {
        return totalprofit;
    }
}
