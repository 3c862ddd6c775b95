/*
 * Decorates a Promise so that only resolve carries logic. resolve inspects the result map and
 * either settles the wrapped promise itself or hands that promise to the module. Every reject
 * overload forwards its arguments unchanged to the same wrapped promise, so errors bypass the
 * granted and denied mapping entirely.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/**
 * 权限查询桥接适配器，将权限结果转换为旧版 Promise 返回值。
 *
 * 作用：
 * 旧版 JS 侧期望权限查询结果以 Promise 形式返回（resolve "granted"/"denied"）。
 * 此类实现 [Promise] 接口，接收权限结果对象，并将其转译为旧版 Promise resolve 调用：
 * - 若授权成功（`success = true`）→ resolve "granted"
 * - 若被永久拒绝（`permanentlyDenied = true`）→ 调用 [LXAPPRNModule.showLegacyPermissionSettings]
 * - 其它情况 → resolve "denied"
 * 其余 reject 调用原样转发给原始 Promise。
 *
 * 属性说明：
 * - promise：原始 RN Promise，最终由本适配器 resolve。
 * - module：[LXAPPRNModule] 实例，权限被永久拒绝时调用其 showLegacyPermissionSettings。
 * - permission：触发权限请求的权限名，传给 showLegacyPermissionSettings。
 */
class PermissionPromise(private val promise: Promise, private val module: LXAPPRNModule, private val permission: String) : Promise {
    /**
     * The interface still declares this deprecated overload, so it must be overridden; it forwards
     * only the message, with no code added here.
     */
    @Deprecated(
        message = "Prefer passing a module-specific error code to JS. Using this method will pass the\n        error code EUNSPECIFIED",
        replaceWith = ReplaceWith(expression = "reject(code, message)")
    )
    override fun reject(message: String) {
        promise.reject(message)
    }

    override fun resolve(value: Any?) {
        // A null or non-map value leaves result null, which fails both checks below and resolves
        // "denied".
        val result = value as? ReadableMap
        // success is checked first, so a map with both success and permanentlyDenied true still
        // resolves "granted".
        if (result?.getBoolean("success") == true) { // 授权成功
            promise.resolve("granted")
        } else if (result != null && result.hasKey("permanentlyDenied") && result.getBoolean("permanentlyDenied")) { // 权限被永久拒绝
            // The wrapped promise is passed on instead of this wrapper, so the settings flow
            // settles the caller directly, and this branch resolves nothing itself.
            module.showLegacyPermissionSettings(permission, promise)
        } else {
            promise.resolve("denied")
        }
    }

    /**
     * The overloads below keep the argument order and pass nulls through exactly as received.
     */
    override fun reject(code: String?, throwable: Throwable?) {
        promise.reject(code, throwable)
    }

    override fun reject(code: String?, message: String?) {
        promise.reject(code, message)
    }

    override fun reject(code: String?, message: String?, userInfo: WritableMap) {
        promise.reject(code, message, userInfo)
    }

    override fun reject(code: String?, userInfo: WritableMap) {
        promise.reject(code, userInfo)
    }

    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap) {
        promise.reject(code, throwable, userInfo)
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?) {
        promise.reject(code, message, throwable)
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
        promise.reject(code, message, throwable, userInfo)
    }

    override fun reject(throwable: Throwable) {
        promise.reject(throwable)
    }

    override fun reject(throwable: Throwable, userInfo: WritableMap) {
        promise.reject(throwable, userInfo)
    }
}
