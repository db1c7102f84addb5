/**
 * Backend stand-in, area: mining machines and pools. The shop's machines (seeded once),
 * the machines users rent with a coin of their wallet (a share code pays its owner a commission),
 * each rented machine's daily BGY profit (paid day by day from its rental, up to its cycle), the
 * galaxy pool's figures (a share of each day's rentals) and the rich pool's hourly rounds, whose
 * jackpot goes to the last stake of the round.
 */
package backend;

import backend.BackendServer.Refusal;
import backend.Store.User;
import backend.WalletArea.Rec;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.function.Function;

import static backend.WalletArea.convert;
import static backend.WalletArea.fmt;
import static backend.WalletArea.map;

public class MiningArea {
    /** Share of each rental (in BGY) that flows into the galaxy pool, and the pool's split. */
    static final BigDecimal POOL_RATE = new BigDecimal("0.1"), BLACKHOLE = new BigDecimal("0.1");
    static final String[][] SPLIT = {{"jackpot", "25"}, {"bgyholder", "20"}, {"blackholepool", "10"},
            {"xholder", "15"}, {"holdminemachine", "18"}, {"straightaheadfive", "12"}};
    /** A rich pool stake, in BGY, the length of a round and the break after its draw. */
    static final BigDecimal STAKE = new BigDecimal("10");
    static final long ROUND_MINUTES = 60, BREAK_MINUTES = 5;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Random RANDOM = new Random();

    /** A machine of the shop: the app's MachineItem. */
    public static class Machine {
        public String id, title, introduce, path, type = "1", unitprice, output, cycle, calculationpower, power;
        public String powerwaste, electricityfees, forecastprofit, forward, limitedsalenumber, minenumber, createtime;
        /** Price and daily profit in BGY, days of profit, units for sale and units rented. */
        transient BigDecimal price, daily;
        transient int days, stock, sold;
    }

    /** A machine rented by a user: the app's MyMineMachineList.Item. */
    public static class Owned {
        public String id, userid, minemachinenumber, signnumber, bgyamount, usdtamount, unitprice, power;
        public String createtime, timesofgain, todayprofit, totalprofit, type;
        public transient String machine;
        public transient LocalDate start;
        public transient int days, paidDays;
        transient BigDecimal daily;
    }

    /** A share code of a user for a machine, and the commission it has earned. */
    public static class Share {
        public String code, userid, machine;
        BigDecimal earned = BigDecimal.ZERO;
    }

    /** A rich pool stake (the app's MyOrderList.Item) and the round it belongs to. */
    public static class Order {
        public String id, userid, ordernumber, cointype, balance, total, rewardnumber = "0", type = "1", operation, createtime;
        transient int round;
    }

    /** The outcome of a settled stake for its owner, listed by richrecord. */
    public static class RichRec extends Order {
    }

    /** A rich pool round; the last one is the current one. */
    public static class Round {
        public int no;
        public LocalDateTime end;
        public BigDecimal jackpot = BigDecimal.ZERO, blackhole = BigDecimal.ZERO;
        /** Settled: its prizes are paid, and the next round starts BREAK_MINUTES after its end. */
        public boolean drawn;
    }

    /** A winner's notice (the app's RewardMsg.Item). */
    public static class Msg {
        public String id, message, createtime;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        seed(st, "体验矿机", "免费", "0", "1", 3, 1000, "", "1 TH/s", "50W");
        seed(st, "S9 矿机", "热销", "100", "5", 30, 100, "5", "14 TH/s", "1325W");
        seed(st, "S19 Pro 矿机", "高算力", "500", "12", 60, 20, "25", "110 TH/s", "3250W");

        s.on("minemachinelist", r -> {
            r.user();
            return map("data", st.all(Machine.class));
        });
        s.on("minemachinedetails", r -> {
            String code = r.p("secretkey");
            if (code.isEmpty()) {
                return map("data", machine(st, r.need("id")));
            }
            Share share = share(st, code);
            if (share == null) {
                throw new Refusal(326, "分享码无效");
            }
            return map("data", machine(st, share.machine));
        });
        s.on("shareminemachine", r -> {
            User u = r.user();
            Machine m = machine(st, r.need("id"));
            if (m.forward.isEmpty()) {
                throw new Refusal(400, "该矿机不支持分享");
            }
            Share share = null;
            for (Share x : st.all(Share.class)) {
                if (x.userid.equals(u.seq_id) && x.machine.equals(m.id)) {
                    share = x;
                }
            }
            if (share == null) {
                share = new Share();
                share.userid = u.seq_id;
                share.machine = m.id;
                StringBuilder code = new StringBuilder("bitgalaxy");
                while (code.length() < 25) {
                    code.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(RANDOM.nextInt(31)));
                }
                share.code = code.toString();
                st.all(Share.class).add(share);
            }
            return map("commission", fmt(share.earned), "secretkey", share.code);
        });
        s.on("signminemachine", r -> {
            rent(st, r.user(), r.need("id"), r.p("number"), r.need("type"), r.p("sharecode"));
            return null;
        });
        s.on("totalminemachine", r -> {
            User u = r.user();
            settle(st);
            int units = 0;
            for (Owned o : owned(st, u)) {
                units += Integer.parseInt(o.signnumber);
            }
            List<Rec> profits = WalletArea.recs(st, u, x -> x.minemachinenumber != null);
            return map("totalminemachine", String.valueOf(units), "todayprofit", sum(profits, true),
                    "totalprofit", sum(profits, false));
        });
        s.on("myminemachinelist", r -> {
            User u = r.user();
            settle(st);
            List<Owned> list = owned(st, u);
            for (Owned o : list) {
                List<Rec> profits = WalletArea.recs(st, u, x -> o.minemachinenumber.equals(x.minemachinenumber));
                o.todayprofit = sum(profits, true);
                o.totalprofit = sum(profits, false);
            }
            return map("data", r.page(list));
        });
        s.on("profitdetails", r -> {
            User u = r.user();
            settle(st);
            String number = r.need("minemachinenumber");
            if (owned(st, u).stream().noneMatch(o -> o.minemachinenumber.equals(number))) {
                throw new Refusal(404, "矿机不存在");
            }
            return map("data", r.page(WalletArea.recs(st, u, x -> number.equals(x.minemachinenumber))));
        });
        s.on("poolauthority", r -> {
            User u = r.user();
            settle(st);
            boolean mining = owned(st, u).stream().anyMatch(o -> o.paidDays < o.days);
            return map("flag", String.valueOf(mining));
        });
        s.on("todayAssets", r -> {
            BigDecimal total = inflow(st, LocalDate.now());
            Map<String, Object> a = map("time", LocalDate.now().toString(), "totalmoney", fmt(total));
            for (String[] part : SPLIT) {
                a.put(part[0], part[1] + "%");
                a.put(part[0] + "number", fmt(total.multiply(new BigDecimal(part[1])).movePointLeft(2)));
            }
            return a;
        });
        s.on("viewperiod", r -> {
            WeekFields wf = WeekFields.ISO;
            LocalDate today = LocalDate.now();
            int thisYear = today.get(wf.weekBasedYear());
            int year = r.p("year").isEmpty() ? thisYear : Integer.parseInt(r.p("year"));
            int weeks = year == thisYear ? today.get(wf.weekOfWeekBasedYear())
                    : LocalDate.of(year, 12, 28).get(wf.weekOfWeekBasedYear());
            TreeSet<Integer> years = new TreeSet<>();
            years.add(thisYear);
            for (User u : st.users.values()) {
                years.add(Integer.parseInt(u.createtime.substring(0, 4)));
            }
            List<Object> yearlist = new ArrayList<>();
            for (int y : years) {
                yearlist.add(map("id", String.valueOf(y), "year", String.valueOf(y), "createtime", y + "-01-01 00:00:00"));
            }
            return map("yearlist", yearlist, "bigweek", String.valueOf(weeks), "selectedweek", String.valueOf(weeks),
                    "selectedyear", String.valueOf(year));
        });
        s.on("linechartdata", r -> {
            WeekFields wf = WeekFields.ISO;
            LocalDate monday = LocalDate.now().with(wf.weekBasedYear(), Long.parseLong(r.need("year")))
                    .with(wf.weekOfWeekBasedYear(), Long.parseLong(r.need("week"))).with(DayOfWeek.MONDAY);
            List<Object> days = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (LocalDate d = monday; d.isBefore(monday.plusDays(7)) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                BigDecimal in = inflow(st, d);
                total = total.add(in);
                days.add(map("id", d.toString(), "createtime", d.toString(), "total", fmt(in),
                        "bonus", fmt(in.subtract(in.multiply(BLACKHOLE)))));
            }
            int units = 0;
            for (Machine m : st.all(Machine.class)) {
                units += m.sold;
            }
            BigDecimal bonus = total.subtract(total.multiply(BLACKHOLE));
            return map("linechartdata", days, "totalmoney", fmt(total),
                    "share", fmt(units == 0 ? BigDecimal.ZERO : bonus.divide(BigDecimal.valueOf(units), 8, RoundingMode.HALF_UP)));
        });
        s.on("dividendranking", r -> {
            settle(st);
            List<Object[]> ranks = new ArrayList<>();
            for (User u : st.users.values()) {
                BigDecimal total = BigDecimal.ZERO;
                for (Rec x : WalletArea.recs(st, u, x -> x.minemachinenumber != null)) {
                    total = total.add(x.amount);
                }
                if (total.signum() > 0) {
                    ranks.add(new Object[] {u, total});
                }
            }
            ranks.sort((a, b) -> ((BigDecimal) b[1]).compareTo((BigDecimal) a[1]));
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < ranks.size() && i < 10; i++) {
                User u = (User) ranks.get(i)[0];
                String total = fmt((BigDecimal) ranks.get(i)[1]);
                data.add(map("sort", i + 1, "nickname", u.nickname, "headportraitpath", u.headportraitpath,
                        "viplevel", Integer.parseInt(u.viplevel), "total", total,
                        "notice", "第" + (i + 1) + "名 " + u.nickname + " 累计矿机收益 " + total + " BGY"));
            }
            return map("data", data, "time", Store.now());
        });
        s.on("rewardedmessage", r -> {
            round(st);
            List<Msg> list = new ArrayList<>();
            for (Msg m : st.all(Msg.class)) {
                list.add(0, m);
            }
            return map("rewardedmessage", list);
        });
        s.on("richestar", r -> {
            Round cur = round(st);
            BigDecimal burnt = BigDecimal.ZERO;
            for (Round x : st.all(Round.class)) {
                burnt = burnt.add(x.blackhole);
            }
            // the app's round states: "1" open for stakes, "3" drawn (prizes paid)
            return map("settlementornot", cur.drawn ? "3" : "1", "endtime", cur.end.format(TIME), "now", LocalDateTime.now().format(TIME),
                    "jackpotbalance", fmt(cur.jackpot), "blackholebalance", fmt(cur.blackhole),
                    "destruction", fmt(burnt), "notice", "第" + cur.no + (cur.drawn ? "期暴富星已开奖" : "期暴富星进行中"));
        });
        s.on("luckdraw", r -> {
            User u = r.user();
            String coin = WalletArea.coin(r.need("cointype"), Arrays.asList(Store.COINS));
            Round cur = round(st);
            if (cur.drawn) {
                throw new Refusal(530, "已开奖");
            }
            BigDecimal stake = convert(STAKE, "BGY", coin);
            WalletArea.move(st, u, coin, stake.negate(), "10", "暴富投注", null);
            Order o = new Order();
            o.id = st.nextId();
            o.userid = u.seq_id;
            o.round = cur.no;
            o.ordernumber = "BF" + cur.no + "-" + o.id;
            o.cointype = coin;
            o.balance = fmt(stake);
            o.total = fmt(STAKE);
            o.operation = "待开奖";
            o.createtime = Store.now();
            st.all(Order.class).add(o);
            cur.blackhole = cur.blackhole.add(STAKE.multiply(BLACKHOLE));
            cur.jackpot = cur.jackpot.add(STAKE.subtract(STAKE.multiply(BLACKHOLE)));
            return map("tips", "投注成功，消耗 " + o.balance + " " + coin + "，本期奖池 " + fmt(cur.jackpot) + " BGY");
        });
        s.on("myorderlist", r -> {
            User u = r.user();
            round(st);
            return map("data", r.page(mine(st.all(Order.class), o -> o.userid, u)));
        });
        s.on("richrecord", r -> {
            User u = r.user();
            round(st);
            return map("data", r.page(mine(st.all(RichRec.class), o -> o.userid, u)));
        });
    }

    /**
     * Rents number units of the machine for the user, paid in coin (a share code, if any, must be
     * another user's code for this machine: 326 otherwise, and pays its owner the commission); the
     * rental day's profit is paid at once. Refuses, changing nothing, what the stock, the free
     * machine's limit or the balance does not allow.
     */
    public static Owned rent(Store st, User u, String machineId, String number, String coin, String shareCode)
            throws Refusal {
        Machine m = machine(st, machineId);
        Share share = null;
        if (!shareCode.isEmpty()) {
            share = share(st, shareCode);
            if (share == null || !share.machine.equals(m.id) || share.userid.equals(u.seq_id)) {
                throw new Refusal(326, "分享码无效");
            }
        }
        int n;
        try {
            n = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n < 1) {
            throw new Refusal(400, "请输入租赁数量");
        }
        if (n > m.stock - m.sold) {
            throw new Refusal(400, "库存不足，剩余 " + (m.stock - m.sold) + " 台");
        }
        if (m.price.signum() == 0 && (n > 1 || owned(st, u).stream().anyMatch(o -> o.machine.equals(m.id)))) {
            throw new Refusal(400, "免费矿机每人限领一台");
        }
        WalletArea.coin(coin, Arrays.asList(Store.COINS));
        BigDecimal bgy = m.price.multiply(BigDecimal.valueOf(n));
        if (bgy.signum() > 0) {
            WalletArea.move(st, u, coin, convert(bgy, "BGY", coin).negate(), "6", "矿机租赁", null);
        }
        Owned o = new Owned();
        o.id = st.nextId();
        o.userid = u.seq_id;
        o.machine = m.id;
        o.start = LocalDate.now();
        o.createtime = Store.now();
        o.minemachinenumber = "KJ" + o.start.toString().replace("-", "") + o.id;
        o.signnumber = String.valueOf(n);
        o.bgyamount = fmt(bgy);
        o.usdtamount = fmt(convert(bgy, "BGY", "USDT"));
        o.unitprice = m.unitprice;
        o.power = n + " × " + m.calculationpower;
        o.days = m.days;
        o.daily = m.daily.multiply(BigDecimal.valueOf(n));
        st.all(Owned.class).add(o);
        m.sold += n;
        m.limitedsalenumber = String.valueOf(m.stock - m.sold);
        m.minenumber = String.valueOf(m.sold);
        if (share != null) {
            BigDecimal commission = new BigDecimal(m.forward).multiply(BigDecimal.valueOf(n));
            WalletArea.move(st, st.user(share.userid), "BGY", commission, "10", "分享佣金", "4");
            share.earned = share.earned.add(commission);
        }
        settle(st);
        return o;
    }

    private static void seed(Store st, String title, String introduce, String price, String daily, int days, int stock,
            String forward, String power, String watts) {
        Machine m = new Machine();
        m.id = st.nextId();
        m.title = title;
        m.introduce = introduce;
        m.path = st.url("cover.png");
        m.unitprice = price;
        m.price = new BigDecimal(price);
        m.daily = new BigDecimal(daily);
        m.days = days;
        m.stock = stock;
        m.output = fmt(m.daily.multiply(BigDecimal.valueOf(days))) + " BGY";
        m.cycle = days + "天";
        m.forecastprofit = daily + " BGY/天";
        m.calculationpower = power;
        m.power = watts;
        m.powerwaste = watts;
        m.electricityfees = "5%";
        m.forward = forward;
        m.limitedsalenumber = String.valueOf(stock);
        m.minenumber = "0";
        m.createtime = Store.now();
        st.all(Machine.class).add(m);
    }

    private static Machine machine(Store st, String id) throws Refusal {
        for (Machine m : st.all(Machine.class)) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw new Refusal(404, "矿机不存在");
    }

    private static Share share(Store st, String code) {
        for (Share x : st.all(Share.class)) {
            if (x.code.equals(code)) {
                return x;
            }
        }
        return null;
    }

    /** The user's rented machines, newest first. */
    private static List<Owned> owned(Store st, User u) {
        return mine(st.all(Owned.class), o -> o.userid, u);
    }

    /** The rows of the user, newest first. */
    private static <T> List<T> mine(List<T> all, Function<T, String> owner, User u) {
        List<T> list = new ArrayList<>();
        for (T x : all) {
            if (owner.apply(x).equals(u.seq_id)) {
                list.add(0, x);
            }
        }
        return list;
    }

    /**
     * Pays every rented machine its daily profit in BGY for each day from its rental day up to today
     * (the rental day's at the rental), up to its cycle.
     */
    static void settle(Store st) throws Refusal {
        LocalDate today = LocalDate.now();
        for (Owned o : st.all(Owned.class)) {
            int due = (int) Math.min(o.days, ChronoUnit.DAYS.between(o.start, today) + 1);
            for (; o.paidDays < due; o.paidDays++) {
                Rec rec = WalletArea.move(st, st.user(o.userid), "BGY", o.daily, "7", "矿机收益", "1");
                rec.minemachinenumber = o.minemachinenumber;
                if (o.paidDays > 0) {
                    rec.createtime = o.start.plusDays(o.paidDays) + " 00:00:00";
                }
            }
            o.timesofgain = String.valueOf(o.days - o.paidDays);
            o.type = o.paidDays < o.days ? "挖矿中" : "停止挖矿";
        }
    }

    private static String sum(List<Rec> recs, boolean today) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Rec x : recs) {
            if (!today || x.createtime.startsWith(LocalDate.now().toString())) {
                sum = sum.add(x.amount);
            }
        }
        return fmt(sum);
    }

    /** What the rentals of this day brought into the galaxy pool, in BGY. */
    private static BigDecimal inflow(Store st, LocalDate day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Owned o : st.all(Owned.class)) {
            if (o.start.equals(day)) {
                sum = sum.add(new BigDecimal(o.bgyamount).multiply(POOL_RATE));
            }
        }
        return sum;
    }

    /**
     * The current rich pool round. A round whose time is up is settled first: its jackpot goes to
     * the owner of its last stake and every stake of it gets its outcome row. A new round starts
     * once the break after a settled round is over.
     */
    static Round round(Store st) throws Refusal {
        List<Round> rounds = st.all(Round.class);
        Round cur = rounds.isEmpty() ? null : rounds.get(rounds.size() - 1);
        if (cur != null && !cur.drawn && !LocalDateTime.now().isBefore(cur.end)) {
            Order last = null;
            for (Order o : st.all(Order.class)) {
                if (o.round == cur.no) {
                    last = o;
                }
            }
            for (Order o : st.all(Order.class)) {
                if (o.round == cur.no) {
                    RichRec rec = new RichRec();
                    rec.id = st.nextId();
                    rec.userid = o.userid;
                    rec.ordernumber = o.ordernumber;
                    rec.cointype = "BGY";
                    rec.balance = fmt(o == last ? cur.jackpot : BigDecimal.ZERO);
                    rec.rewardnumber = rec.balance;
                    rec.total = o.total;
                    rec.operation = o == last ? "中奖" : "未中奖";
                    rec.createtime = Store.now();
                    o.operation = rec.operation;
                    o.rewardnumber = rec.balance;
                    st.all(RichRec.class).add(rec);
                }
            }
            if (last != null) {
                User winner = st.user(last.userid);
                WalletArea.move(st, winner, "BGY", cur.jackpot, "10", "暴富奖励", "5");
                Msg m = new Msg();
                m.id = st.nextId();
                m.createtime = Store.now();
                m.message = "恭喜 " + winner.nickname + " 获得第" + cur.no + "期暴富星奖池 " + fmt(cur.jackpot) + " BGY";
                st.all(Msg.class).add(m);
            }
            cur.drawn = true;
        }
        if (cur == null || cur.drawn && !LocalDateTime.now().isBefore(cur.end.plusMinutes(BREAK_MINUTES))) {
            cur = new Round();
            cur.no = rounds.size() + 1;
            cur.end = LocalDateTime.now().plusMinutes(ROUND_MINUTES).withNano(0);
            rounds.add(cur);
        }
        return cur;
    }
}
