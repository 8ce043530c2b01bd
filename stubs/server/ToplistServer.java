/*
 * Stand-in for the app's backend: the REST API under <apiUrl> = /rest/dd/1.0/ (util/BaseUrls), the H5 pages
 * under /h5/page/, the recommendation page /mobile, the pictures it stores, and (as plain sign-in stand-ins) the
 * WeChat web API (api.weixin.qq.com/sns/...) and the Weibo web API (api.weibo.com/2/..., upload.api.weibo.com/2/...)
 * that the app's code calls. It holds everything in memory; start-up content only a real server would hold comes from
 * seed.json beside this file. The SMS gateway is not reachable: a verify code is kept and written to stdout.
 * The app points at it with -Dtoplist.server=http://127.0.0.1:PORT; `sign` is checked with the key of the
 * setting toplist.skey (system property, else environment TOPLIST_SKEY); with no key set, signed calls are
 * refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class ToplistServer {

    static final String API = "/rest/dd/1.0/";
    static final int NOT_LOGGED_IN = 4001, BAD_PARAM = 4002, FORBIDDEN = 4003, NOT_FOUND = 4004, BAD_SIGN = 4009,
            PHONE_REGISTERED = 4011, BAD_CODE = 4012, UNREGISTERED = 4027, WRONG_PASSWORD = 4028;

    interface Handler {
        JsonObject handle(Req r) throws Fail;
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Req {
        final Map<String, String> p = new HashMap<String, String>();
        final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        String base;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int dflt) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    // ---------------------------------------------------------------- the store
    static final class User {
        int id, source, isV, nickSet;
        String cc = "", phone = "", pwd, openId = "", name = "", gender = "", avatar = "", desc = "", shortDesc = "",
                vType = "0", pushId = "";
        long ctime;
    }

    static final class Pic {
        String url;
        int w, h;
        JsonArray brand = new JsonArray(), loc = new JsonArray(), price = new JsonArray();
    }

    static final class Item {
        int id, owner, groupId, type, bestType;
        String detail = "", bestLogo = "";
        long ctime;
        List<Pic> pics = new ArrayList<Pic>();
    }

    static final class Comment {
        int id, item, user, replyTo, replyToUser;
        String text;
        long time;
    }

    /** A pair with a time: a favour (user, item), a follow (user, user) or a group follow (user, group). */
    static final class Rel {
        final int a, b;
        final long time;

        Rel(int a, int b, long time) {
            this.a = a;
            this.b = b;
            this.time = time;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<String, Integer> tokens = new HashMap<String, Integer>();
    final Map<String, String> codes = new HashMap<String, String>();
    final Map<String, Boolean> verified = new HashMap<String, Boolean>();
    final Map<Integer, Item> items = new LinkedHashMap<Integer, Item>();
    final List<Comment> comments = new ArrayList<Comment>();
    final List<Rel> favors = new ArrayList<Rel>(), follows = new ArrayList<Rel>(), groupCares = new ArrayList<Rel>();
    final Map<String, Long> cleared = new HashMap<String, Long>();
    final Map<Integer, JsonObject> vApply = new HashMap<Integer, JsonObject>();
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    /** The picture paths seed.json names (/static/..., /images/...), served as plain placeholders. */
    final java.util.Set<String> pictures = new java.util.HashSet<String>();
    /** Seeded tables and the rows the app adds (addresses, applications, logs), keyed by table name. */
    final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
    JsonObject seed;
    int nextId = 1;
    final String key;
    final SecureRandom random = new SecureRandom();
    final Map<String, Handler> routes = new HashMap<String, Handler>();
    HttpServer http;

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<JsonObject>();
            tables.put(name, t);
        }
        return t;
    }

    JsonObject row(String table, int id) {
        for (JsonObject o : table(table)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject addRow(String table, JsonObject o) {
        o.addProperty("id", nextId++);
        if (!o.has("ctime")) {
            o.addProperty("ctime", now());
        }
        table(table).add(o);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    ToplistServer(JsonObject seed, String key) {
        this.seed = seed;
        this.key = key;
        namePictures(seed);
        String[] names = {"editors", "groups", "best_types", "dests", "brands", "ads", "bulletins", "today", "ranking",
                "categories", "products", "share_res"};
        for (String n : names) {
            if (seed.has(n)) {
                for (JsonElement e : seed.getAsJsonArray(n)) {
                    JsonObject o = e.getAsJsonObject();
                    table(n).add(o);
                    nextId = Math.max(nextId, o.get("id").getAsInt() + 1);
                }
            }
        }
        if (seed.has("items")) {
            for (JsonElement e : seed.getAsJsonArray("items")) {
                JsonObject o = e.getAsJsonObject();
                Item it = new Item();
                it.id = o.get("id").getAsInt();
                it.owner = o.get("owner").getAsInt();
                it.groupId = o.has("group_id") ? o.get("group_id").getAsInt() : 0;
                it.detail = str(o, "detail");
                it.type = 1;
                it.ctime = now();
                Pic pic = new Pic();
                pic.url = str(o, "pic");
                pic.w = 320;
                pic.h = 320;
                pic.brand = tag("brands", str(o, "brand_id"), "", 1, pic.w / 10, pic.h / 10);
                pic.loc = tag("dests", str(o, "dest_id"), "", 2, pic.w / 10, pic.h * 3 / 10);
                it.pics.add(pic);
                items.put(it.id, it);
                nextId = Math.max(nextId, it.id + 1);
            }
        }
        for (JsonObject e : table("editors")) {
            User u = new User();
            u.id = e.get("id").getAsInt();
            u.name = str(e, "name");
            u.desc = str(e, "desc");
            u.avatar = str(e, "avatar");
            // an editor with a phone and password signs in as a phone user does
            u.cc = str(e, "country_code");
            u.phone = str(e, "cell");
            u.pwd = e.has("pwd") ? str(e, "pwd") : null;
            u.nickSet = 1;
            u.ctime = now();
            users.put(u.id, u);
        }
        routes();
    }

    void namePictures(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                namePictures(x.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                namePictures(x);
            }
        } else if (e.isJsonPrimitive() && e.getAsString().matches("/(static|images)/.+")) {
            pictures.add(e.getAsString());
        }
    }

    // ---------------------------------------------------------------- start, stop
    public static ToplistServer start(int port) throws IOException {
        String key = System.getProperty("toplist.skey");
        if (key == null || key.isEmpty()) {
            key = System.getenv("TOPLIST_SKEY");
        }
        ToplistServer s = new ToplistServer(loadSeed(), key == null || key.isEmpty() ? null : key);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        log("listening on http://127.0.0.1:" + s.port() + (s.key == null ? " (no key set: signed calls refused)" : ""));
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verify code sent to a phone, as the SMS log shows it. */
    public synchronized String sentCode(String countryCode, String phone) {
        String c = codes.get("reg|" + countryCode + "|" + phone);
        return c != null ? c : codes.get("reset|" + countryCode + "|" + phone);
    }

    public static void main(String[] args) throws IOException {
        ToplistServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://127.0.0.1:" + s.port());
    }

    static void log(String line) {
        System.out.println("[server] " + line);
        System.out.flush();
    }

    static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("toplist.seed");
        File f = new File(path != null ? path : "stubs/server/seed.json");
        InputStream in = f.exists() ? Files.newInputStream(f.toPath()) : ToplistServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json not found (set -Dtoplist.seed=PATH)");
        }
        try {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    // ---------------------------------------------------------------- HTTP
    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Req r = new Req();
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            parseBody(ex, r);
            if (path.startsWith(API)) {
                JsonObject out;
                String route = path.substring(API.length()) + "." + r.s("method");
                Handler h = routes.get(route);
                try {
                    if (h == null) {
                        throw new Fail(NOT_FOUND, "no such method: " + route);
                    }
                    checkSign(ex);
                    synchronized (this) {
                        out = h.handle(r);
                    }
                } catch (Fail f) {
                    out = new JsonObject();
                    out.addProperty("ret", 1);
                    out.addProperty("errcode", f.code);
                    out.addProperty("msg", f.getMessage());
                }
                log(ex.getRequestMethod() + " " + route + " -> " + out.get("ret") + "/" + out.get("errcode"));
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/")) {
                byte[] b;
                synchronized (this) {
                    b = uploads.get(path.substring(9));
                }
                if (b == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, b.length > 1 && (b[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg", b);
                }
            } else if (pictures.contains(path)) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.equals("/mobile")) {
                String page;
                synchronized (this) {
                    page = recommendations(r);
                }
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/page/")) {
                String page;
                synchronized (this) {
                    page = page(path.substring(9), r);
                }
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/sns/") || path.startsWith("/2/")) {
                JsonObject out;
                synchronized (this) {
                    out = signIn(path, r);
                }
                log(ex.getRequestMethod() + " " + path);
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    /** sign = md5(<url without its scheme> + "?" + params up to rv + key), as io/Api.getHttpUrl makes it. */
    void checkSign(HttpExchange ex) throws Fail {
        if (key == null) {
            throw new Fail(BAD_SIGN, "no key set to check sign with");
        }
        String q = ex.getRequestURI().getRawQuery();
        int at = q == null ? -1 : q.lastIndexOf("&sign=");
        if (at < 0) {
            throw new Fail(BAD_SIGN, "sign missing");
        }
        String signed = ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath() + "?" + q.substring(0, at);
        if (!md5((signed + key).getBytes(StandardCharsets.UTF_8)).equals(q.substring(at + 6))) {
            throw new Fail(BAD_SIGN, "bad sign");
        }
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null) {
            return;
        }
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int eq = kv.indexOf('=');
            String k = dec(eq < 0 ? kv : kv.substring(0, eq));
            if (!k.isEmpty() && !into.containsKey(k)) {
                into.put(k, eq < 0 ? null : dec(kv.substring(eq + 1)));
            }
        }
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseBody(HttpExchange ex, Req r) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        byte[] body = bo.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0) {
            return;
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headEnd);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                if (name != null) {
                    if (attr(head, "filename") != null) {
                        r.files.put(name, content);
                    } else if (!r.p.containsKey(name)) {
                        r.p.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    static String attr(String head, String name) {
        int i = head.indexOf("; " + name + "=\"");
        if (i < 0) {
            return null;
        }
        i += name.length() + 4;
        return head.substring(i, head.indexOf('"', i));
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A plain solid square for seeded pictures, its colour taken from the name. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 320; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    // ---------------------------------------------------------------- JSON helpers
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) {
                a.add(json(o));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject ok(Object data, Object... extra) {
        JsonObject o = obj("ret", 0, "errcode", 0, "msg", "", "rvalue", 0);
        if (data != null) {
            o.add("data", json(data));
        }
        for (int i = 0; i < extra.length; i += 2) {
            o.add((String) extra[i], json(extra[i + 1]));
        }
        return o;
    }

    /**
     * A page of a list: page_size 0 means all; totalnum, and the page's count under the name the endpoint's model
     * reads (cur: curnum or currnum; null when it reads none).
     */
    static <T> JsonObject list(Req r, String cur, List<T> all, java.util.function.Function<T, JsonElement> f,
            Object... extra) {
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (T t : page(r, all)) {
            out.add(f.apply(t));
        }
        JsonObject o = ok(out, extra);
        o.addProperty("totalnum", all.size());
        if (cur != null) {
            o.addProperty(cur, out.size());
        }
        return o;
    }

    static <T> List<T> page(Req r, List<T> all) {
        int size = r.i("page_size", 0), index = Math.max(r.i("page_index", 1), 1);
        if (size <= 0) {
            return all;
        }
        int from = Math.min((index - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    String url(Req r, String v) {
        return v != null && v.startsWith("/") ? r.base + v : v;
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000));
    }

    // ---------------------------------------------------------------- callers
    /** The caller when uid and access_token are a pair that login issued, else null (anonymous). */
    Integer viewer(Req r) {
        return viewer(r.s("uid"), r.s("access_token"));
    }

    Integer viewer(String uid, String token) {
        Integer owner = tokens.get(token);
        return owner != null && String.valueOf(owner).equals(uid) ? owner : null;
    }

    int auth(Req r) throws Fail {
        Integer v = viewer(r);
        if (v == null) {
            throw new Fail(NOT_LOGGED_IN, "请先登录");
        }
        return v;
    }

    /** Calls that send only uid (fans care, item_group_care, updatename). */
    int uidOnly(Req r) throws Fail {
        User u = users.get(num(r.s("uid")));
        if (u == null || u.pwd == null && u.openId.isEmpty()) {
            throw new Fail(NOT_LOGGED_IN, "请先登录");
        }
        return u.id;
    }

    User user(int id) throws Fail {
        User u = users.get(id);
        if (u == null) {
            throw new Fail(NOT_FOUND, "用户不存在");
        }
        return u;
    }

    Item item(String id) throws Fail {
        Item it = items.get(num(id));
        if (it == null) {
            throw new Fail(NOT_FOUND, "内容不存在");
        }
        return it;
    }

    String token(int uid) {
        String t = new java.math.BigInteger(128, random).toString(16);
        tokens.put(t, uid);
        return t;
    }

    // ---------------------------------------------------------------- derived values
    static int count(List<Rel> rels, Predicate<Rel> p) {
        int n = 0;
        for (Rel x : rels) {
            if (p.test(x)) {
                n++;
            }
        }
        return n;
    }

    boolean has(List<Rel> rels, int a, int b) {
        for (Rel x : rels) {
            if (x.a == a && x.b == b) {
                return true;
            }
        }
        return false;
    }

    int careType(Integer viewer, int target) {
        if (viewer == null || viewer == target) {
            return -1;
        }
        return has(follows, viewer, target) ? (has(follows, target, viewer) ? 2 : 1) : 0;
    }

    int shareCount(int uid) {
        int n = 0;
        for (Item it : items.values()) {
            if (it.owner == uid) {
                n++;
            }
        }
        return n;
    }

    int commentCount(int item) {
        int n = 0;
        for (Comment c : comments) {
            if (c.item == item) {
                n++;
            }
        }
        return n;
    }

    JsonObject group(int id) {
        return row("groups", id);
    }

    boolean moderates(int uid, JsonObject g) {
        if (g != null) {
            for (JsonElement m : g.getAsJsonArray("moderators")) {
                if (m.getAsInt() == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The profile fields that the user beans all read, each once, and the given ones of the caller's bean. */
    JsonObject userJson(User u, Req r, Object... more) {
        JsonObject d = obj("user_avatar", url(r, u.avatar), "gender", u.gender, "desc", u.desc,
                "favor_count", count(favors, x -> x.a == u.id), "share_count", shareCount(u.id),
                "care_count", count(follows, x -> x.a == u.id), "fans_count", count(follows, x -> x.b == u.id));
        for (Map.Entry<String, JsonElement> e : obj(more).entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        return d;
    }

    JsonObject itemJson(Item it, Integer viewer, Req r) {
        User u = users.get(it.owner);
        JsonObject g = group(it.groupId);
        List<JsonObject> pics = new ArrayList<JsonObject>();
        for (int i = 0; i < it.pics.size(); i++) {
            Pic p = it.pics.get(i);
            pics.add(obj("item_pic", url(r, p.url), "pic_width", p.w, "pic_height", p.h, "item_brand", p.brand,
                    "item_loc", p.loc, "item_price", p.price, "item_id", it.id, "pic_index", i + 1));
        }
        List<JsonObject> favorUsers = new ArrayList<JsonObject>();
        for (int i = favors.size() - 1; i >= 0 && favorUsers.size() < 8; i--) {
            Rel f = favors.get(i);
            if (f.b == it.id) {
                favorUsers.add(obj("user_id", f.a, "user_avatar", url(r, users.get(f.a).avatar)));
            }
        }
        return obj("item_id", it.id, "item_name", it.detail, "item_detail", it.detail,
                "item_collect", count(favors, x -> x.b == it.id),
                "is_collected", viewer != null && has(favors, viewer, it.id) ? 1 : 0, "comment_count", commentCount(it.id),
                "ctime", it.ctime, "user_id", u.id, "user_name", u.name, "user_avatar", url(r, u.avatar),
                "group_id", it.groupId, "group_name", str(g, "name"), "user_desc", u.desc, "is_v", u.isV,
                "verified_type", u.vType, "best_type", it.bestType, "best_type_logo", url(r, it.bestLogo),
                "share_url", r.base + "/h5/page/item.html?id=" + it.id, "item_pics", pics, "item_type", it.type,
                "care_type", careType(viewer, u.id), "favor_users", favorUsers);
    }

    JsonObject commentJson(Comment c, Req r) {
        User u = users.get(c.user);
        Item it = items.get(c.item);
        Pic p = it == null || it.pics.isEmpty() ? null : it.pics.get(0);
        User to = users.get(c.replyToUser);
        return obj("comment_id", c.id, "item_id", c.item, "comment", c.text, "user_id", u.id, "user_name", u.name,
                "user_avatar", url(r, u.avatar), "item_pic", p == null ? "" : url(r, p.url), "pic_width", p == null ? 0 : p.w,
                "pic_height", p == null ? 0 : p.h, "comment_time", c.time, "ctime", time(c.time),
                "total_count", it == null ? 0 : commentCount(it.id), "reply_to", c.replyTo,
                "reply_to_user_id", to == null ? "" : String.valueOf(to.id), "reply_to_user", to == null ? "" : to.name);
    }

    JsonObject groupJson(JsonObject g, Integer viewer, Req r) {
        final int id = g.get("id").getAsInt();
        int n = 0;
        for (Item it : items.values()) {
            if (it.groupId == id) {
                n++;
            }
        }
        List<JsonObject> mods = new ArrayList<JsonObject>();
        for (JsonElement m : g.getAsJsonArray("moderators")) {
            User u = users.get(m.getAsInt());
            mods.add(obj("id", u.id, "name", u.name, "pic_url", url(r, u.avatar)));
        }
        return obj("id", id, "name", str(g, "name"), "pic_url", url(r, str(g, "pic_url")), "count", n,
                "detail", str(g, "detail"), "care_type", viewer != null && has(groupCares, viewer, id) ? 1 : 0,
                "care_count", count(groupCares, x -> x.b == id), "moderators", mods,
                "page_url", r.base + "/h5/page/group.html?id=" + id);
    }

    /** A seeded row with its relative picture paths made absolute, every other field as given. */
    JsonObject seeded(JsonObject o, Req r) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            c.add(e.getKey(), v.isJsonPrimitive() && v.getAsString().startsWith("/") ? new JsonPrimitive(url(r, v.getAsString())) : v);
        }
        return c;
    }

    List<Item> itemsWhere(Predicate<Item> p) {
        List<Item> out = new ArrayList<Item>();
        for (Item it : items.values()) {
            if (p.test(it)) {
                out.add(0, it);
            }
        }
        return out;
    }

    static boolean tagged(Item it, String kind, String id) {
        for (Pic p : it.pics) {
            for (JsonElement t : "brand".equals(kind) ? p.brand : p.loc) {
                if (str(t.getAsJsonObject(), "id").equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    static int maxItemId(List<Item> l) {
        int m = 0;
        for (Item it : l) {
            m = Math.max(m, it.id);
        }
        return m;
    }

    // ---------------------------------------------------------------- notices
    long clearedAt(int uid, String cat) {
        Long t = cleared.get(uid + "|" + cat);
        return t == null ? 0 : t;
    }

    List<Comment> commentsFor(int uid) {
        List<Comment> out = new ArrayList<Comment>();
        for (Comment c : comments) {
            Item it = items.get(c.item);
            if (c.user != uid && (c.replyToUser == uid || it != null && it.owner == uid && c.replyTo == 0)) {
                out.add(0, c);
            }
        }
        return out;
    }

    List<Rel> favorsFor(int uid) {
        List<Rel> out = new ArrayList<Rel>();
        for (Rel f : favors) {
            if (f.a != uid && items.get(f.b).owner == uid) {
                out.add(0, f);
            }
        }
        return out;
    }

    JsonObject notices(int uid) {
        long c = 0, f = 0, k = 0, b = 0;
        for (Comment x : commentsFor(uid)) {
            c += x.time > clearedAt(uid, "comment") ? 1 : 0;
        }
        for (Rel x : favorsFor(uid)) {
            f += x.time > clearedAt(uid, "favor") ? 1 : 0;
        }
        for (Rel x : follows) {
            k += x.b == uid && x.time > clearedAt(uid, "care") ? 1 : 0;
        }
        for (JsonObject x : table("bulletins")) {
            b += x.get("ctime").getAsLong() > clearedAt(uid, "bulletin") ? 1 : 0;
        }
        return obj("comment_count", c, "favor_count", f, "care_count", k, "bulletin_count", b);
    }

    // ---------------------------------------------------------------- pictures
    Pic store(byte[] b, Req r) {
        Pic p = new Pic();
        String name = "p" + nextId++ + ((b.length > 1 && (b[0] & 0xff) == 0x89) ? ".png" : ".jpg");
        uploads.put(name, b);
        p.url = "/uploads/" + name;
        p.w = 640;
        p.h = 640;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(b));
            if (img != null && img.getWidth() > 0) {
                p.w = img.getWidth();
                p.h = img.getHeight();
            }
        } catch (IOException e) {
            // not an image the JDK reads: the default size stands
        }
        return p;
    }

    /** A brand or place tag: the given id if it names a row, else the row of that name, made when new. */
    JsonArray tag(String table, String id, String name, int propType, int x, int y) {
        JsonArray a = new JsonArray();
        JsonObject row = id.isEmpty() ? null : row(table, num(id));
        if (row == null && !name.isEmpty()) {
            for (JsonObject o : table(table)) {
                if (name.equals(str(o, "name"))) {
                    row = o;
                }
            }
            if (row == null) {
                row = addRow(table, obj("name", name, "detail", "", "pic", ""));
                if (table.equals("brands")) {
                    row.addProperty("title_ch", name); // the field brandJson answers as brand_title_ch
                }
            }
        }
        if (row != null) {
            a.add(obj("pos", obj("x", x, "y", y), "type", "", "title", str(row, "name"), "id", row.get("id").getAsInt(),
                    "prop_id", row.get("id").getAsInt(), "propType", propType));
        }
        return a;
    }

    void tagPic(Pic p, Req r, String suffix) {
        p.brand = tag("brands", r.s("brand_id" + suffix), r.s("brand" + suffix), 1, p.w / 10, p.h / 10);
        p.loc = tag("dests", r.s("dest_id" + suffix), r.s("dest" + suffix), 2, p.w / 10, p.h * 3 / 10);
        if (!r.s("price" + suffix).isEmpty()) {
            p.price.add(obj("pos", obj("x", p.w / 10, "y", p.h / 2), "type", r.s("price_unit" + suffix),
                    "title", r.s("price" + suffix), "id", "", "prop_id", "", "propType", 3));
        }
    }

    // ---------------------------------------------------------------- endpoints
    void route(String resource, String method, Handler h) {
        routes.put(resource + "." + method, h);
    }

    void routes() {
        // ---- user: phone registration, login, profile
        route("user", "reg", r -> sendCode("reg", r, true));
        route("user", "resetpwd", r -> sendCode("reset", r, false));
        route("user", "checkcode", r -> checkCode("reg", r));
        route("user", "checkresetcode", r -> checkCode("reset", r));
        route("user", "submitreg", r -> {
            String k = phoneKey(r);
            if (!Boolean.TRUE.equals(verified.remove("reg|" + k))) {
                throw new Fail(BAD_CODE, "请先验证手机号");
            }
            if (byPhone(r) != null) {
                throw new Fail(PHONE_REGISTERED, "该手机号已注册");
            }
            if (r.s("login_pwd").isEmpty()) {
                throw new Fail(BAD_PARAM, "请输入密码");
            }
            User u = new User();
            u.id = nextId++;
            u.cc = r.s("country_code");
            u.phone = r.s("login_name");
            u.pwd = r.s("login_pwd");
            u.ctime = now();
            users.put(u.id, u);
            return ok(loginJson(u, token(u.id), r));
        });
        route("user", "submitpwd", r -> {
            if (!Boolean.TRUE.equals(verified.remove("reset|" + phoneKey(r)))) {
                throw new Fail(BAD_CODE, "请先验证手机号");
            }
            User u = byPhone(r);
            if (u == null) {
                throw new Fail(UNREGISTERED, "该手机号未注册");
            }
            u.pwd = r.s("login_pwd");
            return ok(loginJson(u, token(u.id), r));
        });
        route("user", "login", r -> {
            User u = byPhone(r);
            if (u == null) {
                throw new Fail(UNREGISTERED, "该手机号未注册");
            }
            if (!u.pwd.equals(r.s("login_pwd"))) {
                throw new Fail(WRONG_PASSWORD, "密码错误");
            }
            return ok(loginJson(u, token(u.id), r));
        });
        route("user", "3party", r -> {
            int source = r.i("source", 0);
            if (source == 0 || r.s("open_id").isEmpty()) {
                throw new Fail(BAD_PARAM, "缺少参数");
            }
            User u = null;
            for (User x : users.values()) {
                if (x.source == source && x.openId.equals(r.s("open_id"))) {
                    u = x;
                }
            }
            if (u == null) {
                u = new User();
                u.id = nextId++;
                u.source = source;
                u.openId = r.s("open_id");
                u.ctime = now();
                u.name = r.s("nick_name");
                u.nickSet = u.name.isEmpty() ? 0 : 1;
                users.put(u.id, u);
            }
            u.avatar = r.s("avatar_url").isEmpty() ? u.avatar : r.s("avatar_url");
            u.gender = r.s("gender").isEmpty() ? u.gender : r.s("gender");
            u.desc = r.s("desc").isEmpty() ? u.desc : r.s("desc");
            u.isV = num(r.s("is_v"));
            u.vType = r.s("v_type").isEmpty() ? "0" : r.s("v_type");
            u.pushId = r.s("push_id");
            return ok(loginJson(u, token(u.id), r));
        });
        route("user", "submituserinfo", r -> {
            User u = user(auth(r));
            if (!r.s("name").isEmpty()) {
                u.name = r.s("name");
                u.nickSet = 1;
            }
            u.gender = r.s("gender").isEmpty() ? u.gender : r.s("gender");
            if (r.files.containsKey("pic")) {
                u.avatar = store(r.files.get("pic"), r).url;
            }
            return ok(obj("name", u.name, "gender", u.gender, "pic", url(r, u.avatar), "nick_is_set", u.nickSet));
        });
        route("user", "userinfo", r -> {
            User u = user(auth(r));
            return ok(loginJson(u, r.s("access_token"), r));
        });
        route("user", "info", r -> ok(otherUserJson(user(num(r.s("user_id"))), viewer(r), r)));
        route("user", "updatename", r -> {
            User u = user(uidOnly(r));
            if (r.s("nick_name").isEmpty()) {
                throw new Fail(BAD_PARAM, "请输入昵称");
            }
            u.name = r.s("nick_name");
            u.nickSet = 1;
            return ok(otherUserJson(u, u.id, r));
        });
        route("user", "careinfobyname", r -> {
            Integer v = viewer(r);
            List<User> found = new ArrayList<User>();
            for (User u : users.values()) {
                if (!r.s("name").isEmpty() && u.name.contains(r.s("name"))) {
                    found.add(u);
                }
            }
            return list(r, "currnum", found, u -> fansJson(u, v, u.ctime, r));
        });
        route("user", "3partycare", r -> {
            Integer v = auth(r);
            if (r.i("source", 0) == 0) {
                throw new Fail(BAD_PARAM, "缺少参数");
            }
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (String open : r.s("uids").split(",")) {
                for (User u : users.values()) {
                    if (!open.isEmpty() && u.source == r.i("source", 0) && u.openId.equals(open)) {
                        JsonObject o = fansJson(u, v, u.ctime, r);
                        o.addProperty("open_id", u.openId);
                        out.add(o);
                    }
                }
            }
            return ok(out);
        });
        route("user", "applyv", r -> {
            int v = auth(r);
            JsonObject a = obj("cell", r.s("cell"), "contact", r.s("contact"), "detail", r.s("detail"), "weibo", r.s("weibo"),
                    "weixin", r.s("weixin"), "apply_status", 0, "apply_status_txt", "审核中", "apply_result", "", "desc", "",
                    "uid", v);
            addRow("v_applications", a);
            vApply.put(v, a);
            return ok(a);
        });
        route("user", "applyvinfo", r -> {
            JsonObject a = vApply.get(auth(r));
            return ok(a != null ? a : obj("id", 0, "detail", "", "apply_status", -2, "apply_status_txt", "",
                    "apply_result", "", "desc", ""));
        });
        route("user", "signout", r -> {
            User u = user(auth(r));
            tokens.remove(r.s("access_token"));
            u.pushId = "";
            return ok("");
        });

        // ---- favor2: items, favours
        route("favor2", "get", r -> {
            final Integer v = viewer(r);
            final String cat = r.s("category");
            final int owner = r.s("user_id").isEmpty() ? (v == null ? 0 : v) : num(r.s("user_id"));
            List<Item> l;
            if (cat.isEmpty() && !r.s("group_id").isEmpty()) {
                final int g = num(r.s("group_id"));
                l = itemsWhere(it -> it.groupId == g);
            } else if ("home".equals(cat)) {
                l = itemsWhere(it -> true);
            } else if ("myshare".equals(cat)) {
                l = itemsWhere(it -> it.owner == owner);
            } else if ("myfavor".equals(cat)) {
                l = new ArrayList<Item>();
                for (Rel f : favors) {
                    if (f.a == owner) {
                        l.add(0, items.get(f.b));
                    }
                }
            } else if ("care".equals(cat)) {
                l = itemsWhere(it -> v != null && has(follows, v, it.owner));
            } else if ("brand".equals(cat)) {
                l = itemsWhere(it -> tagged(it, "brand", r.s("brand_id"))
                        && (r.s("dest_id").isEmpty() || tagged(it, "dest", r.s("dest_id"))));
            } else if ("dest".equals(cat)) {
                l = itemsWhere(it -> tagged(it, "dest", r.s("dest_id")));
            } else {
                throw new Fail(BAD_PARAM, "unknown category: " + cat);
            }
            return list(r, "curnum", l, it -> itemJson(it, v, r), "rvalue", maxItemId(l));
        });
        route("favor2", "item", r -> ok(itemJson(item(r.s("item_id")), viewer(r), r)));
        route("favor2", "collect", r -> {
            final int v = auth(r);
            final Item it = item(r.s("item_id"));
            boolean on = r.i("action", 0) == 1;
            if (on && !has(favors, v, it.id)) {
                favors.add(new Rel(v, it.id, now()));
            } else if (!on) {
                favors.removeIf(f -> f.a == v && f.b == it.id);
            }
            return ok(obj("user_favor_count", count(favors, f -> f.a == v), "item_favor_count",
                    count(favors, f -> f.b == it.id), "action", has(favors, v, it.id) ? 1 : 0));
        });
        route("favor2", "collectedbyothers", r -> {
            int v = auth(r);
            return list(r, "curnum", favorsFor(v), f -> {
                Item it = items.get(f.b);
                User u = users.get(f.a);
                Pic p = it.pics.isEmpty() ? null : it.pics.get(0);
                return obj("item_id", it.id, "item_pic", p == null ? "" : url(r, p.url), "pic_width", p == null ? 0 : p.w,
                        "pic_height", p == null ? 0 : p.h, "user_id", u.id, "user_name", u.name,
                        "user_avatar", url(r, u.avatar), "ftime", f.time, "item_detail", it.detail);
            });
        });
        route("favor2", "post", r -> {
            int v = auth(r);
            Item it = new Item();
            it.owner = v;
            it.detail = r.s("detail");
            it.groupId = num(r.s("group_id"));
            if (it.groupId != 0 && group(it.groupId) == null) {
                throw new Fail(NOT_FOUND, "圈子不存在");
            }
            if (r.p.containsKey("pic_count")) {
                for (int i = 1; r.files.containsKey("pic_" + i); i++) {
                    Pic p = store(r.files.get("pic_" + i), r);
                    tagPic(p, r, "_" + i);
                    it.pics.add(p);
                }
            } else if (r.files.containsKey("pic")) {
                Pic p = store(r.files.get("pic"), r);
                tagPic(p, r, "");
                it.pics.add(p);
            }
            if (it.pics.isEmpty() && it.detail.isEmpty()) {
                throw new Fail(BAD_PARAM, "内容不能为空");
            }
            it.type = it.pics.isEmpty() ? 3 : 1;
            it.id = nextId++;
            it.ctime = now();
            items.put(it.id, it);
            return ok(itemJson(it, v, r));
        });
        route("favor2", "best", r -> {
            int v = auth(r);
            Item it = item(r.s("item_id"));
            if (!moderates(v, group(it.groupId))) {
                throw new Fail(FORBIDDEN, "没有权限");
            }
            JsonObject t = row("best_types", num(r.s("best_type_id")));
            if (t == null) {
                throw new Fail(NOT_FOUND, "精华类型不存在");
            }
            it.bestType = t.get("id").getAsInt();
            it.bestLogo = str(t, "pic_url");
            return ok("");
        });
        route("favor2", "remove", r -> {
            int v = auth(r);
            final Item it = item(r.s("item_id"));
            if (it.owner == v) {
                items.remove(it.id);
                favors.removeIf(f -> f.b == it.id);
                comments.removeIf(c -> c.item == it.id);
            } else if (moderates(v, group(it.groupId))) {
                it.groupId = 0;
                it.bestType = 0;
                it.bestLogo = "";
            } else {
                throw new Fail(FORBIDDEN, "没有权限");
            }
            return ok("");
        });
        route("wish", "getbyitem", r -> {
            Integer v = viewer(r);
            final Item it = item(r.s("item_id"));
            List<Rel> l = new ArrayList<Rel>();
            for (Rel f : favors) {
                if (f.b == it.id) {
                    l.add(0, f);
                }
            }
            return list(r, "curnum", l, f -> {
                User u = users.get(f.a);
                return obj("user_id", u.id, "user_avatar", url(r, u.avatar), "is_v", u.isV, "ftime", f.time,
                        "user_name", u.name, "care_type", careType(v, u.id));
            });
        });

        // ---- comments
        route("comment", "get", r -> {
            final Item it = item(r.s("item_id"));
            List<Comment> l = new ArrayList<Comment>();
            for (Comment c : comments) {
                if (c.item == it.id) {
                    l.add(c);
                }
            }
            return list(r, "curnum", l, c -> commentJson(c, r));
        });
        route("comment", "post", r -> {
            int v = auth(r);
            Item it = item(r.s("item_id"));
            if (r.s("comment").trim().isEmpty()) {
                throw new Fail(BAD_PARAM, "评论不能为空");
            }
            Comment c = new Comment();
            c.id = nextId++;
            c.item = it.id;
            c.user = v;
            c.text = r.s("comment");
            c.time = now();
            for (Comment x : comments) {
                if (String.valueOf(x.id).equals(r.s("reply_id")) && x.item == it.id) {
                    c.replyTo = x.id;
                    c.replyToUser = x.user;
                }
            }
            if (c.replyTo != 0 && users.containsKey(num(r.s("reply_to_user_id")))) {
                c.replyToUser = num(r.s("reply_to_user_id"));
            }
            comments.add(c);
            return ok(commentJson(c, r));
        });
        route("comment", "comment", r -> list(r, "curnum", commentsFor(auth(r)), c -> commentJson(c, r)));
        route("comment", "remove", r -> {
            int v = auth(r);
            Comment found = null;
            for (Comment c : comments) {
                if (String.valueOf(c.id).equals(r.s("comment_id"))) {
                    found = c;
                }
            }
            if (found == null) {
                throw new Fail(NOT_FOUND, "评论不存在");
            }
            Item it = items.get(found.item);
            if (found.user != v && (it == null || it.owner != v)) {
                throw new Fail(FORBIDDEN, "没有权限");
            }
            comments.remove(found);
            return ok(obj("comment_count", commentCount(found.item)));
        });

        // ---- fans: follows
        route("fans", "mycare", r -> fansList(r, true));
        route("fans", "myfans", r -> fansList(r, false));
        route("fans", "care", r -> careOp(r, true));
        route("fans", "uncare", r -> careOp(r, false));

        // ---- groups
        route("item_group", "grouplist", r -> {
            Integer v = viewer(r);
            JsonObject d = new JsonObject();
            for (String s : new String[] {"1", "2", "3"}) {
                List<JsonObject> all = groupSection(s, v);
                List<JsonObject> pg = page(r, all);
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject g : pg) {
                    out.add(groupJson(g, v, r));
                }
                d.add(s, obj("id", s, "data", out, "has_more", all.size() - pg.size() - Math.max(r.i("page_index", 1) - 1, 0)
                        * Math.max(r.i("page_size", 0), 0) > 0 ? 1 : 0, "title", str(seed.getAsJsonObject("group_sections"), s)));
            }
            return ok(d);
        });
        route("item_group", "get", r -> {
            Integer v = viewer(r);
            return list(r, "curnum", groupSection(r.s("cat_id"), v), g -> groupJson(g, v, r));
        });
        route("item_group", "info", r -> {
            JsonObject g = group(num(r.s("group_id")));
            if (g == null) {
                throw new Fail(NOT_FOUND, "圈子不存在");
            }
            // the group's items: all of them, and those of the page asked for
            final int id = g.get("id").getAsInt();
            List<Item> l = itemsWhere(it -> it.groupId == id);
            return ok(groupJson(g, viewer(r), r), "totalnum", l.size(), "curnum", page(r, l).size());
        });
        route("item_group_care", "care", r -> groupCare(r, true));
        route("item_group_care", "uncare", r -> groupCare(r, false));
        route("apply_item_group", "apply", r -> {
            int v = auth(r);
            if (r.s("name").isEmpty()) {
                throw new Fail(BAD_PARAM, "请输入圈子名称");
            }
            JsonObject a = addRow("group_applications", obj("uid", v, "cell", r.s("cell"), "name", r.s("name"),
                    "detail", r.s("detail"), "owner_detail", r.s("owner_detail"), "weixin", r.s("weixin"),
                    "apply_status", 0, "apply_result", "审核中"));
            return ok(a);
        });
        route("best_type", "get", r -> ok(seededList("best_types", r)));

        // ---- messages
        route("msg", "notice", r -> ok(notices(auth(r))));
        route("msg", "totalcount", r -> {
            JsonObject n = notices(auth(r));
            long sum = 0;
            for (Map.Entry<String, JsonElement> e : n.entrySet()) {
                sum += e.getValue().getAsLong();
            }
            return ok(obj("msg_count", sum));
        });
        route("msg", "clear", r -> {
            int v = auth(r);
            // the category is the messages screen's page index, as BaseFragment.clearMsgNoticeCount sends it
            String[] names = {"comment", "favor", "care", "bulletin"};
            if (!r.s("category").matches("[0-3]")) {
                throw new Fail(BAD_PARAM, "unknown category: " + r.s("category"));
            }
            cleared.put(v + "|" + names[num(r.s("category"))], now());
            return ok(notices(v), "reqtime", String.valueOf(now()));
        });
        route("msg", "hasnew", r -> {
            final Integer v = viewer(r);
            final long itemC = r.i("item_c", 0), careC = r.i("care_c", 0), bulC = r.i("bulletin_c", 0), rankC = r.i("rank_c", 0);
            JsonObject d = v == null ? obj("comment_count", 0, "favor_count", 0, "care_count", 0, "bulletin_count", 0) : notices(v);
            long groupNew = itemsWhere(it -> v != null && it.id > itemC && has(groupCares, v, it.groupId)).size();
            long bul = 0, rank = 0;
            for (JsonObject b : table("bulletins")) {
                bul += b.get("id").getAsLong() > bulC ? 1 : 0;
            }
            for (JsonObject k : table("ranking")) {
                rank += k.get("id").getAsLong() > rankC ? 1 : 0;
            }
            return ok(obj("item_count", itemsWhere(it -> it.id > itemC).size(),
                    "care_count", itemsWhere(it -> v != null && it.id > careC && has(follows, v, it.owner)).size(),
                    "rank_count", rank, "itemgroup_count", groupNew,
                    "msg_comment_count", d.get("comment_count"), "msg_favor_count", d.get("favor_count"),
                    "msg_care_count", d.get("care_count"), "msg_bulletin_count", bul));
        });
        route("bulletin", "get", r -> {
            List<JsonObject> l = new ArrayList<JsonObject>(table("bulletins"));
            Collections.reverse(l);
            long max = 0;
            for (JsonObject b : l) {
                max = Math.max(max, b.get("id").getAsLong());
            }
            return list(r, null, l, b -> seeded(b, r), "rvalue", max, "reqtime", String.valueOf(now()));
        });
        route("ad", "get", r -> list(r, null, table("ads"), a -> seeded(a, r), "reqtime", String.valueOf(now())));

        // ---- catalogue
        route("hotitem", "today", r -> {
            List<JsonObject> t = table("today");
            if (t.isEmpty()) {
                throw new Fail(NOT_FOUND, "今日推荐为空");
            }
            return ok(todayJson(t.get(t.size() - 1), r));
        });
        route("hotitem", "iwant", r -> {
            int v = auth(r);
            JsonObject t = row("today", num(r.s("item_id")));
            if (t == null) {
                throw new Fail(NOT_FOUND, "内容不存在");
            }
            addRow("iwant", obj("uid", v, "today_id", t.get("id"), "reason", r.s("reason"), "contact", r.s("contact")));
            return ok(null);
        });
        route("dest", "get", r -> {
            List<JsonObject> l = new ArrayList<JsonObject>(table("dests"));
            l.sort(Comparator.comparingInt(o -> o.has("sort") ? num(str(o, "sort")) : Integer.MAX_VALUE));
            return list(r, null, l, d -> destJson(d, r));
        });
        route("dest", "all", r -> list(r, "currnum", table("dests"), d -> seeded(obj("id", d.get("id"),
                "name", str(d, "name"), "detail", str(d, "detail"), "currency", str(d, "currency"),
                "address", str(d, "address"), "city", str(d, "city"), "province", str(d, "province"),
                "country", str(d, "country"), "lat", str(d, "lat"), "lng", str(d, "lng"), "pic", str(d, "pic")), r)));
        route("dest", "info", r -> {
            JsonObject d = row("dests", num(r.s("dest_id")));
            if (d == null) {
                throw new Fail(NOT_FOUND, "目的地不存在");
            }
            final String id = str(d, "id");
            List<Item> l = itemsWhere(it -> tagged(it, "dest", id));
            Map<String, JsonObject> brands = new LinkedHashMap<String, JsonObject>();
            for (Item it : l) {
                for (Pic p : it.pics) {
                    for (JsonElement b : p.brand) {
                        String bid = str(b.getAsJsonObject(), "id");
                        JsonObject e = brands.get(bid);
                        if (e == null) {
                            brands.put(bid, e = obj("id", bid, "name", str(b.getAsJsonObject(), "title"), "share_count", 0));
                        }
                        e.addProperty("share_count", e.get("share_count").getAsInt() + 1);
                    }
                }
            }
            return ok(obj("name", str(d, "name"), "detail", str(d, "detail"),
                    "favor_count", destJson(d, r).get("favor_count"), "share_count", l.size(),
                    "brands", new ArrayList<JsonObject>(brands.values())));
        });
        route("brand", "all", r -> list(r, "currnum", table("brands"), b -> brandJson(b, r)));
        route("brand", "info", r -> {
            JsonObject b = row("brands", num(r.s("brand_id")));
            if (b == null) {
                throw new Fail(NOT_FOUND, "品牌不存在");
            }
            JsonObject o = brandJson(b, r);
            return ok(o, "totalnum", o.get("share_count"), "currnum", o.get("share_count"));
        });
        route("product", "get", r -> {
            JsonObject c = row("categories", num(r.s("cat_id")));
            if (c == null) {
                throw new Fail(NOT_FOUND, "专题不存在");
            }
            c.addProperty("hits", num(str(c, "hits")) + 1);
            Integer v = viewer(r);
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject p : table("products")) {
                if (str(p, "cat_id").equals(str(c, "id"))) {
                    l.add(productJson(p, v, r));
                }
            }
            JsonObject index = seeded(c, r);
            index.addProperty("hits", str(c, "hits"));
            return ok(obj("index", index, "list", l));
        });
        route("product", "info", r -> {
            final JsonObject p = row("products", num(r.s("product_id")));
            if (p == null) {
                throw new Fail(NOT_FOUND, "商品不存在");
            }
            Integer v = viewer(r);
            List<JsonObject> same = new ArrayList<JsonObject>();
            for (JsonObject o : table("products")) {
                if (o != p && str(o, "cat_id").equals(str(p, "cat_id"))) {
                    same.add(o);
                }
            }
            List<JsonObject> rec = new ArrayList<JsonObject>();
            for (JsonObject o : page(r, same)) {
                JsonObject j = productJson(o, v, r);
                JsonArray stores = j.getAsJsonArray("stores");
                rec.add(obj("id", j.get("id"), "recommend_pic", j.get("pic_url"), "love_count", num(str(j, "collected_count")),
                        "comment_count", str(o, "item_id").isEmpty() || !items.containsKey(num(str(o, "item_id"))) ? 0
                                : commentCount(num(str(o, "item_id"))),
                        "price", stores.size() == 0 ? "" : str(stores.get(0).getAsJsonObject(), "unit_price")));
            }
            JsonObject j = productJson(p, v, r);
            j.add("recommend", json(rec));
            return ok(j);
        });
        route("ranking", "category", r -> {
            long max = 0;
            for (JsonObject k : table("ranking")) {
                max = Math.max(max, k.get("id").getAsLong());
            }
            return list(r, "currnum", table("ranking"), k -> seeded(k, r), "rvalue", max);
        });
        route("ranking", "getwithinfo", r -> {
            final JsonObject k = row("ranking", num(r.s("cat_id")));
            if (k == null) {
                throw new Fail(NOT_FOUND, "榜单不存在");
            }
            List<Item> l = itemsWhere(it -> (str(k, "brand_id").isEmpty() || tagged(it, "brand", str(k, "brand_id")))
                    && (str(k, "dest_id").isEmpty() || tagged(it, "dest", str(k, "dest_id"))));
            l.sort(Comparator.comparingInt((Item it) -> -count(favors, f -> f.b == it.id)));
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (Item it : l.subList(0, Math.min(10, l.size()))) {
                out.add(obj("item_id", it.id, "title", it.detail,
                        "pic", it.pics.isEmpty() ? "" : url(r, it.pics.get(0).url),
                        "item_collect", count(favors, x -> x.b == it.id)));
            }
            return ok(obj("cat_info", seeded(k, r), "rank_items", out), "totalnum", out.size(), "currnum", out.size());
        });
        route("share_res", "info", r -> {
            if (r.s("share_code").isEmpty()) {
                throw new Fail(BAD_PARAM, "缺少参数");
            }
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject s : table("share_res")) {
                if (str(s, "code").equals(r.s("share_code"))) {
                    l.add(s);
                }
            }
            return list(r, null, l, s -> seeded(s, r));
        });
        route("contact", "get", r -> ok(seed.getAsJsonObject("contact")));
        route("feedback", "post", r -> {
            JsonObject fb = addRow("feedback", obj("uid", r.s("uid"), "reqdata", r.s("reqdata")));
            log("feedback: " + fb);
            return ok("");
        });
        route("ver", "renew", r -> {
            JsonObject ver = seed.getAsJsonObject("version");
            boolean newer = num(str(ver, "ver")) > r.i("app_ver", 0);
            return ok(newer ? seeded(ver, r) : obj("ver", r.s("app_ver"), "url", "", "log", ""));
        });

        // ---- addresses
        route("order_addr", "add", r -> {
            int v = auth(r);
            addRow("addresses", addressFields(obj("uid", v), r));
            return ok(null);
        });
        route("order_addr", "edit", r -> {
            addressFields(address(r), r);
            return ok(null);
        });
        route("order_addr", "get", r -> {
            final int v = auth(r);
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject a : table("addresses")) {
                if (a.get("uid").getAsInt() == v) {
                    l.add(addressJson(a));
                }
            }
            return list(r, null, l, a -> a);
        });
        route("order_addr", "item", r -> ok(addressJson(address(r))));
        route("order_addr", "delete", r -> {
            table("addresses").remove(address(r));
            return ok(null);
        });

        // ---- logs and stats
        for (String[] t : new String[][] {{"access_log", "log"}, {"event_stat", "log"}, {"share_stat", "log"},
                {"userreport", "reportitem"}}) {
            final String name = t[0];
            route(t[0], t[1], r -> {
                Integer v = viewer(r);
                JsonObject o = new JsonObject();
                for (String k : new String[] {"category", "obj_id", "share_type", "item_id", "push_id", "type", "code",
                        "device_id", "app_ver"}) {
                    if (r.p.get(k) != null) {
                        o.addProperty(k, r.s(k));
                    }
                }
                o.addProperty("uid", v == null ? 0 : v);
                addRow(name, o);
                return ok("");
            });
        }
        route("push", "update", r -> {
            Integer v = viewer(r);
            if (v != null) {
                users.get(v).pushId = r.s("push_id");
            }
            addRow("push", obj("uid", v == null ? 0 : v, "push_id", r.s("push_id")));
            return ok("");
        });
    }

    // ---- endpoint helpers
    String phoneKey(Req r) {
        return r.s("country_code") + "|" + r.s("login_name");
    }

    User byPhone(Req r) {
        for (User u : users.values()) {
            if (u.pwd != null && u.phone.equals(r.s("login_name")) && u.cc.equals(r.s("country_code"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject sendCode(String purpose, Req r, boolean forNew) throws Fail {
        if (!r.s("login_name").matches("[0-9]{5,15}")) {
            throw new Fail(BAD_PARAM, "手机号格式不正确");
        }
        User u = byPhone(r);
        if (forNew && u != null) {
            throw new Fail(PHONE_REGISTERED, "该手机号已注册");
        }
        if (!forNew && u == null) {
            throw new Fail(UNREGISTERED, "该手机号未注册");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(purpose + "|" + phoneKey(r), code);
        verified.remove(purpose + "|" + phoneKey(r));
        log("SMS to +" + r.s("country_code") + " " + r.s("login_name") + ": verify code " + code);
        return ok(code);
    }

    JsonObject checkCode(String purpose, Req r) throws Fail {
        String k = purpose + "|" + phoneKey(r);
        if (!codes.containsKey(k) || !codes.get(k).equals(r.s("verify_code"))) {
            throw new Fail(BAD_CODE, "验证码错误");
        }
        codes.remove(k);
        verified.put(k, true);
        return ok("");
    }

    /** The signed-in user's own record, as the login, registration, 3party and userinfo beans read it. */
    JsonObject loginJson(User u, String token, Req r) {
        return userJson(u, r, "uid", u.id, "token", token, "user_name", u.name, "cell", u.phone, "country_code", u.cc,
                "nick_is_set", u.nickSet, "push_id", u.pushId);
    }

    /** A user's profile as OtherUserInfoBean reads it, care_type relative to the viewer. */
    JsonObject otherUserJson(User u, Integer viewer, Req r) {
        JsonObject a = vApply.get(u.id);
        return userJson(u, r, "name", u.name, "short_desc", u.shortDesc, "is_v", u.isV, "v_type", u.vType,
                "care_type", careType(viewer, u.id), "apply_status", a == null ? -2 : a.get("apply_status").getAsInt());
    }

    JsonObject fansJson(User u, Integer viewer, long time, Req r) {
        return obj("user_id", u.id, "user_name", u.name, "user_avatar", url(r, u.avatar), "detail", u.desc,
                "is_v", u.isV, "v_type", u.vType, "care_type", careType(viewer, u.id), "ctime", time);
    }

    JsonObject fansList(Req r, boolean cares) throws Fail {
        Integer v = viewer(r);
        int whose = r.s("user_id").isEmpty() ? (v == null ? 0 : v) : num(r.s("user_id"));
        user(whose);
        List<Rel> l = new ArrayList<Rel>();
        for (Rel f : follows) {
            if ((cares ? f.a : f.b) == whose) {
                l.add(0, f);
            }
        }
        return list(r, "currnum", l, f -> fansJson(users.get(cares ? f.b : f.a), v, f.time, r));
    }

    JsonObject careOp(Req r, boolean on) throws Fail {
        final int v = uidOnly(r);
        List<JsonObject> types = new ArrayList<JsonObject>();
        for (String s : r.s("user_id").split(",")) {
            final int to = num(s);
            if (s.trim().isEmpty()) {
                continue;
            }
            user(to);
            if (to != v && on && !has(follows, v, to)) {
                follows.add(new Rel(v, to, now()));
            } else if (!on) {
                follows.removeIf(f -> f.a == v && f.b == to);
            }
            types.add(obj("care_id", to, "care_type", careType(v, to)));
        }
        if (types.isEmpty()) {
            throw new Fail(BAD_PARAM, "缺少用户");
        }
        return ok(obj("care_count", count(follows, f -> f.a == v), "care_types", types));
    }

    List<JsonObject> groupSection(String section, Integer v) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : table("groups")) {
            boolean mine = v != null && moderates(v, g), cared = v != null && has(groupCares, v, g.get("id").getAsInt());
            if ("1".equals(section) ? mine : "2".equals(section) ? cared && !mine : "3".equals(section) && !mine && !cared) {
                out.add(g);
            }
        }
        return out;
    }

    JsonObject groupCare(Req r, boolean on) throws Fail {
        final int v = uidOnly(r);
        final JsonObject g = group(num(r.s("group_id")));
        if (g == null) {
            throw new Fail(NOT_FOUND, "圈子不存在");
        }
        final int id = g.get("id").getAsInt();
        if (on && !has(groupCares, v, id)) {
            groupCares.add(new Rel(v, id, now()));
        } else if (!on) {
            groupCares.removeIf(x -> x.a == v && x.b == id);
        }
        return ok(obj("care_id", id, "care_type", has(groupCares, v, id) ? 1 : 0, "care_count",
                count(groupCares, x -> x.a == v), "group_care_count", count(groupCares, x -> x.b == id)));
    }

    List<JsonObject> seededList(String table, Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : table(table)) {
            out.add(seeded(o, r));
        }
        return out;
    }

    JsonObject todayJson(JsonObject t, Req r) {
        JsonObject o = seeded(t, r);
        final int id = t.get("id").getAsInt();
        int wants = 0;
        for (JsonObject w : table("iwant")) {
            wants += w.get("today_id").getAsInt() == id ? 1 : 0;
        }
        o.addProperty("want_count", String.valueOf(num(str(t, "want_count")) + wants));
        List<JsonObject> tags = new ArrayList<JsonObject>();
        if (t.has("tags")) {
            for (JsonElement e : t.getAsJsonArray("tags")) {
                tags.add(obj("name", e.getAsString()));
            }
        }
        o.add("tags", json(tags));
        return o;
    }

    JsonObject destJson(JsonObject d, Req r) {
        final String id = str(d, "id");
        List<Item> l = itemsWhere(it -> tagged(it, "dest", id));
        int favorCount = 0, commentCount = 0;
        for (Item it : l) {
            favorCount += count(favors, f -> f.b == it.id);
            commentCount += commentCount(it.id);
        }
        return obj("dest_id", id, "dest_name", str(d, "name"), "dest_pic", url(r, str(d, "pic")),
                "dest_detail", str(d, "detail"), "SORT_ORDER", num(str(d, "sort")), "favor_count", favorCount,
                "comment_count", commentCount, "C_ON", "1", "share_count", l.size());
    }

    JsonObject brandJson(JsonObject b, Req r) {
        final String id = str(b, "id");
        List<Item> l = itemsWhere(it -> tagged(it, "brand", id));
        int favorCount = 0;
        for (Item it : l) {
            favorCount += count(favors, f -> f.b == it.id);
        }
        String pic = url(r, str(b, "pic"));
        return obj("brand_id", id, "brand_title_ch", str(b, "title_ch"),
                "brand_title_en", str(b, "title_en"), "brand_type", str(b, "type"), "brand_pic", pic,
                "brand_detail", str(b, "detail"), "favor_count", favorCount, "share_count", l.size());
    }

    JsonObject productJson(JsonObject p, Integer v, Req r) {
        JsonObject o = seeded(p, r);
        final int item = num(str(p, "item_id"));
        o.addProperty("is_collected", v != null && has(favors, v, item) ? 1 : 0);
        o.addProperty("collected_count", String.valueOf(count(favors, f -> f.b == item)));
        JsonArray stores = new JsonArray();
        if (p.has("stores")) {
            for (JsonElement s : p.getAsJsonArray("stores")) {
                stores.add(seeded(s.getAsJsonObject(), r));
            }
        }
        o.add("stores", stores);
        if (!o.has("recommend")) {
            o.add("recommend", new JsonArray());
        }
        return o;
    }

    static final String[] ADDRESS = {"name", "cell", "post_code", "province", "province_id", "city", "city_id", "district",
            "district_id", "address"};

    JsonObject addressFields(JsonObject a, Req r) throws Fail {
        if (r.s("name").isEmpty() || r.s("cell").isEmpty() || r.s("address").isEmpty()) {
            throw new Fail(BAD_PARAM, "请填写收货人、电话和地址");
        }
        for (String k : ADDRESS) {
            a.addProperty(k, r.s(k));
        }
        return a;
    }

    JsonObject address(Req r) throws Fail {
        int v = auth(r);
        JsonObject a = row("addresses", num(r.s("address_id")));
        if (a == null || a.get("uid").getAsInt() != v) {
            throw new Fail(NOT_FOUND, "地址不存在");
        }
        return a;
    }

    static JsonObject addressJson(JsonObject a) {
        JsonObject o = obj("address_id", a.get("id").getAsString(), "first_line", str(a, "name") + "  " + str(a, "cell"),
                "second_line", str(a, "province") + str(a, "city") + str(a, "district"),
                "third_line", str(a, "address") + (str(a, "post_code").isEmpty() ? "" : "  " + str(a, "post_code")));
        for (String k : ADDRESS) {
            o.addProperty(k, str(a, k));
        }
        return o;
    }

    // ---------------------------------------------------------------- H5 pages
    String page(String name, Req r) {
        String title, body;
        if (name.startsWith("item")) {
            Item it = items.get(num(r.s("id")));
            title = it == null ? "" : users.get(it.owner).name;
            body = it == null ? "" : esc(it.detail) + (it.pics.isEmpty() ? "" : "<img src='" + url(r, it.pics.get(0).url) + "'>");
        } else if (name.startsWith("group")) {
            JsonObject g = group(num(r.s("id")));
            title = str(g, "name");
            body = esc(str(g, "detail"));
        } else if (name.startsWith("s_detail")) {
            JsonObject p = row("products", num(r.s("id")));
            title = str(p, "title");
            body = esc(str(p, "product_detail"));
        } else if (name.startsWith("special")) {
            JsonObject c = row("categories", num(r.s("id")));
            title = str(c, "title");
            body = esc(str(c, "detail"));
        } else {
            title = name;
            body = "";
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + body + "</p></body></html>";
    }

    /** The recommendation page, <server>/mobile: the recommended items, linked as ShareLinkWebViewClient reads it. */
    String recommendations(Req r) {
        StringBuilder body = new StringBuilder();
        for (JsonObject t : table("today")) {
            body.append("<li><a href='").append(r.base).append("/mobile?item=").append(str(t, "id"))
                    .append("'><img src='").append(esc(url(r, str(t, "pic")))).append("'><h2>")
                    .append(esc(str(t, "title"))).append("</h2><p>").append(esc(str(t, "detail"))).append("</p><p>￥")
                    .append(esc(str(t, "price"))).append("</p></a></li>");
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'></head><body><ul>" + body + "</ul></body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    // ---------------------------------------------------------------- WeChat and Weibo sign-in stand-ins
    /**
     * WeChat: /sns/oauth2/access_token (code -> openid + token), /sns/userinfo. Weibo: /2/friendships/friends.json
     * (the app's other Weibo users), /2/friendships/create.json, /2/statuses/upload.json. Answers in those services'
     * own shapes.
     */
    JsonObject signIn(String path, Req r) {
        // WeChat's access_token call also needs appid, secret and grant_type, and it takes a code
        // only once, within minutes. Here only a non-empty code is asked for, and the same code
        // can be traded again and again.
        if (path.equals("/sns/oauth2/access_token")) {
            if (r.s("code").isEmpty()) {
                return obj("errcode", 40029, "errmsg", "invalid code");
            }
            // WeChat gives a user the same openid in an app at every sign-in. Here the openid is
            // "wx" plus the first 16 hex digits of the code's MD5, so each different code yields a
            // different openid, and a repeated code yields the same one.
            String openid = "wx" + md5(r.s("code").getBytes(StandardCharsets.UTF_8)).substring(0, 16);
            String token = new java.math.BigInteger(96, random).toString(16);
            // WeChat's token lapses after the 7200 seconds it announces. The rows kept here carry
            // no time, and /sns/userinfo never checks one, so a token issued here never expires.
            table("wx_tokens").add(obj("id", 0, "token", token, "openid", openid));
            // WeChat's refresh token is separate and is used at /sns/oauth2/refresh_token. Here it
            // is the access token with "r" added, and that path gets the unknown-api answer at the
            // end of this method.
            return obj("access_token", token, "expires_in", 7200, "refresh_token", token + "r", "openid", openid,
                    "scope", "snsapi_userinfo");
        } else if (path.equals("/sns/userinfo")) {
            for (JsonObject t : table("wx_tokens")) {
                if (str(t, "token").equals(r.s("access_token")) && str(t, "openid").equals(r.s("openid"))) {
                    // WeChat's userinfo also carries province, city, country and privilege, and it
                    // includes unionid only for apps bound to an open platform account. Here only
                    // openid, nickname, sex, an empty headimgurl and an always present unionid are
                    // sent.
                    String o = r.s("openid");
                    // a user without a picture, whose headimgurl WeChat leaves empty
                    return obj("openid", o, "nickname", "微信用户" + o.substring(2, 6), "sex", 0, "headimgurl", "",
                            "unionid", "u" + o);
                }
            }
            return obj("errcode", 40001, "errmsg", "invalid credential");
        } else if (path.equals("/2/friendships/friends.json")) {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (User u : users.values()) {
                if (u.source == 2 && !u.openId.equals(r.s("uid")) && u.openId.matches("[0-9]{1,18}")) {
                    out.add(obj("id", Long.parseLong(u.openId), "idstr", u.openId, "screen_name", u.name, "name", u.name,
                            "profile_image_url", url(r, u.avatar), "avatar_large", url(r, u.avatar), "description", u.desc,
                            "gender", u.gender, "verified", u.isV == 1));
                }
            }
            return obj("users", out, "next_cursor", 0, "previous_cursor", 0, "total_number", out.size());
        } else if (path.equals("/2/friendships/create.json")) {
            for (User u : users.values()) {
                if (u.source == 2 && u.openId.equals(r.s("uid")) && u.openId.matches("[0-9]{1,18}")) {
                    addRow("weibo_follows", obj("token", r.s("access_token"), "uid", r.s("uid")));
                    return obj("id", Long.parseLong(u.openId), "screen_name", u.name);
                }
            }
            return obj("error_code", "20003", "error", "User does not exists");
        } else if (path.equals("/2/statuses/upload.json")) {
            JsonObject o = obj("text", r.s("status"));
            if (r.files.containsKey("pic")) {
                o.addProperty("pic", store(r.files.get("pic"), r).url);
            }
            addRow("weibo_statuses", o);
            return obj("id", o.get("id").getAsString(), "text", r.s("status"));
        }
        // Every other path gets this Weibo-shaped error, /sns/ ones included, where WeChat would
        // answer with its errcode and errmsg fields.
        return obj("error_code", "10014", "error", "unknown api: " + path);
    }

    static {
        // headless AWT for ImageIO on a machine with no display
        System.setProperty("java.awt.headless", "true");
    }
}
