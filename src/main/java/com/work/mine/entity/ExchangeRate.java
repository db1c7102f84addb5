/*
 * Holds one exchangerate String with a getter; parsing it into a number is left to callers.
 */
package com.work.mine.entity;

public class ExchangeRate {

    public String exchangerate;

    public String getExchangerate() {
        return exchangerate;
    }
}
