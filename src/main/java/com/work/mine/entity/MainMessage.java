/*
 * Carries the home screen's message and notice summary: a list of real-time notices, the latest
 * message object, and counts, titles and times for messages and notices. By the inline comments, a
 * null smnotice hides the live notice and a zero count hides its badge. The title and time fields
 * are shown only when smNoticeobj is null, so display code checks smNoticeobj before choosing
 * which source to show. The outer class is not Serializable but SmNotice is, so one SmNotice can
 * be serialized on its own while the whole message cannot.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MainMessage {
    /**
     * The type is a List even though only one notice is expected. A reader must check for null and
     * for an empty list before taking the first element.
     */
    public List<SmNotice> smnotice;//实时公告信息(只一条) 为null时不显示
    public String mymescontent;//消息标题（当smNoticeobj为null时显示）
    public int mymescount;//消息数量 为0时不显示
    public String mymestimes;//消息创建时间（当smNoticeobj为null时显示）
    public int mynoticecount;//公告数量 为0时不显示(小米推送公告显示时间加 “：”)
    public String mynoticeinfo;//公告标题（当smNoticeobj为null时显示）
    public String mynoticetimes;//公告创建时间（当smNoticeobj为null时显示）
    public NoticeObj smNoticeobj;//最新消息

    public String getMymescontent() {
        return mymescontent;
    }

    public int getMymescount() {
        return mymescount;
    }

    public String getMymestimes() {
        return mymestimes;
    }

    public int getMynoticecount() {
        return mynoticecount;
    }

    public String getMynoticeinfo() {
        return mynoticeinfo;
    }

    public String getMynoticetimes() {
        return mynoticetimes;
    }

    public NoticeObj getSmNoticeobj() {
        return smNoticeobj;
    }

    public List<SmNotice> getSmnotice() {
        return smnotice;
    }

    public static class NoticeObj{
        public String createtime;
        public String id;
        public String message;
        public String status;
        public String title;

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class SmNotice implements Serializable{
        public String id;
        public String title;
        public String content;
        public String type;
        public String reads;
        public String relays;
        public String imagetitle;
        public String imagepath;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImagepath() {
            return imagepath;
        }

        public String getImagetitle() {
            return imagetitle;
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
