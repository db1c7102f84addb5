/*
 * Reports a click or long click on an item view with its position.
 */
package com.work.mine.adapter;

import android.view.View;

public interface OnItemClickLitener {
    void onItemClick(View view, int pos);
    void onItemLongClick(View view, int pos);
}
