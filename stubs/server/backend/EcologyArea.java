/**
 * Stand-in for the backend's ecology area: the ecology tab, scan-to-pay, the goods shop and
 * phone top-up.
 * The shop sells the goods catalogue of goods.json (read at start; stock kept per spec) for BGY at
 * the OTC platform's BGY price in CNY; a goods order goes 1 待发货 → 2 待收货 (the seller ships it:
 * no screen of the app does, so it is the status set on the stored order) → 3 待评价 (confirmreceipt)
 * → 4 已完成 (addevaluate). Scan-to-pay moves BGY-OTC from the payer to the owner of a collection code
 * that the stand-in issued (payCode; the seeded account's codes are written to the log at start).
 * Phone top-ups debit BGY and are filled at once.
 */
package backend;

import backend.BackendServer.Refusal;
import backend.Store.User;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static backend.WalletArea.amount;
import static backend.WalletArea.enough;
import static backend.WalletArea.fmt;
import static backend.WalletArea.map;
import static backend.WalletArea.move;

public class EcologyArea {
    /** Hours in which scan-to-pay is open (hour of day, close excluded); tests may narrow them. */
    public static int openHour = 0, closeHour = 24;
    static final String CATALOGUE = "stubs/server/backend/goods.json", SCAN_COIN = "BGY-OTC", SHOP_COIN = "BGY";
    /** The tab's icons: id, name, group (1 online retailers, 2 life), the note of an icon with no screen. */
    static final String[][] ICONS = {{"1", "淘宝", "1", ""}, {"2", "天猫", "1", ""}, {"3", "京东", "1", "京东商城即将开放"},
            {"10", "话费充值", "2", ""}, {"11", "加油卡", "2", "加油卡充值即将开放"}, {"12", "生活缴费", "2", "生活缴费即将开放"}};
    /** Top-up amounts in CNY; the one the screen highlights. */
    static final List<String> AMOUNTS = Arrays.asList("10", "20", "30", "50", "100", "200", "300", "500");
    static final String RECOMMENDED = "100";
    /** Carriers: name, the first three digits of their numbers, the amounts they fill. */
    static final String[][] CARRIERS = {
            {"中国移动", "134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 184 187 188 198", "10 20 30 50 100 200 300 500"},
            {"中国联通", "130 131 132 145 155 156 166 175 176 185 186", "20 30 50 100 200 300"},
            {"中国电信", "133 149 153 173 177 180 181 189 199", "50 100 200 300 500"}};
    static final String[] GRADES = {"", "非常差", "差", "一般", "好", "非常好"};

    /** The catalogue file: its categories and goods. */
    static class Catalogue {
        List<Category> categories;
        List<Good> goods;
    }

    /** A goods category: GoodCategory.Item. */
    public static class Category {
        public Integer id;
        public String goodsname, picture, sort, createtime;
    }

    /** A good as goods.json gives it (CNY prices; coupon: a daily deal's discount); meals are its specs. */
    public static class Good {
        public String num_iid, title, seller_nick, area, post_fee, sales, selecttitle, coupon;
        public int category;
        public boolean is_tmall;
        public List<String[]> props;
        public List<Meal> meals;
    }

    public static class Meal {
        public String name, price;
        public int stock;
    }

    /** A shipping address (B2CAddr.Data), one a user. */
    public static class Address {
        public Integer id;
        public String userid, consignee, consigneephone, address, detailaddress;
    }

    /** A goods order: MyOrder.Item. status 1 待发货, 2 待收货, 3 待评价, 4 已完成; bgy is what it cost. */
    public static class Order {
        public String id, ordernumber, userid, status = "1", title, model, modelpicture, price, number, postfee;
        public String totalmoney, bgy, paymentwallet, sellernick, detailurl, category, consignee, consigneephone;
        public String address, detailaddress, phone, createtime;
    }

    /** The evaluation of an order: SearchEvaluate.Data. */
    public static class Evaluation {
        public String id, buyrecordid, btinfograde, btinfogradedescribe, goodsgrade, goodsgradedescribe;
        public String customerevaluate, businessevaluate = "", createtime;
    }

    /** A collection code: type "1" WeChat style, "2" Alipay style; userid is the payee. */
    public static class PayCode {
        public String content, type, userid;
    }

    /** A phone top-up: RechargeRecord.Item; status 1 待充值, 2 成功, 3 失败. */
    public static class TopUp {
        public String id, ordernumber, userid, userphone, type = "1", typename = "话费充值", phone, belongto, rmb;
        public String coinnumber, cointype = SHOP_COIN, status, createtime, updatetime;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        load(st);
        st.files.put("whitepaper.html", page("BGY 白皮书", "BGY 是平台的通证，用于商城购物、话费充值与扫码支付。"));
        st.files.put("starpay.html", page("星系支付", "使用 BGY-OTC 扫码向商户付款。"));
        User seed = st.byPhone(Store.SEED_PHONE);
        payCode(st, seed, "1");
        payCode(st, seed, "2");

        s.on("querylcon", r -> {
            OtcArea.Coin bgy = bgyCoin(st);
            BigDecimal open = new BigDecimal(bgy.open);
            List<Object> retail = new ArrayList<>(), life = new ArrayList<>();
            for (String[] i : ICONS) {
                ("1".equals(i[2]) ? retail : life).add(map("id", Integer.valueOf(i[0]), "name", i[1], "type", i[2],
                        "message", i[3], "open", i[3].isEmpty() ? "1" : "0", "picturepath", st.url("cover.png"), "sort", i[0]));
            }
            String change = new BigDecimal(bgy.price).subtract(open).multiply(new BigDecimal(100))
                    .divide(open, 2, RoundingMode.HALF_UP).toPlainString();
            return map("bgyprice", bgy.price, "percentage", (change.startsWith("-") ? "" : "+") + change + "%",
                    "bgywhitepaper", st.url("whitepaper.html"), "bgypay", st.url("starpay.html"),
                    "onlineretailers", retail, "lifeapplication", life);
        });

        s.on("scancodeopenhours", r -> {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour < openHour || hour >= closeHour) {
                throw new Refusal(600, "扫码支付开放时间为每日 " + openHour + ":00-" + closeHour + ":00");
            }
            return null;
        });
        s.on("judgecollectioncode", r -> {
            PayCode c = code(st, r.p("qrcodecontent"));
            return map("type", c == null ? "0" : c.type);
        });
        s.on("scancodebalance", r -> {
            enough(st, r.user(), WalletArea.coin(r.need("cointype"), Collections.singletonList(SCAN_COIN)),
                    amount(r.need("number")));
            return null;
        });
        s.on("paymentbyscanningcode", r -> {
            User u = r.user();
            String coin = WalletArea.coin(r.need("cointype"), Collections.singletonList(SCAN_COIN));
            BigDecimal n = amount(r.need("number"));
            PayCode c = code(st, r.need("qrcodecontent"));
            if (c == null) {
                throw new Refusal(400, "无法识别的收款码");
            }
            User payee = st.user(c.userid);
            if (payee == u) {
                throw new Refusal(400, "不能向自己付款");
            }
            enough(st, u, coin, n);
            st.useCode(u.phone, "7", r.need("code"));
            String note = r.p("remarks");
            move(st, u, coin, n.negate(), "8", note.isEmpty() ? "扫码支付" : "扫码支付（" + note + "）", null);
            move(st, payee, coin, n, "8", "扫码收款", null);
            return null;
        });

        s.on("goodscategory", r -> map("goodscategory", st.all(Category.class)));
        s.on("getb2cdailyrecommendlist", r -> {
            String today = LocalDate.now().toString(), title = r.p("btitle");
            List<Object> deals = new ArrayList<>();
            for (Good g : goods(st, x -> x.coupon != null && x.title.contains(title))) {
                String url = "https://uland.taobao.com/coupon/edetail?itemId=" + g.num_iid;
                deals.add(map("id", g.num_iid, "btitle", g.title, "bimg", st.url("cover.png"), "price", lowest(g).price,
                        "actprice", cny(new BigDecimal(lowest(g).price).subtract(new BigDecimal(g.coupon))),
                        "coupon", g.coupon + "元", "couponurl", url, "couponshorturl", url,
                        "couponstarttime", today + " 00:00:00", "couponendtime", today + " 23:59:59",
                        "shopname", g.seller_nick, "sales", g.sales, "updatetime", today + " 00:00:00"));
            }
            return map("data", r.page(deals), "startime", today + " 00:00:00", "endtime", today + " 23:59:59");
        });
        s.on("itemsearch", r -> {
            // A term finds the goods whose title has it or whose category it names; "全部" finds all.
            String term = "全部".equals(r.p("searchcontent")) ? "" : r.p("searchcontent");
            List<Object> rows = new ArrayList<>();
            for (Good g : goods(st, x -> x.title.contains(term) || category(st, x).goodsname.equals(term))) {
                rows.add(row(st, g, "area", g.area));
            }
            return map("data", r.page(rows));
        });
        s.on("itemget", r -> {
            Good g = good(st, r.need("num_iid"));
            List<Object> props = new ArrayList<>(), meals = new ArrayList<>(), recommend = new ArrayList<>();
            for (String[] p : g.props) {
                props.add(map("name", p[0], "value", p[1]));
            }
            for (Meal m : g.meals) {
                meals.add(map("properties", "0:" + g.meals.indexOf(m), "properties_name", m.name, "price", m.price,
                        "pricetobgy", toBgy(st, new BigDecimal(m.price)).toPlainString(),
                        "quantity", String.valueOf(m.stock), "url", st.url("cover.png")));
            }
            for (Good other : goods(st, x -> x.category == g.category && x != g)) {
                recommend.add(row(st, other));
            }
            BigDecimal low = new BigDecimal(lowest(g).price), high = low;
            for (Meal m : g.meals) {
                high = high.max(new BigDecimal(m.price));
            }
            return map("data", map("title", g.title, "pricesection", low.equals(high) ? low.toPlainString()
                            : low.toPlainString() + "-" + high.toPlainString(), "location", g.area, "express_fee", g.post_fee,
                    "sales", g.sales, "selecttitle", "选择 " + g.selecttitle,
                    "item_imgs", Collections.singletonList(map("url", st.url("cover.png"))),
                    "desc_img", Collections.singletonList(st.url("cover.png")), "props", props,
                    "selectsetmeal", meals, "recommend", recommend));
        });

        s.on("getb2caddress", r -> map("data", address(st, r.user())));
        s.on("addb2caddress", r -> {
            User u = r.user();
            Address a = address(st, u);
            if (a == null) {
                a = new Address();
                a.id = Integer.valueOf(st.nextId());
                a.userid = u.seq_id;
                st.all(Address.class).add(a);
            }
            a.consignee = r.need("consignee");
            a.consigneephone = r.need("consigneephone");
            a.address = r.need("address");
            a.detailaddress = r.need("detailaddress");
            return null;
        });
        s.on("buygoods", r -> {
            User u = r.user();
            if (!"1".equals(r.need("paymentwallet"))) {
                throw new Refusal(400, "暂不支持该支付方式");
            }
            int number;
            try {
                number = Integer.parseInt(r.need("number"));
            } catch (NumberFormatException e) {
                number = 0;
            }
            String url = r.need("detailurl"), model = r.need("model");
            Good g = goods(st, x -> detailUrl(x).equals(url)).stream().findFirst()
                    .orElseThrow(() -> new Refusal(404, "商品不存在"));
            Meal m = g.meals.stream().filter(x -> x.name.equals(model)).findFirst()
                    .orElseThrow(() -> new Refusal(404, "商品规格不存在"));
            if (number < 1 || number > m.stock) {
                throw new Refusal(400, "库存不足");
            }
            Address a = address(st, u);
            if (a == null) {
                throw new Refusal(400, "请先添加收货地址");
            }
            BigDecimal total = new BigDecimal(m.price).multiply(new BigDecimal(number)).add(new BigDecimal(g.post_fee));
            BigDecimal bgy = toBgy(st, total);
            enough(st, u, SHOP_COIN, bgy);
            st.useCode(u.phone, "9", r.need("code"));
            move(st, u, SHOP_COIN, bgy.negate(), "10", "商城购物", null);
            m.stock -= number;
            Order o = new Order();
            o.id = st.nextId();
            o.ordernumber = "TB" + Store.now().replaceAll("\\D", "") + o.id;
            o.userid = u.seq_id;
            o.title = g.title;
            o.model = m.name;
            o.modelpicture = st.url("cover.png");
            o.price = m.price;
            o.number = String.valueOf(number);
            o.postfee = g.post_fee;
            o.totalmoney = cny(total);
            o.bgy = bgy.toPlainString();
            o.paymentwallet = "1";
            o.sellernick = g.seller_nick;
            o.detailurl = url;
            o.category = r.p("category");
            o.consignee = a.consignee;
            o.consigneephone = a.consigneephone;
            o.address = a.address;
            o.detailaddress = a.detailaddress;
            o.phone = u.phonenumber;
            o.createtime = Store.now();
            st.all(Order.class).add(o);
            return null;
        });
        s.on("mystoredata", r -> {
            User u = r.user();
            // The stand-in's users sell nothing, so their shop has no profit to show or settle.
            return map("wallet", fmt(st.balance(u, SHOP_COIN)), "todayprofit", "0", "thismonthprofit", "0",
                    "tobesettled", "0", "tobedeliverednumber", count(st, u, "1"), "goodstobereceivednumber",
                    count(st, u, "2"), "evaluatenumber", count(st, u, "3"), "headportraitpath", u.headportraitpath);
        });
        s.on("myorder", r -> {
            User u = r.user();
            String status = r.p("status");
            return map("data", r.page(orders(st, u, status)));
        });
        s.on("confirmreceipt", r -> {
            Order o = order(st, r.need("id"), "2", "该订单不能确认收货");
            o.status = "3";
            return null;
        });
        s.on("addevaluate", r -> {
            Order o = order(st, r.need("buyrecordid"), "3", "该订单不能评价");
            Evaluation e = new Evaluation();
            e.btinfograde = grade(r.need("btinfograde"));
            e.goodsgrade = grade(r.need("goodsgrade"));
            e.customerevaluate = r.need("customerevaluate");
            e.id = st.nextId();
            e.buyrecordid = o.id;
            e.btinfogradedescribe = GRADES[Integer.parseInt(e.btinfograde)];
            e.goodsgradedescribe = GRADES[Integer.parseInt(e.goodsgrade)];
            e.createtime = Store.now();
            st.all(Evaluation.class).add(e);
            o.status = "4";
            return null;
        });
        s.on("searchevaluate", r -> {
            String id = r.need("buyrecordid");
            for (Evaluation e : st.all(Evaluation.class)) {
                if (e.buyrecordid.equals(id)) {
                    return map("data", e);
                }
            }
            throw new Refusal(404, "暂无评价");
        });

        s.on("getrechargedenomination", r -> {
            List<Object> list = new ArrayList<>();
            for (String a : AMOUNTS) {
                list.add(map("rechargeamount", a, "rechargeamount_bgy", toBgy(st, new BigDecimal(a)).toPlainString(),
                        "recommend", RECOMMENDED.equals(a) ? "1" : "0"));
            }
            return map("data", list);
        });
        s.on("getiteminfo", r -> {
            String[] c = carrier(r.need("phone"));
            List<Object> list = new ArrayList<>();
            for (String a : AMOUNTS) {
                list.add(map("rechargeamount", a, "flag", offers(c, a))); // flag: the carrier fills it
            }
            return map("info", c[0], "data", list);
        });
        s.on("mobilePayBill", r -> {
            User u = r.user();
            String phone = r.need("phone"), rmb = r.need("rechargeamount");
            String[] c = carrier(phone);
            if (!offers(c, rmb)) {
                throw new Refusal(400, c[0] + "暂不支持充值 " + rmb + " 元");
            }
            BigDecimal bgy = toBgy(st, new BigDecimal(rmb));
            enough(st, u, SHOP_COIN, bgy);
            st.useCode(u.phone, "7", r.need("code"));
            move(st, u, SHOP_COIN, bgy.negate(), "10", "话费充值", null);
            TopUp t = new TopUp();
            t.id = st.nextId();
            t.ordernumber = "CZ" + Store.now().replaceAll("\\D", "") + t.id;
            t.userid = u.seq_id;
            t.userphone = u.phonenumber;
            t.phone = phone;
            t.belongto = c[0];
            t.rmb = rmb;
            t.coinnumber = bgy.toPlainString();
            t.status = "2";
            t.createtime = t.updatetime = Store.now();
            st.all(TopUp.class).add(t);
            return null;
        });
        s.on("rechargerecordlist", r -> {
            User u = r.user();
            String type = r.p("type"), status = r.p("status");
            List<TopUp> list = new ArrayList<>();
            for (TopUp t : st.all(TopUp.class)) {
                if (t.userid.equals(u.seq_id) && (type.isEmpty() || type.equals(t.type))
                        && (status.isEmpty() || status.equals(t.status))) {
                    list.add(0, t);
                }
            }
            return map("list", r.page(list));
        });
    }

    /** The user's collection code of this type ("1" WeChat style, "2" Alipay style), issued on first use. */
    public static String payCode(Store st, User u, String type) {
        synchronized (st) {
            for (PayCode c : st.all(PayCode.class)) {
                if (c.userid.equals(u.seq_id) && c.type.equals(type)) {
                    return c.content;
                }
            }
            PayCode c = new PayCode();
            c.userid = u.seq_id;
            c.type = type;
            c.content = ("1".equals(type) ? "wxp://f2f0" : "https://qr.alipay.com/fkx")
                    + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            st.all(PayCode.class).add(c);
            BackendServer.log("collection code (type " + type + ") of " + u.phone + ": " + c.content);
            return c.content;
        }
    }

    private static void load(Store st) {
        Catalogue c;
        try (Reader in = Files.newBufferedReader(Paths.get(CATALOGUE), StandardCharsets.UTF_8)) {
            c = new Gson().fromJson(in, Catalogue.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the goods catalogue " + CATALOGUE + " (run from the project folder)", e);
        }
        for (Category cat : c.categories) {
            cat.picture = st.url("cover.png");
            cat.createtime = Store.now();
        }
        st.all(Category.class).addAll(c.categories);
        st.all(Good.class).addAll(c.goods);
    }

    private static byte[] page(String title, String text) {
        return ("<html><body><h3>" + title + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static OtcArea.Coin bgyCoin(Store st) {
        for (OtcArea.Coin c : st.all(OtcArea.Coin.class)) {
            if ("BGY".equals(c.otype)) {
                return c;
            }
        }
        throw new IllegalStateException("the OTC area lists no BGY price");
    }

    /** A CNY amount in BGY at the OTC platform price, rounded up to the cent. */
    private static BigDecimal toBgy(Store st, BigDecimal cny) {
        return cny.divide(new BigDecimal(bgyCoin(st).price), 2, RoundingMode.UP);
    }

    private static PayCode code(Store st, String content) {
        for (PayCode c : st.all(PayCode.class)) {
            if (c.content.equals(content)) {
                return c;
            }
        }
        return null;
    }

    private static List<Good> goods(Store st, Predicate<Good> match) {
        List<Good> list = new ArrayList<>();
        for (Good g : st.all(Good.class)) {
            if (match.test(g)) {
                list.add(g);
            }
        }
        return list;
    }

    private static Good good(Store st, String id) throws Refusal {
        return goods(st, x -> x.num_iid.equals(id)).stream().findFirst().orElseThrow(() -> new Refusal(404, "商品不存在"));
    }

    private static Category category(Store st, Good g) {
        return st.all(Category.class).stream().filter(c -> c.id == g.category).findFirst().orElseThrow(IllegalStateException::new);
    }

    private static String detailUrl(Good g) {
        return "https://item.taobao.com/item.htm?id=" + g.num_iid;
    }

    private static String cny(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The cheapest spec of the good. */
    private static Meal lowest(Good g) {
        return Collections.min(g.meals, (a, b) -> new BigDecimal(a.price).compareTo(new BigDecimal(b.price)));
    }

    /** A good as a list row: ItemSearch.Item / ItemGet.Recom, plus the extra fields given. */
    private static Object row(Store st, Good g, Object... extra) {
        String price = lowest(g).price;
        Map<String, Object> m = map("num_iid", g.num_iid, "title", g.title, "pic_url", st.url("cover.png"),
                "price", price, "promotion_price", g.coupon == null ? price
                        : cny(new BigDecimal(price).subtract(new BigDecimal(g.coupon))),
                "post_fee", g.post_fee, "sales", g.sales, "seller_nick", g.seller_nick, "is_tmall", g.is_tmall,
                "detail_url", detailUrl(g), "sample_id", "");
        m.putAll(map(extra));
        return m;
    }

    private static Address address(Store st, User u) {
        for (Address a : st.all(Address.class)) {
            if (a.userid.equals(u.seq_id)) {
                return a;
            }
        }
        return null;
    }

    /** The user's orders of this status ("" all), newest first. */
    private static List<Order> orders(Store st, User u, String status) {
        List<Order> list = new ArrayList<>();
        for (Order o : st.all(Order.class)) {
            if (o.userid.equals(u.seq_id) && (status.isEmpty() || status.equals(o.status))) {
                list.add(0, o);
            }
        }
        return list;
    }

    private static String count(Store st, User u, String status) {
        return String.valueOf(orders(st, u, status).size());
    }

    /** The order with this id; refuses it unless it has the status. */
    private static Order order(Store st, String id, String status, String refusal) throws Refusal {
        for (Order o : st.all(Order.class)) {
            if (o.id.equals(id)) {
                if (!o.status.equals(status)) {
                    throw new Refusal(400, refusal);
                }
                return o;
            }
        }
        throw new Refusal(404, "订单不存在");
    }

    private static String grade(String text) throws Refusal {
        if (!text.matches("[1-5]")) {
            throw new Refusal(400, "评分应为 1 到 5");
        }
        return text;
    }

    /** The carrier of an 11-digit mainland mobile number; refuses any other number. */
    private static String[] carrier(String phone) throws Refusal {
        for (String[] c : CARRIERS) {
            if (phone.matches("1\\d{10}") && Arrays.asList(c[1].split(" ")).contains(phone.substring(0, 3))) {
                return c;
            }
        }
        throw new Refusal(400, "无法识别的手机号码");
    }

    private static boolean offers(String[] carrier, String amount) {
        return Arrays.asList(carrier[2].split(" ")).contains(amount);
    }
}
