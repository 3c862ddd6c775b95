/*
 * The state one link carries through LXUniversalLink's interceptor chain: the raw link as
 * received, the current url each interceptor may rewrite, the link's own query values, the route
 * params gathered along the way, and the outcome (type, extra names, bundleRef, error).
 */
package com.prilania.shell.react.link

import android.net.Uri
import com.prilania.shell.react.bundle.ReactBundleRef
import org.json.JSONObject

class LinkModel private constructor(
    /** The link exactly as the caller passed it. */
    val rawLink: String,
    /** Pass-through JSON given to processUrl. */
    val config: JSONObject?,
) {
    /** The current form of the link; interceptors rewrite it step by step. */
    var url: String = rawLink

    /** Query values of the link (and of an expanded short link). */
    val queryParams: MutableMap<String, String> = mutableMapOf()

    /** Values from the route config and from path segments. */
    val params: MutableMap<String, String> = mutableMapOf()

    /** Null until an interceptor decides how the link opens. */
    var type: LinkModelType? = null

    /** Names the type check resolved (bundleName, moduleName). */
    var extra: JSONObject? = null

    var bundleRef: ReactBundleRef? = null

    var error: Throwable? = null

    val bundleName: String?
        get() = extra?.optString("bundleName")?.takeIf { it.isNotEmpty() }

    val moduleName: String?
        get() = extra?.optString("moduleName")?.takeIf { it.isNotEmpty() }

    /** What a page opened from this link receives: the link's query, then the route params over it. */
    val queries: Map<String, String>
        get() = queryParams + params

    fun onError(error: Throwable) {
        this.error = error
    }

    companion object {
        /** Builds the model with the raw link's query values already read. */
        @JvmStatic
        fun create(rawLink: String, config: JSONObject?): LinkModel {
            val model = LinkModel(rawLink, config)
            runCatching {
                val uri = Uri.parse(rawLink)
                if (uri.isHierarchical) {
                    uri.queryParameterNames.forEach { name ->
                        uri.getQueryParameter(name)?.let { model.queryParams[name] = it }
                    }
                }
            }
            return model
        }
    }
}
