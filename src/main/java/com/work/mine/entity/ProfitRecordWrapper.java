/*
 * Wraps one ProfitRecord under profitRecord, which stays null until assigned.
 */
package com.work.mine.entity;

public class ProfitRecordWrapper {

    public ProfitRecord profitRecord;

    public ProfitRecord getProfitRecord() {
        return profitRecord;
    }

}
