/*
 * Callback for a key-suite response that passes a JWT string to callBack. It uses the jwt in the
 * response when the response succeeded and that jwt is not blank; otherwise it uses the one
 * Iot2JwtManager.getJwt returns for the context.
 */
package com.jalsania.apigetway.security.jwt

import android.content.Context
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes
import com.jalsania.apigetway.response.BaseResponse
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class GetJwtListener(private val callBack: (String) -> Unit, private val context: Context) :
    (BaseResponse<KeySuiteRes>) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(keySuiteRes: BaseResponse<KeySuiteRes>) {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(keySuiteRes), this, changeQuickRedirect, false, 5020768, arrayOf(BaseResponse::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        if (keySuiteRes.isSucceed && !keySuiteRes.data.jwt.isNullOrBlank()) {
            callBack(keySuiteRes.data.jwt)
        } else {
            // If getJwt yields null, the !! throws NullPointerException and callBack is not
            // invoked.
            callBack(Iot2JwtManager.getJwt(context)!!)
        }
    }
}
