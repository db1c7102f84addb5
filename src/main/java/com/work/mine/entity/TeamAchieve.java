/*
 * Carries three strings, teamchievement, teamnumber and teamtodaychievement, each returned as
 * stored. teamnumber is text and must be parsed before it is used as a count.
 */
package com.work.mine.entity;

public class TeamAchieve {

    public String teamchievement;
    public String teamnumber;
    public String teamtodaychievement;

    public String getTeamchievement() {
        return teamchievement;
    }

    public String getTeamnumber() {
        return teamnumber;
    }


    public String getTeamtodaychievement() {
        return teamtodaychievement;
    }

}
