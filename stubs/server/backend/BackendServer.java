/**
 * Stand-in for the app's backend server (OkHttpUtil.DOMAIN_BASE, which cannot be had): a small
 * HTTP server on 127.0.0.1 that keeps its data in memory (Store) and computes every reply from it.
 *
 * Transport: POST /app/api.do with {"cmd": name, "params": {...}} and multipart POST /app/<name>
 * (form fields become params, file parts are stored as files) both reach the same command table and
 * get {"result": int, "resultNote": string, "detail": ...}; GET /app/files/<name> serves the stored
 * files (uploads, the APK, placeholder pictures and pages).
 *
 * Adding an area: write backend/XxxArea.java with {@code static void register(BackendServer s)}
 * that calls {@code s.on("cmd", r -> ...)} once per command (read params with r.p/r.need/r.user,
 * refuse with {@code throw new Refusal(code, note)}, page lists with r.page, keep data in
 * s.store), then add XxxArea::register to AREAS below.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** The areas whose commands the server answers; a new area adds one entry. */
    static final List<Consumer<BackendServer>> AREAS = Arrays.asList(AccountArea::register,
            VideoArea::register, MessageArea::register, AuthArea::register, TeamArea::register,
            WalletArea::register, OtcArea::register, MiningArea::register, EcologyArea::register);

    public interface Command {
        Object run(Req r) throws Refusal;
    }

    /** A refusal: the reply gets this result code and note instead of a detail. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String note) {
            super(note, null, false, false);
            this.code = code;
        }
    }

    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    private static final Gson GSON = new Gson();

    public final Store store;
    private final HttpServer http;
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Command> plain = new HashMap<>();

    private BackendServer(HttpServer http) {
        this.http = http;
        this.store = new Store(base());
        http.createContext("/app/", this::handle);
        for (Consumer<BackendServer> area : AREAS) {
            area.accept(this);
        }
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        s.http.start();
        log("backend listening at " + s.base());
        return s;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Run the app with -Dmine.server=" + s.base());
        System.out.println("Seeded account: phone " + Store.SEED_PHONE + ", password " + Store.SEED_PWD
                + ", invite code " + Store.SEED_INVITE);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port() + "/app/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers (or replaces) the command answered under this name. */
    public void on(String cmd, Command c) {
        commands.put(cmd, c);
    }

    /**
     * Registers a command posted as a JSON object to /app/<path> (its fields become params) whose
     * reply is its own JSON, without the envelope (an outside service's shape; a refusal is a 400).
     */
    public void onPlain(String path, Command c) {
        plain.put(path, c);
    }

    /** Writes a line to stdout and keeps it for log(). */
    public static void log(String line) {
        System.out.println("[backend] " + line);
        LOG.add(line);
        if (LOG.size() > 1000) {
            LOG.remove(0);
        }
    }

    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** The last SMS code the log shows for this phone and type, as a user would read it; null if none. */
    public static String lastCode(String phone, String type) {
        Pattern p = Pattern.compile("SMS to " + Pattern.quote(phone) + " type " + Pattern.quote(type) + ": code (\\d+)");
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(lines.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().substring("/app/".length());
            if ("GET".equals(x.getRequestMethod()) && path.startsWith("files/")) {
                byte[] file = store.files.get(path.substring("files/".length()));
                String type = URLConnection.guessContentTypeFromName(path);
                send(x, file == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        file == null ? new byte[0] : file);
                return;
            }
            if (!"POST".equals(x.getRequestMethod())) {
                send(x, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] body = readAll(x.getRequestBody());
            Req r = new Req(this);
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            String cmd = path;
            if (plain.containsKey(path)) {
                params(GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class), r);
                log("-> " + path + " " + r.params);
                Object reply;
                try {
                    synchronized (store) {
                        reply = plain.get(path).run(r);
                    }
                } catch (Refusal e) {
                    send(x, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(x, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("api.do")) {
                JsonObject json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                cmd = json.get("cmd").getAsString();
                params(json.has("params") ? json.getAsJsonObject("params") : new JsonObject(), r);
            } else if (type.startsWith("multipart/form-data")) {
                readMultipart(type, body, r);
            }
            send(x, 200, "application/json; charset=utf-8", GSON.toJson(dispatch(cmd, r)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("bad request " + x.getRequestURI() + ": " + e);
            send(x, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> dispatch(String cmd, Req r) {
        log("-> " + cmd + " " + r.params + (r.files.isEmpty() ? "" : " files " + r.files));
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Command c = commands.get(cmd);
            if (c == null) {
                throw new Refusal(404, "unknown command " + cmd);
            }
            Object detail;
            synchronized (store) {
                detail = c.run(r);
            }
            reply.put("result", 0);
            reply.put("resultNote", r.note);
            reply.put("detail", detail);
        } catch (Refusal e) {
            reply.put("result", e.code);
            reply.put("resultNote", e.getMessage());
        }
        log("<- " + cmd + " " + reply.get("result") + " " + reply.get("resultNote"));
        return reply;
    }

    /** The fields of a JSON object go to r.params (objects and arrays as their JSON text). */
    private static void params(JsonObject json, Req r) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
    }

    /** Form fields go to r.params; each file part is stored and its stored name goes to r.files. */
    private void readMultipart(String type, byte[] body, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) {
            throw new IllegalArgumentException("multipart without boundary");
        }
        // ISO-8859-1 maps bytes to chars one to one, so parts can be cut as text and turned back.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            Matcher name = Pattern.compile("(?i)content-disposition:.*?\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                String stored = store.nextId() + "-" + file.group(1).replaceAll("[^\\w.-]", "_");
                store.files.put(stored, bytes);
                r.files.put(name.group(1), stored);
            } else {
                r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its params (all strings) and stored upload names, with helpers for commands. */
    public static class Req {
        public final BackendServer server;
        public final Store store;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> files = new LinkedHashMap<>();
        /** The note of a successful reply; a command may set it (e.g. to say what a status means). */
        public String note = "Success";

        Req(BackendServer server) {
            this.server = server;
            this.store = server.store;
        }

        /** The param, or "" when it was not sent. */
        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The param; refuses when it is missing or empty. */
        public String need(String name) throws Refusal {
            String v = p(name);
            if (v.isEmpty()) {
                throw new Refusal(400, "缺少参数 " + name);
            }
            return v;
        }

        /** The user named by the "userid" param; refuses an unknown one. */
        public Store.User user() throws Refusal {
            return store.user(need("userid"));
        }

        /** The stored name of the uploaded file part; refuses when none came. */
        public String file(String field) throws Refusal {
            String stored = files.get(field);
            if (stored == null) {
                throw new Refusal(400, "缺少文件 " + field);
            }
            return stored;
        }

        /**
         * The requested page (1-based "pagenum" or "page", "pagesize" or "pageSize", default 15) of
         * all, as PageEbo's JSON: the total page count and the rows under "results".
         */
        public Map<String, Object> page(List<?> all) {
            int num = Math.max(1, intOr(p("pagenum").isEmpty() ? p("page") : p("pagenum"), 1));
            int size = Math.max(1, intOr(p("pagesize").isEmpty() ? p("pageSize") : p("pagesize"), 15));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("totalPage", (all.size() + size - 1) / size); // PageEbo's field (entity not written yet)
            page.put("results", new ArrayList<>(all.subList(Math.min(all.size(), (num - 1) * size),
                    Math.min(all.size(), num * size))));
            return page;
        }

        private static int intOr(String s, int dflt) {
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }
}
