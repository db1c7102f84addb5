/*
 * Callback interface reporting only the position picked in a single-choice selection.
 */
package com.work.mine.listener;

/**
 * 单选监听器
 */
public interface OnSingleChoiceSelectListener {
    void onSelect(int pos);
}
