package com.prilania.android.route.bean

/**
 * 路由映射方法信息
 * path: 路由路径
 * compatParams: 兼容参数
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterMapping(
    val path: String,
    @Deprecated("\u517c\u5bb9\u8def\u7531, \u8c28\u614e\u4f7f\u7528")
    val compatParams: String = ""
)
