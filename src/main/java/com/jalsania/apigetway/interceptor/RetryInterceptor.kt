/*
 * Sends a request down the rest of the OkHttp chain again while the response is not successful
 * (status outside 200–299), for up to maxRetry extra attempts, and returns the last response.
 * intercept loops on isResponseOk, and an exception thrown by proceed is not caught here.
 */
package com.jalsania.apigetway.interceptor

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import okhttp3.Interceptor
import okhttp3.Response

/**
 * maxRetry counts retries after the first call, so maxRetry = 2 allows at most three calls. Zero
 * or a negative value means a single call.
 */
class RetryInterceptor(private val maxRetry: Int) : Interceptor {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * @param response The response to examine
     * @return whether the response is successful.
     */
    @Suppress("KDocUnresolvedReference")
    private fun isResponseOk(response: Response): Boolean {
        // If the patch proxy supports the call, its Boolean is used instead of
        // response.isSuccessful.
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5020753, arrayOf<Class<*>>(Response::class.java), Boolean::class.javaPrimitiveType)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        return response.isSuccessful
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(chain), this, changeQuickRedirect, false, 5020752, arrayOf<Class<*>>(Interceptor.Chain::class.java), Response::class.java)
        if (patchProxy.isSupported) {
            return patchProxy.result as Response
        }
        var tryCount = 0
        var response = chain.proceed(chain.request())
        // With maxRetry = 2 and three 500 responses, tryCount goes 0→1→2 and the loop stops. The
        // third 500 is returned to the caller open.
        while (!isResponseOk(response) && tryCount < maxRetry) {
            tryCount++
            response.close()
            // chain.request() gives the same request each time, so each retry resends it
            // unchanged.
            response = chain.proceed(chain.request())
        }
        return response
    }
}
