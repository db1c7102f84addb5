/*
 * Holds a category list under goodscategory; TopicAdapter2 shows each Item's goodsname and picture
 * and passes the tapped Item to its listener. Both classes implement Serializable, so the whole
 * list can go through Java serialization.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class GoodCategory implements Serializable {

    public List<Item> goodscategory;

    public List<Item> getGoodscategory() {
        return goodscategory;
    }

    public static class Item implements Serializable {
        public String createtime;

        public String goodsname;

        /**
         * id is a boxed Integer, so it can be null, and unboxing it then throws
         * NullPointerException.
         */
        public Integer id;

        public String picture;

        /**
         * sort is a String, so ordering on it as text puts "10" before "2"; parse it first for
         * numeric order.
         */
        public String sort;

        public String getCreatetime() {
            return createtime;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public Integer getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }

        public String getSort() {
            return sort;
        }

    }
}
