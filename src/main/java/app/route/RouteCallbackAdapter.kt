/*
 * Adapts a RouteResultCallback to ARouter's NavigationCallback by passing each of the four
 * navigation events straight to the wrapped callback. Every method, and the callback setter, first
 * asks PatchProxy whether a patch handles the call through the shared changeQuickRedirect. If the
 * result is supported, the method returns without running its own body.
 */
package app.route

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * ResultCallback适配器
 */
class RouteCallbackAdapter(callback: RouteResultCallback) :
    NavigationCallback {
    /**
     * Can be replaced after construction, but the setter keeps the old callback when PatchProxy
     * reports the call as handled.
     */
    var callback: RouteResultCallback = callback
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5024938, arrayOf<Class<*>>(RouteResultCallback::class.java), Void.TYPE).isSupported) return
            field = value
        }

    override fun onFound(postcard: Postcard?) {
        if (PatchProxy.proxy(arrayOf(postcard), this, changeQuickRedirect, false, 5024939, arrayOf<Class<*>>(Postcard::class.java), Void.TYPE).isSupported) return
        callback.onFound(postcard)
    }

    override fun onLost(postcard: Postcard?) {
        if (PatchProxy.proxy(arrayOf(postcard), this, changeQuickRedirect, false, 5024940, arrayOf<Class<*>>(Postcard::class.java), Void.TYPE).isSupported) return
        callback.onLost(postcard)
    }

    override fun onArrival(postcard: Postcard?) {
        if (PatchProxy.proxy(arrayOf(postcard), this, changeQuickRedirect, false, 5024941, arrayOf<Class<*>>(Postcard::class.java), Void.TYPE).isSupported) return
        callback.onArrival(postcard)
    }

    override fun onInterrupt(postcard: Postcard?) {
        if (PatchProxy.proxy(arrayOf(postcard), this, changeQuickRedirect, false, 5024942, arrayOf<Class<*>>(Postcard::class.java), Void.TYPE).isSupported) return
        callback.onInterrupt(postcard)
    }

    companion object {
        /**
         * One static field shared by every adapter instance and passed to each PatchProxy call
         * here.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
