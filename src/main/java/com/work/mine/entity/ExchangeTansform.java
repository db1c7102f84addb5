/*
 * Has the same shape as ExchangeRate: a single exchangerate String and its getter, with no
 * conversion done here.
 */
package com.work.mine.entity;

public class ExchangeTansform {

    public String exchangerate;

    public String getExchangerate() {
        return exchangerate;
    }
}
