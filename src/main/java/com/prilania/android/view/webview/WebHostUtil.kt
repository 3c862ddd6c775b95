package com.prilania.android.view.webview

import androidx.annotation.Keep
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object WebHostUtil {
    /**
     * Split once, on first read of hosts; later changes to hostsConfig are ignored.
     */
    private val hostsLazy: Lazy<List<String>> = lazy {
        hostsConfig.split(";")
    }

    @Keep
    var hostsConfig: String = ".prilania.com;.lixiangbx.com"

    val hosts: List<String>
        get() = hostsLazy.value

    // url 的 host 与给定 host 相同或为其子域名时返回 true
    @JvmStatic
    fun matchesHost(url: String?, host: String?): Boolean {
        val h = url?.toHttpUrlOrNull()?.host ?: return false
        if (host.isNullOrEmpty()) return false
        // The leading dot keeps "xlixiang.com" from matching "prilania.com".
        val hostWithDot = if (host.startsWith(".")) host else ".$host"
        return ".$h".endsWith(hostWithDot)
    }
}
