package myyserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on
 * 127.0.0.1, data in memory ({@link Store}), answering in the envelope the app's ApiResponse reads
 * ({"status","code","message","data"}, code 10000 on success). It also keeps uploaded files
 * (the Qiniu stand-in's target: PUT /api/files/KEY with an upload token from oss/qiniu/token)
 * and serves them back at GET /api/files/KEY. RongCloud's IM server stand-in ({@link ImServer})
 * runs in the same process under /im/.
 * Port: system property myy.server.port or environment MYY_SERVER_PORT, default 8090.
 *
 * Routes: method + path as in the app's ApiService (relative to .../api/; matched with and
 * without the trailing slash). Each area has one class whose register(MyyServer) adds its routes
 * with get(...) / post(...); the constructor calls each area's register.
 */
public class MyyServer {

    public static final int OK = 10000;

    static final Gson GSON = new Gson();

    /** A route's work: reads the request, answers a Reply, or throws Reply.Refused. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    public final Store store = new Store();

    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** "METHOD path" -> handler, path without leading or trailing slash. */
    private final Map<String, Handler> routes = new HashMap<>();

    private HttpServer http;

    public MyyServer() {
        AccountApi.register(this);
        OssApi.register(this);
        PraiseApi.register(this);
        FollowApi.register(this);
        MainApi.register(this);
        NowVisitApi.register(this);
        CardApi.register(this);
        SquareApi.register(this);
        CityApi.register(this);
        MeetApi.register(this);
        CatApi.register(this);
        WishApi.register(this);
        TaskApi.register(this);
        GoodsApi.register(this);
        WalletApi.register(this);
        UserApi.register(this);
        SettingApi.register(this);
        MessageApi.register(this);
        ImApi.register(this);
        CatGangApi.register(this);
    }

    public void get(String path, Handler handler) {
        routes.put("GET " + trimSlashes(path), handler);
    }

    public void post(String path, Handler handler) {
        routes.put("POST " + trimSlashes(path), handler);
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("myy.server.port", System.getenv().getOrDefault("MYY_SERVER_PORT", "8090"));
        MyyServer server = new MyyServer();
        server.start(Integer.parseInt(port));
        System.out.println("myy server stand-in listening on http://127.0.0.1:" + server.port() + "/api/");
        System.out.println("RongCloud IM server stand-in at http://127.0.0.1:" + server.port() + "/im/");
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free one. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/api/", this::handle);
        http.createContext("/im/", ex -> ImServer.handle(this, ex));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        try {
            if (path.startsWith("files/")) {
                files(ex, path.substring("files/".length()));
                return;
            }
            path = trimSlashes(path);
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) {
                send(ex, 404, envelope("error", 404, "no such endpoint: " + ex.getRequestMethod() + " " + path, null));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Reply reply;
            try {
                synchronized (store) {
                    reply = handler.handle(new Request(ex, path, body, store));
                }
            } catch (Reply.Refused refused) {
                reply = Reply.of(refused.code, refused.getMessage(), null);
            }
            // Refusals too are HTTP 200: the app reads code and message from the body.
            send(ex, 200, reply.json());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope("error", 500, String.valueOf(e.getMessage()), null));
        }
    }

    private static String trimSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        return path.substring(start, end);
    }

    /** A JSON object in the given key order: map("user_id", id, "nickname", name, ...). */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A time as the app's beans show it: "2025-03-05 14:30". */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** How long ago: "刚刚", "N分钟前", "N小时前", else the date "MM-dd". */
    static String ago(long millis) {
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return new SimpleDateFormat("MM-dd").format(new Date(millis));
    }

    private void files(HttpExchange ex, String key) throws IOException {
        if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
            byte[] body = readAll(ex.getRequestBody());
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            boolean known;
            synchronized (store) {
                known = auth.startsWith("UpToken ") && store.uploadTokens.containsKey(auth.substring("UpToken ".length()));
            }
            if (!known) {
                send(ex, 401, GSON.toJson(map("error", "bad token")));
                return;
            }
            files.put(key, body);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("key", key);
            answer.put("hash", md5(body));
            send(ex, 200, GSON.toJson(answer));
        } else {
            byte[] body = files.get(key);
            if (body == null) {
                send(ex, 404, envelope("error", 404, "no such file", null));
                return;
            }
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static String envelope(String status, int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return GSON.toJson(map);
    }

    static void send(HttpExchange ex, int httpStatus, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
