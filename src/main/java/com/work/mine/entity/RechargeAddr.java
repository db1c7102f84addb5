/*
 * Carries two strings, address and path, and each getter returns its field unchanged.
 */
package com.work.mine.entity;

public class RechargeAddr {

    public String address;
    public String path;

    public String getAddress() {
        return address;
    }

    public String getPath() {
        return path;
    }
}
