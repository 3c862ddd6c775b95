/*
 * Keeps paging state as a version string and a next-page marker. isLastPage reads both fields, and
 * rest() clears them.
 */
package com.velveria.oc.m01.business.community.bean

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * 请求页bean参数
 *
 */
class RequestPage {
    /** 版本号 */
    var version: String? = null
    /** 下一页 */
    var nextPage: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /** 是否最后一页 */
    val isLastPage: Boolean
        get() {
            val patchProxyResult =  PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,5000524,
                arrayOf<Class<*>>(),
                Boolean::class.java)
            if(patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }

            // This is the last page only when a version is present and there is no next page. For
            // example, version "3" with nextPage "" gives true, while both null, as after rest(),
            // gives false.
            return nextPage.isNullOrEmpty() && !version.isNullOrEmpty()
        }

    /** 恢复到第一页 */
    fun rest() {
        version = null
        nextPage = null
    }
}
