// Stand-in for the fusion SDK's back end (the /sdk/... and /pc/... paths that
// com.valrovan.sdk.oknet.NetMsgHandler posts to). Every answer is the signed envelope that
// com.valrovan.sdk.oknet.OkHttpUtil checks: {"data":"<inner json>","mode":"json","sig":md5 of
// "data=<data>&mode=<mode>&<app key>"}, the inner json being {"ret":0,"msg":"...","data":{...}}.
// State in memory: apps and their keys, access tokens from init, fusion users made from the
// official login they show (checked against the official stand-in), orders, online time per role,
// QR codes waiting for a confirm, role / bug / activation reports, the update answers a test sets
// and the files served for them.
package stubs.backend;

import static stubs.backend.BackendServer.empty;
import static stubs.backend.BackendServer.randomHex;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class FusionBackend {

    private static final String MODE = "json";
    private static final String BIND_URL = "lnSdkUrl://uc/user/bind";

    public static final class User {
        public final String account;
        public final String unionUid;
        public final String officialUid;
        public final String loginToken;

        User(String account, String unionUid, String officialUid, String loginToken) {
            this.account = account;
            this.unionUid = unionUid;
            this.officialUid = officialUid;
            this.loginToken = loginToken;
        }
    }

    public static final class Order {
        public final String orderId;
        public final Map<String, String> fields;
        public final String unionUid;

        Order(String orderId, Map<String, String> fields, String unionUid) {
            this.orderId = orderId;
            this.fields = fields;
            this.unionUid = unionUid;
        }
    }

    private final BackendServer server;
    private final OfficialBackend official;
    private final Gson gson = new Gson();
    private final AtomicInteger nextId = new AtomicInteger(1);

    private final Map<String, String> appKeys = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, Long> onlineSeconds = new ConcurrentHashMap<>();
    private final Map<String, String> qrCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Object> initFlags = new ConcurrentHashMap<>();

    /** Reports as they were sent, oldest first. */
    public final List<Map<String, String>> roleReports = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> bugReports = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> activations = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> onlineReports = new CopyOnWriteArrayList<>();

    /** "1": the order is paid through the channel (check_pay). */
    public volatile String checkPay = "1";
    /** Seconds a role may play; past it is_allow_online is 0. */
    public volatile long onlineLimitSeconds = 3600;
    /** What a client past the limit is asked to do: 1 the block dialog, 2 the real-name screen. */
    public volatile int overLimitType = 1;
    /** When set, answers are signed with this key instead of the app's. */
    public volatile String signKey;
    /** The /sdk/check/compatupdate, /sdk/check/update and /sdk/check/diff answers (null: no update). */
    public volatile Map<String, Object> compatUpdate;
    public volatile Map<String, Object> update;
    public volatile Map<String, Object> diffUpdate;

    private FusionBackend(BackendServer server, OfficialBackend official) {
        this.server = server;
        this.official = official;
        initFlags.put("open_login", 0);
        initFlags.put("open_pay", 0);
        initFlags.put("login_notice", "");
        initFlags.put("pay_notice", "");
        initFlags.put("is_vertify", 1);
        initFlags.put("vertify_key", "vk-" + randomHex(4));
        initFlags.put("h5_url", server.baseUrl() + "/h5/valrovan.html");
        initFlags.put("alive", 60);
        initFlags.put("is_anti_addiction", 0);
        initFlags.put("is_update", 0);
        initFlags.put("is_diff_update", 0);
        initFlags.put("is_all_log", 1);
    }

    /**
     * Registers the fusion paths; logins are checked against the official stand-in's accounts.
     */
    public static FusionBackend install(BackendServer server, OfficialBackend official) {
        FusionBackend b = new FusionBackend(server, official);
        server.route("/sdk/app/initialize", b::initialize);
        server.route("/sdk/app/activate", r -> b.signed(r, b.activate(r)));
        server.route("/sdk/user/login", r -> b.withApp(r, () -> b.login(r)));
        server.route("/sdk/pay/request", r -> b.withUser(r, u -> b.order(r, u)));
        server.route("/sdk/user/online", r -> b.withUser(r, u -> b.online(r, u)));
        server.route("/sdk/role/collect", r -> b.withApp(r, () -> b.report(r, b.roleReports)));
        server.route("/sdk/report/bug", r -> b.withApp(r, () -> b.report(r, b.bugReports)));
        server.route("/sdk/user/redirect", r -> b.withUser(r, u -> b.redirect(r, u)));
        server.route("/pc/user/checkQrcode", r -> b.withUser(r, u -> b.checkQrcode(r, u)));
        server.route("/sdk/check/compatupdate", r -> b.withApp(r, () -> b.answer(b.compatUpdate, "is_force", "0")));
        server.route("/sdk/check/update", r -> b.withApp(r, () -> b.answer(b.update, "is_update", "0")));
        server.route("/sdk/check/diff", r -> b.withApp(r, () -> b.answer(b.diffUpdate, "is_update", "0")));
        server.route("/uc/user/bind", r -> new BackendServer.Raw("text/html; charset=utf-8",
                ("<html><body>bind " + r.get("union_uid") + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        return b;
    }

    // ---------------------------------------------------------------- test hooks

    public void addApp(String appId, String appKey) {
        appKeys.put(appId, appKey);
    }

    /** Sets a switch or text of the init answer (keys of InitResponse.Data). */
    public void setInitFlag(String key, Object value) {
        initFlags.put(key, value);
    }

    public User user(String unionUid) {
        return users.get(unionUid);
    }

    public List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** A QR code the PC shows, waiting for a logged-in player to confirm it; returns its text. */
    public String newQrCode() {
        String code = "qr-" + randomHex(6);
        qrCodes.put(code, "");
        return code;
    }

    /** The union uid that confirmed this QR code, "" while none did, null for an unknown code. */
    public String qrCodeConfirmedBy(String code) {
        return qrCodes.get(code);
    }

    /** Serves bytes at /files/name and returns the url. */
    public String serveFile(String name, byte[] body) {
        files.put(name, body);
        server.route("/files/" + name, this::file);
        return server.baseUrl() + "/files/" + name;
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- envelope

    private interface Call {
        Map<String, Object> run() throws Exception;
    }

    private interface UserCall {
        Map<String, Object> run(User user) throws Exception;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("ret", 0);
        inner.put("msg", msg);
        if (data != null) {
            inner.put("data", data);
        }
        return inner;
    }

    private static Map<String, Object> fail(int ret, String msg) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("ret", ret);
        inner.put("msg", msg);
        return inner;
    }

    /** The envelope, signed with the key of the app the request names (or its access token). */
    private String signed(BackendServer.Request r, Map<String, Object> inner) {
        String data = gson.toJson(inner);
        String app = r.get("appid") != null ? r.get("appid") : accessTokens.get(String.valueOf(r.get("access_token")));
        String key = signKey != null ? signKey : appKeys.getOrDefault(String.valueOf(app), "");
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("data", data);
        envelope.put("mode", MODE);
        envelope.put("sig", md5(("data=" + data + "&mode=" + MODE + "&" + key).getBytes(StandardCharsets.UTF_8)));
        return gson.toJson(envelope);
    }

    /** Every path but initialize needs an access token that initialize gave to the same app. */
    private Object withApp(BackendServer.Request r, Call call) throws Exception {
        String app = r.get("access_token") == null ? null : accessTokens.get(r.get("access_token"));
        if (app == null || (r.get("appid") != null && !app.equals(r.get("appid")))) {
            return signed(r, fail(1001, "access_token无效"));
        }
        return signed(r, call.run());
    }

    /** The paths of a logged-in player also need the union uid and login token of the login. */
    private Object withUser(BackendServer.Request r, UserCall call) throws Exception {
        return withApp(r, () -> {
            User user = r.get("union_uid") == null ? null : users.get(r.get("union_uid"));
            if (user == null || !user.loginToken.equals(r.get("login_token"))) {
                return fail(1003, "登录已失效");
            }
            return call.run(user);
        });
    }

    // ---------------------------------------------------------------- paths

    private Object initialize(BackendServer.Request r) {
        String appId = r.get("appid");
        if (empty(appId) || !appKeys.containsKey(appId)) {
            return signed(r, fail(1000, "appid无效"));
        }
        if (empty(r.get("ver")) || empty(r.get("ad_ver"))) {
            return signed(r, fail(1000, "版本无效"));
        }
        String accessToken = randomHex(16);
        accessTokens.put(accessToken, appId);
        Map<String, Object> data = new LinkedHashMap<>(initFlags);
        data.put("access_token", accessToken);
        return signed(r, ok("初始化成功", data));
    }

    private Map<String, Object> activate(BackendServer.Request r) {
        activations.add(new LinkedHashMap<>(r.form));
        return ok("激活成功", null);
    }

    private Map<String, Object> login(BackendServer.Request r) {
        Map<?, ?> info;
        try {
            info = gson.fromJson(r.get("info"), Map.class);
        } catch (RuntimeException e) {
            info = null;
        }
        if (info == null) {
            return fail(1002, "登录信息无效");
        }
        String account = String.valueOf(info.get("account"));
        String officialUid = String.valueOf(info.get("union_uid"));
        String officialToken = String.valueOf(info.get("login_token"));
        OfficialBackend.Account a = official == null ? null : official.account(account);
        if (a == null || !a.uid.equals(officialUid) || !officialToken.equals(a.token)) {
            return fail(1002, "渠道登录校验失败");
        }
        User user = null;
        for (User u : users.values()) {
            if (u.officialUid.equals(officialUid)) {
                user = u;
            }
        }
        String unionUid = user != null ? user.unionUid : "u" + (100000 + nextId.getAndIncrement());
        user = new User(account, unionUid, officialUid, randomHex(16));
        users.put(unionUid, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account", account);
        data.put("union_uid", unionUid);
        data.put("login_token", user.loginToken);
        return ok("登录成功", data);
    }

    private Map<String, Object> order(BackendServer.Request r, User user) {
        long amount;
        try {
            amount = Long.parseLong(r.get("amount"));
        } catch (RuntimeException e) {
            amount = -1;
        }
        if (amount <= 0) {
            return fail(2001, "金额无效");
        }
        if (empty(r.get("cp_order_id"))) {
            return fail(2002, "订单号无效");
        }
        String orderId = "F" + System.currentTimeMillis() + nextId.getAndIncrement();
        orders.put(orderId, new Order(orderId, new LinkedHashMap<>(r.form), user.unionUid));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("check_pay", checkPay);
        data.put("order_id", orderId);
        data.put("gold", amount);
        data.put("ext", r.get("extension") == null ? "" : r.get("extension"));
        data.put("notify_url", r.get("notify_url") == null ? "" : r.get("notify_url"));
        return ok("下单成功", data);
    }

    private Map<String, Object> online(BackendServer.Request r, User user) {
        onlineReports.add(new LinkedHashMap<>(r.form));
        long played;
        try {
            played = Long.parseLong(r.get("game_time"));
        } catch (RuntimeException e) {
            played = 0;
        }
        String key = user.unionUid + "/" + r.get("server_id") + "/" + r.get("roleid");
        long online = onlineSeconds.merge(key, Math.max(0, played), Long::sum);
        long now = System.currentTimeMillis() / 1000;
        boolean allowed = online < onlineLimitSeconds;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_time", now);
        data.put("online_time", online);
        data.put("limit_time", onlineLimitSeconds);
        data.put("expire_time", now + Math.max(0, onlineLimitSeconds - online));
        data.put("is_allow_online", allowed ? 1 : 0);
        data.put("type", allowed ? 0 : overLimitType);
        data.put("cert_msg", allowed ? "" : "今日游戏时间已用完");
        return ok("上报成功", data);
    }

    private Map<String, Object> report(BackendServer.Request r, List<Map<String, String>> into) {
        into.add(new LinkedHashMap<>(r.form));
        return ok("已收到", null);
    }

    /**
     * An SDK link (lnSdkUrl://a/b) becomes this server's page /a/b for the player; a web address
     * gets the player's union uid.
     */
    private Map<String, Object> redirect(BackendServer.Request r, User user) {
        String url = r.get("url");
        String target;
        if (empty(url)) {
            return fail(3001, "地址无效");
        } else if (url.startsWith("lnSdkUrl://")) {
            target = server.baseUrl() + "/" + url.substring("lnSdkUrl://".length());
        } else {
            target = url;
        }
        target += (target.contains("?") ? "&" : "?") + "union_uid=" + user.unionUid;
        return ok("ok", Map.of("url", target));
    }

    private Map<String, Object> checkQrcode(BackendServer.Request r, User user) {
        String code = r.get("content");
        String by = code == null ? null : qrCodes.get(code);
        if (by == null || !by.isEmpty()) {
            return fail(4001, "二维码已失效");
        }
        Map<?, ?> params = gson.fromJson(r.get("params"), Map.class);
        if (params == null || !appKeys.containsKey(String.valueOf(params.get("fusion_app_id")))) {
            return fail(4002, "应用无效");
        }
        qrCodes.put(code, user.unionUid);
        return ok("扫码登录成功", null);
    }

    private Map<String, Object> answer(Map<String, Object> set, String flag, String off) {
        Map<String, Object> data = set != null ? set : Map.of(flag, off);
        return ok("ok", data);
    }

    /** The whole file (a Range is not honoured, so the client writes it from the start). */
    private Object file(BackendServer.Request r) {
        return new BackendServer.Raw("application/octet-stream", files.get(r.path.substring("/files/".length())));
    }
}
