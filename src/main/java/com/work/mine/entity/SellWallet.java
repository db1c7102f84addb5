/*
 * Wraps one Data record of balances held as strings. getData() returns null until data is
 * assigned, and Data itself has getters only.
 */
package com.work.mine.entity;

public class SellWallet {

    public Data data;


    public Data getData() {
        return data;
    }


    public static class Data {

        /**
         * Six balances each have a forzen counterpart: bgy, btc, eth, ltc, starpower and usdt.
         * bgyotc has none.
         */
        public String bgy;
        public String bgyforzen;
        public String bgyotc;
        public String btc;
        public String btcforzen;
        public String eth;
        public String ethforzen;
        /**
         * id and phone sit beside the balances, so one Data record carries both identity and
         * amounts.
         */
        public String id;
        public String ltc;
        public String ltcforzen;
        public String phone;
        public String starpower;
        public String starpowerforzen;
        /**
         * Amounts are text, so adding a value to its forzen counterpart needs parsing; without it,
         * "1.5" plus "0.5" joins to "1.50.5".
         */
        public String usdt;
        public String usdtforzen;

        public String getBgy() {
            return bgy;
        }

        public String getBgyforzen() {
            return bgyforzen;
        }

        public String getBgyotc() {
            return bgyotc;
        }

        public String getBtc() {
            return btc;
        }

        public String getBtcforzen() {
            return btcforzen;
        }

        public String getEth() {
            return eth;
        }

        public String getEthforzen() {
            return ethforzen;
        }

        public String getId() {
            return id;
        }


        public String getLtc() {
            return ltc;
        }

        public String getLtcforzen() {
            return ltcforzen;
        }

        public String getPhone() {
            return phone;
        }

        public String getStarpower() {
            return starpower;
        }

        public String getStarpowerforzen() {
            return starpowerforzen;
        }

        public String getUsdt() {
            return usdt;
        }

        public String getUsdtforzen() {
            return usdtforzen;
        }

    }
}
