package com.velveria.oc.m01.rn.delegate

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger
import okhttp3.e0_2
import okhttp3.u_2
import java.io.IOException

class RefererInterceptor : u_2 {
    @Throws(IOException::class)
    override fun intercept(chain: u_2.a_2): e0_2 {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(chain),
            this,
            changeQuickRedirect,
            false,
            5002002,
            arrayOf<Class<*>>(u_2.a_2::class.java),
            e0_2::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as e0_2
        }

        var request = chain.request()

        // The suffix starts with a dot, so a.media-host.example matches but media-host.example
        // itself does not. Only matching requests are rebuilt with the "Referer" value; all others
        // go to chain.c unchanged.
        if (request.q().F().endsWith(".media-host.example")) {
            AppLogger.infoFormat("add Referer:" + request.q())
            request = request.n()
                .o(
                    request.k().h().b("Referer", "https://www.carmaker.example").i()
                ).b()
        }
        return chain.c(request)
    }

    companion object {
        // Hot-patch hook checked at the start of each method
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
