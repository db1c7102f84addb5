/*
 * Exercises the ecology tab, code scanning and paying, the goods shop, orders and phone top-up
 * under Robolectric against the backend store. The tab is attached to a bare FragmentActivity by
 * ecologyTab(), and scan() fakes the scanner's result so that the tab chooses the next screen.
 * opens(), is() and next() assert the class of each screen that is started before a test starts
 * it, so navigation is checked step by step. Expected BGY balances are derived from the store's
 * OTC BGY price through bgy() and leftAfter(), never hard-coded. pause() must run between quick
 * taps on guarded buttons.
 */
package com.work.mine.ecology;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.work.mine.AppTest;
import com.work.mine.R;
import com.work.mine.base.WebviewActivity;
import com.work.mine.home.EcologyFragment;
import com.work.mine.home.WalletToOtcActivity;
import com.work.mine.my.AliPayActivity;
import com.work.mine.my.WcScanResultActivity;
import com.work.mine.my.WechatPayActivity;
import com.work.mine.wallet.AssetDetailActivity;
import com.work.mine.widgets.VerifyCodeView;
import com.work.mine.wxapi.WXEntryActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import backend.EcologyArea;
import backend.EcologyArea.Order;
import backend.EcologyArea.TopUp;
import backend.OtcArea;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ecology tab, scan-to-pay, the goods shop and phone top-up against the stand-in.
 * The tab (MainActivity's tab 3) is hosted here in a plain FragmentActivity.
 */
public class EcologyTest extends AppTest {



    /** The OTC platform's BGY price in CNY, at which the shop and top-ups charge BGY. */
    private static String bgyPrice() {
        // The BGY entry is the first coin whose otype is "BGY"; get() throws if the store holds
        // none, which fails the test at once.
        return store().all(OtcArea.Coin.class).stream().filter(c -> "BGY".equals(c.otype)).findFirst().get().price;
    }

    /** A CNY amount in BGY, rounded up to the cent. */
    private static BigDecimal bgy(String cny) {
        // The quotient is cut to two decimals and rounded up, never down. At a price of 3, for
        // example, 59.00 / 3 = 19.666… becomes 19.67.
        return new BigDecimal(cny).divide(new BigDecimal(bgyPrice()), 2, RoundingMode.UP);
    }

    /**
     * stripTrailingZeros lets "137.00" compare equal to a balance shown as "137". toPlainString
     * keeps a stripped value such as 100.00 from printing as "1E+2".
     */
    private static String leftAfter(String balance, String cny) {
        return new BigDecimal(balance).subtract(bgy(cny)).stripTrailingZeros().toPlainString();
    }


    /** Lets the screens' double-tap guard (Utils.isFastClick, 500 ms) pass the next tap. */
    private static void pause() {
        // Idling the main looper also runs every task that falls due within that second, such as
        // pending responses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The ecology tab in a plain activity. */
    private static EcologyFragment ecologyTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EcologyFragment tab = new EcologyFragment();
        // commitNow attaches the tab synchronously, so its view exists when this returns. The wait
        // on queryIcon then lets the tab finish its own setup.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil(() -> tab.queryIcon != null);
        return tab;
    }

    private static View row(RecyclerView list, int i) {
        // Children of a RecyclerView are its laid-out rows, so index i counts rows on screen, and
        // the wait covers the adapter filling the list after loading.
        waitUntil(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    /** Clicks, in turn, the views under root with these texts (the keys of the pay keyboards). */
    private static void press(View root, String... labels) {
        for (String label : labels) {
            View key = find(root, label);
            assertTrue("no key " + label, key != null);
            key.performClick();
        }
    }

    private static View find(View v, String label) {
        // The search is depth-first and stops at the first TextView whose text equals label
        // exactly, so a label that appears twice resolves to the earlier view; it returns null
        // when nothing matches.
        View found = v instanceof TextView && label.contentEquals(((TextView) v).getText()) ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), label);
        }
        return found;
    }

    /** Waits for the activity to start the next screen, checks that it is a cls, and returns its intent. */
    private static Intent opens(Activity a, Class<?> cls) {
        return is(cls, nextStarted(a));
    }

    private static Intent is(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen of class cls that the activity opens next. */
    private static <T extends Activity> T next(Activity a, Class<T> cls) {
        return start(cls, opens(a, cls));
    }

    /** The view with this id in the first row of the list, once that row is bound. */
    private static View inRow(RecyclerView list, int id) {
        // A row can exist before its views are bound, so the wait checks for the view inside the
        // row as well as for the row.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(id) != null);
        return list.getChildAt(0).findViewById(id);
    }


    /** An order of the user in this status, as buygoods stores it. */
    private static Order order(Store.User u, String status) {
        // The order goes straight into the store's list, bypassing the screens; id and ordernumber
        // share one nextId value.
        Order o = new Order();
        o.id = o.ordernumber = store().nextId();
        o.userid = u.seq_id;
        o.status = status;
        o.title = "每日坚果礼盒 30袋";
        o.createtime = Store.now();
        store().all(Order.class).add(o);
        return o;
    }

    /** Scans this code from the tab (the scanner returns it) and returns the screen the tab opens. */
    private static Intent scan(EcologyFragment tab, String code) {
        // CAMERA is granted first so that tapping scan goes straight to CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tab.scanLl.performClick();
        Intent capture = opens(tab.getActivity(), CaptureActivity.class);
        // The scanner's answer is faked as a result carrying codedContent; the tab then opens the
        // screen that fits the code, which nextStarted returns.
        shadowOf(tab.getActivity()).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        return nextStarted(tab.getActivity());
    }

    @Test
    public void ecologyTabShowsPriceAndOpensItsIcons() throws Exception {
        user();
        EcologyFragment tab = ecologyTab();
        assertTrue(tab.bgyprice.getText().toString().endsWith("=" + bgyPrice()));
        row(tab.topicRecyclerView, 1).performClick(); // 天猫
        opens(tab.getActivity(), TaobaoActivity.class);
        // Tapping the second icon also sets the static productType, which the shop screens read.
        assertEquals("tianmao", EcologyFragment.productType);
        row(tab.topicRecyclerView, 2).performClick(); // 京东: no screen
        waitToast("京东商城即将开放");
        row(tab.topicRecyclerView2, 0).performClick(); // 话费充值
        opens(tab.getActivity(), PhoneChargeActivity.class);
        tab.starPay.performClick();
        Intent page = opens(tab.getActivity(), WebviewActivity.class);
        // The StarPay page is the backend's own file, opened at the backend's base address.
        assertEquals(server.base() + "files/starpay.html", page.getStringExtra("url"));
        tab.walletLl.performClick();
        opens(tab.getActivity(), WalletToOtcActivity.class);
        click(tab.getActivity(), R.id.pool_ll);
        waitToast("暂无权限"); // the pool is for users with a machine at work
    }

    @Test
    public void scanPayMovesBgyOtcToTheCodesOwner() throws Exception {
        Store.User merchant = newUser(null);
        Store.User u = user("BGY-OTC", "100");
        // A pay code of kind "1" opens WechatPayActivity; kind "2" opens AliPayActivity.
        Intent pay = is(WechatPayActivity.class, scan(ecologyTab(), EcologyArea.payCode(store(), merchant, "1")));
        WechatPayActivity a = start(WechatPayActivity.class, pay);
        // Keys 3 and 0 enter 30 before the pay key is pressed.
        press(a.keyboard, "3", "0", "付款");
        waitUntil(() -> a.payFragment != null && a.payFragment.getView() != null);
        waitUntil(() -> BackendServer.lastCode(u.phone, "7") != null);
        // split("") turns the six-digit code into single digits, one key press each.
        press(a.payFragment.getView(), BackendServer.lastCode(u.phone, "7").split(""));
        waitToast("操作成功");
        opens(a, AssetDetailActivity.class);
        // 30 moves from the payer's 100 to the merchant, who starts at 0.
        assertEquals("70", balance(u, "BGY-OTC"));
        assertEquals("30", balance(merchant, "BGY-OTC"));
    }

    @Test
    public void scannedCodesOpenThePayScreenOfTheirKind() throws Exception {
        user("BGY-OTC", "10");
        EcologyFragment tab = ecologyTab();
        start(AliPayActivity.class, is(AliPayActivity.class, scan(tab, EcologyArea.payCode(store(), newUser(null), "2"))));
        // A scanned link that is not a collection code opens the scan-result screen, whose rescan
        // reports "hello" as unrecognised.
        Intent other = is(WcScanResultActivity.class, scan(tab, "https://example.com/not-a-collection-code"));
        WcScanResultActivity r = start(WcScanResultActivity.class, other);
        click(r, R.id.tv0); // scan again
        shadowOf(r).receiveResult(nextStarted(r), Activity.RESULT_OK, new Intent().putExtra("codedContent", "hello"));
        waitToast("无法识别");
    }

    @Test
    public void paymentsAboveTheBalanceOrWithAWrongCodeMoveNothing() throws Exception {
        Store.User merchant = newUser(null);
        Store.User u = user("BGY-OTC", "20");
        WechatPayActivity a = start(WechatPayActivity.class, scan(ecologyTab(), EcologyArea.payCode(store(), merchant, "1")));
        press(a.keyboard, "3", "0", "付款");
        // 30 exceeds the balance of 20, so the payment is refused before the code page opens.
        waitToast("BGY-OTC 余额不足");
        assertTrue(a.payFragment == null);

        press(a.keyboard, "删除", "付款"); // 3
        waitUntil(() -> a.payFragment != null && a.payFragment.getView() != null);
        press(a.payFragment.getView(), "0", "0", "0", "0", "0", "0"); // codes run from 100000
        waitToast("验证码错误或已过期");
        // Neither refusal moves anything: the payer keeps 20 and the merchant keeps 0.
        assertEquals("20", balance(u, "BGY-OTC"));
        assertEquals("0", balance(merchant, "BGY-OTC"));
    }

    @Test
    public void shopShowsDealsCategoriesAndGoodsDetail() throws Exception {
        user();
        TaobaoActivity a = start(TaobaoActivity.class, null);
        // The home screen is ready once its three deal items and its category list have loaded.
        waitUntil(() -> a.itemList.size() == 3 && a.goodCategory != null);
        click(a, R.id.more_tv);
        TaobaoMoreActivity more = next(a, TaobaoMoreActivity.class);
        waitUntil(() -> more.itemList.size() == 5);
        pause();
        inRow(more.recyclerview, R.id.buy).performClick();
        TaobaoQuanDetailActivity quan = next(more, TaobaoQuanDetailActivity.class);
        // The deal detail shows the price 109.00 on its button.
        assertEquals("109.00", quan.btTv.getText().toString());
        pause();
        click(quan, R.id.quan_ll);
        waitToast("请先安装淘宝"); // the Taobao app is not on this machine

        pause();
        row(a.topicRecyclerView, 2).performClick(); // 食品
        TaobaoSearchActivity s = next(a, TaobaoSearchActivity.class);
        waitUntil(() -> s.itemList.size() == 2);
        assertEquals("食品", s.searchEt.getText().toString());
        pause();
        row(s.recyclerview, 0).performClick();
        TaobaoDetailActivity d = next(s, TaobaoDetailActivity.class);
        assertEquals("云南小粒咖啡豆 500g 88.00 快递: 6.00", d.title.getText() + " " + d.price.getText() + " " + d.yunfei.getText());
    }

    @Test
    public void searchFindsGoodsByTitle() throws Exception {
        user();
        TaobaoSearchActivity s = start(TaobaoSearchActivity.class, new Intent().putExtra("searchKey", "礼盒"));
        waitUntil(() -> s.itemList.size() == 1);
        assertEquals("每日坚果礼盒 30袋", s.itemList.get(0).getTitle());
        // A title that no goods contain empties the list.
        s.searchEt.setText("咖啡礼盒");
        pause();
        click(s, R.id.search_tv);
        waitUntil(() -> s.itemList.isEmpty());
        s.searchEt.setText("");
        pause();
        click(s, R.id.search_tv); // an empty box searches "全部"
        // Searching all of them lists the seven goods in the store.
        waitUntil(() -> s.itemList.size() == 7);
    }

    @Test
    public void buyingWithBgyPlacesAnOrderAtTheAddressGiven() throws Exception {
        Store.User u = user("BGY", "200");
        TaobaoSearchActivity s = start(TaobaoSearchActivity.class, new Intent().putExtra("searchKey", "T恤"));
        waitUntil(() -> s.itemList.size() == 1);
        row(s.recyclerview, 0).performClick();
        TaobaoDetailActivity d = next(s, TaobaoDetailActivity.class);
        click(d, R.id.bgy_buy);
        ViewGroup tags = dialogView(d, R.id.tag_flow);
        tags.getChildAt(1).performClick(); // L
        ((EditText) dialogView(d, R.id.input_s)).setText("2");
        dialogView(d, R.id.bgy_buy).performClick();
        TaobaoConfirmActivity c = next(d, TaobaoConfirmActivity.class);
        // The confirm screen shows the unit price in CNY next to its BGY equivalent at the OTC
        // price.
        assertEquals("单价 ¥59.00 ≈ " + bgy("59.00") + " BGY", c.tv6.getText().toString());

        click(c, R.id.ll1);
        Intent edit = opens(c, AddAddressActivity.class);
        AddAddressActivity addr = start(AddAddressActivity.class, edit);
        addr.etName.setText("张三");
        addr.etPhone.setText("13912345678");
        addr.etAddress.setText("浙江 杭州");
        addr.etDetail.setText("西湖区文三路 1 号");
        click(addr, R.id.bt_commit);
        waitToast("保存成功");
        // Returning RESULT_OK with no data is enough for the confirm screen to reload the saved
        // address.
        shadowOf(c).receiveResult(edit, Activity.RESULT_OK, null);
        waitUntil(() -> c.tv1.getText().toString().equals("张三  13912345678"));

        click(c, R.id.tv10);
        enterCode(c, u, "9");
        waitToast("购买成功");
        opens(c, MyBusinessActivity.class);
        assertEquals(leftAfter("200", "126"), balance(u, "BGY")); // 2 × 59 + 8 post
        List<Order> orders = store().all(Order.class);
        Order o = orders.get(orders.size() - 1);
        // The new order is the last one in the store: status "1", size L, quantity 2, a total of
        // 126.00, and the address entered above.
        assertEquals("1 L 2 126.00 张三 西湖区文三路 1 号", String.join(" ", o.status, o.model, o.number, o.totalmoney,
                o.consignee, o.detailaddress));
    }

    @Test
    public void businessCentreCountsOrdersAndItsTabsFilterThem() throws Exception {
        Store.User u = user("BGY", "50");
        // One order in status 1, two in status 2 and one in status 3; n1 to n3 count them per
        // status, and tv3 shows the BGY balance of 50.
        for (String status : new String[] {"1", "2", "2", "3"}) {
            order(u, status);
        }
        MyBusinessActivity b = start(MyBusinessActivity.class, null);
        waitUntil(() -> b.tv3.getText().toString().equals("50"));
        assertEquals("1 2 1", b.n1.getText() + " " + b.n2.getText() + " " + b.n3.getText());
        click(b, R.id.tv9); // 待收货
        MyOrderActivity o = next(b, MyOrderActivity.class);
        // The 待收货 tab lists the two status-2 orders, and tab 0 lists all four.
        waitUntil(() -> o.itemList.size() == 2);
        o.tabs[0].performClick();
        waitUntil(() -> o.itemList.size() == 4);
    }

    @Test
    public void anOrderGoesFromToBeReceivedToEvaluated() throws Exception {
        Store.User u = user();
        Order order = order(u, "2");
        // The tab extra 2 opens the list on the to-be-received tab.
        MyOrderActivity o = start(MyOrderActivity.class, new Intent().putExtra("tab", 2));
        waitUntil(() -> o.itemList.size() == 1);
        inRow(o.recyclerview, R.id.btn).performClick(); // 确认收货
        dialogView(o, R.id.ok).performClick();
        waitToast("已确认收货");
        // Confirming receipt moves the order from status "2" to "3", and evaluating it moves it to
        // "4"; each step takes it off the tab it was listed on.
        assertEquals("3", order.status);
        waitUntil(() -> o.itemList.isEmpty()); // it left the to-be-received tab

        o.tabs[3].performClick();
        waitUntil(() -> o.itemList.size() == 1);
        pause();
        inRow(o.recyclerview, R.id.btn).performClick(); // 评价
        ((RatingBar) dialogView(o, R.id.rb1)).setRating(5);
        ((RatingBar) dialogView(o, R.id.rb2)).setRating(3);
        ((EditText) dialogView(o, R.id.et_input)).setText("物流很快");
        dialogView(o, R.id.bt_commit).performClick();
        waitToast("评价成功");
        assertEquals("4", order.status);
        waitUntil(() -> o.itemList.isEmpty());

        EvaluateDetailActivity e = start(EvaluateDetailActivity.class, new Intent().putExtra("buyRecordId", order.id));
        waitUntil(() -> e.tv3.getText().toString().equals("物流很快"));
        // A 5-star rating is shown as 非常好 and a 3-star rating as 一般, next to the comment.
        assertEquals("非常好 一般", e.tv1.getText() + " " + e.tv2.getText());
    }

    @Test
    public void phoneTopUpDebitsBgyAndIsListedInTheRecords() throws Exception {
        Store.User u = user("BGY", "100");
        PhoneChargeActivity a = start(PhoneChargeActivity.class, null);
        waitUntil(() -> a.items != null);
        a.et1.setText("13012345678");
        // The number's operator is looked up once it is typed, and the amounts that operator
        // supports are then enabled.
        waitUntil(() -> a.tv1.getText().toString().equals("中国联通"));
        waitUntil(() -> !a.itemAdapter.dataList.get(4).disable); // 100 元
        assertTrue(a.itemAdapter.dataList.get(0).disable); // 联通 fills no 10 元
        pause();
        row(a.recyclerview, 4).performClick(); // 100 元
        dialogView(a, R.id.bt_commit).performClick();
        enterCode(a, u, "7");
        waitToast("充值成功");
        assertEquals(leftAfter("100", "100"), balance(u, "BGY"));
        List<TopUp> topUps = store().all(TopUp.class);
        TopUp t = topUps.get(topUps.size() - 1);
        // The top-up is stored with the phone number, 100 CNY and status "2", and debits 100 CNY's
        // worth of BGY.
        assertEquals("13012345678 100 2", t.phone + " " + t.rmb + " " + t.status);

        // After top-up the records screen opens; its first fragment lists the new entry under its
        // operator.
        PhoneChargeRecordFragment all = next(a, PhoneChargeRecordActivity.class).fragment0;
        waitUntil(() -> all.itemList.size() == 1);
        assertEquals("中国联通", all.itemList.get(0).getBelongto());
    }

    @Test
    public void wechatShareCallbackStartsAndFinishes() {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Built with a plain intent and no share data, the WeChat callback screen finishes during
        // setup.
        assertTrue(a.isFinishing());
    }
}
