/*
 * Declares what a React host must supply: module ids by name, the ReactPackage list, a
 * development-mode flag and a JsBundleProvider that may be null.
 */
package com.prilania.android.reactnative

import app.reactnative2.JsBundleProvider
import com.facebook.react.ReactPackage

interface ReactHostConfig {
    /**
     * 返回React Module ID。
     */
    fun getModuleIds(): Map<String, Int>

    /**
     * 返回ReactPackage列表。
     */
    fun getPackages(): List<ReactPackage>

    /**
     * 是否是开发模式。
     */
    fun isDevMode(): Boolean

    /**
     * 返回JsBundle提供者。
     */
    fun getDelegate(): JsBundleProvider?
}
