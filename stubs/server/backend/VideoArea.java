/**
 * Backend stand-in, area: short videos, comments, follows. Videos (Video) wait for review
 * (status "1") when published, play once approved ("2") and stay as "3" when deleted, out of every
 * list. Likes, follows and comment likes are toggles kept as sets, so each user counts once.
 * Watching pays BGY: ROUNDS countdowns of COUNTDOWN seconds a day (shortVideoProfit) and, once per
 * video, a reward for watching it to the end (watchvideoreward).
 */
package backend;

import backend.BackendServer.Refusal;
import backend.Store.User;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.WalletArea.map;

public class VideoArea {
    static final BigDecimal ROUND_PROFIT = new BigDecimal("0.01"), WATCH_PROFIT = new BigDecimal("0.001");
    static final int ROUNDS = 3, COUNTDOWN = 30, FEED_SIZE = 10;
    private static final Gson GSON = new Gson();

    public static class Video {
        public String id, userid, title, videourl, coverurl, descmsg, createtime;
        /** "1" under review, "2" approved, "3" deleted. */
        public String status = "1";
        public int plays;
        public final Set<String> likers = new LinkedHashSet<>(), watchers = new LinkedHashSet<>();
    }

    public static class Comment {
        public String id, videoid, parentid, fuserid, tuserid, comment, createtime;
        public int replies;
        public final Set<String> likers = new LinkedHashSet<>();
    }

    /** from follows to. */
    public static class Follow {
        public String from, to;
    }

    /** A user's countdown rewards of one day; pending while a countdown runs. */
    static class Rounds {
        public String userid;
        public LocalDate day;
        public int claimed;
        public boolean pending;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        st.files.put("video.mp4", "placeholder video, 10 s".getBytes(StandardCharsets.UTF_8));
        User seed = st.byPhone(Store.SEED_PHONE);
        for (String title : new String[] {"海边日落", "城市夜景", "山间小路"}) {
            add(st, seed, title, "", "").status = "2";
        }

        s.on("randomplayvideo", r -> {
            List<Video> all = videos(st, v -> "2".equals(v.status));
            Collections.shuffle(all);
            List<Object> feed = new ArrayList<>();
            for (Video v : all.subList(0, Math.min(FEED_SIZE, all.size()))) {
                feed.add(ebo(st, v, r.p("userid")));
            }
            return map("data", feed);
        });
        s.on("shortVideoProfit", r -> {
            User u = r.user();
            Rounds d = rounds(st, u);
            String profit = "";
            if ("1".equals(r.p("type"))) {
                if (!d.pending) {
                    throw new Refusal(530, "没有进行中的观看计时");
                }
                d.pending = false;
                d.claimed++;
                WalletArea.move(st, u, "BGY", ROUND_PROFIT, "10", "视频收益", "6");
                profit = WalletArea.fmt(ROUND_PROFIT);
            }
            d.pending = d.claimed < ROUNDS;
            return map("flag", d.pending ? "1" : "0", "profit", profit, "time", d.pending ? "" + COUNTDOWN : "0");
        });
        s.on("watchvideoreward", r -> {
            User u = r.user();
            Video v = video(st, r.need("videoid"));
            v.plays++;
            if (!v.watchers.add(u.seq_id)) {
                return map("data", "0");
            }
            WalletArea.move(st, u, "BGY", WATCH_PROFIT, "10", "观看视频奖励", "6");
            return map("data", WalletArea.fmt(WATCH_PROFIT));
        });
        s.on("likevideo", r -> {
            User u = r.user();
            Video v = video(st, r.need("videoid"));
            return map("data", toggle(v.likers, u.seq_id));
        });
        s.on("userfollow", r -> {
            User from = st.user(r.need("fromuserid")), to = st.user(r.need("touserid"));
            if (from == to) {
                throw new Refusal(531, "不能关注自己");
            }
            return map("data", follow(st, from, to) ? "1" : "2");
        });
        s.on("getvideoinfo", r -> map("data", profile(st, r.user(), r.p("myuserid"))));
        s.on("getvideolistbyuserid", r -> {
            User u = r.user();
            List<Video> list = videos(st, v -> v.userid.equals(u.seq_id) && !"3".equals(v.status));
            Collections.reverse(list);
            return map("data", r.page(ebos(st, list, u.seq_id)));
        });
        s.on("getlikevideobyuserid", r -> {
            User u = r.user();
            List<Video> list = videos(st, v -> v.likers.contains(u.seq_id) && !"3".equals(v.status));
            Collections.reverse(list);
            return map("data", r.page(ebos(st, list, u.seq_id)));
        });
        s.on("selectvideobyid", r -> map("data", ebo(st, video(st, r.need("videoid")), "")));
        s.on("deletevideo", r -> {
            Video v = video(st, r.need("videoid"));
            if ("3".equals(v.status)) {
                throw new Refusal(532, "该视频已被删除");
            }
            v.status = "3";
            return null;
        });
        s.on("getuservideostatus", r -> {
            User u = r.user();
            if (!videos(st, v -> v.userid.equals(u.seq_id) && "1".equals(v.status)).isEmpty()) {
                r.note = "您有作品审核中";
            }
            return null;
        });
        s.on("addvideobyuserid", r -> {
            add(st, r.user(), r.need("title"), r.need("videourl"), r.p("coverurl")).descmsg = r.p("descmsg");
            return null;
        });
        s.on("updatevideosign", r -> {
            User u = r.user();
            u.videosign = r.p("videosign");
            return map("data", u.videosign);
        });
        s.on("getsmcommentlist", r -> {
            User u = r.user();
            Set<String> mine = new LinkedHashSet<>();
            videos(st, v -> v.userid.equals(u.seq_id)).forEach(v -> mine.add(v.id));
            List<Object> rows = new ArrayList<>();
            for (Comment c : comments(st, c -> !c.fuserid.equals(u.seq_id)
                    && (u.seq_id.equals(c.tuserid) || c.tuserid.isEmpty() && mine.contains(c.videoid)))) {
                rows.add(0, row(st, c, u.seq_id));
            }
            return map("data", r.page(rows));
        });
        s.on("getsmvideocommentlist", r -> {
            String videoid = video(st, r.need("videoid")).id;
            List<Object> rows = new ArrayList<>();
            for (Comment c : comments(st, c -> c.videoid.equals(videoid) && c.parentid.isEmpty())) {
                rows.add(0, row(st, c, r.p("userid")));
            }
            return map("data", r.page(rows));
        });
        s.on("getsmvideocommentinfo", r -> {
            String parentid = comment(st, r.need("parentid")).id;
            List<Object> rows = new ArrayList<>();
            for (Comment c : comments(st, c -> c.parentid.equals(parentid))) {
                rows.add(row(st, c, r.p("userid")));
            }
            return map("data", r.page(rows));
        });
        s.on("addcomment", r -> {
            String to = r.p("tuserid"), parent = r.p("parentid");
            comment(st, st.user(r.need("fuserid")), video(st, r.need("videoid")), to.isEmpty() ? null : st.user(to),
                    parent.isEmpty() ? null : comment(st, parent), r.need("comment"));
            return null;
        });
        s.on("commentlikes", r -> {
            User u = r.user();
            return map("data", toggle(comment(st, r.need("cid")).likers, u.seq_id));
        });
        s.on("followfanlist", r -> {
            User u = r.user();
            boolean fans = "1".equals(r.p("type"));
            List<Object> rows = new ArrayList<>();
            for (Follow f : st.all(Follow.class)) {
                if ((fans ? f.to : f.from).equals(u.seq_id)) {
                    User o = st.user(fans ? f.from : f.to);
                    rows.add(0, map("seq_id", o.seq_id, "nickname", o.nickname, "headportraitpath", o.headportraitpath,
                            "videosign", o.videosign, "invitecode", o.invitecode, "viplevel", o.viplevel));
                }
            }
            return map("data", r.page(rows));
        });
    }

    /** A new video of the user, under review; a default cover and the placeholder file when none given. */
    public static Video add(Store st, User u, String title, String url, String cover) {
        Video v = new Video();
        v.id = st.nextId();
        v.userid = u.seq_id;
        v.title = title;
        v.videourl = url.isEmpty() ? st.url("video.mp4") : url;
        v.coverurl = cover.isEmpty() ? st.url("cover.png") : cover;
        v.descmsg = "";
        v.createtime = Store.now();
        st.all(Video.class).add(v);
        return v;
    }

    /** Toggles from's follow of to; true when from follows to now. */
    public static boolean follow(Store st, User from, User to) {
        for (Follow f : st.all(Follow.class)) {
            if (f.from.equals(from.seq_id) && f.to.equals(to.seq_id)) {
                st.all(Follow.class).remove(f);
                return false;
            }
        }
        Follow f = new Follow();
        f.from = from.seq_id;
        f.to = to.seq_id;
        st.all(Follow.class).add(f);
        return true;
    }

    /** A new comment of from on v: on the video itself, or a reply to user to under comment parent. */
    public static Comment comment(Store st, User from, Video v, User to, Comment parent, String text) throws Refusal {
        if ("3".equals(v.status)) {
            throw new Refusal(532, "该视频已被删除");
        }
        Comment c = new Comment();
        c.id = st.nextId();
        c.videoid = v.id;
        c.fuserid = from.seq_id;
        c.tuserid = to == null ? "" : to.seq_id;
        c.parentid = parent == null ? "" : parent.id;
        c.comment = text;
        c.createtime = Store.now();
        if (parent != null) {
            parent.replies++;
        }
        st.all(Comment.class).add(c);
        return c;
    }

    private static String toggle(Set<String> set, String id) {
        if (set.remove(id)) {
            return "2";
        }
        set.add(id);
        return "1";
    }

    private static List<Video> videos(Store st, Predicate<Video> p) {
        List<Video> list = new ArrayList<>();
        st.all(Video.class).stream().filter(p).forEach(list::add);
        return list;
    }

    private static List<Comment> comments(Store st, Predicate<Comment> p) {
        List<Comment> list = new ArrayList<>();
        st.all(Comment.class).stream().filter(p).forEach(list::add);
        return list;
    }

    private static Video video(Store st, String id) throws Refusal {
        for (Video v : st.all(Video.class)) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        throw new Refusal(533, "视频不存在");
    }

    private static Comment comment(Store st, String id) throws Refusal {
        for (Comment c : st.all(Comment.class)) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new Refusal(534, "评论不存在");
    }

    private static boolean follows(Store st, String from, String to) {
        return st.all(Follow.class).stream().anyMatch(f -> f.from.equals(from) && f.to.equals(to));
    }

    private static Rounds rounds(Store st, User u) {
        for (Rounds d : st.all(Rounds.class)) {
            if (d.userid.equals(u.seq_id)) {
                if (!d.day.equals(LocalDate.now())) {
                    d.day = LocalDate.now();
                    d.claimed = 0;
                    d.pending = false;
                }
                return d;
            }
        }
        Rounds d = new Rounds();
        d.userid = u.seq_id;
        d.day = LocalDate.now();
        st.all(Rounds.class).add(d);
        return d;
    }

    /** The app's UserEbo of u with the video counts, and isfollow as seen by viewer. */
    private static JsonObject profile(Store st, User u, String viewer) {
        JsonObject p = GSON.toJsonTree(u).getAsJsonObject();
        long fans = st.all(Follow.class).stream().filter(f -> f.to.equals(u.seq_id)).count();
        p.addProperty("alllike", "" + videos(st, v -> v.userid.equals(u.seq_id) && !"3".equals(v.status))
                .stream().mapToInt(v -> v.likers.size()).sum());
        p.addProperty("fans", "" + fans);
        p.addProperty("fansstr", "" + fans);
        p.addProperty("follows", "" + st.all(Follow.class).stream().filter(f -> f.from.equals(u.seq_id)).count());
        p.addProperty("isfollow", follows(st, viewer, u.seq_id) ? "1" : "0");
        return p;
    }

    private static List<Object> ebos(Store st, List<Video> list, String viewer) {
        List<Object> rows = new ArrayList<>();
        for (Video v : list) {
            rows.add(ebo(st, v, viewer));
        }
        return rows;
    }

    /** The app's VideoEbo of v; the like and follow flags ("1" yes, "2" no) as seen by viewer. */
    private static Map<String, Object> ebo(Store st, Video v, String viewer) {
        User a = st.users.get(v.userid);
        String likes = "" + v.likers.size(), comments = "" + st.all(Comment.class).stream()
                .filter(c -> c.videoid.equals(v.id)).count();
        return map("id", v.id, "videoId", v.id, "userid", v.userid, "title", v.title, "videourl", v.videourl,
                "coverurl", v.coverurl, "descmsg", v.descmsg, "createtime", v.createtime, "status", v.status,
                "retcode", "0", "srcwidth", "720", "srcheight", "1280", "nickname", a.nickname,
                "headportraitpath", a.headportraitpath, "phonenumber", a.phonenumber, "likes", likes,
                "likestr", likes, "plays", "" + v.plays, "playstr", "" + v.plays, "commentcount", comments,
                "currentuserislike", v.likers.contains(viewer) ? "1" : "2",
                "currentuserisfollow", follows(st, viewer, v.userid) ? "1" : "2");
    }

    /** The app's CommentEbo of c; islike as seen by viewer. */
    private static Map<String, Object> row(Store st, Comment c, String viewer) throws Refusal {
        User f = st.user(c.fuserid);
        Video v = video(st, c.videoid);
        return map("id", c.id, "videoid", c.videoid, "parentid", c.parentid, "fuserid", c.fuserid,
                "tuserid", c.tuserid, "nickname", f.nickname, "fusernickname", f.nickname,
                "tusernickname", c.tuserid.isEmpty() ? "" : st.user(c.tuserid).nickname,
                "author", v.userid, "headportraitpath", f.headportraitpath, "comment", c.comment,
                "createtime", c.createtime, "timestr", c.createtime.substring(5, 16), "likes", c.likers.size(),
                "islike", c.likers.contains(viewer) ? "1" : "2", "commentcount", c.replies, "videoimg", v.coverurl);
    }
}
