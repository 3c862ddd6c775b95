/*
 * Declares one back-press callback whose Boolean result goes to its caller.
 */
package com.prilania.android.view.webview

/**
 * WebView 返回键监听回调
 */
interface BackPressListener {
    fun onBackPressed(): Boolean
}
