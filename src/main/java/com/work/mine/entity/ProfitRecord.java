/*
 * Adds a results list of WalletRecordItem to the paging fields of PageEbo.
 */
package com.work.mine.entity;

import java.util.List;

public class ProfitRecord extends PageEbo{

    public List<WalletRecordItem> results;

    public List<WalletRecordItem> getResults() {
        return results;
    }


}
