/*
 * Hosts two SelfBuyFragment pages, buy and sell, under a sliding tab bar, and sends header icon
 * taps and a pay-method filter dialog to them. One click listener serves both the header icons and
 * the dialog's rows. A chosen pay method goes only to the page whose tab is current, through that
 * page's filter method. The child pages are created once and kept in mFragments and in fragment1
 * and fragment2, which the filter calls rely on.
 */
package com.work.mine.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseFragment;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelfChooseZoneFragment extends BaseFragment {
    @BindView(R.id.tablayout1)
    public SlidingTabLayout tablayout;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.viewpager1)
    public ViewPager viewpager;
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    public List<String> mStrList = new ArrayList<>();
    public List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Direct handles to the buy and sell pages; tab 0 maps to fragment1 and any other tab to
     * fragment2.
     */
    public SelfBuyFragment fragment1;
    public SelfBuyFragment fragment2;
    /**
     * Last chosen pay method, "0" to "3", as set by dialog rows ll0 to ll3.
     */
    public String payMethod = "0";//支付方式
    /**
     * Kept so that a tap on a dialog row can close the dialog holding it.
     */
    public BaseNiceDialog payMethodDialog;

    @Override
    public int layoutId() {
        return R.layout.fragment_self_choose_zone;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView(View view) {
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(mTabAdapter);

        // Titles are rebuilt on each call so they never duplicate.
        if (mStrList != null && mStrList.size() > 0) {
            mStrList.clear();
        }
        mStrList.add("我要买");
        mStrList.add("我要卖");
        // Pages are made only once; a repeated initView reuses the same fragments along with their
        // state.
        if (mFragments.isEmpty()) {
            fragment1 = new SelfBuyFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "buy");
            fragment1.setArguments(bundle1);
            fragment2 = new SelfBuyFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "sell");
            fragment2.setArguments(bundle2);
            mFragments.add(fragment1);
            mFragments.add(fragment2);
        }
        mTabAdapter.setAdd(mFragments, mStrList);
        mTabAdapter.notifyDataSetChanged();
        tablayout.setViewPager(viewpager);
        // With the limit equal to the page count, both pages stay created while switching tabs, so
        // filter can reach either page's views.
        viewpager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, img1, img2, img3);
    }

    /**
     * Handles the header icons and, once the dialog has bound them, the dialog's rows; the ll
     * cases differ only in the value they pass on.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img1: {
                    //go发布委托
                    PublishListActivity.start(context, 0);
                }
                break;
                case R.id.img2: {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    //go所有订单页面
                    OrderListActivity.start(context);
                }
                break;
                case R.id.img3: {
                    //通过这个来过滤 所有支付方式的数据
                    selectPayMethodDialog();
                }
                break;
                // Each pay-method row sets payMethod, closes the dialog and filters only the
                // current page, while the other page keeps its own pay type.
                case R.id.ll0: {
                    payMethod = "0";
                    if (payMethodDialog != null) {
                        payMethodDialog.dismiss();
                    }
                    if (tablayout.getCurrentTab() == 0) {
                        fragment1.filter(payMethod);
                    } else {
                        fragment2.filter(payMethod);
                    }
                }
                break;
                case R.id.ll1:
                {
                    payMethod = "1";
                    if (payMethodDialog != null) {
                        payMethodDialog.dismiss();
                    }
                    if (tablayout.getCurrentTab() == 0) {
                        fragment1.filter(payMethod);
                    } else {
                        fragment2.filter(payMethod);
                    }
                }
                break;
                case R.id.ll2: {
                    payMethod = "2";
                    if (payMethodDialog != null) {
                        payMethodDialog.dismiss();
                    }
                    if (tablayout.getCurrentTab() == 0) {
                        fragment1.filter(payMethod);
                    } else {
                        fragment2.filter(payMethod);
                    }
                }
                break;
                case R.id.ll3: {
                    payMethod = "3";
                    if (payMethodDialog != null) {
                        payMethodDialog.dismiss();
                    }
                    if (tablayout.getCurrentTab() == 0) {
                        fragment1.filter(payMethod);
                    } else {
                        fragment2.filter(payMethod);
                    }
                }
                break;
                case R.id.iv_close: {
                    if (payMethodDialog != null) {
                        payMethodDialog.dismiss();
                    }
                }
                break;
            }
        }
    };


    /**
     * Builds and shows a new bottom dialog on each call; its rows and close icon go to
     * onClickListener, and a tap outside cancels it.
     */
    private void selectPayMethodDialog() {
        payMethodDialog = new NiceDialog().setLayoutId(R.layout.dialog_select_pay_method_all).setTheme(R.style.MyDialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                LinearLayout ll0 = holder.getView(R.id.ll0);
                LinearLayout ll1 = holder.getView(R.id.ll1);
                LinearLayout ll2 = holder.getView(R.id.ll2);
                LinearLayout ll3 = holder.getView(R.id.ll3);
                ImageView iv_close = holder.getView(R.id.iv_close);
                Utils.setOnClickListeners(onClickListener, ll0, ll1, ll2, ll3, iv_close);
            }
        }).setDimAmount(0.6f).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimation).setOutCancel(true).show(getChildFragmentManager());
    }

    @Override
    public void handlerMessage(Message msg) {

    }
}
