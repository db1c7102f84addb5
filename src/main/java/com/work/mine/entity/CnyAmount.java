/*
 * Holds one Data record with three strings, bamout, bnumber and bprice, each returned unchanged by
 * its getter; nothing is computed or checked here.
 */
package com.work.mine.entity;

public class CnyAmount {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        public String bamout;

        public String bnumber;

        public String bprice;

        public String getBamout() {
            return bamout;
        }

        public String getBnumber() {
            return bnumber;
        }

        public String getBprice() {
            return bprice;
        }

    }
}
