/*
 * Wraps a list of name and price pairs, both stored as strings. The getter returns the list
 * reference as stored.
 */
package com.work.mine.entity;

import java.util.List;

public class ReferPrice {


    public List<Item> referenceprice;

    public List<Item> getReferenceprice() {
        return referenceprice;
    }


    public static class Item {
        public String name;
        public String price;


        public String getName() {
            return name;
        }


        public String getPrice() {
            return price;
        }

    }
}
