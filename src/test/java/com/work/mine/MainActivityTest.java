/*
 * Starts MainActivity under Robolectric, either logged in through AppTest's helpers or as a guest,
 * and drives it through its views. It clicks tabs and drawer items, answers permission requests
 * and presses dialog buttons, then checks the activities started, the toasts, the stored login,
 * the chat account and the downloaded installer file. The drawer only slides when it is drawn, so
 * drawer steps go through frames. The update test raises the advertised version, and the @After
 * method puts it back for the next test.
 */
package com.work.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.work.mine.base.MyApp;
import com.work.mine.ecology.MyBusinessActivity;
import com.work.mine.home.BasicAuthActivity;
import com.work.mine.home.MineShopActivity;
import com.work.mine.home.OtcActivity;
import com.work.mine.home.VideoHomeFragment;
import com.work.mine.login.LoginActivity;
import com.work.mine.my.MyInfoActivity;
import com.work.mine.team.MyTeamActivity;
import com.work.mine.update.DownLoadFragment;
import com.work.mine.utils.Constants;
import com.work.mine.wallet.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import backend.AccountArea;
import backend.Store;
import im.service.ImService;
import okio.Okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tabs and drawer, log out, upgrade and the unread badge. */
public class MainActivityTest extends AppTest {

    @After
    public void noNewerVersion() {
        // Resetting the version keeps later MainActivity launches from offering an update; the
        // "已是最新版本：1.0" toast check also depends on this value.
        AccountArea.androidVersion = "1.0";
    }


    /**
     * Lets ms of looper time pass a frame at a time, drawing each frame: the host draws nothing by
     * itself, and the drawer slides only as it is drawn.
     */
    private static void frames(Activity a, long ms) {
        View decor = a.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so the whole window is drawn each frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // For 500ms this runs 32 steps, t = 0, 16, ..., 496, so the looper advances 512ms in
        // total.
        for (long t = 0; t < ms; t += 16) {
            idle(16);
            decor.draw(canvas);
        }
    }

    /** Opens the drawer from the "我的" tab's menu, clicks the item and checks that the drawer closes. */
    private static void fromDrawer(MainActivity m, int id) {
        ((VideoHomeFragment) m.mFragments.get(4)).ivMenu.performClick();
        frames(m, 500);
        assertTrue(m.drawerLayout.isDrawerOpen(Gravity.LEFT));
        click(m, id);
        frames(m, 500);
        assertFalse(m.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }

    private static void tab(MainActivity m, int i) {
        // Clicking the tab view itself means the activity's own tab handling, including the login
        // check, decides whether the page changes.
        m.tablayout.getChildAt(i).performClick();
    }

    /** The user answers the screen's last permission request. */
    private static void answerPermissions(Activity a, int requestCode, boolean grant) {
        PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // Checks that the last request came from the expected feature before answering it.
        assertEquals(requestCode, req.requestCode);
        // The recorded permission dialog is consumed here so that a later nextStarted sees the
        // screen's own next activity.
        Intent dialog = shadowOf(a).peekNextStartedActivity(); // the platform's permission dialog, if recorded
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(a).getNextStartedActivity();
        }
        if (grant) {
            // Permissions are granted on the application before the callback runs, so permission
            // checks made inside it succeed.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        }
        int[] results = new int[req.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(requestCode, req.requestedPermissions, results);
    }

    @Test
    public void everyTabAndDrawerItemOpensItsScreen() {
        Store.User u = newUser(null);
        login(u);
        MainActivity m = start(MainActivity.class, null);
        // Every one of the five tabs must switch the pager and show a resumed fragment.
        for (int i = 0; i < 5; i++) {
            tab(m, i);
            Fragment f = m.mFragments.get(i);
            assertEquals(i, m.viewpager.getCurrentItem());
            assertTrue(f.isResumed() && f.getView().isShown());
        }
        // screens and items run in parallel: the drawer item at index i must start screens[i].
        Class<?>[] screens = {MyInfoActivity.class, BasicAuthActivity.class, MyTeamActivity.class, WalletActivity.class,
                MineShopActivity.class, MyBusinessActivity.class, OtcActivity.class};
        int[] items = {R.id.m_home, R.id.m_info, R.id.m_team, R.id.m_wallet, R.id.m_machine, R.id.m_shang, R.id.m_otc};
        for (int i = 0; i < items.length; i++) {
            fromDrawer(m, items[i]);
            assertEquals(screens[i].getName(), nextStarted(m).getComponent().getClassName());
        }
        // With the version at 1.0, the update item only toasts and the settings item starts
        // nothing.
        fromDrawer(m, R.id.m_update);
        waitUntil(() -> "已是最新版本：1.0".equals(ShadowToast.getTextOfLatestToast()));
        fromDrawer(m, R.id.m_settings);
        assertNull(shadowOf(m).getNextStartedActivity());

        // Request code 303 is the camera and storage request behind the "+" button.
        click(m, R.id.btn_add); // "+": the user first refuses the camera and storage, then allows them
        answerPermissions(m, 303, false);
        assertEquals("您拒绝了【 存储  相机 】权限，暂无法使用该功能", ((TextView) dialogView(m, R.id.message)).getText().toString());
        idle(1000);
        click(m, R.id.btn_add);
        answerPermissions(m, 303, true);
        // Once the permissions are granted, the short-video dialog fragment is shown instead of
        // the refusal message.
        waitUntil(() -> m.mShortVideoDialog != null && m.mShortVideoDialog.isAdded());
    }

    @Test
    public void aGuestIsSentToLoginByTheLoggedInTabsAndThePlusButton() {
        MainActivity m = start(MainActivity.class, null);
        // Tabs 1, 3 and 4 need a login: the pager must stay on page 0 and each tap must start
        // LoginActivity.
        for (int i : new int[] {1, 3, 4}) {
            tab(m, i);
            assertEquals(0, m.viewpager.getCurrentItem());
            assertEquals(LoginActivity.class.getName(), nextStarted(m).getComponent().getClassName());
        }
        click(m, R.id.btn_add);
        assertEquals(LoginActivity.class.getName(), nextStarted(m).getComponent().getClassName());
    }

    @Test
    public void theMessagesTabShowsTheUnreadCount() {
        Store.User u = newUser(null);
        login(u);
        MainActivity m = start(MainActivity.class, null);
        // The badge is the second child of tab 1's view.
        TextView badge = (TextView) ((ViewGroup) m.tablayout.getChildAt(1)).getChildAt(1);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        // The badge shows the size of the user's unread list in the store.
        assertEquals(String.valueOf(u.unread.size()), badge.getText().toString());
    }

    @Test
    public void logOutReturnsToAFreshLoginAndClearsTheStoredLogin() {
        Store.User u = newUser(null);
        login(u);
        // The chat account is signed in first, so the test can show that logging out signs it out
        // too.
        ImService.login(u.seq_id);
        MainActivity m = start(MainActivity.class, null);
        tab(m, 4);
        fromDrawer(m, R.id.m_logout);
        assertEquals("确认要退出吗？", ((TextView) dialogView(m, R.id.message)).getText().toString());
        dialogView(m, R.id.ok).performClick();
        Intent next = nextStarted(m);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly NEW_TASK | CLEAR_TASK, so the login screen replaces the whole
        // back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(MyApp.app.hasLogin());
        assertEquals("", SPUtils.getInstance().getString("sp_user"));
        assertEquals("", SPUtils.getInstance().getString("sp_abcd"));
        assertNull(ImService.account());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // A newer advertised version makes the update fragment open at startup, even with no user
        // logged in.
        AccountArea.androidVersion = "1.1";
        MainActivity m = start(MainActivity.class, null);
        waitUntil(() -> m.downLoadFragment != null && m.downLoadFragment.getView() != null);
        DownLoadFragment d = m.downLoadFragment;
        assertEquals("1.1", d.version.getText().toString());
        // The update dialog cannot be dismissed without choosing a button.
        assertFalse(d.isCancelable());
        d.positiveButton.performClick();
        // Request code 302 is the download's permission request.
        answerPermissions(m, 302, true);
        Intent allow = nextStarted(m); // installs from this app not yet allowed: the settings screen
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        assertEquals("package:" + m.getPackageName(), allow.getDataString());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // After installs are allowed, returning from the settings screen, even with
        // RESULT_CANCELED, leads the app to start the installer.
        shadowOf(m).receiveResult(allow, Activity.RESULT_CANCELED, null);
        Intent install = nextStarted(m);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The served file must match byte for byte both the file at APK_PATH and what the
        // installer intent's content URI reads.
        byte[] apk = store().files.get("mine-1.1.apk");
        assertArrayEquals(apk, Files.readAllBytes(new File(Constants.APK_PATH).toPath()));
        assertArrayEquals(apk, Okio.buffer(Okio.source(m.getContentResolver().openInputStream(install.getData()))).readByteArray());
        assertFalse(d.isAdded());
    }
}
