/*
 * Rewrites a link model's URL to its final route by following replaceUrl mappings from the route
 * configuration. doIntercept takes the path of model.url and walks the chain through
 * findFinalPath. If that finds nothing, it retries once with the path of model.rawLink. The walk
 * can also copy query parameters into model.queryParams, so the model is written to before the URL
 * changes. On success updateUrl replaces the URL; otherwise the model keeps its URL.
 */
package com.prilania.shell.react.link.interceptor

import android.net.Uri
import com.prilania.shell.react.link.LinkModel
import logging.Logger
import rj.ActivationHelper

/**
 * URL 替换拦截器（按 url 递归查找最终路由）
 * 
 * 职责：
 * - 按路由配置找到 url 对应的 replaceUrl 映射
 * - 以 url 为起点递归查找最终路由
 */
class LXLinkInterceptorReplaceUrl : LinkInterceptor() {
    private val tag = "LXLinkInterceptorReplaceUrl"

    /**
     * 递归按 url 查找最终路由
     * @param path 当前要查找的路由路径（可能是 linkPath 或 replaceUrl）
     * @param visited 已访问的路径集合，防止循环引用
     * @param model 当前处理的链接模型，用于写入透传的查询参数
     * @return 最终的路由路径（linkPath）
     */
    private suspend fun findFinalPath(path: String?, visited: MutableSet<String>, model: LinkModel): String? {
        if (path == null) return null
        // A path already seen ends the walk and is itself returned, so a cycle A -> B -> A yields
        // A instead of recursing forever.
        if (visited.contains(path)) {
            Logger.log(tag, "[ReplaceUrl] findFinalPath 检测到循环引用，停止递归: $path")
            return path
        }
        
        val universalLink = ActivationHelper.universalLink()
        
        val routeItem = universalLink.routeItemForPath(path)
        if (routeItem == null) {
            // 小程序链接：补充模型中缺少的查询参数，并去掉查询串
            if (path.startsWith("https://www.carmaker.example/miniapp/")) {
                val uri = Uri.parse(path)
                // Only parameters missing from the model are copied, so existing values win: with
                // model a=1 and path ...?a=2&b=3, only b=3 is added.
                uri.queryParameterNames.forEach { queryItem ->
                    if (!model.queryParams.containsKey(queryItem)) {
                        val tempValue = uri.getQueryParameter(queryItem)
                        if (tempValue != null) {
                            model.queryParams[queryItem] = tempValue
                        }
                    }
                }
                // The returned path drops the query string and is not added to visited.
                return path.substringBefore('?')
            }
            
            Logger.log(tag, "[ReplaceUrl] findFinalPath 未找到路由配置: $path")
            return null
        }
        
        Logger.log(tag, "[ReplaceUrl] findFinalPath 找到路由配置: $path -> route=${routeItem.route}, replaceUrl=${routeItem.replaceUrl ?: "(无)"}")
        
        // Only paths that matched a route enter the set.
        visited.add(path)
        
        // 如果有 replaceUrl，继续递归查找
        return if (!routeItem.replaceUrl.isNullOrEmpty()) {
            Logger.log(tag, "[ReplaceUrl] findFinalPath 继续查找替换 URL: $path -> ${routeItem.replaceUrl}")
            findFinalPath(routeItem.replaceUrl, visited, model)
        } else {
            // 无 replaceUrl，当前 path 就是最终路由
            path
        }
    }

    override suspend fun doIntercept(model: LinkModel) {
        val url = model.url
        Logger.log(tag, "[ReplaceUrl] doIntercept 开始处理 URL 替换: $url")
        
        val linkPath = try { 
            Uri.parse(url).path
        } catch (e: Exception) {
            null
        }
        
        Logger.log(tag, "[ReplaceUrl] doIntercept 提取 linkPath: $linkPath")
        
        if (linkPath.isNullOrEmpty()) {
            // 无法提取路径，跳过
            Logger.log(tag, "[ReplaceUrl] doIntercept 无法提取 URL 路径，跳过处理")
            return
        }
        
        // 以 url 递归查找
        val visited = mutableSetOf<String>()
        var finalPath = findFinalPath(linkPath, visited, model)
        
        // 兼容：如果 linkPath 未命中，尝试使用 rawUrl 原始 path 再查一次
        if (finalPath == null) {
            val rawPath = try { 
                Uri.parse(model.rawLink).path
            } catch (_: Exception) { 
                null 
            }
            if (!rawPath.isNullOrEmpty()) {
                Logger.log(tag, "[ReplaceUrl] doIntercept linkPath 未命中，fallback rawPath: $rawPath")
                // A fresh set keeps paths seen in the first walk from cutting the fallback walk
                // short.
                val fallbackVisited = mutableSetOf<String>()
                val fallbackFinal = findFinalPath(rawPath, fallbackVisited, model)
                if (fallbackFinal != null) {
                    finalPath = fallbackFinal
                }
            }
        }
        
        if (finalPath != null) {
            Logger.log(tag, "[ReplaceUrl] doIntercept 找到最终路由: $linkPath -> $finalPath")
            // finalPath is either a configured route path or a mini-app URL with its query
            // removed.
            model.url = finalPath
        } else {
            Logger.log(tag, "[ReplaceUrl] doIntercept 未找到匹配的路由配置: $linkPath")
        }
    }

}
