/*
 * Holds a single string under data, which its getter returns as stored.
 */
package com.work.mine.entity;

public class SelectAllData {

    public String data;

    public String getData() {
        return data;
    }

}
