/*
 * Wraps one MessageItem under data, which stays null until something assigns it.
 */
package com.work.mine.entity;

public class MessageById {

    public MessageItem data;

    public MessageItem getData() {
        return data;
    }
}
