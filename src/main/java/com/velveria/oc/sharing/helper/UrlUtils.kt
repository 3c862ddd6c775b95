/*
 * Merges query parameters from a second URL into an original URL using OkHttp's HttpUrl, where
 * parameters already in the original take priority.
 */
package com.velveria.oc.sharing.helper

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 链接工具类
 */
object UrlUtils {

    /**
     * originUrlStr:"https://host.example/order?name=a&age=1"
     * shortUrlStr:"https://host.example/order?age=10&gender=male"
     * 将二者的参数合并达成目标：
     * "https://host.example/order?name=a&age=1&gender=male"
     */
    @JvmStatic
    fun mergeUrlParams(originUrlStr: String?, shortUrlStr: String?): String? {
        var urlWithRealParams: String? = originUrlStr
        // toHttpUrl throws on a string that is not a valid http or https URL, so malformed input
        // fails here.
        val originUrl = originUrlStr?.toHttpUrl()
        val shortUrl = shortUrlStr?.toHttpUrl()
        // If either string is null, the original string is returned unchanged.
        if (originUrl != null && shortUrl != null) {
            val urlBuilder = originUrl.newBuilder()
            val paramNameSet = shortUrl.queryParameterNames
            paramNameSet.forEach { paramName ->
                val currentParamValue = originUrl.queryParameter(paramName)
                // queryParameter also returns null for a name that is present without a value (as
                // in "?flag"), so such a name is added again from the short URL. Only the first
                // value of each name in the short URL is copied.
                if (currentParamValue == null) {
                    urlBuilder.addQueryParameter(paramName, shortUrl.queryParameter(paramName))
                }
            }
            urlWithRealParams = urlBuilder.build().toString()
        }
        return urlWithRealParams
    }
}
