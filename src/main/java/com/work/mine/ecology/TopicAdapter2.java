/*
 * Shows a list of GoodCategory.Item entries as grid cells, each with a title and a picture loaded
 * by Glide, and reports taps through OnItemClickListener. The constructor fixes the column count
 * and the item layout. onCreateViewHolder inflates that layout, and onBindViewHolder fills each
 * cell and sets its width from the screen width and the column count.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.work.mine.R;
import com.work.mine.entity.GoodCategory;
import com.work.mine.utils.DensityUtils;

import java.util.List;

public class TopicAdapter2 extends RecyclerView.Adapter<TopicAdapter2.TopicViewHolder> {
    public List<GoodCategory.Item> mData;
    public Context mContext;
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Defaults used when the constructor gets a column count of 1 or less, or a layout id of 0 or
     * less; asking for 1 column therefore still gives 5.
     */
    public int columnCount = 5;
    public int layout = R.layout.layout_topic_item;

    public TopicAdapter2(Context mContext, List<GoodCategory.Item> mData, int columnCount, int layout) {
        this.mData = mData;
        this.mContext = mContext;
        if (columnCount > 1) {
            this.columnCount = columnCount;
        }
        if (layout > 0) {
            this.layout = layout;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        final GoodCategory.Item item = mData.get(position);
        // A null entry is skipped and the cell is left as it was, without new text, image,
        // listener or width.
        if (item == null) {
            return;
        }
        holder.title.setText(item.getGoodsname());
        Glide.with(mContext).load(item.getPicture()).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets taps;
                // with none set, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onTopicItemClick(item);
                }
            }
        });
        // The cast needs the RecyclerView to use a GridLayoutManager; the layout params of another
        // layout manager would throw ClassCastException here.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int margin = DensityUtils.dip2px(mContext, 30.0F);
        // Integer division drops the remainder: with a 1080-pixel screen and a 90-pixel margin, 5
        // columns give (1080 - 90) / 5 = 198 pixels per cell.
        int itemWidth = (screenWidth-margin)/columnCount;
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly: a null mData throws here, and changes to the list show
        // only after the adapter is notified.
        return mData.size();
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public TopicViewHolder(View itemView) {
            super(itemView);
            // Any layout passed to the constructor must contain views with ids title and icon;
            // without title, the setTextColor call below throws NullPointerException.
            title = (TextView) itemView.findViewById(R.id.title);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title.setTextColor(Color.parseColor("#333333"));
        }
    }

    public interface OnItemClickListener {
        void onTopicItemClick(GoodCategory.Item item);
    }

}
