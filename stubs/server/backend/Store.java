/**
 * Stand-in for the backend's database: one in-memory store shared by every area of the backend
 * stand-in — users (by seq_id and phone), their balances per coin, SMS codes, stored files, and a
 * typed collection per record class that the areas define (all(Video.class) and the like).
 */
package backend;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.imageio.ImageIO;

import backend.BackendServer.Refusal;

public class Store {
    static final String SEED_PHONE = "86-13800000000", SEED_PWD = "123456", SEED_INVITE = "SEED01";
    static final String[] COINS = {"BGY", "BGY-OTC", "USDT", "BTC", "ETH", "LTC"};
    /** How long a code stays valid, and how long a new one for the same phone and type is refused. */
    static final long CODE_VALID_MS = 10 * 60_000, CODE_RESEND_MS = 60_000;

    /** Users in order of registration, by seq_id. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Served files by name (GET /app/files/<name>). */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<Class<?>, List<?>> tables = new HashMap<>();
    private final Map<String, long[]> codes = new HashMap<>(); // phone/type -> {code, issued at}
    private final Random random = new SecureRandom();
    private final String base;
    private long lastId;

    Store(String base) {
        this.base = base;
        files.put("head.png", png(new Color(0x3F51B5)));
        files.put("cover.png", png(new Color(0x13AE8F)));
        files.put("service.html", "<html><head><title>在线客服</title></head><body><h3>在线客服</h3><p>客服在线时间 9:00-21:00</p></body></html>"
                .getBytes(StandardCharsets.UTF_8));
        User seed = addUser(SEED_PHONE, SEED_PWD, "测试用户", "110101199001011234", "");
        seed.invitecode = SEED_INVITE;
        for (String coin : COINS) {
            seed.balances.put(coin, new BigDecimal("1000"));
        }
    }

    /** A user record: its JSON is the app's UserEbo; transient fields stay on the server. */
    public static class User {
        public String acardpath = "", alldirectleadercode = "", alllike = "0", allreginvitecode = "", bcardpath = "";
        public String btcaddress = "", btcaddresspath = "", btcwalletoutaddress = "", ccardpath = "";
        public String certificationmark = "0", createtime = "", directleadercode = "", ethaddress = "";
        public String ethaddresspath = "", ethwalletoutaddress = "", facecertificationmark = "0", fans = "0";
        public String fansstr = "0", follows = "0", headportraitpath = "", invitecode = "", isfollow = "0";
        public String level = "0", loginpassword = "", ltcaddress = "", ltcaddresspath = "", ltcwalletoutaddress = "";
        public String name = "", nickname = "", onecertificationmark = "0", onlineservice = "", papersnumber = "";
        public String phonenumber = "", reginvitecode = "", scancodeonoff = "0", seq_id = "", usdtaddress = "";
        public String usdtaddresspath = "", usdtwalletoutaddress = "", videosign = "", viewauthority = "0";
        public String viplevel = "0";
        /** "<country>-<digits>", as the app sends phones. */
        public transient String phone, pwd;
        /** The device (phonemodel) last confirmed with an SMS code; null until then. */
        public transient String device;
        /** The seq_id of the user whose invite code this one registered with; null for the seed. */
        public transient String inviter;
        public final transient Map<String, BigDecimal> balances = new LinkedHashMap<>();
        /** Ids of the notices and messages this user has not read yet (MessageArea). */
        public final transient Set<String> unread = new HashSet<>();
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** Every record of this class that an area keeps, in insertion order. */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> all(Class<T> type) {
        return (List<T>) tables.computeIfAbsent(type, k -> new ArrayList<>());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The URL at which a stored file is served. */
    public String url(String file) {
        return base + "files/" + file;
    }

    public User addUser(String phone, String pwd, String name, String papersnumber, String inviteCode) {
        User u = new User();
        u.seq_id = nextId();
        u.phone = phone;
        u.pwd = pwd;
        u.phonenumber = phone.substring(phone.indexOf('-') + 1);
        u.nickname = "用户" + u.phonenumber.substring(Math.max(0, u.phonenumber.length() - 4));
        u.name = name;
        u.papersnumber = papersnumber;
        u.createtime = now();
        u.headportraitpath = url("head.png");
        u.onlineservice = url("service.html");
        User inviter = byInviteCode(inviteCode);
        if (inviter != null) {
            u.inviter = inviter.seq_id;
            u.reginvitecode = inviter.invitecode;
        }
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            u.invitecode = code.toString();
        } while (byInviteCode(u.invitecode) != null);
        if (inviter != null) {
            TeamArea.join(u, inviter);
        }
        for (String coin : COINS) {
            u.balances.put(coin, BigDecimal.ZERO);
        }
        MessageArea.welcome(this, u);
        users.put(u.seq_id, u);
        return u;
    }

    public User user(String seqId) throws Refusal {
        User u = users.get(seqId);
        if (u == null) {
            throw new Refusal(504, "用户不存在");
        }
        return u;
    }

    /** The user with this phone ("<country>-<digits>"), or null. */
    public User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User byInviteCode(String code) {
        for (User u : users.values()) {
            if (!code.isEmpty() && u.invitecode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    public BigDecimal balance(User u, String coin) {
        return u.balances.getOrDefault(coin, BigDecimal.ZERO);
    }

    /** Adds amount (negative to take) to the user's balance in coin; refuses to go below zero. */
    public BigDecimal add(User u, String coin, BigDecimal amount) throws Refusal {
        BigDecimal after = balance(u, coin).add(amount);
        if (after.signum() < 0) {
            throw new Refusal(520, coin + " 余额不足");
        }
        u.balances.put(coin, after);
        return after;
    }

    /** Issues a 6-digit code for this phone and type and writes it to the log (the "SMS"). */
    public synchronized void issueCode(String phone, String type) throws Refusal {
        long[] c = codes.get(phone + "/" + type);
        if (c != null && System.currentTimeMillis() - c[1] < CODE_RESEND_MS) {
            throw new Refusal(515, "验证码已发送，请稍后再试");
        }
        long code = 100000 + random.nextInt(900000);
        codes.put(phone + "/" + type, new long[] {code, System.currentTimeMillis()});
        BackendServer.log("SMS to " + phone + " type " + type + ": code " + code);
    }

    /** Checks a code sent for this phone and type; a good code is used up. */
    public synchronized void useCode(String phone, String type, String code) throws Refusal {
        long[] c = codes.get(phone + "/" + type);
        if (c == null || System.currentTimeMillis() - c[1] > CODE_VALID_MS || !String.valueOf(c[0]).equals(code)) {
            throw new Refusal(516, "验证码错误或已过期");
        }
        codes.remove(phone + "/" + type);
    }

    static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
