/*
 * Shows a two-tab trading screen, with a FastZoneFragment and a SelfChooseZoneFragment in a
 * ViewPager, under a header with the BGY price and its rate. initData asks ApiHelper for the "BGY"
 * price for the current user, and handlerMessage fills tv1 and tv2 from the reply. The header is
 * colored by the sign of the rate. One shared click listener finishes the screen on back and opens
 * PaySettingActivity from the settings icon.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingCustomTabLayout;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SelectCoinPrice;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OtcActivity extends BaseActivity {

    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    public List<String> mStrList = new ArrayList<>();
    public List<BaseFragment> mFragments = new ArrayList<>();
    public FastZoneFragment fragment1;
    public SelfChooseZoneFragment fragment2;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_settings)
    public ImageView ivSettings;
    @BindView(R.id.tablayout)
    public SlidingCustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    /**
     * A single listener serves both icons by checking the clicked view's id; setListener registers
     * it on each.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_settings:
                    PaySettingActivity.start(context);
                    break;
            }
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, OtcActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_otc;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
    }

    @Override
    public void initView() {
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);

        // Clears any titles left from an earlier run so the two labels are not added twice.
        if (mStrList != null && mStrList.size() > 0) {
            mStrList.clear();
        }

        mStrList.add("快捷区");
        mStrList.add("自选区");

        fragment1 = new FastZoneFragment();
        fragment2 = new SelfChooseZoneFragment();

        mFragments.add(fragment1);
        mFragments.add(fragment2);

        mTabAdapter.setAdd(mFragments, mStrList);
        mTabAdapter.notifyDataSetChanged();
        tablayout.setViewPager(viewpager);
        // A limit of 2 keeps both pages alive while switching tabs.
        viewpager.setOffscreenPageLimit(mFragments.size());

    }

    @Override
    public void initData() {
        // The reply arrives in handlerMessage tagged SELECT_COINS_PRICE.
        ApiHelper.selectcoinsprice(MyApp.app.getUserId(), "BGY", mHandler);
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, ivBack, ivSettings);
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed for every reply, whatever its kind.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.SELECT_COINS_PRICE:
                ResultVo result1 = (ResultVo) msg.obj;
                if (result1.getResult() == 0) {
                    //BGY/CNY 本币价格
                    SelectCoinPrice detail1 = (SelectCoinPrice) result1.getDetail();
                    // A non-zero result or a null detail leaves the header as it was.
                    if (detail1 != null) {
                        // A price of 6.5 shows as "¥6.5".
                        tv1.setText(new StringBuilder("¥").append(detail1.getPrice()).toString());
                        String bgyrate = detail1.getBgyrate();
                        // A null or empty rate hides tv2 and leaves tv1's color unchanged.
                        if (TextUtils.isEmpty(bgyrate)) {
                            tv2.setVisibility(View.GONE);
                        } else {
                            tv2.setVisibility(View.VISIBLE);
                            tv2.setText(detail1.getBgyrate() + "%");
                            // The sign is taken from a leading "-": "-1.2" shows "-1.2%" with a
                            // red price and badge, while "0.8" shows "0.8%" in green.
                            if (bgyrate.startsWith("-")) {
                                tv1.setTextColor(Color.parseColor("#D14A63"));
                                tv2.setBackgroundResource(R.drawable.btn_bg_red);
                            } else {
                                tv1.setTextColor(Color.parseColor("#13ae8f"));
                                tv2.setBackgroundResource(R.drawable.btn_bg_13ae8f);
                            }
                        }


                    }

                }

                break;
        }
    }
}
