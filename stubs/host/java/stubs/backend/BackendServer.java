// Stand-in for the SDK's back end (the fusion and the official servers): one small HTTP server on
// 127.0.0.1 that the tests and the start point the SDK at. The paths and their in-memory state live in
// OfficialBackend and FusionBackend, which register their routes here.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.valrovan.official.common.ServerConfig;
import com.valrovan.sdk.common.EndpointConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Answers one path: returns the body to send: a String (JSON) or a Raw. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A binary or non-JSON answer. */
    public static final class Raw {
        public final String contentType;
        public final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> form;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> form, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.form = form;
            this.headers = headers;
            this.body = body;
        }

        public String get(String name) {
            return form.get(name);
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Every request in arrival order, for tests that check what was sent. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts an empty server on 127.0.0.1 and a free port. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/", backend::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Points both SDKs at this server: the host lists that the region key (ln_host of
     * assets/channel.properties) selects in the fusion EndpointConfig and the official ServerConfig.
     * The clients keep the list object they first read, so a list already there is filled in place.
     */
    public BackendServer registerHosts(String regionKey) {
        List<EndpointConfig.Endpoint> endpoints = EndpointConfig.endpointsByLocale.computeIfAbsent(regionKey, k -> new ArrayList<>());
        endpoints.clear();
        endpoints.add(new EndpointConfig.Endpoint(baseUrl(), 15, ""));
        List<ServerConfig.ServerAddress> servers = ServerConfig.regionHosts.computeIfAbsent(regionKey, k -> new ArrayList<>());
        servers.clear();
        servers.add(new ServerConfig.ServerAddress(baseUrl(), 15, ""));
        return this;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void stop() {
        server.stop(0);
    }

    /** A random token of this many bytes, in hex. */
    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            Request request = new Request(exchange.getRequestMethod(), path, form, exchange.getRequestHeaders(), body);
            requests.add(request);
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer = route.handle(request);
            if (answer instanceof Raw) {
                send(exchange, 200, ((Raw) answer).contentType, ((Raw) answer).body);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", String.valueOf(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
