/*
 * Rewrites a link whose path matches no route so that it points at a routed path. A .html or .htm
 * path whose extensionless form is routed is simply trimmed. Otherwise, if the parent of the last
 * segment is routed, that segment is split on '-' into values for the parameter names of the route
 * at the end of the parent's replacePath chain. The link is then cut back to the parent path with
 * its query dropped, and parameters already on the model are never overwritten.
 */
package com.prilania.shell.react.link.interceptor

import android.net.Uri
import com.prilania.shell.react.link.LinkModel
import com.prilania.shell.react.link.RouteItem
import logging.Logger
import rj.ActivationHelper

/**
 * 参数从路径里面提取
 * 例如 /app/sample/detail/i10008-i10006.html
 * 路由配置了detail，有参数i10008-i10006，最终 link 会更新为 "/app/sample/detail"
 */
class LXLinkInterceptorParamExtract : LinkInterceptor() {
    private val logTag = this::class.java.simpleName

    // 沿 replacePath 追踪到最终的路由配置，遇到循环引用时停止
    private suspend fun routeItemForPathParameters(path: String): RouteItem? {
        if (path.isEmpty()) return null
        var currentPath = path
        // Holds the paths whose replacePath has already been followed, so a repeated path means a
        // cycle and the latest route item is returned instead of looping forever.
        val visited = mutableSetOf<String>()

        var currentRouteItem = ActivationHelper.universalLink()
            .routeItemForPath(currentPath)
            ?: return null

        while (true) {
            if (currentRouteItem.replaceUrl.isNullOrEmpty()) {
                return currentRouteItem
            }
            if (!visited.add(currentPath)) {
                Logger.log(logTag, "[ParamExtract] routeItemForPathParameters replaceUrl 存在循环引用，停止解析参数配置: $currentPath")
                return currentRouteItem
            }
            val nextPath = currentRouteItem.replaceUrl ?: return currentRouteItem
            currentPath = nextPath
            // If a replacePath target has no route, the last resolved item is returned, so the
            // result is null only when the starting path itself is unrouted.
            currentRouteItem = ActivationHelper.universalLink()
                .routeItemForPath(currentPath)
                ?: return currentRouteItem
        }
    }

    override suspend fun doIntercept(model: LinkModel) {
        val url = model.url
        val uri = try {
            Uri.parse(url)
        } catch (_: Exception) {
            return
        }
        val fullPath = uri.path ?: return
        // 已命中路由配置，直接跳过，不处理参数提取
        if (ActivationHelper.universalLink().routeItemForPath(fullPath) != null) {
            Logger.log(logTag, "[ParamExtract] doIntercept fullPath 命中路由配置，跳过参数提取: fullPath=$fullPath")
            return
        }

        // For example, "/app/sample/detail/i10008-i10006.html" gives "html", while a path with no
        // dot gives an empty string.
        val extension = fullPath.substringAfterLast('.', "").lowercase()
        if (extension == "html" || extension == "htm") {
            // 去后缀 path 命中路由配置，直接更新 link（静默清理 query），不合并老的 link
            val pathWithoutExt = fullPath.substringBeforeLast(".")
            if (ActivationHelper.universalLink().routeItemForPath(pathWithoutExt) != null) {
                val newUrl = uri.buildUpon().path(pathWithoutExt).clearQuery().build().toString()
                if (newUrl.isNotEmpty()) {
                    model.url = newUrl
                    val oldLink = url
                    Logger.log(logTag, "[ParamExtract] doIntercept 去后缀 path 命中路由配置，更新 link: $oldLink -> $newUrl")
                }
                return
            }
        }

        // 先按 / 分割获取第一层 parentPath，判断是否可以参数提取
        val lastSlashIndex = fullPath.lastIndexOf('/')
        if (lastSlashIndex == -1) return

        val lastComponent = fullPath.substring(lastSlashIndex + 1)
        if (lastComponent.isEmpty()) return

        // "/app/sample/detail/i10008-i10006.html" gives parent "/app/sample/detail" and last
        // component "i10008-i10006.html", while "/x" gives parent "/".
        val parentPath = fullPath.substring(0, lastSlashIndex).ifEmpty { "/" }

        // 只有 parentPath 命中路由配置，才进入参数提取流程
        val parentRouteItem = ActivationHelper.universalLink().routeItemForPath(parentPath)
        if (parentRouteItem == null) {
            Logger.log(logTag, "[ParamExtract] doIntercept 不满足参数提取条件，跳过处理")
            return
        }

        Logger.log(logTag, "[ParamExtract] doIntercept parentPath 命中路由配置，准备提取路径参数: fullPath=$fullPath, parentPath=$parentPath, lastComponent=$lastComponent")
        val routeItem = routeItemForPathParameters(parentPath)
        val paramNames = routeItem?.paramNames

        if (paramNames.isNullOrEmpty()) {
            Logger.log(logTag, "[ParamExtract] doIntercept 未找到参数配置，但仍需更新 link")
        } else {
            Logger.log(logTag, "[ParamExtract] doIntercept 找到参数配置: $paramNames")

            // 提取参数值（移除扩展名得到值）
            var valueWithoutExt = lastComponent
            // Only the text after the last dot is removed, so "a.b.html" becomes "a.b".
            val dotIndex = valueWithoutExt.lastIndexOf('.')
            if (dotIndex != -1) {
                valueWithoutExt = valueWithoutExt.substring(0, dotIndex)
                Logger.log(logTag, "[ParamExtract] doIntercept 移除扩展名后: $valueWithoutExt")
            }

            // Uri.path is already decoded, so the segment is used as is and '+' stays '+'.
            val decodedValue = valueWithoutExt

            if (decodedValue.isNotEmpty()) {
                // "i10008-i10006" becomes ["i10008", "i10006"] and is matched to names by
                // position. Extra values are ignored, and an empty piece still uses up its index,
                // so "a--b" leaves the second name unset.
                val values = decodedValue.split("-")
                Logger.log(logTag, "[ParamExtract] doIntercept 分割后参数值: $values")

                // 快照现有参数 key，遍历过程中做写保护（新参数不参与冲突判断）
                val existingKeys = model.params.keys.toSet()
                values.forEachIndexed { index, value ->
                    if (index < paramNames.size && value.isNotEmpty()) {
                        val paramName = paramNames[index]
                        if (paramName !in existingKeys) {
                            model.params[paramName] = value
                            Logger.log(logTag, "[ParamExtract] doIntercept 设置参数: $paramName = $value")
                        } else {
                            Logger.log(logTag, "[ParamExtract] doIntercept 参数冲突，保留已有参数: $paramName = ${model.params[paramName]}")
                        }
                    }
                }
            }
        }

        // 复用 uri 构建新 URL（query 自动清理）
        val newUrl = uri.buildUpon().path(parentPath).clearQuery().build().toString()
        if (newUrl.isNotEmpty()) {
            Logger.log(logTag, "[ParamExtract] doIntercept 更新 link: $url -> $newUrl")
            model.url = newUrl
        }
    }
}
