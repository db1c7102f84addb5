/*
 * Shows the evaluation recorded for one purchase. start passes the record id as an Intent extra,
 * initData reads it back and asks ApiHelper for the evaluation, and handlerMessage fills two star
 * bars and four text views when the SEARCH_EVALUATE reply reaches mHandler. The extra key
 * "buyRecordId" is shared by start and initData, so the two must change together. The view fields
 * are filled by EvaluateDetailActivity_ViewBinding and set back to null by its unbind, which is
 * why the reply handler checks starBar1 before touching any view.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SearchEvaluate;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.MyRatingStar;

public class EvaluateDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.starBar1)
    public MyRatingStar starBar1;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.starBar2)
    public MyRatingStar starBar2;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    /**
     * Purchase record id read from the launching Intent in initData; it is null if the extra was
     * never put.
     */
    public String buyRecordId;

    public static void start(Context context, String buyRecordId) {
        Intent intent = new Intent(context, EvaluateDetailActivity.class);
        intent.putExtra("buyRecordId", buyRecordId);
        context.startActivity(intent);
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed for every incoming message, before its what code is
        // examined.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.SEARCH_EVALUATE: {
                // Stops here if unbind has already cleared the views or the activity is finishing,
                // since a reply can arrive after the screen is gone.
                if (starBar1 == null || isFinishing()) {
                    return;
                }
                // msg.obj is cast to ResultVo, and its detail to SearchEvaluate further down, so
                // the SEARCH_EVALUATE reply must carry exactly those types.
                ResultVo message = (ResultVo) msg.obj;
                // Result 0 is the success case; any other value only shows the server's
                // resultNote.
                if (message.getResult() == 0) {
                    SearchEvaluate vo = (SearchEvaluate) message.getDetail();
                    SearchEvaluate.Data searchEvaluate = vo.getData();
                    if (searchEvaluate == null) {
                        return;
                    }
                    String btinfograde = searchEvaluate.getBtinfograde();
                    // An empty grade leaves the star bar as the layout set it; a value such as "4"
                    // is parsed with Integer.valueOf and passed to setSelectedNumber, so grades
                    // are expected to hold integer text.
                    if (!TextUtils.isEmpty(btinfograde)) {
                        starBar1.setSelectedNumber(Integer.valueOf(btinfograde));
                    }
                    String goodsgrade = searchEvaluate.getGoodsgrade();
                    if (!TextUtils.isEmpty(goodsgrade)) {
                        starBar2.setSelectedNumber(Integer.valueOf(goodsgrade));
                    }
                    tv1.setText(searchEvaluate.getBtinfogradedescribe());
                    tv2.setText(searchEvaluate.getGoodsgradedescribe());
                    tv3.setText(searchEvaluate.getCustomerevaluate());
                    String businessevaluate = searchEvaluate.getBusinessevaluate();
                    // tv4 is only made visible when a business reply exists, and the reply follows
                    // a label drawn in #343434 through Html.fromHtml.
                    if (!TextUtils.isEmpty(businessevaluate)) {
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText(Html.fromHtml("<font color='#343434'>商家回复: </font>" + businessevaluate));
                    }
                } else {
                    showMsg(message.getResultNote());
                }
                break;
            }
        }
    }


    @Override
    public void initData() {
        buyRecordId = getIntent().getStringExtra("buyRecordId");
        // The reply is delivered to mHandler and handled in handlerMessage under
        // ApiHelper.SEARCH_EVALUATE.
        ApiHelper.searchevaluate(buyRecordId, mHandler);
    }

    @Override
    public void initTitle() {
        // Makes the status bar fully transparent and turns on light mode, so its icons are drawn
        // dark for a light background.
        Utils.setStatusBarFullTransparent(this);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_evaluate_detail;
    }
}
