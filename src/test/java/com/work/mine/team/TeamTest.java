/*
 * Exercises the team screens against an invite tree built in the backend store for each test:
 * three members under the logged-in user, one of them two levels down. tree() creates the users,
 * funds and rents machines for two members, then logs in. The certification and view-authority
 * flags passed to tree() decide whether the reward and performance links open, stay hidden or are
 * refused. Each test opens a team screen, waits for its asynchronous lists, and checks member
 * counts, hashrates, generations and reward amounts that follow from those rentals.
 */
package com.work.mine.team;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.work.mine.AppTest;
import com.work.mine.MainActivity;
import com.work.mine.R;
import com.work.mine.entity.TeamItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import backend.MiningArea;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team screens against the stand-in's invite tree: me → a (阿明), b (小红); a → c. */
public class TeamTest extends AppTest {
    /**
     * Set by tree(); they stay null in tests that never call it.
     */
    private Store.User me, a, b, c;

    /** Builds the tree; a rents an S9 (14 TH) with BGY today, c the free 1 TH machine; logs in me. */
    private void tree(String certificationmark, String viewauthority) throws Exception {
        me = newUser(null);
        me.certificationmark = certificationmark;
        me.viewauthority = viewauthority;
        a = member(me, "阿明");
        b = member(me, "小红");
        c = member(a, "阿强");
        // The 100 BGY pays for a's S9. c rents the free machine, so c needs no balance.
        store().add(a, "BGY", new BigDecimal("100"));
        rent(a, "S9 矿机");
        rent(c, "体验矿机");
        login(me);
    }

    private static Store.User member(Store.User inviter, String nickname) {
        Store.User u = newUser(inviter);
        u.nickname = nickname;
        return u;
    }

    private static void rent(Store.User u, String title) throws Exception {
        // Rents one unit, paid in BGY, of every machine with a matching title. If no title
        // matches, nothing is rented and no error is raised.
        for (MiningArea.Machine m : store().all(MiningArea.Machine.class)) {
            if (m.title.equals(title)) {
                MiningArea.rent(store(), u, m.id, "1", "BGY", "");
            }
        }
    }

    private static MyTeamActivity team() {
        // An isBuilding of false opens the regular team view instead of the building view.
        return start(MyTeamActivity.class, new Intent().putExtra("isBuilding", false));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String nick(MyTeamInfoFragment f, int i) {
        // Reads the fragment's data list rather than its views, so it works before the rows are
        // laid out.
        return f.itemList.get(i).getNickname();
    }

    @Test
    public void directTeamListsDirectMembersAndSearchNarrowsIt() throws Exception {
        tree("0", "0");
        MyTeamActivity t = team();
        MyTeamInfoFragment f = t.fragment1;
        waitUntil(() -> f.itemList.size() == 2);
        assertEquals("阿明", nick(f, 0));
        assertEquals("小红", nick(f, 1));
        assertEquals("2", f.tv1.getText().toString());
        // a's 14 TH S9 is the only rental among direct members, so both figures show 14. c's 1 TH
        // counts only in the whole team.
        assertEquals("14", f.tv2.getText().toString());
        assertEquals("14", f.tv3.getText().toString());
        RecyclerView list = f.recyclerview;
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("1代会员", text(list.getChildAt(0), R.id.tv6));
        assertEquals(View.GONE, t.fragment2.profitTv.getVisibility()); // no viewauthority: no performance link

        f.getView().findViewById(R.id.iv_search).performClick();
        ((EditText) dialogView(t, R.id.et_nick)).setText("小");
        dialogView(t, R.id.bt_commit).performClick();
        waitUntil(() -> f.itemList.size() == 1);
        assertEquals("小红", nick(f, 0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fast-click guard
        f.getView().findViewById(R.id.iv_search).performClick();
        ((EditText) dialogView(t, R.id.et_phone)).setText(a.phonenumber.substring(5));
        dialogView(t, R.id.bt_commit).performClick();
        waitUntil(() -> f.itemList.size() == 1 && "阿明".equals(nick(f, 0)));
    }

    @Test
    public void drawerShowsTheBuildingViewOnlyToAUserWithoutLeaderAndMembers() {
        // The nanoTime suffix varies the phone number so that each run adds a new user.
        Store.User root = store().addUser("86-137" + System.nanoTime() % 100000000, "123456", "测试", "", "");
        login(root);
        MainActivity m = start(MainActivity.class, null);
        click(m, R.id.m_team);
        assertTrue(nextStarted(m).getBooleanExtra("isBuilding", false));

        // Giving root an invitee and logging in again refreshes root, so the drawer then opens the
        // regular team view.
        newUser(root);
        login(root);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fast-click guard
        click(m, R.id.m_team);
        assertFalse(nextStarted(m).getBooleanExtra("isBuilding", true));
    }

    @Test
    public void wholeTeamListsEveryGenerationAndLinksPerformance() throws Exception {
        tree("0", "1");
        MyTeamActivity t = team();
        MyTeamInfoFragment f = t.fragment2;
        waitUntil(() -> f.itemList.size() == 3);
        TeamItem last = f.itemList.get(2);
        assertEquals("阿强", last.getNickname());
        // c is generation 2 because a, a direct member, invited c.
        assertEquals("2", last.getGeneration());
        assertEquals("3", f.tv1.getText().toString());
        // The whole team's figure adds c's 1 TH to a's 14: 14 + 1 = 15.
        assertEquals("15", f.tv2.getText().toString());

        assertEquals("业绩 >", f.profitTv.getText().toString());
        f.profitTv.performClick();
        assertEquals(PerformanceDataActivity.class.getName(), nextStarted(t).getComponent().getClassName());
    }

    @Test
    public void architectureDrillsIntoAMemberAndBack() throws Exception {
        tree("0", "0");
        MyTeamArchFragment f = team().fragment3;
        // A non-null userlist marks that the architecture data has loaded.
        waitUntil(() -> f.userlist != null);
        assertEquals(me.nickname, f.tv1.getText().toString());
        assertEquals("0层", f.tv5.getText().toString());
        assertEquals("2", f.tv7.getText().toString());
        assertEquals("阿明", f.item1.tv1.getText().toString());
        assertEquals("14 TH", f.item1.tv2.getText().toString());
        assertEquals(View.VISIBLE, f.item1.effective.getVisibility());
        assertEquals("小红", f.item2.tv1.getText().toString());
        // me has only two direct members, so the third slot shows as empty.
        assertEquals(View.VISIBLE, f.item3.empty_ll.getVisibility());

        // Clicking a member re-roots the view at a: level 1 with one child, c, at level 2, and the
        // second slot empty.
        f.item1.performClick();
        waitUntil(() -> "阿明".equals(f.tv1.getText().toString()));
        assertEquals("1层", f.tv5.getText().toString());
        assertEquals("1", f.tv7.getText().toString());
        assertEquals("阿强", f.item1.tv1.getText().toString());
        assertEquals("2层", f.item1.tv3.getText().toString());
        assertEquals(View.VISIBLE, f.item2.empty_ll.getVisibility());

        // mz returns to the top, where me is the root again.
        f.mz.performClick();
        waitUntil(() -> me.nickname.equals(f.tv1.getText().toString()));
        assertEquals("阿明", f.item1.tv1.getText().toString());
    }

    @Test
    public void rewardsListDirectMembersAndTheirDirectAndShareBonuses() throws Exception {
        // A certification mark of "2" lets the reward link open; the test with "1" shows it being
        // refused.
        tree("2", "0");
        MyTeamActivity t = team();
        waitUntil(() -> t.fragment1.itemList.size() == 2);
        t.fragment1.profitTv.performClick();
        assertEquals(DirectRewardActivity.class.getName(), nextStarted(t).getComponent().getClassName());

        DirectRewardActivity r = start(DirectRewardActivity.class, null);
        waitUntil(() -> r.itemList.size() == 2);
        RecyclerView list = r.recyclerview;
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("阿明", text(list.getChildAt(0), R.id.name));
        assertEquals("+0.55", text(list.getChildAt(0), R.id.profit)); // 10% of 5 BGY + 5% of 1 BGY, day 1
        assertEquals("+0", text(list.getChildAt(1), R.id.profit));

        list.getChildAt(0).performClick();
        Intent detail = nextStarted(r);
        RewardDetailActivity d = start(RewardDetailActivity.class, detail);
        RewardDetailFragment direct = d.fragment1, share = d.fragment2;
        waitUntil(() -> direct.itemList.size() == 1 && share.itemList.size() == 1);
        // The direct bonus of 0.5 is 10% of the S9's 5 BGY day profit.
        assertEquals("0.5", direct.t1.getText().toString());
        assertEquals("+0.5", direct.t2.getText().toString());
        assertEquals("14.5", direct.t3.getText().toString());
        assertEquals("+14.5", direct.t4.getText().toString());
        // The share bonus of 0.05 is 5% of the 1 BGY profit from c's machine.
        assertEquals("0.05", share.t1.getText().toString());
        assertEquals("0.1", share.t3.getText().toString());
        assertEquals("1", share.itemList.get(0).getNumber());
    }

    @Test
    public void rewardsAreRefusedWithoutCertification() throws Exception {
        tree("1", "0");
        MyTeamActivity t = team();
        waitUntil(() -> t.fragment1.itemList.size() == 2);
        t.fragment1.profitTv.performClick();
        assertEquals("请先进行实名认证！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    @Test
    public void performanceShowsOwnAndTeamRentalSpendingPerCoin() throws Exception {
        tree("0", "1");
        PerformanceDataActivity p = start(PerformanceDataActivity.class, null);
        // The list holds six rows; the first is the BGY one.
        waitUntil(() -> p.itemList.size() == 6);
        assertTrue(p.tv1.getText().toString().startsWith("数据更新截止至: "));
        RecyclerView list = p.recyclerview;
        waitUntil(() -> list.getChildCount() > 0);
        View bgy = list.getChildAt(0);
        assertEquals("星矿BGY", text(bgy, R.id.tv1));
        // me rented nothing, so own spending is 0. The team figures are a's 100 BGY S9 rental, and
        // c's free machine adds nothing.
        assertEquals("0", text(bgy, R.id.tv3));
        assertEquals("100", text(bgy, R.id.tv5));
        assertEquals("100", text(bgy, R.id.tv6));
    }
}
