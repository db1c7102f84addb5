/*
 * Shows a dividend ranking passed in by the caller and draws each entry as a bar-style row.
 * start() packs a DivRank into the launch Intent under the key "divRank", and initData() unpacks
 * it, refills the shared itemList and tells the adapter to redraw. initView() must run before
 * initData(), because it creates myAdapter over the same itemList object that initData() later
 * refills in place. Each row's background image is narrowed by rank, so the rows form a stepped
 * bar chart headed by the top three medal rows.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.DivRank;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分红排名
 *
 */
public class DividenRankActivity extends BaseActivity {


    /**
     * Bound views are assigned by DividenRankActivity_ViewBinding and stay null until that binding
     * has run.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.list_fl)
    public FrameLayout listFl;
    /**
     * Created in initView(); initData() calls notifyDataSetChanged() on it, so it must exist by
     * then.
     */
    public MyAdapter myAdapter;

    /**
     * The extra key must match the one read in initData(), and DivRank has to be Serializable
     * since it is read back with getSerializableExtra.
     */
    public static void start(Context context, DivRank divRank) {
        Intent intent = new Intent(context, DividenRankActivity.class);
        intent.putExtra("divRank", divRank);
        context.startActivity(intent);
    }

    /**
     * No messages are expected here, so any that arrive are ignored.
     */
    @Override
    public void handlerMessage(Message msg) {
    }


    @Override
    public int layoutRes() {
        return R.layout.activity_divien_rank;
    }

    @Override
    public void initData() {
        // A missing extra skips the whole block, so the date label stays unset and the list stays
        // empty.
        DivRank divRank = (DivRank) getIntent().getSerializableExtra("divRank");
        if (divRank != null) {
            tv1.setText("当前排行日期: " + divRank.getTime());
            List<DivRank.Item> data = divRank.getData();
            // Clearing first keeps a second call from duplicating rows; a null data list leaves
            // the list empty.
            itemList.clear();
            if (data != null)
                itemList.addAll(data);
            // The dark background is only applied when there is at least one row, so an empty list
            // keeps the layout's default look around the empty view.
            if (!itemList.isEmpty())
                listFl.setBackgroundResource(R.drawable.bg_343a40);
            // The list was changed in place rather than replaced, so the adapter has to be told to
            // rebind.
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("分红排名");
    }

    /**
     * The same list object is handed to MyAdapter, so changes made here reach the adapter once it
     * is notified.
     */
    public List<DivRank.Item> itemList = new ArrayList<>();

    @Override
    public void initView() {
        myAdapter = new MyAdapter(R.layout.item_dividen_rank, itemList);
        // A grid with a single column lays the rows out as a plain vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        // Turns off nested scrolling, so this list does not pass its scroll gestures up to a
        // parent that scrolls.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        // The empty view is shown by the adapter while it has no items, for example when no
        // DivRank extra arrived.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        emptyView.findViewById(R.id.iv_empty).setVisibility(View.VISIBLE);
        myAdapter.setEmptyView(emptyView);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds one ranking entry per row: the rank label, nickname, total, avatar, medal, VIP badge
     * and a background whose width shrinks as the rank number grows.
     */
    private static class MyAdapter extends BaseQuickAdapter<DivRank.Item, BaseViewHolder> {


        public MyAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, DivRank.Item item) {
            TextView tvRank = helper.getView(R.id.tv1);
            // Wraps the rank number in strong tags so only the number is drawn bold, e.g. sort 4
            // gives "No." followed by a bold 4.
            tvRank.setText(Html.fromHtml("分红 No.<strong>" + item.getSort() + "</strong>"));
            helper.setText(R.id.tv2, item.getNickname());
            // Prefixes the total with a plus sign, e.g. a total of 12.5 shows as "+12.5".
            helper.setText(R.id.tv3, "+" + item.getTotal());
            ImageView bgRank = helper.getView(R.id.img1);
            ViewGroup.LayoutParams layoutParams = bgRank.getLayoutParams();
            // Rows are recycled, so the width already on the view may have been shrunk by an
            // earlier bind. The width from the first bind is stored in a tag on the view and
            // restored before each new shrink, so the cuts never add up.
            Object baseWidth = bgRank.getTag(R.id.img1);
            if (baseWidth == null) {
                baseWidth = layoutParams.width;
                bgRank.setTag(R.id.img1, baseWidth);
            }
            // Resets to the stored width; every branch below subtracts from this value rather than
            // from a width left over from an earlier row.
            layoutParams.width = (Integer) baseWidth;
            bgRank.setLayoutParams(layoutParams);
            Utils.loadImage(mContext, item.getHeadportraitpath(), (ImageView) helper.getView(R.id.img2));
            ImageView ivRank = helper.getView(R.id.img3);
            // Ranks 1 to 3 get their own text colour, medal image and background. Every other rank
            // hides the medal and uses the generic background.
            switch (item.getSort()) {
                case 1:
                    helper.setTextColor(R.id.tv1, Color.parseColor("#F8DE65"));
                    helper.setVisible(R.id.img3, true);
                    Glide.with(mContext).load(R.drawable.rank_1st).into(ivRank);
                    bgRank.setBackgroundResource(R.drawable.rank1);
                    break;
                case 2:
                    helper.setTextColor(R.id.tv1, Color.parseColor("#AAAAAA"));
                    helper.setVisible(R.id.img3, true);
                    Glide.with(mContext).load(R.drawable.rank_2nd).into(ivRank);
                    bgRank.setBackgroundResource(R.drawable.rank2);
                    // With a stored width of 300, rank 2 is drawn 290 wide.
                    layoutParams.width -= 10;
                    bgRank.setLayoutParams(layoutParams);
                    break;
                case 3:
                    helper.setTextColor(R.id.tv1, Color.parseColor("#C68F30"));
                    helper.setVisible(R.id.img3, true);
                    Glide.with(mContext).load(R.drawable.rank_3rd).into(ivRank);
                    bgRank.setBackgroundResource(R.drawable.rank3);
                    // With a stored width of 300, rank 3 is drawn 280 wide; rank 1 keeps the full
                    // 300.
                    layoutParams.width -= 20;
                    bgRank.setLayoutParams(layoutParams);
                    break;
                default:
                    helper.setTextColor(R.id.tv1, Color.parseColor("#F8F8F8"));
                    helper.setVisible(R.id.img3, false);
                    bgRank.setBackgroundResource(R.drawable.rankx);
                    // Same step of 10 per place as ranks 2 and 3, e.g. rank 7 with a stored width
                    // of 300 becomes 300 - 60 = 240. The bar narrows by 10 for each rank, with no
                    // lower limit.
                    layoutParams.width -= (item.getSort() - 1) * 10;
                    bgRank.setLayoutParams(layoutParams);
                    break;
            }
            // VIP levels 1 to 4 map to their own badge, and any other value, including 0, gets the
            // default badge.
            switch (item.getViplevel()) {
                case 1:
                    helper.setImageResource(R.id.vip, R.mipmap.vip1);
                    break;
                case 2:
                    helper.setImageResource(R.id.vip, R.mipmap.vip2);
                    break;
                case 3:
                    helper.setImageResource(R.id.vip, R.mipmap.vip3);
                    break;
                case 4:
                    helper.setImageResource(R.id.vip, R.mipmap.vip4);
                    break;
                default:
                    helper.setImageResource(R.id.vip, R.mipmap.vip);
                    break;
            }
        }
    }


}
