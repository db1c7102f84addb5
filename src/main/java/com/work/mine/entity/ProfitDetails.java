/*
 * Models a paged list of profit detail records. data holds the PageEbo paging fields and results.
 * Each Item is one record with a type code rtype, status, number, charge, surplus, outrate,
 * amounts converted to BGY and USDT, and an address and operation. All values are Strings, and the
 * nested types are not declared Serializable.
 */
package com.work.mine.entity;

import java.util.List;

public class ProfitDetails {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends PageEbo {
        public List<Item> results;

        public List<Item> getResults() {
            return results;
        }
    }

    /**
     * One record. tobgy and tousdt are stored side by side, and nothing here derives either from
     * number and outrate. A caller that recomputes them must parse each String first.
     */
    public static class Item {
        public String charge;
        public String createtime;
        public String id;
        public String minemachinenumber;
        public String number;
        public String outrate;
        public String rtype;
        public String status;
        public String surplus;
        public String tobgy;
        public String tousdt;
        public String userid;
        public String address;
        public String operation;

        public String getAddress() {
            return address;
        }

        public String getCharge() {
            return charge;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getMinemachinenumber() {
            return minemachinenumber;
        }

        public String getNumber() {
            return number;
        }

        public String getOperation() {
            return operation;
        }

        public String getOutrate() {
            return outrate;
        }

        public String getRtype() {
            return rtype;
        }

        public String getStatus() {
            return status;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getTobgy() {
            return tobgy;
        }

        public String getTousdt() {
            return tousdt;
        }

        public String getUserid() {
            return userid;
        }
    }
}
