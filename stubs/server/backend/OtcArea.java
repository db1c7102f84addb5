/**
 * Stand-in for the backend's OTC area: a small market between the stand-in's users at the
 * platform price of its coin catalogue (BGY, traded from the BGY-OTC wallet). A sell entrust holds
 * the seller's coins; taking an entrust (or a quick trade, which takes the oldest entrust that can
 * serve it) opens an order between two users with an end time; the buyer marks it paid and the
 * seller's confirmation releases the coins to the buyer. The buyer's cancel, or the end time while
 * unpaid, gives them back (to the entrust while it is still published); an order paid but not
 * confirmed by its end time is locked (frozen "4") with its coins held. Every order event is also a
 * notice from one party to the other, which queryroammsg counts (the IM stand-in carries no chat).
 * Payment-receiving accounts: at most ten a user, added with an SMS code (sendmas type "8").
 */
package backend;

import backend.BackendServer.Command;
import backend.BackendServer.Refusal;
import backend.Store.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OtcArea {
    /** Trading hours that tradeotctime admits (hour of day, close excluded); tests may narrow them. */
    public static int openHour = 0, closeHour = 24;
    static final int ORDER_MINUTES = 15, MAX_ACCOUNTS = 10, MAX_CANCELS = 5;
    /** The stand-in charges no OTC fee. */
    static final String FEE = "0";
    static final String[][] BANKS = {{"中国工商银行", "ICBC"}, {"中国建设银行", "CCB"}, {"中国农业银行", "ABC"},
            {"中国银行", "BOC"}, {"招商银行", "CMB"}};

    /** A coin of the catalogue (OtcCoins.Coin): its price in CNY, the day's opening price and its wallet. */
    public static class Coin {
        public String createtime, id, otype, otypename, price;
        transient String open, wallet;
    }

    /** A payment-receiving account: its JSON is OtcList.Item and ProcessOtc.PayMethod. */
    public static class Account {
        public String activate = "1", bankaddress, createtime, id, openbank, otcimage, otcno, status = "0", type,
                userid, username;
    }

    /** etype "1" buy, "2" sell; estatus "1" published, "2" delisted; number is what is left to trade. */
    public static class Entrust {
        public String id, no, userid, etype, estatus = "1", scope, coins, price, createtime, endtime;
        public BigDecimal number;
    }

    /** frozen "1" open, "2" cancelled, "3" done, "4" locked; ostatus "1" unpaid, "2" paid, "3" released. */
    public static class Order {
        public String id, no, entrust, userid, buyer, seller, coin, price, amount, createtime, endtime;
        public String frozen = "1", ostatus = "1", payment = "";
        public BigDecimal number;
        /** Whether the buyer cancelled it (a count of these limits the buyer's trading). */
        public boolean buyerCancelled;
    }

    /** A notice the market sends from one user to another on an order event. */
    public static class Notice {
        public String from, to, text;
        public long at;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        Coin bgy = new Coin();
        bgy.id = st.nextId();
        bgy.otype = bgy.otypename = "BGY";
        bgy.price = "3.50"; // 0.5 USDT, as the wallet prices BGY, at 7 CNY a USDT
        bgy.open = "3.40";
        bgy.wallet = "BGY-OTC";
        bgy.createtime = Store.now();
        st.all(Coin.class).add(bgy);
        st.files.put("coin-BGY.png", st.files.get("cover.png"));

        on(s, "tradeotctime", r -> {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour < openHour || hour >= closeHour) {
                throw new Refusal(600, "OTC交易时间为每日 " + openHour + ":00-" + closeHour + ":00");
            }
            return null;
        });
        on(s, "selectcoinsprice", r -> {
            Coin c = coin(st, r.need("coins"));
            BigDecimal open = new BigDecimal(c.open);
            String rate = new BigDecimal(c.price).subtract(open).multiply(new BigDecimal(100))
                    .divide(open, 2, RoundingMode.HALF_UP).toPlainString();
            return map("bgyrate", rate, "cost", FEE, "ctypes", c.otype, "price", c.price);
        });
        on(s, "getotccoins", r -> {
            r.user();
            return map("cost", FEE, "data", st.all(Coin.class));
        });
        on(s, "getsellwallet", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.seq_id);
            m.put("phone", u.phonenumber);
            m.put("bgy", plain(st.balance(u, "BGY")));
            m.put("bgyotc", plain(st.balance(u, "BGY-OTC")));
            m.put("bgyforzen", plain(held(st, u, "BGY-OTC")));
            for (String coin : new String[] {"USDT", "BTC", "ETH", "LTC"}) {
                m.put(coin.toLowerCase(), plain(st.balance(u, coin)));
                m.put(coin.toLowerCase() + "forzen", plain(held(st, u, coin)));
            }
            return map("data", m);
        });
        on(s, "getcnyamount", r -> {
            r.user();
            Coin c = coin(st, r.need("cointype"));
            BigDecimal n = atLeastOne(r.need("count"));
            return map("data", map("bnumber", plain(n), "bprice", c.price,
                    "bamout", n.multiply(new BigDecimal(c.price)).setScale(2, RoundingMode.HALF_UP).toPlainString()));
        });
        on(s, "processotc", r -> {
            User u = r.user();
            Coin c = coin(st, r.need("ocoins"));
            BigDecimal n = atLeastOne(r.need("number"));
            // A quick buy takes the oldest sell entrust of another user that can serve it (and
            // whose seller can be paid), a quick sell the oldest such buy entrust.
            String wanted = "1".equals(r.need("otype")) ? "2" : "1";
            for (Entrust e : st.all(Entrust.class)) {
                if (e.etype.equals(wanted) && "1".equals(e.estatus) && e.coins.equals(c.otype)
                        && !e.userid.equals(u.seq_id) && e.number.compareTo(n) >= 0
                        && ("1".equals(wanted) || !activeAccounts(st, e.userid).isEmpty())) {
                    return processOtc(st, take(st, e, u, n));
                }
            }
            throw new Refusal(600, "暂无可成交的委托，请稍后再试");
        });
        on(s, "getentrustlist", r -> {
            String etype = r.need("etype"), coins = r.need("coins"), paytype = r.p("paytype");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Entrust e : st.all(Entrust.class)) {
                if (e.etype.equals(etype) && "1".equals(e.estatus) && e.coins.equals(coins) && e.number.signum() > 0
                        && (paytype.isEmpty() || "0".equals(paytype) || accountCount(st, e.userid, paytype) > 0)) {
                    rows.add(entrustJson(st, e));
                }
            }
            return map("data", r.page(rows));
        });
        on(s, "tradeinfo", r -> map("data", entrustJson(st, entrust(st, r.need("id")))));
        on(s, "processentrustotcbuyselectall", r -> map("data", plain(entrust(st, r.need("id")).number)));
        on(s, "processentrustotcsellselectall", r -> {
            Entrust e = entrust(st, r.need("id"));
            BigDecimal balance = st.balance(r.user(), coin(st, e.coins).wallet);
            return map("data", plain(e.number.min(balance)));
        });
        on(s, "processentrustotc", r -> {
            User u = r.user();
            Entrust e = entrust(st, r.need("id"));
            if (r.need("etype").equals(e.etype) || !r.need("coins").equals(e.coins)) {
                throw new Refusal(600, "交易方向或币种与委托不符");
            }
            return processOtc(st, take(st, e, u, positive(r.need("number"))));
        });
        on(s, "selectentrustbyid", r -> {
            Entrust e = entrust(st, r.need("id"));
            if (!e.userid.equals(r.user().seq_id)) {
                throw new Refusal(600, "不是您的委托");
            }
            return map("data", entrustJson(st, e));
        });
        on(s, "entrustotc", r -> {
            User u = r.user();
            Coin c = coin(st, r.need("coins"));
            BigDecimal n = positive(r.need("number"));
            String scope = r.need("scope");
            if (!scope.matches("\\d|10")) {
                throw new Refusal(600, "时效应为 0-10 小时");
            }
            Entrust e;
            if (r.p("id").isEmpty()) {
                e = new Entrust();
                e.id = st.nextId();
                e.no = "E" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + e.id;
                e.userid = u.seq_id;
                e.etype = "1".equals(r.need("etype")) ? "1" : "2";
                e.coins = c.otype;
                e.number = BigDecimal.ZERO;
                e.createtime = Store.now();
            } else {
                e = entrust(st, r.p("id"));
                if (!e.userid.equals(u.seq_id) || !"1".equals(e.estatus)) {
                    throw new Refusal(600, "该委托不可编辑");
                }
            }
            if ("2".equals(e.etype)) {
                if (activeAccounts(st, u.seq_id).isEmpty()) {
                    throw new Refusal(600, "请先添加并激活收款方式");
                }
                move(st, u, c.wallet, e.number.subtract(n), "OTC挂单"); // holds the new quantity instead of the old
            }
            e.number = n;
            e.scope = scope;
            e.price = c.price;
            e.endtime = "0".equals(scope) ? "" : later(Integer.parseInt(scope) * 60);
            if (!st.all(Entrust.class).contains(e)) {
                st.all(Entrust.class).add(e);
            }
            return null;
        });
        on(s, "myentrustlist", r -> {
            User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Entrust e : st.all(Entrust.class)) {
                if (e.userid.equals(u.seq_id) && e.etype.equals(r.need("etype"))
                        && (r.p("estatus").isEmpty() || e.estatus.equals(r.p("estatus")))) {
                    rows.add(entrustJson(st, e));
                }
            }
            Collections.reverse(rows);
            return map("data", r.page(rows));
        });
        on(s, "cancelentrustotc", r -> {
            Entrust e = entrust(st, r.need("id"));
            owner(st, e.userid, r.p("pwd"));
            if (!"1".equals(e.estatus)) {
                throw new Refusal(600, "该委托已下架");
            }
            delist(st, e);
            return null;
        });
        on(s, "getorderlist", r -> {
            User u = r.user();
            String status = r.need("status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : st.all(Order.class)) {
                // tabs: "1" in progress (open or locked), "2" done, "3" cancelled
                boolean shown = "1".equals(status) ? "1".equals(o.frozen) || "4".equals(o.frozen)
                        : ("2".equals(status) ? "3" : "2").equals(o.frozen);
                if (shown && (o.buyer.equals(u.seq_id) || o.seller.equals(u.seq_id))) {
                    rows.add(orderJson(st, o));
                }
            }
            Collections.reverse(rows);
            return map("data", r.page(rows));
        });
        on(s, "selectotcbyid", r -> {
            Order o = order(st, r.need("id"));
            User u = r.user();
            if (!o.buyer.equals(u.seq_id) && !o.seller.equals(u.seq_id)) {
                throw new Refusal(600, "不是您的订单");
            }
            return processOtc(st, o);
        });
        on(s, "updateotcorder", r -> {
            Order o = order(st, r.need("id"));
            if (!"1".equals(o.frozen)) {
                throw new Refusal(600, "订单已结束");
            }
            if ("2".equals(r.need("status")) && "1".equals(o.ostatus)) {
                owner(st, o.buyer, r.p("password"));
                Account a = account(st, r.need("paymethod"));
                if (!a.userid.equals(o.seller)) {
                    throw new Refusal(600, "请选择卖家的收款方式");
                }
                o.payment = a.id;
                o.ostatus = "2";
                o.endtime = later(ORDER_MINUTES); // the seller's time to confirm
                notice(st, o.buyer, o.seller, "买家已付款");
            } else if ("3".equals(r.need("status")) && "2".equals(o.ostatus)) {
                owner(st, o.seller, r.p("password"));
                move(st, st.user(o.buyer), coin(st, o.coin).wallet, o.number, "OTC买入");
                o.ostatus = "3";
                o.frozen = "3";
                notice(st, o.seller, o.buyer, "卖家已放币");
            } else {
                throw new Refusal(600, "订单状态已变化，请刷新");
            }
            return null;
        });
        on(s, "cancelotcorder", r -> {
            Order o = order(st, r.need("id"));
            owner(st, o.buyer, r.p("pwd"));
            if (!"1".equals(o.frozen) || !"1".equals(o.ostatus)) {
                throw new Refusal(600, "订单已付款或已结束，不能取消");
            }
            o.buyerCancelled = true;
            giveBack(st, o);
            notice(st, o.buyer, o.seller, "买家已取消订单");
            return null;
        });
        on(s, "queryroammsg", r -> {
            long from = millis(r.need("starttime")), to = millis(r.need("endtime"));
            int count = 0;
            for (Notice n : st.all(Notice.class)) {
                long at = n.at / 1000 * 1000; // the window has whole seconds
                if (n.from.equals(r.p("fromAccount")) && n.to.equals(r.p("toaccount")) && at >= from && at <= to) {
                    count++;
                }
            }
            return map("hasnews", String.valueOf(count));
        });
        on(s, "getotclist", r -> map("data", accounts(st, r.user().seq_id, false)));
        on(s, "updateotc", r -> {
            Account a = account(st, r.need("id"));
            owner(st, a.userid, r.p("pwd"));
            a.activate = "1".equals(r.need("activate")) ? "1" : "2";
            return null;
        });
        on(s, "insertotc", r -> {
            User u = r.user();
            String type = r.need("type");
            Account a;
            if (r.p("id").isEmpty()) {
                if (accounts(st, u.seq_id, false).size() >= MAX_ACCOUNTS) {
                    throw new Refusal(600, "收款账户数量已达上限");
                }
                a = new Account();
                a.id = st.nextId();
                a.userid = u.seq_id;
            } else {
                a = account(st, r.p("id"));
                if (!a.userid.equals(u.seq_id)) {
                    throw new Refusal(600, "不是您的收款账户");
                }
            }
            if (!type.matches("[123]")) {
                throw new Refusal(600, "type 应为 1、2 或 3");
            }
            String image = r.p("otcimage").isEmpty() ? a.otcimage : st.url(r.p("otcimage"));
            if (!"3".equals(type) && image == null) {
                throw new Refusal(600, "请上传收款二维码");
            }
            String otcno = r.need("otcno"), openbank = "", bankaddress = "";
            if ("3".equals(type)) {
                openbank = r.need("openbank");
                bankaddress = r.need("bankaddress");
            }
            st.useCode(u.phone, "8", r.need("code"));
            a.type = type;
            a.otcno = otcno;
            a.openbank = openbank;
            a.bankaddress = bankaddress;
            a.otcimage = "3".equals(type) ? "" : image;
            a.username = u.name;
            a.createtime = Store.now();
            if (!st.all(Account.class).contains(a)) {
                st.all(Account.class).add(a);
            }
            return null;
        });
        on(s, "deleteotc", r -> {
            Account a = account(st, r.need("id"));
            owner(st, a.userid, r.p("pwd"));
            st.all(Account.class).remove(a);
            return null;
        });
        on(s, "getotcbanks", r -> {
            List<Map<String, Object>> banks = new ArrayList<>();
            for (int i = 0; i < BANKS.length; i++) {
                banks.add(map("id", String.valueOf(i + 1), "bankname", BANKS[i][0], "bankno", BANKS[i][1]));
            }
            return map("data", banks);
        });
    }

    /** Registers the command so that it runs after the entrusts and orders whose time is up end. */
    private static void on(BackendServer s, String name, Command c) {
        s.on(name, r -> {
            expire(s.store);
            return c.run(r);
        });
    }

    private static void expire(Store st) throws Refusal {
        long now = System.currentTimeMillis();
        for (Entrust e : st.all(Entrust.class)) {
            if ("1".equals(e.estatus) && !e.endtime.isEmpty() && millis(e.endtime) <= now) {
                delist(st, e);
            }
        }
        for (Order o : st.all(Order.class)) {
            if ("1".equals(o.frozen) && millis(o.endtime) <= now) {
                if ("1".equals(o.ostatus)) {
                    giveBack(st, o);
                } else {
                    o.frozen = "4";
                }
            }
        }
    }

    /** Opens an order for n of the entrust between its owner and the taker u. */
    private static Order take(Store st, Entrust e, User u, BigDecimal n) throws Refusal {
        if (!"1".equals(e.estatus)) {
            throw new Refusal(600, "该委托已下架");
        }
        if (e.userid.equals(u.seq_id)) {
            throw new Refusal(600, "不能与自己交易");
        }
        if (n.compareTo(e.number) > 0) {
            throw new Refusal(600, "超出委托剩余数量 " + plain(e.number));
        }
        Order o = new Order();
        o.buyer = "2".equals(e.etype) ? u.seq_id : e.userid;
        o.seller = "2".equals(e.etype) ? e.userid : u.seq_id;
        if (cancels(st, o.buyer) >= MAX_CANCELS) {
            throw new Refusal(600, "取消订单次数过多，已被禁止OTC交易");
        }
        if (activeAccounts(st, o.seller).isEmpty()) {
            throw new Refusal(600, "卖方未激活收款方式");
        }
        if ("1".equals(e.etype)) {
            move(st, u, coin(st, e.coins).wallet, n.negate(), "OTC卖出"); // the taking seller's coins are held now
        }
        e.number = e.number.subtract(n);
        o.id = st.nextId();
        o.no = "O" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.entrust = e.id;
        o.userid = u.seq_id;
        o.coin = e.coins;
        o.number = n;
        o.price = e.price;
        o.amount = n.multiply(new BigDecimal(e.price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        o.createtime = Store.now();
        o.endtime = later(ORDER_MINUTES);
        st.all(Order.class).add(o);
        notice(st, u.seq_id, e.userid, "新订单 " + o.no);
        return o;
    }

    /** Cancels the order: its coins go back to its entrust while that is published, else to the seller. */
    private static void giveBack(Store st, Order o) throws Refusal {
        o.frozen = "2";
        Entrust e = entrust(st, o.entrust);
        boolean published = "1".equals(e.estatus);
        if (published) {
            e.number = e.number.add(o.number);
        }
        if ("1".equals(e.etype) || !published) {
            move(st, st.user(o.seller), coin(st, o.coin).wallet, o.number, "OTC订单取消");
        }
    }

    private static void delist(Store st, Entrust e) throws Refusal {
        e.estatus = "2";
        if ("2".equals(e.etype)) {
            move(st, st.user(e.userid), coin(st, e.coins).wallet, e.number, "OTC撤单");
        }
    }

    /** Moves the balance and records it with the wallet's records (type 9, OTC trade). */
    private static void move(Store st, User u, String wallet, BigDecimal amount, String operation) throws Refusal {
        if (amount.signum() != 0) {
            WalletArea.move(st, u, wallet, amount, "9", operation, null);
        }
    }

    /** What of the user's coins in this wallet sell entrusts and open orders hold. */
    private static BigDecimal held(Store st, User u, String wallet) throws Refusal {
        BigDecimal sum = BigDecimal.ZERO;
        for (Entrust e : st.all(Entrust.class)) {
            if (e.userid.equals(u.seq_id) && "2".equals(e.etype) && "1".equals(e.estatus)
                    && coin(st, e.coins).wallet.equals(wallet)) {
                sum = sum.add(e.number);
            }
        }
        for (Order o : st.all(Order.class)) {
            if (o.seller.equals(u.seq_id) && ("1".equals(o.frozen) || "4".equals(o.frozen))
                    && coin(st, o.coin).wallet.equals(wallet)) {
                sum = sum.add(o.number);
            }
        }
        return sum;
    }

    private static Map<String, Object> entrustJson(Store st, Entrust e) throws Refusal {
        User u = st.user(e.userid);
        int done = 0, ended = 0;
        for (Order o : st.all(Order.class)) {
            if (o.buyer.equals(u.seq_id) || o.seller.equals(u.seq_id)) {
                done += "3".equals(o.frozen) ? 1 : 0;
                ended += "2".equals(o.frozen) || "3".equals(o.frozen) ? 1 : 0;
            }
        }
        Map<String, Object> m = map("id", e.id, "no", e.no, "userid", e.userid, "etype", e.etype, "estatus", e.estatus,
                "scope", e.scope, "number", plain(e.number), "price", e.price, "coins", e.coins);
        m.putAll(map("createtime", e.createtime, "begintime", e.createtime, "endtime", e.endtime,
                "closenumber", String.valueOf(done), "closerate", String.valueOf(ended == 0 ? 0 : done * 100 / ended),
                "alipaynumber", String.valueOf(accountCount(st, u.seq_id, "1")),
                "wechartnumber", String.valueOf(accountCount(st, u.seq_id, "2")),
                "banknumber", String.valueOf(accountCount(st, u.seq_id, "3"))));
        m.putAll(map("nickname", u.nickname, "viplevel", u.viplevel, "grade", u.viplevel,
                "phonenumber", u.phonenumber, "certificationmark", u.certificationmark,
                // badges: "1" real-name certified, "2" face certified, "3" both
                "otcuser", String.valueOf(("1".equals(u.certificationmark) ? 1 : 0)
                        + ("1".equals(u.facecertificationmark) ? 2 : 0)),
                "cpath", st.url("coin-" + e.coins + ".png"), "currentcost", FEE));
        return m;
    }

    private static Map<String, Object> orderJson(Store st, Order o) throws Refusal {
        User b = st.user(o.buyer), s = st.user(o.seller);
        Map<String, Object> m = map("id", o.id, "no", o.no, "userid", o.userid, "cointype", o.coin,
                "number", plain(o.number), "price", o.price, "amount", o.amount);
        m.putAll(map("amountcharge", o.amount, "createtime", o.createtime, "begintime", o.createtime,
                "endtime", o.endtime, "nowtime", Store.now(), "frozen", o.frozen, "ostatus", o.ostatus,
                "payment", o.payment, "buycancel", String.valueOf(Math.max(0, MAX_CANCELS - cancels(st, b.seq_id)))));
        m.putAll(map("buyuserid", b.seq_id, "buyusername", b.phone, "buyusernickname", b.nickname,
                "buylevel", b.viplevel, "selluserid", s.seq_id, "sellusername", s.phone,
                "sellusernickname", s.nickname, "selllevel", s.viplevel));
        return m;
    }

    /** ProcessOtc: the order, the seller's active accounts, and the one the buyer paid to (else the first). */
    private static Map<String, Object> processOtc(Store st, Order o) throws Refusal {
        List<Account> accounts = activeAccounts(st, o.seller);
        Account pay = null;
        for (Account a : st.all(Account.class)) {
            pay = a.id.equals(o.payment) ? a : pay;
        }
        return map("data", orderJson(st, o), "otcaccout", accounts,
                "paymethod", pay != null ? pay : accounts.isEmpty() ? null : accounts.get(0));
    }

    private static int cancels(Store st, String buyer) {
        int n = 0;
        for (Order o : st.all(Order.class)) {
            n += o.buyerCancelled && o.buyer.equals(buyer) ? 1 : 0;
        }
        return n;
    }

    private static List<Account> accounts(Store st, String userid, boolean activeOnly) {
        List<Account> list = new ArrayList<>();
        for (Account a : st.all(Account.class)) {
            if (a.userid.equals(userid) && (!activeOnly || "1".equals(a.activate))) {
                list.add(a);
            }
        }
        return list;
    }

    private static List<Account> activeAccounts(Store st, String userid) {
        return accounts(st, userid, true);
    }

    private static int accountCount(Store st, String userid, String type) {
        int n = 0;
        for (Account a : activeAccounts(st, userid)) {
            n += a.type.equals(type) ? 1 : 0;
        }
        return n;
    }

    /** Refuses unless pwd is the login password of the user (the app names the actor only so). */
    private static void owner(Store st, String userid, String pwd) throws Refusal {
        if (!st.user(userid).pwd.equals(pwd)) {
            throw new Refusal(600, "密码错误");
        }
    }

    private static void notice(Store st, String from, String to, String text) {
        Notice n = new Notice();
        n.from = from;
        n.to = to;
        n.text = text;
        n.at = System.currentTimeMillis();
        st.all(Notice.class).add(n);
    }

    private static Coin coin(Store st, String otype) throws Refusal {
        for (Coin c : st.all(Coin.class)) {
            if (c.otype.equals(otype)) {
                return c;
            }
        }
        throw new Refusal(600, "不支持的币种 " + otype);
    }

    private static Entrust entrust(Store st, String id) throws Refusal {
        for (Entrust e : st.all(Entrust.class)) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        throw new Refusal(600, "委托不存在");
    }

    private static Order order(Store st, String id) throws Refusal {
        for (Order o : st.all(Order.class)) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        throw new Refusal(600, "订单不存在");
    }

    private static Account account(Store st, String id) throws Refusal {
        for (Account a : st.all(Account.class)) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new Refusal(600, "收款账户不存在");
    }

    private static BigDecimal positive(String s) throws Refusal {
        try {
            BigDecimal n = new BigDecimal(s);
            if (n.signum() > 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Refusal(600, "请输入正确的数量");
    }

    /** The quick zone's rule, as its screen checks: 1 at least. */
    private static BigDecimal atLeastOne(String s) throws Refusal {
        BigDecimal n = positive(s);
        if (n.compareTo(BigDecimal.ONE) < 0) {
            throw new Refusal(600, "数量不能少于1");
        }
        return n;
    }

    private static String plain(BigDecimal n) {
        return n.stripTrailingZeros().toPlainString();
    }

    private static String later(int minutes) {
        Date then = new Date(System.currentTimeMillis() + minutes * 60_000L);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(then);
    }

    private static long millis(String time) throws Refusal {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new Refusal(400, "时间格式应为 yyyy-MM-dd HH:mm:ss: " + time);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
