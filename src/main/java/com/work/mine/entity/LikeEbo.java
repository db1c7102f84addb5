/*
 * data is a plain String here rather than a nested object, and stays null until set.
 */
package com.work.mine.entity;

/**
 * @Description 点赞
 */
public class LikeEbo {
    public String data;

    public String getData() {
        return data;
    }
}
