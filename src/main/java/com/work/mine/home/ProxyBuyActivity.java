/*
 * Hosts a ProxyBuyFragment, hands it the launch extras unchanged as its arguments, and picks the
 * screen title from the "type" extra.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.work.mine.base.BaseFragment;
import com.work.mine.base.SingleFragmentActivity;

public class ProxyBuyActivity extends SingleFragmentActivity {


    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ProxyBuyActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public BaseFragment createNewFragment() {
        ProxyBuyFragment fragment = new ProxyBuyFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public String title() {
        // Only the exact value "buy" gives the buy-order editing title; any other value, or no
        // "type" extra, gives the sell-order title.
        if ("buy".equals(getIntent().getStringExtra("type"))) {
            return "编辑买入委托";
        } else {
            return "编辑卖出委托";
        }
    }

}
