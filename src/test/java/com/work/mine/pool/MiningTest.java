/*
 * Drives the machine shop, rent, share and pool screens under Robolectric against the backend
 * store, and checks both what the screens show and the balances and records the store holds
 * afterwards. Helpers build the rent screen from the S9 machine record, pay through the pay sheet
 * dialog, and wait for list rows to be laid out. Tests chain screens by starting the Intent the
 * previous screen fired, read from nextStarted. Several tests set up state straight in the store,
 * such as renting with MiningArea.rent or moving a round's end time, and then let the screens read
 * it.
 */
package com.work.mine.pool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.work.mine.AppTest;
import com.work.mine.MainActivity;
import com.work.mine.R;
import com.work.mine.entity.MachineItem;
import com.work.mine.home.MachineRentActivity;
import com.work.mine.home.MineShopActivity;
import com.work.mine.home.MyMachineFragment;
import com.work.mine.home.MyMachineProfitDetailActivity;
import com.work.mine.home.ShareMachineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.WeekFields;
import java.util.List;

import backend.MiningArea;
import backend.MiningArea.Machine;
import backend.MiningArea.Owned;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The machine shop and the mining pools against the stand-in's machines and rounds. The
 * pool screens' flat generated layouts need a tall screen for their lists to get any height.
 */
@Config(qualifiers = "h1200dp")
public class MiningTest extends AppTest {



    /**
     * Looks up the S9 machine by its title in the store. get() throws if no machine has exactly
     * that title.
     */
    private static Machine s9() {
        return store().all(Machine.class).stream().filter(m -> m.title.equals("S9 矿机")).findFirst().get();
    }

    /** The rent screen as a row of the shop (or a share code) opens it. */
    private static MachineRentActivity rent(String shareCode) {
        // Round-trips the store's machine record through Gson to turn it into the app's
        // MachineItem, the same type the shop row passes as the "item" extra. This relies on the
        // two classes sharing field names.
        MachineItem item = new Gson().fromJson(new Gson().toJson(s9()), MachineItem.class);
        MachineRentActivity a = start(MachineRentActivity.class,
                new Intent().putExtra("item", item).putExtra("shareCode", shareCode));
        // Waits until the wallet balance has loaded and tv5 shows 100, so the screen's
        // asynchronous loading is done before a test acts on it.
        waitUntil(() -> a.walletBalance != null && a.tv5.getText().toString().equals("100"));
        return a;
    }

    /** Commits the rent screen and pays with the pay sheet's coin (BGY unless one is picked). */
    private static void pay(MachineRentActivity a, int coinRow) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        click(a, R.id.bt_commit);
        // A coinRow of 0 leaves the sheet's default coin. Otherwise ll1 opens the coin choice and
        // the given row picks one.
        if (coinRow != 0) {
            dialogView(a, R.id.ll1).performClick();
            dialogView(a, coinRow).performClick();
        }
        dialogView(a, R.id.bt_commit).performClick();
    }

    /**
     * Waits for at least i + 1 laid-out children. getChildAt indexes views on screen, not adapter
     * positions, so the row must be visible.
     */
    private static View row(RecyclerView list, int i) {
        waitUntil(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static String text(View v, int id) {
        TextView t = v.findViewById(id); // null while the list still shows the other tab's row
        return t == null ? "" : t.getText().toString();
    }


    /**
     * Renting the shop's second row with USDT takes the balance from 100 to 50, then moves the
     * shop to its second page with one owned machine listed.
     */
    @Test
    public void rentingFromTheShopPaysWithTheChosenCoinAndShowsMyMachines() throws Exception {
        Store.User u = user("USDT", "100");
        MineShopActivity shop = start(MineShopActivity.class, null);
        waitUntil(() -> shop.fragment1.itemList.size() == 3);
        row(shop.fragment1.recyclerview, 1).performClick();
        // The row click only fires an Intent. Starting that Intent builds the rent screen with the
        // row's extras.
        MachineRentActivity rent = start(MachineRentActivity.class, nextStarted(shop));
        waitUntil(() -> rent.walletBalance != null && rent.tv5.getText().toString().equals("100"));
        pay(rent, R.id.ll_usdt);
        waitToast("租赁成功");
        assertEquals("50", balance(u, "USDT"));
        waitUntil(() -> shop.viewpager.getCurrentItem() == 1 && shop.fragment2.itemList.size() == 1);
    }

    /**
     * The owner shares the S9 and the friend copies the code. MainActivity picks the code up from
     * the clipboard, and renting through it pays the owner the commission.
     */
    @Test
    public void aShareCodeRentsTheMachineAndPaysItsOwnerTheCommission() throws Exception {
        Store.User owner = user();
        MachineRentActivity a = rent("");
        click(a, R.id.share);
        ShareMachineActivity s = start(ShareMachineActivity.class, nextStarted(a));
        String code = s.shareMachine.getSecretkey();
        assertTrue(code.startsWith("bitgalaxy") && s.tv2.getText().toString().endsWith("【分享秘钥】：" + code));

        Store.User friend = user("BGY", "300");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("code", code)); // the friend copied the owner's message
        MainActivity m = start(MainActivity.class, new Intent());
        // Gives MainActivity time to act on the clipboard contents before the Intent it started is
        // read.
        idle(600);
        Intent opened = nextStarted(m);
        assertEquals(code, opened.getStringExtra("shareCode"));
        click(start(MachineRentActivity.class, opened), R.id.iv_back); // left: the code is cleared, no rent opens again
        assertEquals("", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The same Intent still carries the code in its extra even though the clipboard is now
        // empty, so the rent goes through with the share code.
        MachineRentActivity b = start(MachineRentActivity.class, opened);
        waitUntil(() -> b.walletBalance != null && b.tv5.getText().toString().equals("100"));
        pay(b, 0);
        waitToast("租赁成功");
        assertEquals("5", balance(owner, "BGY")); // the S9's commission
        assertEquals("205", balance(friend, "BGY")); // 300 - 100, + the rental day's profit of 5
    }

    /**
     * An unknown code stops the rent with a confirmation dialog and charges nothing. Confirming
     * retries without the code: 100 BGY minus the 100 price, plus the day's profit of 5, leaves 5.
     */
    @Test
    public void anInvalidShareCodeGets326AndTheRetryRentsWithoutIt() throws Exception {
        Store.User u = user("BGY", "100");
        MachineRentActivity a = rent("");
        // Writes the share-code field directly, skipping the share flow, with a code the store has
        // never issued.
        a.tv6.setText("bitgalaxy0000000000000000");
        pay(a, 0);
        assertEquals("您的分享码无效，是否继续购买？", ((TextView) dialogView(a, R.id.message)).getText().toString());
        assertEquals("100", balance(u, "BGY"));
        dialogView(a, R.id.ok).performClick();
        waitToast("租赁成功");
        assertEquals("5", balance(u, "BGY"));
    }

    /**
     * A failed rent must leave the balance, the limited sale count and the user's owned machines
     * all unchanged.
     */
    @Test
    public void rentingMoreThanTheBalanceAllowsChangesNothing() throws Exception {
        Store.User u = user("BGY", "150");
        String left = s9().limitedsalenumber;
        MachineRentActivity a = rent("");
        // Raises the quantity above one, so at 100 BGY a machine the total passes the balance of
        // 150.
        click(a, R.id.plus);
        pay(a, 0);
        waitToast("BGY 余额不足");
        assertEquals("150", balance(u, "BGY"));
        assertEquals(left, s9().limitedsalenumber);
        assertTrue(store().all(Owned.class).stream().noneMatch(o -> o.userid.equals(u.seq_id)));
    }

    @Test
    public void myMachinesShowTheirProfitAndItsDetail() throws Exception {
        Store.User u = user("USDT", "100");
        // Rents in the store before the shop opens, so the shop finds one owned machine with a
        // day's profit of 5.
        Owned o = MiningArea.rent(store(), u, s9().id, "1", "USDT", "");
        MineShopActivity shop = start(MineShopActivity.class, null);
        MyMachineFragment f = shop.fragment2;
        waitUntil(() -> f.itemList.size() == 1 && f.tv2.getText().toString().equals("5"));
        assertEquals("1 5", f.tv1.getText() + " " + f.tv3.getText());
        // Shows the second page so its list lays out. text() returns an empty string until the row
        // belongs to this tab.
        shop.viewpager.setCurrentItem(1);
        assertTrue(text(row(f.recyclerview, 0), R.id.tv6).endsWith("挖矿中"));
        row(f.recyclerview, 0).performClick();
        Intent detail = nextStarted(shop);
        // The detail screen is keyed by the owned machine's number, passed as "mid".
        assertEquals(o.minemachinenumber, detail.getStringExtra("mid"));
        MyMachineProfitDetailActivity d = start(MyMachineProfitDetailActivity.class, detail);
        waitUntil(() -> d.itemList.size() == 1);
        assertEquals("+5 BGY", text(row(d.recyclerview, 0), R.id.tv3));
    }

    @Test
    public void myPoolShowsTheGalaxyPoolAndTheRichPoolTabs() throws Exception {
        user();
        // Uses a controller so the test can run pause, stop and destroy itself after leaving the
        // screen.
        ActivityController<MyMinePoolActivity> c = Robolectric.buildActivity(MyMinePoolActivity.class).setup();
        MyMinePoolActivity p = c.get();
        waitUntil(() -> p.galaxyMinerFragment.viewPeriod != null);
        click(p, R.id.tab2);
        waitUntil(() -> p.richMinerFragment != null && p.richMinerFragment.tv0.getText().toString().equals("开奖倒计时"));
        assertTrue(p.galaxyMinerFragment.isHidden());
        p.onBackPressed(); // left while the round counts down: its countdown stops with the screen
        c.pause().stop().destroy();
        // Lets pending timers run after destruction; the test passes as long as nothing fails on
        // the destroyed screen.
        idle(3000);
    }

    @Test
    public void galaxyPoolCountsTodaysRentalsAndChartsThePickedWeek() throws Exception {
        Store.User u = user("USDT", "100");
        MyMinePoolActivity p = start(MyMinePoolActivity.class, null);
        GalaxyMinerFragment g = p.galaxyMinerFragment;
        waitUntil(() -> g.linechartdata != null && !g.tv2.getText().toString().isEmpty());
        BigDecimal before = new BigDecimal(g.tv2.getText().toString());
        MiningArea.rent(store(), u, s9().id, "1", "USDT", "");
        // Makes the fragment reload. The test expects tv2 to grow by exactly 10 after the one S9
        // rental.
        g.userVisibleHint(true);
        waitUntil(() -> new BigDecimal(g.tv2.getText().toString()).compareTo(before.add(BigDecimal.TEN)) == 0);

        click(g.getView(), R.id.tv10);
        SelectTimeActivity t = start(SelectTimeActivity.class, nextStarted(p));
        // Uses the week-based year rather than the calendar year, because ISO week 1 can begin in
        // the previous December. The first tag is expected to be week 1.
        int year = LocalDate.now().get(WeekFields.ISO.weekBasedYear());
        t.tagFlow.getChildAt(0).performClick();
        waitUntil(() -> g.tv10.getText().toString().equals(year + "年第1周") && g.linechartdata.size() == 7);
        // ISO week 1 is the week that contains January 4, so its Monday is that date moved back to
        // Monday. For example, if January 4 is a Thursday, the week starts three days earlier.
        LocalDate monday = LocalDate.of(year, 1, 4).with(DayOfWeek.MONDAY);
        assertEquals(monday.toString(), g.linechartdata.get(0).getCreatetime());
    }

    @Test
    public void aDrawDebitsItsStakeAndTheRoundPaysItsLastStake() throws Exception {
        Store.User u = user("BGY", "100");
        MyMinePoolActivity p = start(MyMinePoolActivity.class, null);
        click(p, R.id.tab2);
        waitUntil(() -> p.richMinerFragment != null && p.richMinerFragment.tv0.getText().toString().equals("开奖倒计时"));
        RichMinerFragment r = p.richMinerFragment;
        // btn1 opens the stake dialog, and its commit places a 10 BGY stake, taking the balance
        // from 100 to 90.
        r.btn1.performClick();
        dialogView(p, R.id.bt_commit).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("投注成功"));
        assertEquals("90", balance(u, "BGY"));
        waitUntil(() -> r.recyclerview.getChildCount() == 1 && text(r.recyclerview.getChildAt(0), R.id.tv3).equals("10 BGY"));

        List<MiningArea.Round> rounds = store().all(MiningArea.Round.class);
        // Takes the last stored round as the current one, which assumes rounds are stored in the
        // order they were created.
        MiningArea.Round round = rounds.get(rounds.size() - 1);
        // Reads the jackpot before the draw, because the balance must rise by exactly that amount.
        BigDecimal jackpot = round.jackpot;
        round.end = LocalDateTime.now().minusSeconds(1); // the round's time is up
        ((ViewGroup) r.tablayout).getChildAt(1).performClick(); // 暴富记录
        waitUntil(() -> r.recyclerview.getChildCount() == 1 && text(r.recyclerview.getChildAt(0), R.id.type).equals("中奖"));
        // Strips trailing zeros and prints plainly to match the balance string's format; for
        // example, 90 plus 10.00 gives "100".
        assertEquals(new BigDecimal("90").add(jackpot).stripTrailingZeros().toPlainString(), balance(u, "BGY"));
        click(p, R.id.tab1);
        idle(600);
        click(p, R.id.tab2); // the pool state again: the round is drawn, until its break is over
        waitUntil(() -> r.tv0.getText().toString().equals("已开奖"));
        round.end = round.end.minusHours(1); // its break over: the next round may start
    }

    private static void click(View root, int id) {
        // Throws a NullPointerException if the id is not in root's view tree.
        root.findViewById(id).performClick();
    }
}
