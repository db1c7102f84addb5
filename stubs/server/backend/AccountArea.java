/**
 * Stand-in for the backend's account area: SMS codes, registration, sign-in (with the SMS check of
 * a new device), password reset, user query, logout, the app version (with its APK), and the
 * multipart uploads (head portrait, identity pictures, payment QR codes).
 */
package backend;

import backend.BackendServer.Refusal;
import backend.Store.User;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountArea {
    /** The version getversion offers; tests may raise it to make the app offer an update. */
    public static String androidVersion = "1.0";
    public static String androidContent = "修复已知问题";

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("sendmas", r -> {
            String phone = r.need("phone"), type = r.need("type");
            if ("2".equals(type) && st.byPhone(phone) != null) {
                throw new Refusal(502, "该手机号已注册");
            }
            if (("1".equals(type) || "3".equals(type)) && st.byPhone(phone) == null) {
                throw new Refusal(504, "用户不存在");
            }
            st.issueCode(phone, type);
            return null;
        });
        s.on("register", r -> {
            String phone = r.need("phone");
            if (st.byPhone(phone) != null) {
                throw new Refusal(502, "该手机号已注册");
            }
            String invite = r.need("reginvitecode");
            if (st.byInviteCode(invite) == null) {
                throw new Refusal(503, "邀请码不存在");
            }
            String pwd = r.need("pwd");
            st.useCode(phone, "2", r.need("code"));
            st.addUser(phone, pwd, r.p("name"), r.p("papersnumber"), invite);
            return null;
        });
        s.on("signin", r -> {
            User u = st.byPhone(r.need("phone"));
            if (u == null || !u.pwd.equals(r.p("pwd"))) {
                throw new Refusal(324, "手机号或密码错误");
            }
            return wrap(u, !r.p("phonemodel").equals(u.device));
        });
        s.on("signintwo", r -> {
            User u = known(st, r.need("phone"));
            st.useCode(u.phone, "1", r.need("code"));
            u.device = r.need("phonemodel");
            return wrap(u, false);
        });
        s.on("retrievepwd", r -> {
            User u = known(st, r.need("phone"));
            String pwd = r.need("pwd");
            if (!pwd.equals(r.p("repwd"))) {
                throw new Refusal(505, "两次输入的密码不一致");
            }
            st.useCode(u.phone, "3", r.need("code"));
            u.pwd = pwd;
            return null;
        });
        s.on("queryuser", r -> wrap(r.user(), false));
        s.on("loginOut", r -> {
            r.user();
            return null;
        });
        s.on("getversion", r -> {
            String apk = "mine-" + androidVersion + ".apk";
            st.files.putIfAbsent(apk, ("placeholder APK, version " + androidVersion).getBytes(StandardCharsets.UTF_8));
            Map<String, String> v = new LinkedHashMap<>();
            v.put("androidversion", androidVersion);
            v.put("androidcontent", androidContent);
            v.put("androidautoupdate", st.url(apk));
            v.put("iosversion", androidVersion);
            v.put("ioscontent", androidContent);
            return v;
        });
        s.on("updateInfoByUserId", r -> {
            r.user().headportraitpath = st.url(r.file("file"));
            return null;
        });
        s.on("uploadidentityinformation", r -> {
            User u = r.user();
            String url = st.url(r.file("file"));
            switch (r.need("type")) {
                case "1": u.acardpath = url; break;
                case "2": u.bcardpath = url; break;
                case "3": u.ccardpath = url; break;
                default: throw new Refusal(400, "type 应为 1、2 或 3");
            }
            if (!u.acardpath.isEmpty() && !u.bcardpath.isEmpty() && !u.ccardpath.isEmpty()) {
                u.certificationmark = "1"; // all three photos in: the LV2 review (人工审核)
            }
            return null;
        });
        s.on("uploadotcqrcode", r -> r.file("file"));
    }

    private static User known(Store st, String phone) throws Refusal {
        User u = st.byPhone(phone);
        if (u == null) {
            throw new Refusal(504, "用户不存在");
        }
        return u;
    }

    /** The app's UserWrapper. */
    private static Map<String, Object> wrap(User u, boolean skipValidation) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("user", u);
        w.put("skipvalidation", String.valueOf(skipValidation));
        w.put("unreadnumber", String.valueOf(u.unread.size()));
        return w;
    }
}
