/*
 * Binds a list of QueryIcon items into a grid of title-and-icon cells, loading each picture path
 * with Glide and sizing every cell to an equal share of the screen width. The constructor fixes
 * the data, column count and row layout. onCreateViewHolder inflates that layout and
 * TopicViewHolder looks up its title and icon views. onBindViewHolder fills those views and
 * forwards taps to the registered OnItemClickListener.
 */
package com.work.mine.home;

import android.content.Context;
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
import com.work.mine.entity.QueryIcon;
import com.work.mine.utils.DensityUtils;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    /**
     * The list is stored as passed, so getItemCount reads its current size at each call; a null
     * list would fail there.
     */
    public List<QueryIcon.Item> mData;
    public Context mContext;
    public int columnCount = 5;//列数，默认5
    public int layout = R.layout.layout_topic_item;//布局文件
    public OnItemClickListener onItemClickListener;

    /**
     * A columnCount of 1 or less and a layout id of 0 or less are ignored, keeping the defaults of
     * 5 columns and layout_topic_item.
     */
    public TopicAdapter(Context context, List<QueryIcon.Item> list, int columnCount, int layout) {
        mData = list;
        mContext = context;
        if (columnCount > 1) {
            this.columnCount = columnCount;
        }
        if (layout > 0) {
            this.layout = layout;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder viewholder, int i) {
        final QueryIcon.Item item = mData.get(i);
        // A null entry still counts toward getItemCount, but its holder is returned without new
        // text, image or click listener.
        if (item == null) {
            return;
        }
        viewholder.title.setText(item.getName());
        Glide.with(mContext).load(item.getPicturepath()).into(viewholder.icon);
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onTopicItemClick(item);
                }
            }
        });
        // The cast requires the item view's layout params to be GridLayoutManager.LayoutParams, so
        // this adapter must be used with a GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewholder.itemView.getLayoutParams();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Cell width is the screen width minus 30 dp, split evenly; on a 1080 px screen where
        // dip2px returns 90, five columns get (1080 - 90) / 5 = 198 px each, with integer division
        // dropping any remainder.
        width -= DensityUtils.dip2px(mContext, 30.0F);
        width = width / columnCount;
        layoutParams.width = width;
        viewholder.itemView.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        TopicViewHolder holder = new TopicViewHolder(
                LayoutInflater
                        .from(viewGroup.getContext())
                        .inflate(layout, viewGroup, false)
        );
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public interface OnItemClickListener {
        void onTopicItemClick(QueryIcon.Item item);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public TopicViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
}
