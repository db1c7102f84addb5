package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlycoTabLayout (com.flyco.tablayout, not served here): the row of tabs that the
 * three tab layouts share. Each tab is a title TextView with a hidden badge after it, sharing the width
 * equally; the selected title is coloured, bold and selected. A click on another tab selects it
 * and reports onTabSelect, a click on the current one reports onTabReselect.
 */
abstract class TabStrip extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF2B98D0;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private OnTabSelectListener listener;
    int currentTab;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        select(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Replaces the tabs; the current tab is kept when it still exists, else it becomes 0. */
    void setTabs(List<? extends CharSequence> texts) {
        removeAllViews();
        titles.clear();
        badges.clear();
        int pad = dp(10);
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(texts.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding(pad, pad, pad, pad);
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            dot.setCornerRadius(dp(8));
            badge.setBackground(dot);
            badge.setVisibility(GONE);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.addView(title);
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16));
            badgeParams.gravity = Gravity.TOP;
            tab.addView(badge, badgeParams);
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
            titles.add(title);
            badges.add(badge);
        }
        select(currentTab < texts.size() ? currentTab : 0);
    }

    /** Marks the tab as current, without telling the listener. */
    void select(int position) {
        currentTab = position;
        for (int i = 0; i < titles.size(); i++) {
            styleTab(titles.get(i), i, i == position);
        }
    }

    void styleTab(TextView title, int position, boolean selected) {
        title.setSelected(selected);
        title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** True when a click on this tab must be ignored. */
    boolean blocked(int position) {
        return false;
    }

    TextView badge(int position) {
        return badges.get(position);
    }

    private void onTabClick(int position) {
        if (blocked(position)) return;
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
