/*
 * Wraps a single VideoEbo in its data field, which is null until set.
 */
package com.work.mine.entity;

public class VideoById {

    public VideoEbo data;

    public VideoEbo getData() {
        return data;
    }
}
