/**
 * Backend stand-in, area: wallets. Balances live in Store per user and coin; this area
 * prices the coins, moves balances for exchanges, BGY/BGY-OTC transfers and withdrawals, and keeps
 * the record rows (Rec) that the asset, profit and withdrawal screens list. Other areas record
 * their own money movements with move().
 */
package backend;

import backend.BackendServer.Refusal;
import backend.Store.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class WalletArea {
    /** Price of each coin in USDT; every rate and conversion is computed from it. */
    static final Map<String, BigDecimal> PRICE = new LinkedHashMap<>();
    /** Fee rate of a withdrawal and of a transfer into BGY-OTC (walletoutcost shows it). */
    static final BigDecimal FEE = new BigDecimal("0.05");
    /** Coins that can be deposited and withdrawn; coins the exchange offers. */
    static final List<String> CHAIN_COINS = Arrays.asList("USDT", "BTC", "ETH", "LTC"),
            EXCHANGE_COINS = Arrays.asList("BGY", "BTC", "ETH", "LTC", "USDT");
    static final Map<String, String> COIN_NAMES = new LinkedHashMap<>();

    static {
        String[] p = {"BGY", "0.5", "BGY-OTC", "0.5", "USDT", "1", "BTC", "40000", "ETH", "2500", "LTC", "100"};
        for (int i = 0; i < p.length; i += 2) {
            PRICE.put(p[i], new BigDecimal(p[i + 1]));
        }
        String[] n = {"USDT", "泰达币", "BTC", "比特币", "ETH", "以太坊", "LTC", "莱特币"};
        for (int i = 0; i < n.length; i += 2) {
            COIN_NAMES.put(n[i], n[i + 1]);
        }
    }

    /**
     * One money movement of one coin: the app's WalletRecordItem (and ProfitDetails.Item, with
     * minemachinenumber). type is currencyrecord's filter code: 1 充币, 2 提币, 3 兑换, 4 转入,
     * 5 转出, 6 矿机租赁, 7 矿机收益, 8 扫码支付, 9 OTC交易, 10 其他; ptype is financeprofitrecord's:
     * 1 矿机收益, 2 静态收益, 3 动态收益, 4 分享佣金, 5 暴富奖励, 6-8 其他, null when not a profit.
     */
    public static class Rec {
        public int id;
        public String userid, rtype, operation, number, status, createtime, endtime, address, charge, surplus;
        public String outrate, tobgy, tousdt, minemachinenumber;
        public transient String type, ptype;
        public transient BigDecimal amount;
    }

    /** One exchange: the app's CurrencyConvRecord.Item. */
    public static class Conv {
        public String id, userid, fromcoin, fromnumber, tocoin, tonumber, status, createtime;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("smwallet", r -> {
            User u = r.user();
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("minemoney", profit(st, u, "1", false));
            w.put("minetodaymoney", profit(st, u, "1", true));
            w.put("stateprofit", profit(st, u, "2", false));
            w.put("statetodayprofit", profit(st, u, "2", true));
            w.put("dynamicprofit", profit(st, u, "3", false));
            w.put("dynamictodayprofit", profit(st, u, "3", true));
            w.put("otherprofit", profit(st, u, null, false));
            w.put("othertodayprofit", profit(st, u, null, true));
            List<Object> list = new ArrayList<>();
            BigDecimal usdt = BigDecimal.ZERO;
            for (String coin : Store.COINS) {
                BigDecimal b = st.balance(u, coin);
                usdt = usdt.add(convert(b, coin, "USDT"));
                list.add(map("currencyname", coin, "balance", fmt(b), "balanceforzen", "0",
                        "conversion", fmt(convert(b, coin, "USDT")), "picturelogo", st.url("cover.png")));
            }
            w.put("walletbalancelist", list);
            w.put("totaltousdt", fmt(usdt));
            w.put("totaltobgy", fmt(convert(usdt, "USDT", "BGY")));
            return w;
        });
        BackendServer.Command balances = r -> {
            User u = r.user();
            Map<String, String> b = new LinkedHashMap<>();
            for (String coin : Store.COINS) {
                b.put(coin, fmt(st.balance(u, coin)));
            }
            for (String coin : CHAIN_COINS) {
                b.put(coin.toLowerCase() + "tobgy", fmt(convert(st.balance(u, coin), coin, "BGY")));
            }
            return b;
        };
        s.on("walletbalance", balances);
        s.on("walletbalance2", balances);
        s.on("selectcoin", r -> {
            List<Object> list = new ArrayList<>();
            COIN_NAMES.forEach((coin, name) -> list.add(map("coin", coin, "name", name)));
            return map("coinlist", list);
        });
        s.on("rechargeaddress", r -> {
            User u = r.user();
            String coin = coin(r.need("type"), CHAIN_COINS);
            if (get(u, coin, "address").isEmpty()) {
                String hex = UUID.randomUUID().toString().replace("-", "");
                set(u, coin, "address", ("BTC".equals(coin) ? "1" : "LTC".equals(coin) ? "L" : "0x") + hex);
                set(u, coin, "addresspath", st.url("cover.png"));
            }
            return map("address", get(u, coin, "address"), "path", get(u, coin, "addresspath"));
        });
        s.on("walletoutcost", r -> {
            r.user();
            return map("cost", FEE.movePointRight(2).stripTrailingZeros().toPlainString() + "%");
        });
        s.on("walletout", r -> {
            User u = r.user();
            String coin = coin(r.need("type"), CHAIN_COINS);
            String address = r.need("address");
            BigDecimal amount = amount(r.p("cnumber"));
            enough(st, u, coin, amount);
            st.useCode(u.phone, "4", r.need("code"));
            Rec rec = move(st, u, coin, amount.negate(), "2", "提币", null);
            rec.status = "审核中";
            rec.address = address;
            rec.charge = fmt(amount.multiply(FEE));
            rec.surplus = fmt(amount.subtract(amount.multiply(FEE)));
            rec.outrate = fmt(FEE);
            set(u, coin, "walletoutaddress", address);
            return null;
        });
        s.on("walletoutrecord", r -> {
            User u = r.user();
            for (Rec rec : st.all(Rec.class)) {
                if (String.valueOf(rec.id).equals(r.p("id")) && rec.userid.equals(u.seq_id)) {
                    return map("walletoutrecord", rec);
                }
            }
            throw new Refusal(404, "记录不存在");
        });
        s.on("turnotc", r -> {
            User u = r.user();
            String from = coin(r.need("fromcoin"), Arrays.asList("BGY", "BGY-OTC"));
            String to = from.equals("BGY") ? "BGY-OTC" : "BGY";
            BigDecimal amount = amount(r.p("number"));
            BigDecimal fee = to.equals("BGY-OTC") ? amount.multiply(FEE) : BigDecimal.ZERO;
            Rec out = move(st, u, from, amount.negate(), "5", "OTC转出", null);
            out.charge = fmt(fee);
            out.surplus = fmt(amount.subtract(fee));
            out.outrate = fmt(fee.signum() == 0 ? BigDecimal.ZERO : FEE);
            move(st, u, to, amount.subtract(fee), "4", "OTC转入", null);
            return null;
        });
        s.on("currencyrecord", r -> {
            User u = r.user();
            String coin = r.need("rtype"), type = r.p("type");
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("bgyotc", fmt(st.balance(u, "BGY-OTC")));
            w.put("bgyotcconversion", fmt(convert(st.balance(u, "BGY-OTC"), "BGY-OTC", "USDT")));
            w.put("bgyotcforzen", "0");
            w.put("bgyotcpicturelogo", st.url("cover.png"));
            w.put("currencyrecord", r.page(recs(st, u, x -> x.rtype.equals(coin) && (type.isEmpty() || type.equals(x.type)))));
            return w;
        });
        s.on("financeprofitrecord", r -> {
            User u = r.user();
            String type = r.p("type");
            return map("profitRecord", r.page(recs(st, u, x -> x.ptype != null && (type.isEmpty() || type.equals(x.ptype)))));
        });
        s.on("referenceprice", r -> {
            List<Object> list = new ArrayList<>();
            for (String coin : EXCHANGE_COINS) {
                if (!coin.equals("USDT")) {
                    list.add(map("name", coin + "/USDT", "price", fmt(PRICE.get(coin))));
                }
            }
            return map("referenceprice", list);
        });
        s.on("exchangerate", r -> map("exchangerate",
                fmt(convert(BigDecimal.ONE, coin(r.need("fromType"), EXCHANGE_COINS), coin(r.need("toType"), EXCHANGE_COINS)))));
        s.on("exchangeratetransformation", r -> {
            BigDecimal num;
            try {
                num = new BigDecimal(r.need("num"));
            } catch (NumberFormatException e) {
                throw new Refusal(400, "请输入正确的数量");
            }
            return map("exchangerate", fmt(convert(num, coin(r.need("fromType"), EXCHANGE_COINS),
                    coin(r.need("toType"), EXCHANGE_COINS))));
        });
        s.on("exchangecurrency", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (String coin : EXCHANGE_COINS) {
                list.add(map("currencyname", coin, "balance", fmt(st.balance(u, coin)), "logopath", st.url("cover.png")));
            }
            return map("data", list);
        });
        s.on("currencyconversion", r -> {
            User u = r.user();
            String from = coin(r.need("fromType"), EXCHANGE_COINS), to = coin(r.need("toType"), EXCHANGE_COINS);
            if (from.equals(to)) {
                throw new Refusal(400, "请选择不同的币种");
            }
            BigDecimal amount = amount(r.p("count"));
            enough(st, u, from, amount);
            st.useCode(u.phone, "5", r.need("code"));
            BigDecimal got = convert(amount, from, to);
            move(st, u, from, amount.negate(), "3", "兑换", null);
            move(st, u, to, got, "3", "兑换", null);
            Conv c = new Conv();
            c.id = st.nextId();
            c.userid = u.seq_id;
            c.fromcoin = from;
            c.fromnumber = fmt(amount);
            c.tocoin = to;
            c.tonumber = fmt(got);
            c.status = "已完成";
            c.createtime = Store.now();
            st.all(Conv.class).add(c);
            return null;
        });
        s.on("currencyconversioncecord", r -> {
            User u = r.user();
            List<Conv> mine = new ArrayList<>();
            for (Conv c : st.all(Conv.class)) {
                if (c.userid.equals(u.seq_id)) {
                    mine.add(0, c);
                }
            }
            return map("data", r.page(mine));
        });
    }

    /**
     * Adds amount (negative to take) of coin to the user's balance and records the movement, newest
     * last; refuses, moving nothing, when the balance cannot give it.
     */
    public static Rec move(Store st, User u, String coin, BigDecimal amount, String type, String operation, String ptype)
            throws Refusal {
        st.add(u, coin, amount);
        Rec rec = new Rec();
        rec.id = Integer.parseInt(st.nextId());
        rec.userid = u.seq_id;
        rec.rtype = coin;
        rec.type = type;
        rec.ptype = ptype;
        rec.operation = operation;
        rec.amount = amount;
        rec.number = (amount.signum() > 0 ? "+" : "") + fmt(amount);
        rec.status = "已完成";
        rec.createtime = Store.now();
        rec.tobgy = fmt(convert(amount, coin, "BGY"));
        rec.tousdt = fmt(convert(amount, coin, "USDT"));
        st.all(Rec.class).add(rec);
        return rec;
    }

    /** amount of coin "from" expressed in coin "to", at the prices of PRICE. */
    static BigDecimal convert(BigDecimal amount, String from, String to) {
        return amount.multiply(PRICE.get(from)).divide(PRICE.get(to), 8, RoundingMode.HALF_UP);
    }

    /** A number as the app shows it: at most 8 decimals, no trailing zeros. */
    static String fmt(BigDecimal x) {
        return x.setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The positive amount the text gives; refuses anything else. */
    static BigDecimal amount(String text) throws Refusal {
        try {
            BigDecimal a = new BigDecimal(text);
            if (a.signum() > 0) {
                return a;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refusal(400, "请输入正确的数量");
    }

    /** The coin if it is one of these; refuses any other. */
    static String coin(String coin, List<String> allowed) throws Refusal {
        if (!allowed.contains(coin)) {
            throw new Refusal(400, "不支持的币种 " + coin);
        }
        return coin;
    }

    /** Refuses, before any code is used up, an amount above the balance. */
    static void enough(Store st, User u, String coin, BigDecimal amount) throws Refusal {
        if (st.balance(u, coin).compareTo(amount) < 0) {
            throw new Refusal(520, coin + " 余额不足");
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The user's records that match, newest first. */
    static List<Rec> recs(Store st, User u, Predicate<Rec> match) {
        List<Rec> list = new ArrayList<>();
        for (Rec rec : st.all(Rec.class)) {
            if (rec.userid.equals(u.seq_id) && match.test(rec)) {
                list.add(0, rec);
            }
        }
        return list;
    }

    /** The user's profits (in BGY) of this profit type (null: types 4-8), in all or today. */
    private static String profit(Store st, User u, String ptype, boolean today) {
        String day = LocalDate.now().toString();
        BigDecimal sum = BigDecimal.ZERO;
        for (Rec rec : recs(st, u, x -> x.ptype != null)) {
            boolean kind = ptype == null ? "45678".contains(rec.ptype) : ptype.equals(rec.ptype);
            if (kind && (!today || rec.createtime.startsWith(day))) {
                sum = sum.add(convert(rec.amount, rec.rtype, "BGY"));
            }
        }
        return fmt(sum);
    }

    /** The user's field of this coin ("btc" + "address" and the like). */
    private static String get(User u, String coin, String field) {
        try {
            return (String) User.class.getField(coin.toLowerCase() + field).get(u);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(User u, String coin, String field, String value) {
        try {
            User.class.getField(coin.toLowerCase() + field).set(u, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
