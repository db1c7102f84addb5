/*
 * Wraps a list of banks under data. Each Item holds a bank name, bank number and id as Strings,
 * and the list is null until assigned.
 */
package com.work.mine.entity;

import java.util.List;

public class OtcBanks {

    public List<Item> data;

    public List<Item> getData() {
        return data;
    }
    public static class Item{
        public String bankname;
        public String bankno;
        public String id;

        public String getBankname() {
            return bankname;
        }

        public String getBankno() {
            return bankno;
        }

        public String getId() {
            return id;
        }
    }
}
