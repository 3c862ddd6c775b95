/*
 * Turns the reply of an MFA verification request into one call of the wrapped callback, with a
 * Boolean verdict and the raw response. Failures reported by the base subscriber go on as false.
 * Successes go on as true only when the payload holds a non-empty safeToken.
 */
package com.velveria.oc.m01.common.safetoken

import android.text.TextUtils
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.user.entity.responsebody.MfasRes
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * The wrapped callback gets the response in both outcomes, so a caller can read the code and data
 * even when the verdict is false.
 */
class SafeTokenCallback(private val callback: (Boolean, BaseResponse<MfasRes>) -> Unit) : HttpResponseSubscriber<MfasRes>() {
    override fun onAmFailed(response: BaseResponse<MfasRes>) {
        // The body, and so the callback, runs only when PatchProxy.proxy does not report
        // isSupported.
        if (!PatchProxy.proxy(
                arrayOf(
                    response
                ), this, changeQuickRedirect, false, 5018374,
                arrayOf(BaseResponse::class.java),
                Void.TYPE
            ).isSupported
        ) {
            callback.invoke(false, response)
        }
    }

    override fun onAmSucceed(response: BaseResponse<MfasRes>) {
        if (!PatchProxy.proxy(
                arrayOf(
                    response
                ), this, changeQuickRedirect, false, 5018373,
                arrayOf(BaseResponse::class.java),
                Void.TYPE
            ).isSupported
        ) {
            when {
                // All four checks must pass: code 0, non-null data, non-null mfaTokenApiVo and a
                // non-empty safeToken. For example, code 0 with an empty safeToken still yields
                // false.
                response.code == 0 && response.data != null && response.data!!.mfaTokenApiVo != null && !TextUtils.isEmpty(
                    response.data!!.mfaTokenApiVo.safeToken
                ) -> {
                    callback.invoke(true, response)
                }
                else                                          -> {
                    callback.invoke(false, response)
                }
            }
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =null

    }
}
