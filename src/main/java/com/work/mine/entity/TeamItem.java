/*
 * Holds eleven string fields for one team member, each with a getter and no setter. A different
 * class also named TeamItem is nested inside TeamList, so a file's imports decide which one it
 * uses.
 */
package com.work.mine.entity;

public class TeamItem {

    public String authenticationtype;
    public String createtime;
    /**
     * effective is a string rather than a boolean, so checking it against a flag value uses equals
     * on the text.
     */
    public String effective;
    /**
     * generation and level are strings; ordering members by them as text puts "10" before "2".
     */
    public String generation;
    public String headportraitpath;
    public String level;
    public String nickname;
    public String phone;
    public String starpower;
    public String userid;
    public String viplevel;

    public String getAuthenticationtype() {
        return authenticationtype;
    }

    public String getCreatetime() {
        return createtime;
    }


    public String getEffective() {
        return effective;
    }


    public String getGeneration() {
        return generation;
    }


    public String getHeadportraitpath() {
        return headportraitpath;
    }


    public String getLevel() {
        return level;
    }


    public String getNickname() {
        return nickname;
    }


    public String getPhone() {
        return phone;
    }


    public String getStarpower() {
        return starpower;
    }


    public String getUserid() {
        return userid;
    }


    public String getViplevel() {
        return viplevel;
    }


}
