/*
 * Connects TaobaoDetailActivity to its layout with ButterKnife. The constructor looks up
 * twenty-four views into the activity's fields and attaches a click listener to nine of them, all
 * forwarding to target.clickEvt, which receives the tapped view. unbind() reverses this by
 * clearing those fields and listeners, and it can run only once per binding. The lookups need the
 * activity's content view to be set already, since the one-argument constructor searches the
 * window's decor view.
 */
package com.work.mine.ecology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding for TaobaoDetailActivity, in the form of the committed *_ViewBinding classes. */
public class TaobaoDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind() sets this to null; null marks a binding that was already unbound.
     */
    public TaobaoDetailActivity target;
    /**
     * The nine click views are kept here, apart from the activity's fields, so unbind() can still
     * remove their listeners after it has nulled those fields.
     */
    public View view_bgy_buy;
    public View view_bz_ll;
    public View view_cs_ll;
    public View view_iv_back;
    public View view_iv_back_f;
    public View view_iv_protect;
    public View view_service_ll;
    public View view_tb_buy;
    public View view_xz_ll;

    /**
     * Searches the whole window, so every id below must exist in the activity's current layout.
     */
    @UiThread
    public TaobaoDetailActivity_ViewBinding(TaobaoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaobaoDetailActivity_ViewBinding(final TaobaoDetailActivity target, View source) {
        // Kept for unbind(); the listeners capture the final parameter instead.
        this.target = target;

        // Each lookup throws, naming the field, if the layout has no view with that id or the view
        // is of another type. A layout change that drops one of these ids therefore fails when the
        // screen opens.
        target.bzLl = Utils.findRequiredViewAsType(source, R.id.bz_ll, "field 'bzLl'", LinearLayout.class);
        target.ivProtect = Utils.findRequiredViewAsType(source, R.id.iv_protect, "field 'ivProtect'", ImageView.class);
        target.csLl = Utils.findRequiredViewAsType(source, R.id.cs_ll, "field 'csLl'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
        target.msale = Utils.findRequiredViewAsType(source, R.id.msale, "field 'msale'", TextView.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.xzLl = Utils.findRequiredViewAsType(source, R.id.xz_ll, "field 'xzLl'", LinearLayout.class);
        target.posTv = Utils.findRequiredViewAsType(source, R.id.pos_tv, "field 'posTv'", TextView.class);
        target.fhLl = Utils.findRequiredViewAsType(source, R.id.fh_ll, "field 'fhLl'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.serviceLl = Utils.findRequiredViewAsType(source, R.id.service_ll, "field 'serviceLl'", LinearLayout.class);
        target.tbBuy = Utils.findRequiredViewAsType(source, R.id.tb_buy, "field 'tbBuy'", TextView.class);
        target.bgyBuy = Utils.findRequiredViewAsType(source, R.id.bgy_buy, "field 'bgyBuy'", TextView.class);
        target.detailZone = Utils.findRequiredViewAsType(source, R.id.detail_zone, "field 'detailZone'", LinearLayout.class);
        target.ivBackF = Utils.findRequiredViewAsType(source, R.id.iv_back_f, "field 'ivBackF'", ImageView.class);
        target.tvTitleF = Utils.findRequiredViewAsType(source, R.id.tv_title_f, "field 'tvTitleF'", TextView.class);
        target.reloadF = Utils.findRequiredViewAsType(source, R.id.reload_f, "field 'reloadF'", TextView.class);
        target.failedZone = Utils.findRequiredViewAsType(source, R.id.failed_zone, "field 'failedZone'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The same ids are looked up again for click handling; the string names the method for the
        // error raised when the view is absent.
        view_iv_back_f = Utils.findRequiredView(source, R.id.iv_back_f, "method 'clickEvt'");
        // DebouncingOnClickListener ignores a tap that follows another too closely, so a quick
        // double tap calls clickEvt once; p0 is the tapped view, by which clickEvt can tell the
        // nine apart.
        view_iv_back_f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_bz_ll = Utils.findRequiredView(source, R.id.bz_ll, "method 'clickEvt'");
        view_bz_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_cs_ll = Utils.findRequiredView(source, R.id.cs_ll, "method 'clickEvt'");
        view_cs_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'clickEvt'");
        view_iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_xz_ll = Utils.findRequiredView(source, R.id.xz_ll, "method 'clickEvt'");
        view_xz_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_iv_protect = Utils.findRequiredView(source, R.id.iv_protect, "method 'clickEvt'");
        view_iv_protect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_service_ll = Utils.findRequiredView(source, R.id.service_ll, "method 'clickEvt'");
        view_service_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        // Both buy buttons, tb_buy and bgy_buy, go to the same clickEvt as the navigation and info
        // views.
        view_tb_buy = Utils.findRequiredView(source, R.id.tb_buy, "method 'clickEvt'");
        view_tb_buy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
        view_bgy_buy = Utils.findRequiredView(source, R.id.bgy_buy, "method 'clickEvt'");
        view_bgy_buy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvt(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the rest of the method still reaches
        // the activity.
        TaobaoDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above catches any later call.
        this.target = null;

        // Drops the activity's references to the views, so code running after unbind sees null
        // rather than stale views.
        target.bzLl = null;
        target.ivProtect = null;
        target.csLl = null;
        target.price = null;
        target.title = null;
        target.location = null;
        target.yunfei = null;
        target.msale = null;
        target.selectTv = null;
        target.rv1 = null;
        target.rv2 = null;
        target.xzLl = null;
        target.posTv = null;
        target.fhLl = null;
        target.viewpager = null;
        target.serviceLl = null;
        target.tbBuy = null;
        target.bgyBuy = null;
        target.detailZone = null;
        target.ivBackF = null;
        target.tvTitleF = null;
        target.reloadF = null;
        target.failedZone = null;
        target.ivBack = null;
        // Removing each listener drops the reference to the activity that the view held through
        // its anonymous listener; the field is then nulled too.
        view_bgy_buy.setOnClickListener(null);
        view_bgy_buy = null;
        view_bz_ll.setOnClickListener(null);
        view_bz_ll = null;
        view_cs_ll.setOnClickListener(null);
        view_cs_ll = null;
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_iv_back_f.setOnClickListener(null);
        view_iv_back_f = null;
        view_iv_protect.setOnClickListener(null);
        view_iv_protect = null;
        view_service_ll.setOnClickListener(null);
        view_service_ll = null;
        view_tb_buy.setOnClickListener(null);
        view_tb_buy = null;
        view_xz_ll.setOnClickListener(null);
        view_xz_ll = null;
    }
}
