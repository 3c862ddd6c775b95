/*
 * One entry of assets/router-url.json's "configs": how a path opens (React page, web page, or a
 * native target), the params it adds, the remote storage keys it reads, the path it is replaced
 * by, and the names of the parameters carried in its last path segment.
 */
package com.prilania.shell.react.link

import org.json.JSONObject

data class RouteItem(
    val route: String?,
    val target: String?,
    val isReact: Boolean,
    val isWeb: Boolean,
    val params: JSONObject?,
    val storageKeys: JSONObject?,
    val replaceUrl: String?,
    val paramNames: List<String>?,
) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): RouteItem {
            val names = json.optJSONArray("paramNames")?.let { array ->
                (0 until array.length()).mapNotNull { i -> array.optString(i).takeIf { it.isNotEmpty() } }
            }
            return RouteItem(
                route = json.optString("route").takeIf { it.isNotEmpty() },
                target = json.optString("target").takeIf { it.isNotEmpty() },
                isReact = json.optBoolean("isReact", false),
                isWeb = json.optBoolean("isOpenWeb", false),
                params = json.optJSONObject("params"),
                storageKeys = json.optJSONObject("storageKeys"),
                replaceUrl = json.optString("replaceUrl").takeIf { it.isNotEmpty() },
                paramNames = names,
            )
        }
    }
}
