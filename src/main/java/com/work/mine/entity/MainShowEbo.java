/*
 * Holds the home page header data: avatar path, invite code, VIP level, today's profit, service
 * contact, BGY price and its CNY rate, plus a list of the newest notices. All values are Strings,
 * so the price and rate must be parsed before any calculation. The class and its nested NoticeEbo
 * are both Serializable, and Java serialization needs that for every object in the graph,
 * including the list instance held in newnotice.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MainShowEbo implements Serializable {

    public String headportraitpath;//头像图片路径
    public String invitecode;//推荐码
    public String minemoney;//产出原文显示
    public String viplevel;//vip等级
    public String todayprofit;//今日收益
    public String onlineservice;//在线客服
    public String bgyprice;//BGY价格(即人民币)
    public String bgytocny;//BGY兑换人民币
    /**
     * Null until assigned, and may also be empty. Each element is a NoticeEbo with its own id,
     * title, content and time.
     */
    public List<NoticeEbo> newnotice;

    public String getBgyprice() {
        return bgyprice;
    }

    public String getBgytocny() {
        return bgytocny;
    }

    public String getHeadportraitpath() {
        return headportraitpath;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public String getMinemoney() {
        return minemoney;
    }

    public String getViplevel() {
        return viplevel;
    }

    public String getTodayprofit() {
        return todayprofit;
    }

    public String getOnlineservice() {
        return onlineservice;
    }

    public List<NoticeEbo> getNewnotice() {
        return newnotice;
    }

    public static class NoticeEbo implements Serializable {
        public String content;
        public String createtime;
        public String id;
        public String title;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

    }
}
