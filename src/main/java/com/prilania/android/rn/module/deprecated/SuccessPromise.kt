/*
 * Adapts a boolean outcome into a fixed JS reply: resolve forwards "success" to the wrapped
 * promise when it is given Boolean true, and otherwise rejects it with code "-1". Every reject
 * overload passes its arguments straight to the wrapped promise.
 * Each override except the
 * single-string reject first asks PatchProxy, with the shared companion changeQuickRedirect,
 * whether to take over, and returns without running its own body when isSupported is true. The
 * wrapped promise may be null, in which case resolve and the promise-bound rejects do nothing.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * @Description: 结果为 true 时回传 success，否则以 不支持 拒绝
 */
class SuccessPromise(private val promise: Promise?) : Promise {

    @Deprecated(
        "Prefer passing a module-specific error code to JS. Using this method will pass the\n" +
                "        error code EUNSPECIFIED",
        ReplaceWith("reject(code, message)")
    )
    /**
     * This overload has no PatchProxy check, so it always reaches the wrapped promise.
     */
    override fun reject(message: String) {
        promise?.reject(message)
    }

    override fun resolve(value: Any?) {
        // When the hook reports it handled the call, neither resolve nor reject reaches promise.
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307005329,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        // Compares against Boolean true, so only a real true succeeds; false, null, the string
        // "true" and the number 1 all take the reject branch.
        if(true==value) {//相当于如果成功了
            promise?.resolve("success")
        } else {
            // The rejection always uses code "-1" with a fixed message, whatever non-true value
            // arrived.
            promise?.reject("-1", "不支持")
        }
    }

    override fun reject(code: String?, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(code, userInfo), this, changeQuickRedirect, false, 307005335,
                arrayOf(String::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        promise?.reject(code, userInfo)
    }

    override fun reject(code: String?, message: String?, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(code, message, userInfo), this, changeQuickRedirect, false, 307005337,
                arrayOf(String::class.java, String::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        promise?.reject(code, message, userInfo)
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
        if (PatchProxy.proxy(arrayOf(code, message, throwable, userInfo), this, changeQuickRedirect, false, 307005338,
                arrayOf(String::class.java, String::class.java, Throwable::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        promise?.reject(code, message, throwable, userInfo)
    }

    override fun reject(code: String?, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(code, throwable), this, changeQuickRedirect, false, 307005332,
                arrayOf(String::class.java, Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        promise?.reject(code, throwable)
    }

    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(code, throwable, userInfo), this, changeQuickRedirect, false, 307005336,
                arrayOf(String::class.java, Throwable::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        promise?.reject(code, throwable, userInfo)
    }

    override fun reject(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 307005333,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        promise?.reject(throwable)
    }

    override fun reject(throwable: Throwable, userInfo: WritableMap) {
        if (PatchProxy.proxy(arrayOf(throwable, userInfo), this, changeQuickRedirect, false, 307005334,
                arrayOf(Throwable::class.java, WritableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        promise?.reject(throwable, userInfo)
    }

    override fun reject(code: String?, message: String?) {
        if (PatchProxy.proxy(arrayOf(code, message), this, changeQuickRedirect, false, 307005330,
                arrayOf(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Like every reject path, this reports to the wrapped promise, and it keeps
        // the caller's code and message; a null promise makes it a no-op.
        promise?.reject(code, message)
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(code, message, throwable), this, changeQuickRedirect, false, 307005331,
                arrayOf(String::class.java, String::class.java, Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        promise?.reject(code, message, throwable)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
