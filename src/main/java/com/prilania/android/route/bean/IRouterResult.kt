package com.prilania.android.route.bean

/**
 * 默认返回的路由信息
 * routerOptions 路由信息
 * routerConfig 路由配置信息
 */
data class IRouterResult(
    val routerOptions: RouterOptions,
    val routerConfig: RouterConfigItem?
)
