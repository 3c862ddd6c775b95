/*
 * Unwraps the body of a resolved ReadableMap and resolves the wrapped promise with that decoded
 * value alone; any other value passes through unchanged. Decoding follows the body's ReadableType.
 * A null body becomes an empty map, booleans stay boolean and numbers become Double. Maps and
 * arrays are passed on as the bridge returns them, and strings that look like JSON objects or
 * arrays are parsed. Every reject overload forwards unchanged to delegate, which is the wrapped
 * promise. All overrides except the single-string reject first ask PatchProxy, with the shared
 * changeQuickRedirect, whether to take over, and return early when it reports isSupported.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import json.toList
import json.toMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * 包装 Promise，resolve 时若结果是含 body 的 ReadableMap，则按 body 的类型解析后返回：
 * - 字符串：尝试解析为 JSON，失败则保留原始字符串
 * - 其他情况：直接返回原值
 */
class BodyDecodingPromise(private val promise: Promise) : Promise {

    /**
     * An alias of promise used by the reject overloads; both names refer to the same object.
     */
    private val delegate: Promise = promise

    @Deprecated(
        "Prefer passing a module-specific error code to JS. Using this method will pass the\n" +
                "        error code EUNSPECIFIED",
        ReplaceWith("reject(code, message)")
    )
    override fun reject(message: String) {
        // This overload has no PatchProxy check.
        delegate.reject(message)
    }

    override fun resolve(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307005349,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only the body is kept, so statusCode, headers and any other keys of the map are dropped;
        // a map without a body key is resolved whole by the fallthrough below.
        if (value is ReadableMap && value.hasKey("body")) {
            // The Dynamic is read fully before the finally block recycles it. recycle runs even
            // when a conversion throws, and such an exception leaves promise unresolved.
            val d = value.getDynamic("body")
            val decoded: Any? = try {
                when (d.type) {
                    // A JSON null body gives an empty map rather than null.
                    ReadableType.Null -> JSONObject().toMap()
                    ReadableType.Boolean -> d.asBoolean()
                    // Integers lose their type, so 7 arrives as 7.0.
                    ReadableType.Number -> d.asDouble()
                    ReadableType.String -> {
                        val raw = d.asString()
                        // Trimming only picks the parser; the fallback returns the untrimmed raw
                        // text.
                        val trimmed = raw?.trim()
                        runCatching {
                            // Example: " {\"a\":1}" is parsed to a map, "[1," fails and returns
                            // raw, "ok" is returned as is, and an empty or blank string gives an
                            // empty map.
                            when {
                                trimmed.isNullOrEmpty() -> JSONObject().toMap()
                                trimmed.startsWith("{") -> JSONObject(trimmed).toMap()
                                trimmed.startsWith("[") -> JSONArray(trimmed).toList()
                                else -> raw
                            }
                        }.getOrElse { raw }
                    }
                    // Map and array bodies are not converted, so JS receives them in bridge form.
                    ReadableType.Map -> d.asMap()
                    ReadableType.Array -> d.asArray()
                }
            } finally {
                d.recycle()
            }
            // Returns straight after, so the pass-through resolve below never runs a second time.
            promise.resolve(decoded)
            return
        }
        // Non-map values, null included, reach JS unchanged.
        promise.resolve(value)
    }

    override fun reject(code: String?, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(code, userInfo), this, changeQuickRedirect, false, 307005355,
                arrayOf(String::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, userInfo)
    }

    override fun reject(code: String?, message: String?) {
        if (PatchProxy.proxy(arrayOf(code, message), this, changeQuickRedirect, false, 307005350,
                arrayOf(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, message)
    }

    override fun reject(code: String?, message: String?, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(code, message, userInfo), this, changeQuickRedirect, false, 307005357,
                arrayOf(String::class.java, String::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, message, userInfo)
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(code, message, throwable), this, changeQuickRedirect, false, 307005352,
                arrayOf(String::class.java, String::class.java, Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, message, throwable)
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
        if (PatchProxy.proxy(arrayOf(code, message, throwable, userInfo), this, changeQuickRedirect, false, 307005358,
                arrayOf(String::class.java, String::class.java, Throwable::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, message, throwable, userInfo)
    }

    override fun reject(code: String?, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(code, throwable), this, changeQuickRedirect, false, 307005351,
                arrayOf(String::class.java, Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, throwable)
    }

    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(code, throwable, userInfo), this, changeQuickRedirect, false, 307005356,
                arrayOf(String::class.java, Throwable::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(code, throwable, userInfo)
    }

    override fun reject(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 307005353,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(throwable)
    }

    override fun reject(throwable: Throwable, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(throwable, userInfo), this, changeQuickRedirect, false, 307005354,
                arrayOf(Throwable::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.reject(throwable, userInfo)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
