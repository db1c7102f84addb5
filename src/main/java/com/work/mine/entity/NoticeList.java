/*
 * Wraps a list of MessageItem under data; the list stays null until assigned.
 */
package com.work.mine.entity;

import java.util.List;

public class NoticeList {

    public List<MessageItem> data;

    public List<MessageItem> getData() {
        return data;
    }

}
