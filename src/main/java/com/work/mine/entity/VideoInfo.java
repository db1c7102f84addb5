/*
 * Wraps a single UserEbo in its data field, read through getData.
 */
package com.work.mine.entity;

public class VideoInfo {

    public UserEbo data;

    public UserEbo getData() {
        return data;
    }

}
