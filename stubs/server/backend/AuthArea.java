/**
 * Backend stand-in, area: real-name authentication and its fee. LV1 identity
 * (proofidentity, then authenticationlv1), the fee through Alipay, WeChat or a manual transfer,
 * face verification (facecorebodysign, WeBank's getfaceid, authenticationlvface) and the one-time
 * redo (confirmmodify). No payment service is here: a fee order stays unpaid and a reported manual
 * payment waits for a review that this stand-in never makes.
 * The user's marks: onecertificationmark "1" identity accepted; facecertificationmark "1" fee paid
 * (face check due); certificationmark "1" manual payment under review, "2" authenticated (one redo
 * left), "4" authenticated again after the redo.
 */
package backend;

import backend.BackendServer.Refusal;
import backend.Store.User;

import java.awt.Color;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AuthArea {
    static final String FEE = "30.00", WEBANK_APP_ID = "YOUR_WEBANK_APP_ID", WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** The secrets the stand-in signs with (WeBank's ticket, the WeChat merchant key). */
    private static final String TICKET = "stand-in-ticket", MCH_KEY = "stand-in-key";

    /** The switches of the fee's payment channels: the app's OnoffInfo, one row; "OFF" refuses a channel. */
    public static class OnOff {
        public String androidalipay = "ON", androidartificial = "ON", androidwechat = "ON";
        public String iosalipay = "ON", iosartificial = "ON", ioswechat = "ON";
    }

    /**
     * One fee order, the app's ArtifPassage.Data: type "1" Alipay, "2" WeChat, "3" manual; status
     * "0" unpaid, "1" paid, "2" manual payment reported and under review.
     */
    public static class Order {
        public int id;
        public String userid, wechatcode = "", alipaycode = "", rmb = FEE, ordernumber, status = "0";
        public String type, remark, createtime;
    }

    /** Per user: the identity proofidentity accepted, the face sign and faceId issued, the redo used. */
    static class Auth {
        String userid, proofed, sign, faceid;
        boolean redone;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        st.files.put("wechatpay.png", Store.png(new Color(0x1AAD19)));
        st.files.put("alipay.png", Store.png(new Color(0x1677FF)));
        st.all(OnOff.class).add(new OnOff());

        s.on("proofidentity", r -> {
            User u = r.user();
            if ("1".equals(u.onecertificationmark)) {
                throw new Refusal(610, "身份信息已提交，无法更改");
            }
            auth(st, u).proofed = r.need("name") + "/" + r.need("papersnumber");
            return null;
        });
        s.on("authenticationlv1", r -> {
            User u = owner(r);
            String name = r.need("name"), no = r.need("papersnumber");
            if ("1".equals(u.onecertificationmark)) {
                throw new Refusal(610, "身份信息已提交，无法更改");
            }
            if (!(name + "/" + no).equals(auth(st, u).proofed)) {
                throw new Refusal(611, "请先核验身份信息");
            }
            if (!Arrays.asList("1", "2").contains(r.p("paperstype"))) {
                throw new Refusal(400, "paperstype 应为 1 或 2");
            }
            u.name = r.p("surname").isEmpty() ? name : name + " " + r.p("surname");
            u.papersnumber = no;
            u.onecertificationmark = "1";
            return null;
        });
        s.on("onoffinfo", r -> onOff(st));
        s.on("orderinfo", r -> {
            Order o = newOrder(st, feeDue(r.user()), "1", onOff(st).androidalipay);
            String biz = "{\"out_trade_no\":\"" + o.ordernumber + "\",\"total_amount\":\"" + o.rmb
                    + "\",\"subject\":\"实名认证费\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            Map<String, String> info = new LinkedHashMap<>();
            info.put("orderinfo", "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + encode(biz)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + encode(o.createtime) + "&version=1.0");
            return info;
        });
        s.on("transactioninquiry", r -> status(r, latest(st, r.user(), "1")));
        s.on("unifiedorder", r -> {
            Order o = newOrder(st, feeDue(r.user()), "2", onOff(st).androidwechat);
            Map<String, String> req = new LinkedHashMap<>(); // keys in the order WeChat signs them
            req.put("appid", WECHAT_APP_ID);
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("package", "Sign=WXPay");
            req.put("partnerid", "YOUR_WECHAT_MCH_ID");
            req.put("prepayid", "wx" + o.ordernumber);
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            req.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
            req.put("sign", digest("MD5", text + "key=" + MCH_KEY));
            return req;
        });
        s.on("orderquery", r -> status(r, latest(st, r.user(), "2")));
        s.on("artificialpassage", r -> {
            User u = owner(r);
            Order o = latest(st, u, "3");
            if (o == null || "1".equals(o.status)) {
                o = newOrder(st, feeDue(u), "3", onOff(st).androidartificial);
                o.wechatcode = st.url("wechatpay.png");
                o.alipaycode = st.url("alipay.png");
            }
            Map<String, Object> passage = new LinkedHashMap<>();
            passage.put("data", o);
            return passage;
        });
        s.on("alreadypayment", r -> {
            User u = owner(r);
            Order o = latest(st, u, "3");
            if (o == null || !"0".equals(o.status)) {
                throw new Refusal(612, o == null ? "订单不存在" : "已提交，请等待审核");
            }
            o.status = "2";
            u.certificationmark = "1";
            return null;
        });
        s.on("facecorebodysign", r -> {
            User u = r.user();
            if (!"1".equals(u.facecertificationmark) || authenticated(u)) {
                throw new Refusal(613, "请先支付认证费用");
            }
            Auth a = auth(st, u);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String[] values = {WEBANK_APP_ID, u.seq_id, nonce, "1.0.0", TICKET};
            Arrays.sort(values);
            a.sign = digest("SHA-1", String.join("", values));
            Map<String, String> sign = new LinkedHashMap<>();
            sign.put("randnumber", nonce);
            sign.put("sign", a.sign);
            return sign;
        });
        // WeBank's faceId request, posted by the app as JSON (GetFaceId) and answered in WeBank's shape.
        s.onPlain("getfaceid", r -> {
            User u = st.users.get(r.p("userId"));
            Auth a = u == null ? null : auth(st, u);
            Map<String, Object> reply = new LinkedHashMap<>();
            if (a == null || a.sign == null || !a.sign.equals(r.p("sign"))) {
                reply.put("code", "66660004");
                reply.put("msg", "签名校验失败");
            } else if (!u.papersnumber.equalsIgnoreCase(r.p("idNo"))) {
                reply.put("code", "66660016");
                reply.put("msg", "证件号与认证信息不一致");
            } else {
                a.faceid = UUID.randomUUID().toString().replace("-", "");
                a.sign = null;
                reply.put("code", "0");
                reply.put("msg", "请求成功");
                reply.put("result", Collections.singletonMap("faceId", a.faceid));
            }
            return reply;
        });
        s.on("authenticationlvface", r -> {
            User u = owner(r);
            Auth a = auth(st, u);
            if (a.faceid == null || !"1".equals(u.facecertificationmark) || authenticated(u)) {
                throw new Refusal(614, "请先完成人脸核身");
            }
            a.faceid = null;
            u.certificationmark = a.redone ? "4" : "2";
            return null;
        });
        s.on("confirmmodify", r -> {
            User u = owner(r);
            Auth a = auth(st, u);
            if (!"2".equals(u.certificationmark)) {
                throw new Refusal(615, "没有更改实名认证的机会");
            }
            a.redone = true;
            u.onecertificationmark = "0";
            u.facecertificationmark = "0";
            u.certificationmark = "0";
            return null;
        });
    }

    public static OnOff onOff(Store st) {
        return st.all(OnOff.class).get(0);
    }

    private static Auth auth(Store st, User u) {
        for (Auth a : st.all(Auth.class)) {
            if (a.userid.equals(u.seq_id)) {
                return a;
            }
        }
        Auth a = new Auth();
        a.userid = u.seq_id;
        st.all(Auth.class).add(a);
        return a;
    }

    /** The user named by "userid", whose login password "pwd" must match. */
    private static User owner(BackendServer.Req r) throws Refusal {
        User u = r.user();
        if (!u.pwd.equals(r.p("pwd"))) {
            throw new Refusal(600, "密码错误");
        }
        return u;
    }

    private static boolean authenticated(User u) {
        return "2".equals(u.certificationmark) || "4".equals(u.certificationmark);
    }

    /** The user, when the identity is accepted and the fee is neither paid nor under review. */
    private static User feeDue(User u) throws Refusal {
        if (!"1".equals(u.onecertificationmark)) {
            throw new Refusal(616, "请先提交身份信息");
        }
        if ("1".equals(u.facecertificationmark) || "1".equals(u.certificationmark) || authenticated(u)) {
            throw new Refusal(617, "认证费用已支付");
        }
        return u;
    }

    private static Order newOrder(Store st, User u, String type, String onOff) throws Refusal {
        if (!"ON".equals(onOff)) {
            throw new Refusal(618, "暂不支持该支付方式");
        }
        Order o = new Order();
        o.id = Integer.parseInt(st.nextId());
        o.userid = u.seq_id;
        o.type = type;
        o.createtime = Store.now();
        o.ordernumber = "RZ" + Store.now().replaceAll("\\D", "") + o.id;
        o.remark = "实名认证 " + u.phonenumber;
        st.all(Order.class).add(o);
        return o;
    }

    /** The user's latest fee order of this type, or null. */
    private static Order latest(Store st, User u, String type) {
        List<Order> all = st.all(Order.class);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).userid.equals(u.seq_id) && all.get(i).type.equals(type)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** TransactionStatus of the order; the note says when it is not paid. */
    private static Map<String, String> status(BackendServer.Req r, Order o) throws Refusal {
        if (o == null) {
            throw new Refusal(612, "订单不存在");
        }
        if (!"1".equals(o.status)) {
            r.note = "订单未支付";
        }
        return Collections.singletonMap("status", o.status);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The upper-case hex digest (MD5, SHA-1) of the text's UTF-8 bytes. */
    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
