/*
 * Wraps one MachineItem under data. Both classes are Serializable, so the pair can be serialized
 * together.
 */
package com.work.mine.entity;

import java.io.Serializable;

public class MineMachineDetail implements Serializable {

    public MachineItem data;

    public MachineItem getData() {
        return data;
    }

}
