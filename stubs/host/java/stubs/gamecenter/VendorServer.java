// Stand-in for the game-centre vendor's HTTPS servers that the client SDK calls directly: the real-name
// queries of sdk.auth.net (/game/flyme/cp/certification/{uid}, /game/cp/checkcertification), the role
// report of sdk.role.submit (/game/submit/userinfo/{uid}) and the service app's update info and package
// (LoginFlow). A JDK HttpsServer on 127.0.0.1 with a throw-away certificate that this JVM is made to
// trust; it checks app ids, session tokens and players against the GameCenterHost stand-in's state.
// pointSdkHere() points the SDK's URL fields at it (their paths unchanged); stop() puts them back.
package stubs.gamecenter;

import android.os.Bundle;

import app.service.controller.LoginFlow;
import sdk.auth.net.AuthInfoRequester;
import sdk.role.submit.RoleInfoSubmitter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class VendorServer {
    private static final char[] PASS = "stand-in".toCharArray();
    private static SSLContext sslContext;

    /** The service app's newest package, served for download. */
    public static final int PACKAGE_SIZE = 48 * 1024;
    public static final String LATEST_VERSION = "5.0.0";

    private final GameCenterHost host;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<Field, Object> oldUrls = new HashMap<Field, Object>();
    private SSLSocketFactory oldFactory;

    private VendorServer(GameCenterHost host) throws IOException {
        this.host = host;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context()));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static VendorServer start(GameCenterHost host) throws IOException {
        VendorServer vendor = new VendorServer(host);
        vendor.oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(context().getSocketFactory());
        vendor.server.start();
        return vendor;
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Points the SDK's vendor URLs (AuthInfoRequester, RoleInfoSubmitter, LoginFlow) at this server.
     */
    public VendorServer pointSdkHere() {
        repoint(AuthInfoRequester.class, "certificationUrl");
        repoint(AuthInfoRequester.class, "checkUrl");
        repoint(RoleInfoSubmitter.class, "userInfoUrl");
        repoint(LoginFlow.class, "updateInfoUrl");
        return this;
    }

    public void stop() {
        for (Map.Entry<Field, Object> e : oldUrls.entrySet()) {
            try {
                e.getKey().set(null, e.getValue());
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        server.stop(0);
        executor.shutdownNow();
        HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
    }

    private void repoint(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            String url = (String) field.get(null);
            oldUrls.put(field, url);
            field.set(null, url.replaceFirst("^https://[^/]+", baseUrl()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/download/gamecenter_service.apk")) {
                // These bytes are a fixed pattern that forms no APK archive, unlike the package
                // the real server serves; only their count matches the advertised size.
                byte[] body = new byte[PACKAGE_SIZE];
                for (int i = 0; i < body.length; i++) {
                    body[i] = (byte) (i * 31);
                }
                send(exchange, 200, body);
                return;
            }
            Map<String, String> form = readForm(exchange);
            JSONObject answer;
            if (path.startsWith("/game/flyme/cp/certification/")) {
                answer = certification(path.substring(path.lastIndexOf('/') + 1), form, form.get("access_token"), false);
            } else if (path.equals("/game/cp/checkcertification")) {
                answer = certification(form.get("uid"), form, form.get("session_id"), true);
            } else if (path.startsWith("/game/submit/userinfo/")) {
                answer = submitRole(path.substring(path.lastIndexOf('/') + 1), form);
            } else if (path.equals("/game/service/update")) {
                JSONObject value = new JSONObject();
                value.put("updateUrl", baseUrl() + "/download/gamecenter_service.apk");
                value.put("versionName", LATEST_VERSION);
                value.put("versionDesc", "<b>" + LATEST_VERSION + "</b> 游戏服务");
                value.put("size", String.valueOf(PACKAGE_SIZE));
                answer = ok(value);
            } else {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A known app, a live session of the uid, then the player's real-name record (110018: none). */
    private JSONObject certification(String uid, Map<String, String> form, String token, boolean full) throws JSONException {
        if (!host.knowsApp(form.get("app_id"))) {
            return fail(400, "unknown app_id");
        }
        GameCenterHost.Player player = host.playerForToken(uid, token);
        if (player == null || !uid.equals(form.get("uid"))) {
            return fail(401, "session invalid");
        }
        if (player.age == null) {
            return fail(110018, "no real-name record");
        }
        JSONObject value = new JSONObject();
        value.put("age", player.age.intValue());
        if (full) {
            value.put("birthday", player.birthday);
            value.put("id", player.idNumber);
            value.put("id_type", 1);
            value.put("oversea", false);
            value.put("verify_status", player.verifyStatus);
        }
        return ok(value);
    }

    private JSONObject submitRole(String uid, Map<String, String> form) throws JSONException {
        if (host.playerByUid(uid) == null) {
            return fail(404, "unknown uid");
        }
        if (form.get("roleId") == null || form.get("roleId").isEmpty()) {
            return fail(400, "roleId missing");
        }
        Bundle role = new Bundle();
        for (Map.Entry<String, String> e : form.entrySet()) {
            role.putString(e.getKey(), e.getValue());
        }
        host.addRole(uid, role);
        return ok(null);
    }

    private static JSONObject ok(JSONObject value) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("code", 200);
        if (value != null) {
            json.put("value", value);
        }
        return json;
    }

    private static JSONObject fail(int code, String message) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("message", message);
        return json;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * One self-signed certificate for 127.0.0.1 per JVM, made with the JDK's keytool; the same key
     * store is the server's key and the client's only trust.
     */
    private static synchronized SSLContext context() throws IOException {
        if (sslContext != null) {
            return sslContext;
        }
        File store = File.createTempFile("vendor-stand-in", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "vendor", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", new String(PASS), "-keypass", new String(PASS))
                .redirectErrorStream(true).start();
        try {
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + out);
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keyStore.load(in, PASS);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, PASS);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            sslContext = context;
            return context;
        } catch (InterruptedException | java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
