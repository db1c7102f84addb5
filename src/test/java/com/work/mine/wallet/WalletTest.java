/*
 * Drives the wallet screens under Robolectric. Each test seeds a user with balances or records
 * through Store and WalletArea and starts one screen. It works that screen's dialogs and code
 * entry, then checks toasts and text and reads back the store's balances and Rec records. Amounts
 * are compared as strings, so "60" and "60.0" differ. row() waits for layout before it returns a
 * child, and text() reads a TextView inside a row.
 */
package com.work.mine.wallet;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.work.mine.AppTest;
import com.work.mine.R;
import com.work.mine.entity.SmWallet;
import com.work.mine.home.WalletToOtcActivity;
import com.work.mine.widgets.VerifyCodeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import backend.WalletArea;
import backend.WalletArea.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet screens against the stand-in's balances and records. */
public class WalletTest extends AppTest {

    private static View row(RecyclerView list, int i) {
        // Waits until at least i + 1 children are laid out; getChildAt would return null before
        // then.
        waitUntil(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewListsBalancesAndWithdrawsWithSmsCode() throws Exception {
        Store.User u = user("USDT", "100");
        WalletActivity a = start(WalletActivity.class, null);
        waitUntil(() -> a.itemList.size() == 6);
        // 100 USDT shown as 200 BGY matches the exchange rate checked later, 1 BGY ≈ 0.5 USDT.
        assertEquals("100 USDT ≈ 200 BGY", a.tv1.getText().toString());

        click(a, R.id.bt_cash);
        // Row 0 of the coin picker in the withdraw dialog is USDT.
        row(dialogView(a, R.id.recyclerview), 0).performClick(); // USDT
        ((EditText) dialogView(a, R.id.et_address)).setText("0xabc");
        ((EditText) dialogView(a, R.id.et_number)).setText("40");
        dialogView(a, R.id.bt_commit).performClick();
        enterCode(a, u, "4");
        waitToast("提币申请已提交");
        // 100 − 40 leaves 60.
        assertEquals("60", balance(u, "USDT"));
        List<Rec> recs = store().all(Rec.class);
        Rec out = recs.get(recs.size() - 1);
        // The record holds the full −40 and a charge of 2. Surplus is what arrives, 40 − 2 = 38.
        assertEquals("提币 -40 2 38 0xabc", out.operation + " " + out.number + " " + out.charge + " " + out.surplus + " " + out.address);
    }

    @Test
    public void assetDetailFiltersRecordsAndOpensWithdrawalDetail() throws Exception {
        Store.User u = user();
        WalletArea.move(store(), u, "USDT", new BigDecimal("500"), "1", "充币", null);
        // Type "1" is a deposit and "2" a withdrawal. Surplus is set by hand so the detail screen
        // has an arrival amount to show.
        Rec out = WalletArea.move(store(), u, "USDT", new BigDecimal("-100"), "2", "提币", null);
        out.surplus = "95";
        SmWallet.Item item = new SmWallet.Item();
        item.currencyname = "USDT";
        AssetDetailActivity a = start(AssetDetailActivity.class, new Intent().putExtra("item", item));
        // Both records of this coin are listed before filtering.
        waitUntil(() -> a.itemList.size() == 2);

        click(a, R.id.iv_search);
        dialogView(a, R.id.t2).performClick(); // type "2": withdrawals
        waitUntil(() -> a.itemList.size() == 1);
        assertEquals("提币", a.itemList.get(0).getOperation());
        row(a.recyclerview, 0).performClick();
        Intent detail = nextStarted(a);
        assertEquals(WithdrawCoinDetailActivity.class.getName(), detail.getComponent().getClassName());
        WithdrawCoinDetailActivity d = start(WithdrawCoinDetailActivity.class, detail);
        waitUntil(() -> d.tv4.getText().toString().equals("到账数量：95"));
        // With no address the field stays empty instead of joining the label with null.
        assertEquals("", d.tv5.getText().toString()); // the record has no address: no "地址：null"
    }

    @Test
    public void exchangeConvertsAtTheRateAndMovesBothBalances() throws Exception {
        Store.User u = user("BGY", "300");
        ExchangeActivity a = start(ExchangeActivity.class, null);
        waitUntil(() -> a.tv9.getText().toString().equals("1 BGY ≈ 0.5 USDT"));
        a.tv5.requestFocus();
        a.tv5.setText("100");
        // The converted amount is computed only after the typing pause, so the clock is moved 800
        // ms past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // the screen's typing pause
        // 100 BGY × 0.5 = 50 USDT.
        waitUntil(() -> a.tv8.getText().toString().equals("50"));

        click(a, R.id.bt_commit);
        enterCode(a, u, "5");
        waitToast("兑换成功");
        // 300 − 100 = 200 BGY, and 50 USDT arrives.
        assertEquals("200", balance(u, "BGY"));
        assertEquals("50", balance(u, "USDT"));

        click(a, R.id.iv_his);
        ExchangeRecordActivity h = start(ExchangeRecordActivity.class, nextStarted(a));
        waitUntil(() -> h.itemList.size() == 1);
        // The record is shown as source → target.
        assertEquals("BGY → USDT", text(row(h.recyclerview, 0), R.id.type));
    }

    @Test
    public void profitRecordsFilterByKind() throws Exception {
        Store.User u = user();
        WalletArea.move(store(), u, "BGY", new BigDecimal("10"), "7", "矿机收益", "1");
        WalletArea.move(store(), u, "BGY", new BigDecimal("5"), "10", "分享佣金", "4");
        // The list shows only the two profit records; the OTC transfer, type "5", is not among
        // them.
        WalletArea.move(store(), u, "BGY", new BigDecimal("-3"), "5", "OTC转出", null);
        WalletRecordActivity a = start(WalletRecordActivity.class, null);
        // The last argument of move ("1", "4") is the kind the filter dialog picks from.
        waitUntil(() -> a.itemList.size() == 2);

        click(a, R.id.iv_search);
        dialogView(a, R.id.tv4).performClick(); // type "4": share commissions
        waitUntil(() -> a.itemList.size() == 1);
        assertEquals("分享佣金", a.itemList.get(0).getOperation());
    }

    @Test
    public void transferIntoOtcDebitsBgyAndCreditsLessTheFee() throws Exception {
        Store.User u = user("BGY", "100");
        WalletToOtcActivity a = start(WalletToOtcActivity.class, null);
        // The available balance shown is the BGY balance.
        waitUntil(() -> a.tv3.getText().toString().equals("可用: 100"));
        a.et3.setText("40");
        click(a, R.id.btn_commit);
        dialogView(a, R.id.ok).performClick();
        waitToast("转换成功");
        assertEquals("60", balance(u, "BGY"));
        // 40 moved in, less a fee of 2, gives 38, the same 2-on-40 charge as a withdrawal.
        assertEquals("38", balance(u, "BGY-OTC"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedAmountsMoveNothing() throws Exception {
        Store.User u = user("BGY", "100");
        // The record count is taken first, so the last assertion proves neither refusal wrote a
        // record.
        int records = store().all(Rec.class).size();
        WalletToOtcActivity t = start(WalletToOtcActivity.class, null);
        waitUntil(() -> t.tv3.getText().toString().equals("可用: 100"));
        // 150 is more than the 100 available.
        t.et3.setText("150");
        click(t, R.id.btn_commit);
        dialogView(t, R.id.ok).performClick();
        waitToast("BGY 余额不足");

        ExchangeActivity a = start(ExchangeActivity.class, null);
        a.tv5.setText("10");
        click(a, R.id.bt_commit);
        VerifyCodeView verify = dialogView(a, R.id.verify);
        ((EditText) verify.getChildAt(1)).setText("000000"); // codes run from 100000
        dialogView(a, R.id.bt_commit).performClick();
        waitToast("验证码错误或已过期");

        // Neither refused request moved any balance.
        assertEquals("100", balance(u, "BGY"));
        assertEquals("0", balance(u, "BGY-OTC"));
        assertEquals("0", balance(u, "USDT"));
        assertEquals(records, store().all(Rec.class).size());
    }

    @Test
    public void assetRecordsArePagedNewestFirst() throws Exception {
        Store.User u = user();
        // Amounts 1 to 16 are added in that order, so +16 is the newest.
        for (int i = 1; i <= 16; i++) {
            WalletArea.move(store(), u, "BGY", new BigDecimal(i), "1", "充币", null);
        }
        SmWallet.Item item = new SmWallet.Item();
        item.currencyname = "BGY";
        AssetDetailActivity a = start(AssetDetailActivity.class, new Intent().putExtra("item", item));
        // A page holds 15 records, so +1 arrives only after the load-more, at index 15.
        waitUntil(() -> a.itemList.size() == 15);
        assertEquals("+16", a.itemList.get(0).getNumber());
        a.refreshlayout.autoLoadMore();
        waitUntil(() -> a.itemList.size() == 16);
        assertEquals("+1", a.itemList.get(15).getNumber());
    }
}
