/*
 * Decides how a link will be opened: as a React view, as a function call or as a WebView. It
 * records the result on the LinkModel by setting its type, url, extra and error. doIntercept looks
 * up a route item by the URI path and merges that route's params and remote storage values into
 * model.params. It then runs the React, function and web checks in that order, and the first check
 * that returns true ends the interception. If no check matches, the model keeps its existing type.
 */
package com.prilania.shell.react.link.interceptor

import ak.AppMetaLookup
import android.net.Uri
import com.prilania.shell.react.delegate.LXReactStorageType
import com.prilania.shell.react.link.LinkModel
import com.prilania.shell.react.link.LinkModelType
import com.prilania.shell.react.link.RouteItem
import org.json.JSONObject
import logging.Logger
import rj.ActivationHelper

/**
 * 检查制定链接类型
 */
internal class LXLinkInterceptorTypeCheck : LinkInterceptor() {

    private val logTag = "LXLinkInterceptorTypeCheck"

    override suspend fun doIntercept(model: LinkModel) {
        val linkUrl = model.url
        // An unparsable URL or a URL without a path gives a null routeItem. In that case only the
        // prefix rules in the checks can match.
        val uri = try { Uri.parse(linkUrl) } catch (_: Exception) { null }
        val path = uri?.path

        val routeItem = if (path != null) {
            ActivationHelper.universalLink().routeItemForPath(path)
        } else {
            null
        }

        Logger.d(logTag, "[TypeCheck] doIntercept 开始检查链接类型: $linkUrl path=$path routeItem=$routeItem")

        // Merging has to happen before the checks. checkReactView reads bundleName and moduleName
        // from model.params, and checkWebView reads "url" from it.
        mergeRouteParams(routeItem, model)

        if (checkReactView(linkUrl, routeItem, model)) return
        if (checkFunctionCall(linkUrl, routeItem, model)) return
        if (checkWebView(linkUrl, routeItem, model)) return

        Logger.d(logTag, "[TypeCheck] doIntercept 未能确定链接类型，保持 Unknown link=$linkUrl")
    }

    // -------------------------------------------------------------------------
    // 私有辅助方法
    // -------------------------------------------------------------------------

    /** 为既无 scheme 也无 host 的地址补全默认域名 */
    private fun normalizeWebUrl(url: String): String {
        val uri = try { Uri.parse(url) } catch (_: Exception) { null }
        // The default domain is added only when the URL has neither a scheme nor a host. For
        // example, base "B/" and "page/a" give "B/page/a". A URL like "//cdn/x" instead takes the
        // base's scheme, or "https" if the base has none.
        if (uri?.scheme.isNullOrEmpty() && (uri?.host.isNullOrEmpty() || url.startsWith("//"))) {
            val delegate = ActivationHelper.getEnvironmentDelegate()
            val baseUrl = delegate?.getBaseUrl(delegate.getEnvironment()) ?: ""
            // With no base URL configured for the current environment, the address is returned
            // unchanged.
            if (baseUrl.isEmpty()) {
                return url
            }
            if (url.startsWith("//")) {
                return (Uri.parse(baseUrl).scheme ?: "https") + ":" + url
            }
            return baseUrl.trimEnd('/') + "/" + url.trimStart('/')
        }
        return url
    }

    /** 将值中的 {key} 占位符替换为参数表中对应的值 */
    private fun replacePlaceholders(value: String, params: Map<String, String>): String {
        // The value goes through resolveValue first, and then each {key} is substituted in a
        // single pass.
        var result = resolveValue(value)
        // Substitution follows the map's iteration order. With params {a:"{b}", b:"1"}, the value
        // "{a}" becomes "1" only if a is visited before b; otherwise "{b}" is left in the result.
        for ((key, paramValue) in params) {
            val placeholder = "{$key}"
            if (result.contains(placeholder)) {
                result = result.replace(placeholder, paramValue)
            }
        }
        return result
    }

    /**
     * 将路由配置中的 params 和 storageKeys 合并到 model.params 中，
     * 然后统一对所有参数值执行占位符替换。
     */
    private fun mergeRouteParams(routeItem: RouteItem?, model: LinkModel) {
        routeItem?.let {
            it.params?.let { params ->
                params.keys().forEach { key ->
                    val value = params.opt(key)
                    // JSON null entries are skipped. Other values are stringified, so the number 1
                    // becomes "1". A route param overwrites a link param with the same key.
                    if (value != null && value != JSONObject.NULL) {
                        model.params[key] = replacePlaceholders(value.toString(), model.params)
                    }
                }
            }
            it.storageKeys?.let { storageKeys ->
                storageKeys.keys().forEach { key ->
                    val storageKey = storageKeys.optString(key)
                    // An empty storage key is ignored. If the REMOTE config has no value for the
                    // key, any existing param of that name stays as it was.
                    if (storageKey.isNotEmpty()) {
                        val storageValue = rj.ActivationHelper
                            .configDelegate()
                            ?.readSync(LXReactStorageType.REMOTE, storageKey)
                            ?.toString()
                        if (storageValue != null) {
                            model.params[key] = replacePlaceholders(storageValue, model.params)
                        }
                    }
                }
            }

            // Iterating over a toMap() snapshot allows writing into model.params inside the loop.
            // This last pass resolves placeholders again across every param, including those that
            // came from the link itself.
            for ((key, value) in model.params.toMap()) {
                model.params[key] = replacePlaceholders(value, model.params)
            }
        }
    }

    /** 检查是否为 function:// 协议或 function 类路由，命中则标记并返回 true */
    private fun checkFunctionCall(linkUrl: String, routeItem: RouteItem?, model: LinkModel): Boolean {
        if (linkUrl.startsWith("function://")) {
            model.url = linkUrl.replace("function://", "LX://")
            model.type = LinkModelType.FUNCTION_CALL
            Logger.d(logTag, "[TypeCheck] checkFunctionCall 确定为 FunctionCall 类型 (function://)")
            return true
        }
        // A matched route that is neither React nor Web counts as a function call. Its target
        // replaces the URL, or the original link is kept when the target is null.
        if (routeItem != null && !routeItem.isReact && !routeItem.isWeb) {
            model.url = routeItem.target ?: linkUrl
            model.type = LinkModelType.FUNCTION_CALL
            Logger.d(logTag, "[TypeCheck] checkFunctionCall 确定为 FunctionCall 类型: ${routeItem.target}")
            return true
        }
        return false
    }

    /** 检查是否为 ReactNative 链接，命中则补全 bundleName/moduleName 并返回 true */
    private suspend fun checkReactView(linkUrl: String, routeItem: RouteItem?, model: LinkModel): Boolean {
        // 提取 bundleName/moduleName
        val bundleName: String?
        val moduleName: String?
        val source: String

        when {
            // react:// 协议：react://bundleName/moduleName
            linkUrl.startsWith("react://") -> {
                val parts = linkUrl.removePrefix("react://").substringBefore('?').split("/")
                bundleName = parts.getOrNull(0)?.takeIf { it.isNotEmpty() }
                moduleName = parts.getOrNull(1)?.takeIf { it.isNotEmpty() }
                source = "react://"
                // A missing bundle still marks the model as REACT_VIEW, with the error attached,
                // and returns true. This stops the function and web checks from reclassifying the
                // link.
                if (bundleName == null) {
                    Logger.w(logTag, "[TypeCheck] checkReactView 无法提取 bundleName")
                    model.type = LinkModelType.REACT_VIEW
                    model.error = Exception("[TypeCheck] checkReactView react:// 无法提取 bundleName")
                    return true
                }
            }
            linkUrl.contains("/miniapp/") -> {
                // 链接中包含了小程序
                Logger.d(logTag, "[TypeCheck] checkReactView 检测到小程序 URL")
                val pathAndQuery = linkUrl.substring(linkUrl.indexOf("/miniapp/") + "/miniapp/".length)
                val parts = pathAndQuery.substringBefore('?').split("/")
                bundleName = parts.getOrNull(0)?.takeIf { it.isNotEmpty() }
                moduleName = parts.getOrNull(1)?.takeIf { it.isNotEmpty() }
                source = "miniapp"
                if (bundleName == null) {
                    Logger.w(logTag, "[TypeCheck] checkReactView 无法提取 bundleName")
                    model.type = LinkModelType.REACT_VIEW
                    model.error = Exception("[TypeCheck] checkReactView /miniapp/ 无法提取 bundleName")
                    return true
                }
            }
            // isReact 路由
            routeItem?.isReact == true -> {
                // For routes marked isReact, both names come from model.params after
                // mergeRouteParams has run.
                bundleName = model.params["bundleName"]
                moduleName = model.params["moduleName"]
                source = "router config"
            }
            else -> return false
        }

        // This covers a router-config React route that has no bundleName param, as well as empty
        // values.
        if (bundleName.isNullOrEmpty()) {
            Logger.w(logTag, "[TypeCheck] checkReactView ($source) 缺少 bundleName")
            model.type = LinkModelType.REACT_VIEW
            model.error = Exception("[TypeCheck] checkReactView 缺少 bundleName")
            return true
        }

        val resolvedBundleName: String = bundleName

        // 为 moduleName 查找默认值：优先从配置文件匹配，其次从内置的包信息兜底
        var finalModuleName = moduleName
        if (finalModuleName.isNullOrEmpty()) {
            val bm = ActivationHelper.bundleManager
            // The bundle configuration is read only after awaitSetup. This suspends the
            // interceptor until the bundle manager reports that it is enabled.
            if (!bm.isBundleEnabled()) {
                Logger.d(logTag, "[TypeCheck] Bundle 配置尚未就绪，等待初始化: $resolvedBundleName")
                bm.awaitSetup()
            }
            val bundleConfig = ActivationHelper.bundleManager.getConfig()

            val matchedByName = bundleConfig.getBestMatches()[resolvedBundleName]?.entryName
            // The built-in fallback is tried only when bestMatches yields no module name and
            // AppMetaLookup knows the bundle. It takes the first entry across all bundle lists
            // that has the same name and a non-empty module.
            val builtInEntry = if (matchedByName.isNullOrEmpty() && AppMetaLookup.find(resolvedBundleName) != null) {
                bundleConfig.getBundles().values.asSequence().flatten()
                    .firstOrNull { b -> b.name == resolvedBundleName && b.entryName.isNotEmpty() }
            } else {
                null
            }

            finalModuleName = when {
                matchedByName != null && matchedByName.isNotEmpty() -> matchedByName
                builtInEntry != null -> builtInEntry.entryName
                else -> null
            }

            if (finalModuleName.isNullOrEmpty()) {
                Logger.w(logTag, "[TypeCheck] checkReactView ($source) 未找到 bundleName=$bundleName 对应的 moduleName 配置")
                model.type = LinkModelType.REACT_VIEW
                // The bundleName is stored in extra even on failure, so later handlers can still
                // see which bundle was requested.
                val extra = model.extra ?: org.json.JSONObject()
                extra.put("bundleName", bundleName)
                model.extra = extra
                model.error = Exception("[TypeCheck] checkReactView 未找到 bundleName=$bundleName 对应的配置")
                return true
            } else {
                val sourceName = if (matchedByName != null) "匹配配置" else "内置包配置"
                Logger.d(logTag, "[TypeCheck] checkReactView 使用${sourceName}的默认入口: $finalModuleName")
            }
        }

        // If extra is absent, it is created and attached to the model before the resolved names
        // are written into it.
        val extra = model.extra ?: org.json.JSONObject().also { model.extra = it }
        extra.put("bundleName", resolvedBundleName)
        extra.put("moduleName", finalModuleName)

        model.type = LinkModelType.REACT_VIEW
        Logger.d(logTag, "[TypeCheck] checkReactView 确定为 ReactView 类型 ($source) bundleName=$resolvedBundleName moduleName=$finalModuleName")
        return true
    }

    /** 检查是否为 WebView 链接（http/https 或 isOpenWeb 路由），命中则设置 WebView 类型并返回 true */
    private fun checkWebView(linkUrl: String, routeItem: RouteItem?, model: LinkModel): Boolean {
        // isOpenWeb 路由：存在对应的路由配置且依然是网址,则直接加载成WebView,加载的URL参数是路由中携带的 url 参数
        if (linkUrl.startsWith("http://") || linkUrl.startsWith("https://")) {
            // A plain http(s) link with no matching route opens unchanged. If a route does match,
            // the decision falls to the isWeb rule below.
            if (routeItem == null) {
                model.type = LinkModelType.WEB_VIEW
                Logger.d(logTag, "[TypeCheck] checkWebView 确定为 WebView 类型")
                return true
            }
        }

        if (routeItem != null && routeItem.isWeb) {
            // The route's "url" param, when present, is normalized into model.url and then removed
            // from params so it is not passed on. Without it, the original link is loaded.
            val webUrl = model.params["url"]?.takeIf { it.isNotEmpty() }
            webUrl?.let {
                model.url = normalizeWebUrl(it)
                model.params.remove("url")
                Logger.d(logTag, "[TypeCheck] checkWebView 使用路由参数中的 WebView 地址: ${model.url}")
            }
            model.type = LinkModelType.WEB_VIEW
            Logger.d(logTag, "[TypeCheck] checkWebView 确定为 WebView 类型 (isOpenWeb)")
            return true
        }
        // Returning false leaves model.type untouched, so doIntercept only logs the Unknown
        // outcome.
        return false
    }
}
