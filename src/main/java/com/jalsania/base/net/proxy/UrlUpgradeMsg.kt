package com.jalsania.base.net.proxy

/**
 * Holds a URL together with its method name and upgrade message.
 */
 data class UrlUpgradeMsg(
    private val url: String?, // 请求的url
    private val method: String?, // url方法名
    private val msg: String? // 升级msg
) {
    // 方法：获取请求的URL
    fun getRequestUrl(): String? {
        // Any of the three fields may be null, so callers must handle a missing URL, method or
        // message.
        return url
    }

    // 方法：获取URL方法名
    fun getRequestMethod(): String? {
        return method
    }

    // 方法：获取升级消息
    fun getMessage(): String? {
        return msg
    }
}
