/*
 * Wraps a list of MachineItem under data, null until set, with no paging fields.
 */
package com.work.mine.entity;

import java.util.List;

public class MineMachineList{

    public List<MachineItem> data;

    public List<MachineItem> getData() {
        return data;
    }

}
