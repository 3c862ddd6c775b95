/*
 * Wraps a route URL and string parameters, reading animation values and a replace flag from
 * reserved keys.
 */
package com.prilania.android.route.bean

data class RouterOptions (
    val url: String?, // 路由路径
    var params: MutableMap<String, String>? // 路由参数
) {

    // 获取进场动画
    val enterAnim: Int? get() {
        return params?.get("__enterAnim")
            ?.let {
                // A non-integer value throws NumberFormatException; missing params or a missing
                // key yields null.
                Integer.parseInt(it)
            }
    }

    // 获取退场动画
    val exitAnim: Int? get() {
        return params?.get("__exitAnim")
            ?.let {
                Integer.parseInt(it)
            }
    }


    // 是否需要替换
    val needReplace: Boolean get() {
        return params?.containsKey("router_need_replace") == true
    }
}
