/*
 * Turns router requests into web page navigation. Each handler logs its params and builds a link,
 * and openWebView makes that link absolute against the web host before passing it to
 * RouterDispatch.dispatchUrl. invokeHttpHeaders is the exception: it answers the callback directly
 * with a copy of its params.
 */
package com.prilania.router

import com.prilania.shell.react.navigation.NavigationRouter
import logging.Logger
import org.json.JSONObject

object LXRouterDispatcherHTML {

    private const val TAG: String = "LXRouterDispatcherHTML"

    fun invokeCarDetail(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeCarDetail(params=$params)")
        val urlQuery = params.optString("urlQuery").takeIf { it.isNotEmpty() }
        val query = params.optString("query").takeIf { it.isNotEmpty() }
        // An empty value counts as absent, and urlQuery wins over query. The value is appended
        // as-is, so it must bring its own "&", e.g. "&id=5" gives "product/one.html?type=2&id=5".
        val path = "product/one.html?type=2" + (urlQuery ?: query ?: "")
        openWebView(path, callback)
    }

    fun invokeHttpHeaders(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeHttpHeaders(params=$params)")
        // Rebuilding from toString hands back a separate JSONObject, not params itself.
        RouterDispatch.success(callback, JSONObject(params.toString()))
    }

    fun invokeWebView(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeWebView(params=$params)")
        // optString yields "" when url is missing, which resolves below to the bare host with a
        // trailing slash.
        val url = params.optString("url")
        openWebView(url, callback)
    }

    // Relative links are resolved against the web host; absolute http(s)/file links are kept as they are
    private fun openWebView(link: String, callback: Function2<JSONObject, Throwable, Unit>) {
        val target = when {
            link.startsWith("http://") || link.startsWith("https://") || link.startsWith("file://") -> link
            // Example: "/a.html" is joined directly to the host, while "a.html" takes the else
            // branch and gets a slash inserted.
            link.startsWith("/") -> "https://www.automaker.example$link"
            else -> "https://www.automaker.example/$link"
        }
        RouterDispatch.dispatchUrl(target, JSONObject(), callback)
    }
}
