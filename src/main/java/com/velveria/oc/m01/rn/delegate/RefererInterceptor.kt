package com.velveria.oc.m01.rn.delegate

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class RefererInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(chain),
            this,
            changeQuickRedirect,
            false,
            5002002,
            arrayOf<Class<*>>(Interceptor.Chain::class.java),
            Response::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as Response
        }

        var request = chain.request()

        // The suffix starts with a dot, so a.media-host.example matches but media-host.example
        // itself does not. Only matching requests are rebuilt with the "Referer" value; all others
        // go to chain.proceed unchanged.
        if (request.url.host.endsWith(".media-host.example")) {
            AppLogger.infoFormat("add Referer:" + request.url)
            request = request.newBuilder()
                .headers(
                    request.headers.newBuilder().add("Referer", "https://www.carmaker.example").build()
                ).build()
        }
        return chain.proceed(request)
    }

    companion object {
        // Hot-patch hook checked at the start of each method
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
