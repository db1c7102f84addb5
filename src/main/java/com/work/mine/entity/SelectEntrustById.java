/*
 * Wraps one MyEntrustList.Item under data, reusing that type rather than defining its own.
 */
package com.work.mine.entity;

public class SelectEntrustById {


    public MyEntrustList.Item data;


    public MyEntrustList.Item getData() {
        return data;
    }

}
