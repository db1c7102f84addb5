/*
 * Wraps one WalletRecordItem under the key walletoutrecord, matching the nested object in its
 * sample comment, so callers read getWalletoutrecord() and then its fields.
 */
package com.work.mine.entity;

public class WalletOutRecord {

    /**
     * walletoutrecord : {"address":"abc","charge":"0.001","createtime":"2019-01-21T14:03:21","endtime":"1999-01-01T00:00:00","id":0,"number":"1","operation":"charge","outrate":"1","rtype":"BTC","status":"0","surplus":"0","tobgy":"0","tousdt":"1"}
     */

    public WalletRecordItem walletoutrecord;

    public WalletRecordItem getWalletoutrecord() {
        return walletoutrecord;
    }

}
