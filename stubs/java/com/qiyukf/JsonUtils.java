package com.qiyukf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). Null-safe reads of the customer-service protocol's JSON: text that isn't JSON parses to null, and a missing
 * key or index (or a null container) gives null, 0 or false instead of an exception.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static JSONObject parseObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray parseArray(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? null : json.optString(key);
    }

    public static String getString(JSONArray array, int index) {
        return array == null || array.isNull(index) ? null : array.optString(index);
    }

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0 : json.optLong(key);
    }

    public static long getLong(JSONArray array, int index) {
        return array == null ? 0 : array.optLong(index);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key);
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return getJSONObject(json, key);
    }

    public static JSONObject getObject(JSONObject json, String key) {
        return getJSONObject(json, key);
    }

    public static JSONObject getObject(JSONArray array, int index) {
        return getJSONObject(array, index);
    }

    public static JSONObject getObjectAt(JSONArray array, int index) {
        return getJSONObject(array, index);
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        return getJSONArray(json, key);
    }

    public static JSONArray getArray(JSONObject json, String key) {
        return getJSONArray(json, key);
    }
}
