package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the app's SlidingCustomTabLayout (in com.flyco.tablayout, but not part of the
 * published FlycoTabLayout; shape taken from its callers): a SlidingTabLayout whose tab clicks an
 * InterceptListener can block, with an unread-count badge per tab.
 */
public class SlidingCustomTabLayout extends SlidingTabLayout {
    public interface InterceptListener {
        /** Returns true to block the switch to (or reselect of) this tab. */
        boolean intercept(int position);
    }

    private InterceptListener interceptListener;

    public SlidingCustomTabLayout(Context context) {
        this(context, null);
    }

    public SlidingCustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    /** Shows the badge on this tab with num (capped at "99+"). */
    public void showMsg(int position, int num) {
        TextView badge = badge(position);
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        badge(position).setVisibility(GONE);
    }

    @Override
    boolean blocked(int position) {
        return interceptListener != null && interceptListener.intercept(position);
    }
}
