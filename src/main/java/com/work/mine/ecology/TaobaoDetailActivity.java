/*
 * Shows one product's details, either from an ItemGet.Data passed in the launching Intent or, when
 * none was passed, from an ApiHelper.itemget request started by the reload button on a failure
 * zone. initView wires the description-image list, the two-column recommendation grid and the
 * image pager listener; initData reads the extras and calls bindData, which fills the text views,
 * rebuilds the pager and refreshes both adapter lists, so it relies on myAdapter and myAdapter1
 * already existing. Fetch results come back through handlerMessage, where the clickedRecom field
 * decides between opening a new instance of this screen for a tapped recommendation and rebinding
 * the current one. Bottom dialogs show the properties list, a static description, and a package
 * and quantity picker that passes the chosen package index and count to
 * TaobaoConfirmActivity.start.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ItemGet;
import com.work.mine.entity.ItemSearch;
import com.work.mine.entity.ResultVo;
import com.work.mine.h5service.WebViewActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 淘宝商品详情页
 */
public class TaobaoDetailActivity extends BaseActivity {


    @BindView(R.id.bz_ll)
    public LinearLayout bzLl;
    @BindView(R.id.iv_protect)
    public ImageView ivProtect;
    @BindView(R.id.cs_ll)
    public LinearLayout csLl;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.yunfei)
    public TextView yunfei;
    @BindView(R.id.msale)
    public TextView msale;
    @BindView(R.id.select_tv)
    public TextView selectTv;
    @BindView(R.id.rv1)
    public RecyclerView rv1;
    @BindView(R.id.rv2)
    public RecyclerView rv2;
    @BindView(R.id.xz_ll)
    public LinearLayout xzLl;
    @BindView(R.id.pos_tv)
    public TextView posTv;
    @BindView(R.id.fh_ll)
    public LinearLayout fhLl;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.service_ll)
    public LinearLayout serviceLl;
    @BindView(R.id.tb_buy)
    public TextView tbBuy;
    @BindView(R.id.bgy_buy)
    public TextView bgyBuy;
    @BindView(R.id.detail_zone)
    public LinearLayout detailZone;
    @BindView(R.id.iv_back_f)
    public ImageView ivBackF;
    @BindView(R.id.tv_title_f)
    public TextView tvTitleF;
    @BindView(R.id.reload_f)
    public TextView reloadF;
    @BindView(R.id.failed_zone)
    public LinearLayout failedZone;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Source item when the screen was opened from search results; only read from the Intent when
     * itemRecom is null, and passed on to the confirm screen in that case.
     */
    public ItemSearch.Item itemSearch;
    /**
     * Detail payload that every binder and dialog reads; null until it comes from the Intent or
     * from a successful ITEM_GET response.
     */
    public ItemGet.Data itemGetData;
    /**
     * Recommendation this screen was opened for; when non-null it takes priority over itemSearch
     * for the link, the fetch id and the confirm screen.
     */
    public ItemGet.Recom itemRecom;
    /**
     * Link used by the buy button to open the external app; taken from the detail_url of whichever
     * source item is active.
     */
    public String tbUrl;
    public MyAdapter myAdapter;
    /**
     * Description image URLs; this instance is the one handed to MyAdapter, so bindData clears and
     * refills it in place before notifying.
     */
    public List<String> itemList = new ArrayList<>();
    /**
     * Recommended items backing the two-column grid, refilled in place by bindData in the same way
     * as itemList.
     */
    public List<ItemGet.Recom> itemList1 = new ArrayList<>();
    public MyAdapter1 myAdapter1;
    /**
     * Recommendation tapped in the grid and awaiting its fetch result; handlerMessage uses its
     * non-null state to open a new screen, then resets it to null.
     */
    public ItemGet.Recom clickedRecom;
    /**
     * Search text forwarded with the fetch and to the next screen; set from the Intent when a
     * recommendation is tapped.
     */
    public String searchcontent;


    /**
     * Copies itemGetData into the views; it calls size() and iterates item_imgs, desc_img and
     * recommend without checks, so it expects all three lists to be present.
     */
    private void bindData() {
        price.setText(itemGetData.getPricesection());
        title.setText(itemGetData.getTitle());
        location.setText(itemGetData.getLocation());
        yunfei.setText("快递: " + itemGetData.getExpress_fee());
        msale.setText("月销 " + itemGetData.getSales());
        selectTv.setText(itemGetData.getSelecttitle());
        // The counter starts on the first page; with 5 images it reads "1/5" and onPageSelected
        // keeps it current after that.
        posTv.setText("1/" + itemGetData.getItem_imgs().size());


        // One ImageView per gallery image is inflated up front, so the pager holds every page as a
        // ready view rather than creating pages lazily.
        List<View> imgList = new ArrayList<>();
        for (ItemGet.Img img : itemGetData.getItem_imgs()) {
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_imageview, null);
            imgList.add(imageView);
            Utils.loadImg(context, img.getUrl(), imageView);
        }

        // A fresh adapter is set on each bind, so a rebind after reload replaces all earlier
        // pages.
        viewpager.setAdapter(new ImgAdapter(context, imgList));

        itemList.clear();
        itemList.addAll(itemGetData.getDesc_img());
        myAdapter.notifyDataSetChanged();

        itemList1.clear();
        itemList1.addAll(itemGetData.getRecommend());
        myAdapter1.notifyDataSetChanged();

        // The counter is only shown once data has been bound.
        posTv.setVisibility(View.VISIBLE);
    }


    /**
     * 商品参数
     */
    private void productArgDialog() {
        // Builds a new bottom sheet on every call, with a one-item-per-row list of itemGetData's
        // properties; tv_done or a tap outside dismisses it.
        new NiceDialog()
                .setLayoutId(R.layout.dialog_product_arg)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
                        ArgAdapter adapter = new ArgAdapter(R.layout.item_arg, itemGetData.getProps());

                        // A one-column grid behaves as a vertical list here.
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                        // Nested scrolling is turned off so the list scrolls together with the
                        // sheet rather than on its own.
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(adapter);

                        holder.getView(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 保障说明对话框
     */
    private void protectDescDialog() {
        // Static bottom sheet whose only wiring is the tv_done button that dismisses it.
        new NiceDialog()
                .setLayoutId(R.layout.dialog_protect_desc)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }


    /**
     * 选择套餐对话框
     */
    private void selectMealDialog() {
        // Package picker sheet: it shows an image and price, a tag row of packages from
        // getSelectsetmeal, a quantity field with plus and minus, and a buy button that validates
        // and moves to the confirm screen.
        new NiceDialog()
                .setLayoutId(R.layout.dialog_select_meal)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final ImageView imgIv = holder.getView(R.id.img);
                        final TextView price_s = holder.getView(R.id.price_s);
                        final TextView kucun = holder.getView(R.id.kucun);
                        final FrameLayout minus = holder.getView(R.id.minus);
                        final FrameLayout add = holder.getView(R.id.add);
                        final EditText input_s = holder.getView(R.id.input_s);
                        // This local view, from the dialog layout, shadows the activity's bgyBuy
                        // field, so the listener below is attached to the dialog's button.
                        final TextView bgyBuy = holder.getView(R.id.bgy_buy);
                        final TextView guige = holder.getView(R.id.guige);
                        final TagFlowLayout tagFlow = holder.getView(R.id.tag_flow);

                        // One listener is shared by add, minus and the dialog's buy button and
                        // dispatches on the view id.
                        Utils.setOnClickListeners(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.add:
                                        // An empty field becomes "1"; otherwise the number goes up
                                        // by one, so "3" becomes "4".
                                        String ts = input_s.getText().toString();
                                        if (TextUtils.isEmpty(ts)) {
                                            input_s.setText("1");
                                        } else {
                                            Integer ti = Integer.valueOf(ts);
                                            input_s.setText(ti + 1 + "");
                                        }
                                        break;
                                    case R.id.minus:
                                        // Minus never goes below 1: "3" becomes "2", while "1"
                                        // drops to 0, fails the check and is reset to "1"; an
                                        // empty field also becomes "1".
                                        String ts1 = input_s.getText().toString();
                                        if (TextUtils.isEmpty(ts1)) {
                                            input_s.setText("1");
                                        } else {
                                            Integer ti = Integer.valueOf(ts1);
                                            ti--;
                                            if (ti < 1) {
                                                input_s.setText("1");
                                            } else {
                                                input_s.setText(ti + "");
                                            }
                                        }

                                        break;
                                    case R.id.bgy_buy:
                                        // The quantity is checked before the package, so with both
                                        // missing only the quantity prompt is shown.
                                        String buyCount = input_s.getText().toString();
                                        if (TextUtils.isEmpty(buyCount)) {
                                            showMsg("请选择购买数量");
                                            return;
                                        }

                                        // The tag layout reports selection as a set of adapter
                                        // positions into getSelectsetmeal.
                                        Set<Integer> ss = tagFlow.getSelectedList();

                                        if (ss == null || ss.isEmpty()) {
                                            showMsg("请选择商品规格");
                                            return;
                                        }

                                        // Only the first index in the set's iteration order is
                                        // passed on; exactly one of itemSearch and itemRecom is
                                        // forwarded, chosen by whether this screen was opened for
                                        // a recommendation.
                                        if (itemRecom == null) {
                                            TaobaoConfirmActivity.start(context, itemGetData, new ArrayList<>(ss).get(0),
                                                    itemSearch, null, buyCount);
                                        } else {
                                            TaobaoConfirmActivity.start(context, itemGetData, new ArrayList<>(ss).get(0),
                                                    null, itemRecom, buyCount);
                                        }

                                        // The sheet closes only after the confirm screen has been
                                        // started; the validation returns above leave it open.
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }, add, minus, bgyBuy);


                        // Before any package is chosen, the sheet shows the first gallery image
                        // and the item's overall price range.
                        if (itemGetData != null) {
                            if (itemGetData.getItem_imgs() != null && itemGetData.getItem_imgs().size() > 0) {
                                Utils.loadImg(context, itemGetData.getItem_imgs().get(0).getUrl(), imgIv);
                            }

                            price_s.setText(itemGetData.getPricesection());
                        }

                        final LayoutInflater inflater = LayoutInflater.from(context);

                        // One tag per package, in the same order as getSelectsetmeal, so a tag
                        // position maps directly to a list index in the click handler.
                        tagFlow.setAdapter(new TagAdapter<ItemGet.Meal>(itemGetData.getSelectsetmeal()) {
                            @Override
                            public View getView(FlowLayout parent, int position, ItemGet.Meal meal) {
                                TextView tv = (TextView) inflater.inflate(R.layout.tb_tag_tv, tagFlow, false);
                                tv.setText(meal.getProperties_name());

                                // 无库存的规格置灰并加删除线
                                if (TextUtils.isEmpty(meal.getQuantity()) || "0".equals(meal.getQuantity())) {
                                    tv.setEnabled(false);
                                    tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    // Enabled is set explicitly in both branches so the tag state
                                    // always follows the current quantity.
                                    tv.setEnabled(true);
                                }

                                tv.requestLayout();
                                return tv;
                            }
                        });

                        tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // An empty selection after a tap means the tap cleared the only
                                // chosen tag, so the sheet goes back to the item-level image and
                                // price and clears the stock text.
                                Set<Integer> ss = tagFlow.getSelectedList();

                                if (ss == null || ss.isEmpty()) {

                                    if (itemGetData != null) {
                                        if (itemGetData.getItem_imgs() != null && itemGetData.getItem_imgs().size() > 0) {
                                            Utils.loadImg(context, itemGetData.getItem_imgs().get(0).getUrl(), imgIv);
                                        }

                                        price_s.setText(itemGetData.getPricesection());
                                        kucun.setText("");
                                        guige.setText("请选择 规格");
                                    }

                                    return true;
                                }


                                // position is the tapped tag; with a selection present, its
                                // package supplies the price, stock count and spec label.
                                ItemGet.Meal meal = itemGetData.getSelectsetmeal().get(position);

                                price_s.setText(meal.getPrice());
                                kucun.setText("库存" + meal.getQuantity() + "件");
                                guige.setText(meal.getProperties_name());

                                // Packages without their own image fall back to the first gallery
                                // image, when there is one.
                                if (TextUtils.isEmpty(meal.getUrl())) {
                                    if (itemGetData.getItem_imgs() != null && itemGetData.getItem_imgs().size() > 0) {
                                        Glide.with(context).load(itemGetData.getItem_imgs().get(0).getUrl()).into(imgIv);
                                    }
                                } else {
                                    Glide.with(context).load(meal.getUrl()).into(imgIv);
                                }

                                return true;
                            }
                        });

                        holder.getView(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 淘宝商品详细信息
     */
    public static void start(Context context, ItemGet.Data itemGetData, ItemSearch.Item item, String searchcontent, ItemGet.Recom itemRecom) {
        // The extra keys here must match the ones initData and the reload handler read back; any
        // value may be null, and a null itemGetData makes the new screen start on its failure
        // zone.
        Intent intent = new Intent(context, TaobaoDetailActivity.class);
        intent.putExtra("itemData", itemGetData);
        intent.putExtra("itemSearch", item);
        intent.putExtra("searchcontent", searchcontent);
        intent.putExtra("itemGetRecom", itemRecom);
        context.startActivity(intent);
    }

    /**
     * Several ids share one action: both back buttons finish, both protection views open the
     * description, and xz_ll and bgy_buy both open the package picker, where the actual purchase
     * step happens.
     */
    @OnClick({R.id.iv_back_f, R.id.bz_ll, R.id.cs_ll, R.id.iv_back,
            R.id.xz_ll, R.id.iv_protect, R.id.service_ll, R.id.tb_buy, R.id.bgy_buy})
    public void clickEvt(View v) {
        switch (v.getId()) {
            case R.id.iv_back_f:
            case R.id.iv_back:
                finish();
                break;
            case R.id.bz_ll:
            case R.id.iv_protect:
                protectDescDialog();
                break;
            case R.id.cs_ll:
                productArgDialog();
                break;
            case R.id.xz_ll:
            case R.id.bgy_buy:
                selectMealDialog();
                break;
            case R.id.service_ll:
                // Opens the online service URL stored on the current user in the in-app web view.
                String url = MyApp.app.getUser().getOnlineservice();
                WebViewActivity.start(context, url);
                break;
            case R.id.tb_buy:
                // The specific detail activity is only launched after checking that its package is
                // installed, with tbUrl passed as the Intent data.
                if (AppUtils.isAppInstalled("com.taobao.taobao")) {
                    if (TextUtils.isEmpty(tbUrl)) {
                        ToastUtils.showShort("无效的链接");
                    } else {
                        ToastUtils.showShort("正在跳转淘宝...");
                        Intent intent = new Intent();
                        // NEW_TASK starts the other app's activity in its own task rather than on
                        // this one's back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("Android.intent.action.VIEW");
                        Uri uri = Uri.parse(tbUrl);
                        intent.setData(uri);
                        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort("请先安装淘宝");
                }
                break;
        }
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_taobao_detail;
    }

    @Override
    public void initData() {
        // A non-null recommendation extra selects the recommendation path for both the link and
        // the fetch id.
        itemRecom = (ItemGet.Recom) getIntent().getSerializableExtra("itemGetRecom");

        itemGetData = (ItemGet.Data) getIntent().getSerializableExtra("itemData");
        // With no detail data the failure zone is shown, and the data is only requested once the
        // user taps reload.
        if (itemGetData == null) {
            failedZone.setVisibility(View.VISIBLE);
            detailZone.setVisibility(View.GONE);
            reloadF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading dialog stays up until handlerMessage dismisses it on success or
                    // failure.
                    showLoadingDialog();
                    String searchcontent = getIntent().getStringExtra("searchcontent");
                    if (itemRecom == null) {
                        itemSearch = (ItemSearch.Item) getIntent().getSerializableExtra("itemSearch");
                        tbUrl = itemSearch.getDetail_url();
                        // clickedRecom is null on this path, so the response is bound into this
                        // same screen by handlerMessage.
                        ApiHelper.itemget("taobao", itemSearch.getNum_iid(), searchcontent, mHandler);
                    } else {
                        tbUrl = itemRecom.getDetail_url();
                        ApiHelper.itemget("taobao", itemRecom.getNum_iid(), searchcontent, mHandler);
                    }
                }
            });
        } else {
            failedZone.setVisibility(View.GONE);
            detailZone.setVisibility(View.VISIBLE);

            // With data present, only the link source is chosen before binding; no request is
            // made.
            if (itemRecom == null) {
                itemSearch = (ItemSearch.Item) getIntent().getSerializableExtra("itemSearch");
                tbUrl = itemSearch.getDetail_url();
                bindData();
            } else {
                tbUrl = itemRecom.getDetail_url();
                bindData();
            }
        }
    }


    @Override
    public void initView() {
        Log.e("debug", "initView: " + this);
        // rv1 is passed in so MyAdapter can make the list lay itself out again after each
        // full-size image arrives.
        myAdapter = new MyAdapter(R.layout.item_img, itemList, rv1);
        rv1.setLayoutManager(new GridLayoutManager(this, 1));
        rv1.setNestedScrollingEnabled(false);
        rv1.setAdapter(myAdapter);

        // Recommendations are laid out two per row; nested scrolling is off for both lists so they
        // scroll with the page.
        myAdapter1 = new MyAdapter1(R.layout.item_tb_recom, itemList1);
        rv2.setLayoutManager(new GridLayoutManager(this, 2));
        rv2.setNestedScrollingEnabled(false);
        rv2.setAdapter(myAdapter1);

        myAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap fetches the recommendation's details first; handlerMessage then opens a
                // new detail screen for it, with or without data.
                showLoadingDialog();
                searchcontent = getIntent().getStringExtra("searchcontent");
                clickedRecom = itemList1.get(position);
                ApiHelper.itemget("taobao", clickedRecom.getNum_iid(), searchcontent, mHandler);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page counter update; for example, selecting index 2 of 5 images shows "3/5".
                if (posTv != null) {
                    if (itemGetData != null && itemGetData.getItem_imgs() != null) {
                        posTv.setText((position + 1) + "/" +
                                itemGetData.getItem_imgs().size());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initTitle() {
        // Light status bar mode with a transparent status bar, so dark icons draw over the page
        // content.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.transparentStatusBar(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed first, whatever the message turns out to be.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.ITEM_GET:
                // The pager reference is checked as a sign that the view bindings are present
                // before any of them are touched.
                if (viewpager == null) {
                    return;
                }

                ResultVo resultVo = (ResultVo) msg.obj;
                // clickedRecom tells a recommendation fetch apart from a reload of this screen's
                // own item.
                if (clickedRecom != null) {
                    // Result 0 counts as success; on any other result the new screen is still
                    // opened, but without data, so it shows its failure zone and reload button.
                    if (resultVo.getResult() == 0) {
                        ItemGet.Data data = ((ItemGet) resultVo.getDetail()).getData();
                        start(context, data, null, searchcontent, clickedRecom);
                    } else {
                        start(context, null, null, searchcontent, clickedRecom);
                    }
                    // Cleared so that the next response, for example from a reload, takes the
                    // rebind path.
                    clickedRecom = null;
                } else {
                    if (resultVo.getResult() == 0) {
                        // A successful reload replaces the data, rebinds, and swaps the failure
                        // zone for the detail zone.
                        itemGetData = ((ItemGet) resultVo.getDetail()).getData();
                        bindData();
                        failedZone.setVisibility(View.GONE);
                        detailZone.setVisibility(View.VISIBLE);
                    } else {
                        showMsg(resultVo.getResultNote());
                    }
                }
                break;
            // A failed request is handled like an unsuccessful result for a recommendation tap;
            // for a reload it only shows a message and keeps the failure zone.
            case ApiHelper.ITEM_GET_FAILED:
                if (clickedRecom != null) {
                    start(context, null, null, searchcontent, clickedRecom);
                    clickedRecom = null;
                } else {
                    showMsg("加载失败，请稍后再试");
                }
                break;
        }
    }

    /**
     * 推荐商品
     */
    private static class MyAdapter1 extends BaseQuickAdapter<ItemGet.Recom, BaseViewHolder> {

        public MyAdapter1(int layoutResId, @Nullable List<ItemGet.Recom> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ItemGet.Recom item) {
            // Each grid cell shows the recommendation's picture, title, price and sales count.
            Glide.with(mContext).load(item.getPic_url()).into((ImageView) helper.getView(R.id.img));

            helper.setText(R.id.desc, item.getTitle());
            helper.setText(R.id.price, item.getPrice());
            helper.setText(R.id.sales, "销量 " + item.getSales());
        }
    }

    /**
     * 图片详情
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Shared load options: an error placeholder, and no memory cache for these description
         * images.
         */
        public RequestOptions mOptions;
        public int screenWidth;
        public RecyclerView recyclerView;

        public MyAdapter(int layoutResId, @Nullable List<String> data, RecyclerView rv) {
            super(layoutResId, data);
            this.recyclerView = rv;
            screenWidth = ScreenUtils.getScreenWidth();
            mOptions = new RequestOptions()
                    .error(R.drawable.image_placeholder)
                    .skipMemoryCache(true);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            final ImageView imageView = helper.getView(R.id.img);
            // SIZE_ORIGINAL asks for the image at its full size instead of fitting it to the view,
            // so long description images keep their real proportions.
            Glide.with(mContext).load(item).apply(mOptions).into(new CustomTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    resource.getIntrinsicWidth();
                    resource.getIntrinsicHeight();
                    imageView.setImageDrawable(resource);

                    // The row's height changes once the image is set, so the list is asked to lay
                    // out again; without this, rows could keep the size they had before the image
                    // arrived.
                    recyclerView.requestLayout();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }


    /**
     * 商品参数适配器
     */
    private static class ArgAdapter extends BaseQuickAdapter<ItemGet.Prop, BaseViewHolder> {

        public ArgAdapter(int layoutResId, @Nullable List<ItemGet.Prop> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ItemGet.Prop item) {
            helper.setText(R.id.name, item.getName());
            helper.setText(R.id.value, item.getValue());
        }
    }


    /**
     * 商品轮播图适配器
     */
    private static class ImgAdapter extends PagerAdapter {

        /**
         * The adapter's own list of page views; the constructor copies the caller's list into it,
         * so the pages stay fixed for this adapter.
         */
        public List<View> views;
        public Context mContext;

        public ImgAdapter(Context context, List<View> imageViews) {
            this.mContext = context;
            views = new ArrayList<>();
            views.addAll(imageViews);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are only detached from the pager; the view object stays in the list and is
            // added back by instantiateItem.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The prebuilt view for this position is attached and returned as its own key, which
            // isViewFromObject matches by identity.
            View imageView = views.get(position);
            container.addView(imageView);

            return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

    }
}
