/*
 * Stateless URL helpers for the router. They read query parameters, map a file name's
 * dash-separated parts onto named compat parameters, tell whether an entry uses such a file
 * pattern, match .html hosts against a path prefix, and check a URL path against
 * RouterConfig.host.
 */
package com.prilania.android.route.util

import com.prilania.android.util.java.FileNameUtils

import java.util.LinkedHashMap

import app.router2.RouterConfig
import okhttp3.HttpUrl
import app.router3.RouteEntry

object RouterUrlUtils {

    fun parseCompatParams(httpUrl: HttpUrl, compatParamsStr: String): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        val pathName = httpUrl.pathSegments[httpUrl.pathSegments.size - 1]
        val fileName = FileNameUtils.getFileBaseName(pathName)
        val paramNames = compatParamsStr.split(",")
        val paramValues = fileName.split("-")
        // Surplus names or values are dropped: with compatParams "id,page" and a base name
        // "12-34-5", the result is {id=12, page=34}.
        val size = paramValues.size.coerceAtMost(paramNames.size)
        for (i in 0 until size) {
            params[paramNames[i]] = paramValues[i]
        }
        return params
    }

    fun getQueryParams(httpUrl: HttpUrl): Map<String, String?> {
        return LinkedHashMap<String, String?>().apply {
            for (name in httpUrl.queryParameterNames) {
                // For a repeated query name, queryParameter gives the first value.
                this[name] = httpUrl.queryParameter(name)
            }
        }
    }


    /**
     * 通过查看是否有兼容参数列表，来判断是否有 文件 PathPattern
     */
    fun hasPathPattern(methodInfo: RouteEntry): Boolean {
        return !methodInfo.compatParams.isNullOrEmpty()
    }

    /**
     * 是否是这个html名字的规则匹配上
     */
    fun matchesHtmlPath(httpUrl: HttpUrl, path: String, compatParams: String): Boolean {
        if (compatParams.isNotEmpty()) {
            // The extension is taken from the host, not from the path.
            val type = FileNameUtils.getExtension(httpUrl.host)
            // The match is case-sensitive and needs the shortened host to begin with the shortened
            // path: host "detail-12.html" with path "detail.html" compares "detail-12" against
            // "detail" and matches.
            return type?.let { "." + type == ".html" } == true &&
                    httpUrl.host.replace(".html", "")
                        .indexOf(path.replace(".html", ""), 0, false) == 0
        }
        return false
    }

    /**
     * 判断是否是内部URL
     */
    fun isInternalUrl(httpUrl: HttpUrl?): Boolean {
        if (httpUrl == null) return false
        // This is a substring test, so any encoded path containing RouterConfig.host counts as
        // internal.
        return httpUrl.encodedPath.contains(RouterConfig.host)
    }

}
