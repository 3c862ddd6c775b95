/*
 * Converts JSON trees from org.json into React Native bridge collections and back, recursing on
 * nested values so arrays and maps at any depth pass through the matching method. toWritableArray
 * and toWritableMap call each other for nested JSON, and toJSONArray and toJSONObject do the same
 * for bridge values. Every conversion first asks PatchProxy.proxy, with the shared static
 * changeQuickRedirect, and returns that result when it is marked isSupported. Values of types the
 * branches do not list are dropped rather than reported. Number widths are chosen by type on the
 * way in and by value on the way out.
 */
package com.prilania.android.reactnative.util;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadableJsonConverter {
    /**
     * Static hook shared by all four conversions and handed to PatchProxy.proxy on each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReadableJsonConverter() {

    }

    /**
     * Walks the JSON array in index order and pushes each element onto a new bridge array. An
     * element of a type not matched below is skipped, so later elements land one index lower than
     * in the source.
     */
    public static WritableArray toWritableArray(JSONArray jsonArray) throws JSONException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonArray}, (Object)null, changeQuickRedirect, true, 5019719, new Class[]{JSONArray.class}, WritableArray.class);
        if (result.isSupported) {
            return (WritableArray)result.result;
        } else {
            WritableArray writableArray = Arguments.createArray();

            for(int i = 0; i < jsonArray.length(); ++i) {
                Object value = jsonArray.get(i);
                // Long is sent as a double, so 5000000000 arrives as 5.0E9 instead of being
                // narrowed to an int; the double holds whole numbers exactly only up to 2^53.
                if (value instanceof Float || value instanceof Double || value instanceof Long) {
                    writableArray.pushDouble(jsonArray.getDouble(i));
                } else if (value instanceof Number) {
                    writableArray.pushInt(jsonArray.getInt(i));
                } else if (value instanceof String) {
                    writableArray.pushString(jsonArray.getString(i));
                } else if (value instanceof Boolean) {
                    writableArray.pushBoolean(jsonArray.getBoolean(i));
                } else if (value instanceof JSONObject) {
                    writableArray.pushMap(toWritableMap(jsonArray.getJSONObject(i)));
                } else if (value instanceof JSONArray) {
                    writableArray.pushArray(toWritableArray(jsonArray.getJSONArray(i)));
                } else if (value == JSONObject.NULL) {
                    writableArray.pushNull();
                }
            }

            return writableArray;
        }
    }

    /**
     * Copies each key of the JSON object into a new bridge map in the JSON object's iterator
     * order, recursing through toWritableMap and toWritableArray for nested objects and arrays.
     */
    public static WritableMap toWritableMap(JSONObject jsonObject) throws JSONException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, (Object)null, changeQuickRedirect, true, 5019718, new Class[]{JSONObject.class}, WritableMap.class);
        if (result.isSupported) {
            return (WritableMap)result.result;
        } else {
            WritableMap writableMap = Arguments.createMap();
            Iterator iterator = jsonObject.keys();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                // A value whose type matches none of the branches below leaves no entry for its
                // key.
                Object value = jsonObject.get(key);
                // This follows the same rule as the array case: Float, Double and Long go to
                // putDouble, and every other Number goes to putInt.
                if (!(value instanceof Float) && !(value instanceof Double) && !(value instanceof Long)) {
                    if (value instanceof Number) {
                        writableMap.putInt(key, jsonObject.getInt(key));
                    } else if (value instanceof String) {
                        writableMap.putString(key, jsonObject.getString(key));
                    } else if (value instanceof Boolean) {
                        writableMap.putBoolean(key, jsonObject.getBoolean(key));
                    } else if (value instanceof JSONObject) {
                        writableMap.putMap(key, toWritableMap(jsonObject.getJSONObject(key)));
                    } else if (value instanceof JSONArray) {
                        writableMap.putArray(key, toWritableArray(jsonObject.getJSONArray(key)));
                    } else if (value == JSONObject.NULL) {
                        writableMap.putNull(key);
                    }
                } else {
                    writableMap.putDouble(key, jsonObject.getDouble(key));
                }
            }

            return writableMap;
        }
    }

    /**
     * Reads each bridge element's ReadableType and appends the converted value, recursing for
     * nested arrays and maps, so the result keeps the source order.
     */
    public static JSONArray toJSONArray(ReadableArray readableArray) throws JSONException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readableArray}, (Object)null, changeQuickRedirect, true, 5019717, new Class[]{ReadableArray.class}, JSONArray.class);
        if (proxyResult.isSupported) {
            return (JSONArray)proxyResult.result;
        } else {
            JSONArray array = new JSONArray();

            for(int i = 0; i < readableArray.size(); ++i) {
                ReadableType type = readableArray.getType(i);
                switch (type) {
                    case Array:
                        array.put(toJSONArray(readableArray.getArray(i)));
                        break;
                    case Map:
                        array.put(toJSONObject(readableArray.getMap(i)));
                        break;
                    case Null:
                        array.put(JSONObject.NULL);
                        break;
                    // Bridge numbers are written as int when they hold a whole int value, and as
                    // double otherwise.
                    case Number:
                        try {
                            double number = readableArray.getDouble(i);
                            // The int cast drops the fraction, so 3.0 is written as 3 and 3.5
                            // stays 3.5. 3e9 casts to Integer.MAX_VALUE, fails the comparison and
                            // is kept as a double.
                            if (number == (int) number) {
                                array.put((int) number);
                            } else {
                                array.put(number);
                            }
                        }catch (Exception e){
                            array.put(readableArray.getDouble(i));
                        }
                        break;
                    case String:
                        array.put(readableArray.getString(i));
                        break;
                    case Boolean:
                        array.put(readableArray.getBoolean(i));
                        break;
                    // Any other type appends nothing, shifting later elements down by one index.
                    default:
                }
            }

            return array;
        }
    }

    /**
     * Builds a JSONObject from the bridge map key by key, recursing through toJSONObject and
     * toJSONArray for nested values.
     */
    public static JSONObject toJSONObject(ReadableMap readableMap) throws JSONException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{readableMap}, (Object)null, changeQuickRedirect, true, 5019716, new Class[]{ReadableMap.class}, JSONObject.class);
        if (result.isSupported) {
            return (JSONObject)result.result;
        } else {
            JSONObject jsonObject = new JSONObject();
            ReadableMapKeySetIterator iterator = readableMap.keySetIterator();

            while(iterator.hasNextKey()) {
                String key = iterator.nextKey();
                ReadableType type = readableMap.getType(key);
                // Numbers use the same int-or-double rule as toJSONArray. A type not listed
                // here adds no key.
                switch (type) {
                    case Array:
                        jsonObject.put(key, toJSONArray(readableMap.getArray(key)));
                        break;
                    case Map:
                        jsonObject.put(key, toJSONObject(readableMap.getMap(key)));
                        break;
                    case Null:
                        jsonObject.put(key, JSONObject.NULL);
                        break;
                    case Number:
                        // For example, 42.0 is stored as the int 42 and 0.25 as the double 0.25.
                        try {
                            double number = readableMap.getDouble(key);
                            if (number == (int) number) {
                                jsonObject.put(key, (int) number);
                            } else {
                                jsonObject.put(key, number);
                            }
                        }catch (Exception e){
                            jsonObject.put(key, readableMap.getDouble(key));
                        }
                        break;
                    case String:
                        jsonObject.put(key, readableMap.getString(key));
                        break;
                    case Boolean:
                        jsonObject.put(key, readableMap.getBoolean(key));
                }
            }

            return jsonObject;
        }
    }
}
