/*
 * Turns whatever a native module resolves into one JSON string with code, data, message and
 * headers, so JS always receives the same shape. resolve reads optional headers, statusCode and
 * message from a ReadableMap and decodes its body by type. It then converts leftover Readable
 * containers to org.json values and resolves the wrapped promise with the serialized envelope. The
 * two reject overloads taking code and message build a smaller error envelope and reject through
 * the single-argument reject; every other reject forwards untouched to delegate. All overrides
 * except the single-string reject consult PatchProxy with the shared changeQuickRedirect first,
 * and return early when it reports isSupported.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import json.toJsonArray
import json.toJsonObject
import json.toList
import json.toMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * @Description: 把 返回的结果处理成统一的json格式的字符串，以便JSbundle使用
 * 解析body,支持以下类型
 *
 * ReadableType.Null -> 空Map
 *                     ReadableType.Boolean -> asBoolean()
 *                     ReadableType.Number -> asDouble()
 *                     ReadableType.String -> 尝试解析为JSON，失败则保留原始字符串
 *                     ReadableType.Map -> asMap()
 *                     ReadableType.Array -> asArray()
 *
 */
class JsonEnvelopePromise(private val promise: Promise) : Promise {
    override fun resolve(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307005339,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        // These are the defaults used when the map lacks a key or holds it with the wrong type:
        // empty headers, code 200 and message "success".
        var headers = JSONObject()
        var status = 200
        var message = "success"

        val bodyValue: Any? = when (value) {
            is ReadableMap -> {
                // Each key is read only when it is present with the expected ReadableType, so a
                // statusCode sent as the string "404" is ignored and the envelope keeps 200.
                if (value.hasKey("headers") && value.getType("headers") == ReadableType.Map) {
                    // A null map result keeps the empty default headers object.
                    headers = value.getMap("headers")?.toJsonObject() ?: headers
                }
                if (value.hasKey("statusCode") && value.getType("statusCode") == ReadableType.Number) {
                    status = value.getInt("statusCode")
                }
                if (value.hasKey("message") && value.getType("message") == ReadableType.String) {
                    // A null string here gives an empty message rather than the "success" default.
                    message = value.getString("message") ?: ""
                }
                if (value.hasKey("body")) {
                    // The Dynamic must be read before the finally block recycles it; recycle runs
                    // even if a conversion throws.
                    val d = value.getDynamic("body")
                    try {
                        when (d.type) {
                            // A JSON null body becomes an empty JSONObject run through toMap
                            // rather than null.
                            ReadableType.Null -> JSONObject().toMap()
                            ReadableType.Boolean -> d.asBoolean()
                            // All numbers become Double, so a body of 3 ends up as 3.0.
                            ReadableType.Number -> d.asDouble()
                            ReadableType.String -> {
                                val raw = d.asString()
                                // Trimming only decides how to parse; on fallback the original
                                // untrimmed raw string is kept.
                                val trimmed = raw?.trim()
                                // 尝试把 JSON 字符串解析为结构化数据，失败则保留原始字符串
                                runCatching {
                                    // Example: " [1,2] " parses as an array, "{bad" throws inside
                                    // runCatching and falls back to raw, and "hello" stays as is;
                                    // an empty or blank string becomes an empty map.
                                    when {
                                        trimmed.isNullOrEmpty() -> JSONObject().toMap()
                                        trimmed.startsWith("{") -> JSONObject(trimmed).toMap()
                                        trimmed.startsWith("[") -> JSONArray(trimmed).toList()
                                        else -> raw
                                    }
                                }.getOrElse { raw }
                            }
                            ReadableType.Map -> d.asMap()
                            ReadableType.Array -> d.asArray()
                        }
                    } finally {
                        d.recycle()
                    }
                } else {
                    // Without a body key the whole map, including any headers, statusCode and
                    // message keys, becomes data.
                    value
                }
            }
            else -> {
                value
            }
        }

        // 确保 data 可被 JSONObject 正确序列化：
        // - ReadableMap/ReadableArray → 转成 JSONObject/JSONArray
        // - null → JSONObject.NULL
        val dataValue: Any = when (bodyValue) {
            // This is reached when resolve was given null; JSONObject.NULL keeps the data key in
            // the output, since putting a plain null would drop it.
            null -> JSONObject.NULL
            is ReadableMap -> bodyValue.toJsonObject()
            is ReadableArray -> bodyValue.toJsonArray()
            else -> bodyValue
        }

        // Example: {statusCode: 404, body: 3} yields code 404, data 3.0, message "success" and
        // empty headers.
        val envelope = JSONObject()
        envelope.put("code", status)
        envelope.put("data", dataValue)
        envelope.put("message", message)
        envelope.put("headers", headers)

        // JS receives a string, not a map, and must parse it.
        promise.resolve(envelope.toString())
    }

    @Deprecated(
        "Prefer passing a module-specific error code to JS. Using this method will pass the\n" +
                "        error code EUNSPECIFIED",
        ReplaceWith("reject(code, message)")
    )
    /**
     * This overload has no PatchProxy check and forwards directly.
     */
    override fun reject(message: String) {
        delegate.reject(message)
    }

    override fun reject(code: String?, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(code, userInfo), this, changeQuickRedirect, false, 307005345,
                arrayOf(String::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, userInfo)
    }

    override fun reject(code: String?, message: String?, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(code, message, userInfo), this, changeQuickRedirect, false, 307005347,
                arrayOf(String::class.java, String::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, message, userInfo)
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
        if (PatchProxy.proxy(arrayOf(code, message, throwable, userInfo), this, changeQuickRedirect, false, 307005348,
                arrayOf(String::class.java, String::class.java, Throwable::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, message, throwable, userInfo)
    }

    override fun reject(code: String?, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(code, throwable), this, changeQuickRedirect, false, 307005342,
                arrayOf(String::class.java, Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, throwable)
    }

    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(code, throwable, userInfo), this, changeQuickRedirect, false, 307005346,
                arrayOf(String::class.java, Throwable::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, throwable, userInfo)
    }

    override fun reject(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 307005343,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(throwable)
    }

    override fun reject(throwable: Throwable, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(throwable, userInfo), this, changeQuickRedirect, false, 307005344,
                arrayOf(Throwable::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(throwable, userInfo)
    }

    override fun reject(code: String?, message: String?) {
        if (PatchProxy.proxy(arrayOf(code, message), this, changeQuickRedirect, false, 307005340,
                arrayOf(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        val envelope = JSONObject()
        // The error envelope always carries code -1 and no headers key, whatever code was passed;
        // the passed code survives only as a message fallback.
        envelope.put("code", -1)
        envelope.put("data", JSONObject.NULL)
        // Example: reject("E1", null) gives message "E1", and two nulls give an empty string.
        envelope.put("message", message ?: code ?: "")
        // Uses the single-string reject, so the JSON error text arrives as the rejection message.
        promise.reject(envelope.toString())
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(code, message, throwable), this, changeQuickRedirect, false, 307005341,
                arrayOf(String::class.java, String::class.java, Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        // Falls back to the throwable's message and then takes the envelope path; the throwable
        // itself is not passed on.
        reject(code, message ?: throwable?.message)
    }

    /**
     * This is the same object as promise; the forwarding overloads use this name, while the
     * envelope paths use promise directly.
     */
    private val delegate: Promise = promise

    companion object {
        /**
         * A static hook that every override reads on each call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
