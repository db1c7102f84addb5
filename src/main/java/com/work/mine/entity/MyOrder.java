/*
 * Models a paged list of shop orders. data holds the PageEbo paging fields and results, and each
 * Item is one order with its seller, delivery address, goods, quantity, price, postage, total and
 * delivery codes. All values are Strings, including category, which its comment gives as 0 for
 * virtual and 1 for physical goods. A branch on category therefore compares strings, such as
 * "1".equals(category).
 */
package com.work.mine.entity;

import java.util.List;

public class MyOrder {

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
     * One order. The money fields totalmoney, price, postfee and bgy are separate Strings, and
     * nothing here ties totalmoney to price times number plus postfee. A check that price 10.00
     * times number 2 plus postfee 5.00 equals totalmoney 25.00 must parse each String first. A
     * null or blank value makes such a BigDecimal parse fail.
     */
    public static class Item {

        public String sellernick;//销售人昵称
        public String address;//收货地址
        public String bgy;//bgy抵扣数量
        public String category;//商品类别(0虚拟商品1实体商品)
        public String consignee;
        public String consigneephone;//收货人电话
        public String createtime;
        public String detailaddress;//商品快递单号
        public String detailurl;//商品快递代码
        public String id;
        public String model;//规格
        public String modelpicture;//规格图
        public String number;//购买数量
        public String ordernumber;//(前端显示)
        public String paymentwallet;//支付钱包
        public String phone;
        public String postfee;//邮费
        public String price;//单价
        public String serialnumber;//商品条形码
        public String serialurl;//商品二维码
        public String status;
        public String title;//商品名称
        public String totalmoney;//总额
        public String userid;


        public String getSellernick() {
            return sellernick;
        }

        public String getAddress() {
            return address;
        }

        public String getBgy() {
            return bgy;
        }

        public String getCategory() {
            return category;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneephone() {
            return consigneephone;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDetailaddress() {
            return detailaddress;
        }

        public String getDetailurl() {
            return detailurl;
        }

        public String getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public String getModelpicture() {
            return modelpicture;
        }

        public String getNumber() {
            return number;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public String getPaymentwallet() {
            return paymentwallet;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostfee() {
            return postfee;
        }

        public String getPrice() {
            return price;
        }

        public String getSerialnumber() {
            return serialnumber;
        }

        public String getSerialurl() {
            return serialurl;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public String getUserid() {
            return userid;
        }
    }
}
