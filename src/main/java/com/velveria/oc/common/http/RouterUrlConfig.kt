/*
 * Keeps a pair of router URLs in the app info store from ServiceManager, and resolves a list of
 * candidate URLs from remote config or from a default. saveRouterUrls writes both keys together,
 * or calls clearRouterUrls to remove both, so getRouterUrl and getRouterUrlVin read them back as a
 * pair. resolveUrls prefers the config entry multiUnitRouterUrl_android and falls back to the
 * caller's default, splitting either one through splitUrls. Each method first calls
 * PatchProxy.proxy with its own id; when the result isSupported, it returns that result and skips
 * its own body.
 */
package com.velveria.oc.common.http

import com.velveria.oc.m01.common.manager.ServiceManager
import com.prilania.android.config.ConfigManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

object RouterUrlConfig {
    /**
     * Passed to every PatchProxy.proxy call below; the static methods pass a null receiver and
     * true, while splitUrls passes this and false.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun clearRouterUrls() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                null as Any?,
                changeQuickRedirect,
                true,
                5018185,
                arrayOfNulls(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        val appInfo = ServiceManager.getInstance().appInfo
        appInfo.remove("common_multiunit_http_router_url")
        appInfo.remove("common_multiunit_http_router_url_vin")
    }

    @JvmStatic
    fun getRouterUrl(): String? {
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            null as Any?,
            changeQuickRedirect,
            true,
            5018182,
            arrayOfNulls(0),
            String::class.java
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else {
            // Returns null when the key was never saved or has since been cleared.
            ServiceManager.getInstance().appInfo
                .getString("common_multiunit_http_router_url", null)
        }
    }

    @JvmStatic
    fun getRouterUrlVin(): String? {
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            null as Any?,
            changeQuickRedirect,
            true,
            5018183,
            arrayOfNulls(0),
            String::class.java
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else {
            ServiceManager.getInstance().appInfo
                .getString("common_multiunit_http_router_url_vin", null)
        }
    }

    @JvmStatic
    fun resolveUrls(defUrl: String): List<String?>? {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(defUrl),
            null as Any?,
            changeQuickRedirect,
            true,
            5018180,
            arrayOf(String::class.java),
            List::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as MutableList<String?>?
        } else {
            val configString = ConfigManager.getInstance()
                .getString("app", "multiUnitRouterUrl_android")
            // A null or empty config string gives null here, which sends resolution to the default
            // below.
            val list = if (configString == null || configString.length == 0) null else splitUrls(
                    configString
                )
            // Falls back to defUrl only when list is null; a config value such as "," yields an
            // empty, non-null list, and that empty list is returned.
            return list ?: splitUrls(defUrl)
        }
    }

    @JvmStatic
    fun saveRouterUrls(url: String?, urlVin: String?) {
        if (PatchProxy.proxy(
                arrayOf(url, urlVin),
                null as Any?,
                changeQuickRedirect,
                true,
                5018184,
                arrayOf(String::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Both values must be non-empty to be stored; for example, url "a" with urlVin "" removes
        // both saved keys rather than keeping half a pair.
        if (url != null && url.length != 0 && urlVin != null && urlVin.length != 0) {
            val appInfo = ServiceManager.getInstance().appInfo
            appInfo.setString("common_multiunit_http_router_url", url)
            appInfo.setString("common_multiunit_http_router_url_vin", urlVin)
        } else {
            clearRouterUrls()
        }
    }

    private fun splitUrls(urls: String): MutableList<String?>? {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(urls),
            this,
            changeQuickRedirect,
            false,
            5018181,
            arrayOf(String::class.java),
            List::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as MutableList<String?>?
        } else {
            try {
                val list: MutableList<String?> =
                    mutableListOf()
                // Empty pieces are dropped, so "h1,,h2," gives [h1, h2]; pieces are not trimmed,
                // so any spaces stay part of a URL.
                val objects = urls.split(",")
                for (element in objects) {
                    if (element.isNotEmpty()) {
                        list.add(element)
                    }
                }
                return list
            } catch (e: Exception) {
                // Any exception is logged and becomes null; for a null config list, resolveUrls
                // then tries defUrl.
                AppLogger.errorFormat(e.message, e)
                return null
            }
        }
    }
}
