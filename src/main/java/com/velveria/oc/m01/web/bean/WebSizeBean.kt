/*
 * Carries a web view height, which is zero until set.
 */
package com.velveria.oc.m01.web.bean

class WebSizeBean {

    // webview的高度
    var height = 0
}
