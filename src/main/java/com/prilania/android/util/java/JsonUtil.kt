package com.prilania.android.util.java

import java.lang.reflect.Type

/**
 * Gson 转换（Kotlin 调用方的写法；Java 里经 JsonUtil.INSTANCE）：toJson、按 Class 或 Type 的 fromJson。
 * 与 JsonUtils2 相同：输入为 null 或解析失败时返回 null。
 */
object JsonUtil {

    fun toJson(src: Any?): String? = JsonUtils2.toJsonString(src)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = JsonUtils2.fromJsonString(json, clazz)

    fun <T> fromJson(json: String?, type: Type): T? = JsonUtils2.fromJsonString(json, type)
}
