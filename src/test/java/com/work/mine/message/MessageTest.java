/*
 * Exercises the message centre, the notice and message lists, personal info, the mine dashboard
 * and the web pages, each against a store user who is logged in first. Pages that are normally
 * tabs are hosted alone in Host, which builds the fragment class named in its intent, and host
 * returns that fragment once started. Lists fill asynchronously, so tests poll with waitUntil, and
 * row clicks advance the main looper so the screens' click guard lets them through. Unread counts
 * and profile fields are read back from the Store.User record to confirm that the screens changed
 * server state.
 */
package com.work.mine.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.work.mine.AppTest;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.SingleFragmentActivity;
import com.work.mine.base.WebviewActivity;
import com.work.mine.ecology.MyBusinessActivity;
import com.work.mine.h5service.WebViewActivity;
import com.work.mine.h5service.js.JSAndroid;
import com.work.mine.home.EcologyFragment;
import com.work.mine.home.MessageCenterFragment;
import com.work.mine.home.MineFragment;
import com.work.mine.home.NoticeListActivity;
import com.work.mine.home.RealNameAuthActivity;
import com.work.mine.my.MyInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.MiningArea;
import backend.OtcArea;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message centre, personal info, the mainshow dashboard and the H5 pages. */
public class MessageTest extends AppTest {

    /** A plain host for a page that no screen of the app hosts here (MineFragment) or that a tab shows. */
    public static class Host extends SingleFragmentActivity {
        /**
         * Builds the fragment class named in the page extra through its no-argument constructor. A
         * missing class or constructor fails the test as IllegalStateException rather than a
         * checked exception.
         */
        @Override
        public BaseFragment createNewFragment() {
            try {
                return (BaseFragment) Class.forName(getIntent().getStringExtra("page")).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String title() {
            // An empty title, so the hosted page is not given a heading by the host.
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseFragment> T host(Class<T> page) {
        // Passes the class name so Host can rebuild the fragment, then returns the one in the base
        // container. The cast is unchecked, so a mismatch only fails where the caller uses the
        // result.
        Host h = start(Host.class, new Intent().putExtra("page", page.getName()));
        return (T) h.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** Clicks the first row once the list is laid out (time runs on, past the fast-click guard). */
    private static void clickFirstRow(RecyclerView list) {
        // Each poll moves the clock 600 ms, which lets the list's data arrive and also spaces this
        // click from any earlier one.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return list.getChildCount() > 0;
        });
        // Child 0 is the first row while the list sits at its top.
        list.getChildAt(0).performClick();
    }

    @Test
    public void messageCentreShowsSummariesBadgesAndTheThreeRows() {
        Store.User u = newUser(null);
        login(u);
        MessageCenterFragment f = host(MessageCenterFragment.class);
        // tv1 stays empty until the summary reply arrives.
        waitUntil(() -> text(f.tv1).length() > 0);
        assertEquals("BGY 上线公告", text(f.tv1));
        assertEquals("BGY 上线公告", text(f.tv4));
        // tv6 and tv9 are the badges: 2 unread notices and 1 unread welcome message for a fresh
        // user.
        assertEquals("2", text(f.tv6));
        assertEquals("欢迎加入", text(f.tv7));
        assertEquals("1", text(f.tv9));
        assertEquals(View.VISIBLE, f.tv9.getVisibility());
        // The rows split the stand-in's notices by type: "1", "2", the rest.
        assertEquals(2, f.itemList1.size());
        assertEquals(1, f.itemList2.size());
        assertEquals(2, f.itemList3.size());
        // The third list holds only type 3 items.
        assertTrue(f.itemList3.stream().allMatch(n -> "3".equals(n.getType())));

        f.llSystem.performClick();
        Intent notices = nextStarted(f.getActivity());
        assertEquals(MessageNoticeActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("notice", notices.getStringExtra("kind"));
    }

    @Test
    public void readingNoticesAndMessagesClearsTheirUnreadCounts() {
        Store.User u = newUser(null);
        login(u);
        assertEquals("3", unread(u)); // the two seeded notices and the welcome message

        MessageNoticeActivity notices = start(MessageNoticeActivity.class, new Intent().putExtra("kind", "notice"));
        waitUntil(() -> notices.itemList.size() == 2);
        assertEquals("BGY 上线公告", notices.itemList.get(0).title);
        clickFirstRow(notices.recyclerview);
        // Opening a notice shows its body in an AlertDialog and marks it read on the server,
        // dropping the unread count from 3 to 2.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(text(message).startsWith("BGY 已上线生态商城"));
        assertEquals("2", unread(u));

        MessageNoticeActivity messages = start(MessageNoticeActivity.class, new Intent().putExtra("kind", "message"));
        waitUntil(() -> messages.itemList.size() == 1);
        clickFirstRow(messages.recyclerview);
        // Reading the welcome message leaves only the other notice unread, 1.
        waitUntil(() -> "1".equals(unread(u)));

        // A fresh centre refetches the counts: one unread notice remains.
        MessageCenterFragment f = host(MessageCenterFragment.class);
        waitUntil(() -> "1".equals(text(f.tv6)));
        assertEquals(View.GONE, f.tv9.getVisibility()); // no unread message: the badge goes
    }

    /** The unreadnumber that queryuser (the main tab badge) reports for the user. */
    private static String unread(Store.User u) {
        // Counts the user's unread entries at call time and returns the count as text for
        // comparing with badges.
        return String.valueOf(u.unread.size());
    }

    @Test
    public void rowsOpenTheLongImageAndTheCourseWhichCountsItsReads() {
        login(newUser(null));
        MessageCenterFragment f = host(MessageCenterFragment.class);
        waitUntil(() -> f.itemList3.size() == 2);
        // A row of the first list opens LongImageActivity with that item's id.
        clickFirstRow(f.recyclerview1);
        Intent image = nextStarted(f.getActivity());
        assertEquals(LongImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(f.itemList1.get(0).getId(), image.getStringExtra("id"));

        // Reads are held as text. Opening the course adds one, so "7" before shows as "阅读 8" at
        // the start of the course info.
        String before = f.itemList3.get(0).getReads();
        clickFirstRow(f.recyclerview3);
        CourseExplainActivity course = start(CourseExplainActivity.class, nextStarted(f.getActivity()));
        String reads = String.valueOf(Integer.parseInt(before) + 1);
        waitUntil(() -> text(course.tvCourseInfo).startsWith("阅读 " + reads));
        assertEquals("如何实名认证", text(course.tvCourseTitle));
    }

    @Test
    public void myInfoSavesTheNicknameUploadsTheAvatarAndOpensRealName() throws Exception {
        Store.User u = newUser(null);
        login(u);
        MyInfoActivity a = start(MyInfoActivity.class, new Intent());
        assertEquals(u.nickname, a.etNickname.getText().toString());

        // A single space is refused like an empty nickname.
        a.etNickname.setText(" ");
        click(a, R.id.bt_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        a.etNickname.setText("小明");
        click(a, R.id.bt_save);
        waitUntil(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小明", u.nickname);

        click(a, R.id.ll_avatar);
        Intent pick = nextStarted(a);
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A three-byte temp file with a PNG suffix; the upload is judged only by its size.
        File png = File.createTempFile("avatar", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> media = new ArrayList<>(Collections.singletonList(new LocalMedia(png.getPath(), png.getPath())));
        // The picker result is delivered by hand: a list holding one LocalMedia under
        // extra_result_media.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", media));
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the upload under the last path segment of the new avatar path, and its
        // 3 bytes show that the whole file arrived.
        String stored = u.headportraitpath.substring(u.headportraitpath.lastIndexOf('/') + 1);
        assertEquals(3, store().files.get(stored).length);

        click(a, R.id.tv_real_name);
        assertEquals(RealNameAuthActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void mineDashboardShowsMainshowAndOpensNoticesAndService() throws Exception {
        Store.User u = newUser(null);
        // 100 BGY are credited so the user can rent the machine with that title, which gives the
        // dashboard a profit to show.
        store().add(u, "BGY", new BigDecimal("100"));
        for (MiningArea.Machine m : store().all(MiningArea.Machine.class)) {
            if (m.title.equals("S9 矿机")) {
                MiningArea.rent(store(), u, m.id, "1", "BGY", "");
            }
        }
        login(u);
        MineFragment f = host(MineFragment.class);
        // mainShow is set once the dashboard reply arrives.
        waitUntil(() -> f.mainShow != null);
        assertEquals("0.5 USDT", text(f.tv2));
        // The expected CNY price is taken from the BGY row of the OTC coin table; if several rows
        // match, the loop keeps the last one.
        String cny = "";
        for (OtcArea.Coin c : store().all(OtcArea.Coin.class)) {
            cny = "BGY".equals(c.otype) ? c.price : cny;
        }
        assertEquals(cny + " CNY", text(f.tv3));
        assertTrue(new BigDecimal(text(f.tv4)).signum() > 0); // the machine's first day of profit
        // After one day of renting, tv5 reads the same as tv4.
        assertEquals(text(f.tv4), text(f.tv5));
        assertTrue(text(f.tvInvite).endsWith(u.invitecode));

        // The message icon opens the list of the two seeded notices, and the service icon opens a
        // page whose url extra is the user's onlineservice link.
        f.ivMessage.performClick();
        NoticeListActivity notices = start(NoticeListActivity.class, nextStarted(f.getActivity()));
        assertEquals(2, notices.itemList.size());
        assertEquals("BGY 上线公告", notices.itemList.get(0).getTitle());
        f.ivService.performClick();
        assertEquals(u.onlineservice, nextStarted(f.getActivity()).getStringExtra("url"));
    }

    @Test
    public void servicePageLoadsWithTheAndroidBridge() {
        Store.User u = newUser(null);
        login(u);
        MyBusinessActivity business = start(MyBusinessActivity.class, new Intent());
        // ll7 on the business screen opens the service page.
        click(business, R.id.ll7);
        WebViewActivity page = start(WebViewActivity.class, nextStarted(business));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(u.onlineservice, shadowOf(web).getLastLoadedUrl());
        // The page registers a JSAndroid under the name Android. writeData stores a value that
        // giveInformation returns, and openAndroid closes the page.
        JSAndroid bridge = (JSAndroid) shadowOf(web).getJavascriptInterface("Android");
        bridge.writeData("token-1");
        assertEquals("token-1", bridge.giveInformation(""));
        bridge.openAndroid("");
        assertTrue(page.isFinishing());
    }

    @Test
    public void whitePaperOpensUnderItsTitle() {
        login(newUser(null));
        EcologyFragment f = host(EcologyFragment.class);
        // queryIcon arrives with the ecology data and carries the white paper url the page must
        // load.
        waitUntil(() -> f.queryIcon != null);
        f.getView().findViewById(R.id.book_ll).performClick();
        WebviewActivity page = start(WebviewActivity.class, nextStarted(f.getActivity()));
        assertEquals("白皮书", text(page.tvTitle));
        assertEquals(f.queryIcon.getBgywhitepaper(), shadowOf(page.webView).getLastLoadedUrl());
    }
}
