/*
 * Drives the short-video screens under Robolectric and checks each outcome twice: on the views and
 * lists the screens hold, and on the backend store objects behind them (Video, Follow, Comment,
 * user balances). Tests open MainActivity through feed() or profile(), or open author, player and
 * comment screens from an intent. They then click, tap or swipe, wait for the replies, and
 * compare. The helpers find the pager page now shown and the store Video behind it. They also find
 * the intent a screen started, copied through a Parcel so the next screen gets extras as a device
 * would deliver them. feed() and profile() set the main field, so a test must call one of them (or
 * start main itself) before it uses main.
 */
package com.work.mine.video;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.tencent.rtmp.TXVodPlayer;
import com.work.mine.AppTest;
import com.work.mine.MainActivity;
import com.work.mine.R;
import com.work.mine.entity.CommentData;
import com.work.mine.entity.VideoEbo;
import com.work.mine.home.AuthorHomeActivity;
import com.work.mine.home.BaseVideoPlayerFragment;
import com.work.mine.home.FollowFanActivity;
import com.work.mine.home.MainCommentActivity;
import com.work.mine.home.MainFragment;
import com.work.mine.home.ModifySignActivity;
import com.work.mine.home.VideoHomeFragment;
import com.work.mine.home.VideoPlayerActivity;
import com.work.mine.home.VideoPlayerFragment;
import com.work.mine.login.LoginActivity;
import com.work.mine.okhttp.OkHttpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.TimerTask;

import backend.Store;
import backend.VideoArea;
import backend.VideoArea.Video;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The short-video screens against the stand-in, which seeds three approved videos. */
public class VideoTest extends AppTest {
    /**
     * Set by feed(), profile() or a test's own start, and null before that; the tab clicks and
     * nextStarted(main) calls depend on it.
     */
    private MainActivity main;
    /**
     * Only feed() keeps a controller, so only feed-based tests can pause, stop and destroy
     * MainActivity later.
     */
    private ActivityController<MainActivity> mainController;

    /** MainActivity's home tab: the random feed, loaded, its first video playing. */
    private VideoPlayerFragment feed() {
        // setup() takes the activity through create, start and resume. The controller is kept so a
        // test can later close the screen at a chosen moment.
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = mainController.get();
        VideoPlayerFragment f = ((MainFragment) main.mFragments.get(0)).feedFragment;
        // The list fills only once the feed reply arrives. The extra 500 ms lets the first page
        // start its player, which the tests then check with isPlaying().
        waitUntil(() -> !f.mTCLiveInfoList.isEmpty());
        idle(500);
        return f;
    }

    /** MainActivity's profile tab ("我的"), loaded. */
    private VideoHomeFragment profile() {
        // Started without a controller, unlike feed(), so this activity is never destroyed within
        // the test.
        main = start(MainActivity.class, new Intent());
        main.viewpager.setCurrentItem(4);
        // Index 4 of mFragments is the same page that setCurrentItem(4) brings into view.
        VideoHomeFragment h = (VideoHomeFragment) main.mFragments.get(4);
        // videoInfo stays null until the profile reply is handled, so its non-null value marks the
        // tab as loaded.
        waitUntil(() -> h.videoInfo != null);
        return h;
    }

    /** The player that a tap on a row opened. */
    private static BaseVideoPlayerFragment player(Intent opened) {
        // The player screen hosts its player as its first fragment. The 500 ms idle lets that
        // fragment load its pages before a test reads them.
        VideoPlayerActivity a = start(VideoPlayerActivity.class, opened);
        idle(500);
        return (BaseVideoPlayerFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    /** The intent the activity started, through a parcel as on a device (extras are copies). */
    private static Intent opened(Activity a) {
        Parcel p = Parcel.obtain();
        nextStarted(a).writeToParcel(p, 0);
        // The write leaves the position at the end, so it is rewound before the copy is read back.
        // The parcel is recycled only after createFromParcel has built the copy.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private static View page(BaseVideoPlayerFragment f, int id) {
        // Each page view is looked up by an id equal to its position, so mCurrentPosition selects
        // the page on screen. A child is then found inside that page.
        return f.mVerticalViewPager.findViewById(f.mCurrentPosition).findViewById(id);
    }

    private static Video shown(BaseVideoPlayerFragment f) {
        // The shown video is matched to the store by video id. get() throws NoSuchElementException
        // if the store holds no such video.
        String id = f.mTCLiveInfoList.get(f.mCurrentPosition).getVideoId();
        return store().all(Video.class).stream().filter(v -> v.id.equals(id)).findFirst().get();
    }

    private static Video approved(Store.User u, String title) {
        Video v = VideoArea.add(store(), u, title, "", "");
        // Status "2" is what the screens treat as approved and playable. A plain add leaves a work
        // under review ("1", as the publish test checks), and deleting sets "3".
        v.status = "2";
        return v;
    }

    private static boolean follows(Store.User from, Store.User to) {
        // The follow is looked up in the store itself, not on screen, by comparing seq_id values
        // in the direction from → to.
        return store().all(VideoArea.Follow.class).stream().anyMatch(f -> f.from.equals(from.seq_id) && f.to.equals(to.seq_id));
    }

    private static String texts(View... views) {
        StringBuilder b = new StringBuilder();
        for (View v : views) {
            // The separator is added only once b has text. "a", "b" gives "a | b", but an empty
            // first text gives just "b". Every argument must be a TextView, or the cast throws
            // ClassCastException.
            b.append(b.length() == 0 ? "" : " | ").append(((TextView) v).getText());
        }
        return b.toString();
    }

    /** Row i of the list, laid out (not the empty view). */
    private static View row(RecyclerView list, int i) {
        // Waits until at least i + 1 children are laid out and child i is a row (view type 0).
        // Without this, a list still showing its empty view would pass that view back.
        waitUntil(() -> list.getChildCount() > i && list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 0);
        return list.getChildAt(i);
    }

    private static void waitLatestToast(String text) {
        // Only the latest toast is compared, so waiting twice for the same text needs a different
        // toast in between, as follow-then-unfollow gives.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }


    /** A tap on the video; two within 300 ms are a double tap. */
    private static void tap(View v) {
        // Down and up share one time and point on the Robolectric clock. A tap sent again before
        // idle moves that clock past 300 ms counts as a double tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void feedPlaysRandomVideosPausesOnTapAndFetchesMoreNearTheEnd() {
        login(newUser(null));
        VideoPlayerFragment f = feed();
        assertEquals(shown(f).title, texts(page(f, R.id.tv_desc)));
        assertTrue(f.mTXVodPlayer.isPlaying());
        // A single tap pauses playback. The 400 ms idle takes the clock past the double-tap
        // window, so the tap is handled as single.
        tap(page(f, R.id.like_mask));
        idle(400);
        assertFalse(f.mTXVodPlayer.isPlaying());
        assertEquals(View.VISIBLE, f.ivPlay.getVisibility());
        tap(page(f, R.id.like_mask));
        idle(400);
        assertTrue(f.mTXVodPlayer.isPlaying());

        // Sending NULL makes each @Bus subscriber for this tag be called with no argument.
        BusUtils.post("event_add_comment", BusUtils.NULL); // a comment added: its count shown again
        idle(500);
        int n = f.mTCLiveInfoList.size();
        // Jumping to the last but one page is what makes the feed request another batch. The list
        // size n taken above is what the wait compares against.
        f.mVerticalViewPager.setCurrentItem(n - 2, false); // swiped on to the last but one
        // The player object is saved here so the check below proves the same player kept playing
        // while rows were appended.
        TXVodPlayer watched = f.mTXVodPlayer;
        waitUntil(() -> f.mTCLiveInfoList.size() > n);
        idle(500);
        assertTrue(watched.isPlaying()); // more videos appended, the one watched plays on

        // 首页 reselected, then the screen closed before the countdown reply is handled
        main.tablayout.getChildAt(0).performClick();
        Dispatcher d = OkHttpUtil.mOkHttpClient.dispatcher();
        while (d.runningCallsCount() > 0) SystemClock.sleep(20);
        mainController.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The queued reply ran after destroy without throwing, and the fragment no longer has a
        // view.
        assertEquals(null, f.getView());
    }

    @Test
    public void watchingPaysTheCountdownAndTheFirstFullViewOfAVideo() {
        Store.User me = newUser(null);
        login(me);
        VideoPlayerFragment f = feed();
        // The countdown starts from 30 seconds.
        assertEquals("30", texts(f.cpv));
        idle(31_000); // the countdown, and the video played to its end three times
        waitUntil(() -> "+0.01".equals(texts(f.tvReward)));
        waitUntil(() -> { idle(100); return f.gifZone.getVisibility() == View.GONE; }); // the reward animation ran once
        // compareTo ignores scale, so 0.0110 would also match. The 0.011 balance is the 0.01
        // countdown reward shown above plus 0.001 from the video's first full view.
        waitUntil(() -> store().balance(me, "BGY").compareTo(new BigDecimal("0.011")) == 0);
        // Plays are counted in the store, and the three loops through the video within 31 s must
        // add at least two.
        assertTrue(shown(f).plays >= 2);
        assertEquals(View.VISIBLE, f.cpv.getVisibility()); // the next round counts down
    }

    @Test
    public void heartAndDoubleTapLikeAndALikeCountsOncePerUser() {
        Store.User me = newUser(null);
        login(me);
        VideoPlayerFragment f = feed();
        Video v = shown(f);
        int likes = v.likers.size();
        // Four taps in a row make two double taps, yet the checks below expect the like count to
        // rise by exactly one.
        for (int i = 0; i < 4; i++) { // two double taps
            tap(page(f, R.id.like_mask));
        }
        waitUntil(() -> v.likers.contains(me.seq_id));
        assertEquals("" + (likes + 1), texts(page(f, R.id.likes)));
        page(f, R.id.heart_button).performClick(); // one unlike takes the one like away
        waitUntil(() -> !v.likers.contains(me.seq_id));
        assertEquals("" + likes, texts(page(f, R.id.likes)));
        page(f, R.id.heart_button).performClick();
        waitUntil(() -> v.likers.contains(me.seq_id));
        assertEquals("" + (likes + 1), texts(page(f, R.id.likes)));
        // With an empty likes string on the row, the unlike below must still reach the store, as
        // the wait for the liker's removal checks.
        f.mTCLiveInfoList.get(f.mCurrentPosition).setLikes(""); // a reply that gave no count
        page(f, R.id.heart_button).performClick();
        waitUntil(() -> !v.likers.contains(me.seq_id));
    }

    @Test
    public void aVideoOverAMinuteShowsItsTimeOnTheSeekBarUntilTheScreenCloses() {
        // nominalMs is static, so the finally block puts back 10_000 for the other tests even when
        // an assertion fails. 75_000 ms is 75 s, which shows as 01:15.
        TXVodPlayer.nominalMs = 75_000;
        try {
            login(newUser(null));
            VideoPlayerFragment f = feed();
            f.mVerticalViewPager.setCurrentItem(1, false); // a prepared video comes into view
            waitUntil(() -> f.seekBar.getVisibility() == View.VISIBLE);
            f.mTXVodPlayer.pause();
            // The player is paused first so the seek position holds. seek(75) goes to second 75,
            // the end of the video, giving "01:15 / 01:15".
            f.mTXVodPlayer.seek(75);
            waitUntil(() -> "01:15 / 01:15".equals(f.ptime.getText().toString()));
            mainController.pause().stop().destroy();
            // java.util.Timer throws IllegalStateException from schedule once it has been
            // cancelled. This proves that closing the screen cancelled the seek bar's timer.
            assertThrows(IllegalStateException.class, () -> f.timer.schedule(new TimerTask() { // cancelled
                @Override public void run() {}
            }, 0));
        } finally {
            TXVodPlayer.nominalMs = 10_000;
        }
    }

    @Test
    public void followTogglesFromThePlayerAndTheAuthorPage() {
        Store.User me = newUser(null);
        login(me);
        VideoPlayerFragment f = feed();
        Store.User author = store().users.get(shown(f).userid);
        page(f, R.id.iv_attention).performClick();
        waitLatestToast("关注成功");
        assertTrue(follows(me, author));
        page(f, R.id.iv_attention).performClick();
        waitLatestToast("取消关注");
        assertFalse(follows(me, author));

        page(f, R.id.player_civ_avatar).performClick();
        // The avatar click started AuthorHomeActivity from main, and its intent is read back from
        // there.
        AuthorHomeActivity a = start(AuthorHomeActivity.class, opened(main));
        waitUntil(() -> a.videoInfo != null);
        click(a, R.id.ivAtten);
        waitLatestToast("关注成功");
        // A follow made on the author page is also written onto the player's row for that video.
        assertEquals("1", f.mTCLiveInfoList.get(f.mCurrentPosition).getCurrentuserisfollow());
        click(a, R.id.ivAtten);
        waitLatestToast("取消关注");
        assertFalse(follows(me, author));
    }

    @Test
    public void authorPageShowsTheHeaderTheWorksAndTheLikes() {
        Store.User author = newUser(null), fan = newUser(null);
        author.nickname = "阿花";
        author.viplevel = "2";
        author.videosign = "记录生活";
        approved(author, "作品一").likers.add(fan.seq_id);
        approved(author, "作品二");
        approved(fan, "粉丝的作品").likers.add(author.seq_id);
        VideoArea.follow(store(), fan, author);
        login(newUser(null));
        AuthorHomeActivity a = start(AuthorHomeActivity.class, new Intent().putExtra("uid", author.seq_id));
        waitUntil(() -> a.videoInfo != null);
        // The numbers are: 1 like (the fan liked 作品一), 1 fan (the fan follows the author) and 0
        // follows.
        assertEquals("阿花 | V2会员 | 星矿号: " + author.invitecode + " | 记录生活 | 1 | 1 | 0", // likes, fans, follows
                texts(a.tvName, a.tvLevel, a.tvAccount, a.ivSign, a.tv1, a.tv2, a.tv3));
        waitUntil(() -> a.fragment1.itemList.size() == 2 && a.fragment2.itemList.size() == 1);
        // Works are listed newest first, so 作品二 comes before 作品一.
        assertEquals("作品二", a.fragment1.itemList.get(0).getTitle());
        // fragment2 lists the works the author liked, here only the fan's video.
        assertEquals("粉丝的作品", a.fragment2.itemList.get(0).getTitle());
        row(a.fragment1.recyclerview, 1).performClick();
        // Row 1 is 作品一, so the player must open on that video rather than on the first row.
        assertEquals("作品一", texts(page(player(opened(a)), R.id.tv_desc)));
    }

    @Test
    public void commentsAreReadWrittenRepliedToAndLiked() throws Exception {
        Store.User me = newUser(null), other = newUser(null);
        other.nickname = "路人";
        // This comment is made straight in the store, so the screen starts with one comment. The
        // first.replies and first.likers checks below read this same object.
        VideoArea.Comment first = VideoArea.comment(store(), other, approved(other, "有评论的视频"), null, null, "沙发");
        login(me);
        AuthorHomeActivity a = start(AuthorHomeActivity.class, new Intent().putExtra("uid", other.seq_id));
        row(a.fragment1.recyclerview, 0).performClick();
        BaseVideoPlayerFragment p = player(opened(a));
        page(p, R.id.comments).performClick();
        // The comment screen is started from the player's activity, so that intent is the one read
        // back.
        MainCommentActivity m = start(MainCommentActivity.class, opened(p.getActivity()));
        waitUntil(() -> m.itemList.size() == 1);
        assertEquals("1条评论", texts(m.tvTitle));

        m.etComment.setText("好看");
        m.tvSend.performClick();
        waitLatestToast("评论成功");
        waitUntil(() -> m.itemList.size() == 2);
        assertEquals("好看", m.itemList.get(0).getComment()); // newest first
        assertEquals("2条评论", texts(m.tvTitle));

        // After 好看 is put at the top, 沙发 sits at row 1. Tapping it makes the next send a reply to
        // it.
        row(m.recyclerview, 1).performClick(); // reply to 沙发
        m.etComment.setText("同意");
        idle(600);
        m.tvSend.performClick();
        waitUntil(() -> m.itemList.size() == 3);
        // The reply goes to index 2, below the comment it answers, not at the top as a new comment
        // does.
        CommentData.CommentEbo reply = m.itemList.get(2);
        assertEquals(first.id + " 路人 1", reply.getParentid() + " " + reply.getTusernickname() + " " + first.replies);
        // The one seeded comment plus the two added gives 3 on the player's row.
        assertEquals("3", p.mTCLiveInfoList.get(0).getCommentcount()); // the player counted both

        row(m.recyclerview, 1).findViewById(R.id.ll_like).performClick();
        // Row 1 is still 沙发. Its like is checked on the list item and also in the store's likers
        // set.
        waitUntil(() -> "1".equals(m.itemList.get(1).getIslike()));
        assertEquals(1, m.itemList.get(1).getLikes());
        assertTrue(first.likers.contains(me.seq_id));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void profileTabListsMyWorksLikesAndCommentsAndDeletingRemovesAWork() throws Exception {
        Store.User me = newUser(null), other = newUser(null);
        me.nickname = "我自己";
        Video mine = approved(me, "我的作品");
        VideoArea.comment(store(), other, mine, null, null, "拍得好");
        // Never approved, so this work stays under review and, being newest, is listed first.
        VideoArea.add(store(), me, "审核中的作品", "", "");
        approved(other, "别人的作品").likers.add(me.seq_id);
        login(me);
        VideoHomeFragment h = profile();
        assertEquals("我自己", texts(h.tvName));
        // Tapping the copy icon puts the user's invite code on the clipboard.
        h.ivCopy.performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.invitecode, cm.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil(() -> h.fragment1.itemList.size() == 2 && h.fragment2.itemList.size() == 1);
        assertEquals("别人的作品", h.fragment2.itemList.get(0).getTitle());

        View work = row(h.fragment1.recyclerview, 0); // newest first: the one under review
        assertEquals(View.VISIBLE, work.findViewById(R.id.tv_status).getVisibility());
        work.performClick();
        BaseVideoPlayerFragment p = player(opened(main));
        assertEquals("视频审核中", texts(page(p, R.id.tx_video_review_status)));
        // A work under review shows its status and is not played.
        assertFalse(p.mTXVodPlayer.isPlaying());

        // Row 1 is 我的作品, the approved work, deleted here through the confirm dialog.
        row(h.fragment1.recyclerview, 1).findViewById(R.id.iv_del).performClick();
        dialogView(main, R.id.ok).performClick();
        waitLatestToast("删除成功");
        waitUntil(() -> h.fragment1.itemList.size() == 1);
        assertEquals("审核中的作品", h.fragment1.itemList.get(0).getTitle());
        // Deleting sets status "3" and keeps the video in the store, so the received comment can
        // still open it below.
        assertEquals("3", mine.status);

        // fragment3 lists comments others made on my works.
        View received = row(h.fragment3.recyclerview, 0);
        assertTrue(texts(received.findViewById(R.id.tv2), received.findViewById(R.id.tv3)).startsWith("拍得好 | 评论了您的作品"));
        idle(600);
        received.performClick(); // opens the deleted work, comments shown
        Intent played = opened(main);
        assertTrue(played.getBooleanExtra("showComment", false));
        // The extra is checked as a list of VideoEbo; the cast is unchecked, which the method's
        // SuppressWarnings covers.
        assertEquals(mine.id, ((List<VideoEbo>) played.getSerializableExtra("data")).get(0).getVideoId());
        assertEquals("该视频已被删除", texts(page(player(played), R.id.tx_video_review_status)));
    }

    @Test
    public void plusButtonOpensThePublishDialogUnlessAWorkIsUnderReview() {
        Store.User me = newUser(null);
        login(me);
        main = start(MainActivity.class, new Intent());
        click(main, R.id.btn_add); // storage and camera asked for, and denied
        // -1 is PackageManager.PERMISSION_DENIED for both permissions. 303 is the request code
        // passed back to the activity.
        main.onRequestPermissionsResult(303, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, new int[]{-1, -1});
        // After the denial, the loading dialog must not be left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no 加载中... left over the screen
        idle(600);
        // Once both permissions are granted, the next tap opens the publish dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        click(main, R.id.btn_add);
        ((EditText) dialogView(main, R.id.et_video_title)).setText("我的新作品");
        ((EditText) dialogView(main, R.id.et_video_url)).setText("http://127.0.0.1/new.mp4");
        dialogView(main, R.id.bt_publish).performClick();
        waitLatestToast("发布成功，请等待审核");
        List<Video> all = store().all(Video.class);
        // The new work is the last Video in the store.
        Video v = all.get(all.size() - 1);
        // A newly published work gets status "1", under review.
        assertEquals(me.seq_id + " 我的新作品 1", v.userid + " " + v.title + " " + v.status);

        idle(600);
        click(main, R.id.btn_add);
        // With a work still under review, the button shows a refusal toast and opens no dialog.
        waitLatestToast("您有作品审核中，请耐心等待");
    }

    @Test
    public void signatureIsEditedFromTheProfile() {
        Store.User me = newUser(null);
        me.videosign = "旧签名";
        login(me);
        VideoHomeFragment h = profile();
        assertEquals("旧签名", texts(h.ivSign));
        h.ivSign.performClick();
        ModifySignActivity s = start(ModifySignActivity.class, opened(main));
        assertEquals("旧签名", s.etInput.getText().toString());
        s.etInput.setText("新签名");
        s.btCommit.performClick();
        waitLatestToast("修改成功");
        // The new signature is saved on the store user, shown on the profile without reloading it,
        // and the edit screen finishes.
        assertEquals("新签名", me.videosign);
        assertEquals("新签名", texts(h.ivSign));
        assertTrue(s.isFinishing());
    }

    @Test
    public void followerAndFollowingListsArePagedToTheirLastPage() {
        Store.User me = newUser(null), star = newUser(null);
        star.nickname = "明星";
        // Sixteen fans is one more than the fifteen rows of a page, so a second page is needed.
        for (int i = 0; i < 16; i++) {
            VideoArea.follow(store(), newUser(null), me);
        }
        VideoArea.follow(store(), me, star);
        login(me);
        VideoHomeFragment h = profile();
        assertEquals("16 | 1", texts(h.tv2, h.tv3));

        h.getView().findViewById(R.id.fan_ll).performClick();
        FollowFanActivity fans = start(FollowFanActivity.class, opened(main));
        waitUntil(() -> fans.itemList.size() == 15);
        // autoLoadMore() returns true while more can be loaded, and that call fetches the 16th
        // fan.
        assertTrue(fans.refreshlayout.autoLoadMore());
        waitUntil(() -> fans.itemList.size() == 16);
        idle(1000);
        // After the second page, the list knows it has everything, so autoLoadMore() returns
        // false.
        assertFalse(fans.refreshlayout.autoLoadMore()); // the last page: nothing more to load

        h.getView().findViewById(R.id.follow_ll).performClick();
        FollowFanActivity follows = start(FollowFanActivity.class, opened(main));
        waitUntil(() -> follows.itemList.size() == 1);
        assertEquals("明星", texts(row(follows.recyclerview, 0).findViewById(R.id.tv_name)));
    }

    @Test
    public void aLoggedOutViewerIsSentToLoginToLikeOrFollow() {
        // No login here, so the feed is watched logged out.
        VideoPlayerFragment f = feed();
        int likes = shown(f).likers.size();
        page(f, R.id.heart_button).performClick();
        // Each nextStarted call takes the next intent started, so the two checks read the heart's
        // intent and then the follow's intent.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        page(f, R.id.iv_attention).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Neither the store nor the shown count changed.
        assertEquals(likes, shown(f).likers.size());
        assertEquals("" + likes, texts(page(f, R.id.likes)));
    }
}
