/*
 * Wraps a single Item under data; Item holds id, title, image path, reads, relays and type, all as
 * Strings with getters.
 */
package com.work.mine.entity;

public class CourseById {

    public Item data;

    public Item getData() {
        return data;
    }

    public static class Item {
        public String id;
        public String title;
        public String imagepath;
        /**
         * reads and relays are Strings, so counting or sorting by them needs parsing first.
         */
        public String reads;

        public String relays;

        /**
         * type is raw text with no set of allowed values checked here.
         */
        public String type;

        public String getId() {
            return id;
        }

        public String getImagepath() {
            return imagepath;
        }

        public String getReads() {
            return reads;
        }

        public String getRelays() {
            return relays;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
