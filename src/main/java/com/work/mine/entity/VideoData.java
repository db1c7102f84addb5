/*
 * Wraps a VideoResults, which adds a results list of VideoEbo items to whatever it inherits from
 * PageEbo.
 */
package com.work.mine.entity;

import java.util.List;

public class VideoData {

    public VideoResults data;

    public VideoResults getData() {
        return data;
    }

    public static class VideoResults extends PageEbo{
        public List<VideoEbo> results;

        public List<VideoEbo> getResults() {
            return results;
        }
    }
}
