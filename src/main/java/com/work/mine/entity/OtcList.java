/*
 * Wraps a list of the user's payment accounts under data. Each Item holds one account's type,
 * number, holder, bank details, review status and activation flag.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class OtcList {

    public List<Item> data;

    public List<Item> getData() {
        return data;
    }

    /**
     * Serializable so one account can be passed on alone. Its fields match ProcessOtc.PayMethod
     * one for one, but the two types are unrelated, so converting between them copies each field.
     * Codes such as type, status and activate are Strings, so a check needs a string compare such
     * as "0".equals(status), not a numeric one.
     */
    public static class Item implements Serializable{
        public String activate;//账户类型激活状态(0未激活 1激活)
        public String bankaddress;//开户银行
        public String createtime;//添加时间 yyyy-MM-dd HH:mm
        public String id;//主键
        public String openbank;//开户支行
        public String otcimage;//银行标志图片名(路径/res/images/otcbanks/)
        public String otcno;//账户
        public String status;//状态(0:审核通过,1:待审核,2:审核拒绝)
        public String type;//钱包账户类型(0支付宝 1银行 2微信)(见：OtcSign)
        public String userid;//用户id
        public String username;//开户人姓名

        public String getActivate() {
            return activate;
        }

        public String getBankaddress() {
            return bankaddress;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getOpenbank() {
            return openbank;
        }

        public String getOtcimage() {
            return otcimage;
        }

        public String getOtcno() {
            return otcno;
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

        public String getUsername() {
            return username;
        }
    }
}
