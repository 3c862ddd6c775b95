/*
 * Static Gson entry points that all forward to JsonUtils2. toJson and toJsonString behave the
 * same, as do fromJson with a Type and fromJsonString.
 */
package com.prilania.android.util.java;

import java.lang.reflect.Type;

/**
 * Gson 转换的静态入口：toJson / toJsonString、按 Class 或 Type 的 fromJson / fromJsonString。
 * 输入为 null 或解析失败时返回 null。
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String toJson(Object src) {
        return JsonUtils2.toJsonString(src);
    }

    public static String toJsonString(Object src) {
        return JsonUtils2.toJsonString(src);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtils2.fromJsonString(json, clazz);
    }

    /**
     * The Type overload serves generic targets such as a list of a model type, whose element type
     * a Class can't carry.
     */
    public static <T> T fromJson(String json, Type type) {
        return JsonUtils2.fromJsonString(json, type);
    }

    public static <T> T fromJsonString(String json, Type type) {
        return JsonUtils2.fromJsonString(json, type);
    }
}
