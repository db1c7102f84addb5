/*
 * Holds one adapter row: a type code that picks its layout, a payload object, and a disabled flag
 * that blocks selection.
 */
package com.work.mine.widgets.chargeitem;

import java.io.Serializable;

public class ItemModel implements Serializable {
    public Object data;
    public int type;
    public boolean disable;
    public final static int ONE=1001;
    public final static int TWO=1002;

    public ItemModel(int type,Object data){
        this.type=type;
        this.data=data;
    }

    public ItemModel(int type,Object data,boolean disable){
        this.type=type;
        this.data=data;
        this.disable=disable;
    }
}
