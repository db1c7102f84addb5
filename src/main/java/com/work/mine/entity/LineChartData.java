/*
 * Holds a list of Item points under linechartdata plus share and totalmoney strings; each Item has
 * bonus, creation time, id and total as Strings. Nothing here sorts, parses or sums the values.
 */
package com.work.mine.entity;

import java.util.List;

/**
 * @Description 贡分分析
 */
public class LineChartData {
    public List<Item> linechartdata;

    public String share;

    public String totalmoney;

    public List<Item> getLinechartdata() {
        return linechartdata;
    }

    public String getShare() {
        return share;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    /**
     * Points keep the list order they were given; createtime is not parsed or used to sort.
     */
    public static class Item {
        public String bonus;
        public String createtime;
        public String id;
        public String total;

        public String getBonus() {
            return bonus;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getTotal() {
            return total;
        }
    }

}
