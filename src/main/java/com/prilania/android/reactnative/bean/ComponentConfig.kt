/*
 * Mutable holder for a component's public name, description, module, login requirement and
 * tip-overlay flag.
 */
package com.prilania.android.reactnative.bean

class ComponentConfig {
    //组件对外名字
    var name: String? = null

    //描述文案
    var des: String? = null

    //组件名称
    var module: String? = null

    //组件是否需要登录
    var isLogin = false

    //是否展示tip背景蒙层
    var tipBackground = false

}
