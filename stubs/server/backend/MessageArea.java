/**
 * Stand-in for the backend's message area: system notices (for every user) and one-to-one
 * messages (for one user), each user's unread ones (Store.User.unread: reading one marks it read),
 * the message centre's summary with its picture notices and courses, the nickname, and the
 * mainshow dashboard.
 */
package backend;

import backend.BackendServer.Refusal;
import backend.Store.User;
import backend.WalletArea.Rec;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.WalletArea.map;

public class MessageArea {
    /** A system notice (owner null) or a message to one user: the app's MessageItem. */
    public static class Note {
        public String id, title, message, createtime;
        transient String owner;
    }

    /**
     * A notice of the message centre's three rows (MainMessage.SmNotice, CourseById.Item): type "1"
     * and "2" are the two picture rows, "3" the courses; reads counts the times it was opened.
     */
    public static class Course {
        public String id, title, content, type, reads = "0", relays = "0", imagetitle, imagepath;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("getmainmesage", r -> {
            User u = r.user();
            List<Note> notices = notes(st, null), mine = notes(st, u.seq_id);
            Note notice = notices.isEmpty() ? null : notices.get(0), last = mine.isEmpty() ? null : mine.get(0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("smnotice", st.all(Course.class));
            m.put("smNoticeobj", notice);
            m.put("mynoticeinfo", notice == null ? "暂无系统消息" : notice.title);
            m.put("mynoticetimes", notice == null ? "" : notice.createtime);
            m.put("mynoticecount", unread(u, notices));
            m.put("mymescontent", last == null ? "暂无消息" : last.title);
            m.put("mymestimes", last == null ? "" : last.createtime);
            m.put("mymescount", unread(u, mine));
            return m;
        });
        s.on("getnoticelist", r -> map("data", notes(st, null)));
        s.on("getmymessagelist", r -> map("data", notes(st, r.user().seq_id)));
        s.on("getnoticebyid", r -> {
            User u = r.user();
            Note n = find(st, r.need("nid"), true);
            u.unread.remove(n.id);
            return map("data", n);
        });
        s.on("getmymessagebyid", r -> {
            Note n = find(st, r.need("mid"), false);
            st.user(n.owner).unread.remove(n.id);
            return map("data", n);
        });
        s.on("getcoursebyid", r -> {
            String id = r.need("cid");
            for (Course c : st.all(Course.class)) {
                if (c.id.equals(id)) {
                    c.reads = String.valueOf(Integer.parseInt(c.reads) + 1);
                    return map("data", c);
                }
            }
            throw new Refusal(404, "内容不存在");
        });
        s.on("updatenickname", r -> {
            User u = r.user();
            u.nickname = r.need("nickname");
            return null;
        });
        s.on("mainshow", r -> {
            User u = r.user();
            MiningArea.settle(st);
            BigDecimal mined = BigDecimal.ZERO, today = BigDecimal.ZERO;
            for (Rec rec : WalletArea.recs(st, u, x -> x.ptype != null)) {
                BigDecimal bgy = WalletArea.convert(rec.amount, rec.rtype, "BGY");
                mined = "1".equals(rec.ptype) ? mined.add(bgy) : mined;
                today = rec.createtime.startsWith(LocalDate.now().toString()) ? today.add(bgy) : today;
            }
            String cny = "";
            for (OtcArea.Coin c : st.all(OtcArea.Coin.class)) {
                cny = "BGY".equals(c.otype) ? c.price : cny;
            }
            List<Object> news = new ArrayList<>();
            for (Note n : notes(st, null)) {
                news.add(map("id", n.id, "title", n.title, "content", n.message, "createtime", n.createtime));
            }
            return map("headportraitpath", u.headportraitpath, "invitecode", u.invitecode, "viplevel", u.viplevel,
                    "onlineservice", u.onlineservice, "minemoney", WalletArea.fmt(mined), "todayprofit",
                    WalletArea.fmt(today), "bgyprice", WalletArea.fmt(WalletArea.PRICE.get("BGY")), "bgytocny", cny,
                    "newnotice", news);
        });
    }

    /**
     * Called by Store.addUser: seeds the notices and courses once, gives the new user every notice
     * unread and sends it a welcome message.
     */
    static void welcome(Store st, User u) {
        if (st.all(Course.class).isEmpty()) {
            send(st, null, "系统维护通知", "本周六 02:00-04:00 系统维护，期间暂停交易。");
            send(st, null, "BGY 上线公告", "BGY 已上线生态商城，可用于购物与话费充值。");
            String[][] courses = {{"1", "新手指南"}, {"1", "矿机介绍"}, {"2", "邀请好友活动"},
                    {"3", "如何实名认证"}, {"3", "如何租赁矿机"}};
            for (String[] c : courses) {
                Course course = new Course();
                course.id = st.nextId();
                course.type = c[0];
                course.title = c[1];
                course.content = c[1] + "：图文教程";
                course.imagetitle = course.imagepath = st.url("cover.png");
                st.all(Course.class).add(course);
            }
        }
        for (Note n : st.all(Note.class)) {
            if (n.owner == null) {
                u.unread.add(n.id);
            }
        }
        send(st, u, "欢迎加入", "您好 " + u.nickname + "，欢迎加入！完成实名认证后即可租赁矿机。");
    }

    /** Sends a message to the user (a system notice to every user when to is null), unread. */
    private static void send(Store st, User to, String title, String message) {
        Note n = new Note();
        n.id = st.nextId();
        n.title = title;
        n.message = message;
        n.createtime = Store.now();
        n.owner = to == null ? null : to.seq_id;
        st.all(Note.class).add(n);
        for (User u : to == null ? st.users.values() : Collections.singletonList(to)) {
            u.unread.add(n.id);
        }
    }

    /** The system notices (owner null) or the user's messages, newest first. */
    private static List<Note> notes(Store st, String owner) {
        List<Note> list = new ArrayList<>();
        for (Note n : st.all(Note.class)) {
            if (owner == null ? n.owner == null : owner.equals(n.owner)) {
                list.add(0, n);
            }
        }
        return list;
    }

    private static int unread(User u, List<Note> notes) {
        return (int) notes.stream().filter(n -> u.unread.contains(n.id)).count();
    }

    private static Note find(Store st, String id, boolean notice) throws Refusal {
        for (Note n : st.all(Note.class)) {
            if (n.id.equals(id) && (n.owner == null) == notice) {
                return n;
            }
        }
        throw new Refusal(404, "消息不存在");
    }
}
