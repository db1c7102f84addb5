/*
 * Holds summary values at the top level and userlist, a PageEbo subclass whose results hold
 * TeamItem entries; the totals stay as Strings with getters.
 */
package com.work.mine.entity;

import java.util.List;

/**
 * @Description 直推宝贡
 */
public class DirectPushTeam {
    /**
     * The all-prefixed pair sits beside directtotalpower and todaydirectpower; nothing here
     * relates or sums them.
     */
    public String alldirecttotalpower;

    public String alltodaydirectpower;

    public String directtotalpower;

    public String todaydirectpower;

    public String totalnumber;

    public UserList userlist;

    public String getAlldirecttotalpower() {
        return alldirecttotalpower;
    }

    public String getAlltodaydirectpower() {
        return alltodaydirectpower;
    }

    public String getDirecttotalpower() {
        return directtotalpower;
    }

    public String getTodaydirectpower() {
        return todaydirectpower;
    }

    public String getTotalnumber() {
        return totalnumber;
    }

    public UserList getUserlist() {
        return userlist;
    }

    /**
     * UserList is a page, unlike FrameworkInfo.userlist, which is a plain List of TeamItem.
     */
    public static class UserList extends PageEbo{
        public List<TeamItem> results;

        public List<TeamItem> getResults() {
            return results;
        }
    }
}
