/*
 * Holds one mining machine's data for the machine list and detail screens. Every value, including
 * prices, counts, power and times, is a String, so display code can show it as is, but any
 * arithmetic must parse it first. The class is Serializable, so a whole item can be passed on
 * through Java serialization. Each getter only returns its public field, and fields can also be
 * read or set directly.
 */
package com.work.mine.entity;

import java.io.Serializable;

/**
 * 矿机列表Item
 */
public class MachineItem implements Serializable {
    public String path;//矿机图片地址
    public String title;//矿机标题
    public String output;//每日收益
    public String type;//矿机类型
    public String cycle;//周期
    public String electricityfees;//电费
    public String power;//算力
    public String powerwaste;//功耗
    public String limitedsalenumber;//限购数量
    public String forecastprofit;//预计收益
    public String introduce;//介绍
    public String minenumber;//质押矿机数量
    public String unitprice;//单价
    public String calculationpower;//算力换算
    public String id;//矿机ID
    public String createtime;//创建时间

    public String getCalculationpower() {
        return calculationpower;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCycle() {
        return cycle;
    }

    public String getElectricityfees() {
        return electricityfees;
    }

    public String getForecastprofit() {
        return forecastprofit;
    }

    /**
     * Reads forward, which is declared at the end of the class. Its position there makes no
     * difference, since a Java field is visible anywhere in its class.
     */
    public String getForward() {
        return forward;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLimitedsalenumber() {
        return limitedsalenumber;
    }

    public String getMinenumber() {
        return minenumber;
    }

    public String getOutput() {
        return output;
    }

    public String getPath() {
        return path;
    }

    public String getPower() {
        return power;
    }

    public String getPowerwaste() {
        return powerwaste;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public String forward;
}
