/*
 * Decides how web pages are handled: it reads a gray-config switch for the whitelist, matches a
 * URL's host against configured domains, judges whether a page title is really a URL, and sends a
 * page-view tracking event. Each function stands alone and reads the shared config or tracker
 * singletons on every call.
 */
package com.velveria.oc.m01.web

import android.text.TextUtils
import com.prilania.android.config.ConfigManager
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.view.webview.WebHostUtil
import logging3.AppLogger
import java.util.HashMap

object WebUtils {

    @JvmStatic
    fun isAndroidWebWhitelistClosed(): Boolean {
        try {
            val obj = LXGrayConfigManager.instance.getRules()?.get("androidWebWhitelistClose")
            if (null != obj) {
                // The string "1", or any value whose text parses as "true" regardless of case,
                // counts as closed; "0" or "yes" count as open.
                return "1" == obj || java.lang.Boolean.parseBoolean(obj.toString())
            }
            // 未配置时视为未关闭
            return false
        } catch (e: Exception) {
            // Any failure while reading the config is logged and treated as not closed.
            AppLogger.errorFormat(e.message, e)
            return false
        }
    }

    @JvmStatic
    fun isTitleUrlMatch(url: String?, webTitle: String?): Boolean {
        if (webTitle.isNullOrEmpty() || url.isNullOrEmpty()) {
            return false
        }
        if (webTitle.startsWith("http")) {
            return true
        }
        // 标题形如域名且包含在url中
        return webTitle.contains(".") && webTitle.let { url.contains(it) }
    }

    @JvmStatic
    fun isInWhitelist(url: String?): Boolean {
        // A null or empty url counts as whitelisted.
        if (TextUtils.isEmpty(url)) {
            return true
        }
        // The config value holds semicolon-separated domains, and a missing value falls back to a
        // single default domain.
        val host = ConfigManager.getInstance().getString("app", WebConstants.urlWhiteListKey)?.split(";") ?: mutableListOf(".company.example")
        for (domain in host) {
            if (WebHostUtil.matchesHost(url, domain)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun trackPageView(url: String?) {
        val map = HashMap<String, String?>()
        map["url"] = url
        TrackerManager.getInstance().trackEventWithData("p_community_U1Q7zbKH23", map)
    }

}
