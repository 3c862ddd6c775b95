package com.prilania.shell.react.module

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap

/**
 * A Promise for native callers of the bridge modules: a resolve hands its value to [onResolve], any
 * reject hands its code and message to [onReject]. With no handlers the outcome is dropped.
 */
class ResultCallback @JvmOverloads constructor(
    private val onResolve: (Any?) -> Unit = {},
    private val onReject: (String?, String?) -> Unit = { _, _ -> },
) : Promise {

    override fun resolve(value: Any?) = onResolve(value)

    override fun reject(code: String, message: String?) = onReject(code, message)

    override fun reject(code: String, throwable: Throwable?) = onReject(code, throwable?.message)

    override fun reject(code: String, message: String?, throwable: Throwable?) = onReject(code, message ?: throwable?.message)

    override fun reject(throwable: Throwable) = onReject(null, throwable.message)

    override fun reject(throwable: Throwable, userInfo: WritableMap) = onReject(null, throwable.message)

    override fun reject(code: String, userInfo: WritableMap) = onReject(code, null)

    override fun reject(code: String, throwable: Throwable?, userInfo: WritableMap) = onReject(code, throwable?.message)

    override fun reject(code: String, message: String?, userInfo: WritableMap) = onReject(code, message)

    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) =
        onReject(code, message ?: throwable?.message)

    @Deprecated("Prefer passing a code")
    override fun reject(message: String) = onReject(null, message)
}
