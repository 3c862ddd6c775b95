/*
 * Gives every SafeTokenVerifier implementation a shared checkSafeToken step. It sends an MfasReq
 * to the user API's verifyMfa call and reports the outcome through SafeTokenCallback, while
 * subclasses still supply verifyToken.
 */
package com.velveria.oc.m01.common.safetoken

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.user.entity.requestbody.MfasReq
import com.jalsania.user.entity.responsebody.MfasRes
import com.velveria.oc.m01.common.manager.ServiceManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class SafeTokenChecker : SafeTokenVerifier {
    fun checkSafeToken(mfasReq: MfasReq, callback: (Boolean, BaseResponse<MfasRes>) -> Unit) {
        if (!PatchProxy.proxy(
                arrayOf(
                    mfasReq,
                    callback
                ), this, changeQuickRedirect, false, 5018375,
                arrayOf(MfasReq::class.java, kotlin.jvm.functions.Function2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // The request runs on the io scheduler and the result arrives on the Android main
            // thread, so the callback may touch UI. checkSafeToken itself returns at once, before
            // any result exists.
            ServiceManager.getInstance().userApi.verifyMfa(mfasReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SafeTokenCallback(callback))
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =null

    }

}
