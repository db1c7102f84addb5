/*
 * Describes one module with five string fields and implements Serializable.
 */
package com.work.mine.entity;

import java.io.Serializable;

/** 矿机组件 */
public class SmModule implements Serializable {

    public String id;
    public String modulename;
    /**
     * modulenameid is a separate field from id. Both are strings, so comparisons between them use
     * equals.
     */
    public String modulenameid;
    public String type;
    public String userid;


    public String getId() {
        return id;
    }


    public String getModulename() {
        return modulename;
    }


    public String getModulenameid() {
        return modulenameid;
    }


    public String getType() {
        return type;
    }


    public String getUserid() {
        return userid;
    }

}
