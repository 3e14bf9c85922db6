/** Part of the RongCloud stand-in (io.rong.*): JSON helpers for encoding the built-in message types. */
package io.rong.common;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class RongJson {
    private RongJson() {
    }

    public static byte[] bytes(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The JSON object in data, or an empty one when data is null or not JSON. */
    public static JSONObject parse(byte[] data) {
        if (data == null) return new JSONObject();
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void put(JSONObject json, String key, Object value) {
        if (value == null) return;
        try {
            json.put(key, value instanceof Uri ? value.toString() : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String str(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    public static Uri uri(JSONObject json, String key) {
        String s = str(json, key);
        return s == null ? null : Uri.parse(s);
    }
}
