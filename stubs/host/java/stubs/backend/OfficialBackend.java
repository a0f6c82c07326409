// Stand-in for the official SDK's account and pay back end (the /v4 and /V4 paths that
// com.valrovan.official.oknet.NetMsgHandler posts to). It answers in the envelope OkHttpUtil and
// OkHttpAsyncTask read ({"data":{"ret":0,"msg":"...","data":{...}}}) and keeps its state in memory:
// apps' access tokens, accounts with passwords and login tokens, one guest account per device,
// 6-digit SMS codes that registration, reset and binding check, real-name answers worked out from
// the ID number, orders (unpaid until a test marks them paid), the pay-channel list (a web channel
// whose page is served here), and the role and bug reports it was sent.
package stubs.backend;

import static stubs.backend.BackendServer.empty;
import static stubs.backend.BackendServer.randomHex;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class OfficialBackend {

    /** The key util/AesUtil decrypts the Alipay order fields with (the tree's placeholder). */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final long SMS_CODE_MILLIS = 5 * 60 * 1000L;

    public static final class Account {
        public final String name;
        public final String uid;
        public volatile String password;
        public volatile String token;
        public volatile String mobile;
        public final boolean guest;
        /** 0 = not certified, 1 = certified minor, 2 = certified adult. */
        public volatile int certStatus;
        public final long createdSeconds = System.currentTimeMillis() / 1000;

        Account(String name, String uid, String password, boolean guest) {
            this.name = name;
            this.uid = uid;
            this.password = password;
            this.guest = guest;
        }
    }

    public static final class Order {
        public final String orderId;
        public final String kind;
        public final Map<String, String> fields;
        public final String account;
        public volatile boolean paid;

        Order(String orderId, String kind, Map<String, String> fields, String account) {
            this.orderId = orderId;
            this.kind = kind;
            this.fields = fields;
            this.account = account;
        }
    }

    private static final class Session {
        final String uuid;
        volatile String account;

        Session(String uuid) {
            this.uuid = uuid;
        }
    }

    private static final class SmsCode {
        final String code;
        final String type;
        final long sentAt = System.currentTimeMillis();

        SmsCode(String code, String type) {
            this.code = code;
            this.type = type;
        }
    }

    private final BackendServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUid = new AtomicInteger(100001);
    private final AtomicInteger nextOrder = new AtomicInteger(1);

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> guestByDevice = new ConcurrentHashMap<>();
    private final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, Object> initFlags = new ConcurrentHashMap<>();
    /** Role reports and bug reports as they were sent, oldest first. */
    public final List<Map<String, String>> roleReports = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> bugReports = new CopyOnWriteArrayList<>();
    public final List<String> uploads = new CopyOnWriteArrayList<>();
    /** Each text message sent, oldest first, as the phone shows it: {mobile, code}. */
    public final List<String[]> sentSms = new CopyOnWriteArrayList<>();
    private final String alipayPrivateKey;
    /** Whether a login answer asks for the real-name check (is_force_cert). */
    public volatile boolean forceCert = false;

    private OfficialBackend(BackendServer server) throws Exception {
        this.server = server;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        alipayPrivateKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());

        String base = server.baseUrl();
        initFlags.put("is_login", 1);
        initFlags.put("is_pay", 1);
        initFlags.put("login_notice", "");
        initFlags.put("pay_notice", "");
        initFlags.put("login_sec", 3);
        initFlags.put("bind_sec", 5);
        initFlags.put("is_autologin", 1);
        initFlags.put("guest", 1);
        initFlags.put("anti_addiction", 0);
        initFlags.put("protocol_url", base + "/page/protocol");
        initFlags.put("is_barrage", 0);
        initFlags.put("is_float", 1);
        initFlags.put("pos", 7);
        initFlags.put("is_user", 1);
        initFlags.put("user_url", base + "/page/user");
        initFlags.put("is_customer", 1);
        initFlags.put("customer_url", base + "/page/kefu");
        initFlags.put("is_bbs", 1);
        initFlags.put("bbs_url", base + "/page/bbs");
        initFlags.put("is_log", 1);
        initFlags.put("is_all_log", 1);
        initFlags.put("guest_bind", 0);
        initFlags.put("account_bind", 0);
        initFlags.put("qq", "10001");
        initFlags.put("txt_qq", "QQ");
        initFlags.put("weixin", "valrovan");
        initFlags.put("txt_weixin", "WeChat");
        initFlags.put("phone", "4000000000");
        initFlags.put("txt_phone", "Phone");
        initFlags.put("skin", "ln4_theme_common");
    }

    /** Registers the official paths on the server and returns their state. */
    public static OfficialBackend install(BackendServer server) throws Exception {
        OfficialBackend backend = new OfficialBackend(server);
        server.route("/v4/app/initialize", backend::initialize);
        server.route("/v4/user/login", r -> backend.withApp(r, s -> backend.login(r, s)));
        server.route("/v4/user/guest", r -> backend.withApp(r, s -> backend.guest(s)));
        server.route("/v4/user/autologin", r -> backend.withApp(r, s -> backend.autoLogin(r, s)));
        server.route("/V4/user/register_account", r -> backend.withApp(r, s -> backend.registerAccount(r)));
        server.route("/V4/user/register_mobile", r -> backend.withApp(r, s -> backend.registerMobile(r)));
        server.route("/V4/user/forget", r -> backend.withApp(r, s -> backend.forget(r)));
        server.route("/V4/sms/send", r -> backend.withApp(r, s -> backend.sendSms(r)));
        server.route("/v4/user/bind/mobile", r -> backend.withApp(r, s -> backend.bindMobile(r)));
        server.route("/V4/user/certification", r -> backend.withApp(r, s -> backend.certification(r, s)));
        server.route("/V4/order/payment", r -> backend.withApp(r, s -> backend.payment(r)));
        server.route("/V4/order/webpay", r -> backend.withApp(r, s -> backend.order(r, "web")));
        server.route("/V4/order/sdkpay", r -> backend.withApp(r, s -> backend.order(r, "sdk")));
        server.route("/V4/role/collect", r -> backend.withApp(r, s -> backend.report(r, backend.roleReports)));
        server.route("/V4/report/bug", r -> backend.withApp(r, s -> backend.report(r, backend.bugReports)));
        server.route("/pay/web", backend::payPage);
        server.route("/pay/hack.js", backend::payScript);
        server.route("/pay/status", backend::payStatus);
        server.route("/page/protocol", r -> page("Protocol", "<p>User agreement.</p>"));
        server.route("/page/user", r -> page("User", "<button onclick=\"valrovanJS.upload('gallery','onImage')\">Avatar</button>"
                + "<script>function onImage(d){var x=new XMLHttpRequest();x.open('POST','/page/upload');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.send('image='+encodeURIComponent(d));}</script>"));
        server.route("/page/kefu", r -> page("Service", "<p>Customer service.</p>"));
        server.route("/page/bbs", r -> page("Forum", "<p>Forum.</p>"));
        server.route("/page/upload", r -> {
            backend.uploads.add(r.get("image"));
            return "{\"ret\":0}";
        });
        return backend;
    }

    // ---------------------------------------------------------------- test hooks

    /** The last code sent to this phone (as the user reads it), or null. */
    public String lastSmsCode(String mobile) {
        SmsCode code = smsCodes.get(mobile);
        return code == null ? null : code.code;
    }

    /** Sets a switch or text of the init answer (keys of InitializeResponse.Data). */
    public void setInitFlag(String key, Object value) {
        initFlags.put(key, value);
    }

    /** Creates an account the way register_account does. */
    public Account addAccount(String name, String password) {
        Account account = new Account(name, String.valueOf(nextUid.getAndIncrement()), password, false);
        accounts.put(name, account);
        return account;
    }

    public Account account(String name) {
        return accounts.get(name);
    }

    public Order order(String orderId) {
        return orders.get(orderId);
    }

    public List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** The only way an order becomes paid: a test's own call. */
    public void markPaid(String orderId) {
        orders.get(orderId).paid = true;
    }

    // ---------------------------------------------------------------- envelope

    private interface AppCall {
        Object run(Session session) throws Exception;
    }

    private String ok(String msg, Object data) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("ret", 0);
        inner.put("msg", msg);
        if (data != null) {
            inner.put("data", data);
        }
        return gson.toJson(Map.of("data", inner));
    }

    private String fail(int ret, String msg) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("ret", ret);
        inner.put("msg", msg);
        return gson.toJson(Map.of("data", inner));
    }

    /** Every path but initialize needs the access_token that initialize gave. */
    private Object withApp(BackendServer.Request r, AppCall call) throws Exception {
        Session session = r.get("access_token") == null ? null : sessions.get(r.get("access_token"));
        if (session == null) {
            return fail(1001, "access_token无效");
        }
        return call.run(session);
    }

    // ---------------------------------------------------------------- app and accounts

    private Object initialize(BackendServer.Request r) {
        if (empty(r.get("appid"))) {
            return fail(1000, "appid无效");
        }
        String accessToken = randomHex(16);
        sessions.put(accessToken, new Session(empty(r.get("uuid")) ? accessToken : r.get("uuid")));
        Map<String, Object> data = new LinkedHashMap<>(initFlags);
        data.put("access_token", accessToken);
        return ok("初始化成功", data);
    }

    private Map<String, Object> loginData(Account account, Session session) {
        if (account.token == null) {
            account.token = randomHex(16);
        }
        session.account = account.name;
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account", account.name);
        data.put("token", account.token);
        data.put("uid", account.uid);
        data.put("passwd", Base64.getEncoder().encodeToString(account.password.getBytes(StandardCharsets.UTF_8)));
        data.put("is_bind", account.mobile != null ? "1" : "0");
        data.put("is_guest", account.guest ? "1" : "0");
        data.put("is_force_cert", forceCert ? 1 : 0);
        data.put("force_cert_status", account.certStatus);
        data.put("cert_msg", account.certStatus == 0 ? "请完成实名认证" : "已实名认证");
        data.put("current_time", now);
        data.put("expire_time", account.createdSeconds + 3600);
        return data;
    }

    private Object login(BackendServer.Request r, Session session) {
        Account account = empty(r.get("uname")) ? null : accounts.get(r.get("uname"));
        if (account == null && !empty(r.get("uname"))) {
            account = byMobile(r.get("uname"));
        }
        if (account == null || !account.password.equals(r.get("upass"))) {
            return fail(1002, "账号或密码错误");
        }
        account.token = randomHex(16);
        return ok("登录成功", loginData(account, session));
    }

    private Object guest(Session session) {
        String name = guestByDevice.get(session.uuid);
        Account account;
        if (name == null) {
            account = new Account("guest" + nextUid.get(), String.valueOf(nextUid.getAndIncrement()), randomHex(4), true);
            accounts.put(account.name, account);
            guestByDevice.put(session.uuid, account.name);
        } else {
            account = accounts.get(name);
        }
        return ok("登录成功", loginData(account, session));
    }

    private Account byToken(String token) {
        if (empty(token)) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        return null;
    }

    private Object autoLogin(BackendServer.Request r, Session session) {
        Account account = byToken(r.get("token"));
        if (account == null) {
            return fail(1003, "登录已失效，请重新登录");
        }
        return ok("登录成功", loginData(account, session));
    }

    private static String checkPassword(String password) {
        return password == null || password.length() < 6 || password.length() > 32 ? "密码须为6-32位" : null;
    }

    private Object registerAccount(BackendServer.Request r) {
        String name = r.get("uname");
        if (name == null || !name.matches("[A-Za-z0-9]{6,20}")) {
            return fail(1004, "账号须为6-20位字母或数字");
        }
        if (checkPassword(r.get("upass")) != null) {
            return fail(1004, checkPassword(r.get("upass")));
        }
        synchronized (accounts) {
            if (accounts.containsKey(name)) {
                return fail(1005, "账号已存在");
            }
            addAccount(name, r.get("upass"));
        }
        return ok("注册成功", null);
    }

    private Account byMobile(String mobile) {
        for (Account account : accounts.values()) {
            if (mobile.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    /** Checks and uses up the code sent to this phone for this purpose. */
    private boolean takeCode(String mobile, String code, String type) {
        SmsCode sent = mobile == null ? null : smsCodes.get(mobile);
        if (sent == null || !sent.type.equals(type) || !sent.code.equals(code)
                || System.currentTimeMillis() - sent.sentAt > SMS_CODE_MILLIS) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private Object sendSms(BackendServer.Request r) {
        String mobile = r.get("mobile");
        String type = r.get("type");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(1006, "手机号码无效");
        }
        boolean used = accounts.containsKey(mobile) || byMobile(mobile) != null;
        if (("2".equals(type) || "4".equals(type)) && used) {
            return fail(1007, "该手机号已被使用");
        }
        if ("3".equals(type) && byMobile(mobile) == null) {
            return fail(1008, "该手机号未绑定账号");
        }
        if (!"2".equals(type) && !"3".equals(type) && !"4".equals(type)) {
            return fail(1009, "短信类型无效");
        }
        SmsCode code = new SmsCode(String.format("%06d", random.nextInt(1000000)), type);
        smsCodes.put(mobile, code);
        sentSms.add(new String[] {mobile, code.code});
        return ok("验证码已发送", null);
    }

    private Object registerMobile(BackendServer.Request r) {
        String mobile = r.get("mobile");
        if (checkPassword(r.get("upass")) != null) {
            return fail(1004, checkPassword(r.get("upass")));
        }
        if (!takeCode(mobile, r.get("code"), "2")) {
            return fail(1010, "验证码错误");
        }
        synchronized (accounts) {
            if (accounts.containsKey(mobile) || byMobile(mobile) != null) {
                return fail(1007, "该手机号已被使用");
            }
            addAccount(mobile, r.get("upass")).mobile = mobile;
        }
        return ok("注册成功", null);
    }

    private Object forget(BackendServer.Request r) {
        String mobile = r.get("mobile");
        if (checkPassword(r.get("upass")) != null) {
            return fail(1004, checkPassword(r.get("upass")));
        }
        if (!takeCode(mobile, r.get("code"), "3")) {
            return fail(1010, "验证码错误");
        }
        Account account = byMobile(mobile);
        if (account == null) {
            return fail(1008, "该手机号未绑定账号");
        }
        account.password = r.get("upass");
        account.token = null;
        return ok("密码已重置", null);
    }

    private Object bindMobile(BackendServer.Request r) {
        Account account = byToken(r.get("token"));
        if (account == null) {
            return fail(1003, "登录已失效，请重新登录");
        }
        String mobile = r.get("info");
        if (!takeCode(mobile, r.get("code"), "4")) {
            return fail(1010, "验证码错误");
        }
        if (byMobile(mobile) != null) {
            return fail(1007, "该手机号已被使用");
        }
        account.mobile = mobile;
        return ok("绑定成功", null);
    }

    /** An 18-character ID number: 17 digits, a check character (ISO 7064 MOD 11-2), a real birth date. */
    static LocalDate birthDate(String idcard) {
        if (idcard == null || !idcard.matches("\\d{17}[0-9Xx]")) {
            return null;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(idcard.charAt(17))) {
            return null;
        }
        try {
            return LocalDate.parse(idcard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            return null;
        }
    }

    private Object certification(BackendServer.Request r, Session session) {
        Account account = session.account == null ? null : accounts.get(session.account);
        if (account == null) {
            return fail(1003, "登录已失效，请重新登录");
        }
        LocalDate birth = birthDate(r.get("idcard"));
        if (empty(r.get("realname")) || birth == null || birth.isAfter(LocalDate.now())) {
            return fail(1011, "姓名或身份证号码无效");
        }
        boolean adult = Period.between(birth, LocalDate.now()).getYears() >= 18;
        account.certStatus = adult ? 2 : 1;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("real_name", r.get("realname"));
        data.put("is_adult", adult ? 1 : 0);
        data.put("is_allow_online", adult ? 1 : 0);
        data.put("cert_msg", adult ? "实名认证成功" : "根据防沉迷规定，未成年人当前不可登录游戏");
        return ok("认证成功", data);
    }

    // ---------------------------------------------------------------- pay

    private static Map<String, Object> channel(String name, String identify, int isSdk) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("name", name);
        c.put("identify", identify);
        c.put("client_identify", identify);
        c.put("is_sdk", isSdk);
        return c;
    }

    private static long amount(String text) {
        try {
            return Long.parseLong(text);
        } catch (Exception e) {
            return 0;
        }
    }

    private Object payment(BackendServer.Request r) {
        if (byToken(r.get("token")) == null) {
            return fail(1003, "登录已失效，请重新登录");
        }
        if (amount(r.get("amount")) <= 0) {
            return fail(1012, "金额无效");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(channel("网页支付", "web", 0));
        list.add(channel("支付宝", "alipay", 1));
        list.add(channel("银联", "upacp", 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tips", "支付金额 " + amount(r.get("amount")) + " 分");
        data.put("list", list);
        return ok("获取成功", data);
    }

    private Object order(BackendServer.Request r, String kind) throws Exception {
        Account account = byToken(r.get("token"));
        if (account == null) {
            return fail(1003, "登录已失效，请重新登录");
        }
        if (amount(r.get("amount")) <= 0) {
            return fail(1012, "金额无效");
        }
        String paytype = r.get("paytype");
        boolean known = "web".equals(kind) ? "web".equals(paytype) : "alipay".equals(paytype) || "upacp".equals(paytype);
        if (!known) {
            return fail(1013, "支付方式无效");
        }
        String orderId = String.format("O%08d", nextOrder.getAndIncrement());
        orders.put(orderId, new Order(orderId, kind, new LinkedHashMap<>(r.form), account.name));
        String base = server.baseUrl();
        Map<String, Object> data = new LinkedHashMap<>();
        if ("web".equals(kind)) {
            data.put("url", base + "/pay/web?order_id=" + orderId);
            data.put("hackjs", base + "/pay/hack.js");
        } else if ("upacp".equals(paytype)) {
            data.put("tn", orderId);
            data.put("serverMode", "01");
        } else {
            data.put("order_id", orderId);
            data.put("partner", aesEncrypt("2088000000000001"));
            data.put("seller_email", aesEncrypt("pay@valrovan.test"));
            data.put("private_key", aesEncrypt(alipayPrivateKey));
            data.put("notify_url", base + "/pay/notify");
            data.put("callback_url", base + "/pay/web?order_id=" + orderId);
        }
        return ok("下单成功", data);
    }

    /** util/AesUtil's format: a 16-character IV, then the hex of AES/CBC of the text padded with spaces. */
    private String aesEncrypt(String text) throws Exception {
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            iv.append((char) ('a' + random.nextInt(26)));
        }
        StringBuilder padded = new StringBuilder(text);
        int n = 16 - text.getBytes(StandardCharsets.UTF_8).length % 16;
        for (int i = 0; i < n; i++) {
            padded.append(' ');
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.toString().getBytes(StandardCharsets.UTF_8)));
        StringBuilder out = new StringBuilder(iv);
        for (byte b : cipher.doFinal(padded.toString().getBytes(StandardCharsets.UTF_8))) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    private static BackendServer.Raw html(String text) {
        return new BackendServer.Raw("text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static BackendServer.Raw page(String title, String body) {
        return html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>");
    }

    /** The web channel's cashier page: it shows the order; the injected script reports its state. */
    private Object payPage(BackendServer.Request r) {
        Order order = orders.get(String.valueOf(r.get("order_id")));
        if (order == null) {
            return page("Order", "<p>No such order.</p>");
        }
        return page("Order " + order.orderId, "<p id=\"order\" data-id=\"" + order.orderId + "\">"
                + order.fields.get("order_name") + ": " + order.fields.get("amount") + "</p>");
    }

    /** The script PyWebViewActivity injects: 0 = paid (payCallback), 1 = waiting (payStatus). */
    private Object payScript(BackendServer.Request r) {
        return new BackendServer.Raw("application/javascript", ("(function(){var id=document.getElementById('order').getAttribute('data-id');"
                + "function poll(){var x=new XMLHttpRequest();x.open('GET','/pay/status?order_id='+id);"
                + "x.onload=function(){var s=JSON.parse(x.responseText).status;"
                + "if(s==0){valrovanJS.payCallback(0);}else{valrovanJS.payStatus(s);setTimeout(poll,2000);}};x.send();}"
                + "poll();})();").getBytes(StandardCharsets.UTF_8));
    }

    private Object payStatus(BackendServer.Request r) {
        Order order = orders.get(String.valueOf(r.get("order_id")));
        return gson.toJson(Map.of("order_id", String.valueOf(r.get("order_id")), "status", order != null && order.paid ? 0 : 1));
    }

    private Object report(BackendServer.Request r, List<Map<String, String>> into) {
        into.add(new LinkedHashMap<>(r.form));
        return ok("上报成功", null);
    }
}
