/*
 * Holds one string, signature, which its getter returns as stored.
 */
package com.work.mine.entity;

public class Signature {


    public String signature;

    public String getSignature() {
        return signature;
    }

}
