/*
 * Shows a list of VideoEbo items as square cells, each with a cover image, a poster name, a
 * creation time and a review-status label. The adapter keeps the caller's list by reference, so
 * the item count and each binding follow that list's current contents. Each holder looks up its
 * views once, and onBindVH fills them from the item at the given position.
 */
package com.work.mine.mainui.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.ugckit.module.effect.BaseRecyclerAdapter;
import com.tencent.qcloud.ugckit.utils.TCUtils;
import com.work.mine.R;
import com.work.mine.entity.VideoEbo;

import java.util.List;

public class TCUGCVideoListAdapter extends BaseRecyclerAdapter<TCUGCVideoListAdapter.VideoVideoHolder> {

    public Context mContext;
    /**
     * Kept by reference; the owner must notify the adapter after changing it.
     */
    public List<VideoEbo> mList;

    public TCUGCVideoListAdapter(Context context, List<VideoEbo> videoInfoList) {
        mContext = context;
        mList = videoInfoList;
    }

    @Override
    public VideoVideoHolder onCreateVH(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout's own size params are dropped and replaced
        // below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_ugc_item, null);
        // Each cell is a square half the screen width, e.g. a screen 1080 px wide gives 540 x 540.
        int wh = parent.getResources().getDisplayMetrics().widthPixels / 2;
        view.setLayoutParams(new RecyclerView.LayoutParams(wh, wh));
        return new VideoVideoHolder(view);
    }

    @Override
    public void onBindVH(VideoVideoHolder holder, final int position) {
        final VideoEbo info = mList.get(position);
        String coverurl = info.getCoverurl();
        // Status "3" or a missing cover URL gets the fixed bg_ugc image; otherwise the URL is
        // loaded with bg_ugc as the placeholder.
        if (TextUtils.isEmpty(coverurl) || info.getStatus().equals("3")) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.bg_ugc)
                    .into(holder.ivCover);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(coverurl).placeholder(R.drawable.bg_ugc)
                    .into(holder.ivCover);
        }
        // The literal string "null" counts as no nickname, so the user id is shown instead; either
        // value is passed to getLimitString with a limit of 10.
        if (TextUtils.isEmpty(info.getNickname()) || "null".equals(info.getNickname())) {
            holder.tvHost.setText(TCUtils.getLimitString(info.getUserid(), 10));
        } else {
            holder.tvHost.setText(TCUtils.getLimitString(info.getNickname(), 10));
        }
        holder.tvCreateTime.setText(info.getCreatetime());
        // Only statuses "1", "2" and "3" set the label.
        switch (info.getStatus()) {
            case "1":
                holder.reviewStatus.setText(mContext.getResources().getString(R.string.tc_ugc_video_list_adapter_video_state_in_audit));
                break;
            case "2":
                holder.reviewStatus.setText(mContext.getResources().getString(R.string.tc_ugc_video_list_adapter_video_state_normal));
                break;
            case "3":
                holder.reviewStatus.setText("已删除");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class VideoVideoHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvHost;
        public TextView tvCreateTime;
        public ImageView ivAvatar;
        public TextView reviewStatus;

        public VideoVideoHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused each time it is rebound.
            ivCover = (ImageView) itemView.findViewById(R.id.cover);
            tvHost = (TextView) itemView.findViewById(R.id.host_name);
            ivAvatar = (ImageView) itemView.findViewById(R.id.avatar);
            tvCreateTime = (TextView) itemView.findViewById(R.id.create_time);
            reviewStatus = (TextView) itemView.findViewById(R.id.review_status);
        }
    }
}
