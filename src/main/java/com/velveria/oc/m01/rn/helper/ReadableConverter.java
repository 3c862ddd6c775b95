/*
 * Turns React Native bridge maps and arrays into org.json objects and arrays through one shared
 * instance. toJsonObject and toJsonArray call each other for nested values, so a tree of any depth
 * is copied level by level, with nulls as JSONObject.NULL and numbers as int where the value is
 * integral and fits. Both methods first ask PatchProxy and return its result instead when it
 * reports the call supported.
 */
package com.velveria.oc.m01.rn.helper;

import android.annotation.SuppressLint;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadableConverter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static ReadableConverter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ReadableConverter() {}

    /**
     * The JVM initializes this holder once, on first use, so getInstance creates the instance
     * lazily and only once even under concurrent calls.
     */
    public static class InstanceHolder {
        /**
         * The instance holds no fields, so keeping it in a static keeps no Context alive.
         */
        @SuppressLint("StaticFieldLeak")
        public static final ReadableConverter INSTANCE = new ReadableConverter();

        private InstanceHolder() {}
    }

    public JSONArray toJsonArray(ReadableArray readableArray) throws JSONException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{readableArray}, this, changeQuickRedirect, false, 5006539, new Class[]{ReadableArray.class}, JSONArray.class);
        if (patchProxyResult.isSupported) {
            return (JSONArray) patchProxyResult.result;
        }
        JSONArray json = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    // The NULL sentinel keeps the slot, so element indexes match the source array.
                    json.put(JSONObject.NULL);
                    break;
                case Boolean:
                    json.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    // Puts an int when the value is integral and fits, otherwise the double.
                    double number = readableArray.getDouble(i);
                    // Example: 3.0 becomes 3 and -0.0 becomes 0, while 2.5 stays 2.5; 3e10 casts
                    // to 2147483647, which differs, so it stays a double.
                    if (number == (int) number) {
                        json.put((int) number);
                    } else {
                        json.put(number);
                    }
                    break;
                case String:
                    json.put(readableArray.getString(i));
                    break;
                case Map:
                    // Recursion into toJsonObject; a JSONException from any nested level
                    // propagates out of the outermost call.
                    json.put(toJsonObject(readableArray.getMap(i)));
                    break;
                case Array:
                    json.put(toJsonArray(readableArray.getArray(i)));
                    break;
            }
        }
        return json;
    }

    public JSONObject toJsonObject(ReadableMap map) throws JSONException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 5006538, new Class[]{ReadableMap.class}, JSONObject.class);
        if (patchProxyResult.isSupported) {
            return (JSONObject) patchProxyResult.result;
        }

        JSONObject json = new JSONObject();
        // Keys come from the bridge map once each, so every put adds a new key rather than
        // overwriting.
        ReadableMapKeySetIterator keys = map.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            switch (map.getType(key)) {
                case Null:
                    json.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    json.put(key, map.getBoolean(key));
                    break;
                case Number:
                    // Same int-or-double rule as for array elements.
                    double value = map.getDouble(key);
                    // Example: a value of 42.0 is stored as the int 42, so the output shows 42
                    // rather than 42.0.
                    if (value == (int) value) {
                        json.put(key, (int) value);
                    } else {
                        json.put(key, value);
                    }
                    break;
                case String:
                    json.put(key, map.getString(key));
                    break;
                case Map:
                    json.put(key, toJsonObject(map.getMap(key)));
                    break;
                case Array:
                    json.put(key, toJsonArray(map.getArray(key)));
                    break;
            }
        }
        return json;
    }
}
