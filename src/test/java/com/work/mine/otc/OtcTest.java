/*
 * Runs OTC trades through the screens. One user acts in the app while the other side is played by
 * posting commands straight to the backend through call, and balances, entrusts, orders and
 * accounts are then read from the Store. emptyMarket clears the entrust, order, account and notice
 * tables before each test. The helpers build users with coins and payment accounts, publish
 * entrusts and open a 3-of-10 order at the platform price of 3.50 CNY. Detail screens are kept in
 * details so their timers can be cancelled afterwards, and taps advance the main looper a second
 * before clicking.
 */
package com.work.mine.otc;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.suke.widget.SwitchButton;
import com.work.mine.AppTest;
import com.work.mine.R;
import com.work.mine.home.*;
import com.work.mine.im.ImHelper;
import com.work.mine.okhttp.OkHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.OtcArea.*;
import backend.Store;
import im.service.ImService;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OTC market, two users trading through the screens against the stand-in. */
public class OtcTest extends AppTest {
    /**
     * Every detail screen opened through detail, so stopChatPolling can cancel its timer.
     */
    private final List<OrderDetailActivity> details = new ArrayList<>();
    /**
     * The roles in the current test. openOrder and trader set them, and detail and paid read them.
     */
    private Store.User seller, buyer;
    /**
     * The entrust traded against. It comes from the store's own list, so asserts on its number see
     * server changes.
     */
    private Entrust entrust;
    /**
     * The order opened by openOrder, which detail opens and paid marks.
     */
    private Order order;

    @Before
    public void emptyMarket() {
        // Only these four tables are cleared; users and balances created earlier stay in the
        // store.
        for (Class<?> table : new Class<?>[] {Entrust.class, Order.class, Account.class, Notice.class}) {
            store().all(table).clear();
        }
    }

    @After
    public void stopChatPolling() {
        for (OrderDetailActivity a : details) {
            // timer is null on a screen that never started one.
            if (a.timer != null) {
                a.timer.cancel();
            }
        }
    }

    @Test
    public void enterMarketShowsPlatformPrice() { // from OtcActivity
        login(newUser(null));
        OtcActivity a = start(OtcActivity.class, null);
        // tv1 fills once the price reply arrives; the 3.50 shown here is the price behind every
        // total below.
        waitUntil(() -> a.tv1.getText().length() > 0);
        assertEquals("¥3.50 2.94%", a.tv1.getText() + " " + a.tv2.getText());
        tap(a.ivSettings);
        assertEquals(PaySettingActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void quickSellAllTakesBuyEntrust() throws IOException {
        buyer = newUser(null);
        // The seller holds 5 coins against the buyer's etype 1 entrust of 10, so selling all sells
        // 5.
        seller = trader(5);
        entrust = entrust(buyer, "1", "10");
        login(seller);
        OtcActivity a = start(OtcActivity.class, null);
        ToBuyFragment sell = a.fragment1.sellFragment;
        waitUntil(() -> sell.coin != null);
        tap(sell.tvAll);
        waitUntil(() -> "5".equals(sell.etInput.getText().toString()));
        tap(sell.btCommit);
        View d = dialog(sell.getChildFragmentManager());
        // The total is 5 × 3.50 = 17.50 CNY.
        assertEquals("合计金额（CNY）：17.50", text(d, R.id.tv3));
        tap(d.findViewById(R.id.bt_commit));
        assertEquals(OrderDetailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        Order o = last(Order.class);
        assertEquals(buyer.seq_id + " " + seller.seq_id + " 5", o.buyer + " " + o.seller + " " + o.number);
        // The sale takes 5 from the entrust's 10, leaving 5.
        assertEquals("5", entrust.number.toPlainString());
        assertCoins("0", seller); // held by the order
    }

    @Test
    public void quickBuyUnderOneIsRefused() {
        login(newUser(null));
        ToBuyFragment buy = start(OtcActivity.class, null).fragment1.buyFragment;
        waitUntil(() -> buy.etInput != null);
        // 0.5 is below the one-coin minimum and is refused on the screen, so no order is created.
        buy.etInput.setText("0.5");
        tap(buy.btCommit);
        assertEquals("1个起购", toast());
        assertTrue(store().all(Order.class).isEmpty());
    }

    @Test
    public void browseFilterAndTakeSellEntrust() throws IOException {
        seller = trader(10);
        entrust = entrust(seller, "2", "10");
        login(buyer = newUser(null));
        OtcActivity a = start(OtcActivity.class, null);
        SelfChooseZoneFragment zone = a.fragment2;
        SelfBuyFragment list = zone.fragment1;
        waitUntil(() -> list.itemList.size() == 1);
        // Before any filter, row 0 shows the full 10.
        assertEquals("数量: 10 BGY", text(row(list.recyclerview, 0), R.id.tv3));
        tap(zone.img3);
        tap(dialog(zone.getChildFragmentManager()).findViewById(R.id.ll2)); // WeChat: the seller takes bank cards only
        waitUntil(() -> list.itemList.isEmpty());
        tap(zone.img3);
        // Filter ll3 matches the seller's type 3 account, so the entrust comes back.
        tap(dialog(zone.getChildFragmentManager()).findViewById(R.id.ll3));
        waitUntil(() -> list.itemList.size() == 1);
        tap(row(list.recyclerview, 0).findViewById(R.id.tv7));
        SellOrBuyActivity s = start(SellOrBuyActivity.class, nextStarted(a));
        tap(s.tv4);
        // tv4 fills in the whole 10, and the amount becomes 10 × 3.50 = 35.00.
        waitUntil(() -> "10".equals(s.et1.getText().toString()));
        assertEquals("35.00", s.et2.getText().toString());
        s.et1.setText("3");
        tap(s.tv7);
        assertEquals(OrderDetailActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        Order o = last(Order.class);
        // Taking 3 leaves 7 on the entrust.
        assertEquals(buyer.seq_id + " 3 7", o.buyer + " " + o.number + " " + entrust.number);
    }

    @Test
    public void publishSellEntrustHoldsCoins() {
        login(seller = trader(20));
        // The extras choose the sell side and the BGY coin, with an empty id.
        PublishProxyActivity a = start(PublishProxyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PublishProxyActivity.class).putExtra("type", "sell").putExtra("selectCoin", "BGY").putExtra("id", ""));
        ProxyBuyFragment f = a.fragment2;
        waitUntil(() -> f.coinPrice != null);
        assertEquals("当前价格: 3.50 CNY", f.tv1.getText().toString());
        f.et1.setText("5");
        tap(f.tv6);
        assertEquals("发布成功", toast());
        // After publishing, the next screen is started with pos 0.
        assertEquals(0, nextStarted(a).getIntExtra("pos", -1));
        Entrust e = last(Entrust.class);
        assertEquals(seller.seq_id + " 2 5", e.userid + " " + e.etype + " " + e.number);
        // The 5 published are held: 20 - 5 = 15.
        assertCoins("15", seller);
    }

    @Test
    public void editThenDelistMyEntrust() throws IOException {
        entrust = entrust(seller = trader(20), "2", "5");
        // scope is set directly on the stored entrust, so the test can see whether editing keeps
        // it.
        entrust.scope = "3";
        login(seller);
        PublishListActivity a = start(PublishListActivity.class, null);
        waitUntil(() -> a.fragment1.itemList.size() == 1);
        View r = row(a.fragment1.recyclerview, 0);
        assertEquals("发布中", text(r, R.id.tv6));
        tap(r.findViewById(R.id.tv2));
        Intent edit = nextStarted(a);
        ProxyBuyFragment p = editor(edit);
        p.et1.setText("8");
        tap(p.tv8);
        assertEquals("发布成功", toast());
        assertEquals("8 3", entrust.number.toPlainString() + " " + entrust.scope); // the time scope kept
        // Raising the entrust to 8 holds 8 of the 20, leaving 12.
        assertCoins("12", seller);
        // A second editor on the same intent, used for delisting.
        ProxyBuyFragment p2 = editor(edit);
        tap(p2.tv7);
        tap(dialog(p2.getChildFragmentManager()).findViewById(R.id.ok));
        waitUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", entrust.estatus);
        // Delisting returns every held coin, back to 20.
        assertCoins("20", seller);
    }

    @Test
    public void orderListOpensOrderDetail() throws IOException {
        openOrder();
        login(buyer);
        OrderListActivity a = start(OrderListActivity.class, null);
        waitUntil(() -> a.fragment1.itemList.size() == 1);
        View r = row(a.fragment1.recyclerview, 0);
        // 3 coins at 3.50 give 10.50 CNY.
        assertEquals("买 等待付款 10.50 CNY", text(r, R.id.tv1) + " " + text(r, R.id.tv7) + " " + text(r, R.id.tv6));
        tap(r);
        Intent i = nextStarted(a);
        assertEquals(order.id, i.getStringExtra("id"));
        // The detail shows the order number of the id passed in.
        assertEquals(order.no, detail(buyer, i).buyingFragment.orderNo.getText().toString());
    }

    @Test
    public void buyerChoosesMethodAndMarksPaid() throws IOException {
        openOrder();
        // A second seller account, of type 1, after the type 3 card that trader added.
        Account alipay = account(seller, "1");
        OrderDetailActivity d = detail(buyer, new Intent());
        OrderDetailBuyingFragment f = d.buyingFragment;
        // The payment method starts on the seller's type 3 card, the first account.
        assertEquals("等待付款 ¥10.50 银行卡", f.tvStatus.getText() + " " + f.tv3.getText() + " " + f.tvPay.getText());
        tap(f.tvPay);
        // Child 1 of the method dialog is the second account, the type 1 one added above.
        tap(((LinearLayout) dialog(f.getChildFragmentManager()).findViewById(R.id.container)).getChildAt(1));
        assertEquals("支付宝", f.tvPay.getText().toString());
        tap(f.qrcodeIv);
        Intent qr = nextStarted(d);
        assertEquals(WatchImageActivity.class.getName() + " " + alipay.otcimage,
                qr.getComponent().getClassName() + " " + qr.getStringExtra("uri"));
        // Saving the QR image needs the storage permission, granted on the shadow application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(f.cp3);
        assertEquals("已保存到相册", toast());
        tap(f.btn2);
        tap(dialog(f.getChildFragmentManager()).findViewById(R.id.confirm));
        waitUntil(() -> "已支付，等待放币".equals(f.tvStatus.getText().toString()));
        // Marking paid records status 2 and the chosen account as payment; no coins move yet.
        assertEquals("2 " + alipay.id, order.ostatus + " " + order.payment);
        assertCoins("0", buyer);
    }

    @Test
    public void buyerCancelReturnsCoinsToEntrust() throws IOException { // the rule: a cancel gives them back
        openOrder();
        OrderDetailActivity d = detail(buyer, new Intent());
        tap(d.buyingFragment.btn1);
        View c = dialog(d.buyingFragment.getChildFragmentManager());
        // The confirm dialog counts the remaining cancels, 5 for a fresh buyer.
        assertTrue(text(c, R.id.tip).startsWith("您当前还有 5 次取消机会"));
        tap(c.findViewById(R.id.confirm));
        waitUntil(() -> d.otherFragment != null && "订单已取消".equals(d.otherFragment.tv1.getText().toString()));
        // Cancelling puts the 3 back on the entrust: 7 + 3 = 10.
        assertEquals("2 10", order.frozen + " " + entrust.number);
    }

    @Test
    public void endTimeReturnsCoinsToSellerOnceDelisted() throws IOException { // the rule: so does the end time
        openOrder();
        // Delisting returns the 7 not taken, while the 3 in the order stay held.
        call("cancelentrustotc", "id", entrust.id, "pwd", seller.pwd);
        assertCoins("7", seller);
        // With an end time in the past, opening the detail shows the order cancelled and the 3 go
        // back to the seller: 7 + 3 = 10.
        order.endtime = "2000-01-01 00:00:00";
        assertEquals("订单已取消", detail(buyer, new Intent()).otherFragment.tv1.getText().toString());
        assertCoins("10", seller);
    }

    @Test
    public void sellerReleasesCoinsOnlyWithSecret() throws IOException { // the rule: coins move on confirming
        openOrder();
        paid();
        OrderDetailActivity d = detail(seller, new Intent());
        OrderDetailSellingFragment f = d.sellingFragment;
        assertEquals("对方已支付，请放币", f.tvStatus.getText().toString());
        // A wrong secret is refused and releases nothing.
        confirmReceipt(f, "654321");
        assertEquals("密码错误", toast());
        assertCoins("0", buyer);
        confirmReceipt(f, seller.pwd);
        waitUntil(() -> d.otherFragment != null && "订单已完成".equals(d.otherFragment.tv1.getText().toString()));
        // The right secret moves the 3 to the buyer. The seller stays at 0 because the other 7
        // remain on the entrust.
        assertCoins("3", buyer);
        assertCoins("0", seller);
    }

    @Test
    public void chatWithCounterpartyWhileOpenElseService() throws IOException {
        openOrder();
        paid(); // the buyer's notice reaches the seller's chat
        login(seller);
        // Logs the seller into IM so the detail can reach the order chat.
        ImHelper.imLogin();
        OrderDetailActivity d = detail(seller, new Intent());
        // Waits until the service icon is no longer the chat_blue image, or has none.
        waitUntil(() -> {
            Drawable icon = d.ivService.getDrawable();
            return icon == null || shadowOf(icon).getCreatedFromResId() != R.mipmap.chat_blue; // the moving icon
        });
        tap(d.ivService);
        assertEquals("本机没有聊天服务，无法与" + buyer.nickname + "聊天", toast()); // the IM stand-in's chat
        // Opening the chat also made the buyer an IM friend.
        assertTrue(ImService.isFriend(buyer.seq_id));
        // Status 3 with the seller's password closes the order, after which the same icon opens
        // online service instead of chat.
        call("updateotcorder", "id", order.id, "status", "3", "paymethod", order.payment, "password", seller.pwd);
        OrderDetailActivity done = detail(seller, new Intent());
        tap(done.ivService);
        assertEquals(seller.onlineservice, nextStarted(done).getStringExtra("url"));
    }

    @Test
    public void addBankCardThenSwitchItOff() {
        Store.User u = newUser(null);
        login(u);
        PaySettingActivity p = start(PaySettingActivity.class, null);
        tap(p.findViewById(R.id.iv_add));
        assertEquals(AddPayMethodActivity.class.getName(), nextStarted(p).getComponent().getClassName());
        addCard(u);
        assertEquals("添加成功", toast());
        Account a = last(Account.class);
        // The card takes the bank from row 1 of the bank list and the typed account number.
        assertEquals(u.seq_id + " 3 中国建设银行 6222001", a.userid + " " + a.type + " " + a.openbank + " " + a.otcno);
        RecyclerView list = start(PaySettingActivity.class, null).findViewById(R.id.recyclerview);
        waitUntil(() -> row(list, 0).findViewById(R.id.tv_type) != null); // the row, not the empty view
        assertEquals("银行卡 6222001", text(row(list, 0), R.id.tv_type) + " " + text(row(list, 0), R.id.tv_account));
        ((SwitchButton) row(list, 0).findViewById(R.id.sb_switch)).setChecked(false);
        // Switching it off is saved on the server as activate 2.
        waitUntil(() -> "2".equals(a.activate));
    }

    @Test
    public void eleventhAccountIsRefused() {
        Store.User u = newUser(null);
        // Ten accounts reach the limit before the screen opens.
        for (int i = 0; i < 10; i++) {
            account(u, "3");
        }
        login(u);
        PaySettingActivity p = start(PaySettingActivity.class, null);
        RecyclerView list = p.findViewById(R.id.recyclerview);
        // The list shows all ten before the add button is tried.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        tap(p.findViewById(R.id.iv_add));
        assertEquals("收款账户数量已达上限", toast());
        assertNull(shadowOf(p).getNextStartedActivity());
        addCard(u); // the add screen reached otherwise: the stand-in refuses too
        assertEquals("收款账户数量已达上限", toast());
        assertEquals(10, store().all(Account.class).size());
    }

    /** Fills the add-card screen as a user does, with the SMS code from the stand-in's log. */
    private static void addCard(Store.User u) {
        // The bank list has to load before the picker can open.
        AddCardPayActivity c = start(AddCardPayActivity.class, null);
        waitUntil(() -> !c.itemList.isEmpty());
        tap(c.bankLl);
        // Picks row 1 of the bank dialog.
        tap(row(dialog(c.getSupportFragmentManager()).findViewById(R.id.recyclerview), 1));
        c.etAccount.setText("6222001");
        c.etBank.setText("北京分行");
        tap(c.btCommit);
        // Commit opens the verify dialog and sends an SMS code.
        View d = dialog(c.getSupportFragmentManager());
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that the caller's toast read sees the commit's result, not this message.
        ShadowToast.reset();
        // Reads the newest code the server logged for this phone under 8.
        String code = BackendServer.lastCode(u.phone, "8");
        ((EditText) ((ViewGroup) d.findViewById(R.id.verify)).getChildAt(1)).setText(code);
        tap(d.findViewById(R.id.bt_commit));
    }

    /**
     * Opens the release dialog, types the secret and confirms; the caller checks the toast or
     * status that follows.
     */
    private static void confirmReceipt(OrderDetailSellingFragment f, String secret) {
        tap(f.btn1);
        View d = dialog(f.getChildFragmentManager());
        ((EditText) d.findViewById(R.id.et_pwd)).setText(secret);
        tap(d.findViewById(R.id.confirm));
    }

    private static ProxyBuyFragment editor(Intent edit) {
        ProxyBuyActivity a = start(ProxyBuyActivity.class, edit);
        // The editor is the edit screen's first fragment, and it fills et1 once the entrust loads.
        ProxyBuyFragment f = (ProxyBuyFragment) a.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> f.et1.getText().length() > 0);
        return f;
    }

    /** The order's detail as the user opens it (from the list: intent has the id), once shown. */
    private OrderDetailActivity detail(Store.User as, Intent intent) {
        // Logs in as the given user first, so either side can open the same order.
        login(as);
        // The id extra and the class are set on the given intent, so an intent taken from the
        // order list works as well as a blank one.
        OrderDetailActivity a = start(OrderDetailActivity.class, intent.putExtra("id", order.id)
                .setClass(RuntimeEnvironment.getApplication(), OrderDetailActivity.class));
        details.add(a);
        // Ready when the container fragment has a view and the app's HTTP client has no call
        // running, that is, once the order has been shown.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && a.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null
                && OkHttpUtil.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle(); // the page's reload on resume is drawn before any tap
        return a;
    }

    /** The buyer takes 3 of the seller's sell entrust of 10. */
    private void openOrder() throws IOException {
        // The seller holds 10 and publishes an etype 2 entrust of all 10. The buyer then takes 3
        // by command, leaving 7 on it and 3 in the order, 3 × 3.50 = 10.50 CNY.
        entrust = entrust(seller = trader(10), "2", "10");
        buyer = newUser(null);
        call("processentrustotc", "userid", buyer.seq_id, "etype", "1", "number", "3", "coins", "BGY",
                "id", entrust.id, "pwd", buyer.pwd);
        order = last(Order.class);
    }

    private void paid() throws IOException {
        // The buyer marks the order paid with status 2, naming the newest account in the table as
        // the payment.
        call("updateotcorder", "id", order.id, "status", "2", "paymethod", last(Account.class).id,
                "password", buyer.pwd);
    }

    /** A new user with BGY-OTC coins and an active bank card to be paid to. */
    private static Store.User trader(int coins) {
        Store.User u = newUser(null);
        // Coins are put straight into the BGY-OTC balance.
        u.balances.put("BGY-OTC", new BigDecimal(coins));
        // A type 3 account, so buyers have a card to pay to.
        account(u, "3");
        return u;
    }

    private static Account account(Store.User u, String type) {
        Account a = new Account();
        // otcno is 6222 followed by the new id, which keeps the numbers distinct.
        a.id = store().nextId();
        a.userid = u.seq_id;
        a.type = type;
        a.otcno = "6222" + a.id;
        // Only type 3 gets a bank name and no image; other types get the cover.png url as their QR
        // image.
        a.openbank = "3".equals(type) ? "中国银行" : "";
        a.otcimage = "3".equals(type) ? "" : store().url("cover.png");
        a.username = u.name;
        store().all(Account.class).add(a);
        return a;
    }

    private static Entrust entrust(Store.User u, String etype, String number) throws IOException {
        // Publishes through the server so that coins are held as they would be for the app, with
        // scope 0 and an empty id.
        call("entrustotc", "userid", u.seq_id, "id", "", "etype", etype, "coins", "BGY", "number", number,
                "scope", "0", "pwd", u.pwd);
        // The newest entrust, the one just made.
        return last(Entrust.class);
    }

    /** Sends a command to the stand-in as another user's app would. */
    private static void call(String cmd, String... kv) throws IOException {
        Map<String, Object> params = new HashMap<>(), body = new HashMap<>();
        // Arguments pair up as name and value; an odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        body.put("cmd", cmd);
        body.put("params", params);
        // A fresh OkHttpClient rather than the app's, so these calls never count among the running
        // calls that detail waits on.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.base() + "api.do")
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body))).build())
                .execute().body().string();
        // Any reply that does not start with result 0 fails the test, with the reply as the
        // message.
        assertTrue(reply, reply.startsWith("{\"result\":0"));
    }

    private static <T> T last(Class<T> table) {
        List<T> all = store().all(table);
        // The newest row; throws when the table is empty.
        return all.get(all.size() - 1);
    }

    private static void assertCoins(String expected, Store.User u) {
        // stripTrailingZeros and toPlainString make 15.00 read 15 and any zero read 0.
        assertEquals(expected, store().balance(u, "BGY-OTC").stripTrailingZeros().toPlainString());
    }

    /** Clicks after a second of the looper's clock, so that the screens' double-click guard lets it through. */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns false when no listener took the click, which fails the test with
        // the view in the message.
        assertTrue("not clickable: " + v, v.performClick());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the NiceDialog last shown through this fragment manager. */
    private static View dialog(FragmentManager fm) {
        // Waits for the dialog fragment to be added and to have its view.
        waitUntil(() -> shown(fm) != null && shown(fm).getView() != null);
        return shown(fm).getView();
    }

    private static BaseNiceDialog shown(FragmentManager fm) {
        BaseNiceDialog d = null;
        for (Fragment f : fm.getFragments()) {
            // Keeps the last added NiceDialog in the manager's list, so an older dialog still
            // attached cannot hide a newer one.
            d = f instanceof BaseNiceDialog && f.isAdded() ? (BaseNiceDialog) f : d;
        }
        return d;
    }

    /** Row i of the list, laid out as on a phone screen. */
    private static View row(RecyclerView list, int i) {
        // An exact 1080×1920 measure and layout make the RecyclerView bind rows in a test with no
        // window; a position that is not laid out gives a null holder and throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
