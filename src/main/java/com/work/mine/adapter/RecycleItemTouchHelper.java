/*
 * Lets list items be dragged up or down after a long press and swiped left or right. Drag moves go
 * to an ItemTouchHelperCallback as adapter positions. Swipes are drawn here by scrolling the item
 * view within the width of its second child, and clearView resets that scroll.
 */
package com.work.mine.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;

public class RecycleItemTouchHelper extends ItemTouchHelper.Callback {

    public ItemTouchHelperCallback itemTouchHelperCallback;
    public double ICON_MAX_SIZE = 50;
    public int fixedWidth = 150;

    public RecycleItemTouchHelper(ItemTouchHelperCallback itemTouchHelperCallback) {
        this.itemTouchHelperCallback = itemTouchHelperCallback;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    /**
     * 滑动删除区域的宽度
     *
     * @param viewHolder
     * @return
     */
    public int getSlideLimitation(RecyclerView.ViewHolder viewHolder) {
        // Requires a ViewGroup item with at least two children and a fixed pixel width on the
        // second; MATCH_PARENT or WRAP_CONTENT are negative, so the check in onChildDraw would
        // never pass.
        ViewGroup viewGroup = (ViewGroup) viewHolder.itemView;
        return viewGroup.getChildAt(1).getLayoutParams().width;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper that no move happened, so the reordering is left
        // to the callback.
        itemTouchHelperCallback.onMove(viewHolder.getAdapterPosition(),target.getAdapterPosition());
        return false;
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float rawDistanceX, float rawDistanceY, int actionState, boolean isCurrentlyActive) {
        // Swipes skip super, so the default translation is never applied.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // With a 150 px limit, a dx of -100 gives scrollTo(100, 0), sliding the content 100 px
            // left. Past the limit nothing is redrawn, so the item keeps its last scroll.
            if (Math.abs(rawDistanceX) <= getSlideLimitation(viewHolder)) {
                viewHolder.itemView.scrollTo(-(int) rawDistanceX, 0);
            } else {


                float absDistanceX = Math.abs(rawDistanceX);

                float area = recyclerView.getWidth() / 2;


                if (absDistanceX < area) {

                } else if (absDistanceX == area) {
                } else {

                }
                return;
            }
            return;
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, rawDistanceX, rawDistanceY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Super resets translation but not the scroll set during a swipe, so without this a
        // recycled holder would show shifted content.
        viewHolder.itemView.setScrollX(0);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }
}
