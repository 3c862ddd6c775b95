/*
 * Handles the reply to a JWT update request. On success with a non-empty jwt it stores that jwt
 * through MmkvCredentialStore, and in both the success and failure paths it forwards the response
 * to the optional callback. The store write comes before the callback, so the callback can already
 * read the new jwt from storage.
 */
package com.jalsania.apigetway.security.jwt

import android.content.Context
import android.text.TextUtils
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes
import com.jalsania.apigetway.listener.BaseResponseListener
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.apigetway.utils.MmkvCredentialStore
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class JwtUpdateListener(private val context: Context, private val callback: ((BaseResponse<KeySuiteRes>) -> Unit)?) :
    BaseResponseListener<KeySuiteRes>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSucceed(response: BaseResponse<KeySuiteRes>?) {
        // When the patch proxy supports the call, neither the store write nor the callback
        // happens.
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5020769, arrayOf(BaseResponse::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        // TextUtils.isEmpty treats null and "" as empty, so a null jwt or a failed response skips
        // the write but still reaches the callback.
        if (response != null && response.isSucceed && !TextUtils.isEmpty(response.data.jwt)) {
            // 更新缓存的jwt
            MmkvCredentialStore(context).setJwt(response.data.jwt)
        }
        // With a callback set, a null response throws here from !!. With no callback, the safe
        // call skips the argument, so nothing throws.
        callback?.invoke(response!!)
    }

    override fun onFailed(response: BaseResponse<KeySuiteRes>?) {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5020770, arrayOf(BaseResponse::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        // Failure leaves the stored jwt untouched; the response is only forwarded.
        callback?.invoke(response!!)
    }
}
