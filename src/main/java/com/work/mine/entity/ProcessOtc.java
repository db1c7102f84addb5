/*
 * Describes one OTC trade while it is being processed. data holds the order with both parties,
 * amounts, status, cancel state and time window. paymethod is the default account for receiving
 * payment, and otcaccout lists payment accounts. The class and both nested types are Serializable,
 * so the whole object serializes only if the list in otcaccout is itself a serializable List. All
 * values are Strings, so times and amounts must be parsed before any arithmetic.
 */
package com.work.mine.entity;

import java.io.Serializable;
import java.util.List;

public class ProcessOtc implements Serializable{

    public Data data;
    /**
     * Null until assigned. The entries and paymethod share the PayMethod type, so the same display
     * code can show either.
     */
    public List<PayMethod> otcaccout;//支付账户信息集合(有order.paymentway的历史支付账户);
    public PayMethod paymethod;//默认支付账户(用于收款)

    public Data getData() {
        return data;
    }

    public List<PayMethod> getOtcaccout() {
        return otcaccout;
    }

    public PayMethod getPaymethod() {
        return paymethod;
    }

    /**
     * The order itself. By the inline comments, buycancel runs from 0 to 3 and payment is 0 or 1,
     * both as Strings, so compare them with equals. begintime and endtime are yyyy-MM-dd HH:mm
     * text, and nowtime comes with them. If nowtime uses the same pattern, the time left can be
     * computed from these values instead of the device clock: endtime 12:30 and nowtime 12:15 on
     * the same day leave 15 minutes.
     */
    public static class Data implements Serializable {
        public String buycancel;//买方取消(0未取消 1取消中: 2取消成功 3拒绝取消)
        public String buylevel;//买方VIP等级
        public String buyuserid;//买方用户ID
        public String buyusername;//买方username(+86..)
        public String buyusernickname;//买方昵称
        public String cointype;//交易币种
        public String createtime;
        public String frozen;//交易数量(冻结)
        public String id;//主键
        public String no;//订单号
        public String number;//交易数量
        public String payment;//交易方法: 0卖方 1买方
        public String price;//单价 realAmountDecrypt
        public String ostatus;
        public String selllevel;//卖方VIP等级
        public String selluserid;//卖方用户ID
        public String sellusername;//卖方username(+86..)
        public String sellusernickname;//卖方昵称
        public String userid;
        public String amount;//真实交易金额 realAmountDecrypt
        public String begintime;//创建时间(yyyy-MM-dd HH:mm)
        public String amountcharge;//充值人民币(解密原文显示)
        public String endtime;//失效时间(yyyy-MM-dd HH:mm)
        public String nowtime;//当前时间

        public String getAmount() {
            return amount;
        }

        public String getAmountcharge() {
            return amountcharge;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getBuycancel() {
            return buycancel;
        }

        public String getBuylevel() {
            return buylevel;
        }

        public String getBuyuserid() {
            return buyuserid;
        }

        public String getBuyusername() {
            return buyusername;
        }

        public String getBuyusernickname() {
            return buyusernickname;
        }

        public String getCointype() {
            return cointype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getFrozen() {
            return frozen;
        }

        public String getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getNowtime() {
            return nowtime;
        }

        public String getNumber() {
            return number;
        }

        public String getOstatus() {
            return ostatus;
        }

        public String getPayment() {
            return payment;
        }

        public String getPrice() {
            return price;
        }

        public String getSelllevel() {
            return selllevel;
        }

        public String getSelluserid() {
            return selluserid;
        }

        public String getSellusername() {
            return sellusername;
        }

        public String getSellusernickname() {
            return sellusernickname;
        }

        public String getUserid() {
            return userid;
        }
    }

    /**
     * One payment account. status and activate are separate: an account can pass review with
     * status "0" and still be inactive with activate "0". A check for a usable account therefore
     * needs both values.
     */
    public static class PayMethod implements Serializable{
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
