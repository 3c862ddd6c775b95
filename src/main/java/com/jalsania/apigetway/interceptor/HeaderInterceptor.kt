/*
 * Adds a User-Agent taken from the stored HttpHeaders, plus fixed Accept-Encoding and Accept
 * values, to each OkHttp request that reaches intercept, then passes it down the chain.
 * setHttpHeaders must be called before requests run, or the User-Agent goes out as an empty
 * string.
 */
package com.jalsania.apigetway.interceptor

import com.jalsania.apigetway.entity.HttpHeaders
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Null until setHttpHeaders runs. It is read on each intercept, so a later call changes the
     * User-Agent of later requests only.
     */
    private var httpHeaders: HttpHeaders? = null

    fun setHttpHeaders(httpHeaders: HttpHeaders) {
        // When the patch proxy reports the call as supported, its outcome replaces this body and
        // the field is left unchanged.
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(httpHeaders), this, changeQuickRedirect, false, 5020755, arrayOf(HttpHeaders::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        this.httpHeaders = httpHeaders
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(chain), this, changeQuickRedirect, false, 5020754, arrayOf(Interceptor.Chain::class.java), Response::class.java)
        if (patchProxy.isSupported) {
            return patchProxy.result as Response
        }
        val userAgent = httpHeaders?.x_CHJ_User_Agent
        val request = chain.request()
        // set replaces any header of the same name already on the request instead of adding a
        // second one. A null userAgent becomes "".
        val newHeaders = request.headers.newBuilder()
                .apply {
                    set("User-Agent", userAgent ?: "")
                    set("Accept-Encoding", "gzip")
                    set("Accept", "*/*")
                }
                .build()

        // The method, URL and body of the original request are kept; only its header set is
        // swapped.
        val newRequest = request.newBuilder()
                .headers(newHeaders)
                .build()
        return chain.proceed(newRequest)
    }
}
