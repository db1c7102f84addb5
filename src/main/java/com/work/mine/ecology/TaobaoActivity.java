/*
 * Product-browsing home screen: a fixed image banner, a search box, a horizontal category grid and
 * up to three daily recommended goods with a countdown to their end time. initData fires the
 * category and recommendation requests together. Both replies arrive on mHandler and are told
 * apart by msg.what in handlerMessage, so they may come back in either order. Search, category
 * taps and buy taps open other activities and pass along state saved from those replies:
 * goodCategory and quanEndTime. Banner autoplay follows onStart/onStop, and the countdown timer is
 * cancelled in onDestroy.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.B2CRecommendList;
import com.work.mine.entity.GoodCategory;
import com.work.mine.entity.ResultVo;
import com.work.mine.home.EcologyFragment;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.banner.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaobaoActivity extends BaseActivity implements TopicAdapter2.OnItemClickListener {
    @BindView(R.id.iv_back)
    public FrameLayout ivBack;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.search_tv)
    public TextView searchTv;
    @BindView(R.id.topicRecyclerView)
    public RecyclerView topicRecyclerView;
    @BindView(R.id.main_line)
    public View mainLine;
    @BindView(R.id.parent_layout)
    public RelativeLayout parentLayout;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.more_tv)
    public TextView moreTv;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.search_ll)
    public LinearLayout searchLl;
    @BindView(R.id.type_ico)
    public ImageView typeIco;
    /**
     * Null until the category reply arrives; searches started before then pass null to
     * TaobaoSearchActivity.
     */
    public GoodCategory goodCategory;
    public List<B2CRecommendList.Item> itemList = new ArrayList<>();
    public MyAdapter myAdapter;
    /**
     * Parses the recommendation end time, which must use this exact pattern and is read in the
     * device's default time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set from the same reply that fills itemList, so any item a user can tap already has its end
     * time stored.
     */
    public String quanEndTime;
    /**
     * At most one timer runs at a time: countDownTimer() cancels the previous one before it makes
     * a new one.
     */
    public CountDownTimer countDownTimer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaobaoActivity.class));
    }

    @OnClick({R.id.iv_back, R.id.search_tv, R.id.more_tv})
    public void clickEvt(View view) {
        // When Utils.isFastClick() reports true the click is dropped; this guards against rapid
        // repeat taps.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_tv://搜索
                String searchStr = searchEt.getText().toString();
                // An empty query is replaced by a fixed fallback keyword, so the search screen
                // never gets an empty string.
                searchStr = TextUtils.isEmpty(searchStr) ? "全部" : searchStr;
                // The null argument means no category item is selected; only the keyword drives
                // the search.
                TaobaoSearchActivity.start(context, goodCategory, null, searchStr);
                break;
            case R.id.more_tv:
                TaobaoMoreActivity.start(context);
                break;
        }
    }


    @Override
    public void handlerMessage(Message msg) {
        // Runs for every reply, success or failure, before the reply type is checked.
        dismissLoadingDialog();
        ResultVo result = null;
        switch (msg.what) {
            case ApiHelper.GOOD_CATEGORY:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    goodCategory = (GoodCategory) result.getDetail();
                    if (goodCategory != null) {
                        // The category grid is laid out with 2 rows; see initTypeRecyclerView.
                        initTypeRecyclerView(2, goodCategory.getGoodscategory());
                    }
                } else {
                    showMsg(result.getResultNote());
                }
                break;
            case ApiHelper.B2C_RECOMMEND_LIST:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    B2CRecommendList b2CRecommendList = (B2CRecommendList) result.getDetail();
                    // The code calls size() on this list with no null check, so the reply must
                    // contain a results list.
                    List<B2CRecommendList.Item> contents = b2CRecommendList.getData().getResults();

                    quanEndTime = b2CRecommendList.getEndtime();
                    // Each successful reply restarts the countdown from its own end time.
                    countDownTimer(b2CRecommendList.getEndtime());

                    itemList.clear();
                    // Only the first three items are shown: 5 results show items 0 to 2, and 2
                    // results show both.
                    if (contents.size() > 3) {
                        itemList.addAll(contents.subList(0, 3));
                    } else {
                        itemList.addAll(contents);
                    }
                    // Guarded because notifying needs the adapter that initView creates.
                    if (myAdapter != null) {
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    showMsg(result.getResultNote());
                }
                break;
        }
    }


    @Override
    public void initData() {
        // Both requests start at once, and their replies are handled separately in handlerMessage.
        ApiHelper.goodscategory(mHandler);
        //每日推荐
        ApiHelper.getb2cdailyrecommendlist("1", "",
                mHandler);
    }

    @Override
    public void initTitle() {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.transparentStatusBar(this);
    }

    @Override
    public void initView() {
        // Reads a static product type kept on EcologyFragment. Only "tianmao" switches the logo
        // and search styling; any other value keeps the layout's defaults.
        if ("tianmao".equals(EcologyFragment.productType)) {
            typeIco.setImageResource(R.mipmap.tianmao_logo);
            searchLl.setBackgroundResource(R.drawable.rect_tm_line);
            searchTv.setBackgroundResource(R.drawable.rect_tm_solid);
        }

        myAdapter = new MyAdapter(R.layout.item_taobao_good, itemList);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter.setEmptyView(emptyView);
        // Fires for the child views that convert registers, which is only the buy view. position
        // indexes the same itemList the adapter shows.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastClick()) {
                    return;
                }
                TaobaoQuanDetailActivity.start(context, quanEndTime, itemList.get(position));
            }
        });
        initBanner();
    }


    @Override
    public void setListener() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = searchEt.getText().toString();
                    searchStr = TextUtils.isEmpty(searchStr) ? "全部" : searchStr;
                    TaobaoSearchActivity.start(context, goodCategory, null, searchStr);
                }
                // Returning false lets the editor's default handling continue after the search
                // screen has been opened.
                return false;
            }
        });
        Utils.setEditTextInhibitInputAndLength(searchEt,100);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_taobao;
    }

    /**
     * Loads three bundled images instead of server data. Slides change every 3000 ms, and autoplay
     * is then paused and resumed by onStop/onStart.
     */
    private void initBanner() {
        List<Object> bannalist = new ArrayList<>();
        bannalist.add(R.mipmap.banner_img1);
        bannalist.add(R.mipmap.banner_img2);
        bannalist.add(R.mipmap.banner_img3);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannalist);
        banner.setBannerAnimation(Transformer.Accordion);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }


    private void initTypeRecyclerView(int spanCount, List<GoodCategory.Item> list) {
        // With no categories the indicator container is hidden and no adapter is attached.
        if (list == null || list.isEmpty()) {
            parentLayout.setVisibility(View.INVISIBLE);
            return;
        }

        // Ten or fewer categories also hide the indicator container, but the grid is still filled.
        if (list.size() <= 10) {
            parentLayout.setVisibility(View.INVISIBLE);
        }

        TopicAdapter2 topicAdapter = new TopicAdapter2(this,
                list, 5,-1);
        topicAdapter.setOnItemClickListener(this);
        topicRecyclerView.setAdapter(topicAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this,
                spanCount);
        // In a horizontal grid spanCount is the number of rows, so with 2 the categories fill
        // columns of two and scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicRecyclerView.setLayoutManager(layoutManager);
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // move the indicator line in proportion to the horizontal scroll position
                int offset = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                int scroll = recyclerView.computeHorizontalScrollOffset();
                float rate = (float) scroll / (range - offset);
                int lineRange = parentLayout.getWidth() - mainLine.getWidth();
                float lineX = lineRange * rate;
                mainLine.setTranslationX(lineX);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
    }

    @Override
    public void onTopicItemClick(GoodCategory.Item item) {
        if (Utils.isFastClick()) {
            return;
        }
        TaobaoSearchActivity.start(context, goodCategory, item, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner is null-checked because the view fields may already be cleared.
        if (banner != null) banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep arriving after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private static class MyAdapter extends BaseQuickAdapter<B2CRecommendList.Item, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<B2CRecommendList.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, B2CRecommendList.Item item) {
            // Loads each item's image URL with Glide, tied to the adapter's context.
            Glide.with(mContext).load(item.getBimg()).into((ImageView) baseViewHolder.getView(R.id.img));
            baseViewHolder.setText(R.id.desc, item.getBtitle());
            baseViewHolder.setText(R.id.money, item.getActprice());
            baseViewHolder.setText(R.id.price, "原价: ¥" + item.getPrice());
            // Registers the buy view for the item-child click listener set in initView.
            baseViewHolder.addOnClickListener(R.id.buy);
        }
    }


    /**
     * The duration is the parsed end time minus the current time, ticking every 1000 ms. Example:
     * end 10:00:00 with now 09:58:30 gives 90000 ms, so the first tick formats 90 seconds. If the
     * end time has already passed, Android's CountDownTimer calls onFinish at once and the text
     * shows 00:00.
     */
    private void countDownTimer(String leftStr) {
        // An empty end time leaves any running timer untouched.
        if (TextUtils.isEmpty(leftStr)) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        try {
            Date date = dateFormat.parse(leftStr);
            countDownTimer = new CountDownTimer(date.getTime() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // countTv may already be null after the views are unbound while the timer is
                    // still running.
                    if (countTv == null) {
                        return;
                    }
                    countTv.setText(Html.fromHtml("每天0点开抢，距离结束时间  <font color='#ff0000'>" + com.work.mine.utils.Utils.formatLongToTimeStr(millisUntilFinished / 1000) + "</font>"));
                }

                @Override
                public void onFinish() {
                    if (countTv == null) {
                        return;
                    }
                    countTv.setText(Html.fromHtml("每天0点开抢，距离结束时间  <font color='#ff0000'>00:00</font>"));
                }
            };
            countDownTimer.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
