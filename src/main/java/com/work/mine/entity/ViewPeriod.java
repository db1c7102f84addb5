/*
 * Holds a list of year items plus the total week count and the selected week and year, all as
 * Strings; both this class and its Item are Serializable so the whole object serializes together.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class ViewPeriod implements Serializable {
    public List<Item> yearlist;//观看周期列表

    public String bigweek;//周期总数量

    /**
     * selectedweek is a String here, while PeriodArgEvt.selectedWeek is an int, so passing it
     * across needs Integer.parseInt with a guard for null or non-numeric text.
     */
    public String selectedweek;//选中第几周

    public String selectedyear;//选中第几年

    public List<Item> getYearlist() {
        return yearlist;
    }

    public String getBigweek() {
        return bigweek;
    }

    public String getSelectedweek() {
        return selectedweek;
    }

    public String getSelectedyear() {
        return selectedyear;
    }

    public static class Item implements Serializable{
        public String createtime;

        public String id;

        public String year;

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getYear() {
            return year;
        }
    }
}
