/*
 * Wraps a single Data record under data. Data holds nine strings, with the grades and their
 * descriptions kept side by side as separate fields.
 */
package com.work.mine.entity;

public class SearchEvaluate {

    /**
     * Null until assigned, so getData() needs a null check before its getters are used.
     */
    public Data data;


    public Data getData() {
        return data;
    }


    public static class Data {

        public String btinfograde;
        public String btinfogradedescribe;
        public String businessevaluate;
        /**
         * buyrecordid is a string like id, so matching it against another id uses equals.
         */
        public String buyrecordid;
        public String createtime;
        public String customerevaluate;
        /**
         * Grade values are strings, not numbers, so a grade such as "5" must be parsed before any
         * arithmetic.
         */
        public String goodsgrade;
        public String goodsgradedescribe;
        public String id;

        public String getBtinfograde() {
            return btinfograde;
        }

        public String getBtinfogradedescribe() {
            return btinfogradedescribe;
        }

        public String getBusinessevaluate() {
            return businessevaluate;
        }

        public String getBuyrecordid() {
            return buyrecordid;
        }


        public String getCreatetime() {
            return createtime;
        }


        public String getCustomerevaluate() {
            return customerevaluate;
        }


        public String getGoodsgrade() {
            return goodsgrade;
        }


        public String getGoodsgradedescribe() {
            return goodsgradedescribe;
        }


        public String getId() {
            return id;
        }

    }
}
