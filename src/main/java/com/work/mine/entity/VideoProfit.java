/*
 * Holds one profit entry as three Strings (flag, profit and time), in the form shown by its sample
 * comment.
 */
package com.work.mine.entity;

public class VideoProfit {

    /**
     * flag : y
     * profit : 0.001
     * time : 19-03-31 12:10
     */

    public String flag;
    public String profit;
    public String time;

    public String getFlag() {
        return flag;
    }

    public String getProfit() {
        return profit;
    }

    public String getTime() {
        return time;
    }
}
