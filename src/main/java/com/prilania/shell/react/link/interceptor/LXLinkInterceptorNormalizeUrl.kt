/*
 * Normalizes a link's URL before it is routed. It trims whitespace, applies replaceEnvDomain, and
 * then does one of two things: it unwraps a wrapper URL to its "router" query parameter, or it
 * expands a short link through a network request. Each step writes model.url only when the value
 * changed, so later steps see the newest form. A wrapper match ends interception at once, and
 * short-link expansion runs only when no router target was found. Expansion returns a
 * ShortUrlResult whose query map is merged into model.queryParams before any error reaches
 * model.onError.
 */
package com.prilania.shell.react.link.interceptor

import android.net.Uri
import com.prilania.shell.react.link.LinkModel
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import rj.ActivationHelper
import tj.NetworkRequest
import tj.NetworkResponse

class LXLinkInterceptorNormalizeUrl : LinkInterceptor() {

    companion object {
        private const val TAG = "LXLinkInterceptorNormalizeUrl"

        // Returns the "router" target of a wrapper URL, or null if the URL is not a wrapper
        private fun resolveRouterTarget(url: String): String? {
            // Any exception while parsing is caught by runCatching and becomes null, so a
            // malformed URL counts as not a wrapper instead of throwing.
            return runCatching {
                val uri = Uri.parse(url)
                // A missing or blank router makes the function return null at once, because
                // runCatching is inline and the return leaves resolveRouterTarget itself.
                val router = uri.getQueryParameter("router")?.takeIf { it.isNotBlank() } ?: return null
                val scheme = uri.scheme.orEmpty()
                val host = uri.host.orEmpty()
                val currentPackage = ActivationHelper.application?.packageName.orEmpty()
                val isWrapperScheme = (scheme.equals("https", ignoreCase = true) &&
                        (host.equals("s.wrapper-one.example", ignoreCase = true) ||
                                host.equals("s.wrapper-two.example", ignoreCase = true)))
                // The current package name is matched only when it is non-empty, so an unavailable
                // application cannot make an empty scheme match.
                val isPackageWrapper = (scheme.startsWith("com.", ignoreCase = true) && host.isEmpty()) ||
                        scheme.equals("com.example.carapp.m01", ignoreCase = true) ||
                        (currentPackage.isNotEmpty() && scheme.equals(currentPackage, ignoreCase = true))
                router.takeIf { isWrapperScheme || isPackageWrapper }
            }.getOrNull()
        }

        @JvmStatic
        fun isWrapperUrl(url: String): Boolean {
            // This can be called statically to test a URL without running the interceptor.
            return resolveRouterTarget(url) != null
        }
    }

    override suspend fun doIntercept(model: LinkModel) {
        val rawUrl = model.url
        val trimmedUrl = rawUrl.trim()
        // Comparing first leaves model.url untouched and skips logging when nothing was trimmed.
        if (trimmedUrl != rawUrl) {
            Logger.info(TAG, "[NormalizeUrl] 去除首尾空白: [$rawUrl] -> [$trimmedUrl]")
            model.url = trimmedUrl
        }
        val normalizedUrl = replaceEnvDomain(trimmedUrl)
        if (normalizedUrl != trimmedUrl) {
            Logger.info(TAG, "[NormalizeUrl] 环境域名宏替换: $trimmedUrl -> $normalizedUrl")
            model.url = normalizedUrl
        }

        // Step 0: wrapper URL, 直接标准化为内部真实URL
        val routerUrl = resolveRouterTarget(normalizedUrl)
        // The router value, which was taken from the query string, gets its own env-domain
        // replacement below.
        if (!routerUrl.isNullOrEmpty()) {
            val standardizedUrl = replaceEnvDomain(routerUrl)
            Logger.info(TAG, "[NormalizeUrl] doIntercept wrapper URL 标准化: $normalizedUrl -> $standardizedUrl")
            model.url = standardizedUrl
            // Returning here skips short-link expansion for wrapper URLs.
            return
        }

        // Step 1: 短链展开（检测到短链才展开）
        val expandResult = expandShortUrlIfNeeded(normalizedUrl) ?: return

        // Keys already in model.queryParams win, and short-link parameters only fill gaps. The
        // merge runs even when expansion failed.
        expandResult.query.forEach { (key, value) ->
            if (!model.queryParams.containsKey(key)) {
                model.queryParams[key] = value
            }
        }

        // 短链展开失败
        expandResult.error?.let {
            // On failure, model.url keeps the short-link form.
            model.onError(it)
            return
        }

        // 短链展开成功
        expandResult.finalUrl?.let { finalUrl ->
            model.url = finalUrl
        }
    }

    // ─────────────────────────────────────────────
    // 短链展开
    // ─────────────────────────────────────────────

    data class ShortUrlResult(
        val finalUrl: String? = null,
        val query: Map<String, String> = emptyMap(),
        val error: Throwable? = null
    )

    /**
     * 短链展开
     *
     * @return null 表示不是短链，无需处理
     *         ShortUrlResult:
     *           - finalUrl != null → 展开成功
     *           - error != null  → 展开失败
     */
    private suspend fun expandShortUrlIfNeeded(url: String): ShortUrlResult? {
        /**
         * This is a case-insensitive substring match, so it can hit anywhere in the URL, including
         * the path or the query.
         */
        if (!url.lowercase().contains("golink.example")) return null

        Logger.info(TAG, "[NormalizeUrl] expandShortUrlIfNeeded 检测到短链接: $url")

        // 先收集短链上的 query 参数
        val queryMap = mutableMapOf<String, String>()
        try {
            val uri = Uri.parse(url)
            uri.queryParameterNames.forEach { name ->
                uri.getQueryParameter(name)?.let { queryMap[name] = it }
            }
        } catch (e: Exception) {
            // A parse failure is only logged, and expansion goes on with an empty or partial query
            // map.
            Logger.info(TAG, "[NormalizeUrl] expandShortUrlIfNeeded 解析短链 query 参数失败: $e")
        }

        val urlResolver = ActivationHelper.networkDelegate()
        if (urlResolver == null) {
            val throwable = Exception("[NormalizeUrl] expandShortUrlIfNeeded NetworkDelegate 未初始化")
            Logger.error(TAG, "[NormalizeUrl] expandShortUrlIfNeeded NetworkDelegate 未初始化")
            return ShortUrlResult(query = queryMap, error = throwable)
        }

        /**
         * The timeout is in milliseconds, so this is 30 seconds.
         */
        val urlRequest = NetworkRequest(
            url = url,
            method = "GET",
            timeout = 30_000L
        )
        /**
         * Turns the callback into a suspension. The isActive check keeps a late or repeated
         * callback from resuming twice, which would throw.
         */
        val urlResponse = suspendCancellableCoroutine<Pair<NetworkResponse?, Throwable?>> { cont ->
            urlResolver.sendRequest(urlRequest) { response, throwable ->
                if (cont.isActive) cont.resume(response to throwable)
            }
        }

        val (response, responseThrowable) = urlResponse
        /**
         * A reported throwable takes priority over any response that came with it.
         */
        if (responseThrowable != null) {
            Logger.error(TAG, "[NormalizeUrl] expandShortUrlIfNeeded 短链展开失败: $responseThrowable")
            return ShortUrlResult(query = queryMap, error = responseThrowable)
        }

        val finalUrl = response?.url
        /**
         * A response with no finalUrl is treated as a failure, so every successful result carries
         * a non-empty finalUrl.
         */
        if (finalUrl.isNullOrEmpty()) {
            val throwable = Exception("[NormalizeUrl] expandShortUrlIfNeeded 未获取到重定向 finalUrl")
            Logger.error(TAG, "[NormalizeUrl] expandShortUrlIfNeeded 未获取到重定向 finalUrl")
            return ShortUrlResult(query = queryMap, error = throwable)
        }

        Logger.info(TAG, "[NormalizeUrl] expandShortUrlIfNeeded 短链展开成功: $url -> $finalUrl")
        return ShortUrlResult(finalUrl = finalUrl, query = queryMap)
    }
}
