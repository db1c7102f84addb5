/*
 * Carries a list of CoinItem entries, each a coin string and a name string; coinlist is null until
 * assigned, so callers should check it before iterating.
 */
package com.work.mine.entity;

import java.util.List;

public class CoinListWrapper {
    public List<CoinItem> coinlist;

    public List<CoinItem> getCoinlist() {
        return coinlist;
    }

    public static class CoinItem{
        public String coin;
        public String name;

        public String getCoin() {
            return coin;
        }

        public String getName() {
            return name;
        }
    }
}
