/*
 * Carries a web page title, which is null until assigned.
 */
package com.velveria.oc.m01.web.bean

/**
 * 网页标题
 */
class WebTitleBean{

    var title : String? = null
}
