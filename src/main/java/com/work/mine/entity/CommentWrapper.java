/*
 * Wraps one CommentData page under data, which stays null until assigned.
 */
package com.work.mine.entity;

/**
 * @Description 评论
 */
public class CommentWrapper {
    public CommentData data;

    public CommentData getData() {
        return data;
    }
}
