/*
 * Holds three summary strings and userlist, a plain List of TeamItem with no paging, each read
 * through a getter.
 */
package com.work.mine.entity;

import java.util.List;

public class FrameworkInfo {
    public String directtotalpower;

    public String todaydirectpower;

    public String totalnumber;

    /**
     * Unlike DirectPushTeam.userlist, this is an unpaged list that may be null.
     */
    public List<TeamItem> userlist;

    public String getDirecttotalpower() {
        return directtotalpower;
    }

    public String getTodaydirectpower() {
        return todaydirectpower;
    }

    public String getTotalnumber() {
        return totalnumber;
    }

    public List<TeamItem> getUserlist() {
        return userlist;
    }
}
