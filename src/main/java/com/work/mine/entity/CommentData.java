/*
 * Holds one page of comments: it extends PageEbo and adds results, a list of CommentEbo. Each
 * CommentEbo holds the comment text, author and user fields, nicknames, avatar path, video id and
 * image, time strings and counters. islike and likes are the only fields with setters, so a loaded
 * comment's like state can be changed in place without fetching the page again.
 */
package com.work.mine.entity;

import java.util.List;

public class CommentData extends PageEbo {
    public List<CommentEbo> results;

    public List<CommentEbo> getResults() {
        return results;
    }

    public static class CommentEbo{

        public String author;
        public String comment;
        /**
         * commentcount and likes are primitive ints, so missing values read as 0; the other fields
         * are Strings and stay null.
         */
        public int commentcount;
        public String createtime;
        public String fuserid;
        public String fusernickname;
        public String headportraitpath;
        public String id;
        /**
         * islike is a String, not a boolean; which values count as liked is decided by the code
         * that reads it.
         */
        public String islike;
        public int likes;
        public String nickname;
        /**
         * parentid is kept as plain text; nothing here builds a reply tree from it.
         */
        public String parentid;
        public String timestr;
        public String tuserid;
        public String tusernickname;
        public String videoid;
        public String videoimg;

        public String getAuthor() {
            return author;
        }

        public String getComment() {
            return comment;
        }

        public int getCommentcount() {
            return commentcount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getFuserid() {
            return fuserid;
        }

        public String getFusernickname() {
            return fusernickname;
        }

        public String getHeadportraitpath() {
            return headportraitpath;
        }

        public String getId() {
            return id;
        }

        public String getIslike() {
            return islike;
        }

        public int getLikes() {
            return likes;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParentid() {
            return parentid;
        }

        public String getTimestr() {
            return timestr;
        }

        public String getTuserid() {
            return tuserid;
        }

        public String getTusernickname() {
            return tusernickname;
        }

        public String getVideoid() {
            return videoid;
        }

        public String getVideoimg() {
            return videoimg;
        }

        /**
         * setIslike and setLikes change only this object and do not keep the two fields in step,
         * so a caller toggling a like must update both.
         */
        public void setIslike(String islike) {
            this.islike = islike;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }
    }
}
