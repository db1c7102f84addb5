/*
 * Holds paged search results: Data extends PageEbo and adds results, and each Item has the fields
 * of ItemGet.Recom plus area, all Strings except the Boolean is_tmall. Item implements
 * Serializable, so one result can be passed on through Java serialization.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class ItemSearch {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends PageEbo {
        public List<Item> results;

        public List<Item> getResults() {
            return results;
        }
    }

    public static class Item implements Serializable {

        public String area;
        public String detail_url;
        /**
         * is_tmall is a boxed Boolean, null when absent; unboxing it in a condition throws
         * NullPointerException.
         */
        public Boolean is_tmall;
        public String num_iid;
        public String pic_url;
        public String post_fee;
        /**
         * price, promotion_price and post_fee are Strings and must be parsed before comparison or
         * sums.
         */
        public String price;
        public String promotion_price;
        public String sales;
        public String sample_id;
        public String seller_nick;
        public String title;

        public String getArea() {
            return area;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public Boolean getIs_tmall() {
            return is_tmall;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPost_fee() {
            return post_fee;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public String getSales() {
            return sales;
        }

        public String getSample_id() {
            return sample_id;
        }

        public String getSeller_nick() {
            return seller_nick;
        }

        public String getTitle() {
            return title;
        }
    }
}
