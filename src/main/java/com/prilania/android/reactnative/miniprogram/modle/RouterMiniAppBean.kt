package com.prilania.android.reactnative.miniprogram.modle

/**
 * description：路由小程序解析类
 */
class RouterMiniAppBean {
    /**
     * 路由链接
     */
    var routerUrl: String? = null

    /**
     * 路由小程序名
     */
    var appName: String? = null
    /**
     * 组件名
     */
    var componentName: String? = null
    /**
     * 扩展参数
     */
    var reactExtension: String? = null
    /**
     * 参数类
     */
    var parameters: Map<String, String>? = null
}
