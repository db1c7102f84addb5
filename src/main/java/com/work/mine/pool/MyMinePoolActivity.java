/*
 * Hosts two tab pages inside one container and switches between them when the user taps the tabs.
 * The galaxy page is added once in initView, and the rich page is created lazily the first time
 * the second tab is chosen. After that, showFragment hides both pages and then shows or adds the
 * chosen one. It also tells each page whether it is the selected tab through userVisibleHint,
 * while onResume and onPause forward screen visibility to the rich page through visibleHint.
 */
package com.work.mine.pool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.utils.Utils;

/**
 * 我的矿池页面
 */
public class MyMinePoolActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tab1)
    public TextView tab1;
    @BindView(R.id.tab2)
    public TextView tab2;
    @BindView(R.id.container)
    public FrameLayout container;

    /**
     * Created and added in initView, so it exists from the start; richMinerFragment stays null
     * until the second tab is first selected.
     */
    public GalaxyMinerFragment galaxyMinerFragment;
    public RichMinerFragment richMinerFragment;
    /**
     * Set to 0 when the first tab is selected and 1 for the second, only by showFragment.
     */
    public int currentTab = 0;

    @Override
    public int layoutRes() {
        return R.layout.fragment_my_mine_pool;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMinePoolActivity.class));
    }

    @Override
    public void handlerMessage(Message msg) {

    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("我的矿池");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The galaxy page is the only child added at startup, so it is what the container shows
        // before any tab is tapped.
        galaxyMinerFragment = new GalaxyMinerFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, galaxyMinerFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost of the change not being kept in that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The rich pool's countdown stops while the screen is out of sight and restarts when it comes
     * back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where the second tab has never been opened, so there is
        // no rich page to notify yet.
        if (richMinerFragment != null) {
            richMinerFragment.visibleHint(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (richMinerFragment != null) {
            richMinerFragment.visibleHint(false);
        }
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, tab1, tab2, ivBack);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that come too quickly after the previous one are dropped, so a double tap
            // cannot queue two tab switches.
            if (Utils.isFastClick()) {
                return;
            }
            if (v.getId() == R.id.iv_back) {
                finish();
            } else {
                // Only tab1, tab2 and ivBack get this listener, so any id other than the back
                // button is a tab id; showFragment and switchTab treat every id that is not tab1
                // as the second tab.
                int tabId = v.getId();
                switchTab(tabId);
                showFragment(tabId);
            }
        }
    };

    /**
     * The selected tab gets color_2b98d0 in bold and the other tab gets white in normal weight.
     */
    private void switchTab(int tabId) {
        if (tabId == R.id.tab1) {
            tab1.setTextColor(getResources().getColor(R.color.color_2b98d0));
            tab2.setTextColor(getResources().getColor(R.color.white));

            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tab1.setTextColor(getResources().getColor(R.color.white));
            tab2.setTextColor(getResources().getColor(R.color.color_2b98d0));

            tab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void showFragment(int tabId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // hideAllFragments commits its own transaction first, so both pages are queued to be
        // hidden before this transaction shows or adds the chosen one.
        hideAllFragments();

        if (tabId == R.id.tab1) {
            currentTab = 0;
            transaction.show(galaxyMinerFragment);
            if (galaxyMinerFragment != null) {
                galaxyMinerFragment.userVisibleHint(true);
            }
            if (richMinerFragment != null) {
                richMinerFragment.userVisibleHint(false);
            }
        } else {
            currentTab = 1;
            // The first visit to the second tab adds a new page, which is visible once added, and
            // later visits only show the existing instance again.
            if (richMinerFragment == null) {
                richMinerFragment = new RichMinerFragment();
                transaction.add(R.id.container, richMinerFragment);
            } else {
                transaction.show(richMinerFragment);
            }
            if (galaxyMinerFragment != null) {
                galaxyMinerFragment.userVisibleHint(false);
            }
            if (richMinerFragment != null) {
                richMinerFragment.userVisibleHint(true);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (galaxyMinerFragment != null) {
            transaction.hide(galaxyMinerFragment);
        }
        if (richMinerFragment != null) {
            transaction.hide(richMinerFragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
