package com.work.mine.entity;

import java.io.Serializable;

/**
 * Base of the paged list payloads: the server's page count, JSON key "totalPage". Each subclass
 * holds its own page of results.
 */
public class PageEbo implements Serializable {

    public int totalPage;

    public int getTotalPage() {
        return totalPage;
    }
}
