/*
 * Holds a single record under data: id, user id, two code strings, an rmb amount, an order number,
 * status, type, remark and creation time, each read through a getter. Only Data implements
 * Serializable, so the record can go through Java serialization on its own while the wrapper
 * cannot.
 */
package com.work.mine.entity;

import java.io.Serializable;

public class ArtifPassage {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * id is a primitive int, so an absent value reads as 0, while the String fields stay null.
         */
        public int id;

        public String userid;

        public String wechatcode;

        public String alipaycode;

        /**
         * rmb is kept as text; callers must parse it before doing arithmetic.
         */
        public String rmb;

        public String ordernumber;
        public String status;

        public String type;

        public String remark;
        public String createtime;

        public String getAlipaycode() {
            return alipaycode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public String getRemark() {
            return remark;
        }

        public String getRmb() {
            return rmb;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUserid() {
            return userid;
        }

        public String getWechatcode() {
            return wechatcode;
        }
    }
}
