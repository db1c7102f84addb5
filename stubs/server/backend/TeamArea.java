/**
 * Backend stand-in, area: the invite tree. A user's team is everyone who registered under
 * them (Store.User.inviter), directly (generation 1) or further down. Power is the computing power
 * of the members' machines (MiningArea) while they are mining; the rewards are shares of those
 * machines' daily profit, released day by day with it: 10% of a direct member's machines (直推奖金)
 * and 5% of the machines of that member's own direct members (分享奖金). The rewards are computed
 * for the reward screens only; they are not paid into balances. Performance is what the user and
 * the team spent renting machines, per coin (WalletArea's type-6 records).
 */
package backend;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;
import backend.MiningArea.Machine;
import backend.MiningArea.Owned;
import backend.Store.User;
import backend.WalletArea.Rec;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.WalletArea.fmt;
import static backend.WalletArea.map;

public class TeamArea {
    static final BigDecimal DIRECT_RATE = new BigDecimal("0.1"), SHARE_RATE = new BigDecimal("0.05");

    /**
     * Sets the invite tree's codes when u registers under inviter (Store.addUser calls it): the
     * inviter's code, the codes of all leaders up the tree (nearest first), and, on the inviter, the
     * codes of the members who registered with its code.
     */
    static void join(User u, User inviter) {
        u.directleadercode = inviter.invitecode;
        u.alldirectleadercode = inviter.alldirectleadercode.isEmpty() ? inviter.invitecode
                : inviter.invitecode + "," + inviter.alldirectleadercode;
        inviter.allreginvitecode += (inviter.allreginvitecode.isEmpty() ? "" : ",") + u.invitecode;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("directpushteam", r -> team(st, r, 1));
        s.on("teaminfo", r -> team(st, r, Integer.MAX_VALUE));
        s.on("frameworkinfo", r -> {
            User me = r.user(), top = st.user(r.need("searchuserid"));
            int level = 0;
            for (User u = top; u != me; level++) {
                if (u.inviter == null) {
                    throw new Refusal(403, "该用户不在您的团队中");
                }
                u = st.users.get(u.inviter);
            }
            List<User> direct = new ArrayList<>(team(st, top, 1).keySet());
            List<Object> list = new ArrayList<>();
            list.add(item(st, top, level));
            for (User u : direct) {
                list.add(item(st, u, level + 1));
            }
            return map("totalnumber", String.valueOf(direct.size()), "directtotalpower", power(st, direct, false),
                    "todaydirectpower", power(st, direct, true), "userlist", list);
        });
        s.on("rewardhomepage", r -> {
            User me = certified(r.user());
            List<Object> rows = new ArrayList<>();
            for (User u : team(st, me, 1).keySet()) {
                BigDecimal got = received(machines(st, u, 0), DIRECT_RATE)
                        .add(received(machines(st, u, 1), SHARE_RATE));
                rows.add(map("userid", u.seq_id, "nickname", u.nickname, "headportraitpath", u.headportraitpath,
                        "viplevel", u.viplevel, "createtime", u.createtime, "rewardbalance", fmt(got)));
            }
            return map("data", r.page(rows));
        });
        s.on("newdirectpushreward", r -> reward(machines(st, member(st, r), 0), DIRECT_RATE));
        s.on("sharereward", r -> reward(machines(st, member(st, r), 1), SHARE_RATE));
        s.on("performancedata", r -> {
            User me = r.user();
            if (!me.pwd.equals(r.p("pwd"))) {
                throw new Refusal(401, "密码错误，请重新登录");
            }
            if (!"1".equals(me.viewauthority)) {
                throw new Refusal(403, "无权查看业绩数据");
            }
            Collection<User> self = Collections.singletonList(me), team = team(st, me, Integer.MAX_VALUE).keySet();
            List<Object> rows = new ArrayList<>();
            for (String coin : Store.COINS) {
                rows.add(map("cointype", coin, "todayoneself", spent(st, self, coin, true),
                        "oneself", spent(st, self, coin, false), "todayteammoney", spent(st, team, coin, true),
                        "teammoney", spent(st, team, coin, false)));
            }
            return map("time", Store.now(), "data", rows);
        });
    }

    /** directpushteam / teaminfo: the team down to this depth, filtered by nickname and phone, paged. */
    private static Map<String, Object> team(Store st, Req r, int depth) throws Refusal {
        Map<User, Integer> team = team(st, r.user(), depth);
        List<User> direct = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<User, Integer> e : team.entrySet()) {
            User u = e.getKey();
            if (e.getValue() == 1) {
                direct.add(u);
            }
            if (u.nickname.contains(r.p("nickname")) && u.phonenumber.contains(r.p("phone"))) {
                rows.add(item(st, u, e.getValue()));
            }
        }
        return map("totalnumber", String.valueOf(team.size()), "directtotalpower", power(st, direct, false),
                "todaydirectpower", power(st, direct, true), "alldirecttotalpower", power(st, team.keySet(), false),
                "alltodaydirectpower", power(st, team.keySet(), true), "userlist", r.page(rows));
    }

    /** The members under the user down to this depth, each with its generation, nearest first. */
    private static Map<User, Integer> team(Store st, User top, int depth) {
        Map<User, Integer> team = new LinkedHashMap<>();
        List<User> level = new ArrayList<>();
        level.add(top);
        for (int g = 1; g <= depth && !level.isEmpty(); g++) {
            List<User> next = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u.inviter != null && level.contains(st.users.get(u.inviter))) {
                    next.add(u);
                    team.put(u, g);
                }
            }
            level = next;
        }
        return team;
    }

    /** A member as the app's TeamItem, at this generation (and level) below the viewer. */
    private static Map<String, Object> item(Store st, User u, int generation) {
        boolean mining = machines(st, u, 0).stream().anyMatch(TeamArea::mining);
        return map("userid", u.seq_id, "nickname", u.nickname, "phone", u.phonenumber,
                "headportraitpath", u.headportraitpath, "viplevel", u.viplevel, "createtime", u.createtime,
                "authenticationtype", isCertified(u) ? "1" : "0", "effective", mining ? "1" : "0",
                "generation", String.valueOf(generation), "level", String.valueOf(generation),
                "starpower", power(st, Collections.singletonList(u), false));
    }

    /** TH/s of the users' machines that are mining (today: only those rented today). */
    private static String power(Store st, Collection<User> users, boolean today) {
        BigDecimal sum = BigDecimal.ZERO;
        for (User u : users) {
            for (Owned o : machines(st, u, 0)) {
                if (mining(o) && (!today || o.start.equals(LocalDate.now()))) {
                    for (Machine m : st.all(Machine.class)) {
                        if (m.id.equals(o.machine)) {
                            BigDecimal th = new BigDecimal(m.calculationpower.replaceAll("[^0-9.].*", ""));
                            sum = sum.add(th.multiply(new BigDecimal(o.signnumber)));
                        }
                    }
                }
            }
        }
        return fmt(sum);
    }

    private static boolean mining(Owned o) {
        return ChronoUnit.DAYS.between(o.start, LocalDate.now()) < o.days;
    }

    /** The machines of the user (depth 0) or of the user's direct members (depth 1). */
    private static List<Owned> machines(Store st, User u, int depth) {
        Collection<User> owners = depth == 0 ? Collections.singletonList(u) : team(st, u, 1).keySet();
        List<Owned> list = new ArrayList<>();
        for (Owned o : st.all(Owned.class)) {
            if (owners.contains(st.users.get(o.userid))) {
                list.add(o);
            }
        }
        return list;
    }

    /** Days of reward released so far for this machine (one a day from its rental day, up to its cycle). */
    private static int released(Owned o) {
        return (int) Math.min(o.days, ChronoUnit.DAYS.between(o.start, LocalDate.now()) + 1);
    }

    private static BigDecimal received(List<Owned> machines, BigDecimal rate) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Owned o : machines) {
            sum = sum.add(o.daily.multiply(rate).multiply(BigDecimal.valueOf(released(o))));
        }
        return sum;
    }

    /** The app's PushReward for the rewards at this rate of these machines. */
    private static Map<String, Object> reward(List<Owned> machines, BigDecimal rate) {
        BigDecimal received = BigDecimal.ZERO, today = BigDecimal.ZERO, rest = BigDecimal.ZERO, added = BigDecimal.ZERO;
        List<Object> rows = new ArrayList<>();
        for (Owned o : machines) {
            BigDecimal day = o.daily.multiply(rate);
            int done = released(o);
            BigDecimal got = day.multiply(BigDecimal.valueOf(done));
            BigDecimal open = day.multiply(BigDecimal.valueOf(o.days - done));
            received = received.add(got);
            rest = rest.add(open);
            if (mining(o)) {
                today = today.add(day);
            }
            if (o.start.equals(LocalDate.now())) {
                added = added.add(open);
            }
            rows.add(map("minemachinenumber", o.minemachinenumber, "number", o.signnumber,
                    "bonus", fmt(day.multiply(BigDecimal.valueOf(o.days))),
                    "status", done == o.days ? "已支付" : "发放中",
                    "createtime", o.createtime, "received", fmt(got), "notreceived", fmt(open)));
        }
        return map("totalreceived", fmt(received), "todayreceived", "+" + fmt(today), "totalnotreceived", fmt(rest),
                "addnotreceived", "+" + fmt(added), "data", rows);
    }

    /** The direct member "seqid" of the certified user "userid"; refuses anyone else. */
    private static User member(Store st, Req r) throws Refusal {
        User me = certified(r.user()), u = st.user(r.need("seqid"));
        if (!me.seq_id.equals(u.inviter)) {
            throw new Refusal(403, "该用户不是您的直推成员");
        }
        return u;
    }

    private static boolean isCertified(User u) {
        return "2".equals(u.certificationmark) || "4".equals(u.certificationmark);
    }

    private static User certified(User u) throws Refusal {
        if (!isCertified(u)) {
            throw new Refusal(403, "请先进行实名认证！");
        }
        return u;
    }

    /** What the users spent renting machines in this coin (all time or today). */
    private static String spent(Store st, Collection<User> users, String coin, boolean today) {
        BigDecimal sum = BigDecimal.ZERO;
        for (User u : users) {
            for (Rec x : WalletArea.recs(st, u, x -> "6".equals(x.type) && coin.equals(x.rtype))) {
                if (!today || x.createtime.startsWith(LocalDate.now().toString())) {
                    sum = sum.subtract(x.amount);
                }
            }
        }
        return fmt(sum);
    }
}
