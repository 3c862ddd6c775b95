/*
 * Returns the fully qualified class names of the home, login and widget export activities as plain
 * strings, so callers can name these screens without a class reference.
 */
package com.velveria.oc.m01.common.util

import kotlin.jvm.JvmStatic

/**
 * 部分页面用的字符串存储路由名称
 */
object ActivityNames {



    /**
     * 首页
     */
    @JvmStatic
    fun getHomeActivityName(): String {
        return "com.velveria.oc.business.home.ui.HomeActivity"
    }



    /**
     * 登录页面
     */
    @JvmStatic
    fun getLoginActivityName(): String {
        return "com.velveria.oc.m01.business.home.LoginActivity"
    }



    /**
     * 卡片、站外分享页面
     */
    @JvmStatic
    fun getWidgetExportActivityName(): String {
        return "com.velveria.oc.m01.widget.export.WidgetExportActivity"
    }
}
