/*
 * Fourth step of the chain: when the link's path has no route of its own, a route for the same
 * path without its trailing slash or in lower case is taken, and the link's path is set to it
 * (the query stays).
 */
package com.prilania.shell.react.link.interceptor

import android.net.Uri
import com.prilania.shell.react.link.LinkModel
import logging.Logger
import rj.ActivationHelper

class LXLinkInterceptorRouteMatch : LinkInterceptor() {

    override suspend fun doIntercept(model: LinkModel) {
        val uri = runCatching { Uri.parse(model.url) }.getOrNull() ?: return
        val path = uri.path?.takeIf { it.isNotEmpty() } ?: return
        val link = ActivationHelper.universalLink()
        if (link.routeItemForPath(path) != null) return
        val candidates = listOf(path.trimEnd('/'), path.lowercase(), path.trimEnd('/').lowercase())
            .filter { it.isNotEmpty() && it != path }
            .distinct()
        for (candidate in candidates) {
            if (link.routeItemForPath(candidate) != null) {
                Logger.info(TAG, "[RouteMatch] doIntercept $path -> $candidate")
                model.url = uri.buildUpon().path(candidate).build().toString()
                return
            }
        }
    }

    private companion object {
        const val TAG = "LXLinkInterceptorRouteMatch"
    }
}
