package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.UserEbo;
import com.work.mine.utils.Utils;

/**
 * Basic (LV1) authentication wizard. It shows one step fragment at a time in auth_container:
 * page 1 identity (BasicAuthStep1Fragment), 2 fee payment (BasicAuthStep2Fragment), 3 done
 * (BasicAuthStep3Fragment), 4 face verification (BasicAuthStepFaceFragment). The steps move on
 * by calling showPage; the flow is 1 → 2 → 4 → 3, and a redo from 3 goes back to 1.
 */
public class BasicAuthActivity extends BaseActivity {

    /**
     * What step 1 submitted, read again by the face step. Never null.
     */
    public AuthInfo authInfo = new AuthInfo();

    public static class AuthInfo {
        public String country;
        public String ming;
        public String paperstype;
        public String xing;
        public String no;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BasicAuthActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_basic_auth;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        UserEbo user = MyApp.app.getUser();
        // Opening on a later page skips step 1, so the face step gets the stored name and number.
        if (user != null) {
            authInfo.ming = user.getName();
            authInfo.no = user.getPapersnumber();
            // certificationmark "1": a manual fee payment is under review, so no step (and no second fee).
            if ("1".equals(user.getCertificationmark())) {
                showMsg("人工审核中，请耐心等待");
                finish();
                return;
            }
        }
        showPage(firstPage(user));
    }

    /**
     * The page the user's marks imply: certificationmark "2" or "4" means authenticated (the
     * values MyTeamInfoFragment accepts), facecertificationmark "1" means the fee is paid and the
     * face check is due, onecertificationmark "1" means the identity was accepted and the fee is
     * due. Anything else starts at the identity page.
     */
    private int firstPage(UserEbo user) {
        if (user == null) return 1;
        if ("2".equals(user.getCertificationmark()) || "4".equals(user.getCertificationmark())) return 3;
        if ("1".equals(user.getFacecertificationmark())) return 4;
        if ("1".equals(user.getOnecertificationmark())) return 2;
        return 1;
    }

    /**
     * Replaces the shown step with a new instance of page's fragment (1..4, see the class note).
     */
    public void showPage(int page) {
        BaseFragment fragment;
        switch (page) {
            case 2:
                fragment = new BasicAuthStep2Fragment();
                break;
            case 3:
                fragment = new BasicAuthStep3Fragment();
                break;
            case 4:
                fragment = new BasicAuthStepFaceFragment();
                break;
            default:
                fragment = new BasicAuthStep1Fragment();
                break;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.auth_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void handlerMessage(Message msg) {
        // This screen sends no request of its own; the steps handle their replies.
        dismissLoadingDialog();
    }
}
