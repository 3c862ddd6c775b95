/*
 * Intercepts routes opened while the app has no activity on its stack, sending them through the
 * home screen first. setConfigData stores the context and route config, then onInterceptor stores
 * the url and calls checkMain, which reads all three fields. Calling onInterceptor before
 * setConfigData leaves context null, and the forced unwrap throws when home must start. Each of
 * these methods first defers to the proxy hook and returns early when it reports support.
 */
package com.velveria.oc.business.common.router

import android.content.Context
import android.content.Intent
import app.router3.ResultCallback2
import app.router3.RouterInterceptor
import com.velveria.oc.m01.common.util.ActivityNames
import com.prilania.android.route.bean.IRouterResult
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger

class CommonRouterInterceptor : RouterInterceptor {
    private var config: IRouterResult? = null
    private var url: String? = null
    private var context: Context? = null

    companion object {
        const val TAG = "CommonRouterInterceptor"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private fun checkMain(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5018111,
                arrayOf<Class<*>>(),
                java.lang.Boolean.TYPE
            )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Example: a route to /mall/detail opened with an empty stack starts home with that url in
        // the router extra and returns true; with any activity up, or when the target is
        // /home2/home itself, it returns false.
        if (LXActivityStackManage.getInstance().copyActivities().isEmpty()) {
            val pageName = config?.routerConfig?.pageName;
            if (pageName != "/home2/home") {
                AppLogger.info("${TAG}", "checkMain open main url:$url");
                // The home activity name is used as the Intent action string, and the pending url
                // rides along under the key router.
                var intent = Intent(ActivityNames.getHomeActivityName())
                intent.putExtra("router", url)
                // CLEAR_TOP with SINGLE_TOP reuses an existing home instance instead of stacking
                // another; with no activity up, the context is not an activity, so home starts in a
                // new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                context!!.startActivity(intent)
                return true;
            }
            return false
        } else {
            return false
        }
    }

    override fun onInterceptor(url: String, callback: ResultCallback2<Any>?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(url, callback),
                this,
                changeQuickRedirect,
                false,
                5018110,
                arrayOf(String::class.java, ResultCallback2::class.java),
                java.lang.Boolean.TYPE
            )
        if (result.isSupported) {
            return result.result as Boolean
        }
        this.url = url;
        return checkMain()
    }

    override fun setConfigData(context: Context, config: IRouterResult?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, config),
                this,
                changeQuickRedirect,
                false,
                5018109,
                arrayOf(Context::class.java, IRouterResult::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.context = context
        this.config = config
    }
}
