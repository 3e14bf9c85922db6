package myyserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in: one request as a handler sees it: query parameters, form fields
 * (application/x-www-form-urlencoded), the JSON body (@Body), headers, and the current user from
 * the Authorization header ("mjx TOKEN", as the app's MyyHeadInterceptor sends it).
 */
public final class Request {

    /** The key the app's RequestSign signs request bodies with. */
    static final String SIGN_KEY = "myy-request-sign-v1";

    public final String method;
    /** Path below /api/, without leading or trailing slash, e.g. "accounts/phone/login". */
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    /** The body exactly as received (UTF-8), "" when there is none. */
    public final String bodyText;
    public final Store store;

    private final HttpExchange ex;
    private final byte[] body;
    private final JsonElement json;

    Request(HttpExchange ex, String path, byte[] body, Store store) {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.store = store;
        this.body = body;
        this.bodyText = new String(body, StandardCharsets.UTF_8);
        this.query = parseForm(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(header("Content-Type"));
        this.form = type.startsWith("application/x-www-form-urlencoded") ? parseForm(bodyText) : new LinkedHashMap<>();
        JsonElement parsed = null;
        if (!type.startsWith("application/x-www-form-urlencoded") && !bodyText.isBlank()) {
            try {
                parsed = JsonParser.parseString(bodyText);
            } catch (RuntimeException e) {
                throw new Reply.Refused("请求内容不是有效的 JSON");
            }
        }
        this.json = parsed;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A parameter by name: from the query, else the form, else the JSON body's top level; null if absent. */
    public String param(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        if (json != null && json.isJsonObject()) {
            JsonElement value = ((JsonObject) json).get(name);
            if (value == null || value.isJsonNull()) return null;
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return null;
    }

    /** A parameter by name, trimmed; "" if absent. */
    public String str(String name) {
        String value = param(name);
        return value == null ? "" : value.trim();
    }

    /** The JSON body (null when there is none). */
    public JsonElement json() {
        return json;
    }

    /** The JSON body read into a type, e.g. {@code req.body(AddDynamic.class)} or a TypeToken's type. */
    public <T> T body(Type type) {
        return MyyServer.GSON.fromJson(bodyText, type);
    }

    /** The token of the Authorization header ("mjx TOKEN"), or null. */
    public String token() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("mjx ")) return null;
        return auth.substring("mjx ".length()).trim();
    }

    /** The logged-in user, or null when the request carries no valid token. */
    public Store.User user() {
        String token = token();
        String userId = token == null ? null : store.tokens.get(token);
        return userId == null ? null : store.users.get(userId);
    }

    /** The logged-in user; without one the request is refused with code 403 (the app then opens login). */
    public Store.User requireUser() {
        Store.User user = user();
        if (user == null) throw new Reply.Refused(403, "登录已失效，请重新登录");
        return user;
    }

    /**
     * Checks the Sign header: HMAC-SHA256 of the body bytes exactly as received, keyed with
     * "myy-request-sign-v1", as 64 lowercase hex digits (com.cyleto.common.network.RequestSign).
     */
    public void requireSign() {
        String sign = header("Sign");
        if (sign == null || sign.isEmpty()) throw new Reply.Refused("缺少请求签名 (Sign)");
        if (!sign.equals(hmac(body))) throw new Reply.Refused("请求签名错误 (Sign 与请求内容不符)");
    }

    /** The URL the app loads a stored file from: a key uploaded through the Qiniu stand-in, or a full URL as is. */
    public String fileUrl(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http://") || key.startsWith("https://")) {
            return key == null ? "" : key;
        }
        String host = header("Host");
        if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host + "/api/files/" + key;
    }

    static String hmac(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
