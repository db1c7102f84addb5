/*
 * Holds a plain list of Item entries under data, each a balance, currency name and logo path as
 * Strings; the list is not paged.
 */
package com.work.mine.entity;

import java.util.List;

public class ExchangeCurrency {

    public List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        /**
         * balance is text, so arithmetic on it needs parsing first.
         */
        public String balance;

        public String currencyname;

        public String logopath;

        public String getBalance() {
            return balance;
        }

        public String getCurrencyname() {
            return currencyname;
        }

        public String getLogopath() {
            return logopath;
        }
    }
}
