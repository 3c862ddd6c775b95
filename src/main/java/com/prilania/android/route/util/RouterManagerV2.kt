/*
 * Turns app URLs into ARouter jumps using a route table that is read once from the router-url.json
 * asset. jumpByRoute waits for the table through runWhenLoaded. Then route resolves the URL with
 * resolveRouterConfig, merges the caller's options and lets registered interceptors take over the
 * jump. If none does, openRouter builds and fires an ARouter postcard. Loading the table also
 * fills moduleBundles, while configUrls is set separately through setConfigUrl and read back
 * through getMacroParams.
 */
package com.prilania.android.route.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router3.ActionCallback
import app.router3.ResultCallback2
import app.router3.RouterInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.prilania.android.config.ConfigManager
import com.prilania.android.route.bean.IRouterResult
import com.prilania.android.route.bean.RouterCallbackResult
import com.prilania.android.route.bean.RouterConfigItem
import com.prilania.android.route.bean.RouterOptions
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.java.JsonUtils2
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.net.URLDecoder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object RouterManagerV2 {

    const val TAG = "RouterManagerV2"

    @JvmStatic
    var configUrls: Map<String, String> = mutableMapOf()
        private set

    /**
     * Keyed by the URL's encoded path. It stays null until a load succeeds, or if the asset has no
     * "configs" object, and jumps made while it is null report unsupported.
     */
    private var routerConfigs: Map<String, RouterConfigItem>? = null

    // 以moduleName为key，bundle为 value的map
    @JvmStatic
    val moduleBundles = mutableMapOf<String, String>()

    /**
     * Consulted in the order added, and the first one that returns true ends routing.
     */
    private val interceptors = mutableListOf<RouterInterceptor>()

    @JvmStatic
    fun addInterceptor(interceptor: RouterInterceptor) {
        interceptors.add(interceptor)
    }

    /**
     * Each interceptor gets setConfigData just before onInterceptor, so it sees the resolved
     * result for this URL. A throwing interceptor is logged and reported, and the loop moves on to
     * the next, so it never consumes the jump.
     */
    private fun runInterceptors(
        context: Context,
        url: String,
        config: IRouterResult,
        callback: ResultCallback2<Any>?
    ): Boolean {
        interceptors.forEach {
            try {
                it.setConfigData(context, config)
                if (it.onInterceptor(url, callback)) {
                    return true
                }
            } catch (e: Exception) {
                AppLogger.error(TAG, "doInterceptor err: ${e.message}")
                AppContextHolder.check("doInterceptor err: ${e.message}")
            }
        }
        return false
    }

    private fun route(
        context: Context,
        url: String,
        options: Map<String, String>?,
        callback: ResultCallback2<Any>?,
        unSupportCallback: ActionCallback?
    ) {
        val result = resolveRouterConfig(url = url)
        // No table match and no fallback means the URL could not be parsed or resolving threw.
        if (result == null) {
            AppLogger.warn(TAG, "router routerConfig is null. url: $url")
            unSupportCallback?.callback()
            return
        }
        // The non-null assertion in the merge below depends on this guard.
        if (result.routerOptions.params == null) {
            result.routerOptions.params = mutableMapOf()
        }

        // Caller options overwrite resolved values with the same key, including route_pageId.
        options?.forEach { (key, value) -> result.routerOptions.params!!.put(key, value) }
        AppLogger.info(TAG, "url:$url, routerConfig:${JsonUtils2.toJsonString(result)}")
        // When an interceptor consumes the jump, neither callback is called here; the interceptor
        // was handed the result callback instead.
        if (runInterceptors(context, url, result, callback)) {
            return
        }
        openRouter(context, result, callback, unSupportCallback)

    }


    /**
     * Tries the exact path first, then its parent path, then follows replaceUrl once. For example,
     * /a/b/x-7.html misses, so /a/b is tried; if that entry's params are [type, id], the last
     * segment gives type=x and id=7. Parameters are layered in this order: path segment values,
     * then staticParams, then configParams, then query parameters. Each later layer overwrites the
     * ones before it.
     */
    private fun resolveRouterConfig(url: String): IRouterResult? {
        try {
            var config: RouterConfigItem? = null
            val httpUrl = url.toHttpUrlOrNull() ?: return null

            var isFullPath = true
            val urlKey = httpUrl.encodedPath
            config = routerConfigs!![urlKey]
            // A path like /x gives index 0, so a one-segment path never falls back to a parent
            // key.
            val index = if (config == null) urlKey.lastIndexOf('/') else -1
            if (config == null && index > 0) {
                isFullPath = false
                val parentKey = urlKey.substring(0, index)
                AppLogger.debug(TAG, "getRouterConfig urlkey2: ${parentKey}")
                routerConfigs!![parentKey]?.let { it ->
                    config = it
                }
            }

            // isFullPath keeps the value from the first lookup even when the replacement entry
            // supplies the config.
            val replaceKey = config?.replaceUrl
            if (replaceKey != null) {
                routerConfigs!![replaceKey]?.let {
                    config = it
                }
            }
            if (config != null) {
                AppLogger.debug(TAG, "config: ${config!!.pageName}")
                val getStaticParams = mutableMapOf<String, String>()
                // Segment parsing only applies to parent-matched URLs. A segment without a dot, or
                // starting with one, adds nothing. Parts beyond the length of params are dropped.
                if (!isFullPath && config!!.params != null) {
                    val path = httpUrl.encodedPath
                    val ni = path.lastIndexOf('/')
                    if (ni > 0) {
                        val data = path.substring(ni + 1)
                        AppLogger.debugFormat("data: $data")
                        val dotIndex = data.lastIndexOf('.')
                        if (dotIndex > 0) {
                            val baseName = data.substring(0, dotIndex)
                            // URLDecoder also turns '+' into a space.
                            val decodedName = URLDecoder.decode(baseName, "UTF-8")
                            AppLogger.debugFormat("data 2: $decodedName")
                            val parts = decodedName.split('-')
                            AppLogger.debugFormat("parts: $parts")
                            AppLogger.debugFormat("config params: ${JsonUtils2.toJsonString(config!!.params)}")
                            val len = parts.size
                            for (i in 0 until len) {
                                if (config!!.params!!.size > i) {
                                    val key = config!!.params?.get(i)
                                    val value = parts[i]
                                    AppLogger.debugFormat("key: $key, value: $value")
                                    if (key != null) {
                                        getStaticParams[key] = MacroTranslator.translate(value)
                                    }
                                }
                            }
                        }
                    }
                }

                config!!.staticParams?.forEach {
                    AppLogger.debug(TAG, "config.staticParams: set ${it.key}, ${it.value}")
                    // Translation is given the map built so far, so later values can draw on
                    // earlier ones.
                    getStaticParams[it.key] = MacroTranslator.translate(it.value, getStaticParams)
                }

                config!!.configParams?.forEach {
                    AppLogger.debug(TAG, "config.configParams: set ${it.key}, ${it.value}")
                    // The value names a ConfigManager key; a key with no string value adds
                    // nothing.
                    val configKey: String? = ConfigManager.getInstance().getStringByKey(it.value)
                    if (configKey != null)
                        getStaticParams[it.key] = MacroTranslator.translate(configKey, getStaticParams)
                }

                // OkHttp returns the first value for a repeated name, and null for a bare name
                // such as ?flag.
                httpUrl.queryParameterNames.forEach {
                    val value = httpUrl.queryParameter(it)
                    if (value != null) {
                        getStaticParams[it] = MacroTranslator.translate(value, getStaticParams)
                    } else {
                        AppLogger.error(TAG, "getRouterConfig queryParameter is null")
                    }
                }
                // A fresh id is made on each resolution and overrides any route_pageId that came
                // from the query string.
                getStaticParams["route_pageId"] = UUID.randomUUID().toString()
                return IRouterResult(
                    RouterOptions(
                        url = config!!.pageName,
                        params = getStaticParams,
                    ),
                    config
                )
            } else {
                // URLs with no table entry open the web view page with the URL as its only
                // parameter.
                val params = mutableMapOf<String, String>()
                var urlExtra = url
                if (httpUrl.host == "www.app.example") {
                    urlExtra = url.substring(url.indexOf(httpUrl.host, ignoreCase = true) + httpUrl.host.length).removePrefix("/")
                    if (urlExtra.isEmpty()) {
                        urlExtra = "https://www.app.example/ "
                    }
                }
                params["url"] = urlExtra
                params["route_pageId"] = UUID.randomUUID().toString()
                return IRouterResult(
                    RouterOptions(
                        url = "common/pages/WebViewPage",
                        params = params
                    ), null
                )
            }
        } catch (e: Exception) {
            // Any failure, including a null table, ends as null, which route reports as
            // unsupported.
            AppLogger.error(TAG, "getRouterConfig failed: ${e.message}")
        }
        return null
    }

    /**
     * 根据路由表跳转
     * @param context 上下文
     * @param url 路由表中的url（不是ARouter最终的路由）
     * @param options 路由参数，会合并到路由配置的参数中
     * @param callback 成功回调
     * @param unSupportCallback 失败回调
     */
    @JvmStatic
    fun jumpByRoute(
        context: Context,
        url: String?,
        options: Map<String, String>?,
        callback: ResultCallback2<Any>?,
        unSupportCallback: ActionCallback?
    ) {
        // A null URL returns without calling either callback.
        if (url == null) {
            AppLogger.error(TAG, "router url is null")
            return
        }
        AppLogger.info(TAG, "router url: $url")
        // The block runs at once if the table is loaded, otherwise later on Main.
        runWhenLoaded {
            if (routerConfigs == null) {
                val msg = "loadRouterUrlFile routerConfigs is null"
                AppLogger.errorFormat(msg)
                unSupportCallback?.callback()
                return@runWhenLoaded
            }
            try {
                route(context, url, options, callback, unSupportCallback)
            } catch (e: Exception) {
                AppLogger.error(TAG, e.toString())
                AppContextHolder.check("RouterManagerV2 jumpByRoute error:${e.toString()}")
            }
        }
    }

    /**
     * Runs the callback at once if the table is already loaded. Otherwise it reads the asset on
     * Dispatchers.Default and then runs the callback on Main, even if loading failed. Callers must
     * therefore re-check routerConfigs. Several calls made before the first load finishes each
     * start a coroutine, but they read the asset one at a time and only while the table is missing.
     */
    private fun runWhenLoaded(callback: () -> Unit) {
        if (routerConfigs != null) {
            callback.invoke()
            return
        }

        // Each waiting call gets its own scope, which is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // 从asset里读取
                synchronized(this@RouterManagerV2) {
                // The check inside the lock stops a second load after another coroutine has
                // already filled the table.
                if (routerConfigs == null) AppContextHolder.getContext().assets.open("router-url.json").use { inputStream ->
                    val type: Type =
                        object : TypeToken<Map<String, Map<String, RouterConfigItem>>>() {}.type
                    val map = JsonUtils2.fromJsonReader(
                        InputStreamReader(inputStream),
                        type
                    ) as Map<String, Map<String, RouterConfigItem>>?
                    routerConfigs = map?.get("configs")

                    routerConfigs?.values?.forEach { routerConfig ->
                        routerConfig.staticParams?.let { params ->
                            val moduleName = params["moduleName"]
                            val bundle = params["bundle"]
                            if (moduleName != null && bundle != null) {
                                moduleBundles[moduleName] = bundle
                            }
                        }
                    }
                }
                }
            } catch (e: Exception) {
                AppLogger.error(TAG, "load localConfig failed: ${e.message}")
                AppContextHolder.check(e.message)
            }
            withContext(Dispatchers.Main) {
                callback.invoke()
            }

        }
    }

    private fun openRouter(
        context: Context,
        result: IRouterResult?,
        callback: ResultCallback2<Any>?,
        unSupportCallback: ActionCallback?
    ) {
        AppLogger.info("RouterManagerV2", "openRouter: ${result?.routerOptions?.url}, needReplace: ${result?.routerOptions?.needReplace}")
        // A result without a target page counts as unsupported.
        if (result?.routerOptions?.url == null) {
            unSupportCallback?.callback()
            return
        }

        val params = result.routerOptions.params
        val postcard = ARouter.getInstance().build(result.routerOptions.url)
        // Null values are skipped.
        params?.forEach { entry -> if (entry.value != null) postcard.withString(entry.key, entry.value) }
        // NEW_TASK is always set, which lets the jump start from a non-Activity context;
        // needReplace adds CLEAR_TOP.
        val flags = if (result.routerOptions.needReplace) {
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        } else {
            Intent.FLAG_ACTIVITY_NEW_TASK
        }
        postcard.withFlags(flags)

        val enterAnim = result.routerOptions.enterAnim
        val exitAnim = result.routerOptions.exitAnim
        // A transition is applied only when both animations are set.
        if (enterAnim != null && exitAnim != null) {
            postcard.withTransition(enterAnim, exitAnim)
        }
        postcard.navigation(context)
        // The success result is sent as soon as navigation is requested, without checking
        // ARouter's own outcome.
        callback?.onResult(RouterCallbackResult("0", "", null).toJsonString())
    }

    /** 路由参数中的宏（如 {id_www_domain}）取自 setConfigUrl 设下的配置。 */
    @JvmStatic
    fun getMacroParams(): Map<String, String> = configUrls

    @JvmStatic
    fun setConfigUrl(config: Map<String, String>) {
        configUrls = config
        AppLogger.info(TAG, "setConfigUrl: $config")
    }

    /**
     * Every value is stored as its toString() text, and each entry is also printed to standard
     * output.
     */
    fun toBundle(params: Map<String, Any>): Bundle {
        val bundle = Bundle()
        val iterator = params.entries.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val text = "key: " + item.key + ", value: " + item.value
            println(text)
            bundle.putString(item.key, item.value.toString())
        }
        return bundle
    }
}
