/*
 * Binds EcologyFragment's view fields from a source view and sends clicks on six of its views to
 * the fragment's clickEvt. The constructor fills each field with a required lookup by id. It then
 * looks up the six click views again, keeps them in its own fields, and gives each a debouncing
 * listener that forwards the clicked view to clickEvt. unbind undoes this: it clears the
 * fragment's fields, detaches and drops the listeners, and marks the binding as cleared, so it
 * works only once after construction.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.base.WebviewActivity;
import com.work.mine.ecology.PhoneChargeActivity;
import com.work.mine.ecology.TaobaoActivity;
import com.work.mine.entity.Judge;
import com.work.mine.entity.PoolAuth;
import com.work.mine.entity.QueryIcon;
import com.work.mine.entity.ResultVo;
import com.work.mine.my.AliPayActivity;
import com.work.mine.my.WcScanResultActivity;
import com.work.mine.my.WechatPayActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.pool.MyMinePoolActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding for EcologyFragment, in the form of the committed *_ViewBinding classes. */
public class EcologyFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, and a second unbind uses that null to throw
     * instead of clearing again.
     */
    public EcologyFragment target;
    /**
     * The view_ fields hold the clickable views apart from the fragment's fields, so unbind can
     * still remove their listeners after those fields are nulled.
     */
    public View view_bgy_destroy;
    public View view_book_ll;
    public View view_pool_ll;
    public View view_scan_ll;
    public View view_star_pay;
    public View view_wallet_ll;

    @UiThread
    public EcologyFragment_ViewBinding(final EcologyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is not in the source view or the view has another
        // type; the quoted text names the field in that error.
        target.bookLl = Utils.findRequiredViewAsType(source, R.id.book_ll, "field 'bookLl'", LinearLayout.class);
        target.bgyprice = Utils.findRequiredViewAsType(source, R.id.bgyprice, "field 'bgyprice'", TextView.class);
        target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
        target.scanLl = Utils.findRequiredViewAsType(source, R.id.scan_ll, "field 'scanLl'", LinearLayout.class);
        target.walletLl = Utils.findRequiredViewAsType(source, R.id.wallet_ll, "field 'walletLl'", LinearLayout.class);
        target.bgyDestroy = Utils.findRequiredViewAsType(source, R.id.bgy_destroy, "field 'bgyDestroy'", LinearLayout.class);
        target.starPay = Utils.findRequiredViewAsType(source, R.id.star_pay, "field 'starPay'", LinearLayout.class);
        target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topicRecyclerView, "field 'topicRecyclerView'", RecyclerView.class);
        target.topicRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.topicRecyclerView2, "field 'topicRecyclerView2'", RecyclerView.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mIndicatorLayout'", RelativeLayout.class);
        target.mIndicatorLayout2 = Utils.findRequiredViewAsType(source, R.id.parent_layout2, "field 'mIndicatorLayout2'", RelativeLayout.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_line, "field 'mIndicatorView'", View.class);
        target.mIndicatorView2 = Utils.findRequiredViewAsType(source, R.id.main_line2, "field 'mIndicatorView2'", View.class);
        // scan_ll is looked up a second time because the click binding keeps its own reference,
        // apart from target.scanLl.
        view_scan_ll = Utils.findRequiredView(source, R.id.scan_ll, "method 'clickEvt'");
        // ButterKnife's DebouncingOnClickListener drops a click that comes before the previous one
        // has been handled, so clickEvt does not run twice for a quick double tap.
        view_scan_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_bgy_destroy = Utils.findRequiredView(source, R.id.bgy_destroy, "method 'clickEvt'");
        view_bgy_destroy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_wallet_ll = Utils.findRequiredView(source, R.id.wallet_ll, "method 'clickEvt'");
        view_wallet_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_book_ll = Utils.findRequiredView(source, R.id.book_ll, "method 'clickEvt'");
        view_book_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_star_pay = Utils.findRequiredView(source, R.id.star_pay, "method 'clickEvt'");
        view_star_pay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        // pool_ll is bound only for clicks; the fragment has no field for it, so this view is
        // reachable only through view_pool_ll.
        view_pool_ll = Utils.findRequiredView(source, R.id.pool_ll, "method 'clickEvt'");
        view_pool_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled. Nulling target
        // first means a repeated unbind throws rather than touching views a second time.
        EcologyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment holds no references into the layout that was bound.
        target.bookLl = null;
        target.bgyprice = null;
        target.percent = null;
        target.scanLl = null;
        target.walletLl = null;
        target.bgyDestroy = null;
        target.starPay = null;
        target.topicRecyclerView = null;
        target.topicRecyclerView2 = null;
        target.mIndicatorLayout = null;
        target.mIndicatorLayout2 = null;
        target.mIndicatorView = null;
        target.mIndicatorView2 = null;
        // The anonymous listeners reference the fragment, so each one is detached before its view
        // reference is dropped.
        view_bgy_destroy.setOnClickListener(null);
        view_bgy_destroy = null;
        view_book_ll.setOnClickListener(null);
        view_book_ll = null;
        view_pool_ll.setOnClickListener(null);
        view_pool_ll = null;
        view_scan_ll.setOnClickListener(null);
        view_scan_ll = null;
        view_star_pay.setOnClickListener(null);
        view_star_pay = null;
        view_wallet_ll.setOnClickListener(null);
        view_wallet_ll = null;
    }
}
