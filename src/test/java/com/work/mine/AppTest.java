package com.work.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.work.mine.base.MyApp;
import com.work.mine.entity.UserEbo;
import com.work.mine.okhttp.OkHttpUtil;
import com.work.mine.widgets.VerifyCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric and talks to the backend stand-in, started
 * once in-process on a free port of this machine and named to the app by the "mine.server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    private static final AtomicInteger phones = new AtomicInteger(1000);

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("mine.server", server.base());
            System.setProperty("mine.faceid.url", server.base() + "getfaceid");
        }
    }

    /** Lets no reply of this test's requests reach the next test's screens. */
    @After
    public void settleRequests() {
        Dispatcher d = OkHttpUtil.mOkHttpClient.dispatcher();
        d.cancelAll();
        waitUntil(() -> d.runningCallsCount() == 0);
    }

    protected static Store store() {
        return server.store;
    }

    /** A new account invited by the given one (or by the seeded account), with its device confirmed. */
    protected static Store.User newUser(Store.User inviter) {
        String phone = "86-139" + String.format("%08d", phones.incrementAndGet());
        Store.User u = store().addUser(phone, "123456", "测试", "110101199001011234",
                inviter == null ? "SEED01" : inviter.invitecode);
        u.device = com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();
        return u;
    }

    /** Stores the account as the login screen does after a password login. */
    protected static UserEbo login(Store.User u) {
        String json = new Gson().toJson(u);
        SPUtils.getInstance().put("country_code", "86");
        SPUtils.getInstance().put("user_name", u.phonenumber);
        SPUtils.getInstance().put("sp_abcd", u.pwd);
        SPUtils.getInstance().put("sp_user", json);
        UserEbo user = new Gson().fromJson(json, UserEbo.class);
        MyApp.app.setUser(user);
        return user;
    }

    /** A new logged-in user holding these amounts ("BGY", "100", ...). */
    protected static Store.User user(String... coinAmounts) throws Exception {
        Store.User u = newUser(null);
        for (int i = 0; i < coinAmounts.length; i += 2) {
            store().add(u, coinAmounts[i], new BigDecimal(coinAmounts[i + 1]));
        }
        login(u);
        return u;
    }

    protected static String balance(Store.User u, String coin) {
        return store().balance(u, coin).stripTrailingZeros().toPlainString();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (replies from the stand-in arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper's clock forward. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void waitToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** Types the SMS code the stand-in logged for this phone and type into the open code dialog. */
    protected static void enterCode(FragmentActivity a, Store.User u, String type) {
        VerifyCodeView verify = dialogView(a, R.id.verify);
        waitUntil(() -> BackendServer.lastCode(u.phone, type) != null);
        ((EditText) verify.getChildAt(1)).setText(BackendServer.lastCode(u.phone, type));
        dialogView(a, R.id.bt_commit).performClick();
    }

    /** Waits for the next toast and returns its text. */
    protected static String toast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity a) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
    }

    /** Waits for a view with this id in an open dialog (NiceDialog) of the activity or of its fragments. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T dialogView(FragmentActivity a, int id) {
        waitUntil(() -> inDialog(a.getSupportFragmentManager(), id) != null);
        return (T) inDialog(a.getSupportFragmentManager(), id);
    }

    private static View inDialog(FragmentManager fm, int id) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            View v = f instanceof DialogFragment && f.getView() != null ? f.getView().findViewById(id) : null;
            if (v == null && f.isAdded()) {
                v = inDialog(f.getChildFragmentManager(), id);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
