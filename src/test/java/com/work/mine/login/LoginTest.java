/*
 * Drives the splash, login, country picker, SMS device check, registration and password reset
 * screens under Robolectric, and checks what each screen starts, toasts and stores against
 * BackendServer and its Store. Each test builds a user with newUser and may store a login with
 * login first. It then walks the screens one at a time, handing each started intent to the next
 * start call. Screens answer on later frames, so steps are paced with idle and waitUntil. SMS
 * codes are read back through BackendServer.lastCode rather than typed as fixed values.
 */
package com.work.mine.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.sahooz.library.PickActivity;
import com.work.mine.AppTest;
import com.work.mine.MainActivity;
import com.work.mine.R;
import com.work.mine.base.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;
import im.service.ImService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the login screens against the stand-in's accounts and SMS log. */
public class LoginTest extends AppTest {

    /**
     * Replaces the field's whole text, so any input filter or text watcher on it still sees the
     * value; registerChecksItsFieldsInOrder relies on this for the name field.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }


    /** Clicks the view and waits for the toast it brings. */
    private static void expectToast(Activity a, int id, String text) {
        // Clearing first means the wait below can match only a toast raised by this click, not an
        // identical one left from an earlier step.
        ShadowToast.reset();
        idle(0); // ButterKnife takes one click a frame
        click(a, id);
        // Blocks until the latest toast equals the expected text, since a request such as signin
        // or send may answer several frames later.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen the splash opens after its 3 s countdown, once the silent signin (if any) is answered. */
    private static Intent afterSplash() {
        // Started with no intent. When a login is stored, the splash first signs in silently and
        // sets userRet on the reply, so the countdown is only checked after that.
        SplashActivity a = start(SplashActivity.class, null);
        if (MyApp.app.hasLogin()) {
            waitUntil(() -> a.userRet != null);
        }
        // The countdown is checked on both sides of 3000 ms: after 2900 ms nothing has been
        // started, and after another 100 ms the splash is finishing and has started its next
        // screen.
        assertEquals("3s", a.tv1.getText().toString());
        idle(2900);
        assertNull(shadowOf(a).peekNextStartedActivity());
        idle(100);
        assertTrue(a.isFinishing());
        // getNextStartedActivity consumes the intent, so each call to afterSplash hands its intent
        // out once.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The login screen, filled in and committed. */
    private static LoginActivity logIn(String phone, String pwd) {
        // Started with no intent, so the country code is the screen's default. The click only
        // sends the request; callers wait for the outcome themselves through nextStarted or
        // waitUntil.
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, pwd);
        click(a, R.id.bt_commit);
        return a;
    }

    @Test
    public void aGuestReachesTheMainScreen() {
        // With no stored login the splash skips signin and goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
        assertFalse(MyApp.app.hasLogin());
    }

    @Test
    public void aStoredLoginIsSignedInSilently() {
        Store.User u = newUser(null);
        login(u);
        u.nickname = "改过的昵称"; // the signin reply, not the stored copy, becomes the user
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
        assertEquals("改过的昵称", MyApp.app.getUser().getNickname());
        // The silent signin also logs the IM layer in under the user's seq_id.
        assertEquals(u.seq_id, ImService.account());
    }

    @Test
    public void aStoredLoginWithAChangedPasswordGetsAFreshLoginScreen() {
        Store.User u = newUser(null);
        login(u);
        // The password is changed on the server record only, so the stored credentials now fail at
        // signin.
        u.pwd = "654321";
        Intent next = afterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both flags are set: the login screen replaces the whole task rather than stacking on the
        // splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // The failed signin empties the stored user and leaves the app logged out.
        assertEquals("", SPUtils.getInstance().getString("sp_user"));
        assertFalse(MyApp.app.hasLogin());
    }

    @Test
    public void aPasswordLoginOpensTheMainScreenAndStoresTheLogin() {
        Store.User u = newUser(null);
        LoginActivity a = logIn(u.phonenumber, "123456");
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals(u.seq_id, MyApp.app.getUserId());
        // sp_user holds the user as JSON and is matched here by its seq_id field; sp_abcd holds
        // the password as typed.
        assertTrue(SPUtils.getInstance().getString("sp_user").contains("\"seq_id\":\"" + u.seq_id + "\""));
        assertEquals("123456", SPUtils.getInstance().getString("sp_abcd"));
        assertEquals(u.seq_id, ImService.account());
    }

    @Test
    public void theLoginScreenPromptsRefusesAndTakesTheCountryAndShowsTheAgreement() {
        Store.User u = newUser(null);
        // Checks run in order: an empty phone is reported first, then an empty password, then a
        // wrong password from the server.
        LoginActivity a = logIn("", "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, u.phonenumber);
        expectToast(a, R.id.bt_commit, "请输入密码");
        type(a, R.id.et_pwd, "000000");
        expectToast(a, R.id.bt_commit, "手机号或密码错误");
        assertFalse(MyApp.app.hasLogin());

        // Round trip through the country picker. It is built from the started intent, item 1 is
        // clicked, and its result is passed back to the login screen by hand through
        // receiveResult.
        click(a, R.id.tv_country);
        Intent pick = nextStarted(a);
        PickActivity p = Robolectric.buildActivity(PickActivity.class, pick).setup().get();
        ListView list = (ListView) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 1, 1); // 中国香港 +852
        shadowOf(a).receiveResult(pick, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals("+852", a.tvCountry.getText().toString());
        expectToast(a, R.id.bt_commit, "手机号或密码错误");
        // The retried signin sends the phone prefixed with the picked code and a dash, along with
        // the device id and password, as the server log records.
        assertTrue(BackendServer.log().contains("-> signin {phonemodel=" + DeviceUtils.getUniqueDeviceId()
                + ", pwd=000000, phone=852-" + u.phonenumber + "}"));

        // The agreement opens in a dialog whose WebView loads a bundled asset file.
        click(a, R.id.tv_protocol);
        WebView web = dialogView(a, R.id.webview);
        assertEquals("file:///android_asset/agreement.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNewDeviceLogsInWithTheSmsCode() {
        Store.User u = newUser(null);
        // Clearing the stored device makes this phone unknown to the server. A correct password
        // then brings up the slide panel instead of logging in.
        u.device = null;
        LoginActivity a = logIn(u.phonenumber, "123456");
        waitUntil(() -> a.slideRl.getVisibility() == View.VISIBLE);
        assertFalse(MyApp.app.hasLogin());
        String phone = a.etPhone.getText().toString();
        a.etPhone.setText(""); // slid with no number: no code is sent and the slider stays usable
        a.sbProgress.setProgress(a.sbProgress.getMax());
        assertTrue(a.sbProgress.isEnabled());
        a.sbProgress.setProgress(0);
        a.etPhone.setText(phone);
        // A full slide with a number present starts VerifyCodeActivity, carrying the prefixed
        // phone as the server stores it.
        a.sbProgress.setProgress(a.sbProgress.getMax());
        Intent next = nextStarted(a);
        assertEquals(u.phone, next.getStringExtra("phone"));

        // The code goes into child 1 of the code view, the EditText; entering it completes the
        // login without a further click.
        VerifyCodeActivity v = start(VerifyCodeActivity.class, next);
        ((EditText) v.vcvView.getChildAt(1)).setText(BackendServer.lastCode(u.phone, "1"));
        assertEquals(MainActivity.class.getName(), nextStarted(v).getComponent().getClassName());
        // Verifying records this device's id on the user.
        assertEquals(DeviceUtils.getUniqueDeviceId(), u.device);
        assertEquals(u.seq_id, MyApp.app.getUserId());
        assertTrue(SPUtils.getInstance().getString("sp_user").contains(u.seq_id));
    }

    @Test
    public void aNewUserRegistersWithAnInviteCodeThenLogsIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        RegisterActivity r = start(RegisterActivity.class, nextStarted(login));
        // Eleven digits from the clock: 137 plus nanoTime modulo 10^8, zero padded. For example,
        // nanoTime ending 12345 gives 13700012345, so repeated runs rarely pick a number already
        // registered.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        type(r, R.id.et_phone, phone);
        expectToast(r, R.id.bt_send, "验证码已发送");
        // Registration codes are looked up under the 86-prefixed number, the default country code
        // of the screen.
        type(r, R.id.et_code, BackendServer.lastCode("86-" + phone, "2"));
        type(r, R.id.et_name, "张三");
        type(r, R.id.et_id, "11010519491231002X");
        type(r, R.id.et_pwd, "abc123");
        // SEED01 has to exist as an invite code in the store for the commit to succeed.
        type(r, R.id.et_invite, "SEED01");
        r.cbAgree.setChecked(true);
        expectToast(r, R.id.bt_commit, "注册成功");
        assertEquals(LoginActivity.class.getName(), nextStarted(r).getComponent().getClassName());
        Store.User u = store().byPhone("86-" + phone);
        assertEquals("SEED01", u.reginvitecode);
        assertEquals("张三", u.name);

        LoginActivity a = logIn(phone, "abc123");
        waitUntil(() -> a.slideRl.getVisibility() == View.VISIBLE); // accepted; this device is new
    }

    @Test
    public void registerChecksItsFieldsInOrder() {
        // Each commit reports only the first failing field, so the fields are filled one at a time
        // in the order the screen checks them.
        RegisterActivity r = start(RegisterActivity.class, null);
        expectToast(r, R.id.bt_commit, "请输入手机号");
        type(r, R.id.et_phone, "13711112222");
        expectToast(r, R.id.bt_commit, "请输入验证码");
        type(r, R.id.et_code, "123456");
        type(r, R.id.et_name, "Li李四9");
        assertEquals("李四", r.etName.getText().toString()); // Chinese only
        type(r, R.id.et_name, "");
        expectToast(r, R.id.bt_commit, "请输入姓名");
        type(r, R.id.et_name, "李四");
        expectToast(r, R.id.bt_commit, "请输入身份证号");
        // The same number with a different final character is refused as invalid, while the
        // version ending in X passes the check.
        type(r, R.id.et_id, "110105194912310021");
        expectToast(r, R.id.bt_commit, "请输入有效身份证号");
        type(r, R.id.et_id, "11010519491231002X");
        // Five characters is below the 6 to 20 length the screen requires.
        type(r, R.id.et_pwd, "abc12");
        expectToast(r, R.id.bt_commit, "请输入6-20位字母、数字");
        type(r, R.id.et_pwd, "abc123");
        expectToast(r, R.id.bt_commit, "请输入邀请码");
        // An unknown invite code passes the local checks. The agreement box is checked next, and
        // only after that does the server refuse the code.
        type(r, R.id.et_invite, "NOSUCH");
        expectToast(r, R.id.bt_commit, "请先同意用户协议");
        r.cbAgree.setChecked(true);
        expectToast(r, R.id.bt_commit, "邀请码不存在");
        // Nothing was registered along the way.
        assertNull(store().byPhone("86-13711112222"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        Store.User u = newUser(null);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone, u.phonenumber);
        click(login, R.id.tv_forget);
        // The forget screen receives the phone already typed on the login screen.
        ForgetPasswordActivity f = start(ForgetPasswordActivity.class, nextStarted(login));
        assertEquals(u.phonenumber, f.etPhone.getText().toString());
        expectToast(f, R.id.bt_send, "验证码已发送");
        type(f, R.id.et_code, BackendServer.lastCode(u.phone, "3"));
        type(f, R.id.et_pwd, "654321");
        type(f, R.id.et_pwd_again, "654322");
        // A mismatched confirmation is caught before anything is sent.
        expectToast(f, R.id.bt_commit, "两次输入的密码不一致");
        type(f, R.id.et_pwd_again, "654321");
        expectToast(f, R.id.bt_commit, "密码重置成功");
        assertTrue(f.isFinishing());
        // u is the store's own record, so the reset shows on it directly.
        assertEquals("654321", u.pwd);
    }
}
