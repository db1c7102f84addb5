/*
 * Runs a paged product search and lists the results, with a row of category tabs above the list.
 * initView builds the tabs: one fixed "all" tab, plus one per category from the intent. It then
 * sets up an adapter over itemList, seeds the search field from the intent and fires the first
 * search. Tabs, the search button, the keyboard search action and pull-to-refresh each reset
 * pagenum to 1 before searching, while load-more increments it. Replies arrive at handlerMessage
 * through mHandler, which either replaces or extends itemList depending on pagenum. For a
 * single-item fetch, it opens TaobaoDetailActivity with the tapped item.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.utils.ContextUtil;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.GoodCategory;
import com.work.mine.entity.ItemGet;
import com.work.mine.entity.ItemSearch;
import com.work.mine.entity.ResultVo;
import com.work.mine.home.EcologyFragment;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: taobao 搜索
 */
public class TaobaoSearchActivity extends BaseActivity {

    /**
     * The current page. A value of 1 or less makes a reply replace the list and finish the refresh
     * gesture; a higher value appends and finishes load-more.
     */
    public int pagenum = 1;
    /**
     * The adapter is built over this same list, so handlerMessage changes it in place and then
     * calls notifyDataSetChanged.
     */
    public List<ItemSearch.Item> itemList = new ArrayList<>();
    /**
     * The row tapped last, kept so the ITEM_GET reply can pass it to the detail screen.
     */
    public ItemSearch.Item itemSearchItem;

    @Override
    public void initTitle() {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.transparentStatusBar(this);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_taobao_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A static product type from EcologyFragment chooses the logo and search-bar drawables;
        // any other value keeps the layout defaults.
        if ("tianmao".equals(EcologyFragment.productType)) { //天猫
            typeIco.setImageResource(R.mipmap.tianmao_logo);
            searchLl.setBackgroundResource(R.drawable.rect_tm_line);
            searchTv.setBackgroundResource(R.drawable.rect_tm_solid);
        }
        GoodCategory goodCategory = (GoodCategory) getIntent().getSerializableExtra("goodCategory");
        GoodCategory.Item item = (GoodCategory.Item) getIntent().getSerializableExtra("item");
        String searchKey = getIntent().getStringExtra("searchKey");

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // This first tab is the same name the search paths send when the field is empty.
        addTab(layoutInflater, "全部");
        if (goodCategory != null) {
            for (GoodCategory.Item item1 : goodCategory.getGoodscategory()) {
                addTab(layoutInflater, item1.getGoodsname());
            }
        }

        myAdapter = new MyAdapter(R.layout.item_taobao_list, itemList);
        // A span count of 1 makes the grid a single-column list.
        recyclerview.setLayoutManager(new GridLayoutManager(ContextUtil.getContext(), 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        // The adapter shows this view while itemList is empty.
        myAdapter.setEmptyView(emptyView);

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastClick()) return;

                showLoadingDialog();
                // The adapter has no header, so the position indexes itemList directly.
                itemSearchItem = itemList.get(position);
                // The current search text goes with the item id, and the reply comes back as
                // ITEM_GET or ITEM_GET_FAILED.
                ApiHelper.itemget("taobao", itemSearchItem.getNum_iid(), searchEt.getText().toString(), mHandler);
            }
        });

        // The category item's name takes priority over searchKey; with neither, the field stays as
        // the layout left it.
        if (item != null) {
            searchEt.setText(item.getGoodsname());
        } else {
            if (!TextUtils.isEmpty(searchKey)) {
                searchEt.setText(searchKey);
            }
        }

        showLoadingDialog();
        // Unlike the button and keyboard paths, this first request sends the field text as it is,
        // even when empty.
        ApiHelper.itemsearch("taobao", searchEt.getText().toString(), pagenum + "", mHandler);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Utils.isFastClick()) return;

            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.search_tv:
                    String goodName = searchEt.getText().toString();
                    // An empty field searches by the same name as the first tab.
                    if (TextUtils.isEmpty(goodName)) {
                        goodName = "全部";
                    }
                    showLoadingDialog();
                    // Load-more is enabled again because an earlier reply with no data turned it
                    // off.
                    refreshlayout.setEnableLoadMore(true);
                    pagenum = 1;
                    ApiHelper.itemsearch("taobao", goodName, pagenum + "", mHandler);
                    break;

            }
        }
    };

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, searchTv, ivBack);

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page number is raised before the request; a failed reply lowers it again in
                // handlerMessage.
                pagenum++;
                ApiHelper.itemsearch("taobao", searchEt.getText().toString(), pagenum + "", mHandler);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshlayout.setEnableLoadMore(true);
                pagenum = 1;
                ApiHelper.itemsearch("taobao", searchEt.getText().toString(), pagenum + "", mHandler);
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a request. Returning false leaves the event
                // unconsumed, so the editor still does its default handling.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    String goodName = searchEt.getText().toString();
                    if (TextUtils.isEmpty(goodName)) {
                        goodName = "全部";
                    }
                    showLoadingDialog();
                    refreshlayout.setEnableLoadMore(true);
                    pagenum = 1;
                    ApiHelper.itemsearch("taobao", goodName, pagenum + "", mHandler);
                }
                return false;
            }
        });

        Utils.setEditTextInhibitInputAndLength(searchEt, 100);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Each reply closes the loading dialog, including replies to load-more and refresh
        // requests that never opened one.
        dismissLoadingDialog();
        switch (msg.what) {
            // The reply whose detail is an ItemSearch. A non-zero result finishes the gesture,
            // steps back a load-more page, shows its note and returns.
            case ApiHelper.ITEM_SEARCH:
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() != 0) {
                    if (pagenum <= 1) {
                        refreshlayout.finishRefresh();
                    } else {
                        refreshlayout.finishLoadMore();
                        pagenum--;
                    }
                    showMsg(resultVo.getResultNote());
                    return;
                }
                // On success, the gesture that matches the page is finished: refresh for page 1,
                // load-more for later pages.
                if (pagenum <= 1) {
                    refreshlayout.finishRefresh();
                } else {
                    refreshlayout.finishLoadMore();
                }
                ItemSearch itemSearch = (ItemSearch) resultVo.getDetail();
                ItemSearch.Data data = itemSearch.getData();
                // For example, page 1 replaces the list with its results and page 3 appends to it.
                // A reply with no data turns off load-more, and on page 1 it also empties the list
                // so the empty view shows.
                if (data != null) {
                    List<ItemSearch.Item> results = data.getResults();
                    if (pagenum <= 1) {
                        itemList.clear();
                    }
                    itemList.addAll(results);
                } else {
                    if (refreshlayout != null) {
                        refreshlayout.setEnableLoadMore(false);
                    }
                    if (pagenum <= 1) {
                        itemList.clear();
                    }
                }

                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
                break;
            case ApiHelper.ITEM_GET: //单品
                resultVo = (ResultVo) msg.obj;
                // Whatever the result, the detail screen opens; only on result 0 does it get the
                // fetched data, otherwise it gets null.
                if (resultVo.getResult() == 0) {
                    ItemGet itemGet = (ItemGet) resultVo.getDetail();
                    ItemGet.Data data1 = itemGet.getData();
                    TaobaoDetailActivity.start(context, data1, itemSearchItem, searchEt.getText().toString(), null);
                } else {
                    TaobaoDetailActivity.start(context, null, itemSearchItem, searchEt.getText().toString(), null);
                }
                break;
            case ApiHelper.ITEM_GET_FAILED:
                // A failed request also opens the detail screen, with null data and the tapped
                // row.
                TaobaoDetailActivity.start(context, null, itemSearchItem, searchEt.getText().toString(), null);
                break;
        }
    }

    @BindView(R.id.iv_back)
    public FrameLayout ivBack;
    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.search_tv)
    public TextView searchTv;
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.search_ll)
    public LinearLayout searchLl;
    @BindView(R.id.type_ico)
    public ImageView typeIco;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;

    /**
     * Binds one search result per row of item_taobao_list, loading its picture through Glide and
     * appending " »" to the area text.
     */
    private static class MyAdapter extends BaseQuickAdapter<ItemSearch.Item, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<ItemSearch.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ItemSearch.Item item) {
            Glide.with(mContext)
                    .load(item.getPic_url())
                    .into((ImageView) helper.getView(R.id.img));
            helper.setText(R.id.desc, item.getTitle());
            helper.setText(R.id.money, item.getPrice());
            helper.setText(R.id.xiaoliang, "销量: " + item.getSales());
            helper.setText(R.id.shop, item.getSeller_nick());
            helper.setText(R.id.location, item.getArea() + " »");
        }
    }

    /**
     * Each tab is added to container in call order. Tapping it writes its name into the search
     * field, resets to page 1 and searches for that name.
     */
    private void addTab(LayoutInflater layoutInflater, String name) {
        View view = layoutInflater.inflate(R.layout.tb_search_tab, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(name);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                searchEt.setText(name);
                refreshlayout.setEnableLoadMore(true);
                pagenum = 1;
                // The query is read back from the field, so the tab's name is what gets sent.
                ApiHelper.itemsearch("taobao", searchEt.getText().toString(), pagenum + "", mHandler);
            }
        });
        container.addView(view);
    }

    /**
     * Created in initView and null before that, which is why handlerMessage checks it.
     */
    public MyAdapter myAdapter;

    /**
     * The extra keys must match the ones initView reads; any of the three may be null.
     */
    public static void start(Context context, GoodCategory goodCategory, GoodCategory.Item item, String searchKey) {
        Intent intent = new Intent(context, TaobaoSearchActivity.class);
        intent.putExtra("goodCategory", goodCategory);
        intent.putExtra("item", item);
        intent.putExtra("searchKey", searchKey);
        context.startActivity(intent);
    }
}
