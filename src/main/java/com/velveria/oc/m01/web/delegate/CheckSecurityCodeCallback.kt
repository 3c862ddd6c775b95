/*
 * Handles the result of a security-code check. A failure is shown to the user as a toast, and any
 * other result is sent back to the web page through the held CallbackHolder as JSON.
 */
package com.velveria.oc.m01.web.delegate

import com.jalsania.base.utils.ToastUtils
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.view.webview.CallbackHolder
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class CheckSecurityCodeCallback(
    private val function: CallbackHolder?,
) : Function2<Boolean?, String?, Unit> {
    override fun invoke(success: Boolean?, message: String?) {
        if (PatchProxy.proxy(
                arrayOf(success, message),
                this,
                changeQuickRedirect,
                false,
                5003225,
                arrayOf(Boolean::class.javaObjectType, String::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Only an explicit false counts as failure; true and null both reach the else branch.
        if (success == false) {
            ToastUtils.showShortCentered(message)
        } else {
            val map = LinkedHashMap<String, Any?>()
            // Example: the message "1234" is sent as a JSON object whose code is "1234"; with a
            // null holder nothing is sent.
            map["code"] = message
            function?.invokeCallback(JsonUtils2.toJsonString(map))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
