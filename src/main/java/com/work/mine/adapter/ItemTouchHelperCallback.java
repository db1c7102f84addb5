/*
 * Receives drag reorders from RecycleItemTouchHelper as two adapter positions.
 */
package com.work.mine.adapter;

public interface ItemTouchHelperCallback {
    void onMove(int fromPosition, int toPosition);
}
