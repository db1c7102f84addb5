/*
 * Holds one status string, read through its getter, with no setter.
 */
package com.work.mine.entity;

/**
 * 交易状态
 */
public class TransactionStatus {
    public String status;


    public String getStatus() {
        return status;
    }

}
