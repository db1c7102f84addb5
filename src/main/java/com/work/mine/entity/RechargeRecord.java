/*
 * Nests a page of records: list holds a RecordList, which extends PageEbo and adds a results list
 * of Item rows. Reading a row takes getList().getResults() and then an index. Either step returns
 * null until its field is assigned, so each must be checked.
 */
package com.work.mine.entity;

import java.util.List;

public class RechargeRecord {

    public RecordList list;


    public RecordList getList() {
        return list;
    }


    /**
     * Adds only the results list on top of whatever PageEbo holds.
     */
    public static class RecordList extends PageEbo {


        public List<Item> results;


        public List<Item> getResults() {
            return results;
        }
    }

    /**
     * One record row with sixteen string fields and no setters.
     */
    public static class Item {

        public String belongto;
        public String coinnumber;
        public String cointype;
        public String createtime;
        public String gascardname;
        public String gascardno;
        /**
         * id and userid are strings, so compare them with equals rather than ==.
         */
        public String id;
        public String ordernumber;
        public String phone;
        /**
         * rmb and coinnumber are text, so arithmetic on them needs parsing first; for example,
         * "12.5" plus "1" joins to "12.51" as strings.
         */
        public String rmb;
        public String status;
        public String type;
        public String typename;
        public String updatetime;
        public String userid;
        public String userphone;


        public String getBelongto() {
            return belongto;
        }


        public String getCoinnumber() {
            return coinnumber;
        }


        public String getCointype() {
            return cointype;
        }


        public String getCreatetime() {
            return createtime;
        }


        public String getGascardname() {
            return gascardname;
        }

        public String getGascardno() {
            return gascardno;
        }


        public String getId() {
            return id;
        }


        public String getOrdernumber() {
            return ordernumber;
        }


        public String getPhone() {
            return phone;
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


        public String getTypename() {
            return typename;
        }


        public String getUpdatetime() {
            return updatetime;
        }


        public String getUserid() {
            return userid;
        }


        public String getUserphone() {
            return userphone;
        }

    }
}
