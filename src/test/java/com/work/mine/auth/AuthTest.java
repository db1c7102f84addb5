/*
 * Drives the real-name authentication screens under Robolectric against the backend store, then
 * checks both what the screens show and what the store recorded. The marks set on a user before an
 * activity starts decide which step BasicAuthActivity opens. With marks 0/0/0 it opens the
 * identity step, with 1/0/0 the fee step, with face and fee marks at 1 the face step, and with
 * 1/1/2 the finished step. page() waits for the fragment that the activity shows in its container.
 * sent() and order() read the backend's request log and fee orders, so the tests can assert what
 * each screen actually sent. The requests are made through the screens and change the same user
 * objects that the tests hold.
 */
package com.work.mine.auth;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.work.mine.AppTest;
import com.work.mine.R;
import com.work.mine.home.BasicAuthActivity;
import com.work.mine.home.BasicAuthStep1Fragment;
import com.work.mine.home.BasicAuthStep2Fragment;
import com.work.mine.home.BasicAuthStep3Fragment;
import com.work.mine.home.BasicAuthStepFaceFragment;
import com.work.mine.home.ManualPayActivity;
import com.work.mine.home.RealNameAuthActivity;
import com.work.mine.home.SeniorAuthActivity;
import com.work.mine.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Pattern;

import backend.AuthArea;
import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name authentication through its screens against the stand-in. */
public class AuthTest extends AppTest {
    /** A valid PRC ID number (newUser's 110101199001011234 has a wrong check character). */
    private static final String GOOD_ID = "110101199001011237";

    /** A logged-in user with these marks (onecertificationmark, facecertificationmark, certificationmark). */
    private static Store.User user(String one, String face, String cert) {
        // The assertions later read fields such as u.name back from this object, so whatever the
        // backend changes through requests shows up here.
        Store.User u = newUser(null);
        u.onecertificationmark = one;
        u.facecertificationmark = face;
        u.certificationmark = cert;
        login(u);
        return u;
    }

    /**
     * The unchecked cast holds because waitUntil only returns once the fragment in auth_container
     * passed the isInstance test for type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(BasicAuthActivity a, Class<T> type) {
        waitUntil(() -> type.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.auth_container)));
        return (T) a.getSupportFragmentManager().findFragmentById(R.id.auth_container);
    }


    /** Whether the stand-in got this command (or WeBank's getfaceid) for this user. */
    private static boolean sent(String cmd, Store.User u) {
        // The trailing [,}] stops a prefix match: for seq_id 12, a line "-> proofidentity
        // {userid=12, …}" matches, but one with userid=123 does not. The \b and the
        // case-insensitive key also accept spellings such as "userId" without matching a longer
        // key that merely ends in "userid".
        Pattern p = Pattern.compile("^-> " + cmd + " .*\\b(?i:userid)=" + u.seq_id + "[,}]");
        return BackendServer.log().stream().anyMatch(l -> p.matcher(l).find());
    }

    /** The user's latest fee order of this type ("1" Alipay, "2" WeChat, "3" manual), or null. */
    private static AuthArea.Order order(Store.User u, String type) {
        // Every order is scanned and each match overwrites found, so the last matching order in
        // the store's list wins; without a match the result stays null.
        AuthArea.Order found = null;
        for (AuthArea.Order o : store().all(AuthArea.Order.class)) {
            if (o.userid.equals(u.seq_id) && o.type.equals(type)) {
                found = o;
            }
        }
        return found;
    }

    /**
     * The user's prefilled ID number fails the check, so the first commit must toast and send
     * nothing; only the valid GOOD_ID and a name get through.
     */
    @Test
    public void identityNumberIsCheckedThenSubmittedAndConfirmed() {
        Store.User u = user("0", "0", "0");
        BasicAuthActivity a = start(BasicAuthActivity.class, null);
        BasicAuthStep1Fragment step1 = page(a, BasicAuthStep1Fragment.class);
        assertEquals("110101199001011234", step1.etId.getText().toString());
        step1.btCommit.performClick();
        waitToast("用户证件号错误");
        assertFalse(sent("proofidentity", u));

        step1.etName.setText("张三");
        step1.etId.setText(GOOD_ID);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fast-click guard
        step1.btCommit.performClick();
        dialogView(a, R.id.ok).performClick(); // 请确认身份信息是否正确
        page(a, BasicAuthStep2Fragment.class);
        // The three values are joined into one string so that a failure shows all of them at once;
        // the identity mark goes to 1 only after the confirmation.
        assertEquals("张三 " + GOOD_ID + " 1", u.name + " " + u.papersnumber + " " + u.onecertificationmark);
    }

    /**
     * All three fee channels are switched off in the store's on/off record, so each checkbox must
     * refuse and the pay button must find no choice.
     */
    @Test
    public void channelsSwitchedOffAreRefused() {
        user("1", "0", "0");
        AuthArea.OnOff onOff = AuthArea.onOff(store());
        onOff.androidalipay = onOff.androidwechat = onOff.androidartificial = "OFF";
        try {
            BasicAuthStep2Fragment step2 = page(start(BasicAuthActivity.class, null), BasicAuthStep2Fragment.class);
            // Waits for the on/off info to load; otherwise the clicks would be judged before the
            // switches are known.
            waitUntil(() -> step2.onoffInfo != null);
            for (View cb : new View[] {step2.cb1, step2.cb2, step2.cb3}) {
                // Resetting before each click makes the assertion see this click's toast and not
                // the one left by the previous checkbox.
                ShadowToast.reset();
                cb.performClick();
                assertEquals("暂不支持", ShadowToast.getTextOfLatestToast());
            }
            step2.btnPay.performClick();
            waitToast("请选择支付方式");
        } finally {
            // The switches are restored in finally so the store keeps its channels on even when an
            // assertion above fails.
            onOff.androidalipay = onOff.androidwechat = onOff.androidartificial = "ON";
        }
    }

    @Test
    public void alipayEndsUnpaid() {
        // cb1 picks the channel whose orders have type "1"; the order stays at status "0" and no
        // transaction inquiry follows the failure toast.
        Store.User u = user("1", "0", "0");
        BasicAuthActivity a = start(BasicAuthActivity.class, null);
        BasicAuthStep2Fragment step2 = page(a, BasicAuthStep2Fragment.class);
        waitUntil(() -> step2.onoffInfo != null);
        step2.cb1.performClick();
        step2.btnPay.performClick();
        waitToast("认证支付失败");
        assertEquals("0", order(u, "1").status);
        assertFalse(sent("transactioninquiry", u));
    }

    @Test
    public void wechatPaymentLeftUnpaidKeepsTheUserOnTheFeeStep() throws Exception {
        Store.User u = user("1", "0", "0");
        BasicAuthActivity a = start(BasicAuthActivity.class, null);
        BasicAuthStep2Fragment step2 = page(a, BasicAuthStep2Fragment.class);
        waitUntil(() -> step2.onoffInfo != null);
        step2.cb2.performClick();
        step2.btnPay.performClick();
        // Waiting for the type "2" order makes sure the pay request has reached the backend before
        // the reply from WeChat is simulated.
        waitUntil(() -> order(u, "2") != null);

        // WeChat comes back to its pay entry with a success code; the order query still says unpaid.
        Bundle b = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent back = new Intent(a, WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"));
        // Starting the pay entry with this intent delivers the success code; the screen then
        // checks the order with orderquery, which still reports it unpaid.
        start(WXPayEntryActivity.class, back);
        waitToast("订单未支付");
        assertTrue(sent("orderquery", u));
        page(a, BasicAuthStep2Fragment.class);
        // The order stays at status "0" and the face mark stays "0", so the fee step remains the
        // current page.
        assertEquals("0 0", order(u, "2").status + " " + u.facecertificationmark);
    }

    @Test
    public void manualPaymentWaitsForReview() {
        Store.User u = user("1", "0", "0");
        BasicAuthActivity a = start(BasicAuthActivity.class, null);
        BasicAuthStep2Fragment step2 = page(a, BasicAuthStep2Fragment.class);
        waitUntil(() -> step2.onoffInfo != null);
        step2.cb3.performClick();
        step2.btnPay.performClick();
        // The pay button only starts ManualPayActivity; its intent is taken from the fee screen
        // and started here to get the screen itself.
        ManualPayActivity m = start(ManualPayActivity.class, nextStarted(a));
        assertEquals("支付金额：¥30.00", m.tv1.getText().toString());
        assertEquals("订单号：" + order(u, "3").ordernumber, m.tv2.getText().toString());
        click(m, R.id.btn_commit);
        dialogView(m, R.id.ok).performClick(); // 请确认您已完成付款
        waitToast("已提交，请等待审核");
        assertTrue(m.isFinishing());
        // Submitting moves the type "3" order to status "2" and sets the certification mark to
        // "1", which RealNameAuthActivity then shows as manual review.
        assertEquals("2 1", order(u, "3").status + " " + u.certificationmark);

        RealNameAuthActivity r = start(RealNameAuthActivity.class, null);
        waitUntil(() -> r.noAuth.getText().toString().equals("人工审核"));
        login(u); // the fee page does not open again while the payment is reviewed
        BasicAuthActivity again = start(BasicAuthActivity.class, null);
        // While the review is pending, BasicAuthActivity finishes at once and only shows the
        // waiting toast.
        assertTrue(again.isFinishing() && ShadowToast.showedToast("人工审核中，请耐心等待"));
    }

    @Test
    public void faceVerificationGetsFaceIdButTheSdkCannotVerifyHere() {
        Store.User u = newUser(null);
        u.papersnumber = GOOD_ID;
        u.onecertificationmark = u.facecertificationmark = "1"; // fee paid
        login(u);
        BasicAuthActivity a = start(BasicAuthActivity.class, null);
        page(a, BasicAuthStepFaceFragment.class).btCommit.performClick();
        waitToast("无法使用相机"); // the SDK's own fail page, so the screen adds no toast of its own
        assertFalse(ShadowToast.showedToast("刷脸失败!无法使用相机"));
        // A face id was requested for this user, but with no verification the face-level call is
        // never sent and the certification mark stays "0".
        assertTrue(sent("getfaceid", u));
        assertFalse(sent("authenticationlvface", u));
        assertEquals("0", u.certificationmark);
    }

    @Test
    public void authenticatedUserRedoesOnceFromTheStart() {
        // Marks 1/1/2 open the finished step; btn1 only appears once that step has loaded.
        Store.User u = user("1", "1", "2");
        BasicAuthActivity a = start(BasicAuthActivity.class, null);
        BasicAuthStep3Fragment step3 = page(a, BasicAuthStep3Fragment.class);
        waitUntil(() -> step3.btn1.getVisibility() == View.VISIBLE);
        step3.btn1.performClick();
        dialogView(a, R.id.ok).performClick(); // 您有一次更改实名认证机会
        page(a, BasicAuthStep1Fragment.class);
        // Confirming the one allowed change resets all three marks to "0" and sends the user back
        // to the identity step.
        assertEquals("0 0 0", u.onecertificationmark + " " + u.facecertificationmark + " " + u.certificationmark);
    }

    @Test
    public void seniorAuthUploadsIdPhotoAfterLv1() throws Exception {
        Store.User u = user("1", "0", "0");
        RealNameAuthActivity r = start(RealNameAuthActivity.class, null);
        // Waiting for the LV1 status means the screen has loaded the user before to_auth is
        // clicked.
        waitUntil(() -> r.tvStatus.getText().toString().equals("已认证"));
        click(r, R.id.to_auth);
        Intent seniorIntent = nextStarted(r);
        SeniorAuthActivity s = start(SeniorAuthActivity.class, seniorIntent);
        u.bcardpath = u.ccardpath = store().url("head.png"); // the other two photos are in already

        click(s, R.id.fl1);
        Intent pick = nextStarted(s);
        ContentValues image = new ContentValues(); // the device's media store holds one photo
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "idcard.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting a media-store row and reading its DATA column gives the file path that the
        // content provider assigns to the image. The bytes of head.png are then written there, so
        // the picker lists a file that really exists.
        Cursor row = s.getContentResolver().query(s.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image), new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File photo = new File(row.getString(0));
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), store().files.get("head.png"));
        // The picker is built from the intent that fl1 started. Clicking its only list item
        // selects the photo, and the picker's result intent is then handed back to the senior
        // screen as the answer to that same request.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        ListView list = (ListView) shadowOf(picker).getContentView();
        shadowOf(list).performItemClick(0);
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitToast("上传成功");
        // The uploaded photo keeps its file name: acardpath ends with it, and the store's files
        // are keyed by that last path segment.
        assertTrue(u.acardpath, u.acardpath.endsWith(photo.getName()));
        assertTrue(store().files.containsKey(u.acardpath.substring(u.acardpath.lastIndexOf('/') + 1)));
        RealNameAuthActivity again = start(RealNameAuthActivity.class, null); // all three in: under review
        waitUntil(() -> again.noAuth.getText().toString().equals("人工审核"));
    }

    @Test
    public void seniorAuthNeedsLv1First() {
        // A blank ID number leaves the user without LV1, so the screen shows 未认证 and refuses to
        // open the senior step.
        Store.User u = newUser(null);
        u.papersnumber = "";
        login(u);
        RealNameAuthActivity r = start(RealNameAuthActivity.class, null);
        waitUntil(() -> r.tvStatus.getText().toString().equals("未认证"));
        click(r, R.id.to_auth);
        waitToast("请先进行LV1基本认证");
        click(r, R.id.to_base);
        // to_base is the way out of the refusal: it starts the basic authentication screen.
        assertEquals(BasicAuthActivity.class.getName(), nextStarted(r).getComponent().getClassName());
    }
}
