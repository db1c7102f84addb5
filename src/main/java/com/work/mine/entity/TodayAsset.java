/*
 * Holds twenty string values. Six names each come as a triple of base, number and smallnumber
 * fields, plus time and totalmoney. Every value is read through a getter, and no field has a
 * setter.
 */
package com.work.mine.entity;

public class TodayAsset {

    /**
     * Each triple follows one pattern, for example jackpot, jackpotnumber and jackpotsmallnumber.
     * Adding another name therefore means adding three fields and three getters.
     */
    public String bgyholder;
    public String bgyholdernumber;
    public String bgyholdersmallnumber;
    public String blackholepool;
    public String blackholepoolnumber;
    public String blackholepoolsmallnumber;
    public String holdminemachine;
    public String holdminemachinenumber;
    public String holdminemachinesmallnumber;
    public String jackpot;
    public String jackpotnumber;
    public String jackpotsmallnumber;
    public String straightaheadfive;
    public String straightaheadfivenumber;
    public String straightaheadfivesmallnumber;
    /**
     * time and totalmoney stand alone rather than in triples.
     */
    public String time;
    public String totalmoney;
    public String xholder;
    public String xholdernumber;
    /**
     * This field starts with a capital X while its getter is getXholdersmallnumber. Anything that
     * matches by field name sees Xholdersmallnumber, not xholdersmallnumber.
     */
    public String Xholdersmallnumber;


    public String getBgyholder() {
        return bgyholder;
    }


    public String getBgyholdernumber() {
        return bgyholdernumber;
    }


    public String getBgyholdersmallnumber() {
        return bgyholdersmallnumber;
    }


    public String getBlackholepool() {
        return blackholepool;
    }

    public String getBlackholepoolnumber() {
        return blackholepoolnumber;
    }

    public String getBlackholepoolsmallnumber() {
        return blackholepoolsmallnumber;
    }

    public String getHoldminemachine() {
        return holdminemachine;
    }


    public String getHoldminemachinenumber() {
        return holdminemachinenumber;
    }


    public String getHoldminemachinesmallnumber() {
        return holdminemachinesmallnumber;
    }


    public String getJackpot() {
        return jackpot;
    }

    public String getJackpotnumber() {
        return jackpotnumber;
    }

    public String getJackpotsmallnumber() {
        return jackpotsmallnumber;
    }

    public String getStraightaheadfive() {
        return straightaheadfive;
    }

    public String getStraightaheadfivenumber() {
        return straightaheadfivenumber;
    }


    public String getStraightaheadfivesmallnumber() {
        return straightaheadfivesmallnumber;
    }


    public String getTime() {
        return time;
    }


    public String getTotalmoney() {
        return totalmoney;
    }


    public String getXholder() {
        return xholder;
    }


    public String getXholdernumber() {
        return xholdernumber;
    }


    public String getXholdersmallnumber() {
        return Xholdersmallnumber;
    }

}
