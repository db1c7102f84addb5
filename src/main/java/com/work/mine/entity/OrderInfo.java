/*
 * Holds one String, orderinfo, and imposes no structure on its contents.
 */
package com.work.mine.entity;

public class OrderInfo {

    public String orderinfo;

    public String getOrderinfo() {
        return orderinfo;
    }

}
