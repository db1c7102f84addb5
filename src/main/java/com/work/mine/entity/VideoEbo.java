/*
 * Describes one video, its publisher's display data and the current user's like and follow flags;
 * every field is a String, and the class is Serializable so the whole object can be passed as one
 * unit. Only four fields have setters, so the like, follow and comment state can be updated in
 * place, while the others change only through direct field writes.
 */
package com.work.mine.entity;

import java.io.Serializable;

public class VideoEbo implements Serializable {


    /**
     * Status codes are Strings, so compare with equals; for example, STATUS_SUCCESS.equals(status)
     * also handles a null status without throwing.
     */
    public static final String STATUS_REVIEWING="1";//审核中
    public static final String STATUS_SUCCESS="2";//审核成功
    public static final String STATUS_DELLTED="3";

    public String id;

    public String commentcount;

    public String coverurl;

    public String createtime;

    public String retcode;

    public String currentuserisfollow;//是否已关注 y是 n否

    public String currentuserislike;//是否已点赞 y是 n否

    public String headportraitpath;//发布人头像

    public String likes;//点赞数量

    public String nickname;//视频发布人昵称

    public String phonenumber;//发布人手机号

    public String srcheight;

    public String srcwidth;

    public String videourl;

    public String plays;//播放量

    public String title;
    public String status;
    public String userid;

    /**
     * likestr and playstr are separate from likes and plays, and setLikes does not touch likestr,
     * so a caller that updates a count must keep its text form in step itself.
     */
    public String likestr;
    public String playstr;
    public String descmsg;

    public String getCommentcount() {
        return commentcount;
    }

    public String getCoverurl() {
        return coverurl;
    }


    public String getCreatetime() {
        return createtime;
    }

    public String getRetcode() {
        return retcode;
    }

    public String getCurrentuserisfollow() {
        return currentuserisfollow;
    }

    public String getCurrentuserislike() {
        return currentuserislike;
    }

    public String getDescmsg() {
        return descmsg;
    }

    public String getHeadportraitpath() {
        return headportraitpath;
    }

    public String getLikes() {
        return likes;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getSrcheight() {
        return srcheight;
    }

    public String getSrcwidth() {
        return srcwidth;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getPlays() {
        return plays;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getLikestr() {
        return likestr;
    }

    public String getPlaystr() {
        return playstr;
    }

    public String getUserid() {
        return userid;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    /**
     * Setting currentuserislike does not adjust likes, so toggling a like needs both setters, for
     * example setting "y" and changing likes from "10" to "11".
     */
    public void setCurrentuserislike(String currentuserislike) {
        this.currentuserislike = currentuserislike;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public void setCurrentuserisfollow(String currentuserisfollow) {
        this.currentuserisfollow = currentuserisfollow;
    }


    /**
     * videoId is distinct from id: getId and getVideoId each read their own field, and nothing
     * copies one into the other.
     */
    public String videoId;//详情视频id

    public String getVideoId() {
        return videoId;
    }

}
