/*
 * Bundles a CommentEbo with its group and child positions and its content text.
 */
package com.work.mine.event;

import com.work.mine.entity.CommentData;

public class CommentArgEvt {
    public CommentData.CommentEbo commentEbo;
    public int groupPos;
    public int childPos;
    public String content;
}
