/*
 * Holds a callback result made of a string code, an optional message and an optional data map, and
 * serializes the whole object to JSON.
 */
package com.prilania.android.route.bean

import com.prilania.android.util.java.JsonUtils2

open class RouterCallbackResult(
    code: String,
    message: String?,
    data: Map<String, Any?>?
) {
    companion object {
        const val KEY_CODE = "code"
        const val KEY_MESSAGE = "message"
        const val KEY_DATA = "data"
        // 成功回调
        const val CODE_SUCCESS = "0"
        // 取消回调
        const val CODE_CANCEL = "1"
        // 失败回调
        const val CODE_FAILURE = "-1"
    }

    open var code: String = code
        set(value) {
            field = value
        }
    open var message: String? = message
    open var data: Map<String, Any?>? = data

    /**
     * Falls back to "{}" when the serializer returns null.
     */
    fun toJsonString(): String = JsonUtils2.toJsonString(this) ?: "{}"
}
