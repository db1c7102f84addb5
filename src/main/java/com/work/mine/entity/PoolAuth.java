/*
 * Holds a single flag as a String, so it is compared as text, not as a boolean.
 */
package com.work.mine.entity;

public class PoolAuth {

    public String flag;

    public String getFlag() {
        return flag;
    }
}
