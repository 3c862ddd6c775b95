/*
 * Supplies a list of fully qualified class names, built as a fresh mutable list on each call
 * unless the proxy hook answers first.
 */
package com.velveria.oc.business.common.config

import androidx.annotation.Keep
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

@Keep
class JsBridgeConfig {
    @Keep
    fun getJsBridgePackageList(): MutableList<String> {
        // When the proxy reports it handled the call, its result is returned as is and the
        // built-in list below is skipped.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5018093, arrayOf(), MutableList::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MutableList<String>
        }
        return arrayListOf(
            "com.velveria.oc.m01.helper.JsBridgeActionInject",
            "com.velveria.oc.m01.web.delegate.WebHandlerDelegate",
            "com.velveria.oc.m01.business.user.ui.webview.JsBridgeAccountActionInject"
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
