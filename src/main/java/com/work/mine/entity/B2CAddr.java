/*
 * Wraps one address record under data; Data implements Serializable, so the record can be passed
 * through Java serialization apart from the wrapper.
 */
package com.work.mine.entity;

import java.io.Serializable;

public class B2CAddr {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable{
        public String address;

        public String consignee;

        public String consigneephone;

        public String detailaddress;

        /**
         * id is a boxed Integer, so it is null when unset, and unboxing it into an int then throws
         * NullPointerException.
         */
        public Integer id;

        public String userid;

        public String getAddress() {
            return address;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneephone() {
            return consigneephone;
        }

        public String getDetailaddress() {
            return detailaddress;
        }

        public Integer getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

    }
}
