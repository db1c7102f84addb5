/*
 * Holds a single type String that getType returns unchanged.
 */
package com.work.mine.entity;

public class Judge {

    public String type;

    public String getType() {
        return type;
    }
}
