/*
 * Holds one string, hasnews, which its getter returns unchanged.
 */
package com.work.mine.entity;

public class RoamMsg {

    public String hasnews;

    public String getHasnews() {
        return hasnews;
    }

}
