/*
 * Keeps only data, such as 0.01; the sample's retcode and params have no field here.
 */
package com.work.mine.entity;

public class WatchReward {

    /**
     * params :
     * data : 0.01
     * retcode : 00
     */

    public String data;

    public String getData() {
        return data;
    }

}
