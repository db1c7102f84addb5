/*
 * Runs the ecology tab, which shows the BGY price and two horizontal icon grids and handles the
 * scan-to-pay and pool-access flows. initData() asks ApiHelper for the icon data, and every
 * response comes back through handlerMessage(), selected by msg.what. Scanning is a chain of
 * steps: the scan click checks login and the user's scan flag, asks the server for opening hours,
 * checks the camera permission, opens the capture screen, then sends the scanned text to the
 * server. That server's reply picks the payment screen. queryIcon and qrcodecontent carry state
 * between these callbacks.
 */
package com.work.mine.home;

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

import butterknife.BindView;
import butterknife.OnClick;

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

public class EcologyFragment extends BaseFragment implements TopicAdapter.OnItemClickListener {
    @BindView(R.id.book_ll)
    public LinearLayout bookLl;
    @BindView(R.id.bgyprice)
    public TextView bgyprice;
    @BindView(R.id.percent)
    public TextView percent;
    @BindView(R.id.scan_ll)
    public LinearLayout scanLl;
    @BindView(R.id.wallet_ll)
    public LinearLayout walletLl;
    @BindView(R.id.bgy_destroy)
    public LinearLayout bgyDestroy;
    @BindView(R.id.star_pay)
    public LinearLayout starPay;
    @BindView(R.id.topicRecyclerView)
    public RecyclerView topicRecyclerView;
    @BindView(R.id.topicRecyclerView2)
    public RecyclerView topicRecyclerView2;
    @BindView(R.id.parent_layout)
    public RelativeLayout mIndicatorLayout;
    @BindView(R.id.parent_layout2)
    public RelativeLayout mIndicatorLayout2;
    @BindView(R.id.main_line)
    public View mIndicatorView;
    @BindView(R.id.main_line2)
    public View mIndicatorView2;

    /**
     * Null until a QUERY_ICON reply succeeds; the white-paper and star-pay clicks do nothing while
     * it is null.
     */
    public QueryIcon queryIcon;
    /**
     * Set from the scan result in onActivityResult() and read back when the JUDGE_COLLECT_CODE
     * reply arrives, so it must outlive the network round trip.
     */
    public String qrcodecontent;

    /**
     * A static field, so a value set on an icon click stays visible to any code that reads it
     * after TaobaoActivity opens, and it is shared across fragment instances.
     */
    public static String productType = "taobao";

    @Override
    public void handlerMessage(Message msg) {
        // Dismissed for every message, before the switch, so the loading dialog closes whatever
        // the reply or its result.
        dismissLoadingDialog();
        switch (msg.what) {
            // A result of 0 means success; the price line and both icon grids are rebuilt from the
            // new data. Any other result shows the server's note.
            case ApiHelper.QUERY_ICON:
                ResultVo vo3 = (ResultVo) msg.obj;
                if (vo3.getResult() == 0) {
                    queryIcon = (QueryIcon) vo3.getDetail();
                    if (queryIcon != null) {
                        // The price is drawn as "BGY/CNY =" and the value, with the "/CNY" part
                        // greyed and the rest enlarged.
                        bgyprice.setText(Html.fromHtml("<big>BGY</big><font color='#cccccc'>/CNY</font> <big>=" + queryIcon.getBgyprice() + "</big>"));
                        percent.setText(queryIcon.getPercentage());
                        initTypeRecyclerView(2, queryIcon.getOnlineretailers());
                        initTypeRecyclerView2(2, queryIcon.getLifeapplication());
                    }
                } else {
                    showToast(vo3.getResultNote());
                }
                break;
            // The server allowed scanning at this time, so the permission and camera step follows.
            case ApiHelper.SCAN_CODE_OPEN_HOUR:
                ResultVo vo4 = (ResultVo) msg.obj;
                if (vo4.getResult() == 0) {
                    goToScan();
                } else {
                    showToast(vo4.getResultNote());
                }
                break;
            case ApiHelper.JUDGE_COLLECT_CODE:
                ResultVo vo5 = (ResultVo) msg.obj;
                if (vo5.getResult() == 0) {
                    Judge j = (Judge) vo5.getDetail();
                    if (j != null) {
                        String type = j.getType();
                        // Type "1" opens the WeChat payment screen and "2" the Alipay screen, both
                        // with the scanned text. Any other type, including null, opens the generic
                        // scan result screen.
                        if ("1".equals(type)) {
                            WechatPayActivity.start(context, qrcodecontent);
                        } else if ("2".equals(type)) {
                            AliPayActivity.start(context, qrcodecontent);
                        } else {
                            WcScanResultActivity.start(context);
                        }
                    }
                } else {
                    showToast(vo5.getResultNote());
                }
                break;
            case ApiHelper.POOL_AUTH:
                ResultVo vo6 = (ResultVo) msg.obj;
                if (vo6.getResult() == 0) {
                    PoolAuth poolAuth = (PoolAuth) vo6.getDetail();
                    // Access needs a non-null detail whose flag is exactly the string "true";
                    // anything else shows the no-permission toast.
                    if (poolAuth != null && "true".equals(poolAuth.getFlag())) {
                        MyMinePoolActivity.start(context);
                    } else {
                        showToast("暂无权限");
                    }
                } else {
                    showToast(vo6.getResultNote());
                }
                break;
        }
    }

    /**
     * Opens the scanner straight away if the camera permission is already granted; otherwise it
     * asks for the camera group and only continues from the onGranted callback.
     */
    private void goToScan() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            // 有权限
            toScanPage();
        } else {
            //扫描需要拍照权限
            PermissionUtils permissionUtils = new PermissionUtils(Manifest.permission_group.CAMERA);
            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    toScanPage();
                }

                @Override
                public void onDenied() {
                    showToast("该功能需要您同意相机权限");
                }
            });
            // The callbacks above must be registered before this call, since the answer arrives
            // asynchronously through them.
            permissionUtils.request();
        }
    }

    @Override
    public void initData() {
        // Only requests the data; the views are filled when the QUERY_ICON reply reaches
        // handlerMessage().
        ApiHelper.querylcon(mHandler);
    }

    /**
     * Builds the first icon grid: a horizontal grid with columnCount rows, plus a custom scroll
     * indicator that tracks how far the grid has scrolled.
     */
    private void initTypeRecyclerView(int columnCount, List<QueryIcon.Item> data) {
        // With two rows, ten items fill five columns. At that size or below the indicator track is
        // hidden; INVISIBLE keeps its space in the layout.
        if (data.size() <= 10) {
            mIndicatorLayout.setVisibility(View.INVISIBLE);
        } else {
            mIndicatorLayout.setVisibility(View.VISIBLE);
        }

        TopicAdapter adapter1 = new TopicAdapter(getContext(), data, 5, -1);
        adapter1.setOnItemClickListener(this);
        topicRecyclerView.setAdapter(adapter1);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);
        // A horizontal GridLayoutManager fills each column top to bottom, so columnCount sets the
        // number of rows here.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicRecyclerView.setLayoutManager(layoutManager);
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 可见区域的宽度
                int rvContentLength = recyclerView.computeHorizontalScrollExtent();
                // 内容的总宽度
                int rvHorizontalRange = recyclerView.computeHorizontalScrollRange();
                // The fraction of the scrollable distance covered so far, from 0 at the start to 1
                // at the end. For example, extent 300, range 900 and offset 300 give 300 / (900 -
                // 300) = 0.5.
                float indicatorMoveX = (float) recyclerView.computeHorizontalScrollOffset() / (float) (rvHorizontalRange - rvContentLength);
                // 指示器最大移动距离
                int indicatorMax = mIndicatorLayout.getWidth() - mIndicatorView.getWidth();
                // Maps that fraction onto the track. A 200-wide track with a 50-wide indicator
                // gives a maximum of 150, so a fraction of 0.5 shifts the indicator by 75.
                float translationX = indicatorMax * indicatorMoveX;
                mIndicatorView.setTranslationX(translationX);
            }
        });
    }

    /**
     * Works like initTypeRecyclerView() for the second grid, but with its own indicator, item
     * layout and a lower visibility threshold.
     */
    private void initTypeRecyclerView2(int columnCount, List<QueryIcon.Item> data) {
        // With two rows, eight items fill four columns; at that size or below this indicator track
        // is hidden.
        if (data.size() <= 8) {
            mIndicatorLayout2.setVisibility(View.INVISIBLE);
        } else {
            mIndicatorLayout2.setVisibility(View.VISIBLE);
        }
        TopicAdapter adapter = new TopicAdapter(getContext(), data, 4, R.layout.layout_topic_item2);
        adapter.setOnItemClickListener(this);
        topicRecyclerView2.setAdapter(adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);
        // 修改列表方向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicRecyclerView2.setLayoutManager(layoutManager);
        topicRecyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 可见区域的宽度
                int rvContentLength = recyclerView.computeHorizontalScrollExtent();
                // 内容的总宽度
                int rvHorizontalRange = recyclerView.computeHorizontalScrollRange();
                // Same ratio as the first grid, e.g. offset 100 with a range of 500 and an extent
                // of 300 gives 100 / 200 = 0.5.
                float indicatorMoveX = (float) recyclerView.computeHorizontalScrollOffset() / (float) (rvHorizontalRange - rvContentLength);
                // 指示器最大移动距离
                int indicatorMax = mIndicatorLayout2.getWidth() - mIndicatorView2.getWidth();
                float translationX = indicatorMax * indicatorMoveX;
                mIndicatorView2.setTranslationX(translationX);
            }
        });
    }

    // 将列表前后两半交错合并
    private List<QueryIcon.Item> resetData(List<QueryIcon.Item> list) {
        if (list != null && list.size() > 1) {
            int half = list.size() / 2 + 1;
            List<QueryIcon.Item> firstPart = list.subList(0, half);
            List<QueryIcon.Item> secondPart = list.subList(half, list.size());
            int maxSize = firstPart.size() > secondPart.size() ? firstPart.size() : secondPart.size();
            List<QueryIcon.Item> result = new ArrayList<>(firstPart.size() + secondPart.size());
            for (int index = 0; index < maxSize; index++) {
                if (index < firstPart.size()) {
                    result.add(firstPart.get(index));
                }
                if (index < secondPart.size()) {
                    result.add(secondPart.get(index));
                }
            }
            return result;
        }
        return list;
    }

    @Override
    public void initView(View convertView) {

    }

    @Override
    public void setListener() {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_ecology;
    }

    /**
     * Handles all six entry points in this one method; each needed check happens before any
     * request or new screen.
     */
    @OnClick({R.id.scan_ll, R.id.bgy_destroy, R.id.wallet_ll, R.id.book_ll, R.id.star_pay, R.id.pool_ll})
    public void clickEvt(View v) {
        switch (v.getId()) {
            case R.id.scan_ll:
                if (MyApp.app.hasLogin()) {
                    // A scan flag of "0" lets the user scan, and even then the server's
                    // opening-hours check must pass before the camera opens.
                    if ("0".equals(MyApp.app.getUser().getScancodeonoff()))
                        ApiHelper.scancodeopenhours(mHandler);
                    else
                        showToast("您暂无权限使用扫码支付");
                } else
                    showToast("请先登录");
                break;
            case R.id.wallet_ll:
                // Opens without any login check, unlike the scan and pool entries.
                WalletToOtcActivity.start(context);
                break;
            case R.id.bgy_destroy:
                showToast("BGY-第一期销毁正在进行中");
                break;
            case R.id.book_ll:
                // Both web links come from the QUERY_ICON reply, so these taps do nothing until it
                // has loaded.
                if (queryIcon != null)
                    WebviewActivity.start(context, queryIcon.getBgywhitepaper(), "白皮书");
                break;
            case R.id.star_pay:
                if (queryIcon != null)
                    WebviewActivity.start(context, queryIcon.getBgypay(), "星系支付");
                break;
            case R.id.pool_ll:
                if (MyApp.app.hasLogin()) {
                    // The pool screen opens only after the POOL_AUTH reply confirms access.
                    ApiHelper.poolauthority(MyApp.app.getUserId(), mHandler);
                } else
                    showToast("请先登录");
                break;
        }
    }

    @Override
    public void initTitle() {
    }

    // 跳转到扫描页面
    private void toScanPage() {
        // Sets the corner colour of the scan frame and hides the capture screen's bottom layout
        // before starting it.
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.status_green);//设置扫描框四个角的颜色
        config.setShowbottomLayout(false);//设置是否显示下方布局
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("zxingConfig", config);
        // Started for a result, so the scanned text comes back through onActivityResult().
        startActivityForResult(intent, 110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled scan or a result with no data does nothing. Otherwise the scanned text is
        // saved and sent to the server, whose reply decides the payment screen.
        if (resultCode == Activity.RESULT_OK && data != null) {
            qrcodecontent = data.getStringExtra("codedContent");
            ApiHelper.judgecollectioncode(qrcodecontent, mHandler);
        }
    }

    @Override
    public void onTopicItemClick(QueryIcon.Item data) {
        // Icon id 2 and id 1 both open TaobaoActivity, with productType set first to "tianmao" or
        // "taobao". Id 10 opens phone top-up, and any other id shows the item's message as a
        // toast.
        switch (data.getId()) {
            case 2:
                productType = "tianmao";
                TaobaoActivity.start(context);
                break;
            case 1:
                productType = "taobao";
                TaobaoActivity.start(context);
                break;
            case 10:
                PhoneChargeActivity.start(context);
                break;
            default:
                ToastUtils.showShort(data.getMessage());
                break;
        }
    }
}
