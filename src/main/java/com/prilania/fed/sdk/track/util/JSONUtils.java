/*
 * Builds and reads the JSON strings of tracking data with org.json, plus one Gson bean mapping of
 * a held string. The merging helpers let later maps or the second string overwrite earlier keys.
 * Parse failures are logged and fall back to the input or a partial result rather than being
 * thrown.
 */
package com.prilania.fed.sdk.track.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 埋点数据的 JSON 拼装与解析。
 */
public class JSONUtils {
    private static final String TAG = "JSONUtils";
    private final String mJson;

    public JSONUtils(String json) {
        mJson = json;
    }

    public <T> T getBean(Class<T> clazz) {
        // A null or empty string gives null, and a new Gson is made on each call.
        return new Gson().fromJson(mJson, clazz);
    }

    public static String toJSONString(Map<String, ?> map) {
        // A null map gives an empty string, not {}.
        return map == null ? "" : new JSONObject(map).toString();
    }

    /** 合并三组参数为一个 JSON 字符串，后者覆盖前者的同名键。 */
    public static String mapToJsonString(Map<String, Object> data, Map<String, Object> ints, Map<String, Object> strings) {
        JSONObject json = new JSONObject();
        // The order of these calls sets precedence: data {a:1} followed by strings {a:"x"} gives
        // {"a":"x"}.
        putAll(json, data);
        putAll(json, ints);
        putAll(json, strings);
        return json.toString();
    }

    private static void putAll(JSONObject json, Map<String, Object> map) {
        if (map == null) return;
        for (Map.Entry<String, Object> e : map.entrySet()) {
            try {
                // A null value is stored as JSONObject.NULL so the key stays and prints as null. A
                // value that put rejects, such as NaN, is logged and skipped while the other
                // entries are kept.
                json.put(e.getKey(), e.getValue() == null ? JSONObject.NULL : e.getValue());
            } catch (JSONException ex) {
                FedLog.printStackTrace(ex);
            }
        }
    }

    /** 页面扩展参数加上当前页面地址。 */
    public static Map<String, Object> getPageMap(Map<String, Object> pageEx, String currentUrl) {
        Map<String, Object> map = new java.util.HashMap<>();
        // The caller's map is copied, and current_url replaces any entry of that name.
        if (pageEx != null) map.putAll(pageEx);
        map.put("current_url", currentUrl);
        return map;
    }

    public static String getReferUrl(Map<String, Object> pageEx) {
        Object refer = pageEx == null ? null : pageEx.get("refer_url");
        // A missing or null refer_url gives an empty string; any other value gives its string
        // form.
        return refer == null ? "" : String.valueOf(refer);
    }

    public static String getUserProperty(Map<String, String> userProperty) {
        // A null map gives {}, unlike toJSONString.
        return userProperty == null ? "{}" : new JSONObject(userProperty).toString();
    }

    /** 用户属性的键只允许字母、数字和下划线。 */
    public static boolean checkUserPropertyKey(List<String> keyList) {
        if (keyList == null) return false;
        for (String key : keyList) {
            // An empty list passes; user_id passes and user-id fails.
            if (TextUtils.isEmpty(key) || !key.matches("[A-Za-z0-9_]+")) return false;
        }
        return true;
    }

    public static String feedbackString(String title, String content) {
        JSONObject json = new JSONObject();
        try {
            // put with a null value removes the key, so a null title or content is left out of the
            // result.
            json.put("title", title);
            json.put("content", content);
        } catch (JSONException e) {
            FedLog.printStackTrace(e);
        }
        return json.toString();
    }

    public static String getLoadedJson(String url, String title, long loadTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("title", title);
            json.put("load_time", loadTime);
        } catch (JSONException e) {
            FedLog.printStackTrace(e);
        }
        return json.toString();
    }

    /** 把两个 JSON 对象字符串合并，second 的键覆盖 first。 */
    public static String mergeProperty(String first, String second) {
        try {
            JSONObject result = new JSONObject(TextUtils.isEmpty(first) ? "{}" : first);
            JSONObject other = new JSONObject(TextUtils.isEmpty(second) ? "{}" : second);
            for (Iterator<String> it = other.keys(); it.hasNext(); ) {
                String key = it.next();
                // For example, {"a":1,"b":2} merged with {"b":3} gives {"a":1,"b":3}; values keep
                // their JSON type.
                result.put(key, other.get(key));
            }
            return result.toString();
        } catch (JSONException e) {
            FedLog.e(TAG, e);
            // If either input is not a JSON object, first comes back unchanged.
            return first;
        }
    }

    /** JSON 数组字符串转列表，非数组时按逗号分隔。 */
    public static List<String> stringToList(String value) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return list;
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        } catch (JSONException e) {
            // The fallback splits on commas and trims: "a, b,,c" gives [a, b, c].
            for (String s : value.split(",")) {
                if (!TextUtils.isEmpty(s.trim())) list.add(s.trim());
            }
        }
        return list;
    }
}
