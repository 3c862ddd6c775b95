/*
 * Receives intents from the WeChat open SDK and hands each one on. The intent goes first to the
 * share callback from ShareResultManager, through the IWXAPI that WxApiManager creates, and then
 * to every IWXAPIEventHandler in a list held by the companion object. The activity then finishes.
 * Other code adds and removes listeners with register and unregister, and all instances share that
 * one list. onCreate and onNewIntent follow the same steps, while onActivityResult only finishes.
 * Each override returns early when PatchProxy.proxy reports isSupported.
 */
package com.velveria.oc.m01.wxapi

import android.content.Intent
import android.os.Bundle
import com.jalsania.base.base.BaseSupportActivity
import com.velveria.oc.m01.share.entry.share.WxApiManager
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import logging3.AppLogger

/**
 * 接收微信回调的Activity，
 * 将收到的intent交给分享回调及已注册的IWXAPIEventHandler处理后关闭自身。
 */
public class WXEntryActivity : BaseSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 5018633, arrayOf<Class<*>?>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        AppLogger.info(TAG, "onCreate()")

        try {
            WxApiManager.getInstance().createWxApi(application)
                .handleIntent(intent, ShareResultManager.getInstance().getShareCallback())

            // 分发给已注册的Handler
            getHandlers().toList().forEach { handler ->
                AppLogger.info(TAG, "handleIntent for ${handler.javaClass.simpleName}")
                // The loop runs over a toList() copy, so a handler that registers or unregisters
                // during handleIntent does not alter this dispatch. A handler registered twice is
                // called twice.
                WxApiManager.getInstance().createWxApi(application).handleIntent(intent, handler)
            }

            // finish() is reached only when every dispatch returns normally. An exception skips it
            // and is only logged, so the activity stays open.
            finish()
        } catch (e: Exception) {
            AppLogger.error(TAG, "onCreate error:$e")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 5018635, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)

        AppLogger.info(TAG, "onActivityResult")

        // Any result delivered here just closes the activity, and data is not read.
        finish()
    }

    override fun onNewIntent(newIntent: Intent) {
        if (PatchProxy.proxy(arrayOf<Any?>(newIntent), this, changeQuickRedirect, false, 5018634, arrayOf<Class<*>?>(Intent::class.java), Void.TYPE).isSupported) {
            return
        }
        AppLogger.info(TAG, "onNewIntent()")

        try {
            // super.onNewIntent runs inside the try, so if it fails, dispatch and finish() are
            // skipped too. setIntent is never called, so getIntent() still returns the launching
            // intent.
            super.onNewIntent(newIntent)
            // The share callback and the registered handlers below all receive newIntent.
            WxApiManager.getInstance().createWxApi(application)
                .handleIntent(newIntent, ShareResultManager.getInstance().getShareCallback())

            // 分发给已注册的Handler
            getHandlers().toList().forEach { handler ->
                AppLogger.info(TAG, "handleIntent for ${handler.javaClass.simpleName}")
                WxApiManager.getInstance().createWxApi(application).handleIntent(newIntent, handler)
            }

            finish()
        } catch (e: Exception) {
            AppLogger.error(TAG, "onNewIntent error:$e")
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5018636, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        super.onDestroy()
        AppLogger.info(TAG, "onDestroy")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "WXEntryActivity"

        /**
         * Only the list's creation is guarded by the lazy lock. register, unregister and both
         * dispatch loops all work on this single list.
         */
        private val listIWXAPIEventHandler: MutableList<IWXAPIEventHandler> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            mutableListOf<IWXAPIEventHandler>()
        }

        /**
         * Returns the live list rather than a copy, so changes callers make affect later
         * dispatches.
         */
        fun getHandlers(): MutableList<IWXAPIEventHandler> {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5018630, arrayOf<Class<*>?>(), MutableList::class.java)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as MutableList<IWXAPIEventHandler>
            }
            return listIWXAPIEventHandler
        }

        fun register(handler: IWXAPIEventHandler) {
            if (PatchProxy.proxy(arrayOf<Any?>(handler), this, changeQuickRedirect, false, 5018631, arrayOf<Class<*>?>(IWXAPIEventHandler::class.java), Void.TYPE).isSupported) {
                return
            }
            getHandlers().add(handler)
        }

        /**
         * remove drops only the first matching entry and does nothing if the handler was never
         * registered.
         */
        fun unregister(handler: IWXAPIEventHandler) {
            if (PatchProxy.proxy(arrayOf<Any?>(handler), this, changeQuickRedirect, false, 5018632, arrayOf<Class<*>?>(IWXAPIEventHandler::class.java), Void.TYPE).isSupported) {
                return
            }
            getHandlers().remove(handler)
        }
    }
}
