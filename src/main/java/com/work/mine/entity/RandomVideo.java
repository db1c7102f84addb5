/*
 * Wraps a list of VideoEbo under data, and the getter returns the stored list itself.
 */
package com.work.mine.entity;

import java.util.List;

public class RandomVideo {

    public List<VideoEbo> getData() {
        return data;
    }

    public List<VideoEbo> data;
}
