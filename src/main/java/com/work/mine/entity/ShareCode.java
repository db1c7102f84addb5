/*
 * Carries three strings, invitecode, sharecodepath and twocodepath, each returned unchanged by its
 * getter, with no setters.
 */
package com.work.mine.entity;

public class ShareCode {

    public String invitecode;
    public String sharecodepath;
    public String twocodepath;


    public String getInvitecode() {
        return invitecode;
    }


    public String getSharecodepath() {
        return sharecodepath;
    }

    public String getTwocodepath() {
        return twocodepath;
    }

}
