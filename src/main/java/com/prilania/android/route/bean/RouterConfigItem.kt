package com.prilania.android.route.bean

/**
 * 路由配置信息
 */
data class RouterConfigItem (
    val pageName: String, // 页面名称
    val replaceUrl: String?, // 替换的route路径
    val className: String, // 类名
    val methodName: String, // 目标跳转的方法名
    val note: String, // 描述
    val staticParams: Map<String, String>?, // 静态参数
    val params: List<String>?, // 参数名列表
    val configParams: Map<String, String>? // 配置参数
)
