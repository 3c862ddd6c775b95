/*
 * Data holder of four nullable strings: icons, title and type.
 */
package com.velveria.oc.m01.model.bean

data class HomeTabItemBean(
    var icon: String? = null,
    var iconHighLight: String? = null,
    var title: String? = null,
    var type: String? = null
)
