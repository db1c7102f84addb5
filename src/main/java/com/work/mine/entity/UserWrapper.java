/*
 * Bundles a UserEbo with two String fields, skipvalidation and unreadnumber, and exposes each
 * through a plain getter.
 */
package com.work.mine.entity;

public class UserWrapper {

    public String skipvalidation;
    public String unreadnumber;
    public UserEbo user;

    public String getSkipvalidation() {
        return skipvalidation;
    }

    public String getUnreadnumber() {
        return unreadnumber;
    }

    public UserEbo getUser() {
        return user;
    }


}
