// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; its null-safe JSON helpers, written from the callers.
package com.qiyukf.nimlib.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Null-safe JSON reads and writes: text that isn't JSON parses to null, a missing key reads as null. */
public final class JsonUtils2 {

    private JsonUtils2() {
    }

    public static JSONObject parseJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? null : json.optString(key);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignore) {
        }
    }
}
