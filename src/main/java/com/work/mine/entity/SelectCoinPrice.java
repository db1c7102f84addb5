/*
 * Carries four strings: bgyrate, cost, ctypes and price. Each getter returns its field unchanged,
 * so any rate or price arithmetic needs parsing first.
 */
package com.work.mine.entity;

public class SelectCoinPrice {

    public String bgyrate;
    public String cost;
    public String ctypes;
    public String price;

    public String getBgyrate() {
        return bgyrate;
    }

    public String getCost() {
        return cost;
    }

    public String getCtypes() {
        return ctypes;
    }

    public String getPrice() {
        return price;
    }

}
