/*
 * Holds one product detail under data. Data keeps text fields and five lists: description image
 * URLs, Img entries, Prop name and value pairs, Recom entries and Meal options. Every nested class
 * implements Serializable, but ItemGet itself does not, so Data is what can be passed on through
 * Java serialization. Nothing here does any work beyond storing and returning values.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class ItemGet {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable{
        /**
         * express_fee, pricesection and sales are Strings; pricesection is kept as one piece of
         * text and not split into numbers here.
         */
        public String express_fee;

        public String location;

        public String pricesection;

        public String sales;

        public String selecttitle;

        public String title;

        /**
         * desc_img is a list of plain strings while item_imgs wraps each URL in Img, so the two
         * image lists are read differently.
         */
        public List<String> desc_img;

        public List<Img> item_imgs;

        public List<Prop> props;

        public List<Recom> recommend;

        /**
         * selectsetmeal lists Meal options, and selecttitle is separate text; nothing ties one to
         * the other.
         */
        public List<Meal> selectsetmeal;

        public List<String> getDesc_img() {
            return desc_img;
        }

        public String getExpress_fee() {
            return express_fee;
        }

        public List<Img> getItem_imgs() {
            return item_imgs;
        }

        public String getLocation() {
            return location;
        }

        public String getPricesection() {
            return pricesection;
        }

        public List<Prop> getProps() {
            return props;
        }

        public List<Recom> getRecommend() {
            return recommend;
        }

        public String getSales() {
            return sales;
        }

        public List<Meal> getSelectsetmeal() {
            return selectsetmeal;
        }

        public String getSelecttitle() {
            return selecttitle;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Img implements Serializable{
        public String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * One option with its own price, pricetobgy, properties, quantity and image URL, all Strings.
     */
    public static class Meal implements Serializable{

        public String price;
        /**
         * price and pricetobgy are stored side by side; no conversion between them happens here.
         */
        public String pricetobgy;
        /**
         * properties and properties_name are kept separately, and nothing checks that they agree.
         */
        public String properties;
        public String properties_name;
        /**
         * quantity is text, so a stock check must parse it and handle empty or non-numeric values.
         */
        public String quantity;
        public String url;

        public String getPrice() {
            return price;
        }

        public String getPricetobgy() {
            return pricetobgy;
        }

        public String getProperties() {
            return properties;
        }

        public String getProperties_name() {
            return properties_name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A name and value pair; props is a List, so order is kept and duplicate names are allowed.
     */
    public static class Prop implements Serializable{
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Has the same fields as ItemSearch.Item except area, so code reading both must convert
     * between the two classes.
     */
    public static class Recom implements Serializable{

        public String detail_url;
        /**
         * is_tmall is a boxed Boolean and is null when absent; using it directly in a condition
         * then throws NullPointerException.
         */
        public Boolean is_tmall;
        public String num_iid;
        public String pic_url;
        public String post_fee;
        public String price;
        /**
         * price and promotion_price are both Strings; which one to show, and how to compare them,
         * is left to the caller.
         */
        public String promotion_price;
        public String sales;
        public String sample_id;
        public String seller_nick;
        public String title;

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
