/*
 * Forwards HMS log calls at debug, error, info and warn level to the matching AppLogger method,
 * always under the MyHMSExtLogger tag. Each override first passes its arguments and its own id to
 * PatchProxy, and it skips logging when the result reports the call as supported. The companion's
 * changeQuickRedirect is the object handed to every such check.
 */
package com.velveria.oc.m01.app

import com.huawei.hms.support.log.HMSExtLogger
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

class HmsLogger : HMSExtLogger {
    override fun d(tag: String?, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, 5001226, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // In all four methods the HMS tag and message go into the text, so d("Push", null) logs
        // "HMSExtLogger s:Push,s1:null".
        AppLogger.debug(TAG, "HMSExtLogger s:$tag,s1:$msg")
    }

    override fun e(tag: String?, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, 5001229, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        AppLogger.error(TAG, "HMSExtLogger s:$tag,s1:$msg")
    }

    override fun i(tag: String?, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, 5001227, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        AppLogger.info(TAG, "HMSExtLogger s:$tag,s1:$msg")
    }

    override fun w(tag: String?, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, 5001228, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        AppLogger.warn(TAG, "HMSExtLogger s:$tag,s1:$msg")
    }

    companion object {
        const val TAG = "MyHMSExtLogger"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
