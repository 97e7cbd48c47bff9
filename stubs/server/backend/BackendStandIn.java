// Backend stand-in (not the real backend): a small HTTP server on 127.0.0.1 for tests and runs. It serves
// every endpoint of the Retrofit interfaces in app.network.api, the h5 pages of UrlConstants and the
// uploaded files, with in-memory state seeded from a JSON data file (sample: stubs/data/sample.json).
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class BackendStandIn {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String WEEK = "一二三四五六日";

    /** A reply that is not an envelope: a page, a file, a bare JSON array. */
    static class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, String text) { this(status, type, text.getBytes(StandardCharsets.UTF_8)); }
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    /** An error reply: {"code": code, "msg": msg, "data": null}. */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static class Req {
        String method, path, token, uid, contentType;
        Map<String, String> q = new HashMap<>();
        JsonElement data = JsonNull.INSTANCE;
        byte[] body;
        JsonObject user;

        String p(String k) { return q.get(k); }
        int n(String k, int def) { String v = q.get(k); return v == null || v.isEmpty() ? def : Integer.parseInt(v); }
        JsonObject d() { return data.isJsonObject() ? data.getAsJsonObject() : new JsonObject(); }
        String ds(String k) { return s(d(), k); }
    }

    interface H { Object on(Req r) throws Exception; }

    final HttpServer http;
    final JsonObject db;
    final Map<String, H> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>(), sessions = new ConcurrentHashMap<>(), tickets = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Random random = new Random();
    int seq = 1000;

    /** Starts the server on 127.0.0.1:port (0 picks a free port), seeded from dataFile. */
    public static BackendStandIn start(String dataFile, int port) throws IOException {
        return new BackendStandIn(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject(), port);
    }

    BackendStandIn(JsonObject seed, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = resolve(seed).getAsJsonObject();
        if (db.has("files")) for (Map.Entry<String, JsonElement> f : db.remove("files").getAsJsonObject().entrySet())
            files.put("/files/" + f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() { http.stop(0); }
    public String getBaseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    /** The last SMS code issued for this phone, or null. */
    public String getSmsCode(String phone) { return smsCodes.get(phone); }
    /** The whole in-memory state. */
    public JsonObject getData() { return db; }

    // ---- plumbing

    /** Seed strings: "{base}" becomes the base URL, "today", "today+3", "today-2" become dates. */
    JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(resolve(m.getValue()));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, resolve(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.matches("today([+-]\\d+)?")) return new JsonPrimitive(LocalDate.now().plusDays(v.length() > 5 ? Integer.parseInt(v.substring(5).replace("+", "")) : 0).toString());
            return new JsonPrimitive(v.replace("{base}", getBaseUrl()));
        }
        return e;
    }

    void serve(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Req r = parse(ex);
            String key = r.method + " " + r.path;
            H h = routes.get(key);
            if (h == null && r.path.startsWith("/files/") && files.containsKey(r.path)) {
                out = new Raw(200, URLConnection.guessContentTypeFromName(r.path), files.get(r.path));
            } else if (h == null) {
                out = new Raw(404, "text/plain", "404 not found: " + key);
            } else {
                synchronized (this) {
                    if (!open.contains(key)) {
                        r.uid = r.token == null ? null : sessions.get(r.token);
                        r.user = one("users", "uid", r.uid);
                        if (r.user == null) throw new Fail("V108", "登录已失效");
                    }
                    Object o = h.on(r);
                    out = o instanceof Raw ? (Raw) o : envelope("200", "ok", o);
                }
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            out = envelope("500", String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", out.type == null ? "application/octet-stream" : out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.body); }
    }

    static Raw envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.token = ex.getRequestHeaders().getFirst("token");
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
        form(ex.getRequestURI().getRawQuery(), r.q);
        String text = new String(r.body, StandardCharsets.UTF_8);
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) form(text, r.q);
        else if (r.contentType.startsWith("application/json") && !text.isEmpty()) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject() && e.getAsJsonObject().has("data")) r.data = e.getAsJsonObject().get("data");
        }
        return r;
    }

    static void form(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** The file parts of a multipart body: {filename, bytes} per part that has a filename. */
    static List<Object[]> multipart(Req r) {
        List<Object[]> parts = new ArrayList<>();
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = "--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            if (m.find()) parts.add(new Object[]{new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), content.getBytes(StandardCharsets.ISO_8859_1)});
        }
        return parts;
    }

    void on(String key, H h) { routes.put(key, h); }
    void free(String key, H h) { routes.put(key, h); open.add(key); }

    // ---- store helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
    static int n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
    JsonArray a(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }
    List<JsonObject> all(String coll, String key, String val) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a(coll)) if (key == null || Objects.equals(s(e.getAsJsonObject(), key), val)) l.add(e.getAsJsonObject());
        return l;
    }
    JsonObject one(String coll, String key, String val) {
        List<JsonObject> l = val == null ? Collections.emptyList() : all(coll, key, val);
        return l.isEmpty() ? null : l.get(0);
    }
    JsonObject need(String coll, String key, String val, String what) {
        JsonObject o = one(coll, key, val);
        if (o == null) throw new Fail("404", what + "不存在");
        return o;
    }
    /** Picks the named members of o (a copy). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }
    static JsonArray arr(Collection<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }
    /** One page (pageIndex from 1) as {list, total, pageIndex, pageSize}. */
    static JsonObject page(List<? extends JsonElement> l, Req r) {
        int index = Math.max(1, r.n("pageIndex", 1)), size = Math.max(1, r.n("pageSize", 10));
        JsonObject p = new JsonObject();
        p.add("list", arr(l.subList(Math.min(l.size(), (index - 1) * size), Math.min(l.size(), index * size))));
        p.addProperty("total", l.size());
        p.addProperty("pageIndex", index);
        p.addProperty("pageSize", size);
        return p;
    }
    String id(String prefix) { return prefix + (++seq); }
    static String today() { return LocalDate.now().toString(); }
    static long dayMs(String date) { return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }
    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    static String need(String v, String what) {
        if (v == null || v.isEmpty()) throw new Fail("400", what + "不能为空");
        return v;
    }

    // ---- domain helpers

    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s(user, "uid"));
        return token;
    }
    void checkCode(String phone, String code) {
        need(phone, "手机号");
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail("400", "验证码错误");
        smsCodes.remove(phone);
    }
    JsonObject byPhone(String phone) {
        List<JsonObject> l = all("users", "phone", phone);
        for (JsonObject u : l) if (u.has("isUsually") && u.get("isUsually").getAsBoolean()) return u;
        return l.isEmpty() ? null : l.get(0);
    }
    JsonObject loginInfo(JsonObject user, String token) {
        JsonObject d = pick(user, "uid", "account", "phone", "nickname", "headimgurl", "accid", "staticToken", "appKey");
        d.addProperty("token", token);
        JsonObject o = new JsonObject();
        o.add("userDetail", d);
        o.addProperty("token", token);
        return o;
    }
    JsonObject tzLogin(JsonObject user) {
        JsonObject o = pick(user, "uid", "account", "phone");
        o.addProperty("token", login(user));
        return o;
    }
    JsonObject accountDetail(JsonObject u, JsonObject current) {
        JsonObject o = pick(u, "uid", "account", "headimgurl", "nickname");
        o.addProperty("isUsually", Objects.equals(s(u, "uid"), s(current, "uid")));
        return o;
    }
    JsonObject course(String goodsId) { return need("courses", "goodsId", need(goodsId, "goodsId"), "课程"); }
    List<JsonObject> levels(JsonObject course) {
        List<JsonObject> l = new ArrayList<>();
        if (course.has("chapters")) for (JsonElement c : course.getAsJsonArray("chapters")) for (JsonElement v : c.getAsJsonObject().getAsJsonArray("levelList")) l.add(v.getAsJsonObject());
        return l;
    }
    /** Level ids the user has finished in a course. */
    Set<String> learned(Req r, String goodsId) {
        return all("studyLog", "uid", r.uid).stream().filter(x -> goodsId.equals(s(x, "goodsId")) && x.has("levelId")).map(x -> s(x, "levelId")).collect(Collectors.toSet());
    }
    int minutesToday(Req r, String goodsId) {
        return all("studyLog", "uid", r.uid).stream().filter(x -> today().equals(s(x, "date")) && (goodsId == null || goodsId.equals(s(x, "goodsId")))).mapToInt(x -> n(x, "minutes")).sum();
    }
    /** A study day counts one clock day, once a day. */
    void clock(Req r) {
        if (!today().equals(s(r.user, "lastClockDate"))) {
            r.user.addProperty("clockDays", n(r.user, "clockDays") + 1);
            r.user.addProperty("lastClockDate", today());
        }
    }
    void logStudy(Req r) {
        JsonObject d = r.d(), log = pick(d, "goodsId", "courseId", "levelId", "syllabusId");
        int seconds = n(d, "studyTime");
        log.addProperty("uid", r.uid);
        log.addProperty("date", today());
        log.addProperty("minutes", (seconds + 59) / 60);
        a("studyLog").add(log);
        clock(r);
    }
    /** Plans the user studies on today's weekday ("周一、周三", "星期一" or "1".."7"). */
    List<JsonObject> todayPlans(Req r) {
        int d = LocalDate.now().getDayOfWeek().getValue();
        return all("plans", "uid", r.uid).stream().filter(p -> Arrays.stream(String.valueOf(s(p, "studyFrequency")).split("[、,，]")).map(String::trim)
                .anyMatch(t -> t.equals(String.valueOf(d)) || t.endsWith(String.valueOf(WEEK.charAt(d - 1))) || d == 7 && t.endsWith("天"))).collect(Collectors.toList());
    }
    JsonObject planRow(Req r, JsonObject plan) {
        JsonObject c = course(s(plan, "goodsId")), o = new JsonObject();
        int mins = minutesToday(r, s(plan, "goodsId"));
        o.addProperty("itemShowType", 0);
        o.addProperty("id", s(plan, "id"));
        o.addProperty("goodsId", s(c, "goodsId"));
        o.addProperty("courseId", s(c, "courseId"));
        o.addProperty("cover", s(c, "cover"));
        o.addProperty("courseName", s(c, "name"));
        o.addProperty("learnedLevelCount", learned(r, s(c, "goodsId")).size());
        o.addProperty("totalLevelCount", levels(c).size());
        o.addProperty("status", n(courseRow(r, c), "status") == 2 ? 2 : 0);
        o.addProperty("planStatus", mins >= n(plan, "studyTime") ? 1 : 0);
        o.addProperty("planStudyTimeProgress", mins);
        o.addProperty("targetTimeProgress", n(plan, "studyTime"));
        return o;
    }
    /** A course as the user sees it: counts from its chapter tree, time left until expireDate, status 2 once all levels are learned. */
    JsonObject courseRow(Req r, JsonObject c) {
        JsonObject o = pick(c, "goodsId", "courseId", "orderNo", "name", "cover");
        long left = Math.max(0, dayMs(s(c, "expireDate")) - System.currentTimeMillis());
        int total = levels(c).size(), done = learned(r, s(c, "goodsId")).size();
        o.addProperty("id", s(c, "goodsId"));
        o.addProperty("totalChapterNum", c.has("chapters") ? c.getAsJsonArray("chapters").size() : 0);
        o.addProperty("totalLvelNum", total);
        o.addProperty("learnedLevelCount", done);
        o.addProperty("surplusMs", left);
        o.addProperty("permissions", left > 0 ? 1 : 0);
        o.addProperty("status", total > 0 && done >= total ? 2 : 1);
        return o;
    }
    JsonObject teacher(String empId) {
        JsonObject t = one("teachers", "empId", empId);
        return t != null ? t : need("teachers", "id", empId, "老师");
    }
    JsonObject reservationRow(JsonObject x) {
        JsonObject o = pick(x, "id", "status", "serviceName", "serviceType", "showName", "reservationStartTime", "reservationEndTime", "teacherName", "teacherHeaderIcon", "teacherAccid", "cutTime", "goodsId");
        o.addProperty("headerIcon", s(x, "teacherHeaderIcon"));
        o.addProperty("reservationDay", dayMs(s(x, "date")));
        return o;
    }
    /** Which accounts the user may switch to: those sharing the signed-in user's phone. */
    List<JsonObject> accounts(JsonObject user) { return all("users", "phone", s(user, "phone")); }

    // ---- endpoints

    void routes() {
        // LoginApi
        free("GET /api/udb/verifycode/get/smscode", r -> {
            String phone = need(r.p("phone"), "手机号"), code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            return null;
        });
        free("GET /api/udb/verifycode/get/imagecode", r -> {
            String key = id("img"), code = String.format("%04d", random.nextInt(10000));
            smsCodes.put(key, code);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("img", "data:image/svg+xml;base64," + Base64.getEncoder().encodeToString(("<svg xmlns='http://www.w3.org/2000/svg' width='80' height='30'><text x='10' y='22'>" + code + "</text></svg>").getBytes(StandardCharsets.UTF_8)));
            return o;
        });
        free("POST /api/udb/login/phone/login", r -> {
            checkCode(r.p("phone"), r.p("code"));
            JsonObject u = byPhone(r.p("phone"));
            if (u == null) throw new Fail("400", "该手机号未注册");
            return tzLogin(u);
        });
        free("POST /api/udb/login/app/wechat", r -> {
            String code = need(r.p("code"), "code");
            JsonObject u = one("users", "wechat", code);
            if (u != null) return tzLogin(u);
            JsonObject o = new JsonObject();
            o.addProperty("ticket", id("ticket"));
            tickets.put(s(o, "ticket"), code);
            return o;
        });
        free("POST /api/udb/login/wechat/bindphone", r -> {
            String wechat = tickets.get(String.valueOf(r.p("ticket")));
            if (wechat == null) throw new Fail("400", "ticket无效");
            checkCode(r.p("phone"), r.p("code"));
            JsonObject u = byPhone(r.p("phone"));
            if (u == null) throw new Fail("400", "该手机号未注册");
            u.addProperty("wechat", wechat);
            tickets.remove(r.p("ticket"));
            return tzLogin(u);
        });
        free("POST /garvoza/api/user/app/submit/audit/login", r -> {
            JsonObject u = one("users", "account", r.ds("account"));
            if (u == null || s(u, "password") == null || !s(u, "password").equals(r.ds("password"))) throw new Fail("400", "账号或密码错误");
            return loginInfo(u, login(u));
        });
        free("GET /garvoza/api/user/app/submit/audit/config", r -> db.get("auditConfig"));
        free("POST /garvoza/api/user/udb/xk/synchronize/info", r -> {
            String token = r.ds("token");
            JsonObject u = one("users", "uid", token == null ? null : sessions.get(token));
            if (u == null) throw new Fail("V108", "登录已失效");
            return loginInfo(u, token);
        });
        on("POST /garvoza/api/user/udb/xk/user/change/mobile", r -> {
            checkCode(r.ds("phone"), r.ds("code"));
            for (JsonObject u : accounts(r.user)) u.addProperty("phone", r.ds("phone"));
            return true;
        });

        // AccountApi
        on("POST /garvoza/api/user/udb/xk/user/account/list", r -> {
            JsonArray out = new JsonArray();
            JsonObject d = r.d();
            if (d.has("uids")) for (JsonElement uid : d.getAsJsonArray("uids")) {
                JsonObject u = one("users", "uid", uid.getAsString());
                if (u != null && accounts(r.user).contains(u)) out.add(accountDetail(u, r.user));
            }
            return out;
        });
        on("POST /api/udb/user/account/list", r -> {
            JsonObject o = new JsonObject();
            o.add("userList", arr(accounts(r.user).stream().map(u -> accountDetail(u, r.user)).collect(Collectors.toList())));
            o.addProperty("isXkDate", true);
            return o;
        });
        on("POST /api/udb/login/account", r -> {
            JsonObject u = one("users", "account", need(r.p("account"), "账号"));
            if (u == null || !accounts(r.user).contains(u)) throw new Fail("400", "账号不存在");
            JsonObject o = new JsonObject();
            o.addProperty("token", login(u));
            o.add("user", accountDetail(u, u));
            return o;
        });

        // AppCommonApi
        free("GET /garvoza/api/user/app/version/newest", r -> db.get("appVersion"));
        on("POST /garvoza/api/study/app/page/collect", r -> {
            JsonObject o = r.d().deepCopy();
            o.addProperty("uid", r.uid);
            o.addProperty("time", now());
            a("pageAccess").add(o);
            return null;
        });

        // CallApi: what each call sends is kept, with the sender and time
        for (String[] c : new String[][] {{"heartbeat", "callHeartbeats"}, {"state", "callStates"}}) {
            on("POST /garvoza/api/im/app/call/" + c[0], r -> {
                JsonObject o = r.d().deepCopy();
                o.addProperty("uid", r.uid);
                o.addProperty("time", now());
                a(c[1]).add(o);
                return null;
            });
        }

        // FileApi
        on("GET /garvoza/api/common/oss/stsToken", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("accessKeyId", "STS." + r.uid);
            o.addProperty("accessKeySecret", UUID.randomUUID().toString());
            o.addProperty("securityToken", r.token);
            o.addProperty("expiration", LocalDateTime.now().plusHours(1).toString());
            o.addProperty("endpoint", getBaseUrl() + "files/");
            return o;
        });
        on("POST /garvoza/api/common/file/upload", r -> {
            List<Object[]> parts = multipart(r);
            if (parts.isEmpty()) throw new Fail("400", "文件不能为空");
            String name = String.valueOf(parts.get(0)[0]).replaceAll("[^\\w.\\-]", "_"), path = "/files/" + id("f") + "/" + (name.isEmpty() ? "file" : name);
            files.put(path, (byte[]) parts.get(0)[1]);
            return getBaseUrl() + path.substring(1);
        });
        on("POST /garvoza/api/common/file/videoTranscode", r -> {
            String url = need(r.ds("url") != null ? r.ds("url") : r.ds("videoUrl"), "url");
            return url.contains("?") ? url : url + "?transcode=m3u8";
        });

        // HomeWorkApi
        on("GET /garvoza/api/study/app/class/homework/list", r -> {
            int status = r.n("status", 0);
            boolean service = Boolean.parseBoolean(r.p("filterUseService"));
            JsonArray out = new JsonArray();
            for (JsonObject h : all("homework", "goodsId", r.p("goodsId"))) {
                JsonObject sub = submission(r, s(h, "syllabusId"));
                if (status == 1 && sub == null || status == 2 && sub != null || service && !(h.has("useService") && h.get("useService").getAsBoolean())) continue;
                JsonObject o = pick(h, "syllabusId", "syllabusName", "goodsId");
                o.addProperty("courseName", s(course(s(h, "goodsId")), "name"));
                o.addProperty("status", sub == null ? 2 : 1);
                o.addProperty("submitTime", s(sub, "submitTime"));
                out.add(o);
            }
            return out;
        });
        on("GET /garvoza/api/study/app/class/homework/detail", r -> {
            JsonObject h = need("homework", "syllabusId", r.p("syllabusId"), "作业"), sub = submission(r, s(h, "syllabusId"));
            JsonArray out = new JsonArray();
            for (JsonElement q : h.getAsJsonArray("questions")) {
                JsonObject o = q.getAsJsonObject().deepCopy();
                JsonElement mine = sub == null ? null : sub.getAsJsonObject("answers").get(s(o, "id"));
                o.add("myAnswer", mine == null ? JsonNull.INSTANCE : mine);
                if (sub == null) o.remove("answer");
                out.add(o);
            }
            return out;
        });
        on("POST /garvoza/api/study/app/class/homework/submit", r -> {
            String syllabusId = need(r.ds("syllabusId"), "syllabusId");
            need("homework", "syllabusId", syllabusId, "作业");
            JsonObject sub = submission(r, syllabusId);
            if (sub == null) {
                sub = new JsonObject();
                sub.addProperty("uid", r.uid);
                sub.addProperty("syllabusId", syllabusId);
                sub.add("answers", new JsonObject());
                a("submissions").add(sub);
            }
            sub.addProperty("submitTime", now());
            if (r.ds("questionId") != null) sub.getAsJsonObject("answers").addProperty(r.ds("questionId"), r.ds("answer"));
            return null;
        });
        on("GET /garvoza/api/study/app/class/homework/course/list", r -> {
            Set<String> goods = new LinkedHashSet<>();
            for (JsonObject h : all("homework", null, null)) goods.add(s(h, "goodsId"));
            return arr(goods.stream().map(g -> {
                JsonObject o = pick(course(g), "goodsId", "courseId", "cover");
                o.addProperty("courseName", s(course(g), "name"));
                o.addProperty("homeworkNum", all("homework", "goodsId", g).size());
                return o;
            }).collect(Collectors.toList()));
        });
        on("GET /garvoza/api/study/app/class/homework/check/study/status", r -> {
            JsonObject h = need("homework", "syllabusId", r.p("syllabusId"), "作业");
            if (h.has("levelIds")) return learned(r, s(h, "goodsId")).containsAll(GSON.fromJson(h.get("levelIds"), List.class));
            return all("studyLog", "uid", r.uid).stream().anyMatch(x -> s(h, "syllabusId").equals(s(x, "syllabusId")));
        });
        on("POST /garvoza/api/study/app/course/study/study/level/info", r -> {
            JsonObject o = r.d().deepCopy();
            o.addProperty("uid", r.uid);
            o.addProperty("time", now());
            a("levelAnswers").add(o);
            return null;
        });

        // ServiceApi
        on("GET /garvoza/api/service/app/service/reserve/list", r -> {
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonObject x : all("reservations", "uid", r.uid))
                if (n(x, "status") < 4) days.computeIfAbsent(s(x, "date"), k -> new JsonArray()).add(reservationRow(x));
            JsonArray out = new JsonArray();
            days.forEach((date, l) -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", date);
                o.add("reserveList", l);
                out.add(o);
            });
            return out;
        });
        on("GET /garvoza/api/service/app/service/record/log", r -> page(all("reservations", "uid", r.uid).stream()
                .filter(x -> r.p("status") == null || r.p("status").equals(s(x, "status")))
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "date")).reversed()).map(this::reservationRow).collect(Collectors.toList()), r));
        on("GET /garvoza/api/study/app/course/study/service/course/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : all("courses", null, null)) {
                List<JsonObject> l = all("services", "goodsId", s(c, "goodsId"));
                if (l.isEmpty()) continue;
                JsonObject o = pick(c, "goodsId", "courseId", "cover", "name");
                o.addProperty("totalServiceNum", l.stream().mapToInt(x -> n(x, "canUseNum")).sum());
                out.add(o);
            }
            return out;
        });
        on("GET /garvoza/api/service/app/service/detail", r -> {
            JsonObject x = need("services", "serviceProductId", r.p("serviceProductId"), "服务");
            JsonObject o = pick(x, "serviceProductId", "goodsId", "name", "icon", "price", "canUseNum", "desc", "serviceMode");
            o.addProperty("effectiveTime", dayMs(s(x, "effectiveDate")));
            o.add("teachers", arr(all("teachers", null, null).stream().filter(t -> x.getAsJsonArray("teacherIds").contains(t.get("id")))
                    .map(t -> pick(t, "id", "empId", "showName", "headerIcon", "initTutorsNum", "subjects", "tags", "tagsList")).collect(Collectors.toList())));
            return o;
        });
        on("GET /garvoza/api/service/app/service/list", r -> arr(all("services", "goodsId", need(r.p("goodsId"), "goodsId")).stream().map(x -> {
            JsonObject o = pick(x, "serviceProductId", "serviceMode", "url", "name", "goodsId");
            o.addProperty("totalServiceNum", n(x, "canUseNum"));
            return o;
        }).collect(Collectors.toList())));
        on("POST /garvoza/api/service/app/service/reserve", r -> {
            JsonObject d = r.d(), x = need("services", "serviceProductId", r.ds("serviceProductId"), "服务");
            JsonObject t = teacher(need(r.ds("teacherEmpId"), "teacherEmpId")), slot = null;
            for (JsonObject sl : all("slots", "teacherId", s(t, "id")))
                if (n(sl, "reservationStatus") != 1 && (r.ds("timeSlotId") == null ? sl.get("date").getAsString().compareTo(today()) >= 0 : r.ds("timeSlotId").equals(s(sl, "id")))) { slot = sl; break; }
            JsonObject o = new JsonObject();
            if (slot == null || n(x, "canUseNum") < 1) {
                o.addProperty("status", "1");
                return o;
            }
            slot.addProperty("reservationStatus", 1);
            x.addProperty("canUseNum", n(x, "canUseNum") - 1);
            String[] times = s(slot, "timeQuantum").split("-");
            JsonObject res = pick(d, "goodsId", "courseId", "serviceProductId", "syllabusId");
            res.addProperty("id", id("r"));
            res.addProperty("uid", r.uid);
            res.addProperty("status", 1);
            res.addProperty("slotId", s(slot, "id"));
            res.addProperty("date", s(slot, "date"));
            res.addProperty("reservationStartTime", times[0]);
            res.addProperty("reservationEndTime", times.length > 1 ? times[1] : times[0]);
            res.addProperty("serviceName", s(x, "name"));
            res.addProperty("serviceType", n(x, "serviceMode"));
            res.addProperty("showName", s(t, "showName"));
            res.addProperty("teacherName", s(t, "showName"));
            res.addProperty("teacherHeaderIcon", s(t, "headerIcon"));
            res.addProperty("teacherAccid", s(t, "accid"));
            res.addProperty("cutTime", now());
            a("reservations").add(res);
            o = reservationRow(res);
            o.addProperty("status", "0");
            return o;
        });
        on("POST /garvoza/api/service/app/service/reserve/cancel", r -> {
            JsonObject x = need("reservations", "id", r.ds("id"), "预约");
            if (!r.uid.equals(s(x, "uid"))) throw new Fail("404", "预约不存在");
            if (n(x, "status") != 1) throw new Fail("400", "该预约不可取消");
            x.addProperty("status", 5);
            x.addProperty("cutTime", now());
            JsonObject slot = one("slots", "id", s(x, "slotId")), service = one("services", "serviceProductId", s(x, "serviceProductId"));
            if (slot != null) slot.addProperty("reservationStatus", 0);
            if (service != null) service.addProperty("canUseNum", n(service, "canUseNum") + 1);
            return 5;
        });
        on("GET /garvoza/api/service/im/student/service/status", r -> {
            String accid = need(r.p("accid"), "accid");
            return all("reservations", "uid", r.uid).stream().filter(x -> accid.equals(s(x, "teacherAccid"))).mapToInt(x -> n(x, "status") == 3 ? 1 : n(x, "status") == 1 ? 2 : 0).max().orElse(0);
        });
        on("POST /garvoza/api/service/im/student/user/list", r -> {
            JsonArray out = new JsonArray();
            if (r.data.isJsonArray()) for (JsonElement accid : r.data.getAsJsonArray()) {
                JsonObject u = one("imUsers", "accid", accid.getAsString());
                if (u != null) out.add(u.deepCopy());
            }
            return out;
        });
        on("GET /garvoza/api/service/app/service/teacher/time", r -> {
            JsonObject t = teacher(need(r.p("teacherId"), "teacherId"));
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonObject sl : all("slots", "teacherId", s(t, "id")))
                days.computeIfAbsent(s(sl, "date"), k -> new JsonArray()).add(pick(sl, "id", "timeRange", "timeQuantum", "reservationStatus"));
            JsonArray out = new JsonArray();
            days.forEach((date, l) -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", date);
                o.add("timeList", l);
                out.add(o);
            });
            return out;
        });

        // StudyApi
        on("GET /garvoza/api/study/app/course/study/todayPlan", r -> {
            JsonObject o = new JsonObject();
            o.add("list", arr(todayPlans(r).stream().map(p -> planRow(r, p)).collect(Collectors.toList())));
            return o;
        });
        on("GET /garvoza/api/study/app/course/study/overview", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("planStudyTimeProgress", minutesToday(r, null));
            o.addProperty("targetTimeProgress", todayPlans(r).stream().mapToInt(p -> n(p, "studyTime")).sum());
            o.addProperty("clockDays", n(r.user, "clockDays"));
            return o;
        });
        on("GET /garvoza/api/study/app/course/study/list", r -> page(all("courses", null, null).stream().map(c -> {
            JsonObject o = courseRow(r, c);
            JsonObject plan = all("plans", "uid", r.uid).stream().filter(p -> s(c, "goodsId").equals(s(p, "goodsId"))).findFirst().orElse(null);
            o.addProperty("studyPlan", plan != null);
            o.addProperty("studyPlanId", s(plan, "id"));
            o.addProperty("studyTime", n(plan, "studyTime"));
            o.addProperty("studyFrequency", s(plan, "studyFrequency"));
            return o;
        }).collect(Collectors.toList()), r));
        on("GET /garvoza/api/study/app/course/study/learnPlan", r -> {
            JsonObject p = need("plans", "id", r.p("planId"), "计划");
            if (!r.uid.equals(s(p, "uid"))) throw new Fail("404", "计划不存在");
            JsonObject o = pick(p, "id", "goodsId", "courseId", "studyTime", "studyFrequency");
            o.addProperty("name", s(course(s(p, "goodsId")), "name"));
            o.addProperty("studyPlan", true);
            o.addProperty("studyPlanId", s(p, "id"));
            return o;
        });
        on("POST /garvoza/api/study/app/course/study/formulatePlan", r -> {
            JsonObject d = r.d(), c = course(r.ds("goodsId"));
            need(r.ds("studyFrequency"), "学习日");
            JsonObject p = all("plans", "uid", r.uid).stream().filter(x -> s(x, "id").equals(r.ds("planId")) || s(c, "goodsId").equals(s(x, "goodsId"))).findFirst().orElse(null);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", id("p"));
                p.addProperty("uid", r.uid);
                a("plans").add(p);
            }
            p.addProperty("goodsId", s(c, "goodsId"));
            p.addProperty("courseId", s(c, "courseId"));
            p.addProperty("studyTime", n(d, "studyTime"));
            p.addProperty("studyFrequency", r.ds("studyFrequency"));
            return p.deepCopy();
        });
        on("POST /garvoza/api/study/app/course/study/planClose", r -> {
            JsonObject p = need("plans", "id", r.ds("planId"), "计划");
            if (!r.uid.equals(s(p, "uid"))) throw new Fail("404", "计划不存在");
            a("plans").remove(p);
            return p;
        });
        on("GET /garvoza/api/study/app/course/study/check/contractNew", r -> {
            JsonObject c = need("courses", "orderNo", r.p("orderId"), "订单");
            return c.has("contract") ? c.get("contract") : GSON.toJsonTree(Collections.singletonMap("needContract", false));
        });
        on("GET /garvoza/api/study/app/course/study/chapter/contents", r -> course(r.p("goodsId")).get("chapters"));
        on("POST /garvoza/api/study/app/course/study/last/Level", r -> {
            String goodsId = r.ds("id");
            JsonObject last = null;
            for (JsonObject x : all("studyLog", "uid", r.uid)) if (x.has("levelId") && (goodsId == null || goodsId.equals(s(x, "goodsId")))) last = x;
            return last == null ? null : pick(last, "goodsId", "courseId", "levelId", "syllabusId");
        });
        on("POST /garvoza/api/study/app/course/study/report", r -> {
            logStudy(r);
            JsonObject o = new JsonObject();
            o.addProperty("clockDays", n(r.user, "clockDays"));
            o.addProperty("minutesToday", minutesToday(r, null));
            return o;
        });
        on("POST /garvoza/api/study/app/course/study/vedio/complete/report", r -> {
            logStudy(r);
            return null;
        });
        on("GET /garvoza/api/study/app/course/study/level/detail", r -> {
            JsonObject c = course(r.p("goodsId"));
            JsonObject level = levels(c).stream().filter(l -> s(l, "id").equals(r.p("levelId"))).findFirst().orElseThrow(() -> new Fail("404", "关卡不存在"));
            JsonObject o = level.deepCopy();
            o.addProperty("goodsId", s(c, "goodsId"));
            return o;
        });
        on("GET /garvoza/api/study/app/course/study/course/detail", r -> {
            JsonObject o = courseRow(r, course(r.p("goodsId")));
            o.add("desc", course(r.p("goodsId")).get("desc"));
            return o;
        });
        on("GET /garvoza/api/marketing/app/clock/share/info", r -> {
            JsonObject o = pick(r.user, "nickname", "headimgurl", "clockDays", "shareCount");
            o.addProperty("ranking", ranking().indexOf(r.user) + 1);
            return o;
        });
        on("GET /garvoza/api/marketing/app/clock/share/count", r -> {
            r.user.addProperty("shareCount", n(r.user, "shareCount") + 1);
            return n(r.user, "shareCount");
        });
        on("POST /garvoza/api/study/app/course/study/coming/course", r -> arr(all("courses", null, null).stream()
                .filter(c -> learned(r, s(c, "goodsId")).size() < levels(c).size()).map(c -> pick(c, "goodsId", "courseId", "name", "cover")).collect(Collectors.toList())));

        // UserProfileApi
        free("GET /res/code/china-area-data.json", r -> new Raw(200, "application/json; charset=utf-8", GSON.toJson(a("areas"))));
        on("GET /garvoza/api/user/custom/info", r -> pick(r.user, "uid", "account", "nickname", "headimgurl", "sex", "birthDate", "country", "countryCode", "province", "provinceCode", "city", "cityCode"));
        on("POST /garvoza/api/user/custom/info", r -> {
            for (String k : Arrays.asList("nickname", "headimgurl", "sex", "birthDate", "country", "countryCode", "province", "provinceCode", "city", "cityCode"))
                if (r.d().has(k) && !r.d().get(k).isJsonNull()) r.user.add(k, r.d().get(k));
            return true;
        });
        on("GET /garvoza/api/marketing/app/clock/info", r -> {
            JsonObject o = pick(r.user, "nickname", "headimgurl", "clockDays");
            o.addProperty("ranking", ranking().indexOf(r.user) + 1);
            o.addProperty("total", a("users").size());
            return o;
        });
        on("GET /garvoza/api/marketing/app/clock/rank", r -> {
            List<JsonObject> rank = ranking(), rows = new ArrayList<>();
            for (int i = 0; i < rank.size(); i++) {
                JsonObject o = pick(rank.get(i), "uid", "nickname", "headimgurl", "clockDays");
                o.addProperty("ranking", i + 1);
                rows.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("pageList", page(rows, r));
            o.addProperty("myRanking", rank.indexOf(r.user) + 1);
            return o;
        });

        // h5 pages of UrlConstants
        free("GET /h5/order", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject c : all("courses", null, null)) b.append("<li>").append(s(c, "orderNo")).append(" ").append(s(c, "name")).append("</li>");
            return page("我的订单", "<ul>" + b + "</ul>");
        });
        free("GET /h5/complaint", r -> page("投诉建议", ""));
        free("GET /h5/contract", r -> {
            JsonObject u = one("users", "uid", r.p("token") == null ? null : sessions.get(r.p("token")));
            if (u == null) return page("我的合同", "<p>登录已失效</p>");
            StringBuilder b = new StringBuilder("<p>" + s(u, "nickname") + "</p>");
            for (JsonObject c : all("courses", null, null)) if (c.has("contract") && c.getAsJsonObject("contract").get("needContract").getAsBoolean()) b.append("<p>").append(s(c, "name")).append("：").append(n(c.getAsJsonObject("contract"), "applyStatus") == 2 ? "已签署" : "待签署").append("</p>");
            return page("我的合同", b.toString());
        });
    }

    JsonObject submission(Req r, String syllabusId) {
        return all("submissions", "uid", r.uid).stream().filter(x -> Objects.equals(syllabusId, s(x, "syllabusId"))).findFirst().orElse(null);
    }

    /** Users who have clocked in, by clock days, most first. */
    List<JsonObject> ranking() {
        List<JsonObject> l = all("users", null, null);
        l.removeIf(u -> n(u, "clockDays") < 1);
        l.sort(Comparator.comparingInt((JsonObject u) -> -n(u, "clockDays")));
        return l;
    }

    static Raw page(String title, String body) {
        return new Raw(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }
}
