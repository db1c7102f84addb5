/*
 * Callback interface reporting the chosen option's position and displayed text.
 */
package com.work.mine.listener;

/**
 * 选项选择监听器
 */
public interface OnOptionItemSelectListener {
    void onSelect(int pos, CharSequence item);
}
