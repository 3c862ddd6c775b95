/*
 * Rewrites ARouter paths. forString maps two fixed page names to local routes and returns any
 * other path unchanged. forUri only logs the Uri and returns it as is.
 */
package com.velveria.oc.m01.interceptor

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService
import logging3.AppLogger

/**
 * 鸿蒙路由追踪路径转换
 *
 */
@Route(path = "/mall/harmonyPathReplaceService")
class HarmonyPathReplaceService : PathReplaceService {


    override fun forString(path: String): String {
        AppLogger.infoFormat("forString: $path")
        // Matching is exact string equality, so a variant such as "/rn/RNPageView" falls through
        // to the else branch.
        return when (path) {
            "rn/RNPageView" -> "/chjlibreactnative/react"
            "common/pages/WebViewPage" -> "/base/webactivity"
            else -> path
        }
    }

    override fun forUri(uri: Uri): Uri {
        AppLogger.infoFormat("forUri: $uri")
        return uri
    }


    override fun init(context: Context?) {

    }
}
