/*
 * Holds a single cost value as a String, read through getCost.
 */
package com.work.mine.entity;

public class WalletOutCost {
    public String cost;

    public String getCost() {
        return cost;
    }
}
