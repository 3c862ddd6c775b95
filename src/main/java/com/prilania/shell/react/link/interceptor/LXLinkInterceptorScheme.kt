/*
 * Second step of the chain: lowercases the scheme and refuses schemes the shell never opens
 * (script, file and data urls), so no later step routes them.
 */
package com.prilania.shell.react.link.interceptor

import android.net.Uri
import com.prilania.shell.react.link.LinkModel
import logging.Logger

class LXLinkInterceptorScheme : LinkInterceptor() {

    override suspend fun doIntercept(model: LinkModel) {
        val url = model.url
        val scheme = runCatching { Uri.parse(url).scheme }.getOrNull() ?: return
        val lower = scheme.lowercase()
        if (lower in REFUSED) {
            Logger.w(TAG, "[Scheme] doIntercept 不支持的 scheme: $scheme")
            model.onError(Exception("[Scheme] unsupported scheme: $scheme"))
            return
        }
        if (lower != scheme) {
            model.url = lower + url.substring(scheme.length)
        }
    }

    private companion object {
        const val TAG = "LXLinkInterceptorScheme"
        val REFUSED = setOf("javascript", "file", "data", "content")
    }
}
